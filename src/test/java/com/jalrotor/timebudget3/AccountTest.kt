/*
 * Drives the app end to end through AppDriver to check the account flow and the More tab: the
 * intro carousel, launch routing, sign-in and sign-out, tab switching, settings switches, alarm
 * sound, help screens, version check and the pro licence. Each test starts from AppTest's fresh
 * install, usually through signedIn(). It then clicks by shown text or id name. Its assertions
 * cover the activity stack, toasts, shown texts, shared preferences, Firestore collections and the
 * Room log table. The private helpers only read that state back; none of them changes it.
 */
package com.jalrotor.timebudget3

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.RingtoneManager
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.jalrotor.timebudget.dialog.DF_UpdateVersion
import com.jalrotor.timebudget.helper.TBPrefs
import com.jalrotor.timebudget.model.LogModel
import com.jalrotor.timebudget.screen.A_Main
import com.jalrotor.timebudget3.base.BaseApp
import com.jalrotor.timebudget3.base.CST
import com.jalrotor.timebudget3.modules.MyBilling
import com.jalrotor.timebudget3.modules.alarm.RingtoneUtil
import com.jalrotor.timebudget3.ui.A_Login
import com.jalrotor.timebudget3.util.ANav
import com.moeslema.room.TbDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** Intro, sign-in and sign-out, tabs, the More tab (settings, alarm sound, help, version check, pro). */
class AccountTest : AppTest() {
    /**
     * A getter rather than a stored value, so each read wraps the application Robolectric provides
     * for the running test.
     */
    private val prefs get() = TBPrefs(RuntimeEnvironment.getApplication()).prefs
    /**
     * Reads the task's result straight away without waiting, so the query must already be complete
     * when get() returns.
     */
    private fun docs(c: String) = FirebaseFirestore.getInstance().collection(c).get().result.documents
    /**
     * Activity class names bottom first, so one assertion checks the whole stack, including that
     * nothing is left under the top screen.
     */
    private fun AppDriver.screens() = activities.map { it.javaClass.simpleName }
    private fun AppDriver.more(): AppDriver = click("More")
    /**
     * Looks the view up in the top activity only; an id missing from that layout fails with a null
     * dereference rather than an empty string.
     */
    private fun AppDriver.text(id: Int) = top.findViewById<TextView>(id).text.toString()
    /**
     * Runs the DAO read on the IO dispatcher and blocks until it returns, keeping the query off
     * the test's main thread.
     */
    private fun logs(d: AppDriver) = runBlocking(Dispatchers.IO) { TbDatabase.getAppDatabase(d.app).logDao().getAll() }

    @Test
    fun introCarouselLeadsOnAndLeavesNoScreenUnder() {
        val d = AppDriver().launch()
        assertEquals(listOf("A_TheTopUserBenefits"), d.screens()) // the launcher's A_Main does not stay under it
        val intro = d.top
        // Three dots in the indicator, one per intro page.
        assertEquals(3, intro.findViewById<ViewGroup>(R.id.dotIndicator).childCount)
        assertTrue(d.texts().contains("Budget your time"))
        val pager = intro.findViewById<ViewPager>(R.id.viewPager)
        // Moves one page on without animation, then settles so the new page's views are laid out
        // before texts() reads them.
        pager.setCurrentItem(pager.currentItem + 1, false); d.settle()
        assertTrue(d.texts().contains("Invest in sessions"))
        // Back on the intro only shows a toast; the next assertion checks that the intro is still
        // the only screen.
        d.back()
        assertEquals("Dialog Exit", d.toasts.last())
        assertEquals(listOf("A_TheTopUserBenefits"), d.screens())
        d.click("Get started")
        // This flag is what later launches check to skip the intro.
        assertTrue(prefs.getBoolean(CST.IS_ALREADY_SEE_TOPUSERBENEFIT, false))
        assertEquals(listOf("A_Login"), d.screens()) // no signed-out dashboard under the login screen
    }

