/*
 * Shows one content item in an expanded bottom sheet, read from a JSON string stored in its
 * arguments under TAG, and fills the title, date, menu, description and image from it. Two view
 * models work in parallel: DetailContentVM loads other content from the same id_menu into a grid,
 * and MainVM loads the ad settings that decide the banner unit. Both results arrive through
 * LiveData observers tied to the view lifecycle. Tapping a suggestion opens a new sheet for that
 * item and closes this one, while the play button hands url_content to ExoPlayerActivity.
 */
package com.obvivia.videoonstart.ui.dashboard_botton_nav.detail_content

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gandos.core.BaseBottomSheetDialogFragment
import com.gandos.core.data.BaseResponse
import com.gandos.core.util.getScreenHeight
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
import com.obvivia.videoonstart.ui.adapter.content.ContentNewsAdapter
import com.obvivia.videoonstart.ui.dashboard_botton_nav.DashboardBottomNavActivity
import com.squareup.picasso.Picasso
import org.koin.androidx.viewmodel.ext.android.viewModel

class DetailContentVideoYtFragment : BaseBottomSheetDialogFragment() {
    companion object {
        const val TAG = "DetailContentVideoUrlFragment"

        /**
         * The sheet reads its item only from the TAG entry of this bundle, as a JSON string of
         * MstContentEntity.
         */
        fun newInstance(bundle: Bundle): DetailContentVideoYtFragment {
            val videoUrlFragment = DetailContentVideoYtFragment()
            videoUrlFragment.arguments = bundle
            return videoUrlFragment
        }

        /**
         * Leaves arguments unset, so mstContentEntity has no JSON to parse.
         */
        fun newInstance(): DetailContentVideoYtFragment {
            return DetailContentVideoYtFragment()
        }
    }

    private val detailContentVM: DetailContentVM by viewModel()
    private val vmMain: MainVM by viewModel()
    internal lateinit var contentRecyclerView: RecyclerView
    internal lateinit var contentNewsAdapter: ContentNewsAdapter
    /**
     * Used as the grid span count, so the value 1 lays the suggestions out as a single column.
     */
    internal var noOfColumn = 1

    // Banner currently shown, so the lifecycle callbacks act on it
    private var mAdView: AdView? = null

    /**
     * Parsed on first access, which happens in onCreateUI, and then reused for every later click
     * handler.
     */
    private val mstContentEntity by lazy {
        Gson().fromJson(arguments?.getString(TAG), MstContentEntity::class.java)
    }

    override fun onCreateUI(
        bottomSheet: BottomSheetDialog,
        behavior: BottomSheetBehavior<View>,
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Opens the sheet fully instead of at its peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Half the screen height as a floor, so a 1920 px screen gives the spacer at least 960 px.
        requireView().findViewById<View>(R.id.lyt_spacer_detail_content_video_url).minimumHeight =
            (getScreenHeight() / 2)
        // Must run before observeVM, because the success branch assigns an adapter to the lateinit
        // contentRecyclerView.
        initUI(view)

        // Only starts the request; the banner is built when vmMain.getAds reports Success.
        vmMain.onGetAds(Constant.ID_JENIS_ADS)

        requireView().findViewById<TextView>(R.id.JudulContentTextView).text =
            mstContentEntity.judul_content
        requireView().findViewById<TextView>(R.id.dateTextView).text =
            mstContentEntity.create_on
        requireView().findViewById<TextView>(R.id.menuContentTextView).text =
            mstContentEntity.menu_name
        requireView().findViewById<TextView>(R.id.contentDescTextView).text =
            mstContentEntity.desc_content
        Picasso.with(context)
            .load("https://media.example/temp/file/" + mstContentEntity.img_content)
            .into(requireView().findViewById<ImageView>(R.id.contentImageView))

        // Suggestions come from the same id_menu as the shown item and arrive through
        // viewContentPerMenu.
        detailContentVM.getContentPermenu(mstContentEntity.id_menu)

        requireView().findViewById<ImageButton>(R.id.bt_close)
            .setOnClickListener {
                dismiss()
            }

        requireView().findViewById<FloatingActionButton>(R.id.bt_play)
            .setOnClickListener {
                val intent = Intent(activity, ExoPlayerActivity::class.java)
                // The player reads the URL under the key "url_content".
                intent.putExtra("url_content", mstContentEntity.url_content)
                activity?.startActivity(intent)
            }

        observeVM()
    }

