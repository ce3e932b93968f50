/*
 * Hosts the app's main screen, where a bottom navigation bar switches between destinations of a
 * NavHostFragment, and opens the timer screen for a task that is being recorded. onCreate reads
 * shared preferences to decide whether to send the user to the benefits intro, or to set up the
 * nav controller, restore the recording screen, wire the bottom bar, apply keep-screen-on and
 * check for an app update. navController is assigned in onCreate and must be set before
 * isRecording or the bottom-bar listener runs. The notification permission check requests
 * permission through a launcher whose result callback shows a settings dialog when the request is
 * denied.
 */
package com.jalrotor.timebudget.screen

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.Gson
import com.jalrotor.timebudget.dialog.DF_UpdateVersion
import com.jalrotor.timebudget.helper.TBPrefs
import com.jalrotor.timebudget.model.TaskModel
import com.jalrotor.timebudget3.R
import com.jalrotor.timebudget3.base.BaseActivity
import com.jalrotor.timebudget3.base.CST
import com.jalrotor.timebudget3.databinding.AMainBinding
import com.jalrotor.timebudget3.firestore.UserUtil
import com.jalrotor.timebudget3.modules.alarm.AlarmNotifUtil
import com.jalrotor.timebudget3.modules.alarm.S_NotificationService
import com.jalrotor.timebudget3.ui.intro.A_TheTopUserBenefits
import com.jalrotor.timebudget3.util.ANav
import com.jalrotor.timebudget3.util.AppVersionUtils
import com.jalrotor.timebudget3.viewmodel.MainActivity_VM
import timber.log.Timber

class A_Main : BaseActivity() {
    lateinit var viewmodel: MainActivity_VM
    lateinit var bind: AMainBinding

