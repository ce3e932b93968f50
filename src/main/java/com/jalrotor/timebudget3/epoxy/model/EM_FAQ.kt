/*
 * Epoxy model for a question-and-answer row; faqModel must be set before bind, which copies its
 * question and answer text into the two TextViews each time the row is bound.
 */
package com.jalrotor.timebudget3.epoxy.model

import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.kotlinsample.helpers.KotlinEpoxyHolder
import com.jalrotor.timebudget.model.FaqModel
import com.jalrotor.timebudget3.R

@EpoxyModelClass(layout = R.layout.em_faq)
abstract class EM_FAQ : EpoxyModelWithHolder<EM_FAQ.Holder>() {

    @EpoxyAttribute
    lateinit var faqModel: FaqModel

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.tvQuestion.text = faqModel.question
        holder.tvAnswer.text = faqModel.answer
    }

    inner class Holder : KotlinEpoxyHolder() {
        val tvQuestion by bind<TextView>(R.id.tvQuestion)
        val tvAnswer by bind<TextView>(R.id.tvAnswer)
    }
}
