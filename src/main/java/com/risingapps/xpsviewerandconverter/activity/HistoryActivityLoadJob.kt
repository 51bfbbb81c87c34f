/*
 * Adapts the suspend extension loadHistoryFiles to the function form that BuildersKt.launch takes
 * from Java. invoke starts it in the given continuation and ignores the scope.
 */
package com.risingapps.xpsviewerandconverter.activity

import app.deleteimage.loadHistoryFiles
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Runs loadHistoryFiles() of the activity, launched from Java.
 */
class HistoryActivityLoadJob(private val activity: HistoryActivity, continuation: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { activity.loadHistoryFiles() }.startCoroutineUninterceptedOrReturn(continuation)
}
