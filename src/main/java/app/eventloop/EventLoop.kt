// ArrayQueue is internal to kotlinx.coroutines
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package app.eventloop

import kotlinx.coroutines.internal.ArrayQueue

abstract class EventLoop : EventLoopBase() {
    /** Use count, changed in steps of [UNITY]. */
    var useCount = 0L

    /** When set, [shutdown] runs once the use count is no longer positive. */
    var shutdownRequested = false

    /** Tasks enqueued for later processing. */
    var taskQueue: ArrayQueue<EventTask<*>>? = null

    /**
     * Adds a task that should be executed on the event loop.
     */
    fun enqueue(task: EventTask<*>) {
        // The queue is created on the first enqueue. Until then runNextTask reports no work, the
        // same as an empty queue.
        val tq = taskQueue ?: ArrayQueue<EventTask<*>>().also {
            taskQueue = it
        }

        tq.addLast(task)
    }

    /**
     * Runs the next queued task. Returns false when the queue is empty.
     */
    fun runNextTask(): Boolean {
        val queue = taskQueue ?: return false
        val task = queue.removeFirstOrNull() ?: return false
        task.run()
        return true
    }

    /**
     * Decrements the use count by one unit (2^32).
     *
     * Once the use count is no longer positive and [shutdownRequested] is set,
     * the event loop shuts down.
     */
    fun decrementUseCount() {
        // One unit is 2^32, so a count of exactly 2^32 drops to 0 after one call and can trigger
        // shutdown.
        useCount -= UNITY
        // Shutdown needs both a non-positive count and shutdownRequested. Setting the flag alone
        // does nothing until the next decrement.
        if (useCount > 0) return
        if (shutdownRequested) {
            shutdown()
        }
    }

    open fun shutdown() {}

    companion object {
        /** One unit of the use count (2^32). */
        private const val UNITY = 1L shl 32
    }
}
