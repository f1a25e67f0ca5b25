package app.solronix.friends

import app.solronix.friends.PeopleComposables.ScanQrTopBar
import app.solronix.friends.PeopleComposables.FindAndAddFriendsTopBar
import app.solronix.friends.PeopleComposables.PeopleOptionsTopBar
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment

@Composable
internal fun RowScope.DiscoverScreenContent(
    showHeader: Boolean,
    onNavigationClick: () -> Unit,
    onActionClick: () -> Unit,
    menuExpanded: MutableState<Boolean>,
    onDismiss: () -> Unit,
    onRetry: () -> Unit,
    target: PeopleViewModel,
    refreshing: MutableState<Boolean>
) {
    if (!showHeader) {
        IconButton(onClick = onNavigationClick, content = ScanQrTopBar)
        IconButton(onClick = onActionClick, content = FindAndAddFriendsTopBar)
    }
    Box(contentAlignment = Alignment.TopStart) {
        IconButton(
            onClick = remember { { menuExpanded.value = true } },
            content = PeopleOptionsTopBar
        )
        DropdownMenu(
            expanded = menuExpanded.value,
            onDismissRequest = remember { { menuExpanded.value = false } },
            content = {
                RequestMenuContent(
                    showActions = showHeader,
                    onAccept = onNavigationClick,
                    onDecline = onActionClick,
                    onBlock = onDismiss,
                    onCancel = onRetry,
                    viewModel = target,
                    expanded = menuExpanded,
                    refreshing = refreshing,
                )
            }
        )
    }
}
