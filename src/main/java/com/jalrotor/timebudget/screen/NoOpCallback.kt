package com.jalrotor.timebudget.screen

/**
 * Stateless singleton for wherever a no-argument callback is required.
 */
internal object NoOpCallback:()->Unit {
    override fun invoke() {
        // intentionally does nothing
    }
}
