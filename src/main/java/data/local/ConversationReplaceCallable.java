package data.local;

import K3.p_2;
import K3.t_2;
import P3.f_2;
import T8.E_2;

import java.util.concurrent.Callable;

/**
 * Kind 0 passes the whole Iterable to replaceAdapter.b within a single c()/k() pair. Any other
 * kind runs UserDaoImpl.pinUpdateStatement with a String id.
 */
public final class ConversationReplaceCallable implements Callable {
    // Selects which operation call() performs.
    public final int kind;
    public final Object owner;
    public final Object argument;

    public ConversationReplaceCallable(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                // The caller must pair kind with matching owner and argument types, or the cast
                // throws ClassCastException.
                ConversationMemberDao_Impl conversationMemberDao_Impl = (ConversationMemberDao_Impl) owner;
                p_2 roomDatabase = conversationMemberDao_Impl.database;
                roomDatabase.c();
                try {
                    conversationMemberDao_Impl.replaceAdapter.b((Iterable) argument);
                    roomDatabase.q();
                    return E_2.a;
                } finally {
                    roomDatabase.k();
                }
            // Every non-zero kind, negative included, uses this branch.
            default:
                UserDaoImpl userDaoImpl = (UserDaoImpl) owner;
                t_2 sharedSQLiteStatement = userDaoImpl.pinUpdateStatement;
                p_2 userDatabase = userDaoImpl.database;
                f_2 userStatement = sharedSQLiteStatement.a();
                userStatement.t(1, (String) argument);
                try {
                    userDatabase.c();
                    try {
                        userStatement.z();
                        userDatabase.q();
                        return E_2.a;
                    } finally {
                        userDatabase.k();
                    }
                } finally {
                    sharedSQLiteStatement.d(userStatement);
                }
        }
    }
}
