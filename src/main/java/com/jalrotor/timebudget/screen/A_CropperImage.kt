/*
 * Lets the user crop an image file given by path. It loads the file into a CropImageView and
 * offers flip, 90-degree rotation and 16:9, 3:2 or 1:1 frames. The caller passes the path under
 * URIS and may pass MODE; MODE_SQUARE hides the ratio buttons and fixes a 1:1 frame. Pressing
 * submit starts an asynchronous crop. Its completion listener, set in onCreate, returns result
 * code 203 with the cropped content Uri and the imageRatio constant, then finishes the activity.
 */
package com.jalrotor.timebudget.screen

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import com.canhub.cropper.CropImageView
import com.jalrotor.timebudget.model.TaskModel
import com.jalrotor.timebudget3.base.BaseActivity
import com.jalrotor.timebudget3.databinding.AImageCropperBinding
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import timber.log.Timber

class A_CropperImage : BaseActivity() {

    lateinit var bind: AImageCropperBinding
    /**
     * Starts as the rectangle constant to match the 16:9 frame that onCreate sets first. Each
     * ratio button updates this value and the frame together, so the returned constant always
     * matches the crop shape.
     */
    var imageRatio = TaskModel.IMG_RATIO_RECT
    var mode = MODE_DEFAULT

    /**
     * URIS, IMAGE_RATIO, EXISTING_IMAGEPATH and MODE are intent extra keys. Any MODE value other
     * than MODE_SQUARE gets the default layout.
     */
    companion object {
        val URIS = "URIS"
        val IMAGE_RATIO = "IMAGE_RATIO"
        val EXISTING_IMAGEPATH = "EXISTING_IMAGEPATH"
        val MODE_SQUARE = 1
        val MODE_DEFAULT = 10
        val MODE = "MODE"
    }

    override fun getTag(): String {
        return javaClass.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = AImageCropperBinding.inflate(layoutInflater)
        setContentView(bind.root)

        //rectangle
        bind.cropImageView.setAspectRatio(16, 9)
        // The URIS extra must hold a file path; if it is missing, File receives null and onCreate
        // throws. The image loads off the main thread.
        bind.cropImageView.setImageUriAsync(Uri.fromFile(File(intent.getStringExtra(URIS))))
        bind.cropImageView.isAutoZoomEnabled = true
        bind.cropImageView.setOnCropImageCompleteListener { view, result ->
            var data = Intent()
            // uriContent is the library's Uri for the cropped output, and the caller reads it
            // under this literal key.
            data.putExtra("CROP_IMAGE_EXTRA_SOURCE", result.uriContent)
            data.putExtra(IMAGE_RATIO, imageRatio)
            // A failed crop hands back no data, as when the user leaves without cropping.
            if (result.isSuccessful) setResult(203, data) else setResult(RESULT_CANCELED)
            finish()
        }

        //mode
        mode=intent.getIntExtra(MODE, MODE_DEFAULT)
        // Runs after the 16:9 default is set, so square mode overrides it.
        if (mode == MODE_SQUARE) {
            bind.btnRectMed.visibility = View.GONE
            bind.btnRect.visibility = View.GONE
            bind.btnSquare.visibility = View.GONE
            imageRatio = TaskModel.IMG_RATIO_SQUARE
            bind.cropImageView.setAspectRatio(1, 1)
        }
        onClick()
    }

    private fun onClick() {
        bind.btnFlip.setOnClickListener {
            bind.cropImageView.flipImageHorizontally()
        }

        bind.btnRotate.setOnClickListener {
            bind.cropImageView.rotatedDegrees += 90
        }

        bind.btnSquare.setOnClickListener {
            imageRatio = TaskModel.IMG_RATIO_SQUARE
            bind.cropImageView.setAspectRatio(1, 1)
        }

        bind.btnRect.setOnClickListener {
            imageRatio = TaskModel.IMG_RATIO_RECT
            bind.cropImageView.setAspectRatio(16, 9)
        }

        bind.btnRectMed.setOnClickListener {
            imageRatio = TaskModel.IMG_RATIO_RECT_MED
            bind.cropImageView.setAspectRatio(3, 2)
        }

        bind.btnSubmit.setOnClickListener {
            // Only starts the crop. The result arrives later in the completion listener, which
            // sets the activity result and finishes.
            bind.cropImageView.croppedImageAsync()
        }

        bind.imageButton.setOnClickListener {
            // Leaving this way sets no result, so the caller sees RESULT_CANCELED.
            onBackPressed()
        }
    }

    private fun getImageFile(): File {
        val file: File
        if (intent.hasExtra(EXISTING_IMAGEPATH)) {
            //gunakan file lama
            val existingPath = intent.getStringExtra(EXISTING_IMAGEPATH)!!
            file = File(existingPath)
            if (file.exists()) {
                file.delete()
            }
            Timber.d("cropper save to existing imagepath")
            Timber.d(existingPath)
        } else {
            //bikin file baru
            file = createImageFile()
        }
        return file
    }

    private fun createImageFile(): File {
        val extstore: File = File(Environment.getExternalStorageDirectory().toString() + "/TimeBudget")
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName: String = "CroppedImage_" + timeStamp
        if (!extstore.exists()) {
            File("/sdcard/TimeBudget/").mkdirs()
        }

        var image = File("/sdcard/TimeBudget/", "$imageFileName.jpg")
        if (image.exists()) {
            image.delete()
        }

        Timber.d("cropper save to new imagepath")
        Timber.d(image.path)

        return image
    }

}
