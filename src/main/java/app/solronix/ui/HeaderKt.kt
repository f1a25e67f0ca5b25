package app.solronix.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.solronix.core.model.UserStatus

@Composable
public fun ProfileHeader(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    onClick: (() -> Unit)? = null,
    centered: Boolean = false,
    expanded: Boolean = false,
    secondary: String? = null,
    footnote: String? = null,
    status: UserStatus? = null,
    avatar: Dp? = null,
    avatarEnd: Dp? = null,
    onLongClick: (() -> Unit)? = null,
    secondaryEnabled: Boolean = title.isNotBlank() || onClick != null,
    textStyle: SnackbarHostState? = null,
    headerFooter: @Composable () -> Unit = {},
    trailing: @Composable () -> Unit = {},
    leading: @Composable () -> Unit = {},
    fitWidth: Boolean = true,
    extra: @Composable (PaddingValues) -> Unit,
) {
    // Slots are mapped by name: leading fills the bottom bar and trailing the floating action
    // button. The snackbar host stays empty unless a SnackbarHostState is passed as textStyle.
    Scaffold(
        modifier = modifier,
        topBar = {
            ProfileTopBar(
                fitWidth,
                title,
                subtitle,
                onClick,
                centered,
                expanded,
                secondary,
                footnote,
                status,
                avatar,
                avatarEnd,
                onLongClick,
                secondaryEnabled,
                headerFooter,
            )
        },
        bottomBar = leading,
        snackbarHost = { textStyle?.let { SnackbarHost(it) } },
        floatingActionButton = trailing,
        containerColor = MaterialTheme.colorScheme.background,
        content = extra,
    )
}
