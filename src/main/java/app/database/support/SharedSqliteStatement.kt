package app.database.support

import K3.p_2
import P3.f_2
import java.util.concurrent.atomic.AtomicBoolean

// Hands out one cached compiled statement at a time; concurrent callers get a fresh one.
abstract class SharedSqliteStatement(val database: p_2) {
    val used = AtomicBoolean(false)
    private val statement: f_2 by lazy { createStatement() }

    fun createStatement(): f_2 {
        val sql = createQuery()
        database.a()
        database.b()
        return database.h().f0().A(sql)
    }

    abstract fun createQuery(): String

    fun acquire(): f_2 {
        database.a()
        // compareAndSet lets exactly one caller hold the cached statement at a time; a concurrent
        // caller gets a freshly built one.
        return if (used.compareAndSet(false, true)) {
            statement
        } else {
            createStatement()
        }
    }

    fun release(statement: f_2) {
        // Fresh statements leave used untouched, so only returning the cached one frees it.
        if (statement === this.statement) {
            used.set(false)
        }
    }
}
