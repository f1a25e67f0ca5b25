/*
 * Runs a suspend block and turns any ordinary exception into a save-error message in the safety
 * state. The saving flag is cleared afterward in every case.
 */
package app.solronix.ui2

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

class SafeMutateAction(
    private val block: suspend () -> Unit,
    private val state: SafeViewModel,
) {
  suspend fun run() {
    try {
      block()
    } catch (e: CancellationException) {
      throw e
    } catch (e: Exception) {
      state.stateFlow.update {
        it.copy(error = "Could not save this change. Check your connection and try again.")
      }
    } finally {
      // The finally step resets saving after success, failure and cancellation alike.
      state.stateFlow.update { it.copy(saving = false) }
    }
  }
}
