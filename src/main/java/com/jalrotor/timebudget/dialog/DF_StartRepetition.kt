/*
 * Shows a non-cancelable dialog that starts a repetition routine for one task. It displays the
 * task's name, notes, icon and optional motivation image, and asks for a repetition count.
 * onCreateView inflates the binding and creates the repository. onViewCreated fills the views from
 * taskModel and wires the listeners. Submitting checks the count, stores it through workdetailR,
 * then in a coroutine calls the alarm notification, runs onSubmit and dismisses. Note edits set
 * anyChange, and onDestroyView writes the note back only when that flag is set.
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
import com.jalrotor.timebudget3.databinding.DPrestartRepetitionDirectInputBinding
import com.jalrotor.timebudget3.firestore.TaskUtil
import com.jalrotor.timebudget3.modules.alarm.AlarmNotifUtil
import com.jalrotor.timebudget3.repository.WorkDetail_R
import com.jalrotor.timebudget3.util.DpPxConverter
import com.jalrotor.timebudget3.util.GlideUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

class DF_StartRepetition: BaseDialogFragment {

    override fun getTAG() = javaClass.simpleName

    lateinit var bind: DPrestartRepetitionDirectInputBinding
    /**
     * Comes from the constructor. When the framework re-creates the fragment through the no-arg
     * constructor, this is a fresh TaskModel() and onSubmit does nothing.
     */
    var taskModel: TaskModel
    lateinit var workdetailR: WorkDetail_R

    var onSubmit: () -> Unit

    /**
     * Set to true only by the DF_AddNote callback, and read in onDestroyView to decide whether the
     * note is saved.
     */
    var anyChange = false

    constructor(taskModel: TaskModel, onSubmit: () -> Unit){
        this.taskModel = taskModel
        this.onSubmit = onSubmit
    }

    constructor() : this(TaskModel(), {})

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater and no parent, so the given container is
        // not used.
        bind = DPrestartRepetitionDirectInputBinding.inflate(layoutInflater)
        workdetailR = WorkDetail_R(requireContext())

        return bind.root
    }

    override fun onStart() {
        super.onStart()

        if(dialog != null) {
                // Done in onStart because the dialog window exists by then; the dialog spans the
                // full width and wraps its height.
                dialog!!.window!!.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if(dialog!!.window != null) {
            // Makes the window background transparent so only the inflated layout's own background
            // is drawn.
            dialog!!.window!!.setBackgroundDrawable(
                    ColorDrawable(Color.TRANSPARENT)
            )
        }
        // Back presses and outside touches do not dismiss the dialog; only the close and submit
        // buttons do.
        this.isCancelable = false

        // Clears any text transformation so the typed count shows as entered.
        bind.etTime.transformationMethod = null

        //get information from model
        val budget_info = TextHelper.toTitleCase(taskModel.budget_type)+ " routine for "+TimeFormat.numberFormat.format(taskModel.quota) + " reps"
        // The line joins the title-cased budget type, the formatted quota and the word "reps".
        bind.tvBudgetInfo.text = budget_info
        bind.tvName.text = taskModel.name
        bind.tvNotes.text = taskModel.desc

        // initMotivationImage sets swPhoto.isChecked before onclick attaches its listener, so the
        // initial state does not call toggleImage and flip isImageEnable.
        initIcon()
        initMotivationImage()
        onclick()

        //second alarm is hidden in release builds
        if(BuildConfig.BUILD_TYPE.equals("release", true)) bind.etSecondAlarm.visibility =
                View.GONE
    }

    private fun initIcon(){
        //icon
        try {
            // getIdentifier returns 0 when no drawable has that name, and getDrawable(0) throws
            // Resources.NotFoundException, which falls through to ic_circle below.
            val iconId: Int = resources.getIdentifier(taskModel.icon_name, "drawable", requireContext().packageName)
            bind.ivIcon.setImageDrawable(
                    requireContext().resources.getDrawable(iconId)
            )
        }
        catch (e: Resources.NotFoundException){
            bind.ivIcon.setImageDrawable(
                    requireContext().resources.getDrawable(R.drawable.ic_circle)
            )
        }

        //icon background color
        bind.ivIconBg.setBackgroundColor(
                Color.parseColor(taskModel.color)
        )
    }

    private fun onclick(){
        bind.btnNotes.setOnClickListener {
            DF_Notes(taskModel).show(childFragmentManager, "")
        }
        bind.tvNotes.setOnClickListener {
            // The editor's callback shows the new description at once and marks the change; the
            // save waits until the view is destroyed.
            DF_AddNote(taskModel,
                cb = {
                    bind.tvNotes.text = it.desc
                    anyChange = true
                },
                onSubmit = {

                }
            ).show(childFragmentManager, "")
        }
        bind.btnSubmit.setOnClickListener {

            // An empty field is refused before any parsing.
            if (bind.etTime.text == null || bind.etTime.text?.length == 0) {
                Toast.makeText(requireContext(), "Please fill form and minimum is 1", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // A count too long for an Int is refused the same way.
            if ((bind.etTime.text.toString().toIntOrNull() ?: 0) <= 0) {
                Toast.makeText(requireContext(), "Minimum rep is 1", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // The check above already parsed this text to a positive Int, so toInt cannot fail
            // here; "5" gives 5, while "0" or "99999999999" never reach this line.
            val repCount = bind.etTime.text.toString().toInt()
            workdetailR.saveTrytimeCount(repCount)

            // onSubmit and dismiss come after the notification call in the same coroutine on the
            // main thread, so they run after it.
            this.coroutineScope.launch(Dispatchers.Main) {
                AlarmNotifUtil(requireContext()).saveToFirebaseAndNotif(System.currentTimeMillis())


                onSubmit()
                dismiss()
            }
        }

        bind.btnClose.setOnClickListener {
            dismiss()
        }

        bind.swPhoto.text = "Img"
        // Every check change calls toggleImage, which flips the model flag no matter what
        // isChecked says.
        bind.swPhoto.setOnCheckedChangeListener { buttonView, isChecked ->
            toggleImage()
        }
    }

    private fun initMotivationImage(){
        //show motivation image if image exist and user set visibility

        if(taskModel.isImageEnable){
            bind.cardViewMotivation.visibility = View.VISIBLE
            bind.swPhoto.isChecked = true
        }
        else {
            bind.cardViewMotivation.visibility = View.GONE
            bind.swPhoto.isChecked = false
        }

        // When both image sources are empty, the card and the switch are hidden whatever
        // isImageEnable says.
        if(taskModel.imagePath.length<=0&&taskModel.imageUriString.length<=0){
            bind.cardViewMotivation.visibility = View.GONE
            bind.swPhoto.visibility = View.GONE
        }
        else{
            val currentLayoutParams = bind.ivMotivation.layoutParams as ConstraintLayout.LayoutParams
            // Sets the image aspect from the model's ratio string, in ConstraintLayout's
            // dimensionRatio format such as "16:9".
            currentLayoutParams.dimensionRatio = taskModel.imageRatio

            val cornerRadius = DpPxConverter.dpToPixel(4,requireContext()) //4dp in px

            // imagePath wins over imageUriString. Only this load gets the GlideUtil listener,
            // which receives the card and the switch.
            if(taskModel.imagePath.length>0){
                Timber.d("set image from image path")
                Timber.d(taskModel.imagePath)
                // Memory and disk caching are off, so each opening decodes the image again instead
                // of reusing a cached copy.
                Glide.with(requireContext())
                        .load(Uri.parse(taskModel.imagePath))
                        .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(cornerRadius)))
                        .listener(GlideUtil.getGlideListener(taskModel.firestore_id, bind.cardViewMotivation, bind.swPhoto)) //swPhoto
                        .error(R.drawable.ic_baseline_broken_image_24)
                        .into(bind.ivMotivation)
            }else if(taskModel.imageUriString.length>0){

                Glide.with(requireContext())
                        .load(Uri.parse(taskModel.imageUriString))
                        .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(cornerRadius)))
                        .error(R.drawable.ic_baseline_broken_image_24)
                        .into(bind.ivMotivation)
            }
        }
    }

    /**
     * The branch already fixes the result. When enabled, the card becomes GONE and the flag false;
     * when disabled, the card becomes VISIBLE and the flag true.
     */
    fun toggleImage(){
        if(taskModel.isImageEnable){
            bind.cardViewMotivation.visibility = if(taskModel.isImageEnable) View.GONE else View.VISIBLE
            taskModel.isImageEnable = false
        }
        else{
            bind.cardViewMotivation.visibility = if(taskModel.isImageEnable) View.GONE else View.VISIBLE
            taskModel.isImageEnable = true
        }
    }

    override fun onDestroyView() {
        // The coroutine is launched before super.onDestroyView, and it updates the note only when
        // an edit was made through the tvNotes editor.
        coroutineScope.launch {
            if(anyChange) TaskUtil.updateNote(taskModel)
        }
        super.onDestroyView()
    }
}
