/*
 * Shows a bottom sheet that lists the contents of one menu, plus a banner ad. The menu arrives as
 * a JSON string in the arguments under TAG. onCreateUI expands the sheet, sets up the grid, and
 * requests both the menu's content and the ad settings before observeVM subscribes to the results.
 * The first item's id_category decides which adapter fills the single RecyclerView. A click shows
 * the host activity's interstitial and opens a detail sheet with the item passed as JSON, while
 * the banner AdView follows the fragment's pause, resume and destroy calls.
 */
package com.obvivia.videoonstart.ui.dashboard_botton_nav.detail_category

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gandos.core.BaseBottomSheetDialogFragment
import com.gandos.core.data.BaseResponse
import com.gandos.core.util.screenHeight
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.obvivia.videoonstart.R
import com.obvivia.videoonstart.helper.Constant
import com.obvivia.videoonstart.models.entity.MstContentEntity
import com.obvivia.videoonstart.models.entity.MstMenuEntity
import com.obvivia.videoonstart.ui.MainVM
import com.obvivia.videoonstart.ui.adapter.content.ContentNewsAdapter
import com.obvivia.videoonstart.ui.adapter.content.ContentWallpapperAdapter
import com.obvivia.videoonstart.ui.adapter.content.ContentYoutubeAdapter
import com.obvivia.videoonstart.ui.dashboard_botton_nav.DashboardBottomNavActivity
import com.obvivia.videoonstart.ui.dashboard_botton_nav.detail_content.DetailContentNewsFragment
import com.obvivia.videoonstart.ui.dashboard_botton_nav.detail_content.DetailContentVideoYtFragment
import com.obvivia.videoonstart.ui.dashboard_botton_nav.detail_content.DetailContentWallpapperFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

class DetailCategoryFragment : BaseBottomSheetDialogFragment() {


    private val vmMain by viewModel<MainVM>()
    private val detailCategoryVM by viewModel<DetailCategoryVM>()

    internal lateinit var contentRecyclerView: RecyclerView
    internal lateinit var contentYoutubeAdapter: ContentYoutubeAdapter
    internal lateinit var contentNewsAdapter: ContentNewsAdapter
    internal lateinit var contentWallpapperAdapter: ContentWallpapperAdapter

    /**
     * One column makes the grid act as a vertical list; the value is read only in initUI, so
     * changing it later has no effect on the existing layout manager.
     */
    internal var noOfColumn = 1

    /**
     * Stays null until the ads response succeeds, so the lifecycle overrides do nothing with the
     * ad before that.
     */
    private var bannerAdView: AdView? = null

    override fun getTagName() = TAG
    override fun layoutId(): Int = R.layout.fragment_detail_category

    /**
     * Parsed once, on first access (the title in onCreateUI), from the JSON that
     * newInstance(bundle) callers place under TAG.
     */
    private val mstMenuEntity by lazy {
        Gson().fromJson(
            arguments?.getString(TAG),
            MstMenuEntity::class.java
        )
    }

    override fun onCreateUI(
        bottomSheet: BottomSheetDialog,
        behavior: BottomSheetBehavior<View>,
        view: View,
        savedInstanceState: Bundle?
    ) {
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        //keep the sheet at least half the screen tall
        requireView().findViewById<View>(R.id.lyt_spacer_detail_category).minimumHeight = screenHeight / 2

        initUI(view)
        val titleCategoryTextVeiw = requireView().findViewById<TextView>(R.id.titleCategoryTextVeiw)
        titleCategoryTextVeiw.text = "Category : ${mstMenuEntity.menu_name}"
        requireView().findViewById<ImageButton>(R.id.bt_close).setOnClickListener {
            dismiss()
        }
        // The requests are made before observeVM subscribes; LiveData hands the latest value to a
        // new active observer, so a fast result is still received.
        detailCategoryVM.getContentPermenu(mstMenuEntity.id_menu)
        vmMain.onGetAds(Constant.ID_JENIS_ADS)
        observeVM()
    }

    private fun initUI(view: View) {
        if (activity != null) {
            // contentRecyclerView is assigned only while an activity is attached, and the
            // initActions methods rely on it having been set here.
            contentRecyclerView = view.findViewById(R.id.recyclerContentView)
            contentRecyclerView.layoutManager =
                GridLayoutManager(activity?.applicationContext, noOfColumn)
            contentRecyclerView.itemAnimator = DefaultItemAnimator()
            contentRecyclerView.isNestedScrollingEnabled = false

        }
    }

