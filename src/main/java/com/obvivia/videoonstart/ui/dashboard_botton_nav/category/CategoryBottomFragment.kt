/*
 * Displays the menu list in a single-column grid and opens a detail dialog for a tapped entry. On
 * creation it asks the view model to load the menu, prepares the list, then observes the view
 * model's state. A loading state shows a dialog, a success builds a new adapter and attaches click
 * handling, and an error only logs and hides the dialog. A tap serializes the entry to JSON,
 * requests an interstitial from the hosting activity and passes the JSON on in a bundle.
 */
package com.obvivia.videoonstart.ui.dashboard_botton_nav.category

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gandos.core.BaseFragment
import com.gandos.core.data.BaseResponse
import com.google.gson.Gson
import com.obvivia.videoonstart.R
import com.obvivia.videoonstart.models.entity.MstMenuEntity
import com.obvivia.videoonstart.ui.adapter.MenuAdapter
import com.obvivia.videoonstart.ui.dashboard_botton_nav.DashboardBottomNavActivity
import com.obvivia.videoonstart.ui.dashboard_botton_nav.detail_category.DetailCategoryFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class CategoryBottomFragment : BaseFragment() {

    override fun getTagName(): String = "CategoryBottomFragment"
    override fun layoutId(): Int = R.layout.fragment_category_bottom
    private lateinit var menuAdapter: MenuAdapter
    internal lateinit var itemsRecyclerView: RecyclerView
    /**
     * Column count for the grid layout manager; with 1 the grid lays items out as a vertical list.
     */
    internal var noOfColumn = 1
    private val categoryBottomVM: CategoryBottomVM by viewModel()

    override fun onCreateUI(view: View, savedInstanceState: Bundle?) {
        // The load starts before the observer is registered, but LiveData still hands its latest
        // state to the observer once the view lifecycle is active.
        categoryBottomVM.getMenu()
        initUI(view)
        observeVM()
    }

    private fun observeVM() {
        categoryBottomVM.viewMenu.observe(viewLifecycleOwner, Observer { response ->
            when (response) {
                is BaseResponse.Loading -> {
                    showDialogLoading(response.messsage)
                }
                is BaseResponse.Success -> {
                    hideDialogLoading()
                    Log.d("Category_success", response.data.toString())
                    // A new adapter is built on every success, so the click listener has to be
                    // attached again afterwards, which initActionsCategory does.
                    menuAdapter = MenuAdapter(response.data)
                    itemsRecyclerView.adapter = menuAdapter
                    initActionsCategory()
                }
                is BaseResponse.Error -> {
                    Log.d("Category_error", response.message)
                    hideDialogLoading()
                }
            }
        })
    }

    private fun initUI(view: View) {
        activity?.let {
            itemsRecyclerView = view.findViewById(R.id.recyclerMenuView)
            val manager: RecyclerView.LayoutManager = GridLayoutManager(it.applicationContext, noOfColumn)
            itemsRecyclerView.layoutManager = manager
            itemsRecyclerView.itemAnimator = DefaultItemAnimator()
            itemsRecyclerView.setNestedScrollingEnabled(false)
        }
    }

    private fun initActionsCategory() {
        menuAdapter.setOnItemClickListener(object : MenuAdapter.OnItemClickListener {
            override fun onItemClick(
                view: View,
                obj: MstMenuEntity,
                position: Int
            ) {
                // The entry travels as a JSON string because the bundle carries it as a plain
                // string under the detail fragment's tag.
                val convertDataMenu = Gson().toJson(obj, MstMenuEntity::class.java)
                (activity as DashboardBottomNavActivity).loadInterstitial()
                detailCategoryContent(convertDataMenu)
            }
        })
    }

    private fun detailCategoryContent(json: String) {
        // The string is put into the bundle inherited from the base fragment, which is then handed
        // to the detail fragment's factory.
        bundle.putString("DetailCategoryFragment", json)
        val fragment: DetailCategoryFragment = DetailCategoryFragment.newInstance(bundle)
        activity?.let {
            fragment.show(
                it.supportFragmentManager, "DetailCategoryFragment"
            )
        }
    }

}
