/*
 * Covers the app's start-up: the Timber tree that Koin serves, MainActivity's consent, ad settings
 * and navigation, and DashboardBottomNavActivity's tabs, loading dialog, interstitial pacing and
 * error display. Tests that change the consent SDK's state through setStandInState set it back in
 * finally.
 */
package com.obvivia.videoonstart

import androidx.navigation.findNavController
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.InterstitialAd
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.ump.ConsentInformation.ConsentStatus
import com.google.android.ump.UserMessagingPlatform
import com.obvivia.videoonstart.ui.MainActivity
import com.obvivia.videoonstart.ui.dashboard_botton_nav.DashboardBottomNavActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import timber.log.Timber

/**
 * The app's start and both launchers; `mvn -q test -Dtest=LaunchTest` prints their first screens.
 */
class LaunchTest : AppTest() {

    @Test
    fun applicationPlantsTheTreeThatKoinServes() {
        // The tree planted at application start is the same object that Koin hands out.
        assertTrue(Timber.forest().contains(koin<Timber.Tree>()))
    }

    @Test
    fun mainActivitySetsConsentAndAdsThenNavigates() {
        val activity = launch(MainActivity::class.java).get()
        // Consent is stored as the string "true" in the unityads-metadata preferences.
        assertEquals(
            "true",
            activity.getSharedPreferences("unityads-metadata", 0).getString("gdpr.consent", null)
        )
        // The activity sets the ad content rating to "MA".
        assertEquals("MA", MobileAds.getRequestConfiguration().maxAdContentRating)
        val nav = activity.findNavController(R.id.main_host_fragment)
        assertEquals(R.id.navigation_home, nav.currentDestination!!.id)
        println("MainActivity shows: ${nav.currentDestination!!.label} ${texts(activity.window.decorView)}")

        nav.navigate(R.id.navigation_order)
        waitUntil { "Order" in texts(activity.window.decorView) }
        nav.navigate(R.id.navigation_profile)
        waitUntil { "Profile" in texts(activity.window.decorView) }
        // Up from profile returns to order, the destination before it.
        assertTrue(activity.onSupportNavigateUp())
        assertEquals(R.id.navigation_order, nav.currentDestination!!.id)
    }

    @Test
    fun consentFormIsShownWhileConsentIsRequired() {
        // Consent required and a form available; the finally block restores not-required with no
        // form for later tests.
        UserMessagingPlatform.setStandInState(ConsentStatus.REQUIRED, true)
        try {
            val activity = launch(MainActivity::class.java).get()
            // Once the form has run, the status reads OBTAINED.
            assertEquals(ConsentStatus.OBTAINED, activity.consentInformation!!.consentStatus)
        } finally {
            UserMessagingPlatform.setStandInState(ConsentStatus.NOT_REQUIRED, false)
        }
    }

    @Test
    fun dashboardActivityShowsTabsAndInterstitialEveryIntervalCalls() {
        val activity = launchDashboard()
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        assertEquals(4, tabs.menu.size())
        assertEquals("Dashboard", activity.supportActionBar!!.title.toString())
        // The loading dialog was shown during start-up and is hidden once loading ends.
        val loading = ShadowDialog.getShownDialogs().first()
        assertTrue("Loading..." in texts(loading.window!!.decorView))
        assertFalse(loading.isShowing)
        println("DashboardBottomNavActivity shows: ${texts(activity.window.decorView)}")

        // interval_inter is "3": the third call shows the ad, which then reloads and counts anew.
        val interstitial = DashboardBottomNavActivity::class.java.getDeclaredField("mInterstitialAd")
            .apply { isAccessible = true }.get(activity) as InterstitialAd
        val shows = (1..6).map { activity.loadInterstitial(); interstitial.showCount }
        // Calls 1 and 2 only count, call 3 shows the first ad, calls 4 and 5 count again, and call
        // 6 shows the second.
        assertEquals(listOf(0, 0, 1, 1, 1, 2), shows)
    }

    @Test
    fun dashboardActivityShowsAnErrorWhenTheBackendHasNoSuchApp() {
        // With id 99 the backend finds no such app, so the activity shows the network error
        // message.
        app.getAsJsonObject("app").addProperty("id_app", 99)
        val activity = launch(DashboardBottomNavActivity::class.java).get()
        waitUntil { "Jaringan Error ...!!!" in texts(activity.window.decorView) }
    }
}
