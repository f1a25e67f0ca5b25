package data.local;

import K3.p_2;
import K3.t_2;
import P3.f_2;
import T8.E_2;

import java.util.concurrent.Callable;

/**
 * Runs deleteByIdStatement with the id as its only parameter. Returns E_2.a once z() and q() both
 * complete.
 */
public final class DeleteByIdCallable implements Callable {
    public final ConversationMemberDao_Impl dao;
    public final String id;

    public DeleteByIdCallable(ConversationMemberDao_Impl conversationMemberDao_Impl, String id) {
        dao = conversationMemberDao_Impl;
        this.id = id;
    }

    @Override
    public final Object call() {
        ConversationMemberDao_Impl conversationMemberDao_Impl = dao;
        t_2 sharedSQLiteStatement = conversationMemberDao_Impl.deleteByIdStatement;
        p_2 roomDatabase = conversationMemberDao_Impl.database;
        f_2 statement = sharedSQLiteStatement.a();
        statement.t(1, id);
        // If z() throws, q() is skipped, but k() and then d() still run.
        try {
            roomDatabase.c();
            try {
                statement.z();
                roomDatabase.q();
                return E_2.a;
            } finally {
                roomDatabase.k();
            }
        } finally {
            sharedSQLiteStatement.d(statement);
        }
    }
}
