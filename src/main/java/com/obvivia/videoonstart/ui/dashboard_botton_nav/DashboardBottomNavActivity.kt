/*
 * Hosts the bottom-navigation dashboard and paces interstitial ads. onCreateUI installs the
 * toolbar, asks MainVM for the ad settings, subscribes to the result and wires the nav controller
 * to both the action bar and the bottom bar. A successful response gives the show threshold and
 * the ad unit id, and initInterstitial then loads the ad. The public loadInterstitial counts calls
 * and shows a loaded ad once the count reaches the threshold. Each finished load resets the count,
 * and each close requests the next ad.
 */
package com.obvivia.videoonstart.ui.dashboard_botton_nav

import android.os.Bundle
import android.util.Log
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.gandos.core.BaseActivity
import com.gandos.core.data.BaseResponse
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.obvivia.videoonstart.R
import com.obvivia.videoonstart.helper.Constant
import com.obvivia.videoonstart.ui.MainVM
import org.koin.androidx.viewmodel.ext.android.viewModel

class DashboardBottomNavActivity : BaseActivity() {
    private val vmMain: MainVM by viewModel()

    override fun onCreateUI(savedInstanceState: Bundle?) {
        val toolbar: Toolbar = findViewById(R.id.toolbar_bottom_nav)
        setSupportActionBar(toolbar)

        // The request is made before observeVM subscribes, and the observer still receives the
        // value that the LiveData holds at that point.
        vmMain.onGetAds(Constant.ID_JENIS_ADS)
        observeVM()

        val navController = findNavController(R.id.nav_host_fragment_bottom_nav)
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        val topLevelDestinations = setOf(
            R.id.navigation_dashboard_bottom,
            R.id.navigation_category_bottom,
            R.id.navigation_favorite_bottom,
            R.id.navigation_setting_bottom
        )

        // These four destinations count as top level, so the toolbar shows no Up arrow on them,
        // and with no openable layout there is no drawer icon.
        val appBarConfiguration = AppBarConfiguration.Builder(topLevelDestinations)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener {
                // Returning false leaves the Up navigation unhandled.
                false
            }
            .build()

        setupActionBarWithNavController(navController, appBarConfiguration)
        val navView: BottomNavigationView = findViewById(R.id.bottomNavigationView)
        navView.setupWithNavController(navController)
    }

    private fun observeVM() {
        this.run {
            // The observation is bound to this activity's lifecycle.
            vmMain.getAds.observe(this, Observer {
                when (it) {
                    is BaseResponse.Loading -> {
                        showDialogLoading(it.messsage)
                    }
                    is BaseResponse.Success -> {
                        hideDialogLoading()
                        // The response must hold at least one entry, and only the first supplies
                        // the threshold and the ad unit id.
                        intervalServer = it.data[0].interval_inter.toInt()
                        initInterstitial(it.data[0].ads_interstitial_id)
                    }
                    is BaseResponse.Error -> {
                        hideDialogLoading()
                        showSnackBarMessage(
                            type = "danger",
                            message = it.message
                        )
                    }
                }
            })
        }
    }

    private fun initInterstitial(ads_interstitial_id: String) {
        // Each successful response builds a new ad object and replaces any earlier one.
        mInterstitialAd = InterstitialAd(this).apply {
            adUnitId = ads_interstitial_id
        }
        mInterstitialAd?.loadAd(AdRequest.Builder().build())
        mInterstitialAd?.adListener = object: AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                Log.i("LOG", "Interstitial Loaded ")
                // The count restarts at zero whenever an ad finishes loading, which includes the
                // reload after a close.
                interval = 0
            }

            override fun onAdFailedToLoad(errorCode: Int) {
                super.onAdFailedToLoad(errorCode)
                Log.i("LOG", "Interstitial Failed to load")
            }

            override fun onAdClosed() {
                super.onAdClosed()
                // Requests the next ad so that one is ready again, and its onAdLoaded then zeroes
                // the count.
                mInterstitialAd?.loadAd(AdRequest.Builder().build())
            }
        }
    }

    private var mInterstitialAd: InterstitialAd? = null
    private var interval: Int = 0
    /**
     * Stays 0 until the first successful response, and no ad object exists before then.
     */
    private var intervalServer: Int = 0
    /**
     * Every call adds one to the count, even when no ad is loaded. For example, with
     * intervalServer 3 and a fresh load, calls 1 and 2 only log and call 3 shows the ad. Later
     * calls log "Not Loaded" until the reload after the close finishes. With a threshold of 0 or
     * 1, any call made while an ad is loaded shows it.
     */
    public fun loadInterstitial() {
        interval++
        if (mInterstitialAd?.isLoaded == true) {
            if (interval >= intervalServer) {
                mInterstitialAd?.show()
                Log.i("LOG", "Interstitial " + intervalServer + " =&gt; Show")
            } else {
                Log.i("LOG", "Interstitial " + interval)
            }
        } else {
            Log.i("LOG", "Interstitial " + interval + " =&gt; Not Loaded")
        }
    }

    override fun getTagName(): String {
        return "DashboardBottomNavActivity"
    }

    override fun layoutId(): Int = R.layout.activity_dashboard_bottom_nav
}
