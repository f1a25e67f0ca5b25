/*
 * Renders the top-level settings menu as a searchable list of entries under a profile-style
 * header. SettingsScreen collects the view model's UI state, builds a localized list of
 * SettingsEntry values, narrows it by a text query, and passes the result to SettingsContent
 * inside ProfileHeader, together with the query and selection state holders so that content can
 * change them. SettingsItem draws a single entry row and reports a tap by passing the entry's
 * route to its callback. When the notifications flag in the UI state changes, the whole state is
 * forwarded to the optional ScopeHolder.
 */
package app.settings

import androidx.compose.material.icons.filled.Accessibility
import androidx.compose.material.icons.filled.AppSettingsAlt
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.Backup
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Shield
import androidx.compose.material.icons.filled.SmartToy
import androidx.compose.material.icons.filled.WorkspacePremium
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Business
import androidx.compose.material.icons.filled.DarkMode
import androidx.compose.material.icons.filled.LocalShipping
import androidx.compose.material.icons.filled.Security
import androidx.compose.material.icons.filled.Today
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.i18n.AppStrings
import app.i18n.LocalStrings
import app.media.versionLabel
import app.solronix.onboarding.ThemeColors
import app.solronix.ui.ProfileHeader
import app.solronix.ui.SettingsListItem
import app.ui.window.Dimens as AppDimens
import app.ui.window.ScopeHolder
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Dashboard
import androidx.compose.material.icons.filled.Devices
import androidx.compose.material.icons.filled.NetworkCheck
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.People
import androidx.compose.material.icons.filled.Storage
import androidx.compose.material.icons.filled.Widgets
import androidx.compose.material.icons.automirrored.filled.Chat
import androidx.compose.material.icons.automirrored.filled.Help
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight

const val defaultMode = 0

private val initColor = Color(4278746955L)

val tintColor = Color(4293613399L)

/**
 * Draws one entry row: the icon color depends on the route, the trailing slot shows a "soon" badge
 * or an arrow, and a tap only calls onEvent with entry.route, so the caller decides what that
 * route opens.
 */
