/*
 * Subclasses reach the DAOs through database. JUnit makes a new instance for each test, so nothing
 * stored carries over between tests.
 */
package data.local

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.solronix.core.database.GagaDatabase
import org.junit.After

/** An in-memory GagaDatabase for each test, closed after it. */
abstract class DatabaseTest {
    /**
     * Main-thread queries are allowed because the tests call the DAOs directly from the test
     * thread.
     */
    protected val database: GagaDatabase = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), GagaDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun close() {
        database.close()
    }
}
