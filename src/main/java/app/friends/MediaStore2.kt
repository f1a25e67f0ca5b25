package app.friends

import app.load.state.LoadState
import kotlinx.coroutines.flow.StateFlow

typealias Notification = app.solronix.core.model.AppNotification
typealias NotificationRepository = DefaultNotificationRepository

/** The notification inbox repository as callers see it (MediaStore2.java is its compiled shape). */
interface MediaStore2 {
    val observeSent: StateFlow<List<Notification>>

    val observePending: StateFlow<Int>

    val observeFailed: StateFlow<Boolean>

    suspend fun loadQueue(): LoadState<Unit>

    suspend fun saveDrafts(draftKey: List<Any?>): LoadState<Unit>

    suspend fun clear(): LoadState<Unit>

    suspend fun deleteAll(boards: String): LoadState<Unit>

    suspend fun saveSend(): LoadState<Unit>

    // Names the inbox view model uses.
    fun observeSent() = observeSent

    fun observePending() = observePending

    fun observeFailed() = observeFailed

    val items get() = observeSent

    suspend fun refresh() = clear()
}
