/*
 * Supplies BaseFragment with a tag name and the order layout, shows a snack bar reading "Order" in
 * onCreateUI, and offers a factory that attaches an empty argument bundle.
 */
package com.obvivia.videoonstart.ui.dashboard.order

import android.os.Bundle
import android.view.View
import com.gandos.core.BaseFragment
import com.obvivia.videoonstart.R

class OrderFragment: BaseFragment() {
    override fun onCreateUI(view: View, savedInstanceState: Bundle?) {
        showSnackBarMessage("Order")
    }

    override fun getTagName(): String = "OrderFragment"

    override fun layoutId(): Int = R.layout.fragment_order

    companion object {
        @JvmStatic
        fun newInstance() = OrderFragment().apply {
            // Because an empty Bundle is attached, arguments is non-null for any instance made
            // through newInstance.
            arguments = Bundle()
        }
    }
}
