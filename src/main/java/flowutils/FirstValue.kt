package flowutils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/** The flow's first value. */
suspend fun <T> Flow<T>.firstValue(): T = first()
