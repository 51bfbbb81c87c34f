package app.eventloop

/** A unit of work queued on an [EventLoop], whose [run] gives a result of type [T]. */
abstract class EventTask<T> : Runnable
