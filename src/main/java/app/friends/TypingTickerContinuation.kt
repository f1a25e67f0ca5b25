/*
 * Emits a tick every second until the collecting coroutine is cancelled.
 */
package app.friends

suspend fun kotlinx.coroutines.flow.FlowCollector<Unit>.typingTicker() {
  while (true) {
    emit(Unit)
    kotlinx.coroutines.delay(1000L)
  }
}
