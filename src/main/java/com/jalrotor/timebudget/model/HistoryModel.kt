/*
 * Holds one history record that ties a user id and a task id to a duration, two datetime strings,
 * start and end durations and try counters.
 */
package com.jalrotor.timebudget.model

class HistoryModel() {
    var id : Int = 0
    var userid : Int = 0
    var taskid : Int = 0
    var datetime : String? = "0"
    var simple_datetime : String? = "0"
    var start_duration : Long = 0
    var end_duration : Long = 0
    var duration : Long = 0
    var try_at : Int = 0
    var try_total : Int = 0

    /**
     * Sets only the ids, duration and datetimes; id, start_duration, end_duration, try_at and
     * try_total stay at zero.
     */
    constructor(userid: Int, taskid: Int, duration: Long, datetime: String?, simple_datetime: String?) : this() {
        this.userid = userid
        this.taskid = taskid
        this.duration = duration
        this.datetime = datetime
        this.simple_datetime = simple_datetime
    }

}
