/*
 * Registers a Glide module that appends FirebaseImageLoader's factory, mapping a Firebase Storage
 * StorageReference to an InputStream, so a StorageReference can be passed straight to Glide's load
 * call for images.
 */
package com.jalrotor.timebudget3.firestore

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule
import com.firebase.ui.storage.images.FirebaseImageLoader
import com.google.firebase.storage.StorageReference
import java.io.InputStream

/**
 * Purpose: load photos from Firebase Storage with Glide
 */

@GlideModule
class MyAppGlideModule : AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // Register FirebaseImageLoader to handle StorageReference
        registry.append(StorageReference::class.java, InputStream::class.java,
            FirebaseImageLoader.Factory())
    }
}
