/*
 * Checks that mainDispatcher, called from a background thread, posts its block to the main looper.
 * Robolectric's idle then runs the queued block, so the looper the block recorded can be compared.
 */
package app.mainthread

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.coroutines.EmptyCoroutineContext

@RunWith(RobolectricTestRunner::class)
class MainHandlersTest {
    @Test
    fun mainDispatcherRunsBlocksOnTheMainLooper() {
        var looper: Looper? = null
        Thread { mainDispatcher!!.dispatch(EmptyCoroutineContext, Runnable { looper = Looper.myLooper() }) }
            .apply { start(); join() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Looper.getMainLooper(), looper)
    }
}
