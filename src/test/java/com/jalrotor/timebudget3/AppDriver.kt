/*
 * Plays the part of Android's task and system services under Robolectric for whole-app tests.
 * launch resolves the launcher activity and pushes it onto a stack of ActivityControllers, and
 * every user action ends with settle. settle repeatedly drains the main looper and calls follow.
 * follow turns recorded activity starts into new stack entries or external intents and pops
 * finishing activities, handing back their results. It also runs started and stopped services and
 * records new toasts. Lookups read every shown window root except the decor views of activities
 * below the top one, so dialogs count as their own windows.
 */
package com.jalrotor.timebudget3

import android.app.Activity
import android.app.AlarmManager
import android.app.NotificationManager
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * Runs the app under Robolectric the way Android joins its parts: the launcher activity from the manifest,
 * activities started by the app (with their results handed back), started services, alarms that come due,
 * every window (dialogs too). Used by the README's start (AppStart) and by the tests.
 */
class AppDriver(private val log: Boolean = false) {
    val app = RuntimeEnvironment.getApplication()
    /**
     * requestCode -1 means no result is wanted; caller is the activity that receives the result
     * when this one finishes.
     */
    private class Running(val controller: ActivityController<out Activity>, val requestCode: Int, val caller: Activity?)
    /**
     * Bottom first; the last entry is the top activity.
     */
    private val stack = mutableListOf<Running>()
    /**
     * Keyed by class name, so a second start of a running service reuses its controller and only
     * delivers another start command.
     */
    private val services = mutableMapOf<String, ServiceController<out Service>>()
    /**
     * Starts aimed at another package are recorded here in order instead of being run.
     */
    val external = mutableListOf<Intent>()
    val toasts = mutableListOf<String>()
    /**
     * Mirrors ShadowToast's shown count so each toast is recorded once; only the latest text is
     * read, so two toasts shown between follows give one entry.
     */
    private var toastCount = 0

    /**
     * Throws once the stack is empty, that is, after the app has closed.
     */
    val top: Activity get() = stack.last().controller.get()
    /** The open activities, bottom first (like Android's task). */
    val activities: List<Activity> get() = stack.map { it.controller.get() }

