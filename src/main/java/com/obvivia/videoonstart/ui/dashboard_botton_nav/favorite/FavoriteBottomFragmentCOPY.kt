/*
 * Shows a searchable, refreshable list of content items and opens a detail dialog for a tapped
 * item. On creation it requests content with an empty query; the search field, pull-to-refresh and
 * clear button each call searcContent again. observeVM subscribes to the view model's getContent
 * and switches between progress bar, list and error view for Loading, Success and Error responses.
 * A tapped row is turned into Gson JSON, and the host activity's interstitial is triggered. The
 * row's id_category then picks which detail dialog receives that JSON through `bundle`.
 */
package com.obvivia.videoonstart.ui.dashboard_botton_nav.favorite

import android.os.Bundle
import android.os.Handler
import android.text.InputFilter
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gandos.core.BaseFragment
import com.gandos.core.data.BaseResponse
import com.gandos.core.helper.widget.ErrorView
import com.gandos.core.util.gone
import com.gandos.core.util.hideKeyboard
import com.gandos.core.util.visible
import com.google.gson.Gson
import com.obvivia.videoonstart.R
import com.obvivia.videoonstart.models.entity.MstContentEntity
import com.obvivia.videoonstart.ui.dashboard_botton_nav.DashboardBottomNavActivity
import com.obvivia.videoonstart.ui.dashboard_botton_nav.detail_content.DetailContentNewsFragment
import com.obvivia.videoonstart.ui.dashboard_botton_nav.detail_content.DetailContentVideoYtFragment
import com.obvivia.videoonstart.ui.dashboard_botton_nav.detail_content.DetailContentWallpapperFragment
import com.obvivia.videoonstart.ui.search.ItemContentNewsSearch
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import org.koin.androidx.viewmodel.ext.android.viewModel

class FavoriteBottomFragmentCOPY : BaseFragment() {

    internal val favoriteBottomVM: FavoriteBottomVM by viewModel()
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()

    override fun layoutId(): Int = R.layout.fragment_favorite_bottom

    override fun onCreateUI(view: View, savedInstanceState: Bundle?) {

        // Starts with the empty query, the same request the clear button sends.
        favoriteBottomVM.searcContent("")

        // Appends AllCaps to the filters already set on the field rather than replacing them, so
        // typed text, and therefore every query read from the field, is upper case.
        mView.findViewById<EditText>(R.id.et_search).filters =
            this.view!!.findViewById<EditText>(R.id.et_search).filters + InputFilter.AllCaps()


        mView.findViewById<RecyclerView>(R.id.recycler).apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(view.context)
            adapter = groupAdapter
        }


        // Only ItemContentNewsSearch rows react; the safe cast makes taps on any other item type
        // do nothing.
        groupAdapter.setOnItemClickListener { item, view ->
            (item as? ItemContentNewsSearch)?.let {
                val json = Gson().toJson(it.mstContentEntity, MstContentEntity::class.java)

                (activity as DashboardBottomNavActivity).loadInterstitial()

                // Categories 3, 5 and 1 map to news, wallpaper and video dialogs; any other id,
                // for example 2, falls back to the news dialog.
                when (it.mstContentEntity.id_category) {
                    3 -> detailContentNews(json)
                    5 -> detailContentWallpapper(json)
                    1 -> detailContentVideoYt(json)
                    else -> detailContentNews(json)
                }


            }


        }

        mView.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
            .setOnRefreshListener {
                // The field is read only after the 500 ms delay, so text typed during the delay is
                // included; the spinner is cleared once the request is made, not when results
                // arrive.
                Handler().postDelayed({


                    val search = mView.findViewById<EditText>(R.id.et_search).text.toString()
                    // Either branch passes the field's text, so an empty field sends the same
                    // empty query as the initial load.
                    if (search.isNotEmpty() || search != "")
                        favoriteBottomVM.searcContent(search)
                    else
                        favoriteBottomVM.searcContent("")

                    mView.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = false

                }, 500)
            }


