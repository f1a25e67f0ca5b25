package app.solronix.navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Chat
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.People
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Today
import androidx.compose.ui.graphics.vector.ImageVector
import app.i18n.GagaStrings

// Bottom-bar tabs: route, icon and label.
enum class NavItems(val route: String, val icon: ImageVector, val label: (GagaStrings) -> String) {
    CHATS("home", Icons.AutoMirrored.Filled.Chat, { it.navChats }),
    PEOPLE("people", Icons.Filled.People, { it.navPeople }),
    CALLS("calls", Icons.Filled.Call, { it.navCalls }),
    TODAY("daily", Icons.Filled.Today, { it.navToday }),
    ME("settings", Icons.Filled.Person, { it.navMe }),
}
