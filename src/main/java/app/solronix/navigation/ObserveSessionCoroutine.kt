/*
 * Collects the session flow with one last-user holder that starts null, so the first session
 * always counts as new.
 */
package app.solronix.navigation

import kotlin.jvm.internal.Ref

internal suspend fun AppViewModel.observeSessionForCalling() {
    val lastUserId = Ref.ObjectRef<String?>()
    authRepository.observeSession().collect(SessionCollector(lastUserId, this))
}
