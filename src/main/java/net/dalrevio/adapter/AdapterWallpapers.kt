/*
 * Feeds a RecyclerView one image cell per ModelWallpaper: each holder inflates item_wallpaper, and
 * on bind Glide loads that entry's wallpaper_image into it. The adapter reads wallpaperList
 * directly, so code that changes the list must notify the adapter.
 */
package net.dalrevio.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import net.dalrevio.R
import net.dalrevio.model.ModelWallpaper

class AdapterWallpapers(private val context: Context, val wallpaperList: ArrayList<ModelWallpaper>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_wallpaper, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The item layout's root must itself be an ImageView, or this cast throws
        // ClassCastException.
        val wallpaperImage = holder.itemView as ImageView
        Glide.with(wallpaperImage).load(wallpaperList[position].wallpaper_image).into(wallpaperImage)
    }

    override fun getItemCount() = wallpaperList.size
}
