/*
 * Supplies BaseFragment with a tag name and the home layout resource, and leaves its onCreateUI
 * hook empty, so it adds no behaviour of its own.
 */
package com.obvivia.videoonstart.ui.dashboard.home

import android.os.Bundle
import android.view.View
import com.gandos.core.BaseFragment
import com.obvivia.videoonstart.R

class HomeFragment : BaseFragment() {
    override fun getTagName(): String = "HomeFragment"

    override fun layoutId(): Int = R.layout.fragment_home

    override fun onCreateUI(view: View, savedInstanceState: Bundle?) {

    }
}
