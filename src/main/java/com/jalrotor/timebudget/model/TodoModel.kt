/*
 * Holds one to-do entry; created and updated are nullable Firebase Timestamps left null until
 * assigned.
 */
package com.jalrotor.timebudget.model

import com.google.firebase.Timestamp

class TodoModel {
    var userid: String = ""
    var created: Timestamp? = null
    var simple_date: String = ""
    var taskid: String = ""
    var name: String = ""
    var description: String = ""
    var firestore_id: String = ""
    var updated: Timestamp? = null
}
