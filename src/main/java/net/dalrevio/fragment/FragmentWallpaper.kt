/*
 * Loads the latest wallpapers from LINK_LATEST when the fragment starts and on each
 * pull-to-refresh. The callback reads the "data" array into ModelWallpaper items.
 * setupRecyclerView then shows them in a three-column grid and clears the loading state.
 */
package net.dalrevio.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import net.dalrevio.adapter.AdapterWallpapers
import net.dalrevio.base.BaseFragment
import net.dalrevio.databinding.FragmentWallpaperBinding
import net.dalrevio.model.ModelWallpaper
import net.dalrevio.setting.LINK_LATEST
import net.dalrevio.utils.NetUtils

class FragmentWallpaper : BaseFragment<FragmentWallpaperBinding>() {
    override fun onStarted(savedInstanceState: Bundle?) {
        super.onStarted(savedInstanceState)
        setupData()
        setupView()
    }

    private fun setupView() {
        binding.swipeRefresh.setOnRefreshListener { setupData() }
    }

    private fun setupData() {
        // A fresh list is built on each call, and a new adapter is installed, so a refresh
        // replaces the grid rather than appending to it.
        val listWallpaper = ArrayList<ModelWallpaper>()
        NetUtils.getAsObject(LINK_LATEST) { response ->
            for (element in response!!["data"].asJsonArray) {
                listWallpaper.add(ModelWallpaper(element.asJsonObject["wallpaper_image"].asString))
            }
            setupRecyclerView(listWallpaper)
        }
    }

    internal fun setupRecyclerView(listWallpaper: ArrayList<ModelWallpaper>) {
        val adapter = AdapterWallpapers(requireContext(), listWallpaper)
        // The three spans set here must equal the full-row value the lookup returns: view type 0
        // takes one span, so three such items share a row.
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.recyclerView.adapter = adapter
        (binding.recyclerView.layoutManager as GridLayoutManager).spanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
                // Items of other view types take the full row
                override fun getSpanSize(position: Int): Int =
                    if (adapter.getItemViewType(position) == 0) 1 else 3
            }
        // The loading view and spinner are cleared only after the adapter is attached, so they
        // stay visible until data is shown.
        binding.loadingView.visibility = View.GONE
        binding.swipeRefresh.isRefreshing = false
    }
}
