/*
 * Sets a map preview's accessibility description to one of two fixed phrases, chosen by whether
 * the map is live.
 */
package app.chat.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

private class MapPreviewSemantics(private val mapLive: Boolean) : (SemanticsPropertyReceiver) -> Unit  { override fun invoke(receiver: SemanticsPropertyReceiver) {  receiver.contentDescription =
  if (mapLive) "Live map preview. Double tap to open in maps" else "Map preview unavailable" 
} }
