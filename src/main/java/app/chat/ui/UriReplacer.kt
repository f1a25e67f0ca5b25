/*
 * Builds a callback that swaps an edited URI in for originalUri in the shared list, clears the
 * selection, and records which first URI the edited one came from.
 */
package app.chat.ui

import android.net.Uri
import androidx.compose.runtime.MutableState

class UriReplacer(
    private val originalUri: Uri,
    private val uriMap: MutableState<Map<Uri, Uri>>,
    private val uriList: MutableState<List<Uri>>,
    private val selectedUri: MutableState<Uri?>
) : (Uri) -> Unit {

    override fun invoke(edited: Uri) {
        // This chains edits back to the first URI: after A becomes B the map holds B→A, and when B
        // then becomes C the lookup gives A, so the map ends as C→A.
        val originalUriOld = if (uriMap.value.containsKey(originalUri)) uriMap.value[originalUri] else originalUri
        uriMap.value = uriMap.value.minus(originalUri) + (edited to originalUriOld!!)
        uriList.value = uriList.value.map { uri -> if (uri == originalUri) edited else uri }
        selectedUri.value = null
    }
}
