package app.eventloop

/** Base of the event loops: an [EventLoop] keeps its queue and use count on top of it. */
abstract class EventLoopBase
