package app.settings

import app.preferences.AppLanguage
import app.preferences.ChatBackground
import app.preferences.MediaPolicy
import app.preferences.NotificationPreview
import app.preferences.ThemeMode
import app.solronix.core.model.AccountPrivacy
import app.solronix.core.model.AccountSession
import app.solronix.core.model.MessageRequest
import chatlayout.ChatLayout
import preferences.FontSize

/**
 * State of the settings screens held by SettingsViewModel: profile summary, stored preferences,
 * account privacy, sessions, requests and the progress and error of each action.
 */
data class SettingsUiState(
    @JvmField val displayName: String? = null,
    @JvmField val email: String? = null,
    @JvmField val phone: String? = null,
    @JvmField val username: String? = null,
    @JvmField val bio: String? = null,
    @JvmField val about: String? = null,
    @JvmField val readReceipts: Boolean = true,
    @JvmField val typingIndicator: Boolean = true,
    @JvmField val statusMessage: String? = null,
    @JvmField val website: String? = null,
    @JvmField val avatarUrl: String? = null,
    @JvmField val isLoading: Boolean = false,
    @JvmField val isRefreshing: Boolean = false,
    @JvmField val isSaving: Boolean = false,
    @JvmField val isBusy: Boolean = false,
    @JvmField val updating: Boolean = false,
    @JvmField val needsRefresh: Boolean = false,
    @JvmField val error: String? = null,
    @JvmField val errorMessage: String? = null,
    @JvmField val message: String? = null,
    @JvmField val profileError: String? = null,
    @JvmField val accountError: String? = null,
    @JvmField val sessions: List<AccountSession> = emptyList(),
    @JvmField val isLoadingSessions: Boolean = false,
    @JvmField val sessionError: String? = null,
    @JvmField val sessionsError: String? = null,
    @JvmField val isRevoking: Boolean = false,
    @JvmField val requests: List<MessageRequest> = emptyList(),
    @JvmField val requestsError: String? = null,
    @JvmField val privacy: AccountPrivacy? = null,
    @JvmField val isPrivacyRefreshing: Boolean = false,
    @JvmField val privacyRefreshError: String? = null,
    @JvmField val themeMode: ThemeMode = ThemeMode.SYSTEM,
    @JvmField val appLanguage: AppLanguage? = null,
    @JvmField val textScale: FontSize? = null,
    @JvmField val displayDensity: ChatLayout? = null,
    @JvmField val chatBackground: ChatBackground = ChatBackground.DEFAULT,
    @JvmField val notificationPreview: NotificationPreview = NotificationPreview.SENDER_ONLY,
    @JvmField val enabled: Boolean = true,
    @JvmField val soundEnabled: Boolean = true,
    @JvmField val messageSounds: Boolean = true,
    @JvmField val callSounds: Boolean = true,
    @JvmField val callVibrationEnabled: Boolean = true,
    @JvmField val previewNotifications: Boolean = true,
    @JvmField val hideSensitive: Boolean = true,
    @JvmField val autoDownloadEnabled: Boolean = true,
    @JvmField val autoDownloadPolicy: MediaPolicy = MediaPolicy.WIFI,
    @JvmField val liteMode: Boolean = false,
    @JvmField val mediaCacheSize: String? = null,
    @JvmField val areLocalChangesAvailable: Boolean = false,
    @JvmField val premiumEligible: Boolean = false,
    @JvmField val isEarlyAudioEnabled: Boolean = false,
    @JvmField val latestVersion: String? = null,
    @JvmField val showSignOutDialog: Boolean = false,
    @JvmField val isSigningOut: Boolean = false,
    @JvmField val deleteRequested: Boolean = false,
    @JvmField val isDeletingAccount: Boolean = false,
)
