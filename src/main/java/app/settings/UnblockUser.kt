/*
 * Unblocks a user, then reloads the block list.
 */
package app.settings

suspend fun BlockedUsersViewModel.unblock(userId: String) {
        blockRepository.unblock(userId)
        loadBlocks()
    }
