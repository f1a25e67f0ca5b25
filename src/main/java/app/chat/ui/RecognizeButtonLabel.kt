/*
 * Button label that reads "Recognizing…" while loading is true and "Extract text" otherwise.
 */
package app.chat.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
fun RecognizeButtonLabel(loadingState: MutableState<Boolean>) {
    Text(if (loadingState.value) "Recognizing…" else "Extract text")
}
