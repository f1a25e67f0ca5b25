/*
 * Wraps a Scaffold so that a profile screen gets a top bar built from header parameters, along
 * with optional bottom bar, floating button and snackbar slots. Every header argument is forwarded
 * unchanged to ProfileTopBar, and the caller's content receives the Scaffold's inner padding.
 */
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

/**
 * showActions defaults to true when the title has non-blank text or a back handler is given, and
 * an explicit value overrides that rule. The arguments to ProfileTopBar are passed by position,
 * with fitWidth first, so their order must match that function's parameter order.
 */
@Composable
public fun ProfileHeader(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    onBack: (() -> Unit)? = null,
    showAvatar: Boolean = false,
    showBackButton: Boolean = false,
    avatarUrl: String? = null,
    footnote: String? = null,
    status: UserStatus? = null,
    avatarSize: Dp? = null,
    headerHeight: Dp? = null,
    onTitleClick: (() -> Unit)? = null,
    showActions: Boolean = title.isNotBlank() || onBack != null,
    snackbarHostState: SnackbarHostState? = null,
    actions: @Composable () -> Unit = {},
    trailing: @Composable () -> Unit = {},
    leading: @Composable () -> Unit = {},
    fitWidth: Boolean = true,
    content: @Composable (PaddingValues) -> Unit,
) {
    // Slots are mapped by name: leading fills the bottom bar and trailing the floating action
    // button. The snackbar host stays empty unless a SnackbarHostState is passed.
    Scaffold(
        modifier = modifier,
        topBar = {
            ProfileTopBar(
                fitWidth,
                title,
                subtitle,
                onBack,
                showAvatar,
                showBackButton,
                avatarUrl,
                footnote,
                status,
                avatarSize,
                headerHeight,
                onTitleClick,
                showActions,
                actions,
            )
        },
        bottomBar = leading,
        snackbarHost = { snackbarHostState?.let { SnackbarHost(it) } },
        floatingActionButton = trailing,
        containerColor = MaterialTheme.colorScheme.background,
        content = content,
    )
}
