/*
 * Drives an EventLoop subclass whose shutdown only counts its calls. It checks that enqueued tasks
 * run first in, first out. It also checks that shutdown fires only once a shutdown has been
 * requested and the use count has fallen to zero or below.
 */
package app.eventloop

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class EventLoopTest {
    private val ran = mutableListOf<String>()
    private var shutdowns = 0

    private val loop = object : EventLoop() {
        override fun shutdown() {
            shutdowns++
        }
    }

    private fun task(name: String) = object : EventTask<Unit>() {
        override fun run() {
            ran += name
        }
    }

    @Test
    fun tasksRunInTheOrderTheyCame() {
        assertFalse(loop.runNextTask())
        loop.enqueue(task("a"))
        loop.enqueue(task("b"))
        while (loop.runNextTask()) Unit
        assertEquals(listOf("a", "b"), ran)
    }

    @Test
    fun shutdownWaitsForTheRequestAndTheLastUse() {
        // Each use is counted in steps of 1 shl 32, so 2 * unit stands for two users, and each
        // decrementUseCount call here removes one.
        val unit = 1L shl 32
        loop.useCount = 2 * unit
        loop.decrementUseCount()
        loop.decrementUseCount()
        assertEquals(0, shutdowns)

        loop.useCount = 2 * unit
        loop.shutdownRequested = true
        loop.decrementUseCount()
        assertEquals(0, shutdowns)
        loop.decrementUseCount()
        assertEquals(1, shutdowns)
        assertTrue(loop.useCount <= 0)
    }
}