    private fun observeVM() {
        // the first item's category decides which list layout is used
        detailCategoryVM.viewContentPerMenu.observe(viewLifecycleOwner) { response ->
            when (response) {
                is BaseResponse.Success -> {
                    // Only the first element is checked. For example, if data[0].id_category is 3,
                    // every item is shown with the news adapter whatever the other items'
                    // categories are. For 2, 4 or any other value, no adapter is set.
                    when (response.data[0].id_category) {
                        1 -> {
                            initActionsContentYt(response.data)
                        }
                        2 -> {

                        }
                        3 -> {
                            initActionsContentNews(response.data)
                        }
                        4 -> {

                        }
                        5 -> {
                            initActionsContentWallpapper(response.data)
                        }
                    }

                }
                else -> Unit
            }
        }

        // Loading shows the base class's dialog and both Success and Error hide it; on success
        // only the first ads record's banner id is used.
        vmMain.getAds.observe(viewLifecycleOwner) { response ->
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
                    showSnackBarMessage("danger", response.message)

                }
            }
        }

    }

    /**
     * Each success emission builds a new adapter and listener and replaces the one on the shared
     * RecyclerView, so only the latest list is clickable.
     */
    private fun initActionsContentNews(data: List<MstContentEntity>) {
        contentNewsAdapter = ContentNewsAdapter(data)
        contentRecyclerView.adapter = contentNewsAdapter
        contentNewsAdapter.setOnItemClickListener(object : ContentNewsAdapter.OnItemClickListener {
            override fun onItemClick(view: View, obj: MstContentEntity, position: Int) {

                // The clicked item is serialised so it can travel to the detail sheet as a string
                // argument.
                val json = Gson().toJson(obj, MstContentEntity::class.java)
                Log.d("LOG", "Klick ${obj.judul_content}")
                (activity as DashboardBottomNavActivity).loadInterstitial()
                detailContentNews(json)
            }
        })
    }

    private fun initActionsContentWallpapper(data: List<MstContentEntity>) {
        contentWallpapperAdapter = ContentWallpapperAdapter(data)
        contentRecyclerView.adapter = contentWallpapperAdapter
        contentWallpapperAdapter.setOnItemClickListener(object : ContentWallpapperAdapter.OnItemClickListener {
            override fun onItemClick(view: View, obj: MstContentEntity, position: Int) {

                val json = Gson().toJson(obj, MstContentEntity::class.java)
                (activity as DashboardBottomNavActivity).loadInterstitial()
                detailContentWallpapper(json)
            }
        })
    }

    private fun initActionsContentYt(data: List<MstContentEntity>) {
        contentYoutubeAdapter = ContentYoutubeAdapter(data)
        contentRecyclerView.adapter = contentYoutubeAdapter
        contentYoutubeAdapter.setOnItemClickListener(object : ContentYoutubeAdapter.OnItemClickListener {
            override fun onItemClick(view: View, obj: MstContentEntity, position: Int) {

                val json = Gson().toJson(obj, MstContentEntity::class.java)
                (activity as DashboardBottomNavActivity).loadInterstitial()
                detailContentVideoYt(json)
            }
        })
    }

    /**
     * The JSON key matches the tag used when showing the sheet, DetailContentBottomFragment here,
     * which differs from the news fragment's class name.
     */
    private fun detailContentNews(json: String) {
        getBundle().apply {
            putString("DetailContentBottomFragment", json)
        }
        val fragment = DetailContentNewsFragment.newInstance(getBundle())
        // If the fragment is no longer attached to an activity, no detail sheet is shown.
        activity?.let {
            fragment.show(it.supportFragmentManager, "DetailContentBottomFragment")
        }
    }

    /**
     * Same handoff as detailContentNews, with DetailContentWallpapperFragment as both the bundle
     * key and the tag.
     */
    private fun detailContentWallpapper(json: String) {
        getBundle().apply {
            putString("DetailContentWallpapperFragment", json)
        }
        val fragment = DetailContentWallpapperFragment.newInstance(getBundle())
        activity?.let {
            fragment.show(it.supportFragmentManager, "DetailContentWallpapperFragment")
        }
    }

    /**
     * Same handoff for videos; the key and tag are DetailContentVideoUrlFragment, not the class
     * name.
     */
    private fun detailContentVideoYt(json: String) {
        getBundle().apply {
            putString("DetailContentVideoUrlFragment", json)
        }
        val fragment = DetailContentVideoYtFragment.newInstance(getBundle())
        activity?.let {
            fragment.show(it.supportFragmentManager, "DetailContentVideoUrlFragment")
        }
    }

    override fun onPause() {
        // The banner is paused before the fragment's own pause runs, and resumed in onResume
        // before super.
        bannerAdView?.pause()
        super.onPause()
    }

    override fun onResume() {
        bannerAdView?.resume()
        super.onResume()
    }

    override fun onDestroy() {
        // Destroying the AdView here releases the banner once the fragment itself is destroyed.
        bannerAdView?.destroy()
        super.onDestroy()
    }

    /**
     * The AdView is built with the fragment's context and SMART_BANNER size and appended to the ad
     * container. Each successful ads emission adds another view, and bannerAdView refers to the
     * most recent one.
     */
    private fun loadBannerAdmob(adBannerId: String?) {
        val request = AdRequest.Builder().build()
        val adView = AdView(context)
        adView.setAdSize(AdSize.SMART_BANNER)
        adView.adUnitId = adBannerId
        requireView().findViewById<RelativeLayout>(R.id.rl_adView_category_content).addView(adView)
        // The view is stored before loadAd so the lifecycle overrides can reach it even while the
        // ad request is still pending.
        bannerAdView = adView
        adView.loadAd(request)
    }

    companion object {
        /**
         * Serves as the fragment's tag name and as the argument key holding the menu JSON.
         */
        const val TAG = "DetailCategoryFragment"

        fun newInstance(bundle: Bundle) =
            DetailCategoryFragment().apply { arguments = bundle }

        /**
         * This form sets no arguments, so the menu lookup finds no JSON under TAG.
         */
        fun newInstance() =
            DetailCategoryFragment()
    }



}
