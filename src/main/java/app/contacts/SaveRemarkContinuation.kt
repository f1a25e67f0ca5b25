/*
 * Saves a private remark for a contact. It trims and limits every field, sends the result to the
 * REST API, and then records success or failure in shared state. State is updated, and the
 * callback runs, only if the same user is still signed in.
 */
package app.contacts

import kotlinx.coroutines.flow.update

internal class SaveRemarkContinuation(
    private val userId: String,
    private val viewModel: ContactsViewModel,
    private val onSaved: () -> Unit,
    private val contactId: String,
    private val alias: String,
    private val mobile: String,
    private val tags: List<String>,
    private val remark: String,
) {
    suspend fun run() {
        val boundedAlias = alias.trim().take(64)
        val boundedMobile = mobile.trim().take(40)
        // Each tag is trimmed and cut to 32 characters, and blank tags and duplicates are dropped,
        // keeping at most 16. For example, [" a ", "a", " "] becomes ["a"].
        val boundedTags = tags.map { tag -> tag.trim().take(32) }.filter { tag -> tag.isNotBlank() }.distinct().take(16)
        val boundedRemark = remark.trim().take(1200)
        // Any exception is caught in the result, so both success and failure reach the state
        // update below.
        val result = runCatching {
            viewModel.restApi.saveRemark(
                userId = userId,
                contactId = contactId,
                alias = boundedAlias,
                mobile = boundedMobile,
                tags = boundedTags,
                remark = boundedRemark,
            )
        }
        // If the session changed while saving, nothing is written and onSaved is not called.
        if (userId != viewModel.authRepository.session.value?.userId) return
        viewModel.state.update { current ->
            if (result.isSuccess) {
                // Stores the same bounded values that were sent, replacing any earlier remark for
                // this contact.
                current.copy(
                    remarks = current.remarks + (contactId to PrivateContactRemark(
                        alias = boundedAlias,
                        mobile = boundedMobile,
                        tags = boundedTags,
                        remark = boundedRemark,
                    )),
                    savingRemark = false,
                )
            } else {
                current.copy(
                    savingRemark = false,
                    remarkError = "Couldn't save remark. Please retry.",
                )
            }
        }
        // Runs only after the state already holds the new remark.
        if (result.isSuccess) onSaved()
    }
}
