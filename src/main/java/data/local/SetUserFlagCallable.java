package data.local;

import K3.p_2;
import K3.t_2;
import P3.f_2;
import T8.E_2;

import java.util.concurrent.Callable;

/**
 * Writes the flag as 1 or 0 for one id through the DAO's shared setUserFlagStatement. Returns
 * E_2.a on success.
 */
public final class SetUserFlagCallable implements Callable {
    public final ConversationMemberDao_Impl dao;
    public final boolean flag;
    public final String id;

    public SetUserFlagCallable(ConversationMemberDao_Impl conversationMemberDao_Impl, boolean flag, String id) {
        dao = conversationMemberDao_Impl;
        this.flag = flag;
        this.id = id;
    }

    @Override
    public final Object call() {
        ConversationMemberDao_Impl conversationMemberDao_Impl = dao;
        t_2 sharedSQLiteStatement = conversationMemberDao_Impl.setUserFlagStatement;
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
