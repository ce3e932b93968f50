/*
 * Creates a Glide request listener that handles a failed image load by passing the Firestore id to
 * TaskUtil.disableImage, hiding the given views and logging the error.
 */
package com.jalrotor.timebudget3.util

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.jalrotor.timebudget3.firestore.TaskUtil
import timber.log.Timber

object GlideUtil
{
    fun getGlideListener(firestoreId:String, vararg goneView : View): RequestListener<Drawable> = object : RequestListener<Drawable>
    {
        // Returning true tells Glide the failure is handled, so the target's own failure handling,
        // such as showing an error drawable, is skipped.
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
            TaskUtil.disableImage(firestoreId)
            for(view in goneView)
            {
                view.visibility=View.GONE
            }
            Timber.e(e)
            return true
        }

        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
            // Returning false lets Glide deliver the drawable to the target as usual.
            return false
        }
    }
}
