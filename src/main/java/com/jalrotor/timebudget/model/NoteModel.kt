/*
 * A mutable holder of ten note fields, each starting at zero or an empty string.
 */
package com.jalrotor.timebudget.model

class NoteModel {
    var taskid: Int = 0
    var try_at: Long = 0L
    var finish_loop_at: Long = 0L
    var duration_at: Long = 0L
    var quota: Int = 0
    var quota_type: String = ""
    var note: String = ""
    var firestore_id: String = ""
    var userid: String = ""
    var created: String = ""
}
