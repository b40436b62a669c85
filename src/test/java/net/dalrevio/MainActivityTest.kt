/*
 * Robolectric tests that launch MainActivity, switch the pager to a page, wait until its fragment
 * has loaded, and then inspect the wallpaper grid and the banner cards. MainActivityTest starts a
 * Python stub backend once per class and points NetUtils at it through the net.dalrevio.backend
 * property.
 */
package net.dalrevio

import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2

import net.dalrevio.adapter.AdapterWallpapers
import net.dalrevio.base.BaseFragment
import net.dalrevio.databinding.FragmentWallpaperBinding

import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

/**
 * setup() drives the activity through create, start, resume and visible, so the pager exists on
 * return.
 */
private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

private fun MainActivity.page(index: Int): FragmentWallpaperBinding {
    (findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewPager2).currentItem = index
    // FragmentStateAdapter tags each fragment "f" plus its item id, which is the position by
    // default. It is a lambda so that each call looks the fragment up again.
    val fragment = { supportFragmentManager.findFragmentByTag("f$index") as BaseFragment<FragmentWallpaperBinding>? }
    waitFor { fragment()?.view != null && fragment()!!.binding.loadingView.visibility == View.GONE }
    return fragment()!!.binding
}

private fun waitFor(done: () -> Boolean) {
    // Each of up to 200 rounds runs queued main-looper tasks, such as NetUtils callbacks, then
    // sleeps 50 ms, allowing about 10 s in total.
    for (i in 1..200) if (done()) return else { shadowOf(getMainLooper()).idle(); Thread.sleep(50) }
    throw AssertionError("timed out")
}

private fun MainActivity.cards() = page(1).recyclerView.run { List(childCount) { getChildAt(it) } }

private fun View.title() = findViewById<TextView>(R.id.bannerTitle).text.toString()

/**
 * Clicks the card and takes the next intent the activity started, or null if there is none.
 */
private fun MainActivity.open(card: View) = card.performClick().let { shadowOf(this).nextStartedActivity }

/** Prints what each page of the launched app shows. */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() = launch().run {
        (page(0).recyclerView.adapter as AdapterWallpapers).wallpaperList.forEach { println(it.wallpaper_image) }
        for (card in cards()) println("${card.title()}: ${open(card)?.dataString}")
    }
}

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    companion object {
        private lateinit var backend: Process

        @BeforeClass @JvmStatic
        fun startBackend() {
            // Reading one byte blocks until the stub writes to stdout, before any test runs.
            backend = ProcessBuilder("python3", "stubs/backend.py", "18080", "stubs/data").start().apply { inputStream.read() }
            System.setProperty("net.dalrevio.backend", "http://127.0.0.1:18080")
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.destroy()
    }

    private val activity = launch()

    @Test
    fun bothPagesShowWhatTheBackendServes() {
        val grid = activity.page(0).recyclerView
        assertEquals(3, grid.adapter!!.itemCount)
        (grid.layoutManager as GridLayoutManager).run { assertEquals(3, spanCount / spanSizeLookup.getSpanSize(0)) }
        assertEquals(listOf("Cars", "Space"), activity.cards().map { it.title() })
    }

    @Test
    fun tapOpensStorePageAndNothingFailsWithoutAnApp() {
        val card = activity.cards()[1]
        val intent = activity.open(card)
        assertEquals("android.intent.action.VIEW", intent.action)
        assertEquals("https://play.google.com/store/apps/details?id=net.dalrevio.space", intent.dataString)
        // From here on, starting an intent that resolves to no activity throws
        // ActivityNotFoundException, so the second click must start nothing.
        shadowOf(activity.application).checkActivities(true)
        assertNull(activity.open(card))
    }

    @Test
    fun pullReloadsCategoriesWithoutDoubling() {
        val binding = activity.page(1)
        val before = binding.recyclerView.adapter
        // Reads SwipeRefreshLayout's private listener by reflection so the test can fire onRefresh
        // without a touch gesture.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        binding.swipeRefresh.isRefreshing = true
        (listener.get(binding.swipeRefresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // A new adapter instance marks a finished reload; a count of 2 then shows the list was
        // replaced, not appended to.
        waitFor { binding.recyclerView.adapter !== before && !binding.swipeRefresh.isRefreshing }
        assertEquals(2, binding.recyclerView.adapter!!.itemCount)
    }
}
