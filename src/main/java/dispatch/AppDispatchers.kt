package dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers as KDispatchers

/** The dispatchers repositories switch to (callers read io both as a property and a call). */
interface AppDispatchers {
    val io: CoroutineDispatcher

    fun io(): CoroutineDispatcher = io

    fun cpu(): CoroutineDispatcher
}

class DefaultDispatchers : AppDispatchers {
    override val io: CoroutineDispatcher = KDispatchers.IO

    override fun cpu(): CoroutineDispatcher = KDispatchers.Default
}

typealias Dispatchers = AppDispatchers
