package work

import app.friends.DefaultOutboxRepository
import app.solronix.sync.WorkManagerOutboxScheduler
import kotlinx.coroutines.CoroutineScope

/** AppComponent's id 53: the outbox scheduler and repository with the application scope; no caller reads a member yet. */
class OutboxCoordinator(
    val outboxScheduler: WorkManagerOutboxScheduler,
    val outboxRepository: DefaultOutboxRepository,
    val scope: CoroutineScope,
)
