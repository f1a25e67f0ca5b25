/*
 * Returns whatever the repository's deleteMessages gives for the stored user id.
 */
package app.friends

internal class GetUserAction(
    private val repository: DefaultUserRepository,
    private val userId: String,
) {
    suspend fun execute() = repository.deleteMessages(userId)
}
