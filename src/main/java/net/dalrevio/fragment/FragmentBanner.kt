/*
 * Loads banner entries from LINK_CATEGORY and shows them in a two-column grid, reloading on
 * pull-to-refresh. onStarted wires the refresh listener and runs the first load. Each load parses
 * the response's data array into a new list, installs a new adapter, hides the loading view and
 * stops the refresh spinner.
 */
package net.dalrevio.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import net.dalrevio.adapter.AdapterBanner
import net.dalrevio.base.BaseFragment
import net.dalrevio.databinding.FragmentWallpaperBinding
import net.dalrevio.model.ModelBanner
import net.dalrevio.setting.LINK_CATEGORY
import net.dalrevio.utils.NetUtils

class FragmentBanner : BaseFragment<FragmentWallpaperBinding>() {

    override fun onStarted(savedInstanceState: Bundle?) {
        super.onStarted(savedInstanceState)
        setupView()
        setupData()
    }

    private fun setupView() {
        binding.swipeRefresh.setOnRefreshListener{ setupData() }
    }

    private fun setupData() {
        val categoryList = ArrayList<ModelBanner>()

        // Each element of data must hold the string fields category_name, category_image and
        // packagename, passed to ModelBanner in that order.
        NetUtils.getAsObject(LINK_CATEGORY) { response ->
            val data = response!!["data"].asJsonArray
            for (element in data) {
                val categories = element.asJsonObject
                categoryList.add(ModelBanner(
                    categories["category_name"].asString,
                    categories["category_image"].asString,
                    categories["packagename"].asString
                ))

            }

            // The layout manager and adapter are replaced on every load, so a refresh shows only
            // the newest list and does not append to the old one.
            binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
            binding.recyclerView.adapter = AdapterBanner(requireContext(), categoryList)
            binding.loadingView.visibility = View.GONE
            // Stops the spinner that a swipe started, once the grid has its new data.
            binding.swipeRefresh.isRefreshing = false
        }
    }

}