@Composable
fun SettingsItem(
    entry: SettingsEntry,
    strings: AppStrings,
    onEvent: (String) -> Unit,
) {
    // The match is on the exact route string, so a renamed route falls through to the theme's
    // primary color; security and privacy share the same color value.
    val iconColor = when (entry.route) {
        "settings/security" -> Color(4283590837L)
        "settings/notifications-inbox" -> Color(4288308992L)
        "settings/privacy" -> Color(4283590837L)
        "settings/accessibility" -> Color(4287062703L)
        else -> MaterialTheme.colorScheme.primary
    }
    // Uses the same hue at 12% opacity as the icon's background, so the icon and its backdrop
    // always match in color.
    val iconTint = iconColor.copy(alpha = 0.12f)

    SettingsListItem(
        title = entry.title,
        subtitle = entry.subtitle,
        icon = entry.icon,
        tint = iconColor,
        trailing = if (entry.soon) {
            {
                // Entries flagged soon get a small rounded badge with the localized "soon" text
                // instead of the arrow, but the row's onClick still fires for them.
                Surface(
                    shape = RoundedCornerShape(AppDimens.cornerSmall),
                    color = MaterialTheme.colorScheme.surfaceVariant,
                ) {
                    Text(
                        text = strings.soon,
                        fontSize = 10.sp,
                        modifier = Modifier.padding(horizontal = 7.dp, vertical = 2.dp),
                    )
                }
            }
        } else {
            {
                // The content description includes the entry title, so screen readers announce
                // which entry the arrow opens rather than a generic label.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    contentDescription = "Open ${entry.title}",
                    tint = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        },
        iconBackground = iconTint,
        onClick = { onEvent(entry.route) },
    )
}

/**
 * Owns the search query and selection-mode state and keeps the entry list up to date; navigation
 * is left to the callbacks, with back going to onNavigateBack and entry routes to onNavigate
 * through SettingsContent.
 */
@Composable
fun SettingsScreen(
    onNavigateBack: (() -> Unit),
    theme: ThemeColors,
    onNavigate: (String) -> Unit,
    scope: ScopeHolder?,
    viewModel: SettingsViewModel = viewModel(),
) {
    // Collection follows the lifecycle, so UI state updates stop while the screen is not at least
    // started and resume afterwards.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val strings = LocalStrings.current
    // Remembered without keys, so the version label is computed once for this composition and not
    // again on recomposition.
    val label = remember { versionLabel(context) }
    // Search query state — filters the entries below
    val query = remember { mutableStateOf("") }
    // Starts as false and is only handed to SettingsContent, which can switch it; it survives
    // recomposition but not leaving the composition.
    val selectionMode = remember { mutableStateOf(false) }

    val notificationsEnabled = uiState.notificationsEnabled
    // Keyed on the notifications flag alone, so the effect runs on first composition and again
    // only when that flag flips; changes to other fields in uiState do not re-send the state.
    LaunchedEffect(notificationsEnabled) {
        // When scope is null the call is skipped. The uiState sent is the one from the composition
        // that launched the effect.
        scope?.onStateChanged(uiState)
    }

    // Build entries and filter by query
    val entries = remember(strings) {
        // Rebuilt only when the strings object changes, such as after a language switch. List
        // order is display order, grouped by section: security 5, communication 4, productivity 3,
        // people 1, app 9, support 4, business 3, for 29 entries. The final boolean is true only
        // for the three business entries.
        listOf(
            SettingsEntry(strings.securitySection, strings.privacyTitle, strings.privacySubtitle, Icons.Filled.Lock, "settings/privacy", false),
            SettingsEntry(strings.securitySection, strings.securityTitle, strings.securitySubtitle, Icons.Filled.Security, "settings/security", false),
            SettingsEntry(strings.securitySection, strings.blockedTitle, strings.blockedSubtitle, Icons.Filled.Block, "settings/blocked", false),
            SettingsEntry(strings.securitySection, strings.trustTitle, strings.trustSubtitle, Icons.Filled.Shield, "settings/trust", false),
            SettingsEntry(strings.securitySection, strings.safeTitle, strings.safeSubtitle, Icons.Filled.LocationOn, "settings/safe", false),
            SettingsEntry(strings.communicationSection, strings.notificationsTitle, strings.notificationsSubtitle, Icons.Filled.Notifications, "settings/notifications", false),
            SettingsEntry(strings.communicationSection, strings.chatsTitle, strings.chatsSubtitle, Icons.AutoMirrored.Filled.Chat, "settings/chats", false),
            SettingsEntry(strings.communicationSection, strings.callsTitle, strings.callsSubtitle, Icons.Filled.Call, "settings/calls", false),
            SettingsEntry(strings.communicationSection, strings.searchTitle, strings.searchSubtitle, Icons.Filled.Search, "settings/search", false),
            SettingsEntry(strings.productivitySection, strings.routinesTitle, strings.routinesSubtitle, Icons.Filled.Today, "settings/routines", false),
            SettingsEntry(strings.productivitySection, strings.aiTitle, strings.aiSubtitle, Icons.Filled.SmartToy, "settings/ai", false),
            SettingsEntry(strings.productivitySection, strings.dashboardTitle, strings.dashboardSubtitle, Icons.Filled.Dashboard, "settings/dashboard", false),
            SettingsEntry(strings.peopleSection, strings.peopleContactsTitle, strings.peopleContactsSubtitle, Icons.Filled.People, "settings/people-contacts", false),
            SettingsEntry(strings.appSection, strings.appearanceTitle, strings.appearanceSubtitle, Icons.Filled.DarkMode, "settings/appearance", false),
            SettingsEntry(strings.appSection, strings.storageTitle, strings.storageSubtitle, Icons.Filled.Storage, "settings/storage", false),
            SettingsEntry(strings.appSection, strings.networkTitle, strings.networkSubtitle, Icons.Filled.NetworkCheck, "settings/network", false),
            SettingsEntry(strings.appSection, strings.devicesTitle, strings.devicesSubtitle, Icons.Filled.Devices, "settings/devices", false),
            SettingsEntry(strings.appSection, strings.backupTitle, strings.backupSubtitle, Icons.Filled.Backup, "settings/backup", false),
            SettingsEntry(strings.appSection, strings.widgetsTitle, strings.widgetsSubtitle, Icons.Filled.Widgets, "settings/widgets", false),
            SettingsEntry(strings.appSection, strings.languageTitle, strings.languageSubtitle, Icons.Filled.Language, "settings/language", false),
            SettingsEntry(strings.appSection, strings.accessibilityTitle, strings.accessibilitySubtitle, Icons.Filled.Accessibility, "settings/accessibility", false),
            SettingsEntry(strings.appSection, strings.permissionsTitle, strings.permissionsSubtitle, Icons.Filled.AppSettingsAlt, "settings/permissions", false),
            SettingsEntry(strings.supportSection, strings.gettingStartedTitle, strings.gettingStartedSubtitle, Icons.Filled.AutoAwesome, "settings/getting-started", false),
            SettingsEntry(strings.supportSection, strings.helpTitle, strings.helpSubtitle, Icons.AutoMirrored.Filled.Help, "settings/help", false),
            SettingsEntry(strings.supportSection, strings.troubleshootTitle, strings.troubleshootSubtitle, Icons.Filled.Build, "settings/troubleshoot", false),
            SettingsEntry(strings.supportSection, strings.aboutTitle, strings.aboutSubtitle, Icons.Filled.Info, "settings/about", false),
            SettingsEntry(strings.businessSection, strings.businessTitle, strings.businessSubtitle, Icons.Filled.Business, "settings/business", true),
            SettingsEntry(strings.businessSection, strings.premiumTitle, strings.premiumSubtitle, Icons.Filled.WorkspacePremium, "settings/premium", true),
            SettingsEntry(strings.businessSection, strings.deliveryTitle, strings.deliverySubtitle, Icons.Filled.LocalShipping, "settings/delivery", true),
        )
    }
    // Recomputed only when the query text or the entry list changes. A blank query, including one
    // of only spaces, returns all 29 entries. Otherwise an entry stays if its title, subtitle or
    // section label contains the query, ignoring case: a title "Security" matches "CUR". A null
    // subtitle never matches because of the == true check. A query equal to a section label keeps
    // every entry in that section.
    val filtered = remember(query.value, entries) {
        if (query.value.isBlank()) entries
        else entries.filter { entry ->
            entry.title.contains(query.value, ignoreCase = true) ||
                (entry.subtitle?.contains(query.value, ignoreCase = true) == true) ||
                entry.section.contains(query.value, ignoreCase = true)
        }
    }

    // ProfileHeader supplies the content padding as the lambda argument. The query and
    // selectionMode holders are passed as-is rather than as values, so SettingsContent can change
    // them, which then recomputes filtered here.
    ProfileHeader(
        title = strings.settingsTitle,
        onBack = onNavigateBack,
        content = {
            SettingsContent(padding = it,
                strings = strings,
                theme = theme,
                onNavigate = onNavigate,
                filtered = filtered,
                viewModel = viewModel,
                label = label,
                query = query,
                uiState = uiState,
                selectionMode = selectionMode,
            )
        },
    )
}
