/*
 * Shows a full-screen dialog with a five-column grid of icons and reports the one the user taps.
 * initRvIcon fills the grid from IconData. Each item click stores the icon in cIcon, passes it to
 * iconClicked and dismisses the dialog, while the close button dismisses without any callback.
 * onStart makes the window fill the screen in both directions and keeps the transparent background
 * set in onViewCreated.
 */
package com.jalrotor.timebudget.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import com.jalrotor.timebudget.adapter.IconAdapter
import com.jalrotor.timebudget.base.BaseDialogFragment
import com.jalrotor.timebudget.data.IconData
import com.jalrotor.timebudget.model.IconModel
import com.jalrotor.timebudget3.databinding.DfChooseIconBinding

class DF_ChooseIcon(val iconClicked: (IconModel) -> Unit = {}) : BaseDialogFragment() {

    override fun getTAG() = javaClass.simpleName

    lateinit var bind : DfChooseIconBinding
    // Holds IconData's default once the grid is built, then the last tapped icon.
    var cIcon: IconModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        bind = DfChooseIconBinding.inflate(layoutInflater)
        return bind.root
    }

    @SuppressLint("ResourceType")
    override fun onStart() {
        super.onStart()
        if(dialog != null) {
            dialog!!.window!!.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog!!.let {
            it.window?.let { window ->
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }

        initRvIcon()
        bind.btnClose2.setOnClickListener {
            dismiss()
        }

    }

    private fun initRvIcon() {

        bind.rvIcon.layoutManager = GridLayoutManager(activity,5)
        val iconData = IconData()
        cIcon = iconData.getDefault()
        val iconAdapter = IconAdapter(activity!!, iconData.getIconList()){
            // The icon is stored before the callback, so cIcon already reflects the choice when
            // iconClicked runs.
            cIcon = it
            iconClicked(cIcon!!)
            dismiss()
        }

        bind.rvIcon.adapter = iconAdapter
        iconAdapter.notifyDataSetChanged()


    }

}
