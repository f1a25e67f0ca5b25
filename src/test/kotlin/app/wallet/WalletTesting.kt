package app.wallet

import app.friends.DefaultWalletRepository
import app.friends.TransferRequestStore
import dispatch.DefaultDispatchers
import groups.GroupTesting
import kotlinx.coroutines.MainScope
import testing.BackendUser
import testing.insertRow

/** [user] holding a coin wallet of [coins] on the stand-in, with the wallet repository built as AppComponent builds it. */
class WalletTesting(val user: BackendUser = BackendUser(), coins: Long = 250) {
    val repos = GroupTesting(user)
    val wallet = DefaultWalletRepository(repos.rest, repos.auth, DefaultDispatchers(), MainScope(), TransferRequestStore(repos.context))

    init { user.insertRow("wallets", """{"user_id":"${user.id}","coins":$coins}""") }
}
