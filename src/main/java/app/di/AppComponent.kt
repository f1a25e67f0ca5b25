/*
 * Builds and shares the app's object graph. Each binding has an integer id, and
 * SwitchingProvider.get maps that id to the code that constructs the object, fetching its
 * dependencies back through this component's provider fields. Most fields wrap their id in
 * DoubleCheck, so each binding is one instance for the component's life. The worker factory fields
 * use SingleCheck instead. injectApplication fills GagaApplication's fields and gives it a
 * HiltWorkerFactory keyed by worker class name, and the accessor overrides and builder methods
 * expose the same singletons. Nothing is constructed until a provider's get() runs, so every
 * provider field must be assigned before the first get().
 */
package app.di

import analytics.Analytics

import messages.DailyLifeApi
import api.RealtimeApi
import api.RestApi
import api.SafetyApi
import api.SharingApi
import api.TranslationApi

import app.solronix.GagaApplication
import app.solronix.core.database.GagaDatabase
import app.solronix.core.firebase.FirebaseTokenClient
import app.solronix.core.firebase.FirebaseTokenManager
import app.solronix.core.network.rest.ChinaShopApi
import app.solronix.feature.dailylife.DailyReminderWorker
import app.solronix.feature.dailylife.SafetyCheckInWorker
import app.solronix.push.PushTokenRegistrationWorker
import app.solronix.push.ValidatedCallPushWorker
import app.solronix.sync.workers.ConversationSyncWorker
import app.solronix.sync.workers.MediaUploadWorker
import app.solronix.sync.workers.MessageSendWorker
import app.solronix.sync.workers.MessageSyncWorker
import app.solronix.sync.workers.PeriodicSyncWorker
import app.solronix.sync.workers.ScheduledMessageWorker
import app.solronix.updates.UpdateCheckWorker

import app.solronix.core.network.auth.SupabaseAuthApi
import app.solronix.core.network.auth.AuthTokenRefresher

import app.calls.CallNotifier
import app.calls.LiveKitCallManager
import call.CallRinger

import com.google.firebase.FirebaseApp

import supabase.config.SupabaseConfig

import data.local.ConversationMemberDao
import data.local.MessageDao

import dispatch.AppDispatchers
import dispatch.DefaultDispatchers

import firebase.FirebaseEnvironment
import firebase.FirebaseSessionCoordinator
import firebase.FirebaseTokenConfig
import firebase.FirebaseTransportConfig

import app.solronix.network.HttpClientFactory
import http.JsonBuilderConfig

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp

import kotlinx.serialization.json.Json

import app.network.ConnectivityMonitor
import app.network.NetworkMonitor

import preferences.CallPreferences
import app.preferences.ExpandedSettingsPreferences
import app.preferences.OnboardingPreferences
import preferences.ProfilePreferences
import app.preferences.SettingsCenterPreferences
import app.preferences.SettingsPreferences
import preferences.SyncPreferences
import preferences.TransientPreferences

import push.CallPushCoordinator
import app.solronix.core.PushRegistrationScheduler

import realtime.RealtimeCoordinator

import repository.AnalyticsRepository
import repository.DefaultAccountRepository
import repository.DefaultContactRepository
import repository.DefaultConversationRepository
import app.friends.DefaultGroupRepository
import repository.DefaultInviteRepository
import repository.DefaultMemberRepository
import app.friends.DefaultOutboxRepository
import repository.DefaultProfileRepository
import app.friends.DefaultSavedPlacesRepository
import repository.DefaultSyncRepository
import app.friends.DefaultWalletRepository
import app.friends.TransferRequestStore

import retained.RetainedComponentBuilder

import sound.SoundPlayer

import service.ServiceComponentBuilder

import app.session.SessionStorage
import app.session.SessionStore

import signaling.CallSignalingCoordinator

import app.realtime.SupabaseRealtimeClient

import app.solronix.sync.SyncInitializer

import storage.MediaRepository
import app.solronix.storage.StorageClient

import app.update.UpdateChecker
import app.update.UpdatePreferences

import app.util.AndroidLogger
import app.util.IdGenerator
import app.util.Logger
import app.util.TimeProvider
import app.util.UuidGenerator

import work.OutboxCoordinator
import app.solronix.sync.WorkManagerOutboxScheduler
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import app.friends.DefaultFriendsRepository
import app.friends.DefaultNotificationRepository
import app.solronix.core.data.repository.DefaultMessageRepository

/**
 * The component is built from the application context module. Every binding that needs a Context
 * gets it from appContext through ApplicationContextModule_ProvideContextFactory.provideContext,
 * so all of them share the application context rather than any activity's.
 */
