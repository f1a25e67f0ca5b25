package app.preferences

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.solronix.core.network.rest.SupabaseRestApi
import app.session.SessionStorage
import app.solronix.core.model.AccountPrivacy
import app.solronix.core.model.PrivacyAudience
import chatlayout.ChatLayout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.put
import preferences.FontSize

/**
 * App settings in the "gaga_settings" DataStore, plus the account privacy cached per account and
 * pushed to the server. Flows map stored enum names back to their enums; setters run the
 * SettingsPreferences$set…$2 edit blocks beside this file.
 */
class SettingsPreferences(
    val context: Context,
    val session: SessionStorage,
    private val restApi: SupabaseRestApi,
) : AccountPrivacySource {

    @JvmField val themeModeKey = stringPreferencesKey("theme_mode")
    @JvmField val languageKey = stringPreferencesKey("language")
    @JvmField val textScaleKey = stringPreferencesKey("text_scale")
    @JvmField val layoutSizeKey = stringPreferencesKey("layout_size")
    @JvmField val chatBackgroundKey = stringPreferencesKey("chat_background")
    @JvmField val notificationPreviewKey = stringPreferencesKey("notification_preview")
    @JvmField val mediaPolicyKey = stringPreferencesKey("media_policy")
    @JvmField val notificationsKey = booleanPreferencesKey("notifications_enabled")
    @JvmField val messageSoundsKey = booleanPreferencesKey("message_sounds_enabled")
    @JvmField val callSoundsKey = booleanPreferencesKey("call_sounds_enabled")
    @JvmField val callVibrationKey = booleanPreferencesKey("call_vibration_enabled")
    @JvmField val appLockKey = booleanPreferencesKey("app_lock_enabled")
    @JvmField val autoDownloadKey = booleanPreferencesKey("auto_download_enabled")
    @JvmField val liteModeKey = booleanPreferencesKey("lite_mode_enabled")
    @JvmField val previewNotificationsKey = booleanPreferencesKey("preview_notifications")
    @JvmField val earlyAudioKey = booleanPreferencesKey("early_audio_enabled")
    @JvmField val localChangesKey = booleanPreferencesKey("local_changes_available")
    @JvmField val premiumEligibleKey = booleanPreferencesKey("premium_eligible")

    /** The account whose privacy JSON was saved last. */
    @JvmField val accountIdKey = stringPreferencesKey("privacy_account_id")

    val json = Json { ignoreUnknownKeys = true }

    private val data: Flow<Preferences> = context.settingsDataStore.data

    val themeMode: Flow<ThemeMode> = ThemeModeFlow(data, this)
    // The language as it changes (LanguageFlow repeats it for every write): MainActivity recreates on each emission.
    val language: Flow<AppLanguage> = LanguageFlow(data, this).distinctUntilChanged()
    val chatLayout: Flow<ChatLayout> = DensityFlow(data, this)

    @Suppress("UNCHECKED_CAST")
    val fontSize: Flow<FontSize> = DispatchFlow(data as Flow<Any?>, this, 0) as Flow<FontSize>
    val chatBackground: Flow<ChatBackground> = ThemeModeFlow3(data, this)
    val notificationPreview: Flow<NotificationPreview> = SenderModeFlow(data, this)
    val mediaDownloadPolicy: Flow<MediaPolicy> = ThemeModeFlow2(data, this)

    // Absent flags read as on, except app lock and lite mode.
    val notificationsEnabled: Flow<Boolean> = PrefBoolFlow(data, this)
    val soundEnabled: Flow<Boolean> = PrefBoolAltFlow(data, this)
    val callSounds: Flow<Boolean> = DefaultTrueSettingFlow(data, this)
    val callVibrationEnabled: Flow<Boolean> = flow { data.collect(SettingsPreferencesMapCollector<Preferences>(this, this@SettingsPreferences)) }
    val autoDownloadMedia: Flow<Boolean> = flow { data.collect(PrefBoolMapCollector<Preferences>(this, this@SettingsPreferences)) }
    val featureFlag: Flow<Boolean> = PreferenceFlagFlow(data, this)
    val dataSaver: Flow<Boolean> = PreferenceToggleFlow(data, this)
    // The flags the settings view model's observer steps mirror (ObservePreferencesStep7, FlagsObserverJob,
    // PreferencesObserverJob, ObservePreferencesCollector), off until stored except previews.
    val previewNotifications: Flow<Boolean> = data.map { it[previewNotificationsKey] ?: true }
    val flags: Flow<Boolean> = data.map { it[earlyAudioKey] ?: false }
    val changes: Flow<Boolean> = data.map { it[localChangesKey] ?: false }
    val toggleFlow: Flow<Boolean> = data.map { it[premiumEligibleKey] ?: false }

    /** The widgets page's "Hide sensitive widget content" (the settings center's widgets.hideSensitive), on until switched off. */
    val hideSensitive: Flow<Boolean> = ExpandedSettingsPreferences(context).observeAll().map { it["widgets.hideSensitive"] ?: true }

    /** This account's cached privacy, or the default AccountPrivacy when none is stored. */
    @Suppress("UNCHECKED_CAST")
    override val accountPrivacy: Flow<AccountPrivacy> = TransformingFlow(data, this) as Flow<AccountPrivacy>
    val shareLastSeen: Flow<Boolean> = PrivacyVisibilityFlow(accountPrivacy)
    val onlineStatusVisible: Flow<Boolean> = flow { accountPrivacy.collect(PrivacyFlagMapper<AccountPrivacy>(this)) }

    /** The chat background of one conversation, falling back to the global one. */
    fun chatBackground(conversationId: String): Flow<ChatBackgroundSelection> =
        ChatBackgroundFlow(data, this, conversationId)

    suspend fun setThemeMode(themeMode: ThemeMode) {
        write(SetThemeModeBlock(this, themeMode, null))
    }

    /**
     * Also writes gaga_locale/lang, which MainActivity.attachBaseContext reads before any
     * DataStore is available.
     */
    suspend fun setLanguage(language: AppLanguage) {
        write(SetLanguage(this, language, null))
        context.getSharedPreferences("gaga_locale", Context.MODE_PRIVATE).edit()
            .putString("lang", language.tag)
            .apply()
    }

    suspend fun setTextScale(textScale: FontSize) {
        write(SetTextScaleBlock(this, textScale, null))
    }

    suspend fun setLayoutSize(layoutSize: ChatLayout) {
        write(SetLayoutSize(this, layoutSize, null))
    }

    suspend fun setChatBackground(background: ChatBackground) {
        write(SetChatBackground(this, background, null))
    }

    suspend fun setConversationChatBackground(accountId: String, conversationId: String, background: ChatBackground) {
        write(SetConversationChatBackground(this, accountId, conversationId, background, null))
    }

    suspend fun setNotificationPreview(preview: NotificationPreview) {
        write(SetNotificationPreview(this, preview, null))
    }

    suspend fun setMediaPolicy(policy: MediaPolicy) {
        write(SetMediaPolicy(this, policy, null))
    }

    suspend fun setNotificationsEnabled(enabled: Boolean) {
        write(SetNotificationsEnabledBlock(this, enabled, null))
    }

    suspend fun setMessageSoundsEnabled(enabled: Boolean) {
        write(SetMessageSoundsEnabled(this, enabled, null))
    }

    suspend fun setCallSoundsEnabled(enabled: Boolean) {
        write(SetCallSoundsEnabled(this, enabled, null))
    }

    suspend fun setCallVibrationEnabled(enabled: Boolean) {
        write(SetCallVibrationEnabled(this, enabled, null))
    }

    suspend fun setAppLockEnabled(enabled: Boolean) {
        write(SetAppLockEnabled(this, enabled, null))
    }

    suspend fun setAutoDownloadEnabled(enabled: Boolean) {
        write(SetAutoDownloadEnabled(this, enabled, null))
    }

    suspend fun setLiteModeEnabled(enabled: Boolean) {
        write(SetLiteModeEnabled(this, enabled, null))
    }

    /** Reloads this account's privacy from the server into the local cache. */
    override suspend fun fetchPrivacy() {
        val accountId = session.userId() ?: return
        val privacy: AccountPrivacy = restApi.getAccountPrivacy()
        context.settingsDataStore.edit { RefreshAccountPrivacyLambda(this, accountId, privacy)(it) }
        // Then the copy is marked as this account's (its second edit), so the settings read it.
        write(RefreshAccountPrivacy(this, accountId, null))
    }

    /** Sends the changed privacy keys to the server, then caches what the server returned. */
    override suspend fun savePrivacy(privacy: JsonObject) {
        val saved: AccountPrivacy = restApi.updateAccountPrivacy(privacy)
        val accountId = session.userId() ?: return
        context.settingsDataStore.edit { SavePrivacyLambda(this, accountId, saved)(it) }
    }

    /** The onboarding privacy step. */
    suspend fun savePrivacy(
        lastSeen: PrivacyAudience,
        profilePhoto: PrivacyAudience,
        messages: PrivacyAudience,
        readReceipts: Boolean,
    ) {
        savePrivacy(
            buildJsonObject {
                put("last_seen", json.encodeToJsonElement(lastSeen))
                put("profile_photo", json.encodeToJsonElement(profilePhoto))
                put("messages", json.encodeToJsonElement(messages))
                put("read_receipts", readReceipts)
            },
        )
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun write(block: Function2<Any?, Any?, Any?>) {
        context.settingsDataStore.edit(block as suspend (MutablePreferences) -> Unit)
    }

    companion object {
        /** Where one account's privacy JSON is cached. */
        @JvmStatic
        fun privacyKey(owner: SettingsPreferences, accountId: String): Preferences.Key<String> =
            stringPreferencesKey("account_privacy_$accountId")

        /** Where one account's background for one conversation is kept. */
        @JvmStatic
        fun conversationBackgroundKey(owner: SettingsPreferences, accountId: String, conversationId: String): Preferences.Key<String> =
            stringPreferencesKey("chat_background_${accountId}_$conversationId")
    }
}
