/*
 * Sets up the main screen: it records Unity Ads consent metadata, starts Google Mobile Ads with a
 * maximum content rating, and asks the User Messaging Platform for the current consent status.
 * When that request succeeds and a form is available, loadForm loads the form. It shows the form
 * again after each dismissal while consent is still required. The navigation controller is taken
 * from the host fragment and used for up navigation.
 */
package com.obvivia.videoonstart.ui

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.gandos.core.BaseActivity
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.obvivia.videoonstart.R
import com.unity3d.ads.metadata.MetaData

class MainActivity : BaseActivity() {
    /**
     * Assigned in onCreateUI before the consent request, and read again inside its callbacks and
     * in loadForm.
     */
    var consentInformation: ConsentInformation? = null
    private lateinit var navController: NavController
    /**
     * Holds the most recently loaded consent form.
     */
    var consentForm: ConsentForm? = null
    override fun onCreateUI(savedInstanceState: Bundle?) {
        // consent GDPR untuk Unity Ads
        val metaData = MetaData(this)
        metaData.set("gdpr.consent", true)
        metaData.commit()
        MobileAds.initialize(this) { }
        // The configuration is rebuilt from the current one, so only the maximum content rating
        // changes.
        MobileAds.setRequestConfiguration(
            MobileAds.getRequestConfiguration().toBuilder()
                .setMaxAdContentRating("MA")
                .build()
        );
        val params = ConsentRequestParameters
            .Builder()
            .build()
        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        consentInformation?.requestConsentInfoUpdate(
            this,
            params,
            {
                if (consentInformation!!.isConsentFormAvailable) {
                    loadForm()
                }
            },
            {

            })
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.main_host_fragment) as NavHostFragment?
        navHostFragment?.let {
            // Set only when the host fragment is found; onSupportNavigateUp needs it to be set.
            navController = it.navController
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp()
    }

    override fun getTagName(): String? = "MainActivity"

    override fun layoutId(): Int = R.layout.activity_main
    /**
     * Loads the consent form and shows it if the status is REQUIRED; load errors are ignored.
     */
    fun loadForm() {
        UserMessagingPlatform.loadConsentForm(
            this,
            { consent ->
                this.consentForm = consent
                if (consentInformation!!.consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
                    // Dismissing the form calls loadForm again, so it keeps reappearing until the
                    // status is no longer REQUIRED.
                    consent.show(
                        this
                    ) { loadForm() }
                }
            },
            { e ->
            }
        )
    }
}
