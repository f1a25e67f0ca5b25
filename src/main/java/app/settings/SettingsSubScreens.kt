/*
 * These are the settings sub-screens. Each composable wraps one content builder in a ProfileHeader
 * with a fixed title and the caller's back callback. All but TroubleshootingScreen collect
 * SettingsCenterViewModel.uiState with lifecycle awareness and pass the resulting State down. The
 * non-composable overloads that take a Composer forward to their composable twins through
 * composeIn. SettingsCenterScreens.SettingsCenterScreen forwards to the Composer-taking
 * WidgetsScreen, and the DashboardScreen overload substitutes hiltViewModel() when handed null.
 */
package app.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.device.readSelfUid
import app.solronix.ui.ProfileHeader

/** TroubleshootingScreen as MultiScreenContent (settings/troubleshoot) calls it, the composer handed in. */
fun TroubleshootingScreen(onBack: () -> Unit, onOpenPermissions: () -> Unit, onOpenHelp: () -> Unit, viewModel: SettingsCenterViewModel, composer: androidx.compose.runtime.Composer, changed: Int) =
    app.solronix.friends.composeIn(composer) { TroubleshootingScreen(onBack, onOpenPermissions, onOpenHelp, viewModel) }

/**
 * When the caller omits the view model, it comes from the nearest ViewModelStoreOwner. Unlike the
 * other screens here, this one collects no uiState and hands the view model straight to the
 * diagnostics content.
 */
@Composable
internal fun TroubleshootingScreen(
    onBack: () -> Unit,
    onOpenPermissions: () -> Unit,
    onOpenHelp: () -> Unit,
    viewModel: SettingsCenterViewModel = viewModel()
) {
    val context = LocalContext.current
    // remember keeps the uid read from the first composition, so recompositions do not call
    // readSelfUid again. The uid is refreshed only when this screen leaves composition and
    // returns.
    val selfUid = remember { context.readSelfUid() }
    
    // DiagnosticsContent returns a function, which is then called with the argument ProfileHeader
    // passes to its content lambda.
    ProfileHeader(
        title = "Troubleshooting",
        onBack = onBack,
        content = {
            DiagnosticsContent(
                selfUid = selfUid,
                onOpenPermissions = onOpenPermissions,
                onOpenHelp = onOpenHelp,
                context = context,
                viewModel = viewModel
            )(it)
        }
    )
}

/**
 * This screen has no default view model, so every caller must supply one. The header's content
 * argument goes in as the named padding parameter, not through a trailing call.
 */
@Composable
internal fun AntiSpamScreen(
    onBack: () -> Unit,
    onOpenBlocked: () -> Unit,
    viewModel: SettingsCenterViewModel
) {
    // collectAsStateWithLifecycle gathers uiState only while the lifecycle is at least STARTED.
    // The State holder itself is passed on, not its value, so the content reads the current
    // settings when it composes.
    val settings = viewModel.uiState.collectAsStateWithLifecycle()
    
    ProfileHeader(
        title = "Anti-Spam & Trust",
        onBack = onBack,
        content = {
            PrivacySettingsContent(
                padding = it,
                viewModel = viewModel,
                settingsState = settings,
                onReportingClick = onOpenBlocked
            )
        }
    )
}

/**
 * This follows the same pattern as the other screens: it collects uiState, and
 * LocalServicesContent's returned function is invoked with the header's content argument.
 */
@Composable
internal fun DeliveryScreen(
    onBack: () -> Unit,
    viewModel: SettingsCenterViewModel = viewModel()
) {
    val settings = viewModel.uiState.collectAsStateWithLifecycle()
    
    ProfileHeader(
        title = "Delivery & Services",
        onBack = onBack,
        content = {
            LocalServicesContent(
                viewModel = viewModel,
                state = settings
            )(it)
        }
    )
}

/**
 * BusinessSectionContent receives the collected State under the name settings and is invoked with
 * the header's content argument.
 */
