/*
 * Drives the History tab through AppDriver and checks it against rows written straight into the
 * Room log table, with the DAO and HistoryDaoUtils also called directly. Rows are built by log and
 * stored by insert on a worker thread. The chart tests find their page with tab, wait with
 * chartChanged and then read the bars by reflection. Two more tests check the date helpers under
 * calls from several threads at once and the upgrade of a hand-built version 16 database to
 * version 19.
 */
package com.jalrotor.timebudget3

import android.database.sqlite.SQLiteDatabase
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.db.williamchart.data.DataPoint
import com.db.williamchart.view.AxisChartView
import com.jalrotor.timebudget.helper.TimeFormat
import com.jalrotor.timebudget.model.LogModel
import com.jalrotor.timebudget.model.TaskModel
import com.jalrotor.timebudget.room.HistoryDaoUtils
import com.jalrotor.timebudget.screen.F_History
import com.jalrotor.timebudget3.ui.history.F_Feed
import com.jalrotor.timebudget3.ui.history.F_XDaysBack
import com.jalrotor.timebudget3.util.TimeParser
import com.moeslema.room.TbDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.concurrent.thread

/** History tab (J28-J30): charts and day lists of the last 7 days, the log feed, deletes; the rules below them. */
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class HistoryTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()
    private val dao get() = TbDatabase.getAppDatabase(app).logDao()
    /**
     * One hour in milliseconds (60 * 60 * 1000), the unit of working_time in these rows.
     */
    private val H = 3600000L

    /**
     * Local calendar date back days before today, in the yyyy-MM-dd form stored in
     * simple_datetime; date(0) is today and date(2) the day before yesterday.
     */
    private fun date(back: Int) = SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().apply { add(Calendar.DATE, -back) }.time)

    /** A row as a finished session saves it. */
    private fun log(name: String, quota: String, back: Int, time: String, ms: Long = 0, reps: Int = 0) = LogModel().apply {
        this.name = name; quota_type = quota; this.quota = 10000; budget_type = TaskModel.LIFETIME_ROUTINE
        icon_name = "ic_task_27_creative_thinking"; userid_fs = "local-user"; taskid_fs = "fs-$name"
        // datetime is built from the same day, so simple_datetime and datetime always agree.
        simple_datetime = date(back); datetime = "$simple_datetime $time"
        // reps feeds both try_session and try_at, and every row counts as one session, which is
        // what the session totals below add up.
        working_time = ms; try_session = reps; try_at = reps.toLong(); total_session = 1
    }

    /**
     * Runs the inserts on a worker thread and joins it, so all rows are stored before the next
     * step reads them or opens a screen.
     */
    private fun insert(vararg l: LogModel) = thread { l.forEach { dao.insert(it) } }.join()
    /**
     * The tests take first() as the newest row, so they rely on getAll returning the last stored
     * row first.
     */
    private fun all() = mutableListOf<LogModel>().also { r -> thread { r += dao.getAll() }.join() }

    /**
     * Flattens the fragment tree depth first, each parent before its children, so the pages nested
     * in the tab are found too.
     */
    private fun frags(f: List<Fragment>): List<Fragment> = f.flatMap { listOf(it) + frags(it.childFragmentManager.fragments) }
    /**
     * Index 0 is the Duration page, 1 Repetition and 2 Logs, as the tests cast them; single()
     * fails if there is no History fragment or more than one.
     */
    private fun tab(d: AppDriver, i: Int) = frags((d.top as FragmentActivity).supportFragmentManager.fragments)
        .filterIsInstance<F_History>().single().fragmentList[i].fragment
    /**
     * Collects tvTitle texts in depth-first view order, which for the feed is the order the rows
     * are shown; other texts are skipped.
     */
    private fun rows(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { rows(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.takeIf { it.id == R.id.tvTitle }?.text?.toString())
    /**
     * Reads the drawn points by reflection: the private renderer of AxisChartView, then that
     * renderer's data list, one DataPoint per bar in bar order.
     */
    @Suppress("UNCHECKED_CAST")
    private fun points(f: F_XDaysBack): List<DataPoint> {
        val r = AxisChartView::class.java.getDeclaredField("renderer").apply { isAccessible = true }.get(f.bind.barChart)
        return r.javaClass.getDeclaredField("data").apply { isAccessible = true }.get(r) as List<DataPoint>
    }
    private fun bars(f: F_XDaysBack) = points(f).map { it.value }
    /** Lets time pass until the chart takes new values (F_XDaysBack hands them over with a 1 ms delay). */
    private fun chartChanged(d: AppDriver, f: F_XDaysBack, before: List<Float> = emptyList()) {
        // Polls at most 40 times in 20 ms steps (800 ms of test time) and stops once there are
        // seven bars that differ from before. With the default empty list any seven bars pass; if
        // nothing changes it simply returns and the asserts that follow fail.
        repeat(40) { if (bars(f).size == 7 && bars(f) != before) return; d.elapse(20) }
    }
    /** A finger tap on the i-th bar (oldest first) of the chart. */
    private fun tapBar(d: AppDriver, f: F_XDaysBack, i: Int) {
        // x is the bar's own screen position and y lies 60 px above the chart's bottom edge; t is
        // the down time of both events.
        val c = f.bind.barChart; val x = points(f)[i].screenPositionX; val y = c.height - 60f; val t = SystemClock.uptimeMillis()
        c.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        // The up event 50 ms after the down completes the tap, and the 500 ms elapse lets the
        // chosen day's list load.
        c.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0)); d.elapse(500)
    }

    @Test
    fun durationTabChartsLastSevenDaysAndListsTappedDay() {
        // Duration counts rows of every quota type except time and money: Read and Code today (0.5
        // h + 1.5 h) and Read two days back (1 h). The Read eight days back lies outside the seven
        // days, and Pushups and Save are left out.
        insert(log("Read", TaskModel.HOUR_QUOTA, 0, "08:00:00", ms = H / 2), log("Code", TaskModel.MINUTE_QUOTA, 0, "20:00:00", ms = 3 * H / 2),
            log("Read", TaskModel.HOUR_QUOTA, 2, "09:00:00", ms = H), log("Read", TaskModel.HOUR_QUOTA, 8, "09:00:00", ms = 5 * H),
            log("Pushups", TaskModel.TIME_QUOTA, 0, "07:00:00", reps = 20), log("Save", TaskModel.MONEY_QUOTA, 0, "07:30:00", reps = 50))
        val d = signedIn().click("History")
        val f = tab(d, 0) as F_XDaysBack; chartChanged(d, f)
        assertEquals("Total session is 3", f.bind.tvTotalSession.text)
        // 3 h in total is 180 min over 7 days, which is 25.7, shown as 25m, so the average is cut
        // down rather than rounded.
        assertEquals("In average, you work 25m per day", f.bind.tvDescription.text)
        assertEquals("Hours", f.bind.tvUnitTime.text)
        // Oldest first: index 4 is two days back (1 h) and index 6 is today (0.5 + 1.5 = 2 h).
        assertEquals(listOf(0f, 0f, 0f, 0f, 1f, 0f, 2f), bars(f))
        // The list starts on today, newest first: Code at 20:00 above Read at 08:00.
        assertEquals(listOf("Code", "Read"), rows(f.bind.rvFeed))
        tapBar(d, f, 4)
        assertEquals(listOf("Read"), rows(f.bind.rvFeed))
        assertEquals(SimpleDateFormat("EEEE, d MMMM yyyy").format(Calendar.getInstance().apply { add(Calendar.DATE, -2) }.time), f.bind.tvLogsDate.text)
        // Three days back has no rows, so the empty-day text is shown.
        tapBar(d, f, 3)
        assertEquals(View.VISIBLE, f.bind.tvLogsInfo.visibility)
    }

    @Test
    fun repetitionTabChartsRepsAndListsTappedDay() {
        // Repetition takes only TIME_QUOTA rows: 5 + 3 reps today and 4 yesterday; yesterday's
        // Read row is left out.
        insert(log("Pushups", TaskModel.TIME_QUOTA, 0, "07:00:00", reps = 5), log("Squats", TaskModel.TIME_QUOTA, 0, "18:00:00", reps = 3),
            log("Pushups", TaskModel.TIME_QUOTA, 1, "07:00:00", reps = 4), log("Read", TaskModel.HOUR_QUOTA, 1, "09:00:00", ms = H))
        val d = signedIn().click("History").click("Repetition").rotate()   // the pages are made again (A_Main then opens the Dashboard)
        // After the rotation the Dashboard is showing, so the test goes back to the Repetition
        // page of the newly made History tab.
        d.click("History").click("Repetition")
        val f = tab(d, 1) as F_XDaysBack; chartChanged(d, f)
        assertEquals("Total session is 3", f.bind.tvTotalSession.text)
        // 12 reps over 7 days is 1.7, shown as 1.
        assertEquals("In average, your reps 1 x per day", f.bind.tvDescription.text)
        assertEquals("Reps", f.bind.tvUnitTime.text)
        // Yesterday (index 5) has 4 reps and today 5 + 3 = 8.
        assertEquals(listOf(0f, 0f, 0f, 0f, 0f, 4f, 8f), bars(f))
        assertEquals(listOf("Squats", "Pushups"), rows(f.bind.rvFeed))
        tapBar(d, f, 5)
        assertEquals(listOf("Pushups"), rows(f.bind.rvFeed))
    }

    @Test
    fun logsTabPagesTenAtATimeAndDeleteLeavesEveryTab() {
        var d = signedIn().click("History").click("Logs")
        assertTrue(d.texts().contains("No logs yet"))
        // Twelve rows S0..S11, two per day: S(2k) and S(2k+1) lie 6 - k days back at 10:00 and
        // 11:00, so days 6 to 1 get two each and today gets none.
        insert(*(0 until 12).map { log("S$it", TaskModel.HOUR_QUOTA, 6 - it / 2, "1${it % 2}:00:00", ms = H) }.toTypedArray())
        // Leaving for the Dashboard and coming back shows the rows inserted after the page first
        // loaded.
        d = d.click("Dashboard").click("History").click("Logs")
        val feed = tab(d, 2) as F_Feed
        assertEquals("10 list", feed.bind.tvFeedCounter.text)
        // The first page holds ten rows, newest first, so S11 down to S2; S1 and S0 wait for Load
        // more.
        assertEquals((11 downTo 2).map { "S$it" }, feed.epoxyController.modelSchedule.map { it.name })
        assertFalse(d.texts().contains("No logs yet"))
        d.click("Load more")
        assertEquals("12 list", feed.bind.tvFeedCounter.text)
        // S11 is the row stored last, one day back at 11:00.
        val newest = all().first()
        val dur = tab(d, 0) as F_XDaysBack; chartChanged(d, dur)
        assertEquals(listOf(2f, 2f, 2f, 2f, 2f, 2f, 0f), bars(dur))
        // imageButton2 on the first shown row, S11, opens its menu.
        feed.bind.rvFeed.getChildAt(0).findViewById<View>(R.id.imageButton2).performClick(); d.settle()
        d.click("Delete")
        assertFalse(all().any { it.id == newest.id })
        // After the delete the feed starts again with one page of ten: S10 down to S1.
        assertEquals((10 downTo 1).map { "S$it" }, feed.epoxyController.modelSchedule.map { it.name })
        d.click("Load more")
        assertEquals("11 list", feed.bind.tvFeedCounter.text)
        // Waits for the chart to move away from its values before the delete.
        d.click("Duration"); chartChanged(d, dur, listOf(2f, 2f, 2f, 2f, 2f, 2f, 0f))
        assertEquals("Total session is 11", dur.bind.tvTotalSession.text)
        // Yesterday keeps only S10, one hour.
        assertEquals(listOf(2f, 2f, 2f, 2f, 2f, 1f, 0f), bars(dur))
    }

    @Test
    fun daysBackRangeGroupsByDayAndSplitsModes() = runBlocking {
        // Old lies just before the seven-day range and Edge at its first second; M is a money row
        // and the two R rows are repetition rows.
        insert(log("Old", TaskModel.HOUR_QUOTA, 7, "23:59:59", ms = H), log("Edge", TaskModel.HOUR_QUOTA, 6, "00:00:00", ms = H),
            log("A", TaskModel.HOUR_QUOTA, 0, "09:00:00", ms = 2 * H), log("B", TaskModel.NON_QUOTA, 0, "23:59:59", ms = H),
            log("M", TaskModel.MONEY_QUOTA, 0, "10:00:00", reps = 9), log("R", TaskModel.TIME_QUOTA, 0, "11:00:00", reps = 6),
            log("R", TaskModel.TIME_QUOTA, 0, "12:00:00", reps = 4))
        val db = TbDatabase.getAppDatabase(app)
        val dur = HistoryDaoUtils.getXDaysBack(db, 7, F_XDaysBack.MODE_DURATION)
        // Days run from today backwards, date(0) to date(6), so the range ends six days back.
        assertEquals((0..6).map { date(it) }, dur.daysBack.toList())
        val byDay = dur.availableData.associate { it.simple_datetime to (it.working_time to it.total_session) }
        // Day 6 holds only Edge (1 h, 1 session); today sums A and B (2 h + 1 h, 2 sessions)
        // without M and R. Days without rows get no entry.
        assertEquals(mapOf(date(6) to (H to 1), date(0) to (3 * H to 2)), byDay)
        val rep = HistoryDaoUtils.getXDaysBack(db, 7, F_XDaysBack.MODE_REPETITION).availableData.single()
        // Only the R rows count here: 6 + 4 = 10 reps over 2 sessions.
        assertEquals(listOf(date(0), 10, 2), listOf(rep.simple_datetime, rep.try_session, rep.total_session))
        assertEquals(listOf("A", "B"), db.logDao().getLogsNotTimeQuota(date(0)).map { it.name })
        assertEquals(listOf(6, 4), db.logDao().getLogsTimeQuota(date(0)).map { it.try_session })
        // getLogs takes an offset and a count over rows ordered last stored first: R (12:00), R
        // (11:00), M, B, A and so on. Skipping one and taking three gives R, M, B.
        assertEquals(listOf("R", "M", "B"), db.logDao().getLogs(1, 3).map { it.name })
        // Offset 0 with count 1 is the last stored row, the R at 12:00.
        db.logDao().delete(db.logDao().getLogs(0, 1).single().id)
        assertEquals(6, all().size)
    }

    @Test
    fun chartDatesParseAndFormatRightFromSeveralThreadsAtOnce() {
        val wrong = java.util.concurrent.atomic.AtomicInteger()
        (0 until 4).map { t -> thread { repeat(2000) { i ->
            val day = Calendar.getInstance().apply { clear(); set(2020, 0, 1); add(Calendar.DATE, t * 2000 + i) }.time
            // Each thread checks its own 2000 days counted from 2020-01-01 at midnight, so the
            // 8000 days don't overlap. clear() zeroes the time, so the parsed date can equal day
            // exactly.
            val simple = SimpleDateFormat("yyyy-MM-dd").format(day)
            // A parse that throws becomes null and so counts as wrong.
            val parsed = runCatching { TimeParser.dateOfSimpleFormat(simple) }.getOrNull()
            // TimeParser must give back the same instant, and TimeFormat must match fresh
            // formatters for both patterns.
            if (parsed != day || TimeFormat.formatSimpleDate(day) != simple || TimeFormat.formatDMMM(day) != SimpleDateFormat("d MMM").format(day)) wrong.incrementAndGet()
        } } }.forEach { it.join() }
        assertEquals(0, wrong.get())
    }

    @Test
    fun version16DatabaseUpgradesThroughMigrationsTo19() {
        // The file Room opens as tb_database; its folder may not exist yet, so it is created
        // first.
        val file = app.getDatabasePath("tb_database").apply { parentFile!!.mkdirs() }
        // Builds the version 16 schema by hand: task and video tables, and a log table without
        // money_type or money_symbol.
        SQLiteDatabase.openOrCreateDatabase(file, null).apply {
            execSQL("CREATE TABLE task (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, name TEXT NOT NULL)")
            execSQL("CREATE TABLE video (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, path TEXT NOT NULL)")
            execSQL("CREATE TABLE `log` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `icon_name` TEXT NOT NULL, " +
                "`userid_fs` TEXT NOT NULL, `taskid_fs` TEXT NOT NULL, `quota_type` TEXT NOT NULL, `quota` INTEGER NOT NULL, " +
                "`budget_type` TEXT NOT NULL, `duration_total` INTEGER NOT NULL, `try_total` INTEGER NOT NULL, `imagePath` TEXT NOT NULL, " +
                "`imageUriString` TEXT NOT NULL, `working_time` INTEGER NOT NULL, `try_at` INTEGER NOT NULL, `datetime` TEXT NOT NULL, " +
                "`simple_datetime` TEXT NOT NULL, `try_session` INTEGER NOT NULL, `total_session` INTEGER NOT NULL)")
            // Room keeps its schema identity hash in room_master_table.
            execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            execSQL("INSERT INTO room_master_table VALUES (42, 'v16')")
            // One row with id 7 and 1 h of working_time, with yesterday's datetime and
            // simple_datetime bound as parameters.
            execSQL("INSERT INTO log VALUES (7, 'Read', 'ic_task_27_creative_thinking', 'local-user', 'fs-Read', 'Hour', 10000, 'Lifetime', " +
                "3600000, 0, '', '', 3600000, 0, ?, ?, 0, 1)", arrayOf("${date(1)} 09:00:00", date(1)))
            // Setting version writes SQLite's user_version, which Room reads to pick the
            // migrations that start from 16.
            version = 16; close()
        }
        // The first all() opens the database through Room, which runs the migrations before
        // reading.
        val old = all().single()
        // The old row keeps its id and values, and the added money columns read as empty strings.
        assertEquals(listOf(7, "Read", 3600000L, date(1), "", ""), listOf(old.id, old.name, old.working_time, old.simple_datetime, old.money_type, old.money_symbol))
        insert(log("Cash", TaskModel.MONEY_QUOTA, 0, "10:00:00", reps = 5).apply { money_type = LogModel.MONEY_ADD; money_symbol = "$" })
        assertEquals(listOf(LogModel.MONEY_ADD, "$"), all().first().let { listOf(it.money_type, it.money_symbol) })
        val db = TbDatabase.getAppDatabase(app).openHelper.readableDatabase
        assertEquals(19, db.version)
        val tables = db.query("SELECT name FROM sqlite_master WHERE type='table'").use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }
        // The log table is kept, while task and video are dropped.
        assertTrue("log" in tables); assertFalse("task" in tables || "video" in tables)
    }
}
