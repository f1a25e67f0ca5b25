/*
 * Builds the two table-watching Flows that ConversationMemberDao_Impl returns. observe prepares a
 * SELECT * over one table and gives Room a Callable that maps every row through a per-table
 * reader. The readers fetch columns by name with the str and long helpers, so the order of the
 * columns in the table does not matter.
 */
package data.local

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import entity.ConversationEntity
import entity.ConversationMemberEntity
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

/** The conversation list queries of ConversationMemberDao_Impl, re-run when their tables change. */
object ConversationQueries {
    /**
     * The query is acquired once per flow and reused on every re-run; Room calls the Callable
     * again each time the named table is invalidated.
     */
    private fun <T> observe(db: RoomDatabase, table: String, read: (Cursor) -> T): Flow<List<T>> {
        val sql = RoomSQLiteQuery.acquire("SELECT * FROM $table", 0)
        return CoroutinesRoom.createFlow(db, false, arrayOf(table), Callable<List<T>> {
            // use closes the cursor after each run, even when a row reader throws, and an empty
            // table yields an empty list.
            query(db, sql, false, null).use { c -> buildList { while (c.moveToNext()) add(read(c)) } }
        })
    }

    /**
     * str gives null for SQL NULL, and getColumnIndexOrThrow fails on a column name the table
     * lacks.
     */
    private fun Cursor.str(name: String): String? = getColumnIndexOrThrow(this, name).let { if (isNull(it)) null else getString(it) }
    private fun Cursor.long(name: String): Long = getLong(getColumnIndexOrThrow(this, name))

    /**
     * lastMessageAt is read as text and parsed, so non-numeric text throws NumberFormatException.
     * The three flags map 0 to false and any other value to true, and a NULL id or type throws
     * from !!.
     */
    @JvmStatic
    fun observeAll(db: RoomDatabase): Flow<List<ConversationEntity>> = observe(db, "conversations") { c ->
        ConversationEntity(
            c.str("id")!!, c.str("type")!!, c.str("title"), c.str("avatar"), c.str("lastMessageId"), c.str("lastMessagePreview"),
            c.str("lastMessageAt")?.toLong(), c.long("updatedAt"), c.long("unreadCount").toInt(), c.long("isPinned") != 0L,
            c.long("isMuted") != 0L, c.long("isArchived") != 0L, c.long("cachedAt"),
        )
    }

    /**
     * conversationId, userId and role must be non-null, or the !! throws while the flow is
     * reading.
     */
    @JvmStatic
    fun observeMembers(db: RoomDatabase): Flow<List<ConversationMemberEntity>> = observe(db, "conversation_members") { c ->
        ConversationMemberEntity(
            c.str("conversationId")!!, c.str("userId")!!, c.str("role")!!, c.long("joinedAt"), c.str("lastReadMessageId"),
            c.str("displayName"), c.str("avatar"),
        )
    }
}
