/*
 * Holds app-wide constants in one object: mostly string keys, plus a few default values and one
 * shared list. Each key's string, not its Kotlin name, is the value callers actually see, and
 * several names differ from their strings.
 */
package com.jalrotor.timebudget3.base

object CST {
    /**
     * This is the only compile-time constant here. The other vals are read through the object at
     * runtime, so only this one can appear in annotations or other constant expressions.
     */
    const val DEF_TOTAL_RECORD_L = 0L
    val TEST_TASK_ID = 0
    val IS_FROM_USER_CLICK = "IS_FROM_USER_CLICK"
    val CROP_IMAGE_URI = "CROP_IMAGE_URI"
    val ELAPSED_STARTTIME_L = "ELAPSED_STARTTIME"
    val IS_FROM_SERVICE = "FROM_SERVICE"
    val TASK_MODEL_S = "TASK_MODEL_S"
    val HISTORIES_S = "HISTORIES_S"
    val ALARM_DURATION_L = "ALARM_DURATION_L"
    val REPETITION_TIME_L = "REPETITION_TIME_L"
    val QUOTA_TYPE_S = "QUOTA_TYPE_S"
    val IS_ALARM_BOOL = "IS_ALARM_B"
    val STARTTIME_L = "STARTTIME_L"
    val IS_RECORDING_BOOL = "IS_RECORDING_B"
    val PREFS_SAVED_TRYTIME_LIMIT = "PREFS_SAVED_TRYTIME_LIMIT"
    val PREFS_SAVED_REST_TIME = "PREFS_SAVED_REST_TIME"
    val DONT_SHOW_FINISH_SESSION_REST_DF =
        "DONT_SHOW_FINISH_SESSION_REST_DF"

    val PREFS_SAVED_TRYTIME_NUM_INPUT_INT = "PREFS_SAVED_TRYTIME_TEXT_INPUT"
    val PREFS_SAVED_QUOTE_INDICES  = "PREFS_SAVED_QUOTE_INDICES"
    val IS_AUTO_STOP = "IS_AUTO_STOP"
    val IS_ALREADY_SEE_TOPUSERBENEFIT = "IS_ALREADY_SEE_TOPUSERBENEFIT"
    val IS_NEW_USER = "IS_NEW_USER"
    val SHARE_BITMAP_URI_S = "SHARE_BITMAP_URI_S"
    val IS_KEEP_SCREEN_ON = "IS_KEEP_SCREEN_ON"
    val IS_START_SOUND_ON = "IS_START_SOUND_ON"
    val START_SOUND_DEFAULT = true
    val IS_PURCHASED_LIFETIME_LICENSE = "IS_PURCHASED_LIFETIME_LICENSE"
    val PRICE_LIFETIME_LICENSE = "PRICE_LIFETIME_LICENSE"
    val TOTAL_RECORD_MILLIS_L = "TOTAL_RECORD_MILLIS_L"
    /**
     * The string differs from the constant's name, so a search for the name won't find stored
     * data. Changing the string alone changes which key is matched.
     */
    val DONT_SHOW_FINISH_SESSION_DIALOG = "IS_SHOWN_FINISH_TASK_DIALOG"
    val FINISH_NOTIF_TIME = "FINISH_NOTIF_TIME"
    val FINISH_NOTIF_SESSION_LONG = "FINISH_NOTIF_SESSION_LONG"
    val PREFS_SAVED_INPUT_CLOCK_INT = "PREFS_SAVED_INPUT_CLOCK"
    val PREFS_SAVED_INPUT_TRY_TIME_INT = "PREFS_SAVED_INPUT_TRY_TIME"
    val ALARM_SONG_URI_S = "ALARM_SONG"
    val ALARM_STARTMILIS = "ALARM_STARTMILIS"
    val ALARM_STOPMILIS = "ALARM_STOPMILIS"
    val IS_SHOWCASE_DASHBOAR_SHOWN = "IS_SHOWCASE_SHOWN"
    val IS_SHOWCASE_PLAN_SHOWN = "IS_SHOWCASE_PLAN_SHOWN"
    val IS_SHOWCASE_LOGIN_SHOWN = "IS_SHOWCASE_LOGIN_SHOWN"
    val DEFAULT_EMPTY_TASKMODEL_COLOR = "#E0E0E0"
    val CALENDAR_IMAGE_S = "CALENDAR_IMAGE_S"

    val SORT_TODO_MENU_S = "SORT_TODO_MENU"
    val FIRSTWEEK_TODO_MENU_S = "FIRSTWEEK_TODO_MENU_S"

    val TASKMODEL_LIST = "TASKMODEL_TES"

    val DASHBOARD = "Dashboard"
    val PLAN = "Plan"
    val BUDGET = "Budget"
    val HISTORY = "History"
    val MORE = "More"

    /**
     * One mutable list is shared by every reader, so any add or remove through CST changes it for
     * all callers for the life of the process.
     */
    val PRO_FEATURE = mutableListOf("Unlimited budget list", "Unlimited year plan")
}
