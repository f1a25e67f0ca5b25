/*
 * An integer-dispatch callable for conversation and wallet screens. Kinds 0 and the fallback write
 * target into a state passed as argument, a Uri and a coin activity respectively, so the roles are
 * reversed there. Kind 1 toggles a friend in group creation, 2 launches a pin toggle, 3 forwards a
 * friend request to a callback, and 4 selects a friend for sending coins.
 */
package app.chat.ui

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.solronix.core.model.CoinActivity
import app.solronix.core.model.Conversation
import app.solronix.core.model.Friend
import app.solronix.core.model.FriendRequest
import app.wallet.address.SendCoinsViewModel
import groups.CreateGroupViewModel
import app.chat.ui2.HomeViewModel
import app.chat.ui2.OnTogglePinCoroutine
import kotlinx.coroutines.launch

/** Shared callback: [kind] selects which action runs with [target] and [argument]. */
class ConversationActionRunnable(val kind: Int, val target: Any?, val argument: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                (argument as MutableState<Uri?>).value = target as Uri?
            }
            1 -> {
                val id = (argument as Friend).user.id
                (target as CreateGroupViewModel).toggleMember(id)
            }
            2 -> {
                val homeViewModel = target as HomeViewModel
                val conversation = argument as Conversation
                // Launched in viewModelScope, so the pin toggle is cancelled if the view model is
                // cleared.
                homeViewModel.viewModelScope.launch { OnTogglePinCoroutine(homeViewModel, conversation).run() }
            }
            3 -> {
                (target as (FriendRequest?) -> Unit)(argument as FriendRequest?)
            }
            4 -> {
                (target as SendCoinsViewModel).selectFriend(argument as Friend)
            }
            else -> {
                (argument as MutableState<CoinActivity?>).value = target as CoinActivity?
            }
        }
    }
}
