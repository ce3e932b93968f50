// Stands in for esafirm imagepicker 2.x: the builder hands out the system picker Intent (one image/*);
// the result is copied to a cache file so callers get a file path. Picker look options are accepted and ignored.
// getFirstImageOrNull returns non-null (callers read .path unchecked, as on the Java original) and throws without an image.
package com.esafirm.imagepicker.features

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import com.esafirm.imagepicker.model.Image
import java.io.File

enum class ReturnMode { ALL }

class ImagePicker private constructor() {
    fun returnMode(mode: ReturnMode) = this
    fun folderMode(folderMode: Boolean) = this
    fun toolbarFolderTitle(title: String) = this
    fun toolbarImageTitle(title: String) = this
    fun toolbarArrowColor(color: Int) = this
    fun includeVideo(include: Boolean) = this
    fun single() = this
    fun limit(count: Int) = this
    fun showCamera(show: Boolean) = this
    fun imageDirectory(directory: String) = this
    fun theme(theme: Int) = this
    fun enableLog(enable: Boolean) = this

    fun getIntent(context: Context): Intent =
        Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)

    companion object {
        private var appContext: Context? = null

        fun create(activity: Activity): ImagePicker {
            appContext = activity.applicationContext
            return ImagePicker()
        }

        fun getFirstImageOrNull(data: Intent?): Image {
            val uri = checkNotNull(data?.data) { "no image in picker result" }
            if (uri.scheme == ContentResolver.SCHEME_FILE) return Image(uri.path!!)
            val ctx = checkNotNull(appContext)
            val file = File(ctx.cacheDir, "picked_image")
            checkNotNull(ctx.contentResolver.openInputStream(uri)).use { input -> file.outputStream().use { input.copyTo(it) } }
            return Image(file.path)
        }
    }
}
