package app.settings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.lifecycle.viewModelScope
import app.solronix.core.model.AccountSession
import app.i18n.GagaStrings
import app.preferences.AppLanguage
import kotlinx.coroutines.launch
import app.solronix.onboarding.ThemeColors
import app.solronix.ui.Divider
import app.solronix.ui.Label
import app.solronix.ui.SettingsListItem
import app.solronix.ui.drawAvatar

// The settings home's names for the string table's fields (one field each).
val GagaStrings.soon get() = soonBadge
val GagaStrings.securitySection get() = sectionPrivacySecurity
val GagaStrings.communicationSection get() = sectionChatsNotifications
val GagaStrings.productivitySection get() = sectionTodayDailyLife
val GagaStrings.peopleSection get() = sectionPeople
val GagaStrings.appSection get() = sectionDeviceData
val GagaStrings.supportSection get() = sectionHelpAbout
val GagaStrings.businessSection get() = sectionComingSoon
val GagaStrings.sectionAdvanced get() = sectionPlannedFeatures
val GagaStrings.showAdvancedSettings get() = viewPlannedFeatures
val GagaStrings.hideAdvancedSettings get() = hidePlannedFeatures
val GagaStrings.blockedTitle get() = blockedUsersTitle
val GagaStrings.blockedSubtitle get() = blockedUsersSubtitle
val GagaStrings.trustTitle get() = antiSpamTitle
val GagaStrings.trustSubtitle get() = antiSpamSubtitle
val GagaStrings.searchTitle get() = searchDiscoveryTitle
val GagaStrings.searchSubtitle get() = searchDiscoverySubtitle
val GagaStrings.aiTitle get() = aiAssistantTitle
val GagaStrings.aiSubtitle get() = aiAssistantSubtitle
val GagaStrings.storageTitle get() = dataStorageTitle
val GagaStrings.storageSubtitle get() = dataStorageSubtitle
val GagaStrings.devicesTitle get() = multiDeviceTitle
val GagaStrings.devicesSubtitle get() = multiDeviceSubtitle
val GagaStrings.permissionsTitle get() = appPermissionsTitle
val GagaStrings.permissionsSubtitle get() = appPermissionsSubtitle
val GagaStrings.helpTitle get() = helpSupportTitle
val GagaStrings.helpSubtitle get() = helpSupportSubtitle
val GagaStrings.troubleshootTitle get() = troubleshootingTitle
val GagaStrings.troubleshootSubtitle get() = troubleshootingSubtitle
// The table has no saved-messages row copy.
val GagaStrings.savedMessagesTitle get() = "Saved messages"
val GagaStrings.savedMessagesSubtitle get() = "Messages you bookmarked"

/** The planned ("soon") entries are the ones the home lists under its advanced toggle. */
val SettingsEntry.advanced get() = soon

internal val DestructiveColor = Color(0xFFD32F2F)

@Composable
internal fun SectionLabel(text: String) = Label(text)

@Composable
internal fun HorizontalDivider() = Divider()

@Composable
internal fun AccountAvatar(state: SettingsUiState) = drawAvatar(null, state.displayName)

/** A settings row that opens something (SettingsListItem under the home's name). */
@Composable
internal fun SettingsTextButton(
    title: String,
    subtitle: String? = null,
    icon: ImageVector,
    iconTint: Color,
    iconBackground: Color = Color.Transparent,
    trailing: (@Composable () -> Unit)? = null,
    onClick: () -> Unit,
) = SettingsListItem(title, subtitle = subtitle, icon = icon, tint = iconTint, iconBackground = iconBackground, trailing = trailing, onClick = onClick)

/** The settings home body: SettingsScreen's call, shown by SavedMessagesContent in the scaffold. */
@Composable
internal fun SettingsContent(
    strings: GagaStrings,
    theme: ThemeColors,
    onNavigate: (String) -> Unit,
    filtered: List<SettingsEntry>,
    viewModel: SettingsViewModel,
    label: String,
    query: MutableState<String>,
    uiState: SettingsUiState,
    selectionMode: MutableState<Boolean>,
    padding: PaddingValues = PaddingValues(),
) {
    val state = remember { mutableStateOf(uiState) }
    state.value = uiState
    SavedMessagesContent(padding, strings, theme, onNavigate, filtered, viewModel, label, query, state, selectionMode)
}

/** The notifications flag of the settings state. */
val SettingsUiState.notificationsEnabled get() = enabled

/** The language screen's pick: stored in SettingsPreferences by SetLanguageCoroutine (and gaga_locale, which MainActivity reads). */
fun SettingsViewModel.selectLanguage(language: AppLanguage) {
    viewModelScope.launch { SetLanguageCoroutine(this@selectLanguage, language)() }
}

/** Security: the app-lock switch, stored in SettingsPreferences. */
fun SettingsViewModel.setAppLockEnabled(enabled: Boolean) {
    SettingsToggleReference(this)(enabled)
}

/** Security: the active sessions list, loaded by LoadSessionsContinuation on the view model's scope. */
fun SettingsViewModel.loadSessions() = viewModelScope.launch { loadSessionsContinuation() }

/** The sessions read under the name LoadSessionsContinuation calls. */
internal suspend fun app.solronix.core.network.rest.SupabaseRestApi.fetchSessions() = getAccountSessions()

/** A session's Revoke (RevokeSessionsContent): signs it out once the password is re-checked. */
fun SettingsViewModel.revokeSession(session: AccountSession, password: String) {
    viewModelScope.launch { revokeSession(password, session.id) }
}

/** "Sign out others" (ActionLambda3 kind 3): revokes every session but this one, the password re-checked for each. */
fun SettingsViewModel.revokeSessions(password: String) {
    viewModelScope.launch { uiState.value.sessions.filterNot { it.isCurrent }.forEach { revokeSession(password, it.id) } }
}

/** Security: change password after re-checking the current one (ChangePasswordJob). */
fun SettingsViewModel.changePassword(currentPassword: String, newPassword: String, confirmPassword: String) {
    viewModelScope.launch { ChangePasswordJob(this@changePassword, newPassword, confirmPassword, currentPassword).run(this) }
}
