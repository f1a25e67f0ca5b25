/*
 * Draws the bottom navigation row with one item per NavItems entry, highlighting the tab that
 * matches the current route. Each item's icon and badge come from BadgeLambda, its label from the
 * current strings, and a click hands the current route, the tab and the controller to
 * ErrorDetails.
 */
package app.solronix.navigation

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBarDefaults
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavHostController

/**
 * Counts default to zero, which is passed through to BadgeLambda unchanged.
 */
@Composable
internal fun NavBarContent(
    barHeight: Dp,
    currentRoute: String?,
    fontScale: Float,
    navController: NavHostController,
    isVerticalMode: Boolean,
    // Badge counts of the chats, people and calls tabs (BadgeLambda).
    unreadChats: Int = 0,
    friendRequests: Int = 0,
    missedCalls: Int = 0,
) {
    // Applies the navigation bar insets, fixes the height computed by the caller, and marks the
    // row as a selectable group for accessibility.
    Row(
        modifier = Modifier
            .windowInsetsPadding(NavigationBarDefaults.windowInsets)
            .height(barHeight)
            .selectableGroup()
    ) {
        // Items appear in the NavItems declaration order.
        NavItems.entries.forEach { dest ->
            // The requests screen keeps the people tab highlighted.
            val selected = currentRoute == dest.route ||
                    (currentRoute == "people/requests" && dest == NavItems.PEOPLE)
            val strings = app.i18n.LocalStrings.current
            val label = dest.label(strings)
            // Selected items use the primary container as indicator with a matching icon colour;
            // the label turns bold and stays on one line.
            val colorScheme = MaterialTheme.colorScheme
            // With fontScale above 1.4, the same threshold as large-font mode, labels stay hidden
            // on unselected items; a null current route reaches the click handler as an empty
            // string.
            NavigationBarItem(
                selected = selected,
                onClick = { app.solronix.ui2.ErrorDetails(currentRoute.orEmpty(), dest, navController).invoke() },
                icon = {
                    BadgeLambda(dest, unreadChats, friendRequests, missedCalls, selected, label, isVerticalMode).invoke(currentComposer, 0)
                },
                label = {
                    Text(
                        text = label,
                        style = if (isVerticalMode) MaterialTheme.typography.labelSmall else MaterialTheme.typography.labelMedium,
                        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                        maxLines = 1,
                    )
                },
                alwaysShowLabel = fontScale <= 1.4f,
                colors = NavigationBarItemDefaults.colors(
                    selectedIconColor = colorScheme.onPrimaryContainer,
                    selectedTextColor = colorScheme.primary,
                    indicatorColor = colorScheme.primaryContainer,
                    unselectedIconColor = colorScheme.onSurfaceVariant,
                    unselectedTextColor = colorScheme.onSurfaceVariant
                )
            )
        }
    }
}