        // Resets both the results and the field; setText alone would not re-query, because
        // searching is driven only by the editor action below.
        mView.findViewById<ImageButton>(R.id.bt_clear)
            .setOnClickListener {
                favoriteBottomVM.searcContent("")
                mView.findViewById<EditText>(R.id.et_search).setText("")
            }

        // Only IME_ACTION_SEARCH is consumed by returning true; any other action returns false so
        // default handling still applies.
        mView.findViewById<EditText>(R.id.et_search)
            .setOnEditorActionListener { v, actionId, _ ->

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    favoriteBottomVM.searcContent(mView.findViewById<EditText>(R.id.et_search).text.toString())
                    v.hideKeyboard()
                    true
                } else {
                    false
                }
            }

        observeVM()
    }

    /**
     * menampilkan hasil konten dari favoriteBottomVM
     */
    private fun observeVM() {
        // Each response replaces the visible state, so the view always reflects the latest
        // emission.
        with(favoriteBottomVM) {
            // The observer is tied to the view's lifecycle and stops receiving once the view is
            // destroyed.
            getContent.observe(viewLifecycleOwner, Observer<BaseResponse<List<MstContentEntity>>> { response ->

                if (response is BaseResponse.Loading) {
                    mView.findViewById<ProgressBar>(R.id.progressBar).visible()
                    mView.findViewById<RecyclerView>(R.id.recycler).gone()
                    mView.findViewById<ErrorView>(R.id.search_error).gone()
                } else if (response is BaseResponse.Success) {
                    mView.findViewById<ProgressBar>(R.id.progressBar).gone()
                    mView.findViewById<RecyclerView>(R.id.recycler).visible()

                    // Clearing before adding makes every Success replace the list instead of
                    // appending to it; an empty data list leaves a visible but empty recycler.
                    if (groupAdapter.itemCount > 0) {
                        groupAdapter.clear()
                    }
                    for (data in response.data) {
                        groupAdapter.add(ItemContentNewsSearch(data))
                    }
                } else if (response is BaseResponse.Error) {
                    // The recycler is not made visible here, so after a preceding Loading it stays
                    // gone and only the error view shows.
                    mView.findViewById<ProgressBar>(R.id.progressBar).gone()
                    mView.findViewById<ErrorView>(R.id.search_error).visible()
                    mView.findViewById<ErrorView>(R.id.search_error)
                        .setView(true, response.message, response.case) {

                        }

                }

            })
        }
    }

    /**
     * ini menampilkan detail data berita
     * @param data
     */
    private fun detailContentNews(data: String) {
        // The JSON is stored under a key equal to the dialog's tag, and the filled bundle is
        // handed to newInstance; the show call is skipped when the fragment has no activity.
        bundle.putString("DetailContentBottomFragment", data)
        val dialog: DetailContentNewsFragment = DetailContentNewsFragment.newInstance(bundle)
        activity?.supportFragmentManager?.let { dialog.show(it, "DetailContentBottomFragment") }
    }

    /**
     * ini menampilkan detail data wallpapper
     * @param data
     */
    private fun detailContentWallpapper(data: String) {
        // Same pattern as the news dialog, with the wallpaper key and tag.
        bundle.putString("DetailContentWallpapperFragment", data)
        val dialog: DetailContentWallpapperFragment = DetailContentWallpapperFragment.newInstance(bundle)
        activity?.supportFragmentManager?.let { dialog.show(it, "DetailContentWallpapperFragment") }
    }

    /**
     * ini hanya menampilkan data video yt, video_url
     * @param data
     */
    private fun detailContentVideoYt(data: String) {
        // The key and tag read VideoUrl although the dialog class is DetailContentVideoYtFragment.
        bundle.putString("DetailContentVideoUrlFragment", data)
        val dialog: DetailContentVideoYtFragment = DetailContentVideoYtFragment.newInstance(bundle)
        activity?.supportFragmentManager?.let { dialog.show(it, "DetailContentVideoUrlFragment") }
    }

    override fun getTagName(): String {
        return "FavoriteBottomFragmentCOPY"
    }

}
