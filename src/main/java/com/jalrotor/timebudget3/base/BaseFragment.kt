package com.jalrotor.timebudget3.base

import androidx.fragment.app.Fragment
import com.jalrotor.timebudget.helper.CoroutineHelper
import com.jalrotor.timebudget.helper.TBPrefs
import com.moeslema.room.TbDatabase
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * Base of the app's screens. Subclasses use both the property and the get…() form of prefs,
 * roomDB and coroutineScope, so each property's JVM getter is renamed and a get…() function added.
 * The scope and the disposables end with the fragment.
 */
abstract class BaseFragment : Fragment() {

    abstract fun getTAG(): String

    @get:JvmName("prefsValue")
    val prefs: TBPrefs by lazy { TBPrefs(requireContext()) }

    fun getPrefs(): TBPrefs = prefs

    @get:JvmName("roomDBValue")
    val roomDB: TbDatabase by lazy { TbDatabase.getAppDatabase(requireContext()) }

    fun getRoomDB(): TbDatabase = roomDB

    @get:JvmName("coroutineScopeValue")
    val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob() + CoroutineHelper.errorHandler)

    fun getCoroutineScope(): CoroutineScope = coroutineScope

    val compositeDisposable = CompositeDisposable()

    fun autoDispose(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    @JvmName("autoDisposeReceiver")
    fun Disposable.autoDispose() {
        compositeDisposable.add(this)
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        coroutineScope.cancel()
        super.onDestroy()
    }
}
