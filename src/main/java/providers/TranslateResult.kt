package providers

/**
 * sourceLang may be null, while targetLang and provider are always set.
 */
data class TranslateResult(
    @JvmField
    val translated: String,
    val sourceLang: String?,
    val targetLang: String,
    val provider: String,
) {
    /** The translated text, as the translation's copy button reads it. */
    val text: String get() = translated
}
