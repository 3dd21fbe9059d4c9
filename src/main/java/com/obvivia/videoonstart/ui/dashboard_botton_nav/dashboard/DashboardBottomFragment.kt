/*
 * Shows a dashboard screen with a paged app-promo slider and its dot indicator, above a vertical
 * content list that may have native ads mixed in. onCreateUI sets up the views, asks
 * DashboardBottomVM for promos and content, then observes its two LiveData streams. A promo
 * Success builds the pager adapter and redraws the dots. A content Success turns the relations
 * into ItemContent rows in mRecyclerViewItems, then either attaches the list at once or first
 * loads native ads and splices them in. Clicking a row serializes it to JSON and opens a detail
 * dialog chosen by its category.
 */
package com.obvivia.videoonstart.ui.dashboard_botton_nav.dashboard

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.gandos.core.BaseFragment
import com.gandos.core.data.BaseResponse
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.gson.Gson
import com.obvivia.videoonstart.R
import com.obvivia.videoonstart.models.entity.MstAppPromoEntity
import com.obvivia.videoonstart.models.entity.relation.AppRelation
import com.obvivia.videoonstart.models.item.ItemContent
import com.obvivia.videoonstart.ui.adapter.AppPromoAdapter
import com.obvivia.videoonstart.ui.adapter.RvDinamisAdapter
import com.obvivia.videoonstart.ui.dashboard_botton_nav.DashboardBottomNavActivity
import com.obvivia.videoonstart.ui.dashboard_botton_nav.detail_content.DetailContentNewsFragment
import com.obvivia.videoonstart.ui.dashboard_botton_nav.detail_content.DetailContentVideoYtFragment
import com.obvivia.videoonstart.ui.dashboard_botton_nav.detail_content.DetailContentWallpapperFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class DashboardBottomFragment : BaseFragment() {

    private val dashboardBottomVM: DashboardBottomVM by viewModel()

    private lateinit var imageViewPager: ViewPager
    /**
     * Rebuilt by setUpSliderPagination with one ImageView per promo page; onPageSelected indexes
     * it by page position, so its size must come from the same adapter count.
     */
    private lateinit var dots: Array<ImageView?>

    private lateinit var appPromoAdapter: AppPromoAdapter
    private lateinit var pager_indicator: LinearLayout
    /**
     * Number of dots last built, taken from appPromoAdapter.count; it stays 0 until the first
     * promo Success.
     */
    private var dotsCount = 0

    //rv content
    internal lateinit var contentRecyclerView: RecyclerView
    /**
     * Column count for the grid set in initUI; loadMenu later swaps in a LinearLayoutManager, so
     * it only matters until content first loads.
     */
    internal var noOfColumn = 1

    //natif ads
    private val mNativeAds = ArrayList<UnifiedNativeAd>()
    /**
     * Mixes ItemContent and UnifiedNativeAd entries for RvDinamisAdapter. Each content Success
     * rebuilds it.
     */
    private val mRecyclerViewItems = ArrayList<Any>()
    /**
     * Kept in a field because both ad callbacks read its isLoading flag to tell when the last
     * requested ad has answered.
     */
    private var adLoader: AdLoader? = null

    override fun layoutId(): Int = R.layout.fragment_dashboard_bottom
    /**
     * initUI must run before observeVM, since the observers touch the pager, the indicator and the
     * list set up there. The two loads can start first because LiveData hands a new observer the
     * latest value once the view lifecycle is started.
     */
    override fun onCreateUI(view: View, savedInstanceState: Bundle?) {
        initUI(view)

        dashboardBottomVM.getAppPromo() //get data app promo
        dashboardBottomVM.getContent()

        getMView().findViewById<TextView>(R.id.appPromoViewAllTextView).setOnClickListener {
            showSnackBarMessage("info", "View All App Promo")
        }
        getMView().findViewById<TextView>(R.id.contentViewAllContent).setOnClickListener {
            findNavController().navigate(R.id.navigation_favorite_bottom)
        }
        observeVM()
    }

    private fun initUI(v: View) {
        //viewpager
        imageViewPager = v.findViewById(R.id.imageViewPager)
        // Padding is in pixels; with clipToPadding off, the 60px sides show part of the
        // neighbouring pages, which sit 25px apart.
        imageViewPager.setPadding(60, 0, 60, 0)
        imageViewPager.clipToPadding = false
        imageViewPager.pageMargin = 25

        pager_indicator = v.findViewById(R.id.viewPagerCountDots)

        // The list is only set up when the fragment is attached to an activity, since the layout
        // manager needs the activity's application context.
        if (activity != null) {
            contentRecyclerView = v.findViewById(R.id.recentContentRecyclerView)
            val mLayoutManager: RecyclerView.LayoutManager =
                GridLayoutManager(activity?.applicationContext, noOfColumn)
            contentRecyclerView.layoutManager = mLayoutManager
            contentRecyclerView.itemAnimator = DefaultItemAnimator()
            contentRecyclerView.isNestedScrollingEnabled = false
        }
    }

    private fun observeVM() {
        with(dashboardBottomVM) {
            // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed,
            // and a recreated view receives the latest response again.
            viewAppPromo.observe(viewLifecycleOwner, Observer {
                if (it is BaseResponse.Success) {
                    // The pager and dots are set up on every emission.
                    initActionsViewPager(it.data)
                    setUpSliderPagination()
                }
            })

            viewContent.observe(viewLifecycleOwner, Observer {
                if (it is BaseResponse.Loading) {
                    // The dialog shown here is hidden on Error below, and on Success only once
                    // loadMenu has attached the adapter.
                    showDialogLoading(it.messsage)
                } else if (it is BaseResponse.Success) {
                    // Category, ad unit id and ad setting come only from the first relation; the
                    // view model posts an empty list as an Error. Without an ads entity the list
                    // is built without native ads.
                    addMenuItemsFromJson(
                        it.data,
                        (it.data[0]).mstAppEntity.id_category,
                        (it.data[0]).mstAdsEntity.firstOrNull()?.ads_native_id ?: "",
                        (it.data[0]).mstAdsEntity.firstOrNull()?.interval_native ?: "0"
                    )
                } else if (it is BaseResponse.Error) {
                    hideDialogLoading()
                }
            })
        }
    }

    /**
     * Replaces the pager adapter with one built from the new promo list and registers a page
     * listener that keeps the dots in step with the visible page.
     */
    private fun initActionsViewPager(data: List<MstAppPromoEntity>) {
        appPromoAdapter = AppPromoAdapter(context, data)
        imageViewPager.adapter = appPromoAdapter

        imageViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Rebuilds the dots from the current adapter count before marking them, so dots
                // holds an entry for each page the adapter reports.
                setUpSliderPagination()
                for (i in 0 until dotsCount) {
                    dots[i]?.setImageDrawable(
                        ContextCompat.getDrawable(
                            context!!,
                            R.drawable.nonselecteditem_dot
                        )
                    )
                }
                //HIGHLIGHT current dot
                dots[position]?.setImageDrawable(
                    ContextCompat.getDrawable(
                        context!!,
                        R.drawable.selecteditem_dot
                    )
                )
            }
        })

        //put click listener: open the promoted app on the Play Store
        appPromoAdapter.setOnItemClickListener(object : AppPromoAdapter.OnItemClickListener {
            override fun onItemClick(view: View, obj: MstAppPromoEntity, position: Int) {
                // The package name goes into a store details URL opened with ACTION_VIEW; the
                // system picks the handler, and startActivity throws ActivityNotFoundException if
                // none can handle it.
                val appPackageName = obj.app_package_name
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                    )
                )
                showSnackBarMessage("info", "Clicked: ${obj.app_package_name}")
            }
        })


    }


    /**
     * Clears the indicator and adds one unselected dot per page, with 4px side margins, then marks
     * the first dot selected. With zero pages it does nothing, so any earlier dots stay in place.
     */
    fun setUpSliderPagination() {
        dotsCount = appPromoAdapter.count

        if (dotsCount > 0) {
            dots = arrayOfNulls(dotsCount)

            if (pager_indicator.childCount > 0)
                pager_indicator.removeAllViewsInLayout() //clean box


            for (i in 0 until dotsCount) {
                dots[i] = ImageView(context)
                dots[i]?.setImageDrawable(
                    ContextCompat.getDrawable(
                        context!!,
                        R.drawable.nonselecteditem_dot
                    )
                )
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )

                params.setMargins(4, 0, 4, 0)
                pager_indicator.addView(dots[i], params)
            }
            //HIGHLIGHT FIRST ONE
            dots[0]?.setImageDrawable(
                ContextCompat.getDrawable(
                    context!!,
                    R.drawable.selecteditem_dot
                )
            )
        }
    }

    //function ads
    private fun addMenuItemsFromJson(
        data: List<AppRelation>,
        idCategory: Int,
        adsNativeId: String,
        intervalNative: String
    ) {
        // Both lists are cleared so that a repeated Success replaces the rows and ads instead of
        // adding to them.
        mRecyclerViewItems.clear()
        mNativeAds.clear()
        // Rows keep the order of data; each one copies the fields of a content entity into an
        // ItemContent for the adapter.
        for (i in 0 until data.size) {
            val content = ItemContent(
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

            mRecyclerViewItems.add(content)
        }

        // Only the exact string "0" builds the list without ads. Any other value is the number of
        // native ads to load and mix in.
        if (intervalNative != "0") {
            // loadNativeAds reaches loadMenu through insertAdsInMenuItems once the ad loader has
            // finished.
            loadNativeAds(idCategory, adsNativeId, intervalNative)
        } else {
            loadMenu(idCategory)
        }
    }

    //load Ads mode native AdMOb
    private fun loadNativeAds(idCategory: Int, adsNativeId: String, intervalNative: String) {

        // The ad unit id comes from the first relation's ads entity. forUnifiedNativeAd handles
        // each loaded ad and the listener handles each failure, and both check isLoading so the
        // list is built once, after the last response.
        val builder = AdLoader.Builder(context, adsNativeId)
        adLoader = builder.forUnifiedNativeAd { unifiedNativeAd ->
            // A native ad loaded successfully, check if the ad loader has finished loading
            // and if so, insert the ads into the list.
            mNativeAds.add(unifiedNativeAd)
            if (!adLoader!!.isLoading) {
                insertAdsInMenuItems(idCategory)
            }
        }.withAdListener(
            object : AdListener() {
                override fun onAdFailedToLoad(errorCode: Int) {
                    // A native ad failed to load, check if the ad loader has finished loading
                    // and if so, insert the ads into the list.

                    if (!adLoader!!.isLoading) {
                        insertAdsInMenuItems(idCategory)
                    }
                }
            }).build()

        // intervalNative is parsed as the number of ads to request; a non-numeric value makes
        // toInt throw NumberFormatException.
        adLoader?.loadAds(AdRequest.Builder().build(), intervalNative.toInt())
    }

    private fun insertAdsInMenuItems(idCategory: Int) {
        // With no ad loaded the list is shown without ads.
        if (mNativeAds.size <= 0) {
            loadMenu(idCategory)
            return
        }

        // Spreads the ads evenly. With 10 content rows and 3 ads, offset is 10 / 3 + 1 = 4, so the
        // ads land at 2, 6 and 10 of the growing list, with three rows between ads.
        val offset = mRecyclerViewItems.size / mNativeAds.size + 1
        // The first ad goes at index 2; an index past the end appends the ad.
        var index = 2
        for (ad in mNativeAds) {
            // minOf keeps the index within the valid range for add. With 1 row and 2 ads, offset
            // is 1, and both ads are appended after the row.
            mRecyclerViewItems.add(minOf(index, mRecyclerViewItems.size), ad)
            index += offset
        }
        loadMenu(idCategory)
    }

    private fun loadMenu(idCategory: Int) {
        // Looks the list up through view rather than the field, so a response arriving after the
        // view is gone finds null and does nothing.
        val contentRecyclerView = view?.findViewById<RecyclerView>(R.id.recentContentRecyclerView)
        if (contentRecyclerView != null) {

            // Replaces the grid manager set in initUI with a vertical linear one before the
            // adapter is attached.
            //scroll vertical
            contentRecyclerView.layoutManager = LinearLayoutManager(context)

            // Each call builds a fresh adapter over the current rows, replacing any earlier one.
            val adapter = RvDinamisAdapter(activity, mRecyclerViewItems, idCategory)

            contentRecyclerView.adapter = adapter

            adapter.setOnItemClickListener(object : RvDinamisAdapter.OnItemClickListener {
                override fun onItemClick(view: View, obj: ItemContent, position: Int) {
                    // The clicked item is serialized with Gson and passed to the detail dialog as
                    // a JSON string under that dialog's key.
                    val json = Gson().toJson(obj, ItemContent::class.java)

                    //set interstice
                    (activity as DashboardBottomNavActivity).loadInterstitial()

                    // Category 1 opens the video dialog and 5 the wallpaper dialog; 3 and every
                    // other category open the news dialog.
                    when (obj.id_category) {
                        1 -> detailContentVideoYt(json)
                        5 -> detailContentWallpapper(json)
                        3 -> detailContentNews(json)
                        else -> detailContentNews(json)
                    }
                }
            })
            hideDialogLoading()
        }
    }

    /**
     * Stores the JSON in bundle under the same key used as the dialog tag, then shows the dialog
     * through the activity's fragment manager; with no activity attached, nothing is shown.
     */
    private fun detailContentNews(json: String) {
        with(bundle) {
            putString("DetailContentBottomFragment", json)
        }
        val fragment = DetailContentNewsFragment.newInstance(bundle)
        activity?.let {
            fragment.show(it.supportFragmentManager, "DetailContentBottomFragment")
        }
    }

    /**
     * Same pattern as detailContentNews, keyed and tagged for the wallpaper dialog.
     */
    private fun detailContentWallpapper(json: String) {
        with(bundle) {
            putString("DetailContentWallpapperFragment", json)
        }
        val fragment = DetailContentWallpapperFragment.newInstance(bundle)
        activity?.let {
            fragment.show(it.supportFragmentManager, "DetailContentWallpapperFragment")
        }
    }

    /**
     * Same pattern as detailContentNews, keyed and tagged for the video dialog.
     */
    private fun detailContentVideoYt(json: String) {
        with(bundle) {
            putString("DetailContentVideoUrlFragment", json)
        }
        val fragment = DetailContentVideoYtFragment.newInstance(bundle)
        activity?.let {
            fragment.show(it.supportFragmentManager, "DetailContentVideoUrlFragment")
        }
    }

    override fun getTagName(): String = "DashboardBottomFragment"
}
