package app.friends

import app.load.state.LoadState

/** The conversation repository, under the name its callers use (FriendsRepository.java is its compiled shape). */
interface FriendsRepository {
    /** Refreshes the conversation list from the server; [force] asks for a full listing. */
    suspend fun setFriendsVisible(force: Boolean): LoadState<Unit>
}
