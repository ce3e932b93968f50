/*
 * Mutable data holder for recording progress, with a progress string and two time values that
 * default to empty and zero.
 */
package com.jalrotor.timebudget.eventbus

class RecordingAction() {

    var progressAt: String = ""
    var currentTotalTime: Long = 0L
    var timerTime: Long = 0L

    /**
     * The totalTime argument is stored in currentTotalTime, because the parameter and field names
     * differ.
     */
    constructor(progressAt: String, totalTime: Long, timerTime: Long) : this() {
        this.progressAt = progressAt
        this.currentTotalTime = totalTime
        this.timerTime = timerTime
    }

}