    @Test
    fun launchRoutesBySeenIntroAndSignedInUser() {
        // signedIn() leaves both the seen-intro flag and a signed-in user, so the second driver's
        // launch should go straight to the dashboard with a starter task listed.
        signedIn()
        val again = AppDriver().launch()
        assertEquals(listOf("A_Main"), again.screens())
        assertTrue(again.texts().contains("10,000 Hours on Skill"))
        // With the intro already seen but no user, the launch lands on login alone.
        FirebaseAuth.getInstance().signOut()
        val out = AppDriver().launch()
        assertEquals(listOf("A_Login"), out.screens())
        // Back on the login screen finishes it, and AppDriver drops finished activities, so the
        // stack ends empty.
        out.back()
        assertEquals(listOf<String>(), out.screens())
    }

    @Test
    fun tabsSwitchAndBackLeavesTheApp() {
        val d = signedIn()
        val main = d.top as A_Main
        // Each pair is the text clicked and the navigation destination label expected; the loop
        // ends back on Dashboard.
        for ((tab, label) in listOf("Budget" to "Budget", "Plan" to "Plan", "History" to "History", "More" to "More", "Dashboard" to "Dashboard")) {
            d.click(tab)
            assertEquals(label, main.navController.currentDestination!!.label.toString())
        }
        // Back from a tab closes the app rather than returning to the previous tab.
        d.click("Budget").back()
        assertEquals(listOf<String>(), d.screens())
    }

    @Test
    fun signInCancelHelpThenNewUserGetsUserAndStarterTasks() {
        val d = AppDriver().launch().click("Get started")
        // Backing out of the sign-in flow counts as a failed login and keeps the login screen.
        d.click("btnLogin").back()
        assertEquals("login failed", d.toasts.last())
        assertEquals(listOf("A_Login"), d.screens())
        d.click("btnInfo")
        assertTrue(d.texts().containsAll(listOf("Information", "a) Login not responding and screen is dim?", "b) Any question about login?")))
        d.back().click("btnLogin").click("Sign in")
        // A first sign-in writes one user document and three starter tasks.
        assertEquals(listOf("local-user"), docs("user").map { it["userid"] })
        assertEquals(3, docs("task").size)
        assertEquals("login success!", d.toasts.last())
        assertEquals(listOf("A_Main"), d.screens())
    }

    @Test
    fun returningUserGetsNoNewUserOrTasksAndFailedCreateRestartsLogin() {
        // Seeds a user document with the same userid before signing in, so the app treats this as
        // a returning user: no second user document and no starter tasks.
        FirebaseFirestore.getInstance().collection("user").add(hashMapOf("join_date" to 1L, "userid" to "local-user"))
        val d = AppDriver().launch().click("Get started").click("btnLogin").click("Sign in")
        assertEquals(listOf("A_Main"), d.screens())
        assertEquals(1, docs("user").size)
        assertEquals(0, docs("task").size)
        // the restart the login screen does when the user document cannot be written
        FirebaseAuth.getInstance().signOut()
        val l = AppDriver().launch()
        val login = l.top as A_Login
        // Calls the restart helper directly with the login screen as both arguments; the result
        // must be a new A_Login instance standing alone.
        ANav.restartActivity(login, login); l.settle()
        assertEquals(listOf("A_Login"), l.screens())
        assertTrue(l.top !== login)
    }

    @Test
    fun signOutClearsLocalDataKeepsIntroAndLicenceAndShowsLogin() {
        val d = signedIn()
        // One log row is inserted so that clearing the table on logout can be observed.
        TbDatabase.getAppDatabase(d.app).logDao().let { dao -> runBlocking(Dispatchers.IO) { dao.insert(LogModel().apply { name = "x" }) } }
        // Keep-screen-on is set here so the later whole-map comparison shows it is removed while
        // the licence stays.
        TBPrefs(d.app).setData(CST.IS_PURCHASED_LIFETIME_LICENSE, true).setData(CST.IS_KEEP_SCREEN_ON, true)
        d.more().click("Logout")
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertEquals(0, logs(d).size)
        // Comparing the full map means any other key left behind fails the test.
        assertEquals(mapOf(CST.IS_ALREADY_SEE_TOPUSERBENEFIT to true, CST.IS_PURCHASED_LIFETIME_LICENSE to true), prefs.all)
        assertEquals("Logout success!", d.toasts.last())
        assertEquals(listOf("A_Login"), d.screens())
    }

