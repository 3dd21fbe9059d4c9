/*
 * Shows the favorites list. On view creation it asks FavoriteBottomVM for content and observes its
 * viewContent LiveData, showing a loading dialog until a result arrives. A Success refills the
 * shared item list with one ItemContent per relation, then either hands it straight to loadMenu or
 * first requests native ads, which insertAdsInMenuItems spreads through the list before loadMenu
 * builds the adapter. mRecyclerViewItems and mNativeAds are shared by these steps and rebuilt on
 * every Success. Tapping a row asks the host activity for an interstitial and opens a detail
 * dialog chosen by the row's category, passing the row as JSON.
 */
package com.obvivia.videoonstart.ui.dashboard_botton_nav.favorite

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gandos.core.BaseFragment
import com.gandos.core.data.BaseResponse
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.gson.Gson
import com.obvivia.videoonstart.R
import com.obvivia.videoonstart.models.entity.relation.AppRelation
import com.obvivia.videoonstart.models.item.ItemContent
import com.obvivia.videoonstart.ui.adapter.RvDinamisAdapter
import com.obvivia.videoonstart.ui.dashboard_botton_nav.DashboardBottomNavActivity
import com.obvivia.videoonstart.ui.dashboard_botton_nav.detail_content.DetailContentNewsFragment
import com.obvivia.videoonstart.ui.dashboard_botton_nav.detail_content.DetailContentVideoYtFragment
import com.obvivia.videoonstart.ui.dashboard_botton_nav.detail_content.DetailContentWallpapperFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class FavoriteBottomFragment : BaseFragment() {
    /**
     * Column count for the grid set up in initUI; loadMenu later replaces that grid with a
     * single-column LinearLayoutManager.
     */
    internal var noOfColumn = 1
    /**
     * Only assigned when the fragment has an activity at initUI time, so reading it otherwise
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var contentRecyclerView:RecyclerView
    /**
     * Kept in a field so the ad callbacks can ask whether the batch is still loading; it is
     * assigned by build() before loadAds starts any request.
     */
    private var adLoader: AdLoader? = null
    /**
     * Holds both ItemContent rows and UnifiedNativeAd objects. The same list is handed to the
     * adapter, and each content Success rebuilds it.
     */
    private val mRecyclerViewItems = ArrayList<Any>()
    /**
     * Buffer for ads returned by the current load, cleared on each Success before new ads are
     * requested.
     */
    private val mNativeAds = ArrayList<UnifiedNativeAd>()

    override fun getTagName(): String {
        return "FavoriteBottomFragment"
    }

    override fun layoutId(): Int {
        return R.layout.fragment_favorite_bottom
    }

    /**
     * Koin's viewModel delegate creates the VM lazily, on first access in onCreateUI.
     */
    private val favoriteBottomVM by viewModel<FavoriteBottomVM>()


    override fun onCreateUI(view: View, savedInstanceState: Bundle?) {
        initUI(view)
        
        // The request starts before observeVM, which still works because LiveData hands an
        // observer the latest value once its owner is started.
        favoriteBottomVM.getContent()

        getMView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).apply {
            // Pulling to refresh does not fetch again; it only hides the spinner after 500 ms.
            setOnRefreshListener {
                Handler().postDelayed({  getMView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = false}, 500)

            }
        }

        // The clear button only empties the search field.
        getMView().findViewById<ImageButton>(R.id.bt_clear).setOnClickListener(View.OnClickListener {
            getMView().findViewById<EditText>(R.id.et_search).setText("")
        })

        observeVM()
    }

    private fun initUI(view: View) {
        if (activity != null) {
            contentRecyclerView = view.findViewById(R.id.recycler)
            val mLayoutManager = GridLayoutManager(activity?.applicationContext, noOfColumn)
            contentRecyclerView.layoutManager = mLayoutManager
            contentRecyclerView.itemAnimator = DefaultItemAnimator()
            contentRecyclerView.isNestedScrollingEnabled = false
        }
    }

    private fun observeVM() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and a recreated
        // view registers a fresh observer.
        favoriteBottomVM.viewContent.observe(viewLifecycleOwner, Observer { response ->
            when (response) {
                is BaseResponse.Loading -> showDialogLoading(response.messsage)
                is BaseResponse.Success -> {
                    // Category and native ad settings are taken from the first relation only; an
                    // empty list comes as an Error. Without an ads entity no native ads are loaded.
                    val idCategory = response.data[0].mstAppEntity.id_category
                    val adsNativeId = response.data[0].mstAdsEntity.firstOrNull()?.ads_native_id ?: ""
                    val intervalNative = response.data[0].mstAdsEntity.firstOrNull()?.interval_native ?: "0"

                    addMenuItemsFromJson(response.data,idCategory,adsNativeId,intervalNative)
                    Log.d("addMenuItemsFromJson",response.data.toString())
                }
                is BaseResponse.Error -> hideDialogLoading()

            }
        })
    }

    /**
     * Rebuilds the item list from scratch. Row i comes from the i-th content entity of relation i,
     * so every relation at index i must hold at least i + 1 contents, or the indexing throws.
     */
    private fun addMenuItemsFromJson(data: List<AppRelation>,idCategory: Int, adsNativeId: String, intervalNative: String) {
        mRecyclerViewItems.clear()
        mNativeAds.clear()
        for (i in 0 until data.size) {
            val item = ItemContent(
                data[i].mstContentEntity[i].id_content,
                data[i].mstContentEntity[i].id_type_content,
                data[i].mstContentEntity[i].judul_content,
                data[i].mstContentEntity[i].sub_judul_content,
                data[i].mstContentEntity[i].url_content,
                data[i].mstContentEntity[i].desc_content,
                data[i].mstContentEntity[i].img_content,
                data[i].mstContentEntity[i].create_on,
                data[i].mstContentEntity[i].id_menu,
                data[i].mstContentEntity[i].menu_name,
                data[i].mstContentEntity[i].menu_img,
                data[i].mstContentEntity[i].id_app,
                data[i].mstContentEntity[i].id_godev,
                data[i].mstContentEntity[i].id_category,
                data[i].mstContentEntity[i].id_setelean_ads,
                data[i].mstContentEntity[i].id_jenis_ads,
                data[i].mstContentEntity[i].app_name

            )
            mRecyclerViewItems.add(item)
        }
        // intervalNative is read as a count of ads. "0", the default when there is no ads entity,
        // skips ads entirely. Any other value must parse as an integer in loadNativeAds.
        if(intervalNative != "0"){
            loadNativeAds(idCategory,adsNativeId,intervalNative)
        }else{
            loadMenu(idCategory)
        }
    }

    private fun loadNativeAds(idCategory: Int, adsNativeId: String, intervalNative: String) {
        val builder = AdLoader.Builder(context,adsNativeId)
        adLoader = builder.forUnifiedNativeAd { unifiedNativeAd ->
            mNativeAds.add(unifiedNativeAd)
            // isLoading stays true until the whole batch has returned, so the list is rebuilt only
            // once, after the last ad arrives.
            if (!adLoader!!.isLoading) {
                insertAdsInMenuItems(idCategory)
            }
        }.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(errorCode: Int) {
                // A failure also ends the batch. Whatever ads arrived before it are still
                // inserted, and with none, insertAdsInMenuItems falls back to loadMenu.
                if (!adLoader!!.isLoading) {
                    insertAdsInMenuItems(idCategory)
                }
            }
        }).build()
        // Requests up to that many ads in one batch. For example, an interval_native of "3" asks
        // for at most three ads.
        adLoader?.loadAds(AdRequest.Builder().build(), intervalNative.toInt())
    }

    private fun insertAdsInMenuItems(idCategory: Int) {
        // No ads arrived, so the list is shown unchanged.
        if (mNativeAds.size <= 0) {
            loadMenu(idCategory)
            return
        }

        // Spread the loaded ads evenly through the list, starting at position 2
        val offset = mRecyclerViewItems.size / mNativeAds.size + 1
        // Each ad goes in offset slots after the previous one. With 10 items and 3 ads, offset is
        // 10 / 3 + 1 = 4, so the ads land at indices 2, 6 and 10, each counted after the earlier
        // inserts have shifted the list. An index past the end appends the ad.
        var index = 2
        for (ad in mNativeAds) {
            mRecyclerViewItems.add(minOf(index, mRecyclerViewItems.size), ad)
            index += offset
        }
        // loadMenu is the single exit of every path, so the adapter always sees the final mixed
        // list.
        loadMenu(idCategory)
    }

    private fun loadMenu(idCategory: Int) {
        // Ad callbacks can return after the view is gone. In that case nothing is bound and the
        // loading dialog is not hidden here.
        if(view?.findViewById<RecyclerView>(R.id.recycler) != null){
            val mLayoutManager = LinearLayoutManager(context)
            requireView().findViewById<RecyclerView>(R.id.recycler).layoutManager = mLayoutManager
            // A new adapter is built on each call, sharing mRecyclerViewItems rather than a copy.
            val rvDinamisAdapter =
                RvDinamisAdapter(
                    activity,
                    mRecyclerViewItems,
                    idCategory
                )
             requireView().findViewById<RecyclerView>(R.id.recycler).adapter = rvDinamisAdapter

            rvDinamisAdapter.setOnItemClickListener(object : RvDinamisAdapter.OnItemClickListener {
                override fun onItemClick(view: View, obj: ItemContent, position: Int) {
                    // The whole row is serialized so the detail dialog can rebuild it from the
                    // bundle string.
                    val json = Gson().toJson(obj, ItemContent::class.java)
                    (activity as DashboardBottomNavActivity).loadInterstitial()
                    // Category 1 opens the video dialog and 5 the wallpaper dialog. Category 3 and
                    // every other value open the news dialog.
                    when (obj.id_category) {
                        1 -> detailContentVideoYt(json)
                        3 -> detailContentNews(json)
                        5 -> detailContentWallpapper(json)
                        else -> detailContentNews(json)
                    }

                }

            })
            // The loading dialog from the Loading state is dismissed only after the adapter is
            // attached.
            hideDialogLoading()
        }
    }

    /**
     * Each detail helper stores the JSON under a key equal to its dialog tag and shows the dialog
     * through the activity's fragment manager. Nothing is shown when the fragment is detached.
     */
    private fun detailContentNews(json: String) {
        bundle.putString("DetailContentBottomFragment", json)
        val contentFragmentBottom = DetailContentNewsFragment.newInstance(bundle)
        activity?.let { contentFragmentBottom.show(it.supportFragmentManager,"DetailContentBottomFragment") }

    }

    /**
     * Same flow as detailContentNews, using the wallpaper key and tag.
     */
    private fun detailContentWallpapper(json: String) {
        bundle.putString("DetailContentWallpapperFragment", json)
        val contentFragmentWallpapper = DetailContentWallpapperFragment.newInstance(bundle)
        activity?.let {
            contentFragmentWallpapper.show(
                it.supportFragmentManager,"DetailContentWallpapperFragment")
        }

    }

    /**
     * Same flow as detailContentNews, using the video key and tag.
     */
    private fun detailContentVideoYt(json: String) {

        bundle.putString("DetailContentVideoUrlFragment", json)
        val contentFragmentVideo = DetailContentVideoYtFragment.newInstance(bundle)
        activity?.let {
            contentFragmentVideo.show(
                it.supportFragmentManager,"DetailContentVideoUrlFragment")
        }
    }


}
