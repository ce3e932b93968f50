/*
 * A dialog that creates a new TaskModel or edits an existing one, then hands it to onSubmit.
 * Showing it with the tag EDIT fills the fields from taskModel; any other tag puts a default icon
 * in place. The spinners, the icon and note pickers and the image flow all write into taskModel as
 * soon as the user makes a choice, so the passed object changes before submit. The picked color
 * waits in mColor until submit. The submit button checks the name, the quota and the money symbol
 * in that order, then sets the remaining fields, calls onSubmit and dismisses. An image comes in
 * over two activity results: the picker result starts the cropper with request code 203, and the
 * cropper result loads the cropped Uri and records its path and ratio.
 */
package com.jalrotor.timebudget.dialog

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.esafirm.imagepicker.features.ImagePicker
import com.skydoves.colorpickerview.ColorEnvelope
import com.skydoves.colorpickerview.ColorPickerDialog
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener
import com.jalrotor.timebudget.adapter.SimpleSpinnerAdapter
import com.jalrotor.timebudget.base.BaseDialogFragment
import com.jalrotor.timebudget.data.IconData
import com.jalrotor.timebudget.model.IconModel
import com.jalrotor.timebudget.model.TaskModel
import com.jalrotor.timebudget.screen.A_CropperImage
import com.jalrotor.timebudget3.BuildConfig
import com.jalrotor.timebudget3.R
import com.jalrotor.timebudget3.base.CST
import com.jalrotor.timebudget3.databinding.DAddTaskBinding
import com.jalrotor.timebudget3.modules.MyImagePicker
import com.jalrotor.timebudget3.util.ColorHelper
import com.jalrotor.timebudget3.util.DpPxConverter

import permissions.dispatcher.PermissionRequest

import timber.log.Timber

/**
 * onSubmit gets the same taskModel instance that the dialog has been changing; taskModel is edited
 * in place, so a caller passing its own object sees each change.
 */
