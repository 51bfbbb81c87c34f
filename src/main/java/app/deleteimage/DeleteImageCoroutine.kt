/*
 * Deletes the file at selectedPathName on the IO dispatcher, then either finishes the activity
 * with RESULT_OK or shows an error toast; DeleteImageCoroutine wraps that suspend call so it can
 * be started as a coroutine body.
 */
package app.deleteimage

import android.app.Activity
import android.widget.Toast
import com.risingapps.xpsviewerandconverter.activity.PDFPreviewActivity
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PDFPreviewActivity.deleteImage() {

    // Stays false when the file is missing or delete fails, so both cases reach the toast.
    var fileDeleted = false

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

// The job that PreviewDeleteDialogCallback launches: it runs deleteImage on the activity.
class DeleteImageCoroutine(private val activity: PDFPreviewActivity, continuation: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Starts deleteImage with the given continuation, returning its result or the suspension
     * marker if it suspends.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { activity.deleteImage() }.startCoroutineUninterceptedOrReturn(continuation)
}