    @Test
    fun keepScreenOnAndStartSoundSwitchesAreStoredAndApplied() {
        val d = signedIn().more()
        val keep = d.top.findViewById<CompoundButton>(R.id.switchKeepScreenOn)
        val sound = d.top.findViewById<CompoundButton>(R.id.switchStartSound)
        // Defaults on a fresh install: keep-screen-on off, start sound on.
        assertFalse(keep.isChecked); assertTrue(sound.isChecked)
        d.click("switchKeepScreenOn").click("switchStartSound")
        assertTrue(prefs.getBoolean(CST.IS_KEEP_SCREEN_ON, false))
        assertFalse(prefs.getBoolean(CST.IS_START_SOUND_ON, true))
        // The window flag is applied at once, not only on the next launch.
        assertTrue(d.top.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
        // A second driver in the same test acts as a new app start; the stored values must restore
        // both the flag and the switch states.
        val again = AppDriver().launch().more()
        assertTrue(again.top.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
        assertTrue(again.top.findViewById<CompoundButton>(R.id.switchKeepScreenOn).isChecked)
        assertFalse(again.top.findViewById<CompoundButton>(R.id.switchStartSound).isChecked)
        again.click("switchKeepScreenOn")
        assertFalse(prefs.getBoolean(CST.IS_KEEP_SCREEN_ON, true))
        assertTrue(again.top.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON == 0)
    }

    @Test
    fun alarmSoundPreviewsEachChoiceAndStoresTheSavedOne() {
        val previewed = mutableListOf<DataSource>()
        // Records every data source the shadow player prepares and reports it as 1000 ms long, so
        // any URI can be prepared and the last one checked.
        ShadowMediaPlayer.setMediaInfoProvider { previewed += it; ShadowMediaPlayer.MediaInfo(1000, 0) }
        (RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE) as AudioManager).setStreamVolume(AudioManager.STREAM_RING, 5, 0)
        val d = signedIn().more().click("Alarm sound")
        // With no stored choice the default button is checked.
        assertEquals(R.id.rbDef, (d.find("radioGroup") as RadioGroup).checkedRadioButtonId)
        val sounds = listOf("Amazing" to RingtoneUtil.ALARM_AMAZ, "Daybreak" to RingtoneUtil.ALARM_DAYB,
            "Riser" to RingtoneUtil.ALARM_RISER, "Slow morning" to RingtoneUtil.ALARM_SLOWM, "Default" to RingtoneUtil.ALARM_DEFAULT)
        for ((choice, uri) in sounds) {
            d.click(choice)
            assertTrue(BaseApp.ringtoneUtil!!.ringtone!!.isPlaying)
            // The Default choice previews the system default notification URI; every other choice
            // previews its own URI.
            val played = if (uri == RingtoneUtil.ALARM_DEFAULT) RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION).toString() else uri
            assertEquals(DataSource.toDataSource(played), previewed.last())
            // The other URIs end in a resource id whose entry name starts with "alarm_".
            if (uri != RingtoneUtil.ALARM_DEFAULT) assertTrue(d.app.resources.getResourceEntryName(uri.substringAfterLast('/').toInt()).startsWith("alarm_"))
        }
        // Closing without saving stops the preview and stores no URI.
        d.click("Riser").click("btnClose2")
        assertFalse(BaseApp.ringtoneUtil!!.ringtone!!.isPlaying)
        assertFalse(prefs.contains(CST.ALARM_SONG_URI_S))
        // Only Save stores the choice, and reopening the dialog checks the saved button.
        d.click("Alarm sound").click("Slow morning").click("Save")
        assertEquals("Alarm song changed!", d.toasts.last())
        assertEquals(RingtoneUtil.ALARM_SLOWM, prefs.getString(CST.ALARM_SONG_URI_S, null))
        d.click("Alarm sound")
        assertEquals(R.id.rbSlowmor, (d.find("radioGroup") as RadioGroup).checkedRadioButtonId)
    }

