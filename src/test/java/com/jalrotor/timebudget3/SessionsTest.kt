/*
 * Runs sessions end to end through AppDriver on top of AppTest's fresh install, then checks the
 * result in three places: the task and notes documents in the store, the Room log table, and what
 * the screen, notifications, scheduled alarms and ringtone show. The private helpers below only
 * read that state. start() signs in and closes the guide, seed() adds a task for the signed-in
 * user, and alarmSession() starts a one-minute alarm session. Most tests click through the
 * Dashboard; one writes a running session's keys straight into TBPrefs and launches again, and the
 * app picks the session up from them.
 */
package com.jalrotor.timebudget3

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.media.AudioManager
import android.view.View
import android.widget.TextView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.Gson
import com.jalrotor.timebudget.helper.TBPrefs
import com.jalrotor.timebudget.model.LogModel
import com.jalrotor.timebudget.model.TaskModel
import com.jalrotor.timebudget3.base.BaseApp
import com.jalrotor.timebudget3.base.CST
import com.moeslema.room.TbDatabase
import com.skydoves.progressview.ProgressView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.text.SimpleDateFormat
import java.util.Date

/** Sessions from the Dashboard: timed, open, repetition, money and rest sessions, notes, the alarm parts. */
class SessionsTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()
    private val db get() = FirebaseFirestore.getInstance()
    /**
     * A new TBPrefs is built on each read, so this always sees what the app last wrote.
     */
    private val prefs get() = TBPrefs(app).prefs
    private val nm get() = shadowOf(app.getSystemService(NotificationManager::class.java))
    /**
     * Returns the first task document with that name and throws if there is none, so a misspelled
     * name fails the test at once.
     */
    private fun task(name: String): DocumentSnapshot = db.collection("task").get().result.documents.first { it["name"] == name }
    /**
     * Goes through Number because the field may come back as an Int or a Long, for example the
     * seeded quota.
     */
    private fun num(name: String, field: String) = (task(name)[field] as Number).toLong()
    /**
     * Blocks the test thread until the IO dispatcher has read every Room log row.
     */
    private fun logs(): List<LogModel> = runBlocking(Dispatchers.IO) { TbDatabase.getAppDatabase(app).logDao().getAll() }
    /**
     * Counts the store's live snapshot listeners by reading its private registrations list, so a
     * test can compare the count before and after the Dashboard restarts.
     */
    private fun listeners() = (FirebaseFirestore::class.java.getDeclaredField("registrations").apply { isAccessible = true }.get(db) as List<*>).size
    private fun alarms() = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
    /**
     * False when no RingtoneUtil was created as well as when it is silent.
     */
    private fun ringing() = BaseApp.ringtoneUtil?.ringtone?.isPlaying == true
    /**
     * Matches only the first line of each text, so the finish message is found even in a view
     * whose text goes on with more lines.
     */
    private fun finishShown(d: AppDriver) = "Your work session is finished." in d.texts().map { it.lines().first() }

    /** Signed in on the Dashboard, notifications allowed, the guide bubbles closed. */
    private fun start(): AppDriver {
        // The session notifications are asserted on, so the permission is granted before any
        // screen posts one.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Every media file then reports a duration of 1000 ms and prepares with no delay, so the
        // alarm sound can start under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        // Gives the ring stream a nonzero volume before the tests check whether the alarm is
        // ringing.
        app.getSystemService(AudioManager::class.java).setStreamVolume(AudioManager.STREAM_RING, 5, 0)
        // Each click closes one of the two guide bubbles on the Dashboard.
        return signedIn().click("Click anywhere").click("Click anywhere")
    }

    /**
     * Needs a signed-in user (currentUser!!). Pairs in extra are added last with Map.plus, so they
     * replace a default of the same key: startmilis, for example, can be moved into the past.
     */
    private fun seed(d: AppDriver, name: String, budget: String, type: String, quota: Int, vararg extra: Pair<String, Any>) {
        db.collection("task").add(hashMapOf<String, Any>("userid" to FirebaseAuth.getInstance().currentUser!!.uid, "name" to name,
            "icon_name" to "ic_circle", "icon_type" to 2, "budget_type" to budget, "quota" to quota, "quota_type" to type,
            "imageUriString" to "", "imagePath" to "", "isImageEnable" to false, "imageRatio" to "", "hotlist_order" to 3, "id" to 3,
            "note" to "", "color" to "#E0E0E0", "money_symbol" to "$", "startmilis" to System.currentTimeMillis()) + extra)
        // Lets the Dashboard's store listener deliver the new document and bind its card before
        // the caller looks for it.
        d.settle()
    }

    /**
     * Opens the task's dialog, sets 1 in etTime and starts the alarm; 1 here gives a 60_000 ms
     * session, as the test below asserts.
     */
    private fun alarmSession(d: AppDriver, name: String = "10,000 Hours on Skill") = d.click(name).type("etTime", "1").click("Set alarm")

    @Test
    fun timedSessionEndsByAlarmSavedWithNotificationSoundAndFinishDialog() {
        val d = alarmSession(start())
        assertTrue("Investing Time" in d.texts())
        assertEquals(listOf("10,000 Hours on Skill: Session running until the alarm"), d.notifications())
        // Exactly one alarm is scheduled for the session's end.
        assertEquals(1, alarms().size)
        // Leaves the timer screen for the Budget tab, then lets 61 s pass, past the one-minute
        // alarm.
        d.click("Budget").elapse(61_000)
        val log = logs().single()
        // The saved time is the set 60_000 ms, not the 61 s that passed.
        assertEquals(60_000L, log.working_time)
        assertEquals(task("10,000 Hours on Skill").id, log.taskid_fs)
        assertEquals(SimpleDateFormat("yyyy-MM-dd").format(Date()), log.simple_datetime)
        assertTrue(log.datetime.matches(Regex("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")))
        // Both the lifetime total and the current period's total grow by the session.
        assertEquals(60_000L, num("10,000 Hours on Skill", "duration_total"))
        assertEquals(60_000L, num("10,000 Hours on Skill", "duration_temp"))
        assertEquals(listOf("10,000 Hours on Skill: Invest 1 min"), d.notifications())
        assertTrue(ringing())
        // Sending the notification's delete intent, as when the user dismisses it, must stop the
        // ringtone.
        nm.allNotifications.single().deleteIntent.send(); d.settle()
        assertFalse(ringing())
        d.click("Dashboard")
        // The finish dialog shows the time the app stored under FINISH_NOTIF_TIME.
        assertTrue(finishShown(d) && prefs.getString(CST.FINISH_NOTIF_TIME, "")!! in d.texts())
        assertTrue(d.texts().any { it.endsWith("\nInvest 1 min") })
    }

    @Test
    fun openSessionOnNoLimitTaskStopsAndSavesThenBackLeaves() {
        val d = start()
        seed(d, "Journal", "Daily", "No Limit", 0)
        // A No Limit task shows ∞ in place of a quota.
        assertTrue("∞" in d.texts())
        d.click("Journal").click("btnJustStart")
        assertEquals(listOf("Journal: Session running"), d.notifications())
        d.elapse(2_000); d.click("btnClose")
        val log = logs().single()
        // An open session saves exactly the span between the start and stop times kept in prefs.
        assertEquals(prefs.getLong(CST.ALARM_STOPMILIS, 0) - prefs.getLong(CST.STARTTIME_L, 0), log.working_time)
        assertTrue(log.working_time > 0)
        assertEquals(log.working_time, num("Journal", "duration_total"))
        assertTrue(finishShown(d) && !ringing())
        // Closing the finish dialog returns to the main activity, and back from there finishes it.
        val main = d.click("Close").top
        d.back()
        assertTrue(main.isFinishing)
    }

    @Test
    fun cancelAlarmSessionFromScreenOrNotificationSavesNothingStopFromNotificationSavesOpenSession() {
        val d = alarmSession(start())
        // Closing an alarm session on screen discards it: no log, no alarm, no notification, no
        // finish dialog.
        d.click("btnClose")
        assertTrue(logs().isEmpty() && alarms().isEmpty() && d.notifications().isEmpty() && !finishShown(d))
        alarmSession(d)
        // The alarm session's notification has a Stop action, and it discards the session too.
        nm.allNotifications.single().actions.single { it.title == "Stop" }.actionIntent.send(); d.settle()
        assertTrue(logs().isEmpty() && alarms().isEmpty() && "Investing Time" !in d.texts())
        assertEquals(0L, num("10,000 Hours on Skill", "duration_total"))
        d.click("10,000 Hours on Skill").click("btnJustStart")
        // An open session's notification has only one action, and that one saves the session and
        // shows the finish dialog.
        nm.allNotifications.single().actions.single().actionIntent.send(); d.settle()
        assertEquals(1, logs().size)
        assertTrue(finishShown(d))
    }

    @Test
    fun countdownReachingZeroOnScreenSavesTheSession() {
        val d = alarmSession(start()).click("Budget")
        // Moves the stored start two minutes back while the timer screen is hidden, so the
        // countdown is already past zero when the Dashboard shows it again.
        TBPrefs(app).setData(CST.STARTTIME_L, prefs.getLong(CST.STARTTIME_L, 0) - 120_000)
        d.click("Dashboard")
        // At least 120_000 ms is saved, because the time is counted from the moved start.
        assertTrue(logs().single().working_time >= 120_000)
        assertTrue(finishShown(d) && alarms().isEmpty())
    }

    @Test
    fun repetitionSessionSavesTheRepsAndChecksTheInput() {
        // Rotating while the repetition dialog is open recreates it, and it then closes itself.
        val d = start().click("10,000 Times on Something").rotate()
        assertTrue("Dashboard" in d.texts() && d.find("etTime") == null)   // the dialog made again closes
        d.click("10,000 Times on Something").click("Save")
        // An empty field and a 0 give two different toasts, and neither saves a log.
        assertEquals("Please fill form and minimum is 1", d.toasts.last())
        d.type("etTime", "0").click("Save")
        assertEquals("Minimum rep is 1", d.toasts.last())
        assertTrue(logs().isEmpty())
        d.type("etTime", "7").click("Save")
        val log = logs().single()
        // A repetition save of 7 gives try_session 7, try_at 7, try_total 7 and no working time.
        assertEquals(listOf(7, 7L, 7L, 0L), listOf(log.try_session.toLong(), log.try_at, log.try_total, log.working_time))
        assertEquals(7L, num("10,000 Times on Something", "try_total"))
        assertEquals(listOf("10,000 Times on Something: Invest 7x"), d.notifications())
        assertTrue(finishShown(d) && "7x" in d.texts())
    }

    @Test
    fun moneySessionAddsAndSubtracts() {
        val d = start()
        seed(d, "Savings", "Daily", "Money", 100)
        d.click("Savings").type("etMoney", "30").click("Add").click("Close")
        d.click("Savings").type("etMoney", "10").click("Subtract").click("Close")
        // Adding 30 and subtracting 10 leaves 20 both in total and in the period; 20 of the quota
        // of 100 shows as 20%.
        assertEquals(20L, num("Savings", "try_total"))
        assertEquals(20L, num("Savings", "try_temp"))
        assertEquals(listOf(LogModel.MONEY_ADD to 30, LogModel.MONEY_SUBSTRACT to 10), logs().sortedBy { it.id }.map { it.money_type to it.try_session })
        assertTrue("$ 20" in d.texts() && "20%" in d.texts())
    }

    @Test
    fun dashboardShowsPeriodProgressAndRollsOverAnOldPeriod() {
        val d = start()
        // 1_800_000 ms is 30 minutes of a 60-minute weekly quota, hence 50%, 30m and 1h on the
        // card.
        seed(d, "Weekly run", "Weekly", "Minute", 60, "duration_temp" to 1_800_000L)
        assertTrue(listOf("Weekly run", "This week", "50%", "30m", "1h").all { it in d.texts() })
        // Climbs from the task's name view up to the first parent that holds the progress bar.
        fun bar(): ProgressView { var c = d.find("Weekly run")!!; while (c.findViewById<View>(R.id.progressBar) == null) c = c.parent as View; return c.findViewById(R.id.progressBar) }
        assertEquals(50f, bar().progress)
        db.collection("task").document(task("Weekly run").id).update("duration_temp", 0L); d.settle()   // the card is bound again
        assertTrue("0%" in d.texts()); assertEquals(0f, bar().progress)
        // The listener count must stay the same after leaving and returning, so a restart replaces
        // its listener and adds none.
        val listening = listeners()
        d.leaveAndReturn()                                              // the Dashboard's next start replaces its store listener
        assertEquals(listening, listeners())
        // A daily task whose period began two days ago must roll over when it is loaded.
        val old = System.currentTimeMillis() - 2 * 86_400_000L
        seed(d, "Daily read", "Daily", "Minute", 60, "duration_temp" to 1_800_000L, "duration_total" to 5_400_000L, "startmilis" to old, "edit_finish_loop" to false)
        // The rollover clears the period total, keeps the lifetime total, moves startmilis forward
        // and sets edit_finish_loop.
        assertEquals(0L, num("Daily read", "duration_temp"))
        assertEquals(5_400_000L, num("Daily read", "duration_total"))
        assertTrue(num("Daily read", "startmilis") > old && task("Daily read")["edit_finish_loop"] == true)
    }

    @Test
    fun reachingTheQuotaCountsOneFinishedPeriodShownInDetails() {
        val d = start()
        seed(d, "Pushups", "Daily", "Time", 5)
        d.click("Pushups").type("etTime", "5").click("Save").click("Close")
        d.click("Pushups").type("etTime", "3").click("Save").click("Close")
        // 5 then 3 reps on a quota of 5 give 8 in the period but one finished period: the second
        // save, already past the quota, does not count again.
        assertEquals(listOf(8L, 1L), listOf(num("Pushups", "try_temp"), num("Pushups", "finish_loop")))
        assertEquals(false, task("Pushups")["edit_finish_loop"])
        var card = d.find("Pushups")!!
        // Climbs from the name view to the card that holds its info button.
        while (card.findViewById<View>(R.id.btnInfo) == null) card = card.parent as View
        card.findViewById<View>(R.id.btnInfo).performClick(); d.settle()
        assertTrue(listOf("Detail", ": Pushups", ": Repetition", "Total finish", ": 1 x").all { it in d.texts() })
    }

    @Test
    fun restAfterASessionCountsDownWithAQuoteThenShowsRestFinished() {
        // After the rep save, the finish dialog lets the user add a note and start a rest.
        val d = start().click("10,000 Times on Something").type("etTime", "2").click("Save")
        d.click("switchToggleNote").click("tvNotes").type("etInput", "felt focused").click("Save")
        d.type("etTime", "1").click("Start rest")
        // The note is written to the notes collection when the rest starts.
        assertEquals("felt focused", db.collection("notes").get().result.documents.single()["note"])
        // The rest screen shows a quote, found by its opening curly quote.
        assertTrue("Rest time" in d.texts() && d.texts().any { it.startsWith("“") })
        assertEquals(listOf("Rest Time: Session running until the alarm"), d.notifications())
        d.elapse(61_000)
        assertTrue("Your rest is finished." in d.texts())
        // The rest ends without adding a log; the only log is the rep session's.
        assertEquals(1, logs().size)
        d.click("OK")
        assertTrue("Your rest is finished." !in d.texts() && d.notifications().isEmpty())
    }

    @Test
    fun liveRepetitionCounterSavesTheCount() {
        start()
        val t = task("10,000 Times on Something")
        // Builds the running session's task by hand from the stored document's id and name, as a
        // lifetime task with a repetition quota of 10000.
        val tm = TaskModel().apply { name = t["name"].toString(); quota_type = TaskModel.TIME_QUOTA; quota = 10000; budget_type = TaskModel.LIFETIME_ROUTINE; firestore_id = t.id; color = "#E0E0E0" }
        // Writes a running alarm repetition session with a target of 5 into prefs; a new launch
        // must resume it from these keys alone.
        TBPrefs(app).setData(CST.TASK_MODEL_S, Gson().toJson(tm)).setData(CST.IS_RECORDING_BOOL, true).setData(CST.STARTTIME_L, System.currentTimeMillis())
            .setData(CST.IS_ALARM_BOOL, true).setData(CST.REPETITION_TIME_L, 5L)
        val d = AppDriver().launch()
        assertTrue("Repetition session" in d.texts())
        // Two counter clicks give 2; a typed 5 is then added on the next click, giving 7, which
        // passes the target of 5 and shows the toast.
        d.click("btnCounter").click("btnCounter").type("etCounter", "5").click("btnCounter")
        assertTrue("7x" in d.texts())
        assertEquals("You have passed target!", d.toasts.last())
        d.click("btnSave")
        assertEquals(7, logs().single().try_session)
        assertEquals(7L, num("10,000 Times on Something", "try_total"))
    }

    @Test
    fun notesOnATaskAddEditDeleteLeaveTheDescription() {
        val d = start().click("10,000 Hours on Skill").click("Notes").click("Add note").type("etInput", "first note").click("Save")
            .click("Add note").type("etInput", "second note").click("Save")
        val shown = { d.texts().filter { it in setOf("first note", "second note", "edited note") } }
        // Notes are listed newest first.
        assertEquals(listOf("second note", "first note"), shown())
        assertTrue("Duration at 0s from 10,000h" in d.texts())
        val notes = db.collection("notes").get().result.documents
        // Both notes carry the task's store id in taskid.
        assertEquals(List(2) { task("10,000 Hours on Skill").id }, notes.map { it["taskid"] })
        d.click("btnMenu").click("Edit").type("etInput", "edited note").click("Save")
        assertEquals(listOf("edited note", "first note"), shown())
        // Each delete removes the top note; after two the list is empty and shows No data.
        d.click("btnMenu").click("Delete").click("btnMenu").click("Delete")
        assertTrue(db.collection("notes").get().result.isEmpty && "No data" in d.texts())
        d.click("Close").type("etTime", "1").click("Set alarm")
        // Notes stay out of the task's description, which is still empty and shown as -.
        assertEquals("-", d.top.findViewById<TextView>(R.id.tvNotes).text.toString())
    }

    @Test
    fun descriptionAndImageEditedOnTimerScreenKeepTheSessionTotals() {
        val d = alarmSession(start())
        // Edits the description and hides the image from the running timer screen.
        d.click("tvNotes").type("etInput", "focus on basics").click("Save")
        d.click("ivMore").click("Hide image")
        assertEquals(View.GONE, d.top.findViewById<View>(R.id.cardViewMotivation).visibility)
        d.elapse(61_000)
        val t = task("10,000 Hours on Skill")
        // The edits are saved to the task, and the session's 60_000 ms is still added to its
        // total.
        assertEquals(listOf("focus on basics", false, 60_000L), listOf(t["note"], t["isImageEnable"], (t["duration_total"] as Number).toLong()))
    }

    @Test
    fun reopeningTheAppOrTheDashboardTabDuringASessionShowsItsTimer() {
        val d = alarmSession(start()).click("Budget").click("Dashboard")
        assertTrue("Investing Time" in d.texts())
        // A second launch while the session runs opens straight on its running timer.
        val again = AppDriver().launch()
        assertTrue(again.top.findViewById<View>(R.id.tvChrono)?.isShown == true)
    }
}
