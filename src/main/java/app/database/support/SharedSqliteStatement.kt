/*
 * Lends out one cached compiled statement for a subclass-supplied SQL string, guarded by an atomic
 * flag. A caller who finds it already lent out gets a freshly compiled statement instead.
 * Releasing the cached statement clears the flag, and releasing any other statement does nothing.
 */
package app.database.support

import java.util.concurrent.atomic.AtomicBoolean

// Hands out one cached compiled statement at a time; concurrent callers get a fresh one.
abstract class SharedSqliteStatement(val database: androidx.room.RoomDatabase) {
    val used = AtomicBoolean(false)
    /**
     * The SQL is compiled lazily, on the first acquire that wins the flag, so building the object
     * touches no database.
     */
    private val statement: androidx.sqlite.db.SupportSQLiteStatement by lazy { createStatement() }

    fun createStatement(): androidx.sqlite.db.SupportSQLiteStatement {
        val sql = createQuery()
        database.assertNotMainThread()
        database.assertNotSuspendingTransaction()
        return database.openHelper.f0().A(sql)
    }

    abstract fun createQuery(): String

    fun acquire(): androidx.sqlite.db.SupportSQLiteStatement {
        database.assertNotMainThread()
        // The compare-and-set lets only one caller at a time hold the cached statement. Every
        // loser pays for a new compile rather than waiting.
        return if (used.compareAndSet(false, true)) {
            statement
        } else {
            createStatement()
        }
    }

    fun release(statement: androidx.sqlite.db.SupportSQLiteStatement) {
        // The identity check makes releasing a fresh statement a no-op, so it cannot clear the
        // flag while the cached one is still out.
        if (statement === this.statement) {
            used.set(false)
        }
    }
}
