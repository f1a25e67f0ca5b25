/*
 * Swaps each occurrence of one URI in a shared list for its mapped replacement, then removes that
 * mapping.
 */
package app.chat.ui

import android.net.Uri
import androidx.compose.runtime.MutableState

class ReplaceUriAction(
    val sourceUri: Uri,
    val replacements: MutableState<Map<Uri, Uri>>,
    val uris: MutableState<List<Uri>>,
) : () -> Unit {
    override fun invoke() {
        // A missing mapping leaves the list unchanged.
        val replacement = replacements.value[sourceUri] ?: sourceUri
        uris.value =
            uris.value.map { uri -> if (uri == sourceUri) replacement else uri }
        replacements.value = replacements.value - sourceUri
    }
}
