// Stands in for the app-updater library's AppUpdaterUtils: no store is asked; the installed version (PackageManager)
// is reported as the latest, so no update is ever offered.
package com.github.tutorialsandroid.appxupdater

import android.content.Context
import android.content.pm.PackageManager
import com.github.tutorialsandroid.appxupdater.enums.AppUpdaterError

class AppUpdaterUtils(private val context: Context) {

    interface AppUpdaterListener {
        fun onSuccess(latestVersion: String?, isUpdateAvailable: Boolean?)
        fun onFailed(error: AppUpdaterError?)
    }

    private var listener: AppUpdaterListener? = null

    fun withListener(listener: AppUpdaterListener) = apply { this.listener = listener }

    fun start() {
        val l = listener ?: return
        try {
            l.onSuccess(context.packageManager.getPackageInfo(context.packageName, 0).versionName, false)
        } catch (e: PackageManager.NameNotFoundException) {
            l.onFailed(AppUpdaterError.APP_NOT_FOUND)
        }
    }
}