    private fun observeVM() {
        // Every Success builds a fresh adapter and registers the click listener again; Loading and
        // Error leave the list untouched.
        detailContentVM.viewContentPerMenu.observe(viewLifecycleOwner, Observer { response ->
            when (response) {
                is BaseResponse.Loading -> {
                }
                is BaseResponse.Success -> {
                    contentNewsAdapter = ContentNewsAdapter(response.data)
                    contentRecyclerView.adapter = contentNewsAdapter
                    initActionsContent()
                }
                is BaseResponse.Error -> {
                }
            }
        })

        // Success uses only the first entry of the returned list; an empty list throws
        // IndexOutOfBoundsException on this index.
        vmMain.getAds.observe(viewLifecycleOwner, Observer { response ->
            when (response) {
                is BaseResponse.Loading -> {
                    showDialogLoading(response.messsage)
                }
                is BaseResponse.Success -> {
                    hideDialogLoading()
                    loadBannerAdmob(response.data[0].ads_banner_id)
                }
                is BaseResponse.Error -> {
                    hideDialogLoading()
                    showSnackBarMessage("danger",response.message)
                }
            }
        })
    }

    private fun initUI(view: View) {
        // If the fragment is not attached, the recycler is never assigned, and the later adapter
        // assignment would fail.
        activity?.let {
            contentRecyclerView = view.findViewById(R.id.suggestedContentRecyclerView)
            val mLayoutManager: RecyclerView.LayoutManager = GridLayoutManager(activity?.applicationContext, noOfColumn)
            contentRecyclerView.layoutManager = mLayoutManager
            contentRecyclerView.itemAnimator = DefaultItemAnimator()
            contentRecyclerView.isNestedScrollingEnabled = false
        }
    }

    private fun initActionsContent() {
        contentNewsAdapter.setOnItemClickListener(object : ContentNewsAdapter.OnItemClickListener {
            override fun onItemClick(view: View, obj: MstContentEntity, position: Int) {
                // Serialised with the same Gson type that mstContentEntity parses, so the new
                // sheet can read it back.
                val json = Gson().toJson(obj, MstContentEntity::class.java)
                (activity as DashboardBottomNavActivity).loadInterstitial()
                detailContentVideoYt(json)
            }
        })
    }

    // Opens the selected content in a new sheet and closes this one
    private fun detailContentVideoYt(json: String) {
        bundle.putString(TAG, json)
        // The new sheet is shown under the same tag before this one is dismissed, leaving one
        // detail sheet on screen.
        val fragment = newInstance(bundle)
        activity?.let {
            fragment.show(it.supportFragmentManager, TAG)
        }
        dismiss()
    }

    override fun onPause() {
        // Null until the ads response arrives, so these lifecycle calls do nothing before a banner
        // exists.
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

    private fun loadBannerAdmob(adsBannerId: String) {
        // Built in code because the unit id is only known after the ads request, then stored in
        // mAdView so the lifecycle callbacks can reach it.
        val adView = AdView(context)
        adView.adSize = AdSize.SMART_BANNER
        adView.adUnitId = adsBannerId
        requireView().findViewById<RelativeLayout>(R.id.rl_adView_detail_content_video_yt)
            .addView(adView)
        mAdView = adView

        adView.loadAd(AdRequest.Builder().build())
    }

    override fun getTagName(): String {
        return TAG
    }

    /**
     * This layout must contain every view id looked up above, including the banner container
     * rl_adView_detail_content_video_yt.
     */
    override fun layoutId(): Int {
        return R.layout.fragment_detail_content_video_yt
    }
}
