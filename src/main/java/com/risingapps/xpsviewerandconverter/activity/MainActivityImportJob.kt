/*
 * invoke runs import in the continuation of the coroutine launched from Java. import copies the
 * picked document's content URI into a file in filesDir, named after the last part of
 * path.element, on the IO dispatcher. It then starts ConvertFileActivity with that file's absolute
 * path as SELECTED_FILE, after withContext has returned.
 */
package com.risingapps.xpsviewerandconverter.activity

import android.content.Intent
import androidx.activity.result.ActivityResult
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Copies the picked document into filesDir under the name in path, then opens ConvertFileActivity
 * with it.
 */
class MainActivityImportJob(
    private val activity: MainActivity,
    private val path: Ref.ObjectRef<String>,
    private val result: ActivityResult,
    continuation: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { import() }.startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun import() {
        // Only the name part is kept, so a/b/doc.xps becomes filesDir/doc.xps. An existing file
        // with that name is overwritten.
        val file = File(activity.filesDir, File(path.element).name)
        withContext(Dispatchers.IO) {
            // Missing result data, a missing URI or a null stream throws NullPointerException
            // through the !! operators. use closes both streams even if the copy fails.
            activity.contentResolver.openInputStream(result.data!!.data!!)!!.use { input ->
                file.outputStream().use { output -> input.copyTo(output) }
            }
        }
        activity.startActivity(
            Intent(activity, ConvertFileActivity::class.java).putExtra("SELECTED_FILE", file.absolutePath)
        )
    }
}
