/*
 * Checks that ArrayCastException is a ClassCastException whose message describes a failed cast of
 * null to kotlin.Array<T>.
 */
package z4

import org.junit.Assert.assertEquals
import org.junit.Test

class ArrayCastExceptionTest {
    @Test
    fun namesTheFailedArrayCast() {
        val e: ClassCastException = ArrayCastException()
        assertEquals("null cannot be cast to non-null type kotlin.Array<T>", e.message)
    }
}
