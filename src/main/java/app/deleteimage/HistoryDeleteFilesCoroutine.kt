/*
 * Deletes a history entry's file on the IO pool, then removes the entry from the shown list and
 * refreshes the views. HistoryDeleteFilesCoroutine wraps that call as a block that can be
 * launched.
 */
package app.deleteimage

import com.risingapps.xpsviewerandconverter.activity.HistoryActivity
import com.risingapps.xpsviewerandconverter.model.HistoryModel
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HistoryActivity.deleteHistoryFiles(selectedHistory: HistoryModel) {
    withContext(Dispatchers.IO) {
        val fileHistory = selectedHistory.file.absolutePath
        if (File(fileHistory).exists()) File(fileHistory).delete()
    }
    // This runs after withContext returns, back on the caller's context, and removes the entry
    // even when its file was already missing.
    historyList.remove(selectedHistory)
    historyAdapter.notifyDataSetChanged()
    refreshViews()
}

// The job that ConvertDialogCallback launches: it runs deleteHistoryFiles for the chosen entry.
class HistoryDeleteFilesCoroutine(
    private val activity: HistoryActivity,
    private val model: HistoryModel,
    continuation: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Starts the suspend lambda directly on the given continuation; the result is
     * COROUTINE_SUSPENDED while the deletion is suspended.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { activity.deleteHistoryFiles(model) }.startCoroutineUninterceptedOrReturn(continuation)
}
