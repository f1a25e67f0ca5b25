package app.solronix.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

// The pieces AntiSpamCard (NetworkSettings.kt) names; nothing calls the card yet.

/** A card's content state. */
class ContentCard<T>

/** A safety event kept on the device. */
class LocalSafetyEvent

/** The anti-spam card's body: the safety screen's message, if any. */
@Composable
internal fun AntiSpamCardContent(state: MutableState<SafeUiState>, card: MutableState<ContentCard<LocalSafetyEvent>>) {
    state.value.message?.let { Text(it) }
}
