/*
 * Supplies BaseFragment with a tag name and the profile layout, shows a snack bar reading
 * "Profile" in onCreateUI, and offers a factory that attaches an empty argument bundle.
 */
package com.obvivia.videoonstart.ui.dashboard.profile

import android.os.Bundle
import android.view.View
import com.gandos.core.BaseFragment
import com.obvivia.videoonstart.R

class ProfileFragment : BaseFragment(){
    override fun onCreateUI(view: View, savedInstanceState: Bundle?) {
        showSnackBarMessage("Profile")
    }

    override fun getTagName(): String = "ProfileFragment"

    override fun layoutId(): Int = R.layout.fragment_profile

    companion object {
        @JvmStatic
        fun newInstance() = ProfileFragment().apply {
            // Because an empty Bundle is attached, arguments is non-null for any instance made
            // through newInstance.
            arguments = Bundle()
        }
    }
}
