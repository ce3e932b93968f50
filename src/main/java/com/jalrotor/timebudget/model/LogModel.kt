/*
 * Flattens a task into one log record that Moshi can read and write as JSON through a generated
 * adapter. The TaskModel constructor copies the name, icon, ids, totals, budget and quota settings
 * and image fields from the task. Every other field keeps its default until set elsewhere.
 */
package com.jalrotor.timebudget.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter =  true)
class LogModel() {
    var id : Int = 0
    var name : String = ""
    var working_time : Long = 0
    var icon_name : String = ""

    var quota : Int = 0
    var total_session : Int = 0
    var try_session : Int = 0
    var try_at : Long = 0

    var userid_fs : String = ""
    var taskid_fs : String = ""

    var quota_type : String = ""
    var budget_type : String = ""

    var imagePath : String = ""
    var imageUriString : String = ""

    /**
     * Both datetime fields default to the string "0", not to an empty string.
     */
    var datetime : String = "0"
    var simple_datetime : String = "0"

    var money_type : String = ""
    var money_symbol : String = ""

    var duration_total : Long = 0
    var try_total : Long = 0

    companion object {
        val MONEY_SUBSTRACT = "MONEY_SUBSTRACT"
        val MONEY_ADD = "MONEY_ADD"
    }

    /**
     * The task's userid and firestore_id go into userid_fs and taskid_fs. The session counters,
     * try_at, working_time and the money fields are not copied.
     */
    constructor(tm : TaskModel) : this(){
        this.name = tm.name
        this.icon_name = tm.icon_name
        this.userid_fs = tm.userid
        this.taskid_fs = tm.firestore_id

        this.duration_total = tm.duration_total
        this.try_total = tm.try_total
        this.budget_type = tm.budget_type
        this.quota_type = tm.quota_type
        this.quota = tm.quota

        this.imagePath = tm.imagePath
        this.imageUriString = tm.imageUriString
    }
}
