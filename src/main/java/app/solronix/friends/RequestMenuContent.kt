package app.solronix.friends

import app.solronix.friends.PeopleComposables.ScanQrText
import app.solronix.friends.PeopleComposables.FindAndAddFriendsText
import app.solronix.friends.PeopleComposables.MyQrCodeText
import app.solronix.friends.PeopleComposables.GroupsText
import app.solronix.friends.PeopleComposables.RefreshPeopleText
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
internal fun RequestMenuContent(
    showActions: Boolean,
    onAccept: () -> Unit,
    onDecline: () -> Unit,
    onBlock: () -> Unit,
    onCancel: () -> Unit,
    viewModel: PeopleViewModel,
    expanded: MutableState<Boolean>,
    refreshing: MutableState<Boolean>
) {
    // The first two items show only when showActions is true; otherwise the caller shows them as
    // top-bar icons.
    if (showActions) {
        DropdownMenuItem(
            text = ScanQrText,
            onClick = remember(onAccept) {
                {
                    expanded.value = false
                    onAccept()
                }
            }
        )
        DropdownMenuItem(
            text = FindAndAddFriendsText,
            onClick = remember(onDecline) {
                {
                    expanded.value = false
                    onDecline()
                }
            }
        )
    }

    DropdownMenuItem(
        text = MyQrCodeText,
        onClick = remember(onBlock) {
            {
                expanded.value = false
                onBlock()
            }
        }
    )

    DropdownMenuItem(
        text = GroupsText,
        onClick = remember(onCancel) {
            {
                expanded.value = false
                onCancel()
            }
        }
    )

    // Disabled while refreshing.value is true, which stops a second refresh from starting
    // mid-refresh.
    DropdownMenuItem(
        text = RefreshPeopleText,
        onClick = remember(viewModel) {
            {
                expanded.value = false
                viewModel.refresh()
            }
        },
        enabled = !refreshing.value,
    )
}
