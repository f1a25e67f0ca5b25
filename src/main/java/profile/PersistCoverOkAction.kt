/*
 * Sends the user row through the privacy API and returns true unless that call throws.
 */
package profile

import app.solronix.core.network.dto.UserRow

internal class PersistCoverOkAction(
    private val viewModel: ProfileViewModel,
    private val userRow: UserRow,
) {
    suspend operator fun invoke(): Boolean {
        return runCatching { viewModel.privacyApi.updateUser(userRow) }.isSuccess
    }
}
