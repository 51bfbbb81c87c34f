package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

@Volatile
private var choreographer: Choreographer? = null

/**
 * Dispatcher backed by an async [Handler] on the main [Looper], or `null`
 * if it can't be created.
 */
internal val mainDispatcher: MainDispatcher? = try {
    // Any failure while building the handler, including errors from the reflective calls, leaves
    // mainDispatcher null.
    HandlerDispatcher(Looper.getMainLooper().asHandler())
} catch (e: Throwable) {
    null
}

/**
 * Creates an async [Handler] for this [Looper].
 */
internal fun Looper.asHandler(): Handler {
    // Handler.createAsync is available from API 28
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        // createAsync is static and looked up by reflection, so invoke gets null as its receiver.
        return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            .invoke(null, this) as Handler
    }
    // older API levels: try the hidden async constructor
    return try {
        // The trailing true asks for an async handler. If this constructor is absent, a plain
        // Handler is built instead.
        Handler::class.java.getDeclaredConstructor(
            Looper::class.java,
            Handler.Callback::class.java,
            Boolean::class.javaPrimitiveType
        )
    } catch (t: NoSuchMethodException) {
        // fall back to a plain Handler
        null
    }?.newInstance(this, null, true) ?: Handler(this)
}
