/*
 * Builds a ViewBinding for fragment_wallpaper by hand. inflate inflates the layout unattached and
 * adds it to parent only when asked. The constructor then looks up the refresh container, the list
 * and the progress bar once by id.
 */
package net.dalrevio.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding

import net.dalrevio.R

class FragmentWallpaperBinding private constructor(private val rootView: View) : ViewBinding {
    val swipeRefresh: SwipeRefreshLayout = rootView.findViewById(R.id.swipeRefresh)
    val recyclerView: RecyclerView = rootView.findViewById(R.id.recyclerView)
    val loadingView: ProgressBar = rootView.findViewById(R.id.loadingView)

    override fun getRoot() = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) = FragmentWallpaperBinding(
            inflater.inflate(R.layout.fragment_wallpaper, parent, false).also { if (attachToParent) parent!!.addView(it) })
    }
}
