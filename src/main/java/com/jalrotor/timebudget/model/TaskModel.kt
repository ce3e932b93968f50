/*
 * Holds one task's settings and running totals in mutable fields with defaults. An instance can be
 * built empty by the no-argument constructor and filled field by field, or built by the secondary
 * constructor. The companion object gathers the strings for budget, quota and image-ratio types,
 * millisecond factors, shared date formatters and two icon codes.
 */
package com.jalrotor.timebudget.model

import java.text.SimpleDateFormat

class TaskModel() {
    var id: Int = 0
    var userid: String = ""
    var name: String = ""
    var icon_name: String = ""
    var budget_type: String = ""
    var quota_type: String = ""
    var imagePath: String = ""
    var imageRatio: String = ""
    var isImageEnable: Boolean = true
    var desc: String = ""
    var created_timemilis: Long = 0
    var finish_loop: Long = 0
    var edit_finish_loop: Boolean = true
    var startmilis = 0L
    var color = ""
    var money_symbol = ""
    var icon_type = 0
    var quota = 0
    var duration_temp = 0L
    var duration_total = 0L
    var try_temp = 0L
    var try_total = 0L
    var imageUriString: String = ""
    var firestore_id: String = ""
    var created = ""
    var updated = ""
    var hotlist_order = 0

    companion object {
        //budget type
        val DAILY_ROUTINE = "Daily"
        val WEEKLY_ROUTINE = "Weekly"
        val MONTHLY_ROUTINE = "Monthly"
        val YEARLY_ROUTINE = "Yearly"
        val LIFETIME_ROUTINE = "Lifetime"
        //quota type
        val HOUR_QUOTA = "Hour"
        val MINUTE_QUOTA = "Minute"
        val SECOND_QUOTA = "Second"
        val NON_QUOTA = "No Limit"
        val TIME_QUOTA = "Time"
        val REST_QUOTA = "Rest"
        val MONEY_QUOTA = "Money"
        //time convert
        val SEC_MILIS = 1000L
        val MIN_MILIS = 60000L
        /**
         * Each unit is 60 of the one below, so a quota of 2 in hours is 2 × 3,600,000 = 7,200,000
         * ms.
         */
        val HOUR_MILIS = 3600000L
        //date convert
        val SIMPLE_FORMAT = SimpleDateFormat("yyyy-MM-dd")
        val WEEK_IN_YEAR = SimpleDateFormat("w") //week of the year
        val YYYYMM_FORMAT = SimpleDateFormat("yyyy-MM")
        val YYYY_FORMAT = SimpleDateFormat("yyyy")
        val FULL_FORMAT = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        //imageRatio
        val IMG_RATIO_RECT = "16:9"
        val IMG_RATIO_RECT_MED = "3:2"
        val IMG_RATIO_SQUARE = "1:1"
        val COLOR = 1
        val DRAWABLE = 2
    }

    constructor(userid: String, name: String, icon_name: String, icon_type: Int, budget_type: String,
                   quota: Int, quota_type: String,imagePath: String = "", imageRatio: String ="", note: String = "", imageUriString: String = "") : this() {
        this.userid = userid
        this.name = name
        this.icon_name = icon_name
        this.icon_type = icon_type
        this.budget_type = budget_type
        this.quota = quota
        this.quota_type = quota_type
        this.imagePath = imagePath
        this.imageRatio = imageRatio
        this.desc = note
        this.imageUriString = imageUriString
    }
}
