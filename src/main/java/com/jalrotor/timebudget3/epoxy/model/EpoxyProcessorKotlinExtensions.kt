/*
 * Provides builder helpers that let a ModelCollector add rows inline. Each helper creates the
 * matching underscore-suffixed model, runs the caller's initializer block on it to set attributes,
 * and then adds it to the collector. Helpers whose models take a Context pass it to the
 * constructor.
 */
package com.jalrotor.timebudget3.epoxy.model

import android.content.Context
import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.eM_Budget(
    context: Context,
    modelInitializer: EM_BudgetBuilder.() -> Unit
) {
    // The initializer runs before add, so required attributes must be assigned inside the block.
    add(
        EM_Budget_(context)
            .apply(modelInitializer)
    )
}

inline fun ModelCollector.eM_Category(
    context: Context,
    modelInitializer: EM_CategoryBuilder.() -> Unit
) {
    add(
        EM_Category_(context)
            .apply(modelInitializer)
    )
}

inline fun ModelCollector.eM_FAQ(
    modelInitializer: EM_FAQBuilder.() -> Unit
) {
    add(
        EM_FAQ_()
            .apply(modelInitializer)
    )
}

inline fun ModelCollector.eM_Feed(
    context: Context,
    modelInitializer: EM_FeedBuilder.() -> Unit
) {
    add(
        EM_Feed_(context)
            .apply(modelInitializer)
    )
}

inline fun ModelCollector.eM_Info(
    modelInitializer: EM_InfoBuilder.() -> Unit
) {
    add(
        EM_Info_()
            .apply(modelInitializer)
    )
}

inline fun ModelCollector.eM_Loading(
    modelInitializer: EM_LoadingBuilder.() -> Unit
) {
    add(
        EM_Loading_()
            .apply(modelInitializer)
    )
}

inline fun ModelCollector.eM_Note(
    context: Context,
    modelInitializer: EM_NoteBuilder.() -> Unit
) {
    // This context becomes EM_Note's context property. Its lateinit model must be set in the block
    // before the note can bind.
    add(
        EM_Note_(context)
            .apply(modelInitializer)
    )
}

inline fun ModelCollector.eM_Plan(
    modelInitializer: EM_PlanBuilder.() -> Unit
) {
    add(
        EM_Plan_()
            .apply(modelInitializer)
    )
}

inline fun ModelCollector.eM_Task(
    context: Context,
    modelInitializer: EM_TaskBuilder.() -> Unit
) {
    add(
        EM_Task_(context)
            .apply(modelInitializer)
    )
}
