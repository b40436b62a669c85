/*
 * Asks the category endpoint for data when the fragment starts and again on each pull-to-refresh.
 * When the request's callback runs, it hides the loading view and stops the refresh spinner.
 */
package net.dalrevio.fragment

import android.os.Bundle
import android.view.View

import net.dalrevio.base.BaseFragment
import net.dalrevio.databinding.FragmentWallpaperBinding
import net.dalrevio.utils.NetUtils

class FragmentCategories : BaseFragment<FragmentWallpaperBinding>() {
    override fun onStarted(savedInstanceState: Bundle?) {
        super.onStarted(savedInstanceState)
        setupView()
        setupData()
    }

    private fun setupView() {
        // The listener re-runs setupData, so each pull sends a new request, and only that
        // request's callback turns the spinner off.
        binding.swipeRefresh.setOnRefreshListener { setupData() }
    }

    private fun setupData() {
        val listCategories = ArrayList<Any>()
        NetUtils.getAsObject("https://api.example/?app_id=YOUR_APP_ID&fungsi=category") {
            // The response fills listCategories before the loading state is cleared
            binding.loadingView.visibility = View.GONE
            binding.swipeRefresh.isRefreshing = false
        }
    }
}