    @Test
    fun moreShowsEmailFaqAboutAndOpensRateAndMail() {
        val d = signedIn().more()
        // The signed-in user's e-mail is shown on the tab.
        assertEquals("local-user@localhost", d.text(R.id.tvEmail))
        d.click("FAQ")
        assertTrue(d.texts().containsAll(listOf("a) How to restore purchased pro version?", "b) Notification not show?", "c) If error after update?")))
        d.rotate()                                                      // the FAQ made again closes
        assertTrue("b) Notification not show?" !in d.texts())
        d.more().click("About us")
        assertTrue(d.texts().contains("Thank you for using this app."))
        // Rate and feedback both leave the app: the first external intent views the store listing,
        // the second is a mailto send.
        d.back().click("Rate this app").click("Send feedback to the developer")
        assertEquals(Intent.ACTION_VIEW, d.external[0].action)
        assertEquals("https://play.google.com/store/apps/details?id=com.jalrotor.timebudget3", d.external[0].dataString)
        assertEquals(Intent.ACTION_SENDTO, d.external[1].action)
        assertEquals("mailto", d.external[1].data!!.scheme)
        // no one signed in: the tab opens with no e-mail
        FirebaseAuth.getInstance().signOut()
        // Switching tabs rebuilds the More tab, which now reads no current user.
        d.click("Dashboard").more()
        assertEquals("", d.text(R.id.tvEmail))
    }

    @Test
    fun versionCheckReportsTheStoreAnswerAndUpdateOpensTheStore() {
        val d = signedIn().more()
        assertEquals("Software Version", d.text(R.id.tvCheckAppVersion))
        // The check reports up to date together with the version name, so no new-version notice is
        // shown.
        assertEquals("Version up to date 1.5.5", d.text(R.id.tvCheckAppVersionDesc))
        assertFalse(d.texts().contains("New version available"))
        // Shows the update dialog directly, since the check itself reported no update; its Update
        // button opens the store listing.
        DF_UpdateVersion().show((d.top as FragmentActivity).supportFragmentManager, ""); d.settle()
        d.click("Update")
        assertEquals("https://play.google.com/store/apps/details?id=com.jalrotor.timebudget3", d.external.last().dataString)
    }

    @Test
    fun buyProShowsBillingPriceAndUnpaidPurchaseKeepsFreeBadge() {
        val d = signedIn()
        // A price stored as though the billing client had reported one.
        TBPrefs(d.app).setData(CST.PRICE_LIFETIME_LICENSE, "US$ 4.99")
        d.more().click("Pro version")
        assertTrue(d.texts().containsAll(listOf("• Unlimited budget list\n• Unlimited year plan", "US$ 4.99")))
        // Tapping the price starts a purchase that is never paid, so the flag stays false and the
        // badge and buy button stay as for a free user.
        d.click("US$ 4.99")
        assertFalse(prefs.getBoolean(CST.IS_PURCHASED_LIFETIME_LICENSE, false))
        assertFalse(MyBilling.isProUser(d.app))
        assertEquals("Pro version", d.text(R.id.tvProVersionTitle))
        assertTrue(d.top.findViewById<ViewGroup>(R.id.btnBuy).isEnabled)
        // pro needs both the purchased flag and a price from the billing client
        TBPrefs(d.app).prefs.edit().remove(CST.PRICE_LIFETIME_LICENSE).commit()
        TBPrefs(d.app).setData(CST.IS_PURCHASED_LIFETIME_LICENSE, true)
        assertFalse(MyBilling.isProUser(d.app))
        TBPrefs(d.app).setData(CST.PRICE_LIFETIME_LICENSE, "US$ 4.99")
        // Leaving and reopening the tab rebuilds it with both conditions met: pro title and a
        // disabled buy button.
        d.click("Dashboard").more()
        assertEquals("You are a pro version user", d.text(R.id.tvProVersionTitle))
        assertFalse(d.top.findViewById<ViewGroup>(R.id.btnBuy).isEnabled)
    }
}
