package data.local;

import K3.p_2;
import K3.t_2;
import P3.f_2;
import T8.E_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Two operations share this class. Kind 0 batch-inserts an ArrayList through
 * ConversationMemberDao_Impl, and any other kind runs a UserDaoImpl statement with a String id.
 */
public final class ConversationBatchCallable implements Callable {
    // Selects which operation call() performs.
    public final int kind;
    public final Object owner;
    public final Serializable argument;

    public ConversationBatchCallable(Object owner, Serializable argument, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                // owner and argument must match the kind, or these casts throw ClassCastException.
                ConversationMemberDao_Impl conversationMemberDao_Impl = (ConversationMemberDao_Impl) this.owner;
                p_2 roomDatabase = conversationMemberDao_Impl.database;
                roomDatabase.c();
                try {
                    conversationMemberDao_Impl.insertAdapter.b((ArrayList) this.argument);
                    roomDatabase.q();
                    return E_2.a;
                } finally {
                    roomDatabase.k();
                }
            // Every kind other than 0 lands here, including negative values.
            default:
                UserDaoImpl userDaoImpl = (UserDaoImpl) this.owner;
                t_2 sharedSQLiteStatement = userDaoImpl.flagUpdateStatement;
                p_2 userDatabase = userDaoImpl.database;
                f_2 userStatement = sharedSQLiteStatement.a();
                userStatement.t(1, (String) this.argument);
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
