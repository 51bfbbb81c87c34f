package app.deleteimage

import com.risingapps.xpsviewerandconverter.activity.HistoryActivity
import com.risingapps.xpsviewerandconverter.model.HistoryModel
import dialog.LoadingDialog
import java.io.File
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Load History Files In Recycler View
suspend fun HistoryActivity.loadHistoryFiles() {
    val dialogLoad = LoadingDialog(activity)
    dialogLoad.binding.loadingText.text = "Loading"
    // The files are read on the IO pool into a list of their own: the list that the adapter shows
    // changes only on the main thread, below.
    val loaded = withContext(Dispatchers.IO) {
        val entries = ArrayList<HistoryModel>()
        val root = filesDir.absolutePath
        val myDir = File(root)
        if (!myDir.exists()) {
            myDir.mkdirs()
        }
        val list = myDir.listFiles()
        if (list != null) {
            for (file in list) {
                // The match is case-sensitive, so a name ending in .XPS is skipped.
                if (file.absolutePath.endsWith(".xps")) {
                    val size: Long = file.length() //Get size of file
                    val sizeKb = size / 1024.0
                    val sizeMb = sizeKb / 1024
                    val sizeGb = sizeMb / 1024
                    val sizeTerra = sizeGb / 1024

                    val sizeText: String = when {
                        size < 1024L -> "$size Bytes" //Less than 1024 Bytes
                        // Two decimals are shown in the default locale, e.g. 2048 bytes gives 2.00
                        // KB.
                        size in 1024L until 1048576L -> String.format("%.2f", sizeKb) + " KB" //Less than 1024*1024 Bytes
                        size in 1048576L until 1073741824L -> String.format("%.2f", sizeMb) + " MB" //Less than 1024*1024*1024 Bytes
                        size in 1073741824L until 1099511627776L -> String.format("%.2f", sizeGb) + " GB" //Less than 1024*1024*1024*1024 Bytes
                        size < 1099511627776L -> "" //Less than 1024*1024*1024*1024 Bytes
                        else -> String.format("%.2f", sizeTerra) + " TB" //Equals or greater than 1024*1024*1024*1024 Bytes
                    }
                    // Every history entry gets type 1.
                    entries.add(HistoryModel(1, file, sizeText)) //Add file to List
                }
            }
        }
        // Sort Files From Newest to Oldest (modified: last updated)
        if (entries.size > 1) {
            // Files are sorted by descending lastModified, newest first. A file deleted meanwhile
            // reports 0 and sorts last.
            Collections.sort(entries) { first, second ->
                second.file.lastModified().compareTo(first.file.lastModified())
            }
        }
        entries
    }
    // The entries are replaced, so that reloading does not duplicate them.
    historyList.clear()
    historyList.addAll(loaded)
    historyAdapter.notifyDataSetChanged()
    refreshViews()
    // The dialog is dismissed only after the list and views are refreshed.
    dialogLoad.dismiss()
}
