package com.jalrotor.timebudget.base

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.DialogFragment
import com.moeslema.room.TbDatabase
import com.jalrotor.timebudget.helper.CoroutineHelper
import com.jalrotor.timebudget.helper.TBPrefs
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

abstract class BaseDialogFragment : DialogFragment() {

    lateinit var roomDB: TbDatabase
    lateinit var prefs: TBPrefs
    @JvmName("tbPrefs") fun getPrefs() = prefs
    @JvmName("tbRoomDB") fun getRoomDB() = roomDB
    private var TAG: String = javaClass.simpleName
    val compositeDisposable = CompositeDisposable()
    abstract fun getTAG(): String
    /**
     * SupervisorJob keeps one failed child from cancelling its siblings; uncaught failures go to
     * CoroutineHelper.errorHandler.
     */
    val coroutineScope =  CoroutineScope(SupervisorJob() + CoroutineHelper.errorHandler)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        roomDB = TbDatabase.getAppDatabase(requireContext())
        prefs = TBPrefs(requireContext())
        // Prefer the fragment tag for logging when one was given
        if (!tag.isNullOrEmpty()) {
            TAG = tag!!
        }
        Log.i(TAG, "onCreate()")
        // The system makes a shown dialog again, through its empty constructor, after a rotation
        // or when the process comes back; the model and callbacks its caller handed in are gone
        // then, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onDestroy() {
        // clear() disposes current subscriptions but leaves the container usable.
        compositeDisposable.clear()
        // Once cancelled, the scope starts no new coroutines.
        coroutineScope.cancel()
        super.onDestroy()
    }
}