class AppComponent(
    @JvmField val appContext: dagger.hilt.android.internal.modules.ApplicationContextModule,
) : AppComponentBase() {
    /**
     * Refers to this same object and is what retainedComponentBuilder and serviceComponentBuilder
     * pass on.
     */
    @JvmField val self: AppComponent = this
    /**
     * Holds the Room database built at id 2. Every DAO in the graph is read from this one
     * instance, including the two helper methods below and ids 1, 16, 18, 31, 66 and 70. Account
     * repository id 32 receives the whole database.
     */
    @JvmField val databaseLazy: dagger.internal.Provider<GagaDatabase> = doubleCheck(2)
    /**
     * Holds the Json instance from id 5. Only the HTTP client binding at id 4 reads it.
     */
    @JvmField val jsonLazy: dagger.internal.Provider<Json> = doubleCheck(5)
    /**
     * Holds the SupabaseConfig from id 6, which is read by the HTTP client, the token refresher
     * and nearly every API wrapper.
     */
    @JvmField val configLazy: dagger.internal.Provider<SupabaseConfig> = doubleCheck(6)
    /**
     * Holds the SessionStore built at id 8. getStore returns it, and the REST, storage, safety,
     * sharing, translation and daily-life APIs all share this one instance, as do the token
     * refresher and several repositories.
     */
    @JvmField val httpConfigLazy: dagger.internal.Provider<SessionStore> = doubleCheck(8)
    /**
     * Holds the TimeProvider from id 9, passed to the token refresher and to the repositories that
     * need the current time.
     */
    @JvmField val chatRepositoryLazy: dagger.internal.Provider<TimeProvider> = doubleCheck(9)
    /**
     * Holds the Logger from id 10, which is shared by the token refresher, realtime client, call
     * classes, analytics and account repository.
     */
    @JvmField val daoProvider: dagger.internal.Provider<Logger> = doubleCheck(10)
    /**
     * Holds the AuthTokenRefresher from id 7. It is read by the HTTP client factory, the realtime
     * client, RealtimeApi and ImageMessageService.
     */
    @JvmField val tokenRefresherLazy: dagger.internal.Provider<AuthTokenRefresher> = doubleCheck(7)
    /**
     * Holds the single HttpClient from id 4. Every API wrapper that takes an HTTP client receives
     * this same object.
     */
    @JvmField val httpClientLazy: dagger.internal.Provider<HttpClient> = doubleCheck(4)
    /**
     * Holds the RestApi from id 3, which most repositories and preference classes depend on. Its
     * first get() also builds the HTTP client chain through ids 4 to 10.
     */
    @JvmField val apiClientLazy: dagger.internal.Provider<RestApi> = doubleCheck(3)
    @JvmField val cryptoLazy: dagger.internal.Provider<IdGenerator> = doubleCheck(11)
    @JvmField val cacheLazy: dagger.internal.Provider<AppDispatchers> = doubleCheck(12)
    /**
     * Holds the DefaultConversationRepository from id 1. It is shared by the conversation and
     * periodic sync workers, the sync repository, the message-side coordinators and
     * RealtimeCoordinator.
     */
    @JvmField val syncEngineLazy: dagger.internal.Provider<DefaultConversationRepository> = doubleCheck(1)
    /**
     * This and every other singleCheck field produce a WorkerAssistedFactory. They are typed Any
     * so that they fit the map given to HiltWorkerFactory in injectApplication.
     */
    @JvmField val conversationSyncWorkerProvider: dagger.internal.Provider<Any> = singleCheck(0)
    @JvmField val dailyLifeApiLazy: dagger.internal.Provider<DailyLifeApi> = doubleCheck(14)
    @JvmField val dailyReminderWorkerProvider: dagger.internal.Provider<Any> = singleCheck(13)
    /**
     * Holds the StorageClient from id 17, which is used by the outbox repository and by
     * MediaRepository.
     */
    @JvmField val pushLazy: dagger.internal.Provider<StorageClient> = doubleCheck(17)
    /**
     * Holds the WorkManagerOutboxScheduler from id 19. The outbox repository, message repository,
     * SyncInitializer and OutboxCoordinator all share this instance.
     */
    @JvmField val firebaseLazy: dagger.internal.Provider<WorkManagerOutboxScheduler> = doubleCheck(19)
    @JvmField val firebaseEnvLazy: dagger.internal.Provider<FirebaseEnvironment> = doubleCheck(21)
    @JvmField val transportConfigLazy: dagger.internal.Provider<FirebaseTransportConfig> = doubleCheck(22)
    @JvmField val tokenConfigLazy: dagger.internal.Provider<FirebaseTokenConfig> = doubleCheck(20)
    /**
     * Holds the application-wide CoroutineScope from id 23. It is assigned to the application and
     * passed to the outbox, message, notification, friends, invite and wallet repositories and to
     * the two outbox coordinators.
     */
    @JvmField val accountLazy: dagger.internal.Provider<kotlinx.coroutines.CoroutineScope> = doubleCheck(23)
    @JvmField val sessionLazy: dagger.internal.Provider<SettingsPreferences> = doubleCheck(24)
    /**
     * Holds the DefaultMessageRepository from id 18. The send, sync and scheduled message workers,
     * the sync repository, the outbox repository and RealtimeCoordinator all get this instance.
     */
    @JvmField val messageDaoLazy: dagger.internal.Provider<app.solronix.core.data.repository.DefaultMessageRepository> = doubleCheck(18)
    @JvmField val authLazy: dagger.internal.Provider<ExpandedSettingsPreferences> = doubleCheck(26)
    @JvmField val userLazy: dagger.internal.Provider<SettingsCenterPreferences> = doubleCheck(25)
    @JvmField val tokenStoreLazy: dagger.internal.Provider<ConnectivityMonitor> = doubleCheck(27)
    /**
     * Holds the DefaultOutboxRepository from id 16. It is read by the media upload and periodic
     * sync workers, SyncInitializer and OutboxCoordinator.
     */
    @JvmField val mediaUploadProvider: dagger.internal.Provider<DefaultOutboxRepository> = doubleCheck(16)
    @JvmField val mediaUploadWorkerProvider: dagger.internal.Provider<Any> = singleCheck(15)
    @JvmField val messageSendWorkerProvider: dagger.internal.Provider<Any> = singleCheck(28)
    @JvmField val messageSyncWorkerProvider: dagger.internal.Provider<Any> = singleCheck(29)
    @JvmField val socketLazy: dagger.internal.Provider<SupabaseAuthApi> = doubleCheck(33)
    @JvmField val realtimeLazy: dagger.internal.Provider<OnboardingPreferences> = doubleCheck(34)
    /**
     * Holds the DefaultAccountRepository from id 32. It is the most widely shared repository here,
     * and it is also assigned to the application.
     */
    @JvmField val chatApiLazy: dagger.internal.Provider<DefaultAccountRepository> = doubleCheck(32)
    @JvmField val presenceLazy: dagger.internal.Provider<SyncPreferences> = doubleCheck(35)
    @JvmField val conversationLazy: dagger.internal.Provider<DefaultSyncRepository> = doubleCheck(31)
    @JvmField val periodicSyncWorkerProvider: dagger.internal.Provider<Any> = singleCheck(30)
    @JvmField val callLazy: dagger.internal.Provider<PushRegistrationScheduler> = doubleCheck(37)
    @JvmField val pushTokenWorkerProvider: dagger.internal.Provider<Any> = singleCheck(36)
    @JvmField val safetyLazy: dagger.internal.Provider<SafetyApi> = doubleCheck(39)
    @JvmField val safetyWorkerProvider: dagger.internal.Provider<Any> = singleCheck(38)
    @JvmField val scheduledWorkerProvider: dagger.internal.Provider<Any> = singleCheck(40)
    @JvmField val updateCheckerLazy: dagger.internal.Provider<UpdateChecker> = doubleCheck(42)
    @JvmField val releaseLazy: dagger.internal.Provider<UpdatePreferences> = doubleCheck(43)
    @JvmField val updateWorkerProvider: dagger.internal.Provider<Any> = singleCheck(41)
    /**
     * Holds the CallPushCoordinator from id 45, which is used only by the ValidatedCallPushWorker
     * factory.
     */
    @JvmField val callPushLazy: dagger.internal.Provider<CallPushCoordinator> = doubleCheck(45)
    @JvmField val callPushWorkerProvider: dagger.internal.Provider<Any> = singleCheck(44)
    @JvmField val videoLazy: dagger.internal.Provider<SupabaseRealtimeClient> = doubleCheck(47)
    @JvmField val mediaLazy: dagger.internal.Provider<app.friends.DefaultNotificationRepository> = doubleCheck(48)
    @JvmField val scheduleLazy: dagger.internal.Provider<DefaultMemberRepository> = doubleCheck(50)
    @JvmField val scheduleRepoLazy: dagger.internal.Provider<app.friends.DefaultFriendsRepository> = doubleCheck(49)
    /**
     * Holds the RealtimeCoordinator from id 46. injectApplication calls get() on it, which
     * constructs it and its realtime dependencies when the application is injected.
     */
    @JvmField val notifyLazy: dagger.internal.Provider<RealtimeCoordinator> = doubleCheck(46)
    @JvmField val syncInitializerLazy: dagger.internal.Provider<SyncInitializer> = doubleCheck(51)
    @JvmField val shopLazy: dagger.internal.Provider<MediaRepository> = doubleCheck(52)
    @JvmField val chinaLazy: dagger.internal.Provider<OutboxCoordinator> = doubleCheck(53)
    @JvmField val contactsLazy: dagger.internal.Provider<CallNotifier> = doubleCheck(54)
    @JvmField val reportLazy: dagger.internal.Provider<CallSignalingCoordinator> = doubleCheck(55)
    @JvmField val tokenClientLazy: dagger.internal.Provider<FirebaseTokenClient> = doubleCheck(58)
    @JvmField val firebaseSvcLazy: dagger.internal.Provider<FirebaseTokenManager> = doubleCheck(57)
    @JvmField val reminderLazy: dagger.internal.Provider<FirebaseSessionCoordinator> = doubleCheck(56)
    @JvmField val inviteLazy: dagger.internal.Provider<DefaultInviteRepository> = doubleCheck(59)
    @JvmField val profileLazy: dagger.internal.Provider<DefaultProfileRepository> = doubleCheck(60)
    @JvmField val settingsLazy: dagger.internal.Provider<CallRinger> = doubleCheck(61)
    @JvmField val storageLazy: dagger.internal.Provider<RealtimeApi> = doubleCheck(62)
    @JvmField val sharingApiLazy: dagger.internal.Provider<SharingApi> = doubleCheck(63)
    @JvmField val analyticsLazy: dagger.internal.Provider<Analytics> = doubleCheck(65)
    /**
     * Holds the AnalyticsRepository from id 64, which wraps the Analytics instance from id 65.
     * Only id 64 reads analyticsLazy.
     */
    @JvmField val analyticsWrapperLazy: dagger.internal.Provider<AnalyticsRepository> = doubleCheck(64)
    @JvmField val blockLazy: dagger.internal.Provider<DefaultSavedPlacesRepository> = doubleCheck(66)
    @JvmField val sharingLazy: dagger.internal.Provider<TransientPreferences> = doubleCheck(67)
    @JvmField val searchLazy: dagger.internal.Provider<SoundPlayer> = doubleCheck(68)
    @JvmField val chinaApiLazy: dagger.internal.Provider<ChinaShopApi> = doubleCheck(69)
    @JvmField val attachmentLazy: dagger.internal.Provider<DefaultContactRepository> = doubleCheck(70)
    @JvmField val groupLazy: dagger.internal.Provider<DefaultGroupRepository> = doubleCheck(71)
    @JvmField val voiceLazy: dagger.internal.Provider<ProfilePreferences> = doubleCheck(72)
    /**
     * Holds the TransferRequestStore from id 74. Only the wallet repository at id 73 reads it.
     */
    @JvmField val stickerLazy: dagger.internal.Provider<TransferRequestStore> = doubleCheck(74)
    @JvmField val pollLazy: dagger.internal.Provider<DefaultWalletRepository> = doubleCheck(73)
    @JvmField val typingLazy: dagger.internal.Provider<CallPreferences> = doubleCheck(75)
    /**
     * Ids 79 and 80 are declared after 76 to 78. Declaration order does not matter, because no
     * provider is invoked while the fields are being assigned.
     */
    @JvmField val introLazy: dagger.internal.Provider<app.preferences.AppIntroPreferences> = doubleCheck(79)
    @JvmField val favoritesLazy: dagger.internal.Provider<app.preferences.FavoriteFriendsRepository> = doubleCheck(80)
    @JvmField val translateLazy: dagger.internal.Provider<TranslationApi> = doubleCheck(76)
    @JvmField val callManagerLazy: dagger.internal.Provider<LiveKitCallManager> = doubleCheck(77)
    @JvmField val photoApiLazy: dagger.internal.Provider<messages.ImageMessageService> = doubleCheck(78)

    /** DoubleCheck and SingleCheck also take a javax.inject.Provider; that overload leaves Kotlin unable to infer T. */
    private fun <T : Any> doubleCheck(id: Int): dagger.internal.Provider<T> = dagger.internal.DoubleCheck.provider<T>(SwitchingProvider<T>(this, id))

    /**
     * Wraps a SwitchingProvider in SingleCheck. It caches the first result without locking, so two
     * threads racing on the first get() could each build a factory. Only the worker factory ids
     * use it.
     */
    private fun <T : Any> singleCheck(id: Int): dagger.internal.Provider<T> = dagger.internal.SingleCheck.provider<T>(SwitchingProvider<T>(this, id))

    /**
     * Each call returns a new RetainedComponentBuilder bound to this component, so whatever it
     * builds reaches these same singletons.
     */
    override fun retainedComponentBuilder(): RetainedComponentBuilder = RetainedComponentBuilder(self)

    /**
     * Returns the SessionStore singleton from id 8 through its SessionStorage type. Repeated calls
     * return the same object.
     */
    override fun getStore(): SessionStorage = httpConfigLazy.get()

    /**
     * The NetworkMonitor handed out here is the ConnectivityMonitor from id 27, the same instance
     * DefaultOutboxRepository receives.
     */
    override fun getClient(): NetworkMonitor = tokenStoreLazy.get()

    /**
     * Returns the SettingsPreferences singleton from id 24, the same object injectApplication
     * stores on the application.
     */
    override fun getSettings(): SettingsPreferences = sessionLazy.get()

    /**
     * Returns the MediaRepository from id 52, which is built from the shared StorageClient and
     * SessionStore.
     */
    override fun getMedia(): MediaRepository = shopLazy.get()

    /**
     * Every get() below constructs its binding on first use, so this method builds a large part of
     * the graph up front. For example, notifyLazy.get() builds RealtimeCoordinator, which pulls
     * the realtime client (47). That in turn needs the HTTP client (4), which needs Json (5),
     * config (6) and the token refresher (7), and the refresher needs the SessionStore (8), clock
     * (9) and logger (10). The later get() calls reuse those cached instances.
     */
    override fun injectApplication(application: GagaApplication) {
        require(11 >= 0) { "expectedSize" + " cannot be negative but was: " + 11 }
        // The expected size only pre-sizes the builder. If the count of put calls changes without
        // updating it, the map still builds, just with a different initial capacity.
        val builder = com.google.common.collect.ImmutableMap.builderWithExpectedSize<String, dagger.internal.Provider<Any>>(11)
        // Each key must be the worker class's fully qualified name exactly. Renaming or moving a
        // worker class without updating its key here leaves that worker without its injected
        // factory.
        builder.put("app.solronix.sync.workers.ConversationSyncWorker", conversationSyncWorkerProvider)
        builder.put("app.solronix.feature.dailylife.DailyReminderWorker", dailyReminderWorkerProvider)
        builder.put("app.solronix.sync.workers.MediaUploadWorker", mediaUploadWorkerProvider)
        builder.put("app.solronix.sync.workers.MessageSendWorker", messageSendWorkerProvider)
        builder.put("app.solronix.sync.workers.MessageSyncWorker", messageSyncWorkerProvider)
        builder.put("app.solronix.sync.workers.PeriodicSyncWorker", periodicSyncWorkerProvider)
        builder.put("app.solronix.push.PushTokenRegistrationWorker", pushTokenWorkerProvider)
        builder.put("app.solronix.feature.dailylife.SafetyCheckInWorker", safetyWorkerProvider)
        builder.put("app.solronix.sync.workers.ScheduledMessageWorker", scheduledWorkerProvider)
        builder.put("app.solronix.updates.UpdateCheckWorker", updateWorkerProvider)
        builder.put("app.solronix.push.ValidatedCallPushWorker", callPushWorkerProvider)
        // buildOrThrow rejects duplicate keys with an IllegalArgumentException, so registering the
        // same worker twice fails here at injection time.
        val workerInjectors = builder.buildOrThrow()
        // The factory holds providers, not built worker factories. Each worker's factory is
        // created on its first lookup and then cached by SingleCheck.
        application.workerFactory = androidx.hilt.work.HiltWorkerFactory(workerInjectors)
        // These assignments hand the application the same singleton instances the rest of the
        // graph uses, not separate copies.
        application.realtimeCoordinator = notifyLazy.get()
        application.applicationScope = accountLazy.get()
        application.accountRepository = chatApiLazy.get()
        application.memberRepository = scheduleLazy.get()
        application.settingsPreferences = sessionLazy.get()
        application.syncInitializer = syncInitializerLazy.get()
        application.updatePreferences = releaseLazy.get()
        // Unlike the other fields, this DAO does not come from a provider field. It is fetched
        // from the database singleton through provideCallStateDao.
        application.conversationMemberDao = provideCallStateDao()
    }

    /**
     * Each call returns a new ServiceComponentBuilder bound to this component.
     */
    override fun serviceComponentBuilder(): ServiceComponentBuilder = ServiceComponentBuilder(self)

    /**
     * Fetches the conversation member DAO from the database singleton on every call.
     * checkNotNullFromProvides throws a NullPointerException if the database returns null. Ids 1,
     * 31 and 50 and injectApplication call it.
     */
    fun provideCallStateDao(): ConversationMemberDao {
        val gagaDatabase = databaseLazy.get()
        val conversationMemberDao = gagaDatabase.conversationMemberDao()
        dagger.internal.Preconditions.checkNotNullFromProvides(conversationMemberDao)
        return conversationMemberDao
    }

    /** Builds the binding that belongs to [id]. */
    class SwitchingProvider<T : Any>(
        @JvmField val owner: AppComponent,
        @JvmField val id: Int,
    ) : dagger.internal.Provider<T> {
        /**
         * The when yields Any and is cast to T without a check. Because of type erasure, an id
         * whose object does not match its field's declared type fails with ClassCastException at
         * the caller's use, not here. An id with no case throws AssertionError.
         */
        @Suppress("UNCHECKED_CAST")
        override fun get(): T =
            when (id) {
                // The factory lambda builds a new ConversationSyncWorker each time WorkManager
                // asks for one. It combines WorkManager's context and parameters with the shared
                // conversation repository.
                0 -> androidx.hilt.work.WorkerAssistedFactory<ConversationSyncWorker> {
                        context, parameters -> ConversationSyncWorker(context,
                    parameters, owner.syncEngineLazy.get()) }
                // Builds the conversation repository from three DAOs of the same database, plus
                // the REST API, ID generator, clock, dispatchers and the sync state DAO. Reading
                // the REST API here constructs the HTTP chain if it does not exist yet.
                1 -> {
                    val gagaDatabase = owner.databaseLazy.get()
                    val conversationDao = gagaDatabase.conversationDao()
                    dagger.internal.Preconditions.checkNotNullFromProvides(conversationDao)
                    val gagaDatabase1 = owner.databaseLazy.get()
                    val userDao = gagaDatabase1.userDao()
                    dagger.internal.Preconditions.checkNotNullFromProvides(userDao)
                    val memberDao = owner.provideCallStateDao()
                    DefaultConversationRepository(
                        conversationDao,
                        userDao,
                        memberDao,
                        owner.apiClientLazy.get(),
                        owner.cryptoLazy.get(),
                        owner.chatRepositoryLazy.get(),
                        owner.cacheLazy.get(),
                        owner.databaseLazy.get().syncStateDao(),
                    )
                }
                2 -> {
                    // Opens the Room database named "gaga.db" with the application context as the
                    // only database builder in the graph. DoubleCheck ensures a single instance.
                    val builder = androidx.room.Room.databaseBuilder(ApplicationContextModule_ProvideContextFactory.provideContext(owner.appContext) as ContinuationHelper, GagaDatabase::class.java, "gaga.db")
                    // Write-ahead logging lets reads proceed while a write is in progress.
                    builder.setJournalMode(androidx.room.RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING)
                    // Room chains these migrations to reach the current schema version. An upgrade
                    // starting from a version that no chain of these steps covers makes Room throw
                    // when the database is first opened.
                    builder.addMigrations(GagaDatabase.MIGRATION_1, GagaDatabase.MIGRATION_2, GagaDatabase.MIGRATION_3,
                        GagaDatabase.MIGRATION_4, GagaDatabase.MIGRATION_5, GagaDatabase.MIGRATION_6,
                        GagaDatabase.MIGRATION_7, GagaDatabase.MIGRATION_8)
                    // On a version downgrade, Room drops and recreates the tables, so any locally
                    // stored data is lost.
                    builder.fallbackToDestructiveMigrationOnDowngrade()
                    // Room opens the underlying file lazily, so schema work and migrations run on
                    // the first DAO query, not here.
                    builder.build()
                }
                // RestApi combines the shared client, the backend config and the session store.
                // The session store is where it gets per-user state.
                3 -> RestApi(owner.httpClientLazy.get(), owner.configLazy.get(), owner.httpConfigLazy.get())
                // Creates the one HttpClient with the OkHttp engine, configured by
                // HttpClientFactory from the token refresher, config and Json. Every HTTP-based
                // API shares this client.
                4 -> {
                    val json = owner.jsonLazy.get()
                    val config = owner.configLazy.get()
                    val tokenRefresher = owner.tokenRefresherLazy.get()
                    val client = HttpClient(OkHttp, HttpClientFactory(tokenRefresher, config, json))
                    dagger.internal.Preconditions.checkNotNullFromProvides(client)
                    client
                }
                5 -> {
                    // Builds the one Json instance used for the HTTP client's serialization,
                    // configured through JsonBuilderConfig.
                    val json = Json(builderAction = JsonBuilderConfig(0))
                    dagger.internal.Preconditions.checkNotNullFromProvides(json)
                    json
                }
                // The backend base URL comes from the backend.url system property when it is set,
                // otherwise from the built-in default. trimEnd removes every trailing slash, so
                // "h/api//" becomes "h/api".
                6 -> SupabaseConfig((System.getProperty("backend.url", "https://backend.example")).trimEnd('/'))
                // AuthTokenRefresher does not take the HTTP client. That keeps id 4 from depending on
                // itself through id 7.
                7 -> AuthTokenRefresher(owner.httpConfigLazy.get(), owner.configLazy.get(), owner.chatRepositoryLazy.get(),
                        owner.daoProvider.get())
                // The SessionStore is built from the application context alone, so it can be
                // created before any network binding.
                8 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(owner.appContext) as ContinuationHelper
                    SessionStore(context)
                }
                // Ids 9 to 12 bind TimeProvider, Logger, IdGenerator and AppDispatchers to
                // concrete classes. Each becomes one shared instance.
                9 -> app.util.SystemClock2()
                10 -> AndroidLogger()
                11 -> UuidGenerator()
                12 -> DefaultDispatchers()
                // Each DailyReminderWorker gets the shared DailyLifeApi and SessionStore along
                // with WorkManager's context and parameters.
                13 -> androidx.hilt.work.WorkerAssistedFactory<DailyReminderWorker> {
                        context, parameters -> DailyReminderWorker(context,
                    parameters, owner.dailyLifeApiLazy.get(), owner.httpConfigLazy.get()) }
                // DailyLifeApi follows the same client, config and session store pattern as
                // RestApi.
                14 -> DailyLifeApi(owner.httpClientLazy.get(), owner.configLazy.get(), owner.httpConfigLazy.get())
                // Each MediaUploadWorker receives the shared outbox repository.
                15 -> androidx.hilt.work.WorkerAssistedFactory<MediaUploadWorker> {
                        context, parameters -> MediaUploadWorker(context,
                    parameters, owner.mediaUploadProvider.get()) }
                // The outbox repository has the widest fan-in here. Building it first time also
                // builds the message repository (18), storage client (17), scheduler (19),
                // settings center (25), connectivity monitor (27) and application scope (23).
                16 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(owner.appContext) as ContinuationHelper
                    val messageDao = AppComponent.provideCallDao(owner)
                    val gagaDatabase = owner.databaseLazy.get()
                    val pendingUploadDao = gagaDatabase.pendingUploadDao()
                    dagger.internal.Preconditions.checkNotNullFromProvides(pendingUploadDao)
                    DefaultOutboxRepository(
                        context,
                        messageDao,
                        pendingUploadDao,
                        owner.pushLazy.get(),
                        owner.messageDaoLazy.get(),
                        owner.cryptoLazy.get(),
                        owner.chatRepositoryLazy.get(),
                        owner.cacheLazy.get(),
                        owner.firebaseLazy.get(),
                        owner.userLazy.get(),
                        owner.tokenStoreLazy.get(),
                        owner.accountLazy.get(),
                    )
                }
                // StorageClient uses the shared client, config and session store. It backs both
                // the outbox repository and MediaRepository.
                17 -> StorageClient(owner.httpClientLazy.get(), owner.configLazy.get(), owner.httpConfigLazy.get())
                // Builds the message repository. The third argument is the sync state DAO, even
                // though the local variable is named userDao. It also takes the Firebase token
                // config from id 20, the shared scope and SettingsPreferences.
                18 -> {
                    val messageDao = AppComponent.provideCallDao(owner)
                    val gagaDatabase = owner.databaseLazy.get()
                    val conversationDao = gagaDatabase.conversationDao()
                    dagger.internal.Preconditions.checkNotNullFromProvides(conversationDao)
                    val gagaDatabase1 = owner.databaseLazy.get()
                    val userDao = gagaDatabase1.syncStateDao()
                    dagger.internal.Preconditions.checkNotNullFromProvides(userDao)
                    DefaultMessageRepository(
                        messageDao,
                        conversationDao,
                        userDao,
                        owner.apiClientLazy.get(),
                        owner.firebaseLazy.get(),
                        owner.cryptoLazy.get(),
                        owner.chatRepositoryLazy.get(),
                        owner.cacheLazy.get(),
                        owner.tokenConfigLazy.get(),
                        owner.accountLazy.get(),
                        owner.sessionLazy.get(),
                    )
                }
                // The outbox scheduler needs only the application context. Four bindings share it.
                19 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(owner.appContext) as ContinuationHelper
                    WorkManagerOutboxScheduler(context)
                }
                // FirebaseTokenConfig is built from the environment (21) and transport config
                // (22). FirebaseSessionCoordinator (56) receives the same two instances.
                20 -> FirebaseTokenConfig(owner.firebaseEnvLazy.get(), owner.transportConfigLazy.get())
                21 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(owner.appContext) as ContinuationHelper
                    val environment = FirebaseEnvironment()
                    // Checks whether Firebase is initialised; the outcome is not used.
                    runCatching { FirebaseApp.getApps(context).isNotEmpty() }.getOrDefault(false)
                    environment
                }
                22 -> FirebaseTransportConfig()
                // SupervisorJob keeps a failure in one child coroutine from cancelling the others.
                // Work launched in this scope runs on Dispatchers.Default unless a different
                // dispatcher is given.
                23 -> kotlinx.coroutines.CoroutineScope((kotlinx.coroutines.SupervisorJob() + kotlinx.coroutines.Dispatchers.Default))
                // SettingsPreferences needs the SessionStore and RestApi, so its first get(), for
                // example from injectApplication, constructs the HTTP chain as well.
                24 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(owner.appContext) as ContinuationHelper
                    SettingsPreferences(context, owner.httpConfigLazy.get(), owner.apiClientLazy.get())
                }
                // SettingsCenterPreferences combines the ExpandedSettingsPreferences from id 26
                // with the SettingsPreferences from id 24. Only this binding reads authLazy.
                25 -> SettingsCenterPreferences(owner.authLazy.get(), owner.sessionLazy.get())
                26 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(owner.appContext) as ContinuationHelper
                    ExpandedSettingsPreferences(context)
                }
                // This ConnectivityMonitor is both the outbox repository's dependency and the
                // NetworkMonitor returned by getClient.
                27 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(owner.appContext) as ContinuationHelper
                    ConnectivityMonitor(context)
                }
                // The send, sync and scheduled message workers all work through the same message
                // repository instance.
                28 -> androidx.hilt.work.WorkerAssistedFactory<MessageSendWorker> {
                        context, parameters -> MessageSendWorker(context,
                    parameters, owner.messageDaoLazy.get()) }
                29 -> androidx.hilt.work.WorkerAssistedFactory<MessageSyncWorker> {
                        context, parameters -> MessageSyncWorker(context,
                    parameters, owner.messageDaoLazy.get()) }
                // PeriodicSyncWorker receives three repositories: conversations (1), sync (31) and
                // outbox (16).
                30 -> androidx.hilt.work.WorkerAssistedFactory<PeriodicSyncWorker> {
                        context, parameters -> PeriodicSyncWorker(context,
                    parameters, owner.syncEngineLazy.get(), owner.conversationLazy.get(), owner.mediaUploadProvider.get()) }
                // The sync repository pulls in the message (18), conversation (1) and account (32)
                // repositories. Building it first triggers those builds too, followed by the
                // SyncPreferences from id 35.
                31 -> {
                    val gagaDatabase = owner.databaseLazy.get()
                    val callSessionDao = gagaDatabase.callSessionDao()
                    dagger.internal.Preconditions.checkNotNullFromProvides(callSessionDao)
                    val memberDao = owner.provideCallStateDao()
                    val restApi = owner.apiClientLazy.get()
                    val messageRepository = owner.messageDaoLazy.get()
                    val conversationRepository = owner.syncEngineLazy.get()
                    val accountRepository = owner.chatApiLazy.get()
                    val timeProvider = owner.chatRepositoryLazy.get()
                    val dispatchers = owner.cacheLazy.get()
                    val syncPreferences = owner.presenceLazy.get()
                    DefaultSyncRepository(callSessionDao, memberDao, restApi, messageRepository, conversationRepository,
                        accountRepository, timeProvider, dispatchers, syncPreferences)
                }
                // The account repository receives the whole database rather than a single DAO. The
                // OnboardingPreferences from id 34 are passed in the privacyPreferences position.
                32 -> {
                    val authApi = owner.socketLazy.get()
                    val restApi = owner.apiClientLazy.get()
                    val sessionStore = owner.httpConfigLazy.get()
                    val privacyPreferences = owner.realtimeLazy.get()
                    val timeProvider = owner.chatRepositoryLazy.get()
                    val dispatchers = owner.cacheLazy.get()
                    val logger = owner.daoProvider.get()
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(owner.appContext) as ContinuationHelper
                    val gagaDatabase = owner.databaseLazy.get()
                    val supabaseConfig = owner.configLazy.get()
                    DefaultAccountRepository(authApi, restApi, sessionStore, privacyPreferences,
                        timeProvider, dispatchers, logger, context, gagaDatabase, supabaseConfig)
                }
                // SupabaseAuthApi uses the shared HTTP client (4), so it goes through the same client
                // configuration as the REST bindings.
                33 -> {
                    val httpClient = owner.httpClientLazy.get()
                    val supabaseConfig = owner.configLazy.get()
                    SupabaseAuthApi(httpClient, supabaseConfig)
                }
                // OnboardingPreferences is read only by the account repository.
                34 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(owner.appContext) as ContinuationHelper
                    OnboardingPreferences(context)
                }
                35 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(owner.appContext) as ContinuationHelper
                    SyncPreferences(context)
                }
                // PushTokenRegistrationWorker uses the registration scheduler from id 37 and the
                // account repository.
                36 -> androidx.hilt.work.WorkerAssistedFactory<PushTokenRegistrationWorker> {
                        context, parameters -> PushTokenRegistrationWorker(context,
                    parameters, owner.callLazy.get(), owner.chatApiLazy.get()) }
                // The push registration scheduler shares the account repository with the worker
                // that uses it.
                37 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(owner.appContext) as ContinuationHelper
                    val restApi = owner.apiClientLazy.get()
                    val accountRepository = owner.chatApiLazy.get()
                    PushRegistrationScheduler(context, restApi, accountRepository)
                }
                // Each SafetyCheckInWorker receives the shared SafetyApi and SessionStore.
                38 -> androidx.hilt.work.WorkerAssistedFactory<SafetyCheckInWorker> {
                        context, parameters -> SafetyCheckInWorker(context,
                    parameters, owner.safetyLazy.get(), owner.httpConfigLazy.get()) }
                39 -> {
                    val httpClient = owner.httpClientLazy.get()
                    val supabaseConfig = owner.configLazy.get()
                    val sessionStore = owner.httpConfigLazy.get()
                    SafetyApi(httpClient, supabaseConfig, sessionStore)
                }
                40 -> androidx.hilt.work.WorkerAssistedFactory<ScheduledMessageWorker> {
                        context, parameters -> ScheduledMessageWorker(context,
                    parameters, owner.messageDaoLazy.get()) }
                // UpdateCheckWorker gets the same UpdateChecker and UpdatePreferences instances as
                // CallPushCoordinator, plus the shared SettingsPreferences.
                41 -> androidx.hilt.work.WorkerAssistedFactory<UpdateCheckWorker> {
                        context, parameters -> UpdateCheckWorker(context,
                    parameters, owner.updateCheckerLazy.get(), owner.releaseLazy.get(), owner.sessionLazy.get()) }
                42 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(owner.appContext) as ContinuationHelper
                    UpdateChecker(context)
                }
                43 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(owner.appContext) as ContinuationHelper
                    UpdatePreferences(context)
                }
                // Each ValidatedCallPushWorker delegates to the single CallPushCoordinator.
                44 -> androidx.hilt.work.WorkerAssistedFactory<ValidatedCallPushWorker> {
                        context, parameters -> ValidatedCallPushWorker(context,
                    parameters, owner.callPushLazy.get()) }
                // CallPushCoordinator is built from settings, session, REST API and the two update
                // bindings.
                45 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(owner.appContext) as ContinuationHelper
                    val settingsPreferences = owner.sessionLazy.get()
                    val sessionStore = owner.httpConfigLazy.get()
                    val restApi = owner.apiClientLazy.get()
                    val updateChecker = owner.updateCheckerLazy.get()
                    val updatePreferences = owner.releaseLazy.get()
                    CallPushCoordinator(context, settingsPreferences, sessionStore, restApi,
                        updateChecker, updatePreferences)
                }
                // RealtimeCoordinator ties the realtime client to the message, conversation,
                // notification, account and friends repositories. Because injectApplication
                // fetches it, all of these are built when the application is injected.
                46 -> {
                    val realtimeClient = owner.videoLazy.get()
                    val messageRepository = owner.messageDaoLazy.get()
                    val conversationRepository = owner.syncEngineLazy.get()
                    val logger = owner.daoProvider.get()
                    val notificationRepository = owner.mediaLazy.get()
                    val accountRepository = owner.chatApiLazy.get()
                    val friendsRepository = owner.scheduleRepoLazy.get()
                    RealtimeCoordinator(realtimeClient, messageRepository, conversationRepository, logger,
                        notificationRepository, accountRepository, friendsRepository)
                }
                // The realtime client takes AuthTokenRefresher (7) like the HTTP client does. Ids 46 and
                // 55 both read videoLazy.
                47 -> {
                    val httpClient = owner.httpClientLazy.get()
                    val supabaseConfig = owner.configLazy.get()
                    val logger = owner.daoProvider.get()
                    val tokenRefresher = owner.tokenRefresherLazy.get()
                    SupabaseRealtimeClient(httpClient, supabaseConfig, logger, tokenRefresher)
                }
                // The notification repository uses the shared application scope, so work it
                // launches there outlives any single screen.
                48 -> {
                    val restApi = owner.apiClientLazy.get()
                    val accountRepository = owner.chatApiLazy.get()
                    val dispatchers = owner.cacheLazy.get()
                    val scope = owner.accountLazy.get()
                    DefaultNotificationRepository(restApi, accountRepository, dispatchers, scope)
                }
                // The friends repository depends on the member repository (50) as well as the
                // account repository.
                49 -> {
                    val restApi = owner.apiClientLazy.get()
                    val accountRepository = owner.chatApiLazy.get()
                    val memberRepository = owner.scheduleLazy.get()
                    val timeProvider = owner.chatRepositoryLazy.get()
                    val dispatchers = owner.cacheLazy.get()
                    val scope = owner.accountLazy.get()
                    DefaultFriendsRepository(restApi, accountRepository, memberRepository, timeProvider,
                        dispatchers, scope)
                }
                // The member repository gets its DAO from provideCallStateDao, the same DAO object
                // the application receives.
                50 -> {
                    val memberDao = owner.provideCallStateDao()
                    val restApi = owner.apiClientLazy.get()
                    val timeProvider = owner.chatRepositoryLazy.get()
                    val dispatchers = owner.cacheLazy.get()
                    DefaultMemberRepository(memberDao, restApi, timeProvider, dispatchers)
                }
                // SyncInitializer receives the scheduler, outbox repository and application scope,
                // the same three instances OutboxCoordinator receives at id 53.
                51 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(owner.appContext) as ContinuationHelper
                    SyncInitializer(owner.firebaseLazy.get(), owner.mediaUploadProvider.get(), owner.accountLazy.get())
                }
                // MediaRepository combines the storage client (17) with the session store (8).
                52 -> {
                    val storageClient = owner.pushLazy.get()
                    val sessionStore = owner.httpConfigLazy.get()
                    MediaRepository(storageClient, sessionStore)
                }
                53 -> {
                    val outboxScheduler = owner.firebaseLazy.get()
                    val outboxRepository = owner.mediaUploadProvider.get()
                    val scope = owner.accountLazy.get()
                    OutboxCoordinator(outboxScheduler, outboxRepository, scope)
                }
                // CallNotifier uses the application context, logger and REST API.
                54 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(owner.appContext) as ContinuationHelper
                    val logger = owner.daoProvider.get()
                    val restApi = owner.apiClientLazy.get()
                    CallNotifier(context, logger, restApi)
                }
                // CallSignalingCoordinator shares the realtime client with RealtimeCoordinator, so
                // both observe one connection object.
                55 -> {
                    val realtimeClient = owner.videoLazy.get()
                    val logger = owner.daoProvider.get()
                    CallSignalingCoordinator(realtimeClient, logger)
                }
                // FirebaseSessionCoordinator gets the environment and configs that
                // FirebaseTokenConfig was built from, plus the token manager from id 57.
                56 -> {
                    val environment = owner.firebaseEnvLazy.get()
                    val tokenManager = owner.firebaseSvcLazy.get()
                    val tokenConfig = owner.tokenConfigLazy.get()
                    val transportConfig = owner.transportConfigLazy.get()
                    FirebaseSessionCoordinator(environment, tokenManager, tokenConfig, transportConfig)
                }
                57 -> {
                    val environment = owner.firebaseEnvLazy.get()
                    val tokenClient = owner.tokenClientLazy.get()
                    FirebaseTokenManager()
                }
                58 -> {
                    val httpClient = owner.httpClientLazy.get()
                    val supabaseConfig = owner.configLazy.get()
                    val transportConfig = owner.transportConfigLazy.get()
                    FirebaseTokenClient()
                }
                // The invite repository follows the notification repository's pattern: REST API,
                // account repository, dispatchers and the shared scope.
                59 -> {
                    val restApi = owner.apiClientLazy.get()
                    val accountRepository = owner.chatApiLazy.get()
                    val dispatchers = owner.cacheLazy.get()
                    val scope = owner.accountLazy.get()
                    DefaultInviteRepository(restApi, accountRepository, dispatchers, scope)
                }
                // The profile repository adds the member repository but takes no scope.
                60 -> {
                    val restApi = owner.apiClientLazy.get()
                    val accountRepository = owner.chatApiLazy.get()
                    val memberRepository = owner.scheduleLazy.get()
                    val dispatchers = owner.cacheLazy.get()
                    DefaultProfileRepository(restApi, accountRepository, memberRepository, dispatchers)
                }
                // CallRinger reads SettingsPreferences and logs through the shared logger.
                61 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(owner.appContext) as ContinuationHelper
                    val settings = owner.sessionLazy.get()
                    val logger = owner.daoProvider.get()
                    CallRinger(context, settings, logger)
                }
                // RealtimeApi takes no HTTP client. It relies on the config, the session store and
                // the token refresher.
                62 -> {
                    val supabaseConfig = owner.configLazy.get()
                    val sessionStore = owner.httpConfigLazy.get()
                    val tokenRefresher = owner.tokenRefresherLazy.get()
                    RealtimeApi(supabaseConfig, sessionStore, tokenRefresher)
                }
                // SharingApi follows the shared client, config and session store pattern.
                63 -> {
                    val httpClient = owner.httpClientLazy.get()
                    val supabaseConfig = owner.configLazy.get()
                    val sessionStore = owner.httpConfigLazy.get()
                    SharingApi(httpClient, supabaseConfig, sessionStore)
                }
                64 -> {
                    val analytics = owner.analyticsLazy.get()
                    AnalyticsRepository(analytics)
                }
                // Analytics is built from the dispatchers and logger only.
                65 -> Analytics(owner.cacheLazy.get(), owner.daoProvider.get())
                // The saved places repository reads its own DAO from the shared database.
                66 -> {
                    val gagaDatabase = owner.databaseLazy.get()
                    val savedPlaceDao = gagaDatabase.savedPlaceDao()
                    dagger.internal.Preconditions.checkNotNullFromProvides(savedPlaceDao)
                    val accountRepository = owner.chatApiLazy.get()
                    val dispatchers = owner.cacheLazy.get()
                    DefaultSavedPlacesRepository(savedPlaceDao, accountRepository, dispatchers)
                }
                // TransientPreferences takes no dependencies.
                67 -> TransientPreferences()
                // SoundPlayer reads the shared SettingsPreferences.
                68 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(owner.appContext) as ContinuationHelper
                    val settings = owner.sessionLazy.get()
                    SoundPlayer(context, settings)
                }
                // ChinaShopApi uses the same client, config and session store pattern as RestApi.
                69 -> ChinaShopApi(owner.httpClientLazy.get(), owner.configLazy.get(), owner.httpConfigLazy.get())
                // The contact repository combines the application context, the contact DAO, the
                // account repository and the dispatchers.
                70 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(owner.appContext) as ContinuationHelper
                    val gagaDatabase = owner.databaseLazy.get()
                    val contactDao = gagaDatabase.contactDao()
                    dagger.internal.Preconditions.checkNotNullFromProvides(contactDao)
                    val accountRepository = owner.chatApiLazy.get()
                    val dispatchers = owner.cacheLazy.get()
                    DefaultContactRepository(context, contactDao, accountRepository, dispatchers)
                }
                // The group repository uses the ID generator and clock as well as the member and
                // account repositories.
                71 -> {
                    val restApi = owner.apiClientLazy.get()
                    val accountRepository = owner.chatApiLazy.get()
                    val memberRepository = owner.scheduleLazy.get()
                    val idGenerator = owner.cryptoLazy.get()
                    val timeProvider = owner.chatRepositoryLazy.get()
                    val dispatchers = owner.cacheLazy.get()
                    DefaultGroupRepository(restApi, accountRepository, memberRepository, idGenerator, timeProvider, dispatchers)
                }
                // ProfilePreferences combines the application context with RestApi.
                72 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(owner.appContext) as ContinuationHelper
                    val restApi = owner.apiClientLazy.get()
                    ProfilePreferences(context, restApi)
                }
                // The wallet repository stores transfer requests through the TransferRequestStore
                // from id 74 and uses the shared scope.
                73 -> {
                    val restApi = owner.apiClientLazy.get()
                    val accountRepository = owner.chatApiLazy.get()
                    val dispatchers = owner.cacheLazy.get()
                    val scope = owner.accountLazy.get()
                    val transferRequestStore = owner.stickerLazy.get()
                    DefaultWalletRepository(restApi, accountRepository, dispatchers, scope, transferRequestStore)
                }
                74 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(owner.appContext) as ContinuationHelper
                    TransferRequestStore(context)
                }
                // CallPreferences depends only on the application context.
                75 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(owner.appContext) as ContinuationHelper
                    CallPreferences(context)
                }
                // TranslationApi follows the shared client, config and session store pattern.
                76 -> {
                    val httpClient = owner.httpClientLazy.get()
                    val supabaseConfig = owner.configLazy.get()
                    val sessionStore = owner.httpConfigLazy.get()
                    TranslationApi(httpClient, supabaseConfig, sessionStore)
                }
                // LiveKitCallManager is built from the application context, REST API, config and
                // logger.
                77 -> LiveKitCallManager(ApplicationContextModule_ProvideContextFactory.provideContext(owner.appContext), owner.apiClientLazy.get(), owner.configLazy.get(), owner.daoProvider.get())
                // ImageMessageService takes config, session store and token refresher rather than
                // the shared HTTP client.
                78 -> messages.ImageMessageService(owner.configLazy.get(), owner.httpConfigLazy.get(), owner.tokenRefresherLazy.get())
                79 -> app.preferences.AppIntroPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(owner.appContext))
                80 -> app.preferences.FavoriteFriendsRepository(ApplicationContextModule_ProvideContextFactory.provideContext(owner.appContext), owner.apiClientLazy.get())
                else -> throw AssertionError(id)
            } as T
    }

    /**
     * The companion's static helper lets the SwitchingProvider cases fetch the message DAO.
     */
    companion object {
        @JvmStatic
        fun provideCallDao(instance: AppComponent): MessageDao {
            val gagaDatabase = instance.databaseLazy.get()
            val messageDao = gagaDatabase.messageDao()
            dagger.internal.Preconditions.checkNotNullFromProvides(messageDao)
            return messageDao
        }
    }
}
