package groups

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.solronix.friends.composeIn
import app.solronix.ui.PrimaryButton
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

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

/** Adds [memberIds] to the group as the body FriendActionLambda kind 0 launches (the Add member button of a candidate row). */
class AddMembersContinuation(private val memberIds: List<String>, private val viewModel: GroupDetailViewModel, completion: kotlin.coroutines.Continuation<*>?) :
    (kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<*>) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: kotlinx.coroutines.CoroutineScope, continuation: kotlin.coroutines.Continuation<*>): Any? =
        suspend { viewModel.addMembers(memberIds) }.startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<Unit>)
}

/** Opens the group's avatar picker; null where the user may not change it (GroupInfoScreen provides it to GroupHeader). */
val LocalGroupAvatarPick = androidx.compose.runtime.staticCompositionLocalOf<(() -> Unit)?> { null }

/** GroupHeader as its restart lambda (ChatMessageCallback kind 1) calls it, the composer handed in. */
@JvmName("GroupHeaderIn")
fun GroupHeader(group: app.solronix.core.model.Group, composer: Composer, changed: Int) = composeIn(composer) { GroupHeader(group) }

/** The group's avatar, name, circle and description (GroupInfoListContent); a tap on the avatar picks a new one where [LocalGroupAvatarPick] allows. */
@androidx.compose.runtime.Composable
fun GroupHeader(group: app.solronix.core.model.Group) {
    val pick = LocalGroupAvatarPick.current
    androidx.compose.material3.ListItem(
        headlineContent = { androidx.compose.material3.Text(group.name, style = androidx.compose.material3.MaterialTheme.typography.titleLarge) },
        supportingContent = {
            androidx.compose.material3.Text(listOfNotNull(group.circleType.takeIf { it != app.solronix.core.model.CircleType.GENERAL }?.let { "${it.label} circle" },
                group.description).joinToString("  ·  "))
        },
        leadingContent = { app.solronix.ui.drawAvatar(group.avatarUrl, group.name, Modifier.clickable(pick != null) { pick?.invoke() }) },
    )
}

/** The members heading (GroupInfoListContent): GroupSectionContent kind 1 of the chat kit. */
@androidx.compose.runtime.Composable
fun GroupSectionContent(group: app.solronix.core.model.Group) = app.chat.ui.GroupSectionContent(1, group)(null)
