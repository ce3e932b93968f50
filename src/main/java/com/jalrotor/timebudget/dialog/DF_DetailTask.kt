/*
 * Shows one TaskModel's details in a dialog. onCreateView inflates the binding. onViewCreated
 * fills in the name, creation value, note, mode and finish count, and wires the close, notes and
 * image-switch controls. onStart then sizes the window to full width with a 16 dp transparent
 * inset. initMotivationImage sets up and loads the motivation image, and the switch calls
 * toggleImage, which changes isImageEnable on the passed model itself while the dialog is open.
 */
package com.jalrotor.timebudget.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.jalrotor.timebudget.base.BaseDialogFragment
import com.jalrotor.timebudget.model.TaskModel
import com.jalrotor.timebudget3.R
import com.jalrotor.timebudget3.databinding.DfDetailTaskBinding
import com.jalrotor.timebudget3.util.DpPxConverter
import com.jalrotor.timebudget3.util.GlideUtil
import timber.log.Timber

class DF_DetailTask(val taskModel: TaskModel = TaskModel()) : BaseDialogFragment() {

    override fun getTAG(): String {
        return this.javaClass.simpleName
    }

    /**
     * Assigned in onCreateView and read from onViewCreated onward, so it must not be touched
     * before the view exists.
     */
    lateinit var bind: DfDetailTaskBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and no parent; the returned root becomes
        // the dialog's content view.
        bind = DfDetailTaskBinding.inflate(layoutInflater)
        return bind.root
    }

    override fun onStart() {
        super.onStart()

        // Runs only when a dialog exists; the width matches the parent and the height wraps the
        // content.
        dialog?.let {
            it.window!!.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )

            //  INSET
            val inset = 16
            // onStart runs after onViewCreated, so this inset drawable replaces the plain
            // transparent background set there; 16 dp is converted to pixels for the screen
            // density.
            val back = ColorDrawable(Color.TRANSPARENT)
            val backgroundInset =
                InsetDrawable(back, DpPxConverter.dpToPixel(inset, requireContext()))
            dialog!!.window!!.setBackgroundDrawable(backgroundInset)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //  transparency for corner
        if (dialog!!.window != null) {
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        bind.btnClose2.setOnClickListener {
            dismiss()
        }

        bind.tvName.text = " : " + taskModel.name
        bind.tvCreated.text = " : " + taskModel.created
        // An empty description is shown as a dash, so the note field is never blank.
        bind.tvNote.text = if (taskModel.desc.isNotEmpty()) taskModel.desc else "-"
        // Any quota_type other than the three named constants falls through to " : Duration".
        val typeString = when {
            taskModel.quota_type == TaskModel.NON_QUOTA -> {
                " : Unlimited Duration"
            }

            taskModel.quota_type == TaskModel.TIME_QUOTA -> {
                " : Repetition"
            }

            taskModel.quota_type == TaskModel.MONEY_QUOTA -> {
                " : Money"
            }

            else -> {
                " : Duration"
            }
        }
        bind.tvMode.text = typeString

        // Runs before the switch listener is attached below, so setting isChecked here does not
        // trigger toggleImage.
        initMotivationImage()

        bind.swPhoto.text = "Image"
        bind.swPhoto.setOnCheckedChangeListener { _, _ ->
            toggleImage()
        }

        // For example, a finish_loop of 3 shows " : 3 x".
        bind.tvTotalFinishVal.text = " : ${taskModel.finish_loop} x"

        bind.btnNotes.setOnClickListener {
            // Opens the notes dialog as a child of this fragment, with the same model and an empty
            // tag.
            DF_Notes(taskModel).show(childFragmentManager, "")
        }

        //  hide different content
        if (taskModel.quota_type == TaskModel.NON_QUOTA
            || taskModel.budget_type == TaskModel.LIFETIME_ROUTINE
        ) {
            // Hidden when there is no quota or the budget type is LIFETIME_ROUTINE; otherwise the
            // finish count stays visible.
            bind.tvTotalFinish.visibility = View.GONE
            bind.tvTotalFinishVal.visibility = View.GONE
        }
    }

    private fun initMotivationImage() {
        // The card's visibility and the switch state both follow isImageEnable before any image is
        // loaded.
        if (taskModel.isImageEnable) {
            bind.cardViewMotivation.visibility = View.VISIBLE
            bind.swPhoto.isChecked = true
        } else {
            bind.cardViewMotivation.visibility = View.GONE
            bind.swPhoto.isChecked = false
        }

        // Loads only if either source string is non-empty, and imagePath wins when both are set;
        // if neither is set, the card and switch are hidden together. The image view first takes
        // imageRatio as its dimension ratio, so its shape is fixed before the bitmap arrives.
        if (taskModel.imagePath.length > 0 || taskModel.imageUriString.length > 0) {
            (bind.ivMotivation.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio =
                taskModel.imageRatio

            // 4 dp converted to pixels, used as the corner radius of the bitmap transform.
            val cardRadius = DpPxConverter.dpToPixel(4, requireContext())
            if (taskModel.imagePath.length > 0) {
                Timber.d("set image from image path")
                Timber.d(taskModel.imagePath)

                // The disk cache is off and the memory cache is skipped, so each opening reads the
                // URI again; on failure the broken-image drawable is shown. Only this branch
                // attaches the GlideUtil listener, which receives the task's firestore_id, the
                // card and the switch.
                Glide.with(requireContext())
                    .load(Uri.parse(taskModel.imagePath))
                    .apply(
                        RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                    )
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(cardRadius)))
                    .listener(
                        GlideUtil.getGlideListener(
                            taskModel.firestore_id,
                            bind.cardViewMotivation,
                            bind.swPhoto
                        )
                    )
                    .error(R.drawable.ic_baseline_broken_image_24)
                    .into(bind.ivMotivation)
            } else if (taskModel.imageUriString.length > 0) {
                // Same request as the imagePath branch, but without the listener.
                Glide.with(requireContext())
                    .load(Uri.parse(taskModel.imageUriString))
                    .apply(
                        RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                    )
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(cardRadius)))
                    .error(R.drawable.ic_baseline_broken_image_24)
                    .into(bind.ivMotivation)
            }
        } else {
            bind.cardViewMotivation.visibility = View.GONE
            bind.swPhoto.visibility = View.GONE
        }
    }

    /**
     * Inverts the flag and the card together: with isImageEnable true, the card becomes GONE and
     * the flag false; with it false, the card becomes VISIBLE and the flag true. The switch's
     * checked value itself is not read.
     */
    fun toggleImage() {
        if (taskModel.isImageEnable) {
            bind.cardViewMotivation.visibility =
                if (!taskModel.isImageEnable) View.VISIBLE else View.GONE
            taskModel.isImageEnable = false
        } else {
            bind.cardViewMotivation.visibility =
                if (!taskModel.isImageEnable) View.VISIBLE else View.GONE
            taskModel.isImageEnable = true
        }
    }
}
