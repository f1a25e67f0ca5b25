package app.solronix.friends

import app.friends.ChatSyncSource
import app.friends.DefaultFriendsRepository
import app.friends.WalletDataSource
import app.friends.removeFriend

// The names the people-hub steps use for the friends and auth repositories.

internal fun WalletDataSource.getFriends() = pendingFlow()

internal fun WalletDataSource.getIncoming() = transactionsFlow()

internal fun WalletDataSource.getOutgoing() = balanceFlow()

internal fun ChatSyncSource.getSession() = observeState()

internal suspend fun WalletDataSource.removeFriend(friendId: String) = (this as DefaultFriendsRepository).removeFriend(friendId)
