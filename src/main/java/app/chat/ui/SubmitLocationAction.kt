/*
 * Send callback that passes onSend the trimmed organization text, the group id, the untrimmed
 * website text and a copied list of selections.
 */
package app.chat.ui

import androidx.compose.runtime.MutableState

private class SubmitLocationAction(private val onSend: (String, Long, String, Any) -> Unit, private val groupId: Long?, private val viewModel: androidx.compose.runtime.snapshots.SnapshotStateList<*>, private val organizationState: MutableState<String>, private val websiteState: MutableState<String>) : () -> Unit {
    override fun invoke() {
        val organization = (organizationState).value.trim()
        // A null groupId throws here, before onSend is called.
        val id = groupId!!
        val website = (websiteState).value
        // toList copies the snapshot list so that later edits do not change what was sent.
        val target = viewModel.toList()
        onSend(organization, id, website, target)
    }
}
