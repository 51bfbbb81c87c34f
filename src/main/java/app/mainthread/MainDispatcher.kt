package app.mainthread

import kotlinx.coroutines.CoroutineDispatcher

/** A dispatcher that runs its blocks on the main thread. */
abstract class MainDispatcher : CoroutineDispatcher()
