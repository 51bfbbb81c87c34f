package app.deleteimage

import app.eventloop.Dispatchers
import com.risingapps.xpsviewerandconverter.activity.HistoryActivity
import com.risingapps.xpsviewerandconverter.model.HistoryModel
import java.io.File
import kotlinx.coroutines.withContext

suspend fun HistoryActivity.deleteHistoryFiles(selectedHistory: HistoryModel) {
    withContext(Dispatchers.IO) {
        val fileHistory = selectedHistory.file.absolutePath
        if (File(fileHistory).exists()) File(fileHistory).delete()
    }
    // The entry leaves the list even when the file was already gone. This happens after returning
    // from the IO context.
    historyList.remove(selectedHistory)
    historyAdapter.c()
    refreshViews()
}
