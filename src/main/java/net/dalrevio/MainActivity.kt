/*
 * Hosts a two-page swipe pager as the whole content view, with a FragmentWallpaper at position 0
 * and a FragmentBanner at position 1, each created on demand by a FragmentStateAdapter bound to
 * this activity.
 */
package net.dalrevio

import android.os.Bundle

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import net.dalrevio.fragment.FragmentBanner
import net.dalrevio.fragment.FragmentWallpaper

class MainActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ViewPager2(this).apply {
            adapter = object : FragmentStateAdapter(this@MainActivity) {
                override fun getItemCount() = 2
                // Any position other than 0 yields FragmentBanner; with a count of 2, that is only
                // position 1.
                override fun createFragment(position: Int) = if (position == 0) FragmentWallpaper() else FragmentBanner()
            }
        })
    }
}
