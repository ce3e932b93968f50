/*
 * Turns each FaqModel in faqModel into an Epoxy row with no click handling, and logs any
 * exceptions that Epoxy swallows.
 */
package com.jalrotor.timebudget3.epoxy.controller

import com.jalrotor.timebudget.model.FaqModel
import com.jalrotor.timebudget3.R
import com.jalrotor.timebudget3.base.BaseEpoxyController
import com.jalrotor.timebudget3.epoxy.model.EM_FAQ_
import timber.log.Timber

class EC_FAQ : BaseEpoxyController() {
    val TAG = javaClass.hashCode()
    var faqModel: MutableList<FaqModel> = mutableListOf()

    override fun buildModels() {
        faqModel.forEach {
            // The question text serves as the Epoxy id, so two entries with the same question
            // would share an id.
            EM_FAQ_()
                .id(it.question)
                .faqModel(it)
                .addTo(this)
        }
    }

    override fun onExceptionSwallowed(exception: RuntimeException) {
        super.onExceptionSwallowed(exception)
        Timber.e(exception)
    }
}
