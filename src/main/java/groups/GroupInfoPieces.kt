package groups

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.solronix.friends.composeIn
import app.solronix.ui.PrimaryButton

/** The group info's full-width button (LeaveGroupButton). */
@androidx.compose.runtime.Composable
fun Button(text: String, onClick: () -> Unit, modifier: Modifier) = PrimaryButton(text, onClick, modifier)

/** A section label in the shape GroupComposables calls it, the composer handed in; null takes the default. */
fun Label(text: String, modifier: Modifier?, tray: PaddingValues?, composer: Composer, changed: Int) = composeIn(composer) {
    if (tray == null) app.solronix.ui.Label(text, modifier ?: Modifier) else app.solronix.ui.Label(text, modifier ?: Modifier, tray)
}

/** A member or candidate row: [headline] with an optional [overline] and [supporting] line, [leading] and [trailing] slots. */
@androidx.compose.runtime.Composable
fun MemberListItem(
    headline: String,
    overline: String?,
    supporting: String?,
    leading: @androidx.compose.runtime.Composable () -> Unit,
    trailing: @androidx.compose.runtime.Composable () -> Unit,
) = androidx.compose.material3.ListItem(
    headlineContent = { androidx.compose.material3.Text(headline) },
    overlineContent = overline?.let { { androidx.compose.material3.Text(it) } },
    supportingContent = supporting?.let { { androidx.compose.material3.Text(it) } },
    leadingContent = leading,
    trailingContent = trailing,
)

/** The remove-member icon (GroupComposables.removeMemberAction) under the name MemberRowContent calls. */
@Suppress("UNCHECKED_CAST")
@androidx.compose.runtime.Composable
fun removeMemberAction() = (GroupComposables.removeMemberAction as @androidx.compose.runtime.Composable () -> Unit)()
