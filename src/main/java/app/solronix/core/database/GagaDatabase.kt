package app.solronix.core.database

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.chat.data.ConversationDao
import data.local.ContactPathDao
import data.local.ConversationMemberDao
import data.local.MessageDao
import data.local.PendingUploadDao
import data.local.SavedPlaceDao
import data.local.SyncStateDao
import data.local.UserDao
import db.CallSessionDao

/**
 * The app's Room database, file "gaga.db". GagaDatabase_Impl holds the schema (version 9);
 * MIGRATION_1 to MIGRATION_8 step an installed file up one version each.
 */
abstract class GagaDatabase : RoomDatabase() {
    abstract fun messageDao(): MessageDao

    abstract fun conversationDao(): ConversationDao

    abstract fun conversationMemberDao(): ConversationMemberDao

    abstract fun pendingUploadDao(): PendingUploadDao

    abstract fun syncStateDao(): SyncStateDao

    abstract fun contactDao(): ContactPathDao

    abstract fun callSessionDao(): CallSessionDao

    abstract fun userDao(): UserDao

    abstract fun savedPlaceDao(): SavedPlaceDao

    /** Each step creates the tables an older file lacks; existing tables are left as they are. */
    private class AddMissingTables(startVersion: Int) : Migration(startVersion, startVersion + 1) {
        override fun migrate(db: SupportSQLiteDatabase) {
            GagaDatabase_Impl.createTables(db)
        }
    }

    companion object {
        @JvmField val MIGRATION_1: Migration = AddMissingTables(1)
        @JvmField val MIGRATION_2: Migration = AddMissingTables(2)
        @JvmField val MIGRATION_3: Migration = AddMissingTables(3)
        @JvmField val MIGRATION_4: Migration = AddMissingTables(4)
        @JvmField val MIGRATION_5: Migration = AddMissingTables(5)
        @JvmField val MIGRATION_6: Migration = AddMissingTables(6)
        @JvmField val MIGRATION_7: Migration = AddMissingTables(7)
        @JvmField val MIGRATION_8: Migration = AddMissingTables(8)
    }
}
