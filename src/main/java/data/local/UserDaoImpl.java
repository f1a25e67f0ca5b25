package data.local;

import app.solronix.core.database.GagaDatabase_Impl;
import K3.i_2;
import K3.r_2;
import E2.o_2;
import Z8.c_2;
import w9.V_2;
import callable.GetUserByIdCallable;
import db.CallSessionDao;
import db.ClearStatement;
import db.DaoStatement;
import db.UserInsertAdapter;
import db.UserReactionDao;
import entity.UserEntity;
import friends.Continuation;

import java.util.ArrayList;

/**
 * Reads pass the table list {"users"} to o_2.e. Writes wrap a callable in o_2.h together with the
 * caller's continuation.
 */
public final class UserDaoImpl implements GetOrFetchContinuation {
    public final GagaDatabase_Impl database;
    public final CallSessionDao flagUpdateStatement;
    public final UserReactionDao pinUpdateStatement;
    public final ClearStatement unreadUpdateStatement;
    public final i_2<UserEntity> userUpdateAdapter;

    public UserDaoImpl(GagaDatabase_Impl gagaDatabase_Impl) {
        this.database = gagaDatabase_Impl;
        // Each statement is created once here and shared by every callable that reads these
        // fields.
        this.flagUpdateStatement = new CallSessionDao(gagaDatabase_Impl, 2);
        this.pinUpdateStatement = new UserReactionDao(gagaDatabase_Impl, 2);
        this.unreadUpdateStatement = new ClearStatement(gagaDatabase_Impl, 2);
        // Constructed but not stored.
        new DaoStatement(gagaDatabase_Impl, 1);
        this.userUpdateAdapter = new i_2<>(new UserInsertAdapter(gagaDatabase_Impl, 1), new UserUpdateAdapter(gagaDatabase_Impl));
    }

    @Override
    public final V_2 getAllUsers() {
        // The first argument of r_2.i matches the number of ? placeholders: 0 here, 1 in
        // getUserById and 3 in searchUsers.
        r_2 acquire = r_2.i(0, "SELECT * FROM users");
        return o_2.e(this.database, new String[]{"users"}, new MultiStatementCallable(2, this, acquire));
    }

    @Override
    public final V_2 getUserById(String id) {
        r_2 acquire = r_2.i(1, "SELECT * FROM users WHERE id = ? LIMIT 1");
        acquire.t(1, id);
        return o_2.e(this.database, new String[]{"users"}, new GetUserByIdCallable(this, acquire));
    }

    @Override
    public final Object clearUsers(DaoContinuation daoContinuation) {
        return o_2.h(this.database, new ClearUsersCallable(this), daoContinuation);
    }

    @Override
    public final Object deleteUser(String id, Continuation continuation) {
        // Argument order is owner, argument, kind. Kind 1 takes the flagUpdateStatement branch
        // with id as parameter 1.
        return o_2.h(this.database, new ConversationBatchCallable(this, id, 1), continuation);
    }

    @Override
    public final Object deleteUserById(String id, DaoContinuation daoContinuation) {
        // Here kind comes first. Any non-zero kind runs pinUpdateStatement with id as parameter 1.
        return o_2.h(this.database, new ConversationReplaceCallable(1, this, id), daoContinuation);
    }

    @Override
    public final Object insertUsers(ArrayList arrayList, c_2 continuation) {
        return o_2.h(this.database, new InsertListCallable(this, arrayList), continuation);
    }

    @Override
    public final V_2 searchUsers(String query) {
        // The same text fills both LIKE placeholders, so a substring match on displayName or
        // username is enough. A % or _ inside query acts as a wildcard.
        r_2 acquire = r_2.i(3, "\n        SELECT * FROM users\n        WHERE displayName LIKE '%' || ? || '%'\n           OR username LIKE '%' || ? || '%'\n        ORDER BY displayName ASC\n        LIMIT ?\n        ");
        acquire.t(1, query);
        acquire.t(2, query);
        // Results are capped at 30 rows, bound as the third parameter.
        acquire.U(3, 30);
        return o_2.e(this.database, new String[]{"users"}, new GetUsersCallable(this, acquire));
    }

    @Override
    public final Object upsertUser(UserEntity userEntity, Continuation continuation) {
        return o_2.h(this.database, new UserUpdateCallable(this, userEntity), continuation);
    }
}
