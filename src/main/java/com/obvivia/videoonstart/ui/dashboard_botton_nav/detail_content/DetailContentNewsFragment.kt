/*
 * A bottom sheet that shows one content item (its title, description and image) decoded from JSON
 * stored in its arguments under TAG, together with a grid of related content from the same menu
 * and a banner ad. onCreateUI expands the sheet, fills the views and asks two view models for
 * related content and ads; observeVM turns their responses into the adapter and the banner.
 * Tapping a related item asks the host activity for an interstitial, opens a new instance of this
 * sheet with that item's JSON and dismisses the current one. The banner's pause, resume and
 * destroy follow the fragment lifecycle.
 */
package com.obvivia.videoonstart.ui.dashboard_botton_nav.detail_content

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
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
import com.google.gson.Gson
import com.obvivia.videoonstart.R
import com.obvivia.videoonstart.helper.Constant
import com.obvivia.videoonstart.models.entity.MstContentEntity
import com.obvivia.videoonstart.ui.MainVM
import com.obvivia.videoonstart.ui.adapter.content.ContentNewsAdapter
import com.obvivia.videoonstart.ui.dashboard_botton_nav.DashboardBottomNavActivity
import com.squareup.picasso.Picasso
import org.koin.androidx.viewmodel.ext.android.viewModel

class DetailContentNewsFragment : BaseBottomSheetDialogFragment() {

    override fun getTagName(): String = TAG
    private val detailContentVM: DetailContentVM by viewModel()
    private val vmMain: MainVM by viewModel()
    /**
     * Span count for the grid; with 1 the related content appears as a single column.
     */
    internal var noOfColumn = 1
    internal lateinit var contentRecyclerView: RecyclerView
    internal lateinit var contentNewsAdapter: ContentNewsAdapter
    /** The banner loaded into the sheet. */
    private var mAdView: AdView? = null
    /**
     * Decoded on first access, which is in onCreateUI, so the arguments must already hold the JSON
     * under TAG, as newInstance(bundle) and detailContentNews arrange.
     */
    private val mstContentEntity: MstContentEntity by lazy {
        Gson().fromJson(
            arguments?.getString(TAG),
            MstContentEntity::class.java
        )
    }

    companion object {
        const val TAG = "DetailContentBottomFragment"
        fun newInstance(bundle: Bundle) = DetailContentNewsFragment().apply {
            arguments = bundle
        }

        fun newInstance() = DetailContentNewsFragment()
    }

    override fun layoutId(): Int = R.layout.fragment_detail_content_news

    override fun onCreateUI(
        bottomSheet: BottomSheetDialog,
        behavior: BottomSheetBehavior<View>,
        view: View,
        savedInstanceState: Bundle?
    ) {
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // The spacer is made at least half the screen height tall; on a screen 1920 pixels high
        // that is 960.
        requireView().findViewById<View>(R.id.lyt_spacer).minimumHeight = getScreenHeight() / 2
        requireView().findViewById<Toolbar>(R.id.toolbar).title = mstContentEntity.judul_content
        initUI(view)

        // The result arrives later through vmMain.getAds, which observeVM handles.
        vmMain.onGetAds(Constant.ID_JENIS_ADS)

        requireView().findViewById<TextView>(R.id.contentDescTextView).text =
            mstContentEntity.desc_content
        // The image address is a fixed base path followed by the item's img_content file name.
        Picasso.with(context)
            .load("https://content.example/temp/file/" + mstContentEntity.img_content)
            .into(requireView().findViewById<ImageView>(R.id.contentImageView))
        // Observers are registered after these requests. LiveData passes its latest value to an
        // observer once it becomes active, so a state set before that point still reaches the
        // sheet.
        detailContentVM.getContentPermenu(mstContentEntity.id_menu)
        observeVM()
    }

    private fun observeVM() {
        detailContentVM.viewContentPerMenu.observe(viewLifecycleOwner, Observer {
            // Only Success is handled. A new adapter is built for every Success, so the click
            // listener has to be attached again each time.
            if (it is BaseResponse.Success) {
                contentNewsAdapter = ContentNewsAdapter(it.data)
                contentRecyclerView.adapter = contentNewsAdapter
                initActionsContent()
            }
        })
        vmMain.getAds.observe(viewLifecycleOwner, Observer {
            when (it) {
                is BaseResponse.Loading -> {
                    showDialogLoading(it.messsage)
                }
                is BaseResponse.Success -> {
                    hideDialogLoading()
                    // The banner unit id is taken from the first entry in the ads list.
                    loadBannerAdmob(it.data[0].ads_banner_id)
                }
                is BaseResponse.Error -> {
                    hideDialogLoading()
                    showSnackBarMessage("danger", it.message)
                }
            }
        })
    }

    private fun initUI(view: View) {
        // The grid is set up only while the fragment is attached to an activity.
        activity?.let {
            contentRecyclerView = view.findViewById(R.id.suggestedContentRecyclerView)
            val mLayoutManager = GridLayoutManager(activity?.applicationContext, noOfColumn)
            contentRecyclerView.layoutManager = mLayoutManager
            contentRecyclerView.itemAnimator = DefaultItemAnimator()
            contentRecyclerView.isNestedScrollingEnabled = false
        }
    }

    private fun initActionsContent() {
        contentNewsAdapter.setOnItemClickListener(object :
            ContentNewsAdapter.OnItemClickListener {
            override fun onItemClick(view: View, obj: MstContentEntity, position: Int) {
                val json = Gson().toJson(obj, MstContentEntity::class.java)
                (activity as DashboardBottomNavActivity).loadInterstitial()
                detailContentNews(json)
            }
        })
    }

    /**
     * Replaces this sheet with a new one for the chosen item, passing its JSON under the same TAG
     * key that mstContentEntity reads.
     */
    private fun detailContentNews(json: String) {
        getBundle().putString(TAG, json)
        val fragment = newInstance(getBundle())
        activity?.let { fragment.show(it.supportFragmentManager, TAG) }
        dismiss()
    }

    /**
     * mAdView stays null until a banner has been loaded, so these lifecycle calls do nothing
     * before then.
     */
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
     * The banner is created in code and added to the ad container. The field keeps a reference to
     * it so the lifecycle methods can reach it.
     */
    private fun loadBannerAdmob(unitId: String) {
        val adRequest = AdRequest.Builder().build()
        val mAdView = AdView(context)
        this.mAdView = mAdView
        // SMART_BANNER lets the ad size follow the width of the screen.
        mAdView.adSize = AdSize.SMART_BANNER
        mAdView.adUnitId = unitId
        requireView().findViewById<RelativeLayout>(R.id.rl_adView_detail_content_news)
            .addView(mAdView)
        mAdView.loadAd(adRequest)
    }
}
