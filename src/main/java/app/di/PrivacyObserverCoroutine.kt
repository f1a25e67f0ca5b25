package app.di

import app.solronix.GagaApplication

/**
 * Observa mudanças na preferência de privacidade; ao desligar, marca a presença como offline.
 */
suspend fun observePrivacyForPresence(application: GagaApplication) {
    // Suspends while the flow keeps emitting; turning visibility off publishes offline at once.
    application.settingsPreferences.onlineStatusVisible.collect { enabled ->
        application.presenceEnabled = enabled
        if (!enabled) GagaApplication.updatePresence(application, false)
    }
}
