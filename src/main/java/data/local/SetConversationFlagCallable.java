package data.local;

import K3.p_2;
import K3.t_2;
import P3.f_2;
import T8.E_2;

import java.util.concurrent.Callable;

/**
 * Same shape as SetUserFlagCallable, but uses setConversationFlagStatement. Parameter 1 is the
 * flag as 1 or 0, and parameter 2 is the id.
 */
public final class SetConversationFlagCallable implements Callable {
    public final ConversationMemberDao_Impl dao;
    public final boolean flag;
    public final String id;

    public SetConversationFlagCallable(ConversationMemberDao_Impl conversationMemberDao_Impl, boolean flag, String id) {
        dao = conversationMemberDao_Impl;
        this.flag = flag;
        this.id = id;
    }

    @Override
    public final Object call() {
        ConversationMemberDao_Impl conversationMemberDao_Impl = dao;
        t_2 sharedSQLiteStatement = conversationMemberDao_Impl.setConversationFlagStatement;
        p_2 roomDatabase = conversationMemberDao_Impl.database;
        f_2 statement = sharedSQLiteStatement.a();
        statement.U(1, (long) (flag ? 1 : 0));
        statement.t(2, id);
        // If z() throws, q() is skipped, but k() and then d() still run through the nested finally
        // blocks.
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
