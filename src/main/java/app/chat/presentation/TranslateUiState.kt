package app.chat.presentation

import providers.TranslateResult

/**
 * Defaults to target "en" and source "auto". Result and error both start null.
 */
data class TranslateUiState(val target: String = "en", val source: String = "auto", val loading: Boolean = false, @JvmField val result: TranslateResult? = null, val error: String? = null)

/** The dialog's state as it starts, as DispatchingAction resets it (the argument is unused). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun TranslateUiState(defaults: Int) = TranslateUiState()
