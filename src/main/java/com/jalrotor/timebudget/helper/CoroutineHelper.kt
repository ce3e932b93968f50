/*
 * Holds one shared coroutine exception handler that logs an uncaught exception's full stack trace
 * at error level.
 */
package com.jalrotor.timebudget.helper

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

object CoroutineHelper {

    private const val TAG = "CoroutineException"

    /**
     * Extending AbstractCoroutineContextElement under the CoroutineExceptionHandler key lets this
     * object be added to a coroutine context.
     */
    val errorHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.println(Log.ERROR, TAG, Log.getStackTraceString(exception))
            // The exception is thrown again after logging, so the handler reports the failure
            // without swallowing it.
            throw(exception)
        }
    }
}
