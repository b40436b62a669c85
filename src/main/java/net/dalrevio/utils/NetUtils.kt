/*
 * Fetches a URL on a new background thread, parses the body as a JSON object and posts it to the
 * callback on the main looper. On any failure, including a body that is not a JSON object, it only
 * logs, and the callback never runs.
 */
package net.dalrevio.utils

import android.os.Handler
import android.os.Looper
import android.util.Log

import com.google.gson.JsonObject
import com.google.gson.JsonParser

import java.net.URL
import kotlin.concurrent.thread

object NetUtils {
    fun getAsObject(url: String, callback: (JsonObject?) -> Unit) {
        // When set, net.dalrevio.backend takes the place of the link's scheme and host.
        val link = System.getProperty("net.dalrevio.backend")?.let { url.replaceFirst(Regex("^\\w+://[^/]+"), it) } ?: url
        thread {
            try {
                val response = JsonParser.parseString(URL(link).readText()).asJsonObject
                Handler(Looper.getMainLooper()).post { callback(response) }
            } catch (e: Exception) {
                Log.e("NetUtils", "GET $link failed", e)
            }
        }
    }
}
