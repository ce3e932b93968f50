/*
 * Checks the budget (task) screens end to end: adding and editing, resetting and deleting with
 * their logs and image file, drag reordering from two places, fallbacks for bad icon or colour
 * data, the free task limit, form errors and the task listener. Tests seed state by writing
 * straight to the "task" collection or the Room log table, let AppDriver settle so the app's
 * listeners see it, then drive the UI. They assert on stored fields, remaining log rows and what
 * the lists show. The fixed screen size and native graphics give real layout positions, which the
 * drag and the bottom-up order checks rely on.
 */
package com.jalrotor.timebudget3

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.Gson
import com.jalrotor.timebudget.data.IconData
import com.jalrotor.timebudget.helper.TBPrefs
import com.jalrotor.timebudget.model.LogModel
import com.jalrotor.timebudget.model.TaskModel
import com.jalrotor.timebudget.screen.A_CropperImage
import com.jalrotor.timebudget.screen.A_Main
import com.jalrotor.timebudget3.base.CST
import com.jalrotor.timebudget3.firestore.TaskUtil
import com.jalrotor.timebudget3.modules.MyBilling
import com.moeslema.room.TbDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration
import kotlin.concurrent.thread

@Config(qualifiers = "w411dp-h891dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BudgetsTest : AppTest() {
    private val store get() = FirebaseFirestore.getInstance().collection("task")
    /**
     * Keyed by name; if two documents share a name, associateBy keeps the last one.
     */
    private fun tasks(): Map<String, DocumentSnapshot> = store.get().result.documents.associateBy { it["name"] as String }
    /**
     * Names sorted by ascending hotlist_order, read as Number so any numeric type the store
     * returns works.
     */
    private fun order() = tasks().entries.sortedBy { (it.value["hotlist_order"] as Number).toInt() }.map { it.key }
    private fun budget() = signedIn().click("Budget")
    /** Both lists show the first task at the bottom. */
    private fun shownBottomUp(d: AppDriver, names: List<String>) = names.sortedByDescending { IntArray(2).also { a -> d.find(it)!!.getLocationOnScreen(a) }[1] }
    private val dao get() = TbDatabase.getAppDatabase(RuntimeEnvironment.getApplication()).logDao()
    /**
     * Runs the DAO read on a separate thread and joins it, keeping the query off the test thread;
     * returns the task id of each row in DAO order.
     */
    private fun logsOf(): List<String> { var l = listOf<String>(); thread { l = dao.getAll().map { it.taskid_fs } }.join(); return l }
    /**
     * One log row of 60000 ms, one minute, on the given task.
     */
    private fun log(taskId: String) = thread { dao.insert(LogModel().apply { taskid_fs = taskId; working_time = 60000 }) }.join()

    /**
     * Climbs from the task's text to the row that holds lyEdit and clicks it directly. Then it
     * clicks the menu item by text.
     */
    private fun menu(d: AppDriver, task: String, item: String): AppDriver {
        var row = d.find(task)!!
        while (row.findViewById<View>(R.id.lyEdit) == null) row = row.parent as View
        row.findViewById<View>(R.id.lyEdit).performClick(); d.settle()
        return d.click(item)
    }

    /** Drags the row of task [from] by its handle past the middle of the row of task [to], as a finger would. */
    private fun drag(d: AppDriver, from: String, to: String) {
        val rv = d.find("recyclerView") as RecyclerView
        fun row(n: String): View { var v = d.find(n)!!; while (v.parent !== rv) v = v.parent as View; return v }
        val handle = row(from).findViewById<View>(R.id.drag_icon)
        val p = IntArray(2).also { handle.getLocationInWindow(it) }; val q = IntArray(2).also { rv.getLocationInWindow(it) }
        val x = (p[0] - q[0] + handle.width / 2).toFloat(); val y0 = (p[1] - q[1] + handle.height / 2).toFloat()
        // signum is −1 when moving up and +1 when moving down, choosing which side of the middle
        // the finger stops on.
        val y1 = row(to).let { it.top + it.height / 2f + Math.signum(it.top - row(from).top.toFloat()) * it.height * 0.4f }
        val t = SystemClock.uptimeMillis()
        // All events share one down time t, so the RecyclerView treats them as one gesture.
        fun send(a: Int, y: Float) { MotionEvent.obtain(t, SystemClock.uptimeMillis(), a, x, y, 0).also { rv.dispatchTouchEvent(it) }.recycle(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        send(MotionEvent.ACTION_DOWN, y0)
        for (k in 1..10) send(MotionEvent.ACTION_MOVE, y0 + (y1 - y0) * k / 10)
        send(MotionEvent.ACTION_UP, y1)
        d.elapse(1000)
    }

    @Test
    fun addBudgetWithIconColourImageAndDescription() {
        val d = budget().click("Add budget").type("etName", "Read books").type("etQuota", "30")
        d.click("sp_budget_type").click("Weekly")
        // The first icon in the grid, so icon_name must be the first entry of IconData's list.
        d.click("btnChooseIcon").click("container_layout")
        d.click("btnChooseColor").click("Submit")
        d.click("btnEditNote").type("etInput", "Ten pages a day").click("btnSubmit2")
        // the system picker hands back a square picture; the cropper crops it 16:9 (the host has no EGL to ask
        // for the largest texture, so it gets the size the cropper falls back to)
        Class.forName("com.canhub.cropper.BitmapUtils").getDeclaredField("mMaxTextureSize").apply { isAccessible = true }.setInt(null, 2048)
        val pic = File(d.app.cacheDir, "pic.png")
        pic.outputStream().use { Bitmap.createBitmap(160, 160, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        d.click("btnChooseImage")
        assertEquals(Intent.ACTION_GET_CONTENT, d.external.last().action)
        // Hands the picture back as the picker's result, as the system would, which opens the
        // cropper.
        shadowOf(d.top).receiveResult(d.external.last(), Activity.RESULT_OK, Intent().setData(Uri.fromFile(pic)))
        d.settle()
        assertTrue(d.top is A_CropperImage)
        d.click("btnSubmit")
        assertTrue(d.top is A_Main)
        d.click("Save")

        val t = tasks()["Read books"]!!
        val icon = d.app.resources.getResourceEntryName(IconData().getIconList()[0].value)
        // Compared as strings so numeric fields match whatever numeric type is stored;
        // hotlist_order 3 puts the new task after the three starter tasks.
        assertEquals(listOf("Weekly", "30", "Minute", icon, "Ten pages a day", "true", "16:9", "3", "local-user"),
            listOf("budget_type", "quota", "quota_type", "icon_name", "note", "isImageEnable", "imageRatio", "hotlist_order", "userid").map { "${t[it]}" })
        // Colour stored as # followed by eight uppercase hex digits.
        assertTrue("${t["color"]}".matches(Regex("#[0-9A-F]{8}")))
        val img = d.app.contentResolver.openInputStream(Uri.parse(t["imagePath"] as String)).use { BitmapFactory.decodeStream(it) }
        // 16/9 is about 1.778; the decoded crop must be within 0.05 of it.
        assertEquals(16f / 9, img.width.toFloat() / img.height, 0.05f)
        assertTrue(d.texts().containsAll(listOf("Read books", "Weekly Budget: 30 Minute")))
        assertTrue(d.click("Dashboard").texts().contains("Read books"))
    }

    @Test
    fun editBudgetAndUnlimitedSavesOnFirstSubmit() {
        val d = budget()
        menu(d, "Validate Great Idea", "Edit")
        // The edit form opens filled with the task's stored values.
        assertTrue(d.texts().containsAll(listOf("EDIT", "Validate Great Idea", "Lifetime", "100", "Hour")))
        d.type("etName", "Validate ideas").click("spTimeUnit").click("Unlimited").click("Save")
        // Unlimited stores NON_QUOTA as the quota type with quota 0.
        assertEquals(listOf(TaskModel.NON_QUOTA, "0"), tasks()["Validate ideas"]!!.let { listOf(it["quota_type"], "${it["quota"]}") })
        // the Unlimited task opens with "0" in its disabled quota field, and one Save stores it
        menu(d, "Validate ideas", "Edit").type("etName", "Ideas").click("Save")
        // One Save closes the form, so the name field is no longer shown.
        assertNull(d.find("etName"))
        assertNotNull(tasks()["Ideas"])
        assertTrue(d.texts().contains("Ideas"))
    }

    @Test
    fun resetDeletesTheTasksLogsAndZeroesItsTotals() {
        val d = budget()
        val id = tasks()["10,000 Hours on Skill"]!!.id; val other = tasks()["Validate Great Idea"]!!.id
        // Nonzero totals so the reset's zeroing can be seen.
        store.document(id).update(mapOf("duration_total" to 7200000L, "try_total" to 4L))
        // Two logs on the reset task and one on another, to show that only the reset task's logs
        // go.
        log(id); log(id); log(other); d.settle()
        menu(d, "10,000 Hours on Skill", "Reset logs")
        assertTrue(d.toasts.contains("Logs reset success!"))
        assertEquals(listOf(other), logsOf())
        assertEquals(listOf("0", "0"), tasks()["10,000 Hours on Skill"]!!.let { listOf("${it["duration_total"]}", "${it["try_total"]}") })
    }

    @Test
    fun deleteRemovesTaskImageFileAndLogsUpToTheLastTask() {
        val d = budget()
        // A real file in the cache, pointed to by a file URI, so its removal on delete can be
        // checked.
        val pic = File(d.app.cacheDir, "task.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val id = tasks()["Validate Great Idea"]!!.id; val other = tasks()["10,000 Hours on Skill"]!!.id
        store.document(id).update(mapOf("imagePath" to Uri.fromFile(pic).toString()))
        log(id); log(other); d.settle()
        menu(d, "Validate Great Idea", "Delete")
        assertTrue(d.texts().contains("Are you sure?"))
        d.click("Yes")
        assertFalse(pic.exists())
        assertEquals(setOf("10,000 Hours on Skill", "10,000 Times on Something"), tasks().keys)
        assertEquals(listOf(other), logsOf())
        assertNull(d.find("Validate Great Idea"))
        // Deleting the remaining two leaves both the store and the log table empty, and neither
        // tab shows the last task.
        menu(d, "10,000 Hours on Skill", "Delete").click("Yes")
        menu(d, "10,000 Times on Something", "Delete").click("Yes")
        assertTrue(tasks().isEmpty() && logsOf().isEmpty())
        assertNull(d.find("10,000 Times on Something"))
        assertNull(d.click("Dashboard").find("10,000 Times on Something"))
    }

    @Test
    fun reorderFromBudgetAndFromDashboardMenu() {
        val names = listOf("10,000 Hours on Skill", "10,000 Times on Something", "Validate Great Idea")
        val d = budget().click("Reorder")
        // Drags the last task onto the first, so it takes first place and the others move down
        // one.
        drag(d, "Validate Great Idea", "10,000 Hours on Skill")
        d.click("Save")
        var want = listOf("Validate Great Idea", "10,000 Hours on Skill", "10,000 Times on Something")
        assertEquals(want, order())
        // The Budget list and the Dashboard must both show the new order from the bottom up.
        assertEquals(want, shownBottomUp(d, names))
        assertEquals(want, shownBottomUp(d.click("Dashboard"), names))

        // The second reorder starts from the Dashboard menu and is checked back on the Budget tab.
        d.click("Menu").click("Reorder list")
        drag(d, "10,000 Times on Something", "Validate Great Idea")
        d.click("Save")
        want = listOf("10,000 Times on Something", "Validate Great Idea", "10,000 Hours on Skill")
        assertEquals(want, order())
        assertEquals(want, shownBottomUp(d, names))
        assertEquals(want, shownBottomUp(d.click("Budget"), names))
    }

    @Test
    fun taskWithUnknownIconOrUnreadableColourShowsCircleOnDefaultColour() {
        val d = signedIn()
        // Copies a real task's fields with an icon name that has no resource and an empty colour
        // string.
        store.add(tasks()["Validate Great Idea"]!!.data!! + mapOf("name" to "Odd", "icon_name" to "ic_gone", "color" to "")); d.settle()
        fun row(v: View): View = if (v.findViewById<View>(R.id.ivIcon) != null) v else row(v.parent as View)
        for (tab in listOf("Budget", "Dashboard", "Plan")) {
            // On Plan the task is shown in the category picker, reached through the add button.
            if (tab == "Plan") d.click(tab).click("btnAdd").click("btnCategory") else d.click(tab)
            val r = row(d.find("Odd")!!)
            assertNotNull(r.findViewById<ImageView>(R.id.ivIcon).drawable)
            // Both cases fall back to an icon drawable on a light grey background.
            assertEquals(Color.parseColor("#E0E0E0"), (r.findViewById<View>(R.id.ivIconBg).background as ColorDrawable).color)
        }
    }

    @Test
    fun freeUserPastFiveTasksGetsProVersionAndPurchaseAnswersUnpaid() {
        val d = budget()
        val seed = tasks()["Validate Great Idea"]!!.data!!
        fun addStored(name: String) { store.add(seed + mapOf("name" to name)); d.settle() }
        // Three starter tasks plus two makes five, and the form still opens.
        addStored("Four"); addStored("Five")
        d.click("Add budget")
        assertNotNull(d.find("etName"))
        d.click("btnClose2")
        // A sixth task makes Add budget show the pro offer instead of the form.
        addStored("Six")
        d.click("Add budget")
        assertTrue(d.texts().containsAll(listOf("Pro version", "Buy lifetime licence")))
        assertNull(d.find("etName"))
        // The purchase is never paid, so the user stays free and the offer comes back.
        d.click("Buy lifetime licence")
        assertFalse(MyBilling.isProUser(d.app))
        assertTrue(d.click("Add budget").texts().contains("Pro version"))
        d.click("btnClose2")
        // paid, set here by the test only: the form opens
        TBPrefs(d.app).setData(CST.PRICE_LIFETIME_LICENSE, "$4.99").setData(CST.IS_PURCHASED_LIFETIME_LICENSE, true)
        assertNotNull(d.click("Add budget").find("etName"))
    }

    @Test
    fun formShowsItsOwnErrorsForEmptyNameAndZeroQuota() {
        val d = budget().click("Add budget")
        fun shown(id: String) = d.find(id)?.visibility == View.VISIBLE
        // An empty Save shows the name error and a toast and stores nothing.
        d.click("Save")
        assertTrue(shown("tvErrorName") && d.toasts.last() == "Please fill required field")
        d.type("etName", "Run").click("Save")
        assertTrue(!shown("tvErrorName") && shown("tvErrorTime"))
        // A quota of 0 is rejected: the time error stays, the field is cleared and no task named
        // Run is written.
        d.type("etQuota", "0").click("Save")
        assertTrue(shown("tvErrorTime") && (d.find("etQuota") as EditText).text.isEmpty())
        assertNull(tasks()["Run"])
    }

    @Test
    fun reorderKeepsTheHiddenRecordingTasksPlaceAndListenerHandsEmptyResult() {
        val d = signedIn()
        val hidden = tasks()["10,000 Hours on Skill"]!!
        // Marks recording on, with the task stored as JSON carrying the hidden task's id; the
        // Budget list then leaves that task out.
        TBPrefs(d.app).setData(CST.IS_RECORDING_BOOL, true).setData(CST.TASK_MODEL_S, Gson().toJson(TaskModel().apply { firestore_id = hidden.id }))
        d.click("Budget")
        assertNull(d.find("10,000 Hours on Skill"))
        d.click("Reorder")
        drag(d, "Validate Great Idea", "10,000 Times on Something")
        d.click("Save")
        // The hidden task keeps first place while the two shown tasks swap, and the orders stay 0,
        // 1, 2 with no gap.
        assertEquals(listOf("10,000 Hours on Skill", "Validate Great Idea", "10,000 Times on Something"), order())
        assertEquals(listOf(0, 1, 2), tasks().values.map { (it["hotlist_order"] as Number).toInt() }.sorted())

        var got: List<TaskModel>? = null
        // Registers a listener that replaces got with each list it delivers; the first delivery
        // has all three tasks.
        val reg = TaskUtil.getTask { got = it }
        d.settle()
        val first = got!!
        tasks().values.forEach { store.document(it.id).delete() }
        d.settle()
        // After every task is deleted the listener delivers an empty list rather than staying
        // silent.
        assertEquals(0, got!!.size)
        assertEquals(3, first.size)
        // Unregisters the listener so it does not outlive the test.
        reg.remove()
    }
}
