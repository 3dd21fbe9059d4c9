package com.obvivia.videoonstart

import androidx.recyclerview.widget.RecyclerView
import com.obvivia.videoonstart.ui.dashboard_botton_nav.DashboardBottomNavActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

class SmokeTest : AppTest() {
    @Test
    fun dashboard() {
        val activity = Robolectric.buildActivity(DashboardBottomNavActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recentContentRecyclerView)
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(8, list.adapter!!.itemCount)
    }
}
