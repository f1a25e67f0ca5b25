/*
 * Adds the wallet screen's rows to a lazy list in a fixed order. The order is wallet info, the
 * send and balance buttons, an error banner, the asset cards, the payments note, the activity
 * tabs, an empty-state row, the activity rows and a closing balances note. Several rows read or
 * write the shared MutableState parameters.
 */
package app.wallet.address

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import app.solronix.core.model.CoinActivity as Friend
import groups.GroupInfoItemContent
import app.wallet.address.WalletUiState as WalletState
// The row under the assets: the first-commit EmptyStateItem (Global payments, whose View availability opens the general note).
import app.wallet.address.EmptyStateItem as BalanceNoteItem

fun LazyListScope.WalletListContent(
    friends: List<Friend>,
    walletState: WalletState,
    onSend: () -> Unit,
    onViewWallets: () -> Unit,
    selectedFriend: MutableState<String?>,
    errorMessage: MutableState<String?>,
    transactionsState: MutableState<WalletTransactionFilter>,
    selectedActivity: MutableState<Friend?>,
) {
    // The wallet info row is added only when wallet is non-null, so every later row sits one
    // position higher while the wallet is missing.
    if (walletState.wallet != null) item {
        GroupInfoItemContent(2, walletState)
    }
    item {
        SendButtonItem(onClick = onSend)
    }
    item {
        BalanceRowItem(
            onClick = onViewWallets,
            selectedFriend = selectedFriend
        )
    }

    // errorMessage is read while the list is built, so setting or clearing it adds or removes the
    // banner when the content is rebuilt.
    if (errorMessage.value != null) {
        item {
            SectionHeaderItem(title = errorMessage)
        }
    }

    item {
        BalanceSummaryItem(
            walletState = walletState,
            onSend = onSend,
            selectedFriend = selectedFriend
        )
    }

    item {
        BalanceNoteItem(selectedFriend)
    }

    item(content = CoinActivityScreen(
            selectedTab = transactionsState,
        ))

    // The empty-state row appears only when friends is empty. The activity rows below then add
    // nothing.
    if (friends.isEmpty()) {
        coinActivityEmptyState(selectedFilter = transactionsState)
    }

    // friends is copied into a new ArrayList before it is passed on.
    CoinActivityListLambda(ArrayList(friends), selectedActivity)

    item(content = WalletScreenLambdas.balancesNote)

}
