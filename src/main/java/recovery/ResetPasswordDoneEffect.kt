package recovery

import androidx.compose.runtime.State

suspend fun ResetPasswordDoneEffect(onDone: () -> Unit, state: State<ResetPasswordUiState>) {
  // Reads the live state when launched; leaves the screen once the reset succeeded.
  if (state.value.isDone) onDone()
}
