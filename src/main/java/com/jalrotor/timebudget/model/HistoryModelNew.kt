/*
 * Carries one user's totals for one task, with string ids, and gets a Moshi-generated JSON adapter
 * from its annotation.
 */
package com.jalrotor.timebudget.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter =  true)
class HistoryModelNew{

    var historyid : String = ""
    var userid : String = ""
    var taskid : String = ""
    var try_total : Long = 0
    var duration_total : Long = 0
    var budget_type : String = ""
    var quota_type : String = ""
    var quota : Int = 0



}
