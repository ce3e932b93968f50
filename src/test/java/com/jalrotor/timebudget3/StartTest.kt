package com.jalrotor.timebudget3

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalrotor.timebudget.screen.A_Main
import com.jalrotor.timebudget3.ui.A_Login
import com.jalrotor.timebudget3.ui.intro.A_TheTopUserBenefits
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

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
        assertEquals(R.id.dashboard_dest, nav.selectedItemId)
        assertTrue(d.texts().contains("10,000 Hours on Skill"))
    }
}
