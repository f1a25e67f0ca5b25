/*
 * Suspending wrapper that calls markAllRead on the view model's repository.
 */
package app.settings

internal class MarkAllReadContinuation(private val viewModel: NotificationInboxViewModel) { suspend fun invoke() = viewModel.repository.markAllRead()}
