/*
 * Plain value holders for banner entries and wallpaper image entries.
 */
package net.dalrevio.model

data class ModelBanner(val banner_title: String, val banner_image: String, val banner_packagename: String)

data class ModelWallpaper(val wallpaper_image: String)