class DF_AddTask(
    var onSubmit: (TaskModel) -> Unit = {},
    var taskModel: TaskModel = TaskModel(),
) : BaseDialogFragment() {
    // Returns the runtime class's simple name.
    override fun getTAG() = this.javaClass.simpleName

    companion object {
        /**
         * Tag compared against the fragment tag in onViewCreated; any other tag, null included,
         * means add mode.
         */
        const val EDIT = "edit"

        /**
         * Request code for the gallery picker result, checked in onActivityResult; the cropper
         * uses 203 instead.
         */
        var RC_IMAGE_PICKER = 11
    }

    // Assigned in onCreateView; every listener and helper reads views through it, so none may run
    // before inflation.
    lateinit var bind: DAddTaskBinding
    // Hex code from the color picker without a leading '#'. Empty means nothing was picked in this
    // dialog, so submit keeps the existing color or falls back to the default.
    var mColor: String = ""
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater rather than the inflater passed in, and
        // does not attach to the container.
        bind = DAddTaskBinding.inflate(layoutInflater)
        return bind.root
    }

    override fun onStart() {
        super.onStart()

        if (dialog != null) {
            // The window spans the full width; the 16dp InsetDrawable below then leaves a
            // transparent margin on every side. This runs each time the dialog starts, after
            // onViewCreated, so it replaces the plain background set there.
            dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            var drawable: Drawable = ColorDrawable(Color.TRANSPARENT)
            drawable =
                InsetDrawable(
                    drawable,
                    DpPxConverter.dpToPixel(16, requireContext())
                )
            dialog!!.window!!.setBackgroundDrawable(drawable)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Plain transparent background; onStart later swaps it for the inset version.
        if (dialog!!.window != null) {
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // A null transformation shows the typed characters as they are, with no masking.
        bind.etQuota.transformationMethod = null
        bind.etQuota.setDecimals(false)

        // Both spinners get their adapters before the edit-mode fill, so selectSpinnerByValue can
        // find their items. When a spinner reports its initial selection, its listener writes that
        // entry into taskModel.
        initSpRoutineType()
        initSpTimeUnit()

        // fill up data for the dialog
        if (tag == EDIT) {
            bind.tvTitle.text = "EDIT"
            bind.etName.setText(taskModel.name)
            // Resolves the stored icon_name back to a drawable id. This is the reverse of the
            // getResourceEntryName call in the icon picker.
            val resourceID: Int = resources.getIdentifier(
                taskModel.icon_name,
                "drawable",
                requireContext().packageName
            )
            bind.ivIcon.setImageDrawable(requireContext().resources.getDrawable(resourceID))

            // load task image in edit page
            if (taskModel.imagePath.isNotEmpty() || taskModel.imageUriString.isNotEmpty()) {
                // 4dp corners here, while a freshly cropped image uses 8dp.
                val radius = DpPxConverter.dpToPixel(4, requireContext())

                // local device image
                if (taskModel.imagePath.isNotEmpty()) {
                    Timber.d("set image from image path")
                    Timber.d(taskModel.imagePath)
                    Glide.with(requireContext())
                        .load(Uri.parse(taskModel.imagePath))
                        .apply(
                            RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true)
                        )
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(radius)))
                        .error(R.drawable.ic_baseline_broken_image_24)
                        .into(bind.imageView3)

                } else if (taskModel.imageUriString.isNotEmpty()) {
                    Glide.with(requireContext())
                        .load(Uri.parse(taskModel.imageUriString))
                        .apply(
                            RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true)
                        )
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(radius)))
                        .error(R.drawable.ic_baseline_broken_image_24)
                        .into(bind.imageView3)
                }

                // Width follows the stored ratio: RECT gives 78dp, RECT_MED gives 66dp, and any
                // other value, square included, gives 44dp.
                if (taskModel.imageRatio == TaskModel.IMG_RATIO_RECT) {
                    bind.imageView3.layoutParams.width =
                        DpPxConverter.dpToPixel(78, requireContext())

                } else if (taskModel.imageRatio == TaskModel.IMG_RATIO_RECT_MED) {
                    bind.imageView3.layoutParams.width =
                        DpPxConverter.dpToPixel(66, requireContext())

                } else {
                    bind.imageView3.layoutParams.width =
                        DpPxConverter.dpToPixel(44, requireContext())

                }
            }

            // The money symbol field is filled only for money quotas; for other types it stays
            // empty and hidden.
            if (taskModel.quota_type == TaskModel.MONEY_QUOTA) {
                bind.etMoneySymbol.setText(taskModel.money_symbol)
            }

            // The int quota becomes text; a stored 0, for example, shows "0".
            bind.etQuota.setText(taskModel.quota.toString())
            // taskModel.color must be a string Color.parseColor accepts, such as "#RRGGBB";
            // otherwise this throws IllegalArgumentException.
            bind.ivColor.setColorFilter(Color.parseColor(taskModel.color))

            // The budget spinner matches stored values directly. The quota spinner goes through
            // the label mapping in selectSpinnerByValue.
            selectSpinnerByValue(bind.spBudgetType, taskModel.budget_type)
            selectSpinnerByValue(bind.spTimeUnit, taskModel.quota_type)
        } else {
            // 新增按鈕
            val data = IconData()
            // icon_type comes from IconData's default icon, while icon_name is set to "ic_circle".
            val defaultIcon: IconModel = data.getDefault()
            taskModel.icon_name = "ic_circle"
            taskModel.icon_type = defaultIcon.type
        }

        // An empty description shows as "-" on screen only; taskModel.desc is left unchanged.
        var note = if (taskModel.desc.isEmpty()) "-" else taskModel.desc
        bind.tvNote.text = note

        // Listeners are attached last, once the fields hold their starting values.
        onclick()
    }

    // Shows or hides the given error label and tints its divider with the error or normal line
    // color.
    private fun setSomeErrorUI(isError: Boolean, tvError: TextView, dividerView: View) {
        if (isError) {
            tvError.visibility = View.VISIBLE
            dividerView.setBackgroundColor(resources.getColor(R.color.errorColor))
        } else {
            tvError.visibility = View.GONE
            dividerView.setBackgroundColor(resources.getColor(R.color.line_bottom_edittext))
        }
    }

    private fun onclick() {
        // The note dialog's cb updates both the label and taskModel.desc; its onSubmit does
        // nothing here.
        bind.btnEditNote.setOnClickListener {
            DF_AddNote(taskModel,
                cb = {
                    bind.tvNote.setText(it.desc)
                    taskModel.desc = it.desc
                },
                onSubmit = {
                }
            ).show(childFragmentManager, "")
        }
        // Each check that fails shows its error and returns without calling onSubmit. Fields that
        // passed earlier checks, such as the name, are already written to taskModel by then.
        bind.btnSubmit2.setOnClickListener {
            var tvErrorName = bind.tvErrorName
            var dividerName: View = bind.dividerName
            // Any text of one or more characters passes, spaces alone included; text is assumed
            // non-null.
            val nameIsValid = bind.etName.text!!.length >= 1
            if (nameIsValid) {
                setSomeErrorUI(false, tvErrorName, dividerName)
                taskModel.name = bind.etName.text.toString()
            } else {
                setSomeErrorUI(true, tvErrorName, dividerName)
                Toast.makeText(requireActivity(), "Please fill required field", Toast.LENGTH_SHORT)
                    .show()
                return@setOnClickListener
            }

            // NON_QUOTA is stored as 0 whatever the disabled field holds. Any other type requires
            // a nonzero value.
            if (bind.etQuota.text.toString().isEmpty() && taskModel.quota_type != TaskModel.NON_QUOTA) {
                // Empty field with a quota type that needs a value: flag the time field and stop.
                var tvErrorTime = bind.tvErrorTime
                var dividerTime: View = bind.dividerTime
                setSomeErrorUI(true, tvErrorTime, dividerTime)
                Toast.makeText(requireActivity(), "Please fill required field", Toast.LENGTH_SHORT)
                    .show()
                return@setOnClickListener
            } else if (taskModel.quota_type == TaskModel.NON_QUOTA) {
                // An unlimited quota always stores 0, ignoring the disabled field's contents.
                taskModel.quota = 0
            } else {
                // parse error: number format not correct

                if (bind.etQuota.getCleanIntValue() == 0) {
                    // A value that reads as 0 (for example "0") is rejected and the field is
                    // cleared, so the user must type it again.
                    var tvErrorTime = bind.tvErrorTime
                    var dividerTime: View = bind.dividerTime
                    setSomeErrorUI(true, tvErrorTime, dividerTime)
                    bind.etQuota.setText("")
                    Toast.makeText(
                        requireActivity(),
                        "Please fill required field",
                        Toast.LENGTH_SHORT
                    ).show()

                    return@setOnClickListener
                }
                var tvErrorTime = bind.tvErrorTime
                var dividerTime: View = bind.dividerTime
                setSomeErrorUI(false, tvErrorTime, dividerTime)
                // Reads the value again to store it; it is known to be nonzero at this point.
                taskModel.quota = bind.etQuota.getCleanIntValue()
            }

            // The money symbol is required only for MONEY_QUOTA. This check shows the error line
            // but, unlike the others, no toast.
            if (taskModel.quota_type == TaskModel.MONEY_QUOTA) {
                var tvErrorMoneySymbol = bind.tvErrorMoneySymbol
                var dividerMoneySymbol: View = bind.dividerMoneySymbol
                if (bind.etMoneySymbol.text.toString().isEmpty()) {
                    setSomeErrorUI(true, tvErrorMoneySymbol, dividerMoneySymbol)
                    return@setOnClickListener
                } else {
                    taskModel.money_symbol = bind.etMoneySymbol.text.toString()
                    setSomeErrorUI(false, tvErrorMoneySymbol, dividerMoneySymbol)

                }
            }


            // Only clears the flag; it is set to true in onActivityResult once a cropped image
            // arrives.
            if (taskModel.imagePath.isEmpty() && taskModel.imageUriString.isEmpty()) {
                taskModel.isImageEnable = false
            }
            // Reset to the current time on every submit, edits included.
            taskModel.startmilis = System.currentTimeMillis()


            // Precedence: a color picked in this dialog, then the task's existing color, then
            // CST.DEFAULT_EMPTY_TASKMODEL_COLOR. The '#' prefix lets Color.parseColor read the
            // value when the task is edited again.
            if(mColor.isEmpty()) {
                if (taskModel.color.isEmpty()) taskModel.color = CST.DEFAULT_EMPTY_TASKMODEL_COLOR
            } else {
                taskModel.color = "#$mColor"
            }

            // The callback runs before dismiss, while the dialog and its views still exist.
            onSubmit(taskModel)

            dismiss()
        }

        // 關閉
        bind.btnClose2.setOnClickListener {
            dismiss()
        }

        bind.btnChooseIcon.setOnClickListener {
            // it.value is a drawable resource id. Its entry name is stored so that edit mode can
            // resolve it back with getIdentifier.
            DF_ChooseIcon(iconClicked = {
                bind.ivIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), it.value))
                taskModel.icon_type = it.type
                taskModel.icon_name = resources.getResourceEntryName(it.value)
                Timber.d(resources.getResourceEntryName(it.value))
            }).show(childFragmentManager, "")
        }

        bind.btnChooseImage.setOnClickListener {
            setTaskImage()
        }

        bind.btnChooseColor.setOnClickListener {
            // Only the Submit button's listener changes ivColor and mColor; Cancel leaves both as
            // they were.
            ColorPickerDialog.Builder(requireContext())
                .setTitle("Pick Color")
                .setPreferenceName("MyColorPickerDialog")
                .setPositiveButton(
                    "Submit",
                    object : ColorEnvelopeListener {
                        override fun onColorSelected(envelope: ColorEnvelope, fromUser: Boolean) {
                            bind.ivColor.setColorFilter(envelope.getColor())
                            // hexCode carries no '#'; submit adds it.
                            mColor = envelope.hexCode
                        }
                    })
                .setNegativeButton("Cancel") { dialogInterface, i -> dialogInterface.dismiss() }
                .attachAlphaSlideBar(false) // default is true. If false, do not show the AlphaSlideBar.
                .attachBrightnessSlideBar(true)  // default is true. If false, do not show the BrightnessSlideBar.
                .setBottomSpace(12) // set a bottom space between the last slidebar and buttons.
                .show()
        }
    }

    // ---------------------
    // FOR ACTIVITY RESULT
    // ---------------------
    private fun setTaskImage() {
        // Started from the fragment, so the result comes back to this fragment's onActivityResult
        // under RC_IMAGE_PICKER.
        val galleryPickerIntent = MyImagePicker.getPickerIntent(requireActivity())
        startActivityForResult(galleryPickerIntent, RC_IMAGE_PICKER)
    }

    fun showRationaleForCamera(request: PermissionRequest) {
        // Passes the pending permission request on to the rationale dialog.
        showRationaleDialog(request)
    }

    fun onCameraDenied() {
        // Shows the same denial message as onCameraNeverAskAgain.
        Toast.makeText(context, R.string.permission_image_denied, Toast.LENGTH_SHORT).show()
    }

    fun onCameraNeverAskAgain() {
        // Shows the same denial message as onCameraDenied.
        Toast.makeText(context, R.string.permission_image_denied, Toast.LENGTH_SHORT).show()
    }

    // The dialog cannot be cancelled, so the request ends only through Allow (proceed) or Deny
    // (cancel).
    private fun showRationaleDialog(request: PermissionRequest) {
        AlertDialog.Builder(requireContext())
            .setPositiveButton(
                "Allow"
            ) { dialog, which -> request.proceed() }
            .setNegativeButton(
                "Deny"
            ) { dialog, which -> request.cancel() }
            .setCancelable(false)
            .setMessage(R.string.rationale_get_image_msg)
            .setTitle(R.string.rationale_get_image_title)
            .show()
    }

    // True only when the string parses as an Int: "12" gives true, while "1.5", "3000000000" and
    // null give false.
    fun isInteger(str: String?): Boolean{
        return str?.toIntOrNull()?.let {
            true
        } != null
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // THIS WILL BE CALLED WHEN THE IMAGE IS SELECTED FROM LIBRARY
        if (resultCode == Activity.RESULT_OK && requestCode == RC_IMAGE_PICKER) {
            // Only the first picked image's path goes to the cropper, as the URIS extra.
            val image = ImagePicker.getFirstImageOrNull(data)
            // PUT CROPPER ACITIIVITY HERE
            val intent = Intent(context, A_CropperImage::class.java).apply {
                putExtra(A_CropperImage.URIS, image.path)
                // The current image path is also passed when the task already has one.
                if (taskModel.imagePath.isNotEmpty()) {
                    putExtra(
                        A_CropperImage.EXISTING_IMAGEPATH, // if user has existing image already
                        taskModel.imagePath
                    )
                }
            }
            // 203 marks the cropper result handled in the next branch.
            startActivityForResult(intent, 203)
            // END OF CROPPER ACITIIVITY
        }

        // This branch checks only the request code and that data is present, not resultCode.
        if (requestCode == 203 && data != null) {
            // THIS WILL BE CALLED WHEN THE IMAGE CROPPER ACTIVITY IS CLOSED
            bind.imageView3.visibility = View.VISIBLE

            // The cropped image's Uri is read from the "CROP_IMAGE_EXTRA_SOURCE" extra.
            val resultUri: Uri? = data.getParcelableExtra("CROP_IMAGE_EXTRA_SOURCE")
            val radius = DpPxConverter.dpToPixel(8, requireContext())

            Glide.with(requireContext())
                .load(resultUri)
                .apply(
                    RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                )
                .apply(RequestOptions.bitmapTransform(RoundedCorners(radius)))
                .error(R.drawable.ic_baseline_broken_image_24)
                .into(bind.imageView3)

            // Uses the same width rule as edit mode. A missing or unknown IMAGE_RATIO is stored as
            // IMG_RATIO_SQUARE and shown 44dp wide.
            if (data.getStringExtra(A_CropperImage.IMAGE_RATIO) == TaskModel.IMG_RATIO_RECT) {
                bind.imageView3.layoutParams.width = DpPxConverter.dpToPixel(78, requireContext())
                taskModel.imageRatio = TaskModel.IMG_RATIO_RECT
            } else if (data.getStringExtra(A_CropperImage.IMAGE_RATIO) == TaskModel.IMG_RATIO_RECT_MED)
            {
                bind.imageView3.layoutParams.width = DpPxConverter.dpToPixel(66, requireContext())
                taskModel.imageRatio = TaskModel.IMG_RATIO_RECT_MED
            }
            else {
                bind.imageView3.layoutParams.width = DpPxConverter.dpToPixel(44, requireContext())
                taskModel.imageRatio = TaskModel.IMG_RATIO_SQUARE
            }

            // Stored as a Uri string, which edit mode turns back with Uri.parse; because imagePath
            // is set, it takes precedence over imageUriString on the next load.
            taskModel.imagePath = resultUri.toString()
            taskModel.isImageEnable = true
            Timber.d("$resultUri")
        }
        // A cancelled result is only logged; the super call still runs.
        if (resultCode == Activity.RESULT_CANCELED) {
            Timber.d("result canceled")
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
    // ---------------------
    // END ACTIVITY RESULT CODE
    // ---------------------

    private fun initSpRoutineType() {
        // List order is the spinner order; onItemSelected maps position p2 back through this list.
        var titles = ArrayList<String>()
        titles.add(TaskModel.DAILY_ROUTINE)
        titles.add(TaskModel.WEEKLY_ROUTINE)
        titles.add(TaskModel.MONTHLY_ROUTINE)
        titles.add(TaskModel.YEARLY_ROUTINE)
        titles.add(TaskModel.LIFETIME_ROUTINE)
        var adapter =
            SimpleSpinnerAdapter(requireContext(), R.layout.item_brand2, titles)
        bind.spBudgetType.adapter = adapter
        bind.spBudgetType.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                p0: AdapterView<*>?,
                p1: View?,
                p2: Int,
                p3: Long
            ) {
                // Each branch stores the constant equal to the chosen label, so the stored
                // budget_type always equals the text shown.
                if (titles[p2] == TaskModel.DAILY_ROUTINE) {
                    taskModel.budget_type = TaskModel.DAILY_ROUTINE
                } else if (titles[p2] == TaskModel.WEEKLY_ROUTINE) {
                    taskModel.budget_type = TaskModel.WEEKLY_ROUTINE
                } else if (titles[p2] == TaskModel.MONTHLY_ROUTINE) {
                    taskModel.budget_type = TaskModel.MONTHLY_ROUTINE
                } else if (titles[p2] == TaskModel.YEARLY_ROUTINE) {
                    taskModel.budget_type = TaskModel.YEARLY_ROUTINE
                } else if (titles[p2] == TaskModel.LIFETIME_ROUTINE) {
                    taskModel.budget_type = TaskModel.LIFETIME_ROUTINE
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }

        }
    }

    private fun initSpTimeUnit() {
        // SPINNER QUOTA_TYPE
        var titles = ArrayList<String>()

        // Seconds and money appear only in debug builds (case-insensitive match). In a release
        // build, index 0 is therefore MINUTE_QUOTA.
        if (BuildConfig.BUILD_TYPE.equals("debug", true)) {
            titles.add(TaskModel.SECOND_QUOTA)
            titles.add(TaskModel.MONEY_QUOTA)
        }

        titles.add(TaskModel.MINUTE_QUOTA)
        titles.add(TaskModel.HOUR_QUOTA)
        // "Unlimited" and "Repetition" are display labels for NON_QUOTA and TIME_QUOTA;
        // selectSpinnerByValue applies the reverse mapping.
        titles.add("Unlimited")
        titles.add("Repetition")
        var adapter =
            SimpleSpinnerAdapter(requireContext(), R.layout.item_brand2, titles)
        bind.spTimeUnit.adapter = adapter
        bind.spTimeUnit.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                p0: AdapterView<*>?,
                p1: View?,
                p2: Int,
                p3: Long
            ) {
                // ux improvement -> edittext背景反灰

                bind.etQuota.isEnabled = true
                // Every selection first resets the field: enabled, light grey tint, money symbol
                // hidden. The branches below then disable the field for Unlimited or show the
                // money symbol for money.
                ColorHelper.setBackgroundTint(bind.etQuota, resources.getColor(R.color.md_grey_100))

                bind.containerMoneySymbol.setVisibility(View.INVISIBLE)
                if (titles[p2] == TaskModel.HOUR_QUOTA) {
                    taskModel.quota_type = TaskModel.HOUR_QUOTA
                } else if (titles[p2] == TaskModel.MINUTE_QUOTA) {
                    taskModel.quota_type = TaskModel.MINUTE_QUOTA
                } else if (titles[p2] == TaskModel.SECOND_QUOTA) {
                    taskModel.quota_type = TaskModel.SECOND_QUOTA
                } else if (titles[p2] == TaskModel.MONEY_QUOTA) {
                    bind.containerMoneySymbol.setVisibility(View.VISIBLE)
                    taskModel.quota_type = TaskModel.MONEY_QUOTA
                } else if (titles[p2] == "Repetition") {
                    // "Repetition" is stored as TIME_QUOTA.
                    taskModel.quota_type = TaskModel.TIME_QUOTA
                } else if (titles[p2] == "Unlimited") {
                    // edittext背景反灰提示
                    ColorHelper.setBackgroundTint(bind.etQuota, resources.getColor(R.color.md_grey_300))
                    // Disabled because submit stores 0 for NON_QUOTA whatever the field holds.
                    bind.etQuota.isEnabled = false
                    taskModel.quota_type = TaskModel.NON_QUOTA
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }

        }
    }

    // Selects the first item equal to the mapped label; if nothing matches, the selection is left
    // as it was. In a release build, for example, a stored TIME_QUOTA becomes "Repetition" at
    // index 3 (minute, hour, Unlimited, Repetition).
    private fun selectSpinnerByValue(spinner: Spinner, value: String) {
        // map stored quota types to the labels shown in the spinner
        var label = value
        if (value == TaskModel.TIME_QUOTA) label = "Repetition"
        if (value == TaskModel.NON_QUOTA) label = "Unlimited"
        for (i in 0 until spinner.count) {
            if (spinner.getItemAtPosition(i) == label) {
                spinner.setSelection(i)
                break
            }
        }
    }
}