    /**
     * Resolves the launcher activity within the app's own package; the !! fails if the manifest
     * declares none. It gets no caller and requestCode -1.
     */
    fun launch(): AppDriver {
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.resolveActivity(main, 0)!!.activityInfo
        start(main.setComponent(ComponentName(info.packageName, info.name)), -1, null)
        settle()
        return this
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent, requestCode: Int, caller: Activity?) {
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            stack.forEach { it.controller.pause().stop().destroy() }; stack.clear()
        }
        stack.lastOrNull()?.controller?.pause()?.stop()
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        stack += Running(Robolectric.buildActivity(cls, intent).setup(), requestCode, caller)
        say("-> ${cls.simpleName}")
    }

    /** Lets the main looper and the app's background threads run until nothing more happens. */
    fun settle(rounds: Int = 12) {
        // Runs 12 steps unconditionally, then continues until three steps in a row find the looper
        // idle and no worker busy. Any busy step resets the count to 0. There is a 20-second cap,
        // after which settle returns even if work remains. The shortest settle is 15 steps, about
        // 600 ms of sleeps.
        var quiet = 0
        val end = System.nanoTime() + 20_000_000_000L
        repeat(rounds) { step() }
        while (quiet < 3 && System.nanoTime() < end) {
            step()
            quiet = if (shadowOf(Looper.getMainLooper()).isIdle && !workersBusy()) quiet + 1 else 0
        }
    }

    private fun step() {
        shadowOf(Looper.getMainLooper()).idle()
        follow()
        // Real-time pause so that background threads can progress between looper drains.
        Thread.sleep(40)
    }

    /** A background thread of the app's (coroutines, Room, Rx) that is running now. */
    private fun workersBusy() = Thread.getAllStackTraces().keys.any {
        it.state == Thread.State.RUNNABLE && it !== Thread.currentThread() &&
            (it.name.startsWith("DefaultDispatcher") || it.name.startsWith("arch_disk_io") || it.name.startsWith("Rx"))
    }

    private fun follow() {
        // activities the app started (Robolectric records every start in one list; the caller is the top activity)
        while (stack.isNotEmpty()) {
            val caller = top
            // Pulls the next start recorded against the current top, which becomes the caller for
            // any result.
            val s = shadowOf(caller).nextStartedActivityForResult ?: break
            shadowOf(app).nextStartedActivity
            // Only components in the app's own package are simulated; anything else is kept in
            // external.
            val own = s.intent.component?.packageName == app.packageName
            if (own) start(s.intent, s.requestCode, caller) else { external += s.intent; say("opens outside the app: ${s.intent}") }
        }
        // finished activities: hand their result back to the caller
        for (r in stack.toList()) {
            val act = r.controller.get()
            if (!act.isFinishing) continue
            stack.remove(r)
            r.controller.pause().stop().destroy()
            say("<- ${act.javaClass.simpleName} finished")
            val caller = r.caller
            // A result is delivered only if a result was asked for (requestCode >= 0) and the
            // caller is still on the stack.
            if (caller != null && r.requestCode >= 0 && stack.any { it.controller.get() === caller }) {
                shadowOf(caller).receiveResult(r.controller.intent, shadowOf(act).resultCode, shadowOf(act).resultIntent)
            }
        }
        // Brings the new top back to resumed after the activity above it is gone.
        stack.lastOrNull()?.controller?.let { if (!it.get().isFinishing) it.start().resume() }
        // services
        while (true) {
            val s = shadowOf(app).nextStartedService ?: break
            val name = s.component!!.className
            @Suppress("UNCHECKED_CAST")
            val c = services.getOrPut(name) { Robolectric.buildService(Class.forName(name) as Class<Service>, s).create() }
            c.withIntent(s).startCommand(0, 1)
        }
        while (true) {
            val s = shadowOf(app).nextStoppedService ?: break
            services.remove(s.component!!.className)?.destroy()
        }
        // Services that stopped themselves are destroyed and forgotten, so a later start creates
        // them anew.
        services.entries.removeAll { (_, c) -> shadowOf(c.get()).isStoppedBySelf.also { if (it) c.destroy() } }
        // toasts
        val shown = ShadowToast.shownToastCount()
        if (shown > toastCount) { toastCount = shown; ShadowToast.getTextOfLatestToast()?.let { toasts += it; say("toast: $it") } }
    }

    /**
     * Total time moved on by elapse, added to the real wall clock when checking RTC alarms.
     */
    private var wallMoved = 0L

    /** Moves the clock on, firing the alarms that come due. */
    fun elapse(ms: Long) {
        val am = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        var left = ms
        while (left > 0) {
            val step = minOf(left, 1000L); left -= step
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step)); wallMoved += step
            // Iterates over a copy because firing an alarm can change the scheduled list.
            for (a in am.scheduledAlarms.toList()) {
                // the wall clock (System.currentTimeMillis) is real time here: RTC alarms count the time moved on too
                val now = if (a.type == AlarmManager.RTC || a.type == AlarmManager.RTC_WAKEUP) System.currentTimeMillis() + wallMoved else SystemClock.elapsedRealtime()
                if (a.triggerAtTime <= now) { say("alarm fires"); am.fireAlarm(a) }
            }
            follow()
        }
        settle()
    }

    /**
     * Window roots in the window manager's order; find walks them reversed so the latest window is
     * searched first.
     */
    fun windows(): List<View> {
        val wm = WindowManagerGlobal.getInstance()
        val below = stack.dropLast(1).map { it.controller.get().window.decorView }
        return wm.viewRootNames.mapNotNull { wm.getRootView(it) }.filter { it.isShown && below.none { b -> b === it } }
    }

    /**
     * Lazy depth-first walk, each parent before its children.
     */
    private fun all(v: View): Sequence<View> = sequence {
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(all(v.getChildAt(i)))
    }

    /**
     * An empty EditText falls back to its hint, so blank fields can be found by hint; views
     * without text use their content description.
     */
    private fun label(v: View): String? = when (v) {
        is EditText -> v.text?.toString()?.ifEmpty { v.hint?.toString() }
        is TextView -> v.text?.toString()
        else -> v.contentDescription?.toString()
    }

    /**
     * Ids of 0 or less have no name, and ids with no resource entry give null instead of throwing.
     */
    private fun idName(v: View) = if (v.id > 0) try { v.resources.getResourceEntryName(v.id) } catch (e: Exception) { null } else null

    /** A shown view by id name, or by its text (whole, then part), top window first. */
    fun find(what: String): View? {
        for (w in windows().reversed()) {
            val views = all(w).filter { it.isShown }.toList()
            views.firstOrNull { idName(it) == what }?.let { return it }
            views.firstOrNull { label(it).equals(what, true) }?.let { return it }
            views.firstOrNull { label(it)?.contains(what, true) == true }?.let { return it }
        }
        return null
    }

    /**
     * Climbs from the found view to its nearest clickable ancestor. If a non-clickable view on the
     * way is a row of an AdapterView, the list's item click is performed for that row instead. It
     * fails when neither is reached.
     */
    fun click(what: String): AppDriver {
        var v: View? = find(what) ?: error("nothing shown called '$what'; on screen: ${texts()}")
        while (v != null && !v.isClickable) {
            val row: View = v; val list = row.parent as? android.widget.AdapterView<*>  // a list row: the list's item click
            if (list != null) { val p = list.getPositionForView(row); list.performItemClick(row, p, list.getItemIdAtPosition(p)); say("click $what"); settle(); return this }
            v = row.parent as? View
        }
        (v ?: error("'$what' is not clickable")).performClick()
        say("click $what"); settle(); return this
    }

    fun type(what: String, text: String): AppDriver {
        val v = find(what) as? EditText ?: error("no text field '$what'; on screen: ${texts()}")
        // Sets the text directly; no key events are sent.
        v.setText(text); say("type $what=$text"); settle(); return this
    }

    /** The user leaves the app (Home) and comes back: the top activity stops, then starts again. */
    fun leaveAndReturn(): AppDriver { stack.last().controller.pause().stop().restart().resume(); say("leave and return"); settle(); return this }

    /** A configuration change, such as a rotation: Android makes the top activity again from its saved state. */
    fun rotate(): AppDriver { stack.last().controller.recreate(); say("rotate"); settle(); return this }

    /** Answers the top activity's last permission request with "Allow", as the system dialog would. */
    fun allow(): AppDriver {
        // Grants every permission in the last request, then calls the callback with all zeros,
        // which is PERMISSION_GRANTED for each.
        val r = shadowOf(top).lastRequestedPermission ?: error("no permission was asked")
        shadowOf(app).grantPermissions(*r.requestedPermissions)
        top.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, IntArray(r.requestedPermissions.size))
        say("allow"); settle(); return this
    }

    fun back(): AppDriver {
        // The last shown DialogFragment, searched through child fragment managers too, takes the
        // back press before the activity; only FragmentActivity screens are searched.
        val dialog = (top as? FragmentActivity)?.supportFragmentManager?.let { openDialogs(it) }?.lastOrNull()
        @Suppress("DEPRECATION")
        if (dialog != null) dialog.dialog!!.onBackPressed() else top.onBackPressed()
        say("back"); settle(); return this
    }

    /**
     * Recurses into each fragment's child manager, listing a parent dialog before dialogs nested
     * under it.
     */
    private fun openDialogs(fm: FragmentManager): List<DialogFragment> = fm.fragments.flatMap { f ->
        (if (f is DialogFragment && f.dialog?.isShowing == true) listOf(f) else emptyList()) + openDialogs(f.childFragmentManager)
    }

    /**
     * Keeps views that are shown and have some visible area on screen, trimmed and non-empty,
     * across all windows from bottom to top.
     */
    fun texts(): List<String> = windows().flatMap { w -> all(w).filter { it.isShown && it.getGlobalVisibleRect(android.graphics.Rect()) }.mapNotNull { label(it)?.trim() }.filter { it.isNotEmpty() } }

    fun notifications(): List<String> {
        val nm = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        return nm.allNotifications.map { n ->
            listOfNotNull(n.extras.getCharSequence("android.title"), n.extras.getCharSequence("android.text")).joinToString(": ")
        }
    }

    fun screenshot(file: File) {
        val ws = windows(); if (ws.isEmpty()) return
        val base = ws.first()
        // Sized from the first window, at least 1×1 since Bitmap.createBitmap rejects zero sizes.
        val bmp = Bitmap.createBitmap(maxOf(1, base.width), maxOf(1, base.height), Bitmap.Config.ARGB_8888)
        val c = Canvas(bmp); c.drawColor(Color.WHITE)
        for (w in ws) {
            // Each window is centred on the base; every window after the first gets a translucent
            // black wash underneath it, like a dialog's dim.
            c.save(); c.translate(((base.width - w.width) / 2).toFloat(), ((base.height - w.height) / 2).toFloat())
            if (w !== base) c.drawColor(0x66000000)
            w.viewTreeObserver.dispatchOnPreDraw(); w.draw(c); c.restore()
        }
        file.parentFile?.mkdirs(); FileOutputStream(file).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Runs "click:X;type:field=text;back;rotate;wait:ms" steps. */
    fun run(steps: String): AppDriver {
        for (s in steps.split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
            // Appending "" gives steps without a colon, such as "back", an empty argument; only
            // the first colon splits, so the argument may itself contain colons.
            val (verb, arg) = (s.split(':', limit = 2) + "").let { it[0] to it[1] }
            when (verb) {
                "click" -> click(arg)
                "type" -> arg.split('=', limit = 2).let { type(it[0], it[1]) }
                "back" -> back()
                "rotate" -> rotate()
                "allow" -> allow()
                "wait" -> elapse(arg.toLong())
                else -> error("unknown step $s")
            }
        }
        return this
    }

    private fun say(s: String) { if (log) println(s) }
}
