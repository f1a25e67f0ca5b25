/*
 * Starts app-wide work at process start, once the injected fields are set. The crash handler is
 * installed first, then a presence lifecycle observer, then two coroutines on the application
 * scope (the privacy-for-presence watcher and a one-time auto-check read), and finally the
 * realtime coordinator. WorkManager builds its workers through the injected factory. Presence is
 * published through the static updatePresence, which reads presenceEnabled and the account state
 * and launches on the same scope.
 */
package app.solronix

import androidx.hilt.work.HiltWorkerFactory
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import app.crash.CrashReportHandler
import app.di.GeneratedApplication
import app.di.PresenceLifecycleObserver
import app.di.observePrivacyForPresence
import app.di.publishPresence
import app.preferences.SettingsPreferences
import app.solronix.scheduling.UpdateScheduler
import app.solronix.sync.SyncInitializer
import app.update.UpdatePreferences
import data.local.ConversationMemberDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import realtime.RealtimeCoordinator
import repository.DefaultAccountRepository
import repository.DefaultMemberRepository

/** The application: AppComponent.injectApplication fills the fields, onCreate starts app-wide work. */
class GagaApplication : GeneratedApplication(), Configuration.Provider {
    lateinit var workerFactory: HiltWorkerFactory
    lateinit var realtimeCoordinator: RealtimeCoordinator
    lateinit var applicationScope: CoroutineScope
    lateinit var accountRepository: DefaultAccountRepository
    lateinit var memberRepository: DefaultMemberRepository
    lateinit var settingsPreferences: SettingsPreferences
    lateinit var syncInitializer: SyncInitializer
    lateinit var updatePreferences: UpdatePreferences
    lateinit var conversationMemberDao: ConversationMemberDao
    var presenceJob: Job? = null
    /**
     * Gates only online publishes; offline ones ignore it.
     */
    var presenceEnabled = true

    fun applicationScope(): CoroutineScope = applicationScope

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()

    override fun onCreate() {
        super.onCreate()
        // The previous default handler is passed in together with the application.
        Thread.setDefaultUncaughtExceptionHandler(CrashReportHandler(Thread.getDefaultUncaughtExceptionHandler(), this))
        ProcessLifecycleOwner.get().lifecycle.addObserver(PresenceLifecycleObserver(this))
        applicationScope.launch { observePrivacyForPresence(this@GagaApplication) }
        // Reads the auto-check flag once at startup through first(), so later changes to it are
        // not acted on here.
        applicationScope.launch { if (updatePreferences.autoCheckFlow.first()) UpdateScheduler(this@GagaApplication).schedulePeriodicCheck() }
        realtimeCoordinator.start(applicationScope)
    }

    companion object {
        /** Read by UserAgentInterceptor. */
        @JvmField var initState = 0

        /** Publishes online/offline for the signed-in user; online only while the privacy setting allows it. */
        @JvmStatic
        fun updatePresence(app: GagaApplication, online: Boolean) {
            // Example: online=false with presenceEnabled=false still goes on to publish offline.
            if (online && !app.presenceEnabled) return
            // With no state or no userId, nothing is published.
            val userId = app.accountRepository.observeState().value?.userId ?: return
            // runCatching inside the launched coroutine swallows any publish failure.
            app.applicationScope.launch { runCatching { publishPresence(app, userId, online) } }
        }
    }
}
