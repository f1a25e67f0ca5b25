/*
 * Returns a copy of the UI state with only the draft replaced.
 */
package app.chat.presentation

internal fun chatDraftMapper(uiState: ChatUiState, draft: String): ChatUiState = uiState.copy(draft = draft)
