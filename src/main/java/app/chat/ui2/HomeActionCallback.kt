/*
 * Runs one of four actions picked by kind when invoked, casting target and payload to the types
 * that kind expects. Kind 0 toggles archive on a conversation; kinds 1 and 2 route to a profile;
 * any other kind starts a wallet refresh.
 */
package app.chat.ui2

import app.solronix.core.model.Conversation
import app.solronix.core.model.ExternalWallet
import app.solronix.core.model.Friend
import app.solronix.core.model.FriendRequest
import app.solronix.navigation.ProfileRouteHandler
import app.wallet.address.ExternalWalletViewModel
import kotlinx.coroutines.flow.update
import androidx.lifecycle.viewModelScope
import app.wallet.address.RefreshWalletAction
import kotlinx.coroutines.launch

class HomeActionCallback(private val kind: Int, private val target: Any, private val payload: Any) :
  () -> Unit {
  override fun invoke() {
    // A kind paired with the wrong target or payload type fails with ClassCastException when
    // invoked.
    when (kind) {
      0 -> (target as HomeViewModel).toggleArchive(payload as Conversation)
      1 -> (target as ProfileRouteHandler).invoke((payload as FriendRequest).fromUserId)
      2 -> (target as ProfileRouteHandler).invoke((payload as Friend).user.id)
      else -> {
        val vm = target as ExternalWalletViewModel
        val wallet = payload as ExternalWallet
        val stateFlow = vm.state
        // With no owner in the current state, the refresh is dropped and nothing changes.
        val owner = stateFlow.value.owner ?: return
        // requestCount is read before launching, so RefreshWalletAction gets the value as of this
        // tap.
        val generation = vm.requestCount
        // A wallet already refreshing is skipped, so repeated taps start no second refresh.
        if (wallet.id in stateFlow.value.refreshing) return
        // The wallet is marked refreshing and its old error cleared before the coroutine starts,
        // so the duplicate check above sees it at once.
        vm.mutableState.update { current -> current.copy(refreshing = current.refreshing + wallet.id, errors = current.errors - wallet.id) }
        vm.viewModelScope.launch { RefreshWalletAction(vm, wallet, owner, generation).run() }
      }
    }
  }
}
