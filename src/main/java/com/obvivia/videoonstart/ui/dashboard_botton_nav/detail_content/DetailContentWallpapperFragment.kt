/*
 * Shows one content item as a fully expanded bottom sheet: the item arrives as JSON in the
 * arguments, its image is loaded into an ImageView, and a button copies what that ImageView has
 * drawn to the device wallpaper. Alongside, it asks MainVM for ad settings, and observeVM reacts
 * to each response with a loading dialog, an error snackbar or a new banner built from the first
 * record's banner id. The newest AdView is kept in a field so the sheet's pause, resume and
 * destroy callbacks reach it.
 */
package com.obvivia.videoonstart.ui.dashboard_botton_nav.detail_content

import android.app.WallpaperManager
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.lifecycle.Observer

import com.gandos.core.BaseBottomSheetDialogFragment
import com.gandos.core.data.BaseResponse
import com.gandos.core.util.getScreenHeight
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import com.obvivia.videoonstart.R
import com.obvivia.videoonstart.helper.Constant
import com.obvivia.videoonstart.models.entity.MstContentEntity
import com.obvivia.videoonstart.ui.MainVM
import com.squareup.picasso.Picasso

import java.io.IOException

import org.koin.androidx.viewmodel.ext.android.viewModel

class DetailContentWallpapperFragment: BaseBottomSheetDialogFragment() {

    /**
     * Resolved through Koin's viewModel delegate on first access, so the call in onCreateUI
     * creates or reuses the fragment's MainVM.
     */
    private val vmMain by viewModel<MainVM>()

    /** The banner loaded into the sheet. */
    private var mAdView: AdView? = null

    /**
     * Parsed once, at first use, from the argument whose key equals TAG; callers of
     * newInstance(bundle) must store the JSON under that key.
     */
    private val mstContentEntity: MstContentEntity by lazy {
        Gson().fromJson(
            arguments?.getString("DetailContentWallpapperFragment"),
            MstContentEntity::class.java
        )
    }

    override fun onCreateUI(
        bottomSheet: BottomSheetDialog,
        behavior: BottomSheetBehavior<View>,
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Opens the sheet fully instead of at its peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        //spacer agar button tidak tertutupi iklan
        // Half the screen height, so a 1920 px tall screen gives a 960 px spacer.
        requireView().findViewById<View>(R.id.lyt_spacer_detail_content_wallpapper).minimumHeight =
            getScreenHeight() / 2

        // The request is sent before observeVM subscribes; LiveData hands its latest value to a
        // new observer, so a response posted in between still reaches it.
        vmMain.onGetAds(Constant.ID_JENIS_ADS)

        // Only the file name comes from the entity and is appended to a fixed base path.
        Picasso.with(this.requireContext())
            .load("https://media.example/project/app/temp/file/"+mstContentEntity.img_content)
            .into(requireView().findViewById<ImageView>(R.id.wallpaperImageView))
        requireView().findViewById<ImageView>(R.id.backImageView).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<FloatingActionButton>(R.id.set_wallpapper)
            .setOnClickListener { view ->
                val myWallpaperManager: WallpaperManager =
                    WallpaperManager.getInstance(requireContext())
                try {
                    // The bitmap is taken from the view's drawing cache, so the wallpaper is the
                    // image as currently rendered in the view, at its on-screen size and scaling,
                    // at the moment of the tap.
                    requireView().findViewById<ImageView>(R.id.wallpaperImageView)
                        .buildDrawingCache()
                    val bitmap = requireView().findViewById<ImageView>(
                        R.id.wallpaperImageView
                    ).drawingCache
                    // setBitmap declares IOException; that case shows the exception message in a
                    // danger toast.
                    myWallpaperManager.setBitmap(bitmap)
                    showToastMessage("success", "  Good Job...!!!  ")
                } catch (e: IOException) {
                    e.printStackTrace()
                    showToastMessage("danger", e.message)
                }
            }

        observeVM()
    }

    override fun getTagName(): String = TAG

    override fun layoutId(): Int = R.layout.fragment_detail_content_wallpapper

    private fun observeVM() {
        // Bound to viewLifecycleOwner, so the observer is dropped when the sheet's view is
        // destroyed and cannot touch a dead view.
        vmMain.getAds.observe(viewLifecycleOwner, Observer { response ->
            when (response) {
                is BaseResponse.Loading -> {
                    showDialogLoading(response.messsage)
                }
                is BaseResponse.Success -> {
                    hideDialogLoading()
                    // Only the first ad record's banner id is used.
                    loadBannerAdmob(response.data[0].ads_banner_id)
                }
                is BaseResponse.Error -> {
                    hideDialogLoading()
                    showSnackBarMessage("danger", response.message)
                }
            }
        })
    }

    override fun onPause() {
        mAdView?.pause()
        super.onPause()
    }

    override fun onResume() {
        mAdView?.resume()
        super.onResume()
    }

    override fun onDestroy() {
        mAdView?.destroy()
        super.onDestroy()
    }

    /**
     * Each call creates a new AdView and appends it to the container, so every Success response
     * adds another banner; the latest one follows the sheet's pause, resume and destroy.
     */
    private fun loadBannerAdmob(adsBannerId: String) {
        val mAdView = AdView(requireContext())
        this.mAdView = mAdView
        // An empty listener, so no ad events are acted on.
        mAdView.adListener = object : AdListener() {}
        val adRequest = AdRequest.Builder()
            .build()
        // SMART_BANNER lets the banner width follow the screen width.
        mAdView.adSize = AdSize.SMART_BANNER
        mAdView.adUnitId = adsBannerId
        requireView().findViewById<RelativeLayout>(R.id.rl_adView_detail_content_wallpapper)
            .addView(mAdView)
        // The ad is requested only after the view is in the container.
        mAdView.loadAd(adRequest)
    }

    companion object {
        const val TAG = "DetailContentWallpapperFragment"

        /**
         * Creates the sheet with no arguments, so no content JSON is available for
         * mstContentEntity.
         */
        fun newInstance(): DetailContentWallpapperFragment {
            return DetailContentWallpapperFragment()
        }

        fun  newInstance(bundle: Bundle): DetailContentWallpapperFragment {
            return DetailContentWallpapperFragment().apply {
                arguments = bundle
            }
        }
    }
}
