package app.wallet.address

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import app.solronix.core.model.Friend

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
    item {
        GroupInfoItemContent(kind = 2, target = walletState)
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

    // The error row is added only while errorMessage holds a value.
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

    item {
        CoinActivityScreen(
            selectedTab = transactionsState,
        )
    }

    // The empty-state row appears only when friends is empty. The items block below then adds
    // nothing.
    if (friends.isEmpty()) {
        item {
            CoinActivityEmptyState(selectedFilter = transactionsState)
        }
    }

    // Items are keyed by user id, so ids in friends must be unique. Duplicate keys make the lazy
    // list throw.
    items(
        friends,
        key = { it.user.id },
    ) { friend ->
        CoinActivityListLambda(
            activity = friend,
            selectedActivity = selectedActivity
        )
    }

    item(content = WalletScreenLambdas.balancesNote)

}
