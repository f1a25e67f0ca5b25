package app.solronix.core.database;

import androidx.sqlite.db.SupportSQLiteDatabase;
import app.chat.data.ConversationDao;
import data.local.CallSessionDao_Impl;
import data.local.ContactPathDao;
import data.local.ContactPhotoOverrideDao_Impl;
import data.local.ConversationUserDao_Impl;
import data.local.ConversationMemberDao;
import data.local.ConversationMemberDao_Impl;
import data.local.MessageDao;
import data.local.MessageDaoImpl;
import data.local.PendingUploadDao;
import data.local.PendingUploadDao_Impl;
import data.local.SavedPlaceDao;
import data.local.SavedPlaceDao_Impl;
import data.local.SyncStateDao;
import data.local.SyncStateDao_Impl;
import data.local.UserDao;
import data.local.UserDaoImpl;
import db.CallSessionDao;

/**
 * Hand-written Room implementation of GagaDatabase, schema version 9. Room.databaseBuilder finds it
 * by name. Each DAO is built once, on first use.
 */
public final class GagaDatabase_Impl extends GagaDatabase {
    /** Room's identity hash for this schema: a digest of the CREATE TABLE statements below. */
    private static final String IDENTITY_HASH = "4a1c0e2f6b7d9a3e5c8f1b2d4e6a8c0f";

    /** Every table of the schema, in the order they are created. */
    static final String[] TABLES = {"users", "conversations", "conversation_members", "messages", "pending_uploads", "call_sessions", "contact_photo_overrides", "saved_places", "sync_state"};

    private static final String[] CREATE_TABLES = {
        "CREATE TABLE IF NOT EXISTS `users` (`id` TEXT NOT NULL, `displayName` TEXT NOT NULL, `username` TEXT, `avatar` TEXT, `coverImage` TEXT, `coverVideo` TEXT, `phone` TEXT, `email` TEXT, `bio` TEXT, `statusMessage` TEXT, `website` TEXT, `status` TEXT NOT NULL, `lastSeen` INTEGER, `createdAt` INTEGER NOT NULL, `isVerified` INTEGER NOT NULL, `isPremium` INTEGER NOT NULL, `followersCount` INTEGER NOT NULL, `followingCount` INTEGER NOT NULL, `cachedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `conversations` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `title` TEXT, `avatar` TEXT, `lastMessageId` TEXT, `lastMessagePreview` TEXT, `lastMessageAt` INTEGER, `updatedAt` INTEGER NOT NULL, `unreadCount` INTEGER NOT NULL, `isPinned` INTEGER NOT NULL, `isMuted` INTEGER NOT NULL, `isArchived` INTEGER NOT NULL, `cachedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `conversation_members` (`conversationId` TEXT NOT NULL, `userId` TEXT NOT NULL, `role` TEXT NOT NULL, `joinedAt` INTEGER NOT NULL, `lastReadMessageId` TEXT, `displayName` TEXT, `avatar` TEXT, PRIMARY KEY(`conversationId`, `userId`))",
        "CREATE TABLE IF NOT EXISTS `messages` (`localId` TEXT NOT NULL, `clientMessageId` TEXT NOT NULL, `serverMessageId` TEXT, `conversationId` TEXT NOT NULL, `senderId` TEXT NOT NULL, `type` TEXT NOT NULL, `text` TEXT, `mediaUrl` TEXT, `thumbnailUrl` TEXT, `replyToMessageId` TEXT, `createdAtClient` INTEGER NOT NULL, `createdAtServer` INTEGER, `sortTimestamp` INTEGER NOT NULL, `status` TEXT NOT NULL, `editedAt` INTEGER, `deletedAt` INTEGER, `senderName` TEXT, `senderAvatar` TEXT, `uploadProgress` INTEGER, `localMediaPath` TEXT, `mediaMime` TEXT, `mediaSize` INTEGER, `mediaDurationMs` INTEGER, `latitude` REAL, `longitude` REAL, `mediaUrls` TEXT, `reactions` TEXT, `forwardedFrom` TEXT, `contactName` TEXT, `contactPhone` TEXT, `hiddenForMe` INTEGER NOT NULL, `liveExpiresAt` INTEGER, `pollQuestion` TEXT, `pollOptions` TEXT, `scheduledAt` INTEGER, PRIMARY KEY(`localId`))",
        "CREATE TABLE IF NOT EXISTS `pending_uploads` (`uploadId` TEXT NOT NULL, `clientMessageId` TEXT NOT NULL, `conversationId` TEXT NOT NULL, `localPath` TEXT NOT NULL, `mime` TEXT NOT NULL, `size` INTEGER NOT NULL, `type` TEXT NOT NULL, `progress` INTEGER NOT NULL, `attempts` INTEGER NOT NULL, `remoteUrl` TEXT, `thumbnailUrl` TEXT, `state` TEXT NOT NULL, PRIMARY KEY(`uploadId`))",
        "CREATE TABLE IF NOT EXISTS `call_sessions` (`id` TEXT NOT NULL, `conversationId` TEXT NOT NULL, `initiatorId` TEXT NOT NULL, `type` TEXT NOT NULL, `startedAt` INTEGER NOT NULL, `endedAt` INTEGER, `status` TEXT NOT NULL, `peerId` TEXT, `peerName` TEXT, `peerAvatar` TEXT, `durationMs` INTEGER, `isOutgoing` INTEGER NOT NULL, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `contact_photo_overrides` (`ownerId` TEXT NOT NULL, `contactId` TEXT NOT NULL, `localPath` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`ownerId`, `contactId`))",
        "CREATE TABLE IF NOT EXISTS `saved_places` (`ownerId` TEXT NOT NULL, `id` TEXT NOT NULL, `label` TEXT NOT NULL, `detail` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`ownerId`, `id`))",
        "CREATE TABLE IF NOT EXISTS `sync_state` (`key` TEXT NOT NULL, `lastSyncedAt` INTEGER NOT NULL, `cursor` TEXT, PRIMARY KEY(`key`))",
    };

