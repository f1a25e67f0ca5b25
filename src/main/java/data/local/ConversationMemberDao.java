package data.local;

import app.friends.UserContinuation;
import entity.UserEntity;
import java.util.ArrayList;

/**
 * Member and user access. Observe methods return w9.V_2, and most others take a callback-style
 * argument last.
 */
public interface ConversationMemberDao {
    Object deleteUser(String userId, UserContinuation userContinuation);

    Object findUsers(UserFilter userFilter);

    Object findUsersInConversation(String str, UserFilter userFilter);

    w9.V_2 observeConversationUsers(String conversationId);

    w9.V_2 observeUser(String userId);

    w9.V_2 observeUsers();

    Object upsertUser(UserEntity userEntity, UserContinuation userContinuation);

    Object upsertUsers(ArrayList users, Z8.c_2 continuation2);
}
