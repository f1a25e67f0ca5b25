package app.language

import app.preferences.AppLanguage

/** Language names by tag, for the app's languages (the translate dialog's targets). */
object Language {
    fun displayName(tag: String) = AppLanguage.entries.firstOrNull { it.tag == tag }?.label ?: tag
}
