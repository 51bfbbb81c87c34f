/*
 * Wraps the suspend extension loadMyCreationFiles in the function form that BuildersKt.launch
 * takes from Java. invoke starts it in the given continuation and ignores the scope.
 */
package com.risingapps.xpsviewerandconverter.activity

import app.deleteimage.loadMyCreationFiles
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Runs loadMyCreationFiles() of the activity, launched from Java.
 */
class MyCreationActivityLoadJob(private val activity: MyCreationActivity, continuation: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { activity.loadMyCreationFiles() }.startCoroutineUninterceptedOrReturn(continuation)
}
