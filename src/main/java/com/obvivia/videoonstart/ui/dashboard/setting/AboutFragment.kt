/*
 * Shows the app version on the about screen, where onCreateUI writes a localized label plus
 * BuildConfig.VERSION_NAME into the tv_version text view. One factory attaches a caller's bundle
 * as arguments, and the other leaves arguments unset.
 */
package com.obvivia.videoonstart.ui.dashboard.setting

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.gandos.core.BaseFragment
import com.obvivia.videoonstart.BuildConfig
import com.obvivia.videoonstart.R

class AboutFragment : BaseFragment() {
    override fun onCreateUI(view: View, savedInstanceState: Bundle?) {
        val txtVersion : TextView = view.findViewById(R.id.tv_version)
        // The label is followed by a space and the version name, e.g. "<label> 1.0".
        txtVersion.text = getString(R.string.about_version_app) + " " + BuildConfig.VERSION_NAME
    }

    override fun getTagName(): String = "AboutFragment"

    override fun layoutId(): Int = R.layout.fragment_about

    companion object {
        /**
         * TAG and getTagName hold the same text as separate literals, so changing one does not
         * change the other.
         */
        const val TAG = "AboutFragment"
        fun newInstance(bundle: Bundle) = AboutFragment().apply {
            arguments = bundle
        }

        /**
         * Unlike the bundle overload, this leaves arguments unset.
         */
        fun newInstance() = AboutFragment().apply {
        }
    }
}
