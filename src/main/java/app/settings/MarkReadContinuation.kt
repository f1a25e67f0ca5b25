/*
 * Suspending wrapper that marks one notification, by id, read through the repository.
 */
package app.settings

internal class MarkReadContinuation(private val viewModel: NotificationInboxViewModel, private val notificationId: String) { suspend fun invoke() = viewModel.repository.markRead(notificationId)}
