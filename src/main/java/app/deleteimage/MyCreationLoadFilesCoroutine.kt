package app.deleteimage

import com.risingapps.xpsviewerandconverter.activity.MyCreationActivity
import com.risingapps.xpsviewerandconverter.model.MyCreationModel
import dialog.LoadingDialog
import java.io.File
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Load MyCreation Files In Recycler View
suspend fun MyCreationActivity.loadMyCreationFiles() {
    val dialogLoad = LoadingDialog(activity)
    dialogLoad.binding.loadingText.text = "Loading"
    // The files are read on the IO pool into a list of their own: the list that the adapter shows
    // changes only on the main thread, below.
    val loaded = withContext(Dispatchers.IO) {
        val entries = ArrayList<MyCreationModel>()
        // Only the first external media directory is scanned.
        val root = externalMediaDirs[0].absolutePath
        val myDir = File(root)
        if (!myDir.exists()) {
            myDir.mkdirs()
        }
        val list = myDir.listFiles()
        if (list != null) {
            // Every entry is listed whatever its extension. Names matching none of the checks get
            // type 4.
            for (file in list) {
                val type =
                    when {
                        // The extension check is case-insensitive: png gives 1, jpg gives 2, webp
                        // gives 3.
                        file.toString().lowercase().endsWith(".png") -> 1
                        file.toString().lowercase().endsWith(".jpg") -> 2
                        file.toString().lowercase().endsWith(".webp") -> 3
                        else -> 4
                    }
                val size: Long = file.length() //Get size of file
                val sizeKb = size / 1024.0
                val sizeMb = sizeKb / 1024
                val sizeGb = sizeMb / 1024
                val sizeTerra = sizeGb / 1024

                val sizeText: String = when {
                    // Below 1024 the raw byte count is shown, e.g. 512 Bytes.
                    size < 1024L -> "$size Bytes" //Less than 1024 Bytes
                    size in 1024L until 1048576L -> String.format("%.2f", sizeKb) + " KB" //Less than 1024*1024 Bytes
                    // For example, 3145728 bytes gives 3.00 MB, formatted in the default locale.
                    size in 1048576L until 1073741824L -> String.format("%.2f", sizeMb) + " MB" //Less than 1024*1024*1024 Bytes
                    size in 1073741824L until 1099511627776L -> String.format("%.2f", sizeGb) + " GB" //Less than 1024*1024*1024*1024 Bytes
                    size < 1099511627776L -> "" //Less than 1024*1024*1024*1024 Bytes
                    else -> String.format("%.2f", sizeTerra) + " TB" //Equals or greater than 1024*1024*1024*1024 Bytes
                }
                entries.add(MyCreationModel(type, file, sizeText)) //Add file to List
            }
        }
        // Sort Files From Newest to Oldest (modified: last updated)
        if (entries.size > 1) {
            // Files are sorted newest first by lastModified. Files that vanished report 0 and end
            // up last.
            Collections.sort(entries) { first, second ->
                second.file.lastModified().compareTo(first.file.lastModified())
            }
        }
        entries
    }
    myCreationList.clear()
    myCreationList.addAll(loaded)
    myCreationAdapter.notifyDataSetChanged()
    refreshViews()
    // The dialog stays up until the adapter and views have been refreshed.
    dialogLoad.dismiss()
}
