package app.deleteimage

import android.app.Activity
import android.widget.Toast
import com.risingapps.xpsviewerandconverter.activity.PDFPreviewActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PDFPreviewActivity.deleteImage() {

    var fileDeleted = false

    // File checks run on the IO pool; a missing file leaves fileDeleted false and shows the error
    // toast.
    withContext(Dispatchers.IO) {

        if (File(selectedPathName).exists()) {
            fileDeleted = File(selectedPathName).delete()

        }
    }

    if (fileDeleted) {
        setResult(Activity.RESULT_OK)
        finish()
    } else {
        Toast.makeText(activityContext(), "Error in deleting image", Toast.LENGTH_SHORT).show()
    }
}