@Composable
internal fun BusinessScreen(
    onBack: () -> Unit,
    viewModel: SettingsCenterViewModel = viewModel()
) {
    val settings = viewModel.uiState.collectAsStateWithLifecycle()
    
    ProfileHeader(
        title = "Business & Team",
        onBack = onBack,
        content = {
            BusinessSectionContent(
                viewModel = viewModel,
                settings = settings
            )(it)
        }
    )
}

/** PremiumScreen as its restart lambda (UriDispatchAction kind 2) calls it, the composer handed in. */
fun PremiumScreen(onBack: () -> Unit, viewModel: SettingsCenterViewModel, composer: androidx.compose.runtime.Composer, changed: Int) =
    app.solronix.friends.composeIn(composer) { PremiumScreen(onBack, viewModel) }

/**
 * Unlike most screens here, this one and DashboardScreen pass settings.mutableCopy() to their
 * content rather than the collected State itself.
 */
@Composable
internal fun PremiumScreen(
    onBack: () -> Unit,
    viewModel: SettingsCenterViewModel = viewModel()
) {
    val settings = viewModel.uiState.collectAsStateWithLifecycle()
    
    ProfileHeader(
        title = "Premium & Subscription",
        onBack = onBack,
        content = {
            SubscriptionPlaceholder(
                viewModel = viewModel,
                state = settings.mutableCopy()
            )(it)
        }
    )
}

/** DashboardScreen as ComposableRouteLambda (settings/dashboard) calls it, the composer handed in: no view model is the route's own. */
fun DashboardScreen(onBack: () -> Unit, viewModel: SettingsCenterViewModel?, composer: androidx.compose.runtime.Composer, changed: Int) =
    app.solronix.friends.composeIn(composer) { DashboardScreen(onBack, viewModel ?: androidx.hilt.navigation.compose.hiltViewModel()) }

/**
 * When no view model is passed, one comes from viewModel() here. The Composer-taking overload
 * supplies hiltViewModel() instead when its argument is null.
 */
@Composable
internal fun DashboardScreen(
    onBack: () -> Unit,
    viewModel: SettingsCenterViewModel = viewModel()
) {
    val settings = viewModel.uiState.collectAsStateWithLifecycle()
    
    ProfileHeader(
        title = "Dashboard & Navigation",
        onBack = onBack,
        content = {
            SettingsScreenContent(
                viewModel = viewModel,
                state = settings.mutableCopy()
            )(it)
        }
    )
}

/** SettingsScreensKt as CheckInLambda (kind 2) names it: SettingsCenterScreen is the widgets page, whose body is SettingsCenterContent. */
object SettingsCenterScreens {
    /**
     * Every argument passes through unchanged, so this entry renders exactly what WidgetsScreen
     * renders.
     */
    fun SettingsCenterScreen(onBack: () -> Unit, viewModel: SettingsCenterViewModel, composer: androidx.compose.runtime.Composer, changed: Int) =
        WidgetsScreen(onBack, viewModel, composer, changed)
}

/** WidgetsScreen as ActionSwitchLambda (kind 1, settings/widgets) calls it, the composer handed in. */
fun WidgetsScreen(onBack: () -> Unit, viewModel: SettingsCenterViewModel, composer: androidx.compose.runtime.Composer, changed: Int) =
    app.solronix.friends.composeIn(composer) { WidgetsScreen(onBack, viewModel) }

@Composable
internal fun WidgetsScreen(
    onBack: () -> Unit,
    viewModel: SettingsCenterViewModel = viewModel()
) {
    // WidgetsSettingsContent receives the State holder as settingsState, and its returned function
    // is invoked with the header's content argument.
    val settings = viewModel.uiState.collectAsStateWithLifecycle()
    ProfileHeader(
        title = "Widgets & Shortcuts",
        onBack = onBack,
        content = {
            WidgetsSettingsContent(
                viewModel = viewModel,
                settingsState = settings
            )(it)
        }
    )
}