    /**
     * Assigned from the NavHostFragment in onCreate; isRecording and every bottom-bar branch read
     * it, so calling either before that assignment throws UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController
    /**
     * Registered as a property so that it exists before the activity starts, which the Activity
     * Result API requires; checkNotifPermission launches it and this callback receives the user's
     * choice.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                Timber.i("Notification permission allowed!")
            } else {
                // On denial, offers a shortcut to this app's system settings page, because after a
                // refusal the request may no longer show the system prompt.
                AlertDialog.Builder(this)
                    .setTitle("Notification permission blocked")
                    .setMessage("Please enable Notification permission to activate alarm feature. Follow this steps:\n" +
                            "                    \n" +
                            "Settings > Notifications > Turn on notifications")
                    .setPositiveButton("SETTINGS") { _, _ ->
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            // The "package" URI makes ACTION_APPLICATION_DETAILS_SETTINGS open the
                            // details page of this app instead of the general settings list.
                            data = Uri.fromParts("package", packageName, null)
                        }
                        startActivity(intent)
                    }
                    .setNegativeButton("LATER") { _, _ ->
                        Toast.makeText(
                            applicationContext,
                            "Notification permission not active",
                            Toast.LENGTH_SHORT
                        ).show()
                    }.show()


                Timber.i("Notification permission dialog setting shows!")
            }
        }
    override fun getTag() = javaClass.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = AMainBinding.inflate(layoutInflater)
        setContentView(bind.root)
        // The ViewModel is scoped to this activity, so fragments that ask for it from the activity
        // get the same instance.
        viewmodel = ViewModelProviders.of(this).get(MainActivity_VM::class.java)

        val isAlreadySeeVideo =
            getPrefs().prefs.getBoolean(CST.IS_ALREADY_SEE_TOPUSERBENEFIT, false)
        // On a first run the intro screen is opened and onCreate returns early, so navController,
        // the bottom bar and the update check are never set up on this instance.
        if (!isAlreadySeeVideo) {
            Timber.d("not yet see top user benefit")
            ANav.go(this, A_TheTopUserBenefits::class.java, true, false, false)
            return
        }

        UserUtil.checkAndGetUID(this)

        // An extra of 0 means the activity was not opened from the alarm notification. Only
        // RC_FINISH_ALARM_FROM_NOTIF dismisses the alarm notification; any other non-zero code
        // leaves it showing.
        if (intent.getIntExtra(S_NotificationService.KEY, 0) != 0) {
            if (intent.getIntExtra(S_NotificationService.KEY, 0) ==
                AlarmNotifUtil.RC_FINISH_ALARM_FROM_NOTIF
            ) {
                val notifManager = applicationContext.getSystemService(
                    Context.NOTIFICATION_SERVICE
                ) as NotificationManager
                notifManager.cancel(AlarmNotifUtil.NOTIF_ID_ALARM)
            }
        }
        // Throws if the layout has no fragment with id navFragment.
        val navFragment: Fragment =
            supportFragmentManager.findFragmentById((R.id.navFragment))!!
        navController = (navFragment as NavHostFragment).navController

        // Must run after navController is assigned, because it navigates straight away to either
        // the recording screen or the dashboard.
        isRecording()
        bottomNavListener()
        isKeepScreenOn()

        // The callback shows the update dialog only when it receives true; a false result does
        // nothing.
        AppVersionUtils.checkAppUpdate(
            this
        ) { isUpdateVersion ->
            if (isUpdateVersion) {
                DF_UpdateVersion().show(supportFragmentManager, "")
            }
        };
    }

    /**
     * Returns true at once when the permission is already granted or the device is below API 33,
     * where no runtime grant exists. Otherwise it returns false while the request or rationale
     * dialog is still pending, and the outcome arrives later in requestPermissionLauncher.
     */
    fun checkNotifPermission(): Boolean {
        // Check if the device is running Android 13 (API level 33) or higher
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                Timber.i("Notification permission allowed!")
                return true
            } else if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                // Show an explanation to the user and request the permission
                AlertDialog.Builder(this)
                    .setTitle("Notification permission")
                    .setMessage("Please enable Notification permission to activate alarm feature.")
                    .setPositiveButton("OK") { _, _ ->
                        requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    }
                    .setNegativeButton("LATER") { _, _ ->
                        Toast.makeText(
                            applicationContext,
                            "Notification permission not active",
                            Toast.LENGTH_SHORT
                        ).show()
                    }.show()
            } else {
                // Request the permission directly
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
            return false
        }
        return true
    }

    /**
     * Each branch compares the current destination's label with a CST name, ignoring case, and
     * navigates only when they differ, so tapping the tab that is already shown does not stack
     * another copy. The listener always returns true, so the tapped item is shown as selected.
     */
    private fun bottomNavListener() {
        bind.bottomNavigation.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.budget_dest -> {
                    if (!navController.currentDestination!!.label.toString()
                            .equals(CST.BUDGET, true)
                    ) {
                        navController.navigate(R.id.budget_dest)
                    }
                }
                R.id.dashboard_dest -> {
                    if (!navController.currentDestination!!.label.toString()
                            .equals(CST.DASHBOARD, true)
                    ) {
                        // The dashboard tab goes through isRecording, so a running recording
                        // reopens its timer screen instead of the plain dashboard.
                        isRecording()
                    }
                }
                R.id.history_dest -> {
                    if (!navController.currentDestination!!.label.toString()
                            .equals(CST.HISTORY, true)
                    ) {
                        navController.navigate(R.id.history_dest)
                    }
                }
                R.id.more_menu -> {
                    if (!navController.currentDestination!!.label.toString()
                            .equals(CST.MORE, true)
                    ) {
                        navController.navigate(R.id.f_More)
                    }
                }
                R.id.plan_dest -> {
                    if (!navController.currentDestination!!.label.toString()
                            .equals(CST.PLAN, true)
                    ) {
                        navController.navigate(R.id.plan_navigation)
                    }
                }
            }
            true
        }
    }

    /**
     * Chooses the start screen from three stored values. For example, recording on, alarm on and
     * REST_QUOTA opens f_Rest, but with the alarm off the same task falls to f_DurationMode.
     * TIME_QUOTA opens f_TryTimeV2 whether or not the alarm is on. The return value is true only
     * when no task model is stored.
     */
    private fun isRecording(): Boolean {
        val isRecording = getPrefs().prefs.getBoolean(CST.IS_RECORDING_BOOL, false)
        val taskModel = taskModel
        val isAlarmOn = getPrefs().prefs.getBoolean(CST.IS_ALARM_BOOL, false)
        // IS_FROM_SERVICE is passed only to the timer screens; the dashboard is opened without
        // arguments.
        var mBundle = Bundle().apply {
            putBoolean(CST.IS_FROM_SERVICE, true)
        }
        if (taskModel != null) {
            if (isRecording) {
                if (isAlarmOn) {
                    if (taskModel.quota_type == TaskModel.TIME_QUOTA) {
                        navController.navigate(R.id.f_TryTimeV2, mBundle)
                    } else if (taskModel.quota_type == TaskModel.REST_QUOTA) {
                        navController.navigate(R.id.f_Rest, mBundle)
                    } else {
                        navController.navigate(R.id.f_DurationMode, mBundle)
                    }
                } else {
                    if (taskModel.quota_type == TaskModel.TIME_QUOTA) {
                        navController.navigate(R.id.f_TryTimeV2, mBundle)
                    } else {
                        navController.navigate(R.id.f_DurationMode, mBundle)
                    }
                }
            } else {
                navController.navigate(R.id.dashboard_dest)
            }
        } else {
            navController.navigate(R.id.dashboard_dest)
            return true
        }
        return false
    }

    /**
     * Parses the stored JSON again on every read, so each access returns a new object that
     * reflects the current preferences; a null result is treated by isRecording as having no task.
     */
    val taskModel: TaskModel?
        get() {
            val model = getPrefs().prefs.getString(CST.TASK_MODEL_S, "")
            return Gson().fromJson(model, TaskModel::class.java)
        }

    /**
     * Reads the preference at call time and clears the flag when it is false, so a setting that
     * has been turned off stops keeping the screen on without the activity being recreated.
     */
    fun isKeepScreenOn() {
        val isKeepScreenOn = TBPrefs(this).prefs.getBoolean(CST.IS_KEEP_SCREEN_ON, false)
        if (isKeepScreenOn)
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /**
     * Passing true makes the bottom bar visible; false uses GONE, which also removes the bar's
     * space from the layout.
     */
    fun isHideBottomNav(b: Boolean) {
        if (b) {
            bind.bottomNavigation.visibility = View.VISIBLE
        } else {
            bind.bottomNavigation.visibility = View.GONE
        }
    }

}
