package com.jalrotor.timebudget3

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.jalrotor.timebudget.helper.TBPrefs
import com.jalrotor.timebudget.model.TaskModel
import com.jalrotor.timebudget.screen.A_CropperImage
import com.jalrotor.timebudget.screen.F_Plan
import com.jalrotor.timebudget3.base.CST
import com.jalrotor.timebudget3.modules.MyBilling
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** The Plan tab (J21-J27): calendar, plans of a day, add/edit/delete/done, sort, first weekday, today's image, limit. */
class PlanTest : AppTest() {
    /**
     * Fixed when the test object is built; every date below is derived from it.
     */
    private val today = LocalDate.now()
    private val db get() = FirebaseFirestore.getInstance()

    private fun frags(f: List<Fragment>): List<Fragment> = f.flatMap { listOf(it) + frags(it.childFragmentManager.fragments) }
    private fun plan(d: AppDriver) = frags((d.top as FragmentActivity).supportFragmentManager.fragments).filterIsInstance<F_Plan>().single()
    private fun prefs(d: AppDriver) = TBPrefs(d.app).getPrefs()
    private fun todos() = db.collection("todo").get().result.documents.map { it.data!! }
    /**
     * The id of the one task document with that name; fails if there is none or more than one.
     */
    private fun taskId(name: String) = db.collection("task").get().result.documents.single { it.get("name") == name }.id
    private fun seed(day: LocalDate, name: String, taskid: String? = null) {
        // simple_date is LocalDate's ISO form, yyyy-MM-dd; taskid is added only when given, so a
        // plan may have no task.
        db.collection("todo").add(mapOf("name" to name, "simple_date" to day.toString(), "created" to Timestamp.now(),
            "userid" to FirebaseAuth.getInstance().currentUser!!.uid) + (taskid?.let { mapOf("taskid" to it) } ?: emptyMap()))
        // The 2 ms pause gives consecutive plans distinct created times, which the newest-first
        // order relies on.
        Thread.sleep(2)
    }

    /**
     * Every view of the tree, each parent before its children, so day cells come out in grid
     * order.
     */
    private fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()
    /**
     * The month page at the first visible position of the calendar's list; !! fails if none is
     * laid out.
     */
    private fun shownMonth(d: AppDriver): View =
        (plan(d).bind.calendarView.layoutManager as LinearLayoutManager).let { it.findViewByPosition(it.findFirstVisibleItemPosition())!! }

    /** The cell of [date] in the shown month page (six weeks from the chosen first weekday). */
    private fun cell(d: AppDriver, date: LocalDate, first: DayOfWeek = DayOfWeek.SUNDAY): View {
        // start is the grid's first day, the 1st moved back to the chosen first weekday. For a
        // month starting on a Wednesday (3) with Sunday (7) first, this steps back (3 - 7 + 7) % 7
        // = 3 days; with Monday (1) first, 2.
        val start = date.withDayOfMonth(1).let { it.minusDays(((it.dayOfWeek.value - first.value + 7) % 7).toLong()) }
        // The index is the distance in days from start, so the days of the previous month at the
        // top are counted too.
        return all(shownMonth(d)).filter { it.id == R.id.calendarDayContainer }[(date.toEpochDay() - start.toEpochDay()).toInt()]
    }
    private fun bars(d: AppDriver, date: LocalDate) = cell(d, date).findViewById<ViewGroup>(R.id.containerEvent).childCount
    /**
     * The badge text, or empty when its container is hidden.
     */
    private fun badge(d: AppDriver, date: LocalDate) = cell(d, date).findViewById<TextView>(R.id.tvWarning)
        .let { if ((it.parent as View).visibility == View.VISIBLE) it.text.toString() else "" }
    private fun tap(d: AppDriver, date: LocalDate) { cell(d, date).performClick(); d.settle() }

