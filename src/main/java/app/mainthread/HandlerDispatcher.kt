package app.mainthread

import android.os.Handler
import kotlin.coroutines.CoroutineContext

/** Runs each block by posting it to [handler]. */
class HandlerDispatcher(private val handler: Handler) : MainDispatcher() {
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }
}
