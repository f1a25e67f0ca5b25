package db

import entity.CallSessionEntity
import kotlinx.coroutines.flow.Flow

/**
 * The local call history in call_sessions, keyed by session id.
 */
interface CallSessionDao {
    /** The 100 sessions with the latest startedAt, newest first. */
    fun observeAll(): Flow<List<CallSessionEntity>>

    suspend fun findById(id: String): CallSessionEntity?

    suspend fun updateSession(id: String, status: String, endedAt: Long, durationMs: Long?)

    suspend fun upsert(callSessionEntity: CallSessionEntity)

    suspend fun deleteCall(id: String)

    suspend fun clearHistory()
}