    @Test
    fun calendarMarksPlansPerTaskAndTappedDayListsThem() {
        val d = signedIn()
        // Two days back when that stays in this month, otherwise three days ahead, so day is
        // always in the shown month.
        val day = if (today.dayOfMonth > 2) today.minusDays(2) else today.plusDays(3)
        // A neighbouring month in the same year: the previous one, or February when today is in
        // January.
        val other = if (today.monthValue == 1) today.plusMonths(1) else today.minusMonths(1)
        // Run and Walk share one task and Pitch has another, so day has three plans over two
        // tasks; Elsewhere has no task.
        seed(day, "Run", taskId("10,000 Hours on Skill")); seed(day, "Walk", taskId("10,000 Hours on Skill"))
        seed(day, "Pitch", taskId("Validate Great Idea")); seed(other.withDayOfMonth(20), "Elsewhere")
        d.click("Plan")
        assertEquals(2, bars(d, day))                                  // one bar per task
        assertEquals(if (day < today) "3" else "", badge(d, day))    // past days count their plans
        tap(d, day)
        // Both days fall in one month, so n is the signed gap in days: positive ahead, negative
        // back.
        val n = day.dayOfMonth - today.dayOfMonth
        assertTrue(d.texts().containsAll(listOf(if (n > 0) "$n days more" else "${-n} days ago", "Run", "Walk", "Pitch")))

        d.click(if (today.monthValue == 1) "btnNextMonth" else "btnPrevMonth")
        // The header shows the month name upper-cased with the year; with no day chosen, the list
        // shows its prompt.
        assertTrue(d.texts().containsAll(listOf(DateTimeFormatter.ofPattern("MMMM").format(other).uppercase() + " " + other.year,
            "To see list of plan, you can select date above")))
        // A plan without a task still draws one bar.
        assertEquals(1, bars(d, other.withDayOfMonth(20)))
        seed(today, "Late"); d.settle()                                // the month left behind no longer feeds the calendar
        assertEquals(1, bars(d, other.withDayOfMonth(20)))
    }

    @Test
    fun addPlanToChosenDayWithCategory() {
        val d = signedIn().click("Plan").click("btnAdd").click("btnCategory").rotate()   // A_Main made again opens the Dashboard
        assertTrue(d.find("etName") == null && "Choose category" !in d.texts())   // both dialogs made again close
        d.click("Plan")
        // Five days ahead before the 20th, otherwise five back, so day stays in this month.
        val day = if (today.dayOfMonth < 20) today.plusDays(5) else today.minusDays(5)
        tap(d, day)
        // Saving with an empty name must be refused.
        d.click("btnAdd").click("Save")
        assertTrue(d.texts().contains("Field is required")); assertEquals("Please fill required field", d.toasts.last())
        assertTrue(todos().isEmpty())
        d.type("etName", "Read book").click("btnCategory").click("10,000 Hours on Skill").click("Save")
        val t = todos().single()
        // The stored plan keeps the chosen day, the task's id and the signed-in user's id.
        assertEquals(listOf("Read book", day.toString(), taskId("10,000 Hours on Skill"), "local-user"),
            listOf(t["name"], t["simple_date"], t["taskid"], t["userid"]))
        assertTrue(d.texts().containsAll(listOf("Read book", "10,000 Hours on Skill")))
        // The new plan draws a bar on its day.
        assertEquals(1, bars(d, day))
    }

    @Test
    fun editPlanNameAndCategory() {
        val d = signedIn()
        seed(today, "Draft", taskId("10,000 Hours on Skill"))
        // The list opens on today, whose only plan is Draft; Edit opens the dialog filled from it.
        d.click("Plan").click("btnMenu").click("Edit")
        assertTrue(d.texts().containsAll(listOf("Edit", "Draft", "10,000 Hours on Skill")))
        d.type("etName", "Final").click("btnCategory").click("Validate Great Idea").click("Save")
        val t = todos().single()
        // single() shows the same document was changed rather than a second one added.
        assertEquals(listOf("Final", taskId("Validate Great Idea")), listOf(t["name"], t["taskid"]))
        assertTrue(d.texts().containsAll(listOf("Final", "Validate Great Idea")))
    }

    @Test
    fun deletePlanFromMenuAndTickPlanDone() {
        val d = signedIn()
        seed(today, "One"); seed(today, "Two")
        // Which of the two plans carries the first menu depends on the list order, so the test
        // reads which one is left.
        d.click("Plan").click("btnMenu").click("Delete")
        val left = todos().single()["name"] as String
        assertTrue(d.texts().contains(left)); assertFalse(d.texts().contains(if (left == "One") "Two" else "One"))
        // Ticking the plan as done removes its document.
        d.click("checkbox")
        assertTrue(todos().isEmpty())
        assertTrue(d.texts().contains("No plan listed today"))
        assertEquals(0, bars(d, today))
    }

    @Test
    fun sortPlansAndChooseFirstDayOfWeek() {
        val d = signedIn()
        // Low belongs to the first task, High to the second and Loose to none; they are seeded in
        // that order, so Loose is the newest.
        seed(today, "Low", taskId("10,000 Hours on Skill")); seed(today, "High", taskId("Validate Great Idea")); seed(today, "Loose")
        d.click("Plan")
        fun order() = d.texts().filter { it in listOf("Low", "High", "Loose") }
        assertEquals(listOf("Loose", "High", "Low"), order())          // Created: newest first
        d.click("btnSort").click("Invest type")
        assertEquals(listOf("Low", "High", "Loose"), order())          // by the task's order, no task last
        // The sort choice is stored by its label.
        assertEquals("Invest type", prefs(d).getString(CST.SORT_TODO_MENU_S, null))

        d.click("ivMore").click("First day of week").click("MON")
        assertEquals("MON", prefs(d).getString(CST.FIRSTWEEK_TODO_MENU_S, null))
        // The first header column of the month page now reads MON.
        assertEquals("MON", shownMonth(d).findViewById<TextView>(R.id.day1).text)
        val k = if (today.dayOfMonth == 15) 16 else 15                // the grid's weeks start on Monday now
        // Counting with a Monday start finds the cell that shows k.
        assertEquals("$k", cell(d, today.withDayOfMonth(k), DayOfWeek.MONDAY).findViewById<TextView>(R.id.calendarDayText).text)
    }

