package com.jalrotor.timebudget3.modules

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import com.esafirm.imagepicker.features.ImagePicker
import com.esafirm.imagepicker.features.ReturnMode
import com.jalrotor.timebudget3.R

object MyImagePicker {
    /**
     * Returns an Intent for the caller to launch. It allows one still image from folders, with no
     * camera and no video.
     */
    fun getPickerIntent(activity: Activity): Intent {
        return ImagePicker.create(activity)
            .returnMode(ReturnMode.ALL) // set whether pick and / or camera action should return immediate result or not.
            .folderMode(true) // folder mode
            .toolbarFolderTitle("Folder") // folder selection title
            .toolbarImageTitle("Tap to select") // image selection title
            .toolbarArrowColor(Color.WHITE) // Toolbar 'up' arrow color
            .includeVideo(false) // whether to show video on image picker
            .single() // single mode
            .limit(1) // max images can be selected
            .showCamera(false) // show camera or not
            .imageDirectory("Timebudget Images") // directory name for captured image
            .theme(R.style.MImagePicker)
            .enableLog(true) // enable log
            .getIntent(activity)

    }
}
