package app.deleteimage

import com.risingapps.xpsviewerandconverter.activity.MyCreationActivity
import com.risingapps.xpsviewerandconverter.model.MyCreationModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MyCreationActivity.deleteMyCreationFiles() {
    val deleted = ArrayList<MyCreationModel>()
    withContext(Dispatchers.IO) {
        for (selectedFile in myCreationAdapter.selectedItems) {
            if (selectedFile.file.exists()) {
                selectedFile.file.delete()
                // Only entries whose file still existed are removed from creations. The rest stay
                // listed.
                deleted.add(selectedFile)
            }
        }
    }
    // The adapter's list changes here, on the main thread.
    myCreationAdapter.creations.removeAll(deleted)
    // leave selection mode and tell the listener about it
    val adapter = myCreationAdapter
    // Selection is cleared regardless of what was deleted, and the listener receives false.
    adapter.selectionMode = false
    adapter.selectedItems.clear()
    adapter.notifyDataSetChanged()
    adapter.listener?.onSelectionModeChanged(adapter.selectionMode)
    refreshViews()
}

// The job that MyCreationDialogCallback launches: it runs deleteMyCreationFiles on the activity.
class MyCreationDeleteFilesCoroutine(private val activity: MyCreationActivity, continuation: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { activity.deleteMyCreationFiles() }.startCoroutineUninterceptedOrReturn(continuation)
}
