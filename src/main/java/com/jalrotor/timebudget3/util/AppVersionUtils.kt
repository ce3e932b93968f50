/*
 * Groups helpers for the installed app's version. One asks the update library for the latest
 * release and reports the result through a callback. One opens the app's store page. One says
 * whether the app has never been updated since install.
 */
package com.jalrotor.timebudget3.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.github.tutorialsandroid.appxupdater.AppUpdaterUtils
import com.github.tutorialsandroid.appxupdater.enums.AppUpdaterError
import timber.log.Timber

object AppVersionUtils {

    //是否檢查app是否最新版本
     fun checkAppUpdate(context : Context, result : (isNewVersion: Boolean) -> Unit) {
        // The check runs asynchronously. The result callback fires only on success with a non-null
        // flag. On failure the error is only logged, so the caller may never be called back.
        AppUpdaterUtils(context)
            .withListener(object : AppUpdaterUtils.AppUpdaterListener {
                override fun onSuccess(latestVersion: String?, isUpdateAvailable: Boolean?) {
                    Timber.d("APP VERSION: latestVersion ${latestVersion} - isUpdateAvailable ${isUpdateAvailable}")
                    // If it is false that means you have the updated version installed in your device else if it is true then you need to update to newer version.
                    if (isUpdateAvailable != null) result.invoke(isUpdateAvailable)
                }

                override fun onFailed(error: AppUpdaterError?) {
                    Timber.e("AppUpdaterError: ${error?.name}")
                }
            })
            .start()
    }

    // 跳轉至Playstore
    fun goToPlaystore(context : Context){
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}")
        context.startActivity(intent)
    }

    fun isFirstInstall(context: Context): Boolean {
        try {
            // The two timestamps are equal only when the package has not been updated since it was
            // installed.
            return context.packageManager
                .getPackageInfo(
                    context.packageName,
                    0
                ).firstInstallTime == context.packageManager
                .getPackageInfo(context.packageName, 0).lastUpdateTime
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // Also reached when the package info lookup throws, so a lookup failure counts as a first
        // install.
        return true
    }
}
