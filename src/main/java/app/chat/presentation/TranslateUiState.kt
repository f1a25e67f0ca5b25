package app.chat.presentation

import providers.TranslateResult

/**
 * Defaults to target "en" and source "auto". Result and error both start null.
 */
data class TranslateUiState(val target: String = "en", val source: String = "auto", val loading: Boolean = false, @JvmField val result: TranslateResult? = null, val error: String? = null)
