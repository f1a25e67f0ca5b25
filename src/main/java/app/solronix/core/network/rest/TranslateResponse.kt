/*
 * Decodes a translation reply; only translated is required, and other keys fall back to defaults.
 */
package app.solronix.core.network.rest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing source_lang decodes as null instead of failing.
 */
@Serializable
data class TranslateResponse(
    val translated: String,
    @SerialName("source_lang") val sourceLang: String? = null,
    @SerialName("target_lang") val targetLang: String = "",
    val provider: String = "gaga-translate",
)
