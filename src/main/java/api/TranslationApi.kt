package api

/** The translate-message client. */
typealias TranslationApi = messages.TranslationService
