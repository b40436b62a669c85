/*
 * Defines the backend request URLs, which share one endpoint and app_id and differ only in the
 * fungsi query parameter.
 */
package net.dalrevio.setting

/**
 * Being const val, each URL is a compile-time constant that the compiler inlines wherever it is
 * used.
 */
const val LINK_SETTINGS = "https://wallpaper-backend.example/?app_id=net.dalrevio.boys_wallpaper&fungsi=setting"
const val LINK_UPDATE = "https://wallpaper-backend.example/?app_id=net.dalrevio.boys_wallpaper&fungsi=notif"
const val LINK_LATEST = "https://wallpaper-backend.example/?app_id=net.dalrevio.boys_wallpaper&fungsi=latest"

const val LINK_CATEGORY = "https://wallpaper-backend.example/?app_id=net.dalrevio.boys_wallpaper&fungsi=category"
