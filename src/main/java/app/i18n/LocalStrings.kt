package app.i18n

import androidx.compose.runtime.ProvidableCompositionLocal

typealias AppStrings = GagaStrings

// LocalizedStrings.wrappedStrings, typed; AppTheme provides the table of the app language.
@Suppress("UNCHECKED_CAST")
val LocalStrings get() = LocalizedStrings.wrappedStrings as ProvidableCompositionLocal<GagaStrings>

fun stringsFor(tag: String): GagaStrings = when (tag) {
    "bn" -> LocalizedStrings.bengali
    "zh" -> LocalizedStrings.chinese
    else -> LocalizedStrings.english
}
