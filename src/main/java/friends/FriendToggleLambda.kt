package friends

import app.solronix.core.model.Friend
import app.wallet.address.SendCoinsViewModel

/** A send-coins friend row's checkbox (FriendSheetContent, kind 1): checking picks [friend], unchecking clears the pick. */
class FriendToggleLambda(private val viewModel: SendCoinsViewModel, private val friend: Friend, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) = viewModel.selectFriend(friend.takeIf { checked })
}
