/*
 * Builds the top-bar actions for the shop screen: a search toggle and an overflow menu, both
 * driven by the MutableState values passed in, so clicks here recompose the caller. The canVerify
 * state serves as the menu's expanded flag and is also handed to the menu items.
 */
package app.solronix.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal fun chinaShopScreenContent(
    screenOpen: MutableState<Boolean>,
    query: MutableState<String>,
    canVerify: MutableState<Boolean>,
    onQueryChanged: (String) -> Unit,
    onBack: () -> Unit,
): @Composable RowScope.() -> Unit = {
    IconButton(onClick = {
        screenOpen.value = !screenOpen.value
        query.value = ""
    }) {
        // The icon follows the open flag, showing Close while open and Search while closed, and
        // every click also clears the query.
        Icon(
            imageVector = if (screenOpen.value) Icons.Default.Close else Icons.Default.Search,
            contentDescription = null,
        )
    }
    Box {
        IconButton(onClick = { canVerify.value = true }) {
            Icon(imageVector = Icons.Default.MoreVert, contentDescription = null)
        }
        DropdownMenu(
            expanded = canVerify.value,
            onDismissRequest = { canVerify.value = false },
        ) {
            ChinaShopMenuItems(onQueryChanged, onBack, canVerify)
        }
    }
}
