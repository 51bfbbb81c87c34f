package app.deleteimage

import app.eventloop.Dispatchers
import com.risingapps.xpsviewerandconverter.activity.MyCreationActivity
import kotlinx.coroutines.withContext

suspend fun MyCreationActivity.deleteMyCreationFiles() {
    withContext(Dispatchers.IO) {
        for (selectedFile in myCreationAdapter.selectedItems) {
            if (selectedFile.file.exists()) {
                selectedFile.file.delete()
                // Only entries whose file still existed are removed from items. The rest stay
                // listed.
                myCreationAdapter.items.remove(selectedFile)
            }
        }
    }
    // leave selection mode and tell the listener about it
    val adapter = myCreationAdapter
    // Selection is cleared regardless of what was deleted, and the listener receives false.
    adapter.selectionMode = false
    adapter.selectedItems.clear()
    adapter.c()
    adapter.selectionListener?.onSelectionModeChanged(adapter.selectionMode)
    refreshViews()
}