    @Test
    fun setTodaysImageThroughPickerAndSquareCropperThenReset() {
        // the host has no EGL to tell the cropper its largest texture: give it the size it falls back to
        Class.forName("com.canhub.cropper.BitmapUtils").getDeclaredField("mMaxTextureSize").apply { isAccessible = true }.setInt(null, 2048)
        val d = signedIn().click("Plan").click("ivMore").click("Set image of today")
        // The last intent sent outside the app is the content picker.
        val picker = d.external.last()
        assertEquals(Intent.ACTION_GET_CONTENT, picker.action)
        val f = File(d.app.cacheDir, "today.png")
        // A 40 x 40 PNG in the cache is the picked image.
        f.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Hands the file Uri back to the top activity as the picker's OK result.
        shadowOf(d.top).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(f)))
        d.settle()
        // The cropper opens with the square ratio for today's image.
        assertEquals(TaskModel.IMG_RATIO_SQUARE, (d.top as A_CropperImage).imageRatio)
        d.click("btnSubmit")
        // Settles up to 50 times until the cropper activity is gone.
        repeat(50) { if (d.top is A_CropperImage) d.settle() }
        val saved = prefs(d).getString(CST.CALENDAR_IMAGE_S, null)!!
        // The stored value is a content Uri, not the file Uri given to the picker.
        assertTrue(saved.startsWith("content://"))
        assertEquals(saved, plan(d).savedTodayImage)
        val image = cell(d, today).findViewById<ImageView>(R.id.imageView)
        // Today's cell shows the image.
        assertNotNull(image.drawable)
        // A day in the same month other than today.
        val other = if (today.dayOfMonth < 20) today.plusDays(3) else today.minusDays(3)
        seed(other, "Swim"); d.settle()
        @Suppress("UNCHECKED_CAST") val binder = plan(d).bind.calendarView.dayBinder as DayBinder<ViewContainer>
        binder.bind(binder.create(cell(d, today)), CalendarDay(other, DayOwner.THIS_MONTH)); d.settle()   // the cell recycled for a day with plans
        // Bound to a day that is not today, the same ImageView drops the image.
        assertNull(image.drawable)
        d.click("ivMore").click("Reset image of today")
        // Reset clears both the stored Uri and the fragment's copy.
        assertNull(prefs(d).getString(CST.CALENDAR_IMAGE_S, null)); assertNull(plan(d).savedTodayImage)
    }

    @Test
    fun freeUserPastMonthlyPlanLimitGetsProOfferThatAnswersUnpaid() {
        val d = signedIn()
        repeat(29) { seed(today, "p$it") }                            // one day: the limit counts plans, not days
        // The 30th plan, added through the dialog, is still accepted.
        d.click("Plan").click("btnAdd").type("etName", "p29").click("Save")
        assertEquals(30, todos().size)
        d.click("btnAdd")
        // The next add shows the Pro offer in place of the dialog.
        assertTrue(d.texts().containsAll(listOf("Pro version", "Buy lifetime licence")))
        d.click("Buy lifetime licence")
        // The purchase comes back unpaid: the user stays free and the licence flag stays false.
        assertFalse(MyBilling.isProUser(d.app)); assertFalse(prefs(d).getBoolean(CST.IS_PURCHASED_LIFETIME_LICENSE, false))
        d.click("btnAdd")
        // The offer comes back, and no 31st plan is stored.
        assertTrue(d.texts().contains("Pro version")); assertEquals(30, todos().size)
    }

    @Test
    fun planTabWorksBeforeTheTaskCacheExists() {
        val d = signedIn()
        // Removes the cached task list, so the tab starts without it.
        prefs(d).edit().remove(CST.TASKMODEL_LIST).commit()
        seed(today, "Loose", taskId("10,000 Hours on Skill"))
        d.click("Plan")
        assertTrue(d.texts().contains("Loose"))                        // joined to the placeholder task
        d.click("btnAdd").click("btnCategory")
        // The category chooser still opens.
        assertTrue(d.texts().contains("Choose category"))
    }
}
