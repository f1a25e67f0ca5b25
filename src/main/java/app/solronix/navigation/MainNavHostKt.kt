/*
 * Hosts the navigation graph inside a Scaffold and decides when the bottom bar shows. MainNavHost
 * reads the current route from the back stack and three badge counts from NavBadgesViewModel, and
 * AdaptiveLayout sizes the bar before handing all of it to NavBarContent. A deep link is navigated
 * to once per new value, then cleared.
 */
@file:JvmName("MainNavHostKt")

package app.solronix.navigation

import B4.WindowSize
import app.ui.window.Dimens
import P4.LocalWindowSize
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.solronix.core.NavigationHub

/**
 * Routes of every NavItems tab; only these and people/requests can show the bottom bar.
 */
val topLevelRoutes = NavItems.entries.map { it.route }.toSet()

@Composable
fun AdaptiveLayout(
    navController: NavHostController,
    currentRoute: String?,
    showGreetingBox: Int,
    greetingShown: Int,
    pendingCount: Int,
)
{
    BoxWithConstraints {
        val configuration = LocalDensity.current

        // Takes the larger of the system font scale and labelMedium's size relative to 12sp; for
        // example a 12sp label with system scale 1.5 gives 1.5, which is above 1.4 and turns on
        // vertical mode.
        val fontScale: Float = (
            maxOf(
                configuration.fontScale,
                MaterialTheme.typography.labelMedium.fontSize.value / 12f,

            )
        )
        val isSmallScreen = maxWidth < 350.dp
        val isLargeFont   = fontScale > 1.4f
        // Any of narrow width, large font or a compact window size switches to vertical mode and
        // the smaller labels.
        val isVerticalMode = isSmallScreen || isLargeFont || LocalWindowSize.current == WindowSize.COMPACT
        Column {
            Divider(
                thickness = Dimens.divider,
                color     = MaterialTheme.colorScheme.outlineVariant
            )
            val windowSize = LocalWindowSize.current
            val density = LocalDensity.current
            val labelStyle = if (isVerticalMode) {
                MaterialTheme.typography.labelSmall
            } else {
                MaterialTheme.typography.labelMedium
            }
            // A 16sp line height at font scale 1 is 16dp, so the candidate height below is 50dp.
            val labelHeight = with(density) { labelStyle.lineHeight.toDp() }
            // Room for one label line plus the icon, never below the size class minimum.
            val barHeight = maxOf(labelHeight + 34.dp, windowSize.navBarHeight)
            Surface(color = MaterialTheme.colorScheme.surface) {
                // Parameter order differs from the tab badges: showGreetingBox feeds unreadChats,
                // greetingShown feeds missedCalls and pendingCount feeds friendRequests.
                NavBarContent(
                    barHeight      = barHeight,
                    currentRoute   = currentRoute,
                    fontScale      = fontScale,
                    navController  = navController,
                    unreadChats    = showGreetingBox,
                    friendRequests = pendingCount,
                    missedCalls    = greetingShown,
                    isVerticalMode = isVerticalMode
                )
            }
        }
    }
}

@Composable
fun MainNavHost(localDeepLink: String?)
{
    val navController = rememberNavController()
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    val currentRoute      = navBackStackEntry?.destination?.route
    val configuration     = LocalDensity.current
    // Any nonzero bottom IME inset means the keyboard is open, which hides the bar below.
    val isImeVisible      = WindowInsets.ime.getBottom(configuration) > 0
    val userId            = navBackStackEntry?.arguments?.getString("userId")
    // On the profile route the bar shows only when userId is null or blank; a profile opened with
    // a user id hides it.
    val showNav = (currentRoute in topLevelRoutes || currentRoute == "people/requests")
            && !isImeVisible
            && (currentRoute != "profile?userId={userId}" || userId.isNullOrBlank())

    val externalWalletViewModel: NavBadgesViewModel = hiltViewModel()
    val showGreetingBox by externalWalletViewModel
        .showGreetingBox
        .collectAsStateWithLifecycle()
    val greetingShown by externalWalletViewModel
        .greetingShown
        .collectAsStateWithLifecycle()
    val pendingCount by externalWalletViewModel
        .pendingCount
        .collectAsStateWithLifecycle()

    // Keyed on the link, so it reruns only for a new value; runCatching keeps an unknown route
    // from throwing, and the hub value is cleared either way.
    LaunchedEffect(localDeepLink) {
        if (!localDeepLink.isNullOrBlank()) {
            runCatching { navController.navigate(localDeepLink) }
            NavigationHub.localDeepLink.value = null
        }
    }

    // Content is padded by innerPadding, which covers the bottom bar, and those insets are
    // consumed so screens inside do not apply them again.
    Scaffold(
        bottomBar = {
            if (showNav) {
                AdaptiveLayout(navController, currentRoute, showGreetingBox, greetingShown, pendingCount)
            }
        },
        content = { innerPadding ->
            NavHost(
                navController    = navController,
                startDestination = "home",
                modifier         = Modifier
                    .padding(innerPadding)
                    .consumeWindowInsets(innerPadding),
            )
            {
                mainGraph(navController)
            }
        }
    )
}
