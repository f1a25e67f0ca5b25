package app.locale

import java.util.Locale

/**
 * Stable key wrapper for [Locale], compared and hashed by language tag.
 */
class LocaleKey(val locale: Locale) {

	override fun equals(other: Any?): Boolean {
		if (other === null) return false
		if (other !is LocaleKey) return false
		if (this === other) return true
		// Equality and hashCode both use the language tag, so the two always agree.
		return locale.toLanguageTag() == other.locale.toLanguageTag()
	}

	override fun hashCode(): Int = locale.toLanguageTag().hashCode()

	override fun toString(): String = locale.toLanguageTag()
}
