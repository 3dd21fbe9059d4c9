/*
 * Sets up a one-column list for album content and can fetch native ads one at a time, inserting
 * them among the list items once fetching ends. Each ad load, whether it succeeds or fails, starts
 * the next load, so the chain always makes exactly NUMBER_OF_ADS attempts. When the limit is
 * reached, the collected ads are spread through mRecyclerViewItems and the list's adapter is told
 * to redraw. The fragment's view must still exist when the last load finishes.
 */
package com.obvivia.videoonstart.ui.dashboard_botton_nav.tes_fragment

import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gandos.core.BaseFragment
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.formats.NativeAd
import com.google.android.gms.ads.formats.NativeAppInstallAd
import com.google.android.gms.ads.formats.NativeContentAd
import com.obvivia.videoonstart.R
import com.obvivia.videoonstart.ui.adapter.SingleAlbumAdapter
import com.obvivia.videoonstart.ui.dashboard_botton_nav.dashboard.DashboardBottomVM

import org.koin.androidx.viewmodel.ext.android.viewModel

class LoadingScreenFragment : BaseFragment() {
    override fun getTagName(): String = TAG

    override fun layoutId(): Int = R.layout.fragment_loading_screen


    internal lateinit var singleAlbumAdapter: SingleAlbumAdapter
    /**
     * Caps load attempts, not successes, so mNativeAds can end up with fewer than five ads.
     */
    val NUMBER_OF_ADS: Int = 5
    private val mRecyclerViewItems: ArrayList<Any> = arrayListOf()


    override fun onCreateUI(view: View, savedInstanceState: Bundle?) {
        val activity = this.activity
        if (activity != null) {
            contentRecyclerView = view
                .findViewById<RecyclerView>(R.id.rvAlbumSelected)
            // A span count of 1 makes the grid lay items out as a single vertical column.
            val gridLayoutManager =
                GridLayoutManager(
                    activity.applicationContext,
                    1
                )
            contentRecyclerView.setLayoutManager(gridLayoutManager)
            contentRecyclerView.setItemAnimator(DefaultItemAnimator())
            contentRecyclerView.setNestedScrollingEnabled(false)
        }
    }
    private val mNativeAds: ArrayList<NativeAd> = arrayListOf()

    private fun loadNativeAd() {
        loadNativeAd(0);

    }
    /**
     * atIndex counts attempts. The next load starts only from a callback, so loads never overlap.
     */
    private fun loadNativeAd(atIndex:Int)
    {

        if (atIndex < NUMBER_OF_ADS) {
            val builder = AdLoader.Builder(activity, "ca-app-pub-3940256099942544/8135179316")
            val adLoader = builder
                .forAppInstallAd(object : NativeAppInstallAd.OnAppInstallAdLoadedListener{
                    override fun onAppInstallAdLoaded(ad: NativeAppInstallAd) {
                        // Both ad formats go into the same list in the order they load.
                        mNativeAds.add(ad)
                        loadNativeAd(atIndex+1)
                    }
                })
                .forContentAd(object : NativeContentAd.OnContentAdLoadedListener{
                    override fun onContentAdLoaded(ad: NativeContentAd) {
                        mNativeAds.add(ad)
                        loadNativeAd(atIndex+1)
                    }
                })
                .withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(errorCode: Int) {
                        // A failure still moves on to the next index, so one bad load does not
                        // stop the chain.
                        Log.e("AlbumsActivity", "The previous native ad failed to load. Attempting to" + " load another.")
                        loadNativeAd(atIndex+1)
                    }
                })
                .build()

            adLoader.loadAd(AdRequest.Builder().build())
        }
        else
        {
            // Runs once, when atIndex reaches NUMBER_OF_ADS.
            insertAdsInRecyclerViewItems()
            val recyclerView: RecyclerView = view!!.findViewById(R.id.rvAlbumSelected)
            // If no adapter is set, the safe call skips the refresh.
            recyclerView.adapter?.notifyDataSetChanged()

        }

    }

    /** Inserts Ads to RecyclerView items
     */
    private fun insertAdsInRecyclerViewItems() {
        // Returning here avoids dividing by zero when no ad loaded.
        if (mNativeAds.size <= 0) {
            return
        }

        // With 10 items and 3 ads, the offset is 10/3+1 = 4, so ads go in at 0, 4 and 8, with
        // three items between them. Each index stays within the list, which grows as ads are
        // added.
        val offset: Int = mRecyclerViewItems.size / mNativeAds.size + 1
        var index = 0
        for (ad in mNativeAds) {
            mRecyclerViewItems.add(index, ad)
            index += offset
        }
    }

    companion object {
        const val TAG = "LoadingScreenFragment"
        /**
         * This overload stores the given bundle as the fragment's arguments.
         */
        fun newInstance(bundle: Bundle): LoadingScreenFragment {
            val fragment =
                LoadingScreenFragment()
            fragment.arguments = bundle
            return fragment
        }
        fun newInstance( ): LoadingScreenFragment {

            return LoadingScreenFragment()
        }
    }

    private val dashboardBottomVM: DashboardBottomVM by viewModel()

    var adapter: SingleAlbumAdapter? = null

   /**
    * Set only in onCreateUI, and only when an activity is attached. Reading it earlier throws.
    */
   internal lateinit var contentRecyclerView: RecyclerView

}
