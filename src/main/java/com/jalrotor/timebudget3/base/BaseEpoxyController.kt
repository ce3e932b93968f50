package com.jalrotor.timebudget3.base

import com.airbnb.epoxy.EpoxyController

/**
 * Base of the app's Epoxy controllers (they override EpoxyController's onExceptionSwallowed).
 * Models with the same id are dropped instead of failing the build.
 */
abstract class BaseEpoxyController : EpoxyController() {

    init {
        setFilterDuplicates(true)
    }
}
