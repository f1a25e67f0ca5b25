/*
 * Maps each of three repository streams to a count and shares it through badge(), so the bar reads
 * plain numbers that start at zero and follow the repositories while collected.
 */
package app.solronix.navigation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.friends.DefaultConversationRepository
import app.friends.DefaultFriendsRepository
import app.solronix.core.data.repository.DefaultCallRepository
import app.solronix.core.model.CallStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** The bottom bar's badge counts, in bar order: unread chats, missed incoming calls, pending friend requests. */
class NavBadgesViewModel(
    conversationRepository: DefaultConversationRepository,
    friendsRepository: DefaultFriendsRepository,
    callRepository: DefaultCallRepository,
) : ViewModel() {
    /**
     * Counts chats, not messages: chats with 3 and 1 unread give 2.
     */
    val showGreetingBox = conversationRepository.friendsFlow().map { chats -> chats.count { it.unreadCount > 0 } }.badge()
    /**
     * Outgoing calls never count, whatever their status.
     */
    val greetingShown = callRepository.callDao.observeAll()
        .map { calls -> calls.count { !it.isOutgoing && it.status == CallStatus.MISSED.name } }.badge()
    val pendingCount = friendsRepository.transactionsFlow().map { it.size }.badge()

    /**
     * Keeps the upstream collected for 5 seconds after the last collector leaves, so a rotation
     * doesn't restart the repository flows.
     */
    private fun Flow<Int>.badge(): StateFlow<Int> = stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), 0)
}
