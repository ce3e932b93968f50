/*
 * Checks the first-launch path, from the intro to the login and then to the main screen with its
 * Dashboard tab and a seeded task, and that the rx test screen inflates its list.
 */
package com.jalrotor.timebudget3

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalrotor.timebudget.screen.A_Main
import com.jalrotor.timebudget3.ui.A_Login
import com.jalrotor.timebudget3.ui.intro.A_TheTopUserBenefits
import com.jalrotor.timebudget3.ztest.A_rx
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class StartTest : AppTest() {
    @Test
    fun freshInstallShowsIntroThenSignedInUserGetsDashboard() {
        val d = AppDriver().launch()
        assertTrue(d.top is A_TheTopUserBenefits)
        d.click("Get started")
        assertTrue(d.top is A_Login)
        d.click("btnLogin").click("Sign in")
        assertTrue(d.top is A_Main)
        val nav = d.top.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        // After sign-in the bottom navigation starts on the Dashboard tab.
        assertEquals(R.id.dashboard_dest, nav.selectedItemId)
        assertTrue(d.texts().contains("10,000 Hours on Skill"))
    }

    @Test
    fun rxTestScreenShowsItsLayout() {
        // Builds A_rx on its own, without AppDriver or signing in.
        val a = Robolectric.buildActivity(A_rx::class.java).setup().get()
        assertTrue(a.findViewById<View>(R.id.recyclerViewSku)?.isShown == true)
    }
}
