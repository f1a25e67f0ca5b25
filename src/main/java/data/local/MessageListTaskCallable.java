package data.local;

import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Callable behind upsertMessages: upserts every entity of the list in one transaction, so a
 * failing row keeps none of them. kind is kept as the DAO passes it.
 */
public final class MessageListTaskCallable implements Callable {
    public final int kind;
    public final MessageDaoImpl dao;
    public final List items;

    public MessageListTaskCallable(int kind, MessageDaoImpl messageDaoImpl, List items) {
        this.kind = kind;
        this.dao = messageDaoImpl;
        this.items = items;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        RoomDatabase database = this.dao.__db;
        database.beginTransaction();
        try {
            this.dao.__upsertionAdapterOfMessageEntity.upsert(this.items);
            database.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
