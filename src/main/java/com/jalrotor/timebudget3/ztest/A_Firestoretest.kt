/*
 * Test screen that uploads one sample task to Cloud Firestore when a button is pressed. It builds
 * a TaskModel and a hash map holding the same values. On each click it shows a toast and adds the
 * map as a new document in the "task" collection, then logs either the new document ID or the
 * failure.
 */
package com.jalrotor.timebudget3.ztest

import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.jalrotor.timebudget.model.TaskModel
import com.jalrotor.timebudget3.base.BaseActivity
import com.jalrotor.timebudget3.databinding.ATest2Binding
import timber.log.Timber

class A_Firestoretest  : BaseActivity(){
    lateinit var bind : ATest2Binding

    override fun getTag(): String {
        return javaClass.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = ATest2Binding.inflate(layoutInflater)
        setContentView(bind.root)

        // Points at a drawable packaged in the app; its string form goes into both the model and
        // the map.
        var imageUri = Uri.parse("android.resource://com.jalrotor.timebudget3/drawable/gambar1")

        val task = TaskModel("0",
            "10,000 Hours on Skill",
            "ic_task_27_creative_thinking",
            TaskModel.DRAWABLE,
            TaskModel.LIFETIME_ROUTINE,
            10000,
            TaskModel.HOUR_QUOTA,
            imageUriString = imageUri.toString(),
            imageRatio = TaskModel.IMG_RATIO_RECT)
        task.hotlist_order = 0
        task.id = 0

        // The map keys follow the TaskModel field names, so the uploaded document has the same
        // fields as the model.
        val tk = hashMapOf(
            "userid" to "0",
            "name" to "10,000 Hours on Skill",
            "icon_name" to "ic_task_27_creative_thinking",
            "icon_type" to TaskModel.DRAWABLE,
            "budget_type" to TaskModel.LIFETIME_ROUTINE,
            "quota" to 10000,
            "quota_type" to TaskModel.HOUR_QUOTA,
            "imageUriString" to imageUri.toString(),
            "imageRatio" to TaskModel.IMG_RATIO_RECT,
            "hotlist_order" to 0,
            "id" to 0
        )

        bind.button2.setOnClickListener {
            Toast.makeText(applicationContext,"click",Toast.LENGTH_SHORT).show()

            // add() lets Firestore choose the document ID, so every click creates another document
            // with identical fields.
            Firebase.firestore.collection("task").add(tk)
                .addOnSuccessListener { documentReference ->
                    Timber.d("DocumentSnapshot added with ID: ${documentReference.id}")
                }
                .addOnFailureListener { e ->
                    Timber.w("Error adding document")
                }
        }
    }
}
