/*
 * A full-width, non-cancelable dialog shows a task's budget summary, icon, notes and optional
 * motivation image, and takes a whole number that the user submits. onCreateView creates the
 * binding and the WorkDetail_R repository, and onViewCreated then fills the views from taskModel
 * and wires the listeners, so both lateinit fields must be set before any listener runs. Each
 * submit button validates the input, saves the number through workdetailR, then on the main
 * dispatcher calls AlarmNotifUtil, the onSubmit callback and dismiss, in that order. Editing the
 * note through DF_AddNote sets anyChange, and onDestroyView pushes the note through
 * TaskUtil.updateNote only when that flag is set.
 */
package com.jalrotor.timebudget.dialog

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.jalrotor.timebudget.base.BaseDialogFragment
import com.jalrotor.timebudget.helper.TextHelper
import com.jalrotor.timebudget.helper.TimeFormat
import com.jalrotor.timebudget.model.TaskModel
import com.jalrotor.timebudget3.BuildConfig
import com.jalrotor.timebudget3.R
import com.jalrotor.timebudget3.databinding.DfPrestartMoneyDirectInputBinding
import com.jalrotor.timebudget3.firestore.TaskUtil
import com.jalrotor.timebudget3.modules.alarm.AlarmNotifUtil
import com.jalrotor.timebudget3.repository.WorkDetail_R
import com.jalrotor.timebudget3.util.DpPxConverter
import com.jalrotor.timebudget3.util.GlideUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class DF_StartMoney(
    var taskModel: TaskModel = TaskModel(),
    var onSubmit: () -> Unit = {}
) :
    BaseDialogFragment() {
    override fun getTAG() = javaClass.simpleName
    
    // The layout is applied on every start, when the dialog window exists, so the dialog spans the
    // screen width and its height follows the content.
    override fun onStart() {
        super.onStart()
        dialog?.let {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.window!!.setLayout(width, height)
        }
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //transparent the background of dialog
        if (dialog!!.window != null) {
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        //disable cancel on touch outside and back press
        this.isCancelable = false
        
        bind.etMoney.setDecimals(false)
        bind.etMoney.transformationMethod = null

        // With money_symbol "$" the label reads "<title-cased budget_type> routine for $ <quota as
        // formatted by numberFormat>".
        val moneyString = TimeFormat.numberFormat.format(taskModel.quota)
        val detailString = "${taskModel.money_symbol} $moneyString"

        val titleCase = TextHelper.toTitleCase(taskModel.budget_type)
        val fullString = "$titleCase routine for $detailString"
        bind.tvBudgetInfo.text = fullString

        bind.tvName.text = taskModel.name
        
        bind.tvNotes.text = taskModel.desc
        
        // initMotivationImage sets the switch state before onclick attaches its listener, so that
        // initial state does not trigger toggleImage.
        initIcon()
        initMotivationImage()
        onclick()

        // The comparison ignores case, so the second alarm field is hidden in release builds only.
        if ("release".equals(BuildConfig.BUILD_TYPE, ignoreCase = true)) {
            bind.etSecondAlarm.visibility = View.GONE
        }
    }

    // Set only by the note dialog callback and read in onDestroyView to decide whether the note is
    // saved.
    var anyChange = false
    

    /*
    *
    * Initiate icon
    *
    * */
    private fun initIcon() {
        try {
            // getIdentifier returns 0 when no drawable has that name, and getDrawable(0) then
            // throws Resources.NotFoundException, which falls through to the ic_circle icon.
            val id = resources.getIdentifier(
                taskModel.icon_name,
                "drawable",
                requireContext().packageName
            )
            bind.ivIcon.setImageDrawable(requireContext().resources.getDrawable(id))
        } catch (e: Resources.NotFoundException) {
            bind.ivIcon.setImageDrawable(requireContext().resources.getDrawable(R.drawable.ic_circle))
        }
        // Color.parseColor expects a color string such as "#RRGGBB" in taskModel.color.
        bind.ivIconBg.setBackgroundColor(Color.parseColor(taskModel.color))
    }

    private fun onclick() {

        bind.tvNotes.setOnClickListener {
            // The note dialog is shown on the child fragment manager, and its callback copies the
            // returned desc into the view and marks the task as changed.
            val dialog = DF_AddNote(taskModel = taskModel, cb = {
                bind.tvNotes.text = it.desc

                anyChange = true
            }, onSubmit = {})
            dialog.show(this@DF_StartMoney.childFragmentManager, "")
        }

        bind.btnSub.setOnClickListener {
            
            // validateEtMoney returns true when the input is rejected, so true means stop here.
            if (validateEtMoney()) {
                return@setOnClickListener
            }
            val money = bind.etMoney.cleanIntValue

            // The count is saved before the coroutine starts. dismiss comes last so that
            // requireContext is still usable when AlarmNotifUtil is built.
            workdetailR.saveTrytimeCount(money)
            coroutineScope.launch(Dispatchers.Main) {
                // This button passes true as the second argument, while btnAdd relies on the
                // default value.
                AlarmNotifUtil(requireContext()).saveToFirebaseAndNotif(System.currentTimeMillis(), true)
                onSubmit()
                dismiss()
            }
            
        }

        bind.btnAdd.setOnClickListener {
            if (validateEtMoney()) {
                return@setOnClickListener
            }
            val money = bind.etMoney.cleanIntValue

            workdetailR.saveTrytimeCount(money)
            coroutineScope.launch(Dispatchers.Main) {
                AlarmNotifUtil(requireContext()).saveToFirebaseAndNotif(System.currentTimeMillis())
                onSubmit()
                dismiss()
            }
            
        }
        bind.btnClose.setOnClickListener {
            dismiss()
        }
        bind.swPhoto.text = "Image"
        // isChecked is ignored: every change flips isImageEnable through toggleImage, so the
        // switch and the flag stay in step only because initMotivationImage aligned them first.
        bind.swPhoto.setOnCheckedChangeListener { _, isChecked: Boolean ->
            toggleImage()
        }

    }

    // Empty text is checked before the numeric value. For example, "0" passes the first check and
    // fails the second, so it shows "Minimum rep is 1".
    private fun validateEtMoney(): Boolean {
        if (bind.etMoney.text.isNullOrEmpty()) {
            Toast.makeText(
                requireContext(),
                "Please fill form and minimum is 1",
                Toast.LENGTH_SHORT
            ).show()
            return true
        } else if (bind.etMoney.cleanIntValue <= 0) {
            Toast.makeText(
                requireContext(),
                "Minimum rep is 1",
                Toast.LENGTH_SHORT
            ).show()
            return true
        } else {
            return false
        }
    }

    /*
    *
    * Handle background image
    *
    * */

    private fun initMotivationImage() {
        // The card and the switch mirror the stored flag. The check below can still hide both when
        // the task has no image source.
        if (taskModel.isImageEnable) {
            bind.cardViewMotivation.visibility = View.VISIBLE
            bind.swPhoto.isChecked = true
        } else {
            bind.cardViewMotivation.visibility = View.GONE
            bind.swPhoto.isChecked = false
        }

        if (taskModel.imagePath.isEmpty() && taskModel.imageUriString.isEmpty()) {
            bind.cardViewMotivation.visibility = View.GONE
            bind.swPhoto.visibility = View.GONE
        } else {
            (bind.ivMotivation.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio =
                taskModel.imageRatio

            // The 4 dp corner radius is converted to pixels for RoundedCorners.
            val radius = DpPxConverter.dpToPixel(4, requireContext())
            
            // imagePath wins over imageUriString. Only this branch attaches the GlideUtil
            // listener, which receives the task id, card and switch. Both branches skip the memory
            // and disk caches, so the image is reloaded each time the dialog opens.
            if (taskModel.imagePath.isNotEmpty()) {
                Timber.d("set image from image path")
                Timber.d(taskModel.imagePath)
                Glide.with(requireContext())
                    .load(Uri.parse(taskModel.imagePath))
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                    .apply(
                        RequestOptions.bitmapTransform(RoundedCorners(radius))
                    )
                    .listener(
                        GlideUtil.getGlideListener(
                            taskModel.firestore_id,
                            bind.cardViewMotivation,
                            bind.swPhoto,
                        )
                    )
                    .error(R.drawable.ic_baseline_broken_image_24)
                    .into(bind.ivMotivation)
            } else if (taskModel.imageUriString.isNotEmpty()) {
                Glide.with(requireContext())
                    .load(Uri.parse(taskModel.imageUriString))
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                    .apply(
                        RequestOptions.bitmapTransform(RoundedCorners(radius))
                    )
                    .error(R.drawable.ic_baseline_broken_image_24)
                    .into(bind.ivMotivation)
            }
        }
    }

    fun  toggleImage() {
        // When the image is enabled this hides the card and clears the flag. Otherwise it shows
        // the card and sets the flag.
        if (taskModel.isImageEnable) {
            if (!taskModel.isImageEnable) {
                bind.cardViewMotivation.visibility = View.VISIBLE
            } else {
                bind.cardViewMotivation.visibility = View.GONE
            }
            taskModel.isImageEnable = false
        } else {
            if (!taskModel.isImageEnable) {
                bind.cardViewMotivation.visibility = View.VISIBLE
            } else {
                bind.cardViewMotivation.visibility = View.GONE
            }
            taskModel.isImageEnable = true
        }
    }

    override fun onDestroyView() {
        // The save is launched before super.onDestroyView. It reads only taskModel, not the views.
        coroutineScope.launch {
            if (anyChange) {
                TaskUtil.updateNote(taskModel)
            }
        }

        super.onDestroyView()
    }

    lateinit var bind: DfPrestartMoneyDirectInputBinding
    lateinit var workdetailR: WorkDetail_R

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated without the container and is not attached to it. The dialog adds
        // the returned root itself.
        bind = DfPrestartMoneyDirectInputBinding.inflate(layoutInflater)
        // instantiate repository
        workdetailR = WorkDetail_R(requireContext())

        return bind.root
    }

}
