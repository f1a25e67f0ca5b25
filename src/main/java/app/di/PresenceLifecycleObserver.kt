package app.di

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.solronix.GagaApplication
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Presença do app ligada ao ciclo de vida.
 *
 * - Quando o app entra em Foreground, marcamos online e iniciamos um heartbeat.
 * - Quando o app entra em Background, MATAMOS o coroutine e marcamos offline.
 * - Heartbeat em Foreground é espaçado (45s).
 */
class PresenceLifecycleObserver(val application: GagaApplication) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        // Atualiza a preferência em segundo plano; falhas são ignoradas
        application.applicationScope().launch {
            runCatching { application.settingsPreferences.fetchPrivacy() }
        }
        // Liga imediatamente
        GagaApplication.updatePresence(application, true)

        // Cancel any earlier heartbeat so repeated onStart calls never leave two loops running.
        application.presenceJob?.cancel()
        application.presenceJob = application.applicationScope().launch {
            while (isActive) {
                // The first heartbeat comes 45 s after start; the immediate update above covers
                // the gap.
                delay(45_000)
                // Falhas são ignoradas: o heartbeat segue publicando online
                runCatching { application.accountRepository.refreshSession() }
                runCatching { application.settingsPreferences.fetchPrivacy() }
                GagaApplication.updatePresence(application, true)
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        // Stop the loop before publishing offline so it does not re-publish online afterwards.
        application.presenceJob?.cancel()
        application.presenceJob = null
        GagaApplication.updatePresence(application, false)
    }
}
