/*
 * Defines the five bottom-bar tabs as an enum, each pairing a navigation route with a filled and
 * an outlined icon and a label lambda that picks its text from a strings object. The two type
 * aliases give the same enum the names other navigation code uses, and `key` returns the route so
 * a tab can be compared with the current destination.
 */
package app.solronix.navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Chat
import androidx.compose.material.icons.automirrored.outlined.Chat
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.People
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Today
import androidx.compose.material.icons.outlined.Call
import androidx.compose.material.icons.outlined.People
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material.icons.outlined.Today
import androidx.compose.ui.graphics.vector.ImageVector
import app.i18n.GagaStrings

// NavBarContent's name for the bottom-bar tabs.
typealias NavItems = ExternalWalletViewModel

// Bottom-bar tabs: route, icon (filled when selected, outlined otherwise; BadgeLambda reads both) and label.
enum class ExternalWalletViewModel(
    val route: String,
    @JvmField val selectedIcon: ImageVector,
    @JvmField val unselectedIcon: ImageVector,
    val label: (GagaStrings) -> String,
) {
    /**
     * The chats tab's route is "home", not "chats", so the app's "home" destination is what
     * selects this tab.
     */
    CHATS("home", Icons.AutoMirrored.Filled.Chat, Icons.AutoMirrored.Outlined.Chat, { it.navChats }),
    PEOPLE("people", Icons.Filled.People, Icons.Outlined.People, { it.navPeople }),
    CALLS("calls", Icons.Filled.Call, Icons.Outlined.Call, { it.navCalls }),
    TODAY("daily", Icons.Filled.Today, Icons.Outlined.Today, { it.navToday }),
    /**
     * The Me tab maps to "settings", so the settings home lights up this tab.
     */
    ME("settings", Icons.Filled.Person, Icons.Outlined.Person, { it.navMe });

    // The key ErrorDetails compares with the current route.
    val key: String get() = route
}