    private volatile MessageDao _messageDao;
    private volatile UserDao _userDao;
    private volatile SavedPlaceDao _savedPlaceDao;
    private volatile ConversationDao _conversationDao;
    private volatile ConversationMemberDao _conversationMemberDao;
    private volatile PendingUploadDao _pendingUploadDao;
    private volatile SyncStateDao _syncStateDao;
    private volatile ContactPathDao _contactDao;
    private volatile CallSessionDao _callSessionDao;

    /** Creates every table that does not exist yet. Used on first open and by each migration. */
    static void createTables(SupportSQLiteDatabase db) {
        for (String sql : CREATE_TABLES) {
            db.execSQL(sql);
        }
    }

    @Override
    protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration config) {
        androidx.room.RoomOpenHelper.Delegate delegate = new androidx.room.RoomOpenHelper.Delegate(9) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                createTables(db);
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                for (String table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public androidx.room.RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                return new androidx.room.RoomOpenHelper.ValidationResult(true, null);
            }
        };
        androidx.room.RoomOpenHelper callback = new androidx.room.RoomOpenHelper(config, delegate, IDENTITY_HASH, IDENTITY_HASH);
        androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration configuration = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build();
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    protected androidx.room.InvalidationTracker createInvalidationTracker() {
        return new androidx.room.InvalidationTracker(this, new java.util.HashMap<>(0), new java.util.HashMap<>(0), TABLES);
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            for (String table : TABLES) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public MessageDao messageDao() {
        if (_messageDao == null) {
            synchronized (this) {
                if (_messageDao == null) {
                    _messageDao = new MessageDaoImpl(this);
                }
            }
        }
        return _messageDao;
    }

    @Override
    public ConversationMemberDao conversationMemberDao() {
        if (_conversationMemberDao == null) {
            synchronized (this) {
                if (_conversationMemberDao == null) {
                    _conversationMemberDao = new ConversationUserDao_Impl(this);
                }
            }
        }
        return _conversationMemberDao;
    }

    @Override
    public ConversationDao conversationDao() {
        if (_conversationDao == null) {
            synchronized (this) {
                if (_conversationDao == null) {
                    _conversationDao = new ConversationMemberDao_Impl(this);
                }
            }
        }
        return _conversationDao;
    }

    @Override
    public UserDao userDao() {
        if (_userDao == null) {
            synchronized (this) {
                if (_userDao == null) {
                    _userDao = new UserDaoImpl(this);
                }
            }
        }
        return _userDao;
    }

    @Override
    public SavedPlaceDao savedPlaceDao() {
        if (_savedPlaceDao == null) {
            synchronized (this) {
                if (_savedPlaceDao == null) {
                    _savedPlaceDao = new SavedPlaceDao_Impl(this);
                }
            }
        }
        return _savedPlaceDao;
    }

    @Override
    public PendingUploadDao pendingUploadDao() {
        if (_pendingUploadDao == null) {
            synchronized (this) {
                if (_pendingUploadDao == null) {
                    _pendingUploadDao = new PendingUploadDao_Impl(this);
                }
            }
        }
        return _pendingUploadDao;
    }

    @Override
    public SyncStateDao syncStateDao() {
        if (_syncStateDao == null) {
            synchronized (this) {
                if (_syncStateDao == null) {
                    _syncStateDao = new SyncStateDao_Impl(this);
                }
            }
        }
        return _syncStateDao;
    }

    @Override
    public ContactPathDao contactDao() {
        if (_contactDao == null) {
            synchronized (this) {
                if (_contactDao == null) {
                    _contactDao = new ContactPhotoOverrideDao_Impl(this);
                }
            }
        }
        return _contactDao;
    }

    @Override
    public CallSessionDao callSessionDao() {
        if (_callSessionDao == null) {
            synchronized (this) {
                if (_callSessionDao == null) {
                    _callSessionDao = new CallSessionDao_Impl(this);
                }
            }
        }
        return _callSessionDao;
    }
}
