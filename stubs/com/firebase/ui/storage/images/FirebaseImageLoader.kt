// Stand-in for FirebaseUI Storage (com.firebaseui:firebase-ui-storage): the Glide loader for
// StorageReference. With no storage backend it handles no model, so Glide skips it.
package com.firebase.ui.storage.images

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.google.firebase.storage.StorageReference
import java.io.InputStream

class FirebaseImageLoader : ModelLoader<StorageReference, InputStream> {
    override fun buildLoadData(model: StorageReference, width: Int, height: Int, options: Options): ModelLoader.LoadData<InputStream>? = null

    override fun handles(model: StorageReference): Boolean = false

    class Factory : ModelLoaderFactory<StorageReference, InputStream> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<StorageReference, InputStream> = FirebaseImageLoader()

        override fun teardown() {}
    }
}
