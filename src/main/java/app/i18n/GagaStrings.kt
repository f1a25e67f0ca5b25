package app.i18n

/**
 * Centralized user-facing copy for the Me / Settings hub and related chrome.
 *
 * Pure Kotlin data class with no Android dependencies.
 */
data class GagaStrings(
    // Bottom navigation
    val navChats: String,
    val navPeople: String,
    val navCalls: String,
    val navToday: String,
    val navMe: String,

    // Settings / Me hub chrome
    val settingsTitle: String,
    val settingsSearchPlaceholder: String,
    val sectionAccount: String,
    val accountMyProfile: String,
    val accountEditProfile: String,
    val accountEditProfileSubtitle: String,
    val viewPlannedFeatures: String,
    val hidePlannedFeatures: String,
    val sectionPlannedFeatures: String,
    /** Templates for the settings search empty state and result counts. */
    val settingsNoMatchTemplate: String,
    val settingsResultsOneTemplate: String,
    val settingsResultsManyTemplate: String,
    val signOut: String,
    val deleteAccount: String,
    val deleteAccountSubtitle: String,
    val soonBadge: String,

    // Section headers
    val sectionPrivacySecurity: String,
    val sectionChatsNotifications: String,
    val sectionTodayDailyLife: String,
    val sectionPeople: String,
    val sectionDeviceData: String,
    val sectionHelpAbout: String,
    val sectionComingSoon: String,

    // Rows — Privacy & Security
    val privacyTitle: String,
    val privacySubtitle: String,
    val securityTitle: String,
    val securitySubtitle: String,
    val blockedUsersTitle: String,
    val blockedUsersSubtitle: String,
    val antiSpamTitle: String,
    val antiSpamSubtitle: String,
    val safeTitle: String,
    val safeSubtitle: String,

    // Rows — Chats & Notifications
    val notificationsTitle: String,
    val notificationsSubtitle: String,
    val chatsTitle: String,
    val chatsSubtitle: String,
    val callsTitle: String,
    val callsSubtitle: String,
    val searchDiscoveryTitle: String,
    val searchDiscoverySubtitle: String,

    // Rows — Today
    val routinesTitle: String,
    val routinesSubtitle: String,
    val aiAssistantTitle: String,
    val aiAssistantSubtitle: String,
    val dashboardTitle: String,
    val dashboardSubtitle: String,

    // Rows — People
    val peopleContactsTitle: String,
    val peopleContactsSubtitle: String,

    // Rows — Device & Data
    val appearanceTitle: String,
    val appearanceSubtitle: String,
    val dataStorageTitle: String,
    val dataStorageSubtitle: String,
    val networkTitle: String,
    val networkSubtitle: String,
    val multiDeviceTitle: String,
    val multiDeviceSubtitle: String,
    val backupTitle: String,
    val backupSubtitle: String,
    val widgetsTitle: String,
    val widgetsSubtitle: String,
    val languageTitle: String,
    val languageSubtitle: String,
    val accessibilityTitle: String,
    val accessibilitySubtitle: String,
    val appPermissionsTitle: String,
    val appPermissionsSubtitle: String,

    // Rows — Help & About
    val gettingStartedTitle: String,
    val gettingStartedSubtitle: String,
    val helpSupportTitle: String,
    val helpSupportSubtitle: String,
    val troubleshootingTitle: String,
    val troubleshootingSubtitle: String,
    val aboutTitle: String,
    val aboutSubtitle: String,

    // Rows — Coming soon
    val businessTitle: String,
    val businessSubtitle: String,
    val premiumTitle: String,
    val premiumSubtitle: String,
    val deliveryTitle: String,
    val deliverySubtitle: String,

    // Language picker screen
    val languageScreenSectionHeader: String,
    val languageSavedNote: String,
)
