/*
 * Wraps the backend's PostgREST tables and rpc functions as suspend calls, most of which decode
 * the reply into Kotlin rows. Table calls go through the private helpers select, insert, patchRows
 * and deleteRows. These build the URL with restRequest and add the apikey header, plus a Bearer
 * token when the session holds one. rpc sets the same headers itself and POSTs to /rpc/<name>.
 * Replies are decoded with Ktor's body(), so the type a caller asks for must match what the server
 * sends. Many public methods are aliases that forward to another method under the name a caller
 * uses.
 */
package app.solronix.core.network.rest

import app.session.SessionStorage
import app.solronix.core.model.AccountPrivacy
import app.solronix.core.model.AccountSession
import app.solronix.core.model.ChainSnapshot
import app.solronix.core.model.CircleType
import app.solronix.core.model.ExternalWallet
import app.solronix.core.model.MessageRequest
import app.solronix.core.network.dto.BlockRow
import app.solronix.core.network.dto.ChatReadRow
import app.solronix.core.network.dto.CircleRow
import app.solronix.core.network.dto.ConversationInsert
import app.solronix.core.network.dto.ConversationRow
import app.solronix.core.network.dto.FriendRequestInsert
import app.solronix.core.network.dto.FriendshipInsert
import app.solronix.core.network.dto.FriendRequestRow
import app.solronix.core.network.dto.FriendshipRow
import app.solronix.core.network.dto.CallHistoryRow
import app.solronix.core.network.dto.WalletTransactionRow
import app.solronix.core.network.dto.GroupMemberRow
import app.solronix.core.network.dto.GroupRow
import app.solronix.core.network.dto.MessageInsert
import app.solronix.core.network.dto.MessageRow
import app.solronix.core.network.dto.NotificationRow
import app.solronix.core.network.dto.RpcResult
import app.solronix.core.network.dto.SavedMessageInsert
import app.solronix.core.network.dto.UserRow
import app.solronix.core.network.dto.WalletRow
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.contentType
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import supabase.config.SupabaseConfig

/** The REST client of the backend (PostgREST under /rest/v1); callers also know it as RestApi. */
class SupabaseRestApi(
    val client: HttpClient,
    val config: SupabaseConfig,
    internal val session: SessionStorage,
) {
    /**
     * Sends an empty argument object and decodes the reply as the current AccountPrivacy.
     */
    suspend fun getAccountPrivacy(): AccountPrivacy = rpc("gaga_get_account_privacy", buildJsonObject {}).body()

    /**
     * All changes travel nested under the single p_changes key; the reply is decoded as the
     * resulting AccountPrivacy.
     */
    suspend fun updateAccountPrivacy(changes: JsonObject): AccountPrivacy =
        rpc("gaga_update_account_privacy", JsonObject(mapOf("p_changes" to changes))).body()

    // --- users ---

    suspend fun getUsers(ids: List<String>): List<UserRow> {
        // Returns early, so no request with an empty in.() filter is ever sent.
        if (ids.isEmpty()) return emptyList()
        // inList quotes each id, so ids a and b become id=in.("a","b").
        return select("users", listOf("id" to inList(ids))).body()
    }

    /**
     * Reuses the list query for a single id; null when no row matches.
     */
    suspend fun getUser(id: String): UserRow? = getUsers(listOf(id)).firstOrNull()

    suspend fun searchUsers(query: String, limit: Int): List<UserRow> {
        // Trims the query, escapes backslashes first and double quotes second, then wraps the
        // result in quotes with * wildcards. So ann becomes "*ann*", and a value holding a comma
        // stays one term inside the or=() list. Escaping backslashes first keeps the backslashes
        // added before quotes from being doubled.
        val pattern = "\"*${query.trim().replace("\\", "\\\\").replace("\"", "\\\"")}*\""
        // Case-insensitive match on either username or display_name, capped at limit rows.
        return select(
            "users",
            listOf(
                "or" to "(username.ilike.$pattern,display_name.ilike.$pattern)",
                "limit" to limit.toString(),
            ),
        ).body()
    }

    /**
     * The rpc reply is decoded directly as a Boolean.
     */
    suspend fun isUsernameAvailable(username: String): Boolean =
        rpc("gaga_is_username_available", buildJsonObject { put("p_username", username) }).body()

    // --- friends ---

    suspend fun getFriendships(userId: String): List<FriendshipRow> =
        select("friendships", listOf("or" to "(requester_id.eq.$userId,receiver_id.eq.$userId)")).body()

    /**
     * Like getFriendships, one or=() filter returns rows in both directions, sent and received.
     */
    suspend fun getFriendRequests(userId: String): List<FriendRequestRow> =
        select("friend_requests", listOf("or" to "(from_user_id.eq.$userId,to_user_id.eq.$userId)")).body()

    /**
     * Inserts with return=representation, so the reply is a list holding the created row. first()
     * throws NoSuchElementException if that list is empty.
     */
    suspend fun insertFriendRequest(request: FriendRequestInsert): JsonObject =
        insert("friend_requests", Json.encodeToJsonElement(FriendRequestInsert.serializer(), request))
            .body<List<JsonObject>>().first()

    /**
     * The accept, decline and cancel calls each send only p_request_id. They return the body as an
     * RpcResult, whose error is null unless the server rejected the call in its reply.
     */
    suspend fun acceptFriendRequestRpc(requestId: String): RpcResult =
        rpc("gaga_accept_friend_request", buildJsonObject { put("p_request_id", requestId) }).body()

    suspend fun declineFriendRequestRpc(requestId: String): RpcResult =
        rpc("gaga_decline_friend_request", buildJsonObject { put("p_request_id", requestId) }).body()

    suspend fun cancelFriendRequestRpc(requestId: String): RpcResult =
        rpc("gaga_cancel_friend_request", buildJsonObject { put("p_request_id", requestId) }).body()

    /**
     * Asks for the friend_id column only and collects into a HashSet, so duplicate rows collapse.
     */
    suspend fun getFavoriteFriendIds(userId: String): Set<String> =
        select("favorite_friends", listOf("select" to "friend_id", "user_id" to "eq.$userId"))
            .body<List<FavoriteFriendRow>>()
            .mapTo(HashSet()) { it.friendId }

    /**
     * Only rows where the given user is the blocker are returned.
     */
    suspend fun getBlocks(userId: String): List<BlockRow> =
        select("blocks", listOf("blocker_id" to "eq.$userId")).body()

    suspend fun getContactRemarks(userId: String): List<JsonObject> =
        select("contact_remarks", listOf("user_id" to "eq.$userId")).body()

    // --- groups ---

    suspend fun getGroup(groupId: String): GroupRow? =
        select("groups", listOf("id" to "eq.$groupId", "limit" to "1")).body<List<GroupRow>>().firstOrNull()

    suspend fun getGroupMembers(groupId: String): List<GroupMemberRow> =
        select("group_members", listOf("group_id" to "eq.$groupId")).body()

    /**
     * Makes two round trips: first the user's membership rows, with only group_id selected, then
     * the groups with those ids.
     */
    suspend fun getGroupsForUser(userId: String): List<GroupRow> {
        // Rows without a readable group_id are skipped, and distinct() removes repeats before the
        // in.() filter is built.
        val groupIds = select("group_members", listOf("select" to "group_id", "user_id" to "eq.$userId"))
            .body<List<JsonObject>>()
            .mapNotNull { it["group_id"]?.jsonPrimitive?.contentOrNull }
            .distinct()
        // No memberships means the second request is never made.
        if (groupIds.isEmpty()) return emptyList()
        return select("groups", listOf("id" to inList(groupIds))).body()
    }

    /**
     * Creation is a single rpc, so the server writes the group and its members in one call. The
     * createGroup overload taking a groupId makes two separate inserts instead.
     */
    suspend fun createGroupAtomic(
        name: String,
        description: String?,
        avatarUrl: String?,
        circleType: String?,
        memberIds: List<String>,
    ): GroupRow = rpc(
        "gaga_create_group",
        buildJsonObject {
            put("p_name", name)
            // A null description, avatar or circle type is sent as JSON null; the key is not left
            // out.
            put("p_description", description)
            put("p_avatar_url", avatarUrl)
            put("p_circle_type", circleType)
            // Member ids go as a JSON array of string primitives.
            put("p_member_ids", stringArray(memberIds))
        },
    ).body()

    /**
     * Every argument is always sent, with a null becoming JSON null.
     */
    suspend fun updateGroupAtomic(
        groupId: String,
        name: String?,
        description: String?,
        avatarUrl: String?,
        memberIds: List<String>?,
    ): GroupRow = rpc(
        "gaga_update_group",
        buildJsonObject {
            put("p_group_id", groupId)
            put("p_name", name)
            put("p_description", description)
            put("p_avatar_url", avatarUrl)
            // A null memberIds sends p_member_ids: null, while an empty list sends []. The two
            // reach the server as different values.
            put("p_member_ids", memberIds?.let { stringArray(it) } ?: JsonNull)
        },
    ).body()

    // --- conversations ---

    suspend fun getConversations(limit: Int, offset: Int): List<ConversationRow> =
        rpc("gaga_get_conversations", buildJsonObject { put("p_limit", limit); put("p_offset", offset) }).body()

    /**
     * since, limit and offset go as JSON numbers; the caller advances offset to page.
     */
    suspend fun getConversationsUpdatedSince(since: Long, limit: Int, offset: Int): List<ConversationRow> = rpc(
        "gaga_get_conversations_updated_since",
        buildJsonObject { put("p_since", since); put("p_limit", limit); put("p_offset", offset) },
    ).body()

    /**
     * listConversations and listConversationsSince only forward to the two rpc calls above.
     */
    suspend fun listConversations(limit: Int, offset: Int): List<ConversationRow> = getConversations(limit, offset)

    suspend fun listConversationsSince(since: Long, limit: Int, offset: Int): List<ConversationRow> =
        getConversationsUpdatedSince(since, limit, offset)

    /** Chats the user hid; the sync drops them locally. */
    suspend fun listDeletedConversationIds(): List<String> = getHiddenConversationIds()

    /** Marks the chat read for the signed-in user; the local unread count is already [localUnreadCount]. */
    suspend fun markRead(conversationId: String, localUnreadCount: Int) {
        // Forwards to the two-argument overload with the session's user id. localUnreadCount is
        // not sent.
        markRead(conversationId, session.userId().orEmpty())
    }

    /**
     * cs. is PostgREST's contains operator on the array column. Any conversation whose
     * participant_ids include both users matches, and only the first row returned is kept.
     */
    suspend fun findDirectConversation(userId: String, otherUserId: String): ConversationRow? = select(
        "conversations",
        listOf("participant_ids" to "cs.{$userId,$otherUserId}", "limit" to "1"),
    ).body<List<ConversationRow>>().firstOrNull()

    /**
     * Same insert-then-first() pattern as insertFriendRequest, decoded as a ConversationRow.
     */
    suspend fun insertConversation(conversation: ConversationInsert): ConversationRow =
        insert("conversations", Json.encodeToJsonElement(ConversationInsert.serializer(), conversation))
            .body<List<ConversationRow>>().first()

    suspend fun getHiddenConversationIds(): List<String> =
        rpc("gaga_get_hidden_chat_ids", buildJsonObject {}).body()

    suspend fun getMessageRequests(): List<MessageRequest> =
        rpc("gaga_get_message_requests", buildJsonObject {}).body()

    /**
     * A null flag goes out as JSON null rather than being dropped from the arguments.
     */
    suspend fun updateConversationFlags(
        chatId: String,
        pinned: Boolean?,
        muted: Boolean?,
        archived: Boolean?,
        markedUnread: Boolean?,
    ) {
        // The rpc reply is not read.
        rpc(
            "gaga_update_chat_settings",
            buildJsonObject {
                put("p_chat_id", chatId)
                put("p_pinned", pinned)
                put("p_muted", muted)
                put("p_archived", archived)
                put("p_marked_unread", markedUnread)
            },
        )
    }

    // --- messages ---

    suspend fun insertMessage(message: MessageInsert): MessageRow =
        insert("messages", Json.encodeToJsonElement(MessageInsert.serializer(), message))
            .body<List<MessageRow>>().first()

    /**
     * Returns at most one row; null when the server holds no message with that local id.
     */
    suspend fun getMessageByLocalId(localId: String): MessageRow? =
        select("messages", listOf("local_id" to "eq.$localId", "limit" to "1")).body<List<MessageRow>>().firstOrNull()

    /**
     * Returns newest first. before, when given, is an exclusive created_at bound, so the next page
     * passes the oldest created_at already loaded.
     */
    suspend fun getMessages(conversationId: String, limit: Int, before: Long?): List<MessageRow> {
        val params = mutableListOf(
            "conversation_id" to "eq.$conversationId",
            "order" to "created_at.desc",
            "limit" to limit.toString(),
        )
        // Example: before = 1000 adds created_at=lt.1000.
        if (before != null) params += "created_at" to "lt.$before"
        return select("messages", params).body()
    }

    /**
     * Returns oldest first after an exclusive since bound, as raw JsonObjects instead of
     * MessageRow.
     */
    suspend fun getMessagesSince(conversationId: String, since: Long, limit: Int, offset: Int): List<JsonObject> = select(
        "messages",
        listOf(
            "conversation_id" to "eq.$conversationId",
            "created_at" to "gt.$since",
            "order" to "created_at.asc",
            "limit" to limit.toString(),
            "offset" to offset.toString(),
        ),
    ).body()

    /**
     * Limits the search to one chat. query goes into the ilike pattern as given, between *
     * wildcards, and results come newest first.
     */
    suspend fun searchMessages(query: String, chatId: String, limit: Int): List<MessageRow> = select(
        "messages",
        listOf(
            "conversation_id" to "eq.$chatId",
            "body" to "ilike.*$query*",
            "order" to "created_at.desc",
            "limit" to limit.toString(),
        ),
    ).body()

    /** Media messages of the user's chats whose text holds [query] (all of them when it is blank), newest first. */
    suspend fun searchAttachments(query: String, limit: Int, offset: Int): List<MessageRow> = select(
        "messages",
        listOfNotNull(
            "media_uri" to "not.is.null",
            query.trim().takeIf { it.isNotEmpty() }?.let { "body" to "ilike.*$it*" },
            "order" to "created_at.desc",
            "limit" to limit.toString(),
            "offset" to offset.toString(),
        ),
    ).body()

    /**
     * A null query is sent as JSON null. The rows are returned as raw JsonObjects.
     */
    suspend fun getAccountDirectory(kind: String, query: String?, offset: Int): List<JsonObject> = rpc(
        "gaga_get_account_directory",
        buildJsonObject { put("p_kind", kind); put("p_query", query); put("p_offset", offset) },
    ).body()

    /** Asks that the user's account be verified as [organization], of [kind] ("official" or "service"), whose site is [website]. */
    suspend fun requestVerification(kind: String, organization: String, website: String) {
        // The reply is not read.
        rpc("gaga_request_account_verification", buildJsonObject { put("p_kind", kind); put("p_organization", organization); put("p_website", website) })
    }

    /**
     * Raw JSON rows, newest first, capped at limit.
     */
    suspend fun getSavedMessages(userId: String, limit: Int): List<JsonObject> = select(
        "saved_messages",
        listOf("user_id" to "eq.$userId", "order" to "created_at.desc", "limit" to limit.toString()),
    ).body()

    suspend fun deleteSavedMessage(id: String) {
        // Deletes by id alone; the response is ignored.
        client.delete {
            restRequest("saved_messages")
            parameter("id", "eq.$id")
        }
    }

    // --- notifications ---

    suspend fun getNotifications(userId: String, limit: Int): List<NotificationRow> = select(
        "notifications",
        listOf("user_id" to "eq.$userId", "order" to "created_at.desc", "limit" to limit.toString()),
    ).body()

    /**
     * Fixed pages of NOTIFICATION_PAGE_SIZE (50) rows, so offset 100 returns the third page.
     */
    suspend fun getNotificationsPage(userId: String, offset: Int): List<NotificationRow> = select(
        "notifications",
        listOf(
            "user_id" to "eq.$userId",
            "order" to "created_at.desc",
            "limit" to NOTIFICATION_PAGE_SIZE.toString(),
            "offset" to offset.toString(),
        ),
    ).body()

    /** Reads the total from PostgREST's Content-Range header ("0-0/42"). */
    suspend fun getUnreadNotificationCount(userId: String): Int {
        // Selects one id row only, because the count arrives in the Content-Range header, not in
        // the body.
        val response = select(
            "notifications",
            listOf("select" to "id", "user_id" to "eq.$userId", "read" to "eq.false", "limit" to "1"),
            countExact = true,
        )
        // For "0-0/42" this yields 42. A missing header, or a total that is not a number such as
        // "*", gives 0.
        return response.headers["Content-Range"]?.substringAfterLast('/')?.toIntOrNull() ?: 0
    }

    suspend fun markNotificationRead(notificationId: String) {
        // Sets read=true on the single notification with that id.
        client.patch {
            restRequest("notifications")
            parameter("id", "eq.$notificationId")
            contentType(ContentType.Application.Json)
            setBody(buildJsonObject { put("read", true) })
        }
    }

    /**
     * Both filters apply together, so only the user's own rows among the given ids are deleted. An
     * empty list sends id=in.().
     */
    suspend fun dismissNotifications(userId: String, notificationIds: List<String>) {
        client.delete {
            restRequest("notifications")
            parameter("user_id", "eq.$userId")
            parameter("id", inList(notificationIds))
        }
    }

    // --- calls ---

    suspend fun createCall(conversationId: String, calleeId: String, type: String): JsonObject = insert(
        "call_history",
        buildJsonObject {
            // The first element of the reply is the created call_history row, returned as raw
            // JSON.
            put("conversation_id", conversationId)
            put("callee_id", calleeId)
            put("type", type)
        },
    ).body<List<JsonObject>>().first()

    /**
     * No user filter is added here; the rows come back ordered by started_at, newest first.
     */
    suspend fun getCallHistory(limit: Int): List<CallHistoryRow> =
        select("call_history", listOf("order" to "started_at.desc", "limit" to limit.toString())).body()

    suspend fun validateIncomingCall(callId: String, callerId: String): Boolean = rpc(
        "gaga_validate_incoming_call",
        buildJsonObject { put("p_call_id", callId); put("p_caller_id", callerId) },
    ).body()

    /**
     * Calls an edge function under functionsUrl instead of the REST root, with the same apikey and
     * optional Bearer headers as rpc.
     */
    suspend fun getLiveKitToken(roomName: String, identity: String, name: String?): String {
        val response: JsonObject = client.post {
            url("${config.functionsUrl}/livekit-token")
            header("apikey", SupabaseConfig.ANON_KEY)
            session.accessToken()?.let { header("Authorization", "Bearer $it") }
            contentType(ContentType.Application.Json)
            setBody(buildJsonObject { put("room", roomName); put("identity", identity); put("name", name) })
        }.body()
        // Throws IllegalStateException when the reply has no token key or the token is JSON null.
        return response["token"]?.jsonPrimitive?.contentOrNull ?: error("No call token returned")
    }

    // --- account ---

    suspend fun getAccountSessions(): List<AccountSession> =
        rpc("gaga_get_account_sessions", buildJsonObject {}).body()

    suspend fun isSessionActive(): Boolean = rpc("gaga_is_session_active", buildJsonObject {}).body()

    /**
     * Sends only the session id; the reply is not read.
     */
    suspend fun revokeSession(sessionId: String) { rpc("gaga_revoke_session", buildJsonObject { put("p_session_id", sessionId) }) }

    // --- wallet ---

    suspend fun getWallet(userId: String): WalletRow? =
        select("wallets", listOf("user_id" to "eq.$userId", "limit" to "1")).body<List<WalletRow>>().firstOrNull()

    /**
     * getWallet returns null when no row exists. This rpc reply is always decoded as a WalletRow.
     */
    suspend fun ensureWallet(): WalletRow = rpc("gaga_ensure_wallet", buildJsonObject {}).body()

    suspend fun getWalletTransactions(walletId: String, limit: Int): List<WalletTransactionRow> = select(
        "wallet_transactions",
        listOf("wallet_id" to "eq.$walletId", "order" to "created_at.desc", "limit" to limit.toString()),
    ).body()

    /**
     * Sends the amount as a JSON number with transferId alongside, and returns the rpc's Boolean
     * reply.
     */
    suspend fun transferCoins(toAccountId: String, amount: Long, note: String?, transferId: String): Boolean = rpc(
        "gaga_transfer_coins",
        buildJsonObject {
            put("p_to_user_id", toAccountId)
            put("p_amount", amount)
            put("p_note", note)
            put("p_transfer_id", transferId)
        },
    ).body()

    suspend fun externalWallets(userId: String): List<ExternalWallet> =
        select("external_wallets", listOf("user_id" to "eq.$userId")).body()

    suspend fun addExternalWallet(userId: String, network: String, address: String, label: String): ExternalWallet = rpc(
        "gaga_add_external_wallet",
        buildJsonObject {
            put("p_user_id", userId)
            put("p_network", network)
            put("p_address", address)
            put("p_label", label)
        },
    ).body()

    /**
     * Alias whose arguments are reordered: userId moves from first to last.
     */
    suspend fun addWallet(network: String, address: String, label: String, userId: String): ExternalWallet =
        addExternalWallet(userId, network, address, label)

    suspend fun removeWallet(walletId: String, userId: String) {
        // Filters on both id and user_id, so only a row held by that user is deleted.
        deleteRows("external_wallets", listOf("id" to "eq.$walletId", "user_id" to "eq.$userId"))
    }

    /** The stand-in's chain provider checks the user's watched address and returns its snapshot. */
    suspend fun chainSnapshot(walletId: String, userId: String): ChainSnapshot = rpc(
        "gaga_chain_snapshot",
        buildJsonObject {
            put("p_wallet_id", walletId)
            put("p_user_id", userId)
        },
    ).body()

    /**
     * Alias of chainSnapshot under the name its caller uses.
     */
    suspend fun fetchSnapshot(walletId: String, userId: String): ChainSnapshot = chainSnapshot(walletId, userId)

    // --- caller-named operations ---

    suspend fun fetchMessages(
        conversationId: String,
        offset: Int = 0,
        limit: Int? = null,
        maxId: Long? = null,
    ): List<MessageRow> {
        // Unlike getMessages, limit is optional: a null limit sends no limit parameter, and offset
        // 0 is left out.
        val params = mutableListOf("conversation_id" to "eq.$conversationId", "order" to "created_at.desc")
        // maxId is an exclusive created_at bound, as before is in getMessages.
        if (maxId != null) params += "created_at" to "lt.$maxId"
        if (limit != null) params += "limit" to limit.toString()
        if (offset > 0) params += "offset" to offset.toString()
        return select("messages", params).body()
    }

    /**
     * Returns one page of at most 30 messages older than before, newest first.
     */
    suspend fun fetchMessagesBefore(conversationId: String, before: Long): List<MessageRow> =
        fetchMessages(conversationId, limit = 30, maxId = before)

    suspend fun deleteMessage(messageId: String) {
        deleteRows("messages", listOf("id" to "eq.$messageId"))
    }

    suspend fun editMessage(messageId: String, body: String) {
        // Replaces only the body column of the matching row.
        patchRows("messages", listOf("id" to "eq.$messageId"), buildJsonObject { put("body", body) })
    }

    /**
     * This overload takes the user id explicitly; the other markRead supplies it from the session.
     */
    suspend fun markRead(conversationId: String, userId: String) {
        rpc("gaga_mark_read", buildJsonObject { put("p_chat_id", conversationId); put("p_user_id", userId) })
    }

    suspend fun markDelivered(conversationId: String, userId: String) {
        rpc("gaga_mark_delivered", buildJsonObject { put("p_chat_id", conversationId); put("p_user_id", userId) })
    }

    suspend fun setTyping(conversationId: String, userId: String, isTyping: Boolean) {
        rpc(
            "gaga_set_typing",
            buildJsonObject { put("p_chat_id", conversationId); put("p_user_id", userId); put("p_is_typing", isTyping) },
        )
    }

    /**
     * Sends the whole reactions object, replacing the stored one.
     */
    suspend fun updateReactions(messageId: String, reactions: JsonObject) {
        patchRows("messages", listOf("id" to "eq.$messageId"), buildJsonObject { put("reactions", reactions) })
    }

    /**
     * This overload sends coordinates to an rpc. The updateLocation overload that takes extras
     * patches the message row instead.
     */
    suspend fun updateLocation(messageId: String, latitude: Double, longitude: Double) {
        rpc(
            "gaga_update_location",
            buildJsonObject { put("p_message_id", messageId); put("p_latitude", latitude); put("p_longitude", longitude) },
        )
    }

    suspend fun stopLiveLocation(messageId: String) {
        rpc("gaga_stop_live_location", buildJsonObject { put("p_message_id", messageId) })
    }

    suspend fun votePoll(messageId: String, optionIndex: Int, userId: String) {
        rpc(
            "gaga_vote_poll",
            buildJsonObject { put("p_message_id", messageId); put("p_option_index", optionIndex); put("p_user_id", userId) },
        )
    }

    suspend fun updateFriendRequestStatus(requestId: String, status: String) {
        patchRows("friend_requests", listOf("id" to "eq.$requestId"), buildJsonObject { put("status", status) })
    }

    suspend fun deleteFriendRequest(requestId: String) {
        deleteRows("friend_requests", listOf("id" to "eq.$requestId"))
    }

    suspend fun addFriendship(request: FriendshipInsert) {
        insert("friendships", Json.encodeToJsonElement(FriendshipInsert.serializer(), request))
    }

    suspend fun sendFriendRequest(fromUserId: String, toUserId: String): JsonObject =
        insertFriendRequest(FriendRequestInsert(fromUserId = fromUserId, toUserId = toUserId))

    suspend fun sendNotification(targetUserId: String, type: String) {
        insert("notifications", buildJsonObject { put("user_id", targetUserId); put("type", type) })
    }

    suspend fun removeFriend(userId: String, friendId: String) {
        // Deletes only the row where userId is the requester and friendId the receiver.
        deleteRows("friendships", listOf("requester_id" to "eq.$userId", "receiver_id" to "eq.$friendId"))
    }

    suspend fun createGroup(row: GroupRow): List<GroupRow> =
        insert("groups", Json.encodeToJsonElement(GroupRow.serializer(), row)).body()

    /**
     * Makes two separate inserts: the group row, then one batch insert of every member row as a
     * JSON array. If the second insert fails, the group row stays.
     */
    suspend fun createGroup(
        groupId: String,
        name: String,
        description: String?,
        memberUserIds: List<String>,
        circleType: CircleType?,
    ) {
        insert(
            "groups",
            buildJsonObject {
                put("id", groupId)
                put("name", name)
                put("description", description)
                // circle_type is the enum constant's name, or JSON null when circleType is null.
                put("circle_type", circleType?.name)
            },
        )
        // The member insert is skipped entirely for an empty list.
        if (memberUserIds.isNotEmpty()) {
            insert(
                "group_members",
                buildJsonArray {
                    memberUserIds.forEach { userId -> add(buildJsonObject { put("group_id", groupId); put("user_id", userId) }) }
                },
            )
        }
    }

    suspend fun deleteGroup(groupId: String) {
        deleteRows("groups", listOf("id" to "eq.$groupId"))
    }

    suspend fun updateGroup(groupId: String, row: GroupRow) {
        // The body is the full serialized GroupRow, so the serializer's output decides which
        // columns are written.
        patchRows("groups", listOf("id" to "eq.$groupId"), Json.encodeToJsonElement(GroupRow.serializer(), row))
    }

    suspend fun updateGroup(groupId: String, name: String, description: String, avatarUrl: String, circleType: CircleType) {
        patchRows(
            "groups",
            listOf("id" to "eq.$groupId"),
            buildJsonObject {
                put("name", name)
                put("description", description)
                // avatarUrl is written to the avatar column.
                put("avatar", avatarUrl)
                put("circle_type", circleType.name)
            },
        )
    }

    suspend fun addGroupMember(member: GroupMemberRow) {
        insert("group_members", Json.encodeToJsonElement(GroupMemberRow.serializer(), member))
    }

    suspend fun removeGroupMember(groupId: String, userId: String) {
        deleteRows("group_members", listOf("group_id" to "eq.$groupId", "user_id" to "eq.$userId"))
    }

    suspend fun createCircle(row: CircleRow): List<CircleRow> =
        insert("circles", Json.encodeToJsonElement(CircleRow.serializer(), row)).body()

    /**
     * Sends a single change {id: value}. Any thrown exception is wrapped in the Result instead of
     * being rethrown.
     */
    suspend fun respondToRequest(id: String, value: String?): Result<AccountPrivacy> =
        runCatching { updateAccountPrivacy(buildJsonObject { put(id, value) }) }

    /**
     * Sends any HTTP method to any path under the REST root with the auth headers, and returns the
     * response unread.
     */
    suspend fun request(path: String, method: HttpMethod): HttpResponse = client.request {
        url("${config.restUrl}/$path")
        this.method = method
        buildRequest(this)
    }

    suspend fun restoreChat(chatId: String) {
        rpc("gaga_restore_chat", buildJsonObject { put("p_chat_id", chatId) })
    }

    suspend fun updateChatSettings(
        chatId: String,
        pinned: Boolean? = null,
        muted: Boolean? = null,
        archived: Boolean? = null,
    ) = updateConversationFlags(chatId, pinned, muted, archived, null)

    /**
     * Pages by the message sequence instead of by time: sequence greater than afterSequence,
     * ascending.
     */
    suspend fun fetchMessagesAfter(conversationId: String, afterSequence: Long, limit: Int, offset: Int): List<MessageRow> = select(
        "messages",
        listOf(
            "conversation_id" to "eq.$conversationId",
            "sequence" to "gt.$afterSequence",
            "order" to "sequence.asc",
            "limit" to limit.toString(),
            "offset" to offset.toString(),
        ),
    ).body()

    /**
     * Every message-column patch below funnels through here, matching by id.
     */
    private suspend fun patchColumns(messageId: String, fields: JsonObject) {
        patchRows("messages", listOf("id" to "eq.$messageId"), fields)
    }

    /** Replaces the message's extras (a live location's lat, lng and live_expires_at, as StopLiveLocationContinuation sends them). */
    suspend fun patchMessage(messageId: String, extras: JsonObject) = patchColumns(messageId, buildJsonObject { put("extras", extras) })

    /**
     * updateExtras and the extras overload of updateLocation both forward to patchMessage.
     */
    suspend fun updateExtras(messageId: String, extras: JsonObject) = patchMessage(messageId, extras)

    suspend fun updateLocation(serverMessageId: String, extras: JsonObject) = patchMessage(serverMessageId, extras)

    /**
     * timestampMs is written to read_at.
     */
    suspend fun updateMessageStatus(messageId: String, status: String, timestampMs: Long, lastStateUpdateAt: Long) = patchColumns(
        messageId,
        buildJsonObject { put("status", status); put("read_at", timestampMs); put("last_state_update_at", lastStateUpdateAt) },
    )

    /**
     * A null readAt is written as JSON null.
     */
    suspend fun sendDeliveryStatus(serverMessageId: String, status: String, deliveredAt: Long, readAt: Long?) = patchColumns(
        serverMessageId,
        buildJsonObject { put("status", status); put("delivered_at", deliveredAt); put("read_at", readAt) },
    )

    /**
     * Upsert keyed on chat_id,user_id, so a second call for the same pair merges into the existing
     * row.
     */
    suspend fun upsertChatRead(row: ChatReadRow) {
        insert("chat_reads", Json.encodeToJsonElement(ChatReadRow.serializer(), row), "chat_id,user_id")
    }

    /** Reports the chat for review; ReportReasonContent's reason comes as [messageId] (ReportUserContinuation's name). */
    suspend fun reportMessage(conversationId: String, messageId: String) {
        rpc("gaga_report_message", buildJsonObject { put("p_conversation_id", conversationId); put("p_reason", messageId) })
    }

    /** The chat's pinned message (a server id), kept on its conversation row for every member; null unpins. */
    suspend fun pinMessage(conversationId: String, messageId: String?) {
        patchRows("conversations", listOf("conversation_id" to "eq.$conversationId"), buildJsonObject { put("pinned_message_id", messageId) })
    }

    /**
     * Null when no row matches or its pinned_message_id is absent or JSON null.
     */
    suspend fun pinnedMessageId(conversationId: String): String? =
        select("conversations", listOf("conversation_id" to "eq.$conversationId", "select" to "pinned_message_id")).body<List<JsonObject>>()
            .firstOrNull()?.get("pinned_message_id")?.jsonPrimitive?.contentOrNull

    /** The user's own starred messages (server ids) of a chat. */
    suspend fun starMessage(userId: String, conversationId: String, messageId: String) {
        // Upsert keyed on user_id,message_id, so starring the same message twice leaves one row.
        insert("starred_messages", buildJsonObject { put("user_id", userId); put("conversation_id", conversationId); put("message_id", messageId) }, "user_id,message_id")
    }

    suspend fun unstarMessage(userId: String, messageId: String) {
        deleteRows("starred_messages", listOf("user_id" to "eq.$userId", "message_id" to "eq.$messageId"))
    }

    /**
     * Selects only message_id and collects the ids into a set; rows without a readable id are
     * skipped.
     */
    suspend fun starredMessageIds(userId: String, conversationId: String): Set<String> =
        select("starred_messages", listOf("user_id" to "eq.$userId", "conversation_id" to "eq.$conversationId", "select" to "message_id"))
            .body<List<JsonObject>>().mapNotNull { it["message_id"]?.jsonPrimitive?.contentOrNull }.toSet()

    suspend fun sendMessageRequest(conversationId: String, chatId: String): Boolean = rpc(
        "gaga_send_message_request",
        buildJsonObject { put("p_conversation_id", conversationId); put("p_chat_id", chatId) },
    ).body()

    suspend fun ensureConversation(conversationId: String) {
        rpc("gaga_ensure_conversation", buildJsonObject { put("p_chat_id", conversationId) })
    }

    suspend fun saveMessage(message: SavedMessageInsert): JsonObject =
        insert("saved_messages", Json.encodeToJsonElement(SavedMessageInsert.serializer(), message))
            .body<List<JsonObject>>().first()

    /**
     * Tags go as a JSON array. The upsert on user_id,contact_user_id merges into an existing
     * remark for the same contact.
     */
    suspend fun saveRemark(userId: String, contactId: String, alias: String, mobile: String, tags: List<String>, remark: String) {
        insert(
            "contact_remarks",
            buildJsonObject {
                put("user_id", userId)
                put("contact_user_id", contactId)
                put("alias", alias)
                put("mobile", mobile)
                put("tags", stringArray(tags))
                put("remark", remark)
            },
            "user_id,contact_user_id",
        )
    }

    /**
     * Upsert keyed on id, so a profile save creates the row or merges into it.
     */
    suspend fun upsertUser(row: UserRow) {
        insert("users", Json.encodeToJsonElement(UserRow.serializer(), row), "id")
    }

    suspend fun updateUser(row: UserRow) {
        // Patches the row whose id equals row.id with the full serialized UserRow.
        patchRows("users", listOf("id" to "eq.${row.id}"), Json.encodeToJsonElement(UserRow.serializer(), row))
    }

    suspend fun blockUser(row: BlockRow) {
        insert("blocks", Json.encodeToJsonElement(BlockRow.serializer(), row))
    }

    suspend fun markAllRead(userId: String) {
        // Only unread rows are patched, and every one of them is set to read.
        patchRows("notifications", listOf("user_id" to "eq.$userId", "read" to "eq.false"), buildJsonObject { put("read", true) })
    }

    suspend fun getUnread(userId: String, limit: Int): List<NotificationRow> = select(
        "notifications",
        listOf("user_id" to "eq.$userId", "read" to "eq.false", "order" to "created_at.desc", "limit" to limit.toString()),
    ).body()

    suspend fun unregisterDevice(deviceId: String) {
        rpc("gaga_unregister_device", buildJsonObject { put("p_device_id", deviceId) })
    }

    suspend fun deleteAccount() {
        rpc("delete_my_account", buildJsonObject {})
    }

    // --- helpers ---

    /** Adds the apikey and, when signed in, the Bearer token to a request built by a caller. */
    fun buildRequest(builder: HttpRequestBuilder) {
        // The apikey goes on every request. The Bearer header is added only when the session
        // returns a token, so signed-out calls still carry the apikey.
        builder.header("apikey", SupabaseConfig.ANON_KEY)
        session.accessToken()?.let { builder.header("Authorization", "Bearer $it") }
    }

    /**
     * Points the builder at a table under restUrl, then adds the auth headers.
     */
    private fun HttpRequestBuilder.restRequest(table: String) {
        url("${config.restUrl}/$table")
        buildRequest(this)
    }

    private suspend fun select(
        table: String,
        params: List<Pair<String, String>>,
        countExact: Boolean = false,
    ): HttpResponse = client.get {
        restRequest(table)
        // count=exact makes PostgREST report the total row count in Content-Range.
        if (countExact) header("Prefer", "count=exact")
        // Each pair becomes its own query parameter, so a repeated name yields two parameters.
        params.forEach { (name, value) -> parameter(name, value) }
    }

    /** With [onConflict], an upsert that merges into the row those columns match. */
    private suspend fun insert(table: String, body: JsonElement, onConflict: String? = null): HttpResponse = client.post {
        restRequest(table)
        // Always asks for the written rows back. With onConflict set, the header becomes
        // return=representation,resolution=merge-duplicates.
        header("Prefer", "return=representation" + if (onConflict != null) ",resolution=merge-duplicates" else "")
        // on_conflict names the unique columns the upsert matches on.
        onConflict?.let { parameter("on_conflict", it) }
        contentType(ContentType.Application.Json)
        setBody(body)
    }

    /**
     * The filters select the rows to change; with an empty filter list no filter parameter is
     * sent.
     */
    private suspend fun patchRows(table: String, filters: List<Pair<String, String>>, body: JsonElement): HttpResponse =
        client.patch {
            restRequest(table)
            filters.forEach { (name, value) -> parameter(name, value) }
            contentType(ContentType.Application.Json)
            setBody(body)
        }

    /**
     * The filters work as in patchRows, and the response is returned unread.
     */
    private suspend fun deleteRows(table: String, filters: List<Pair<String, String>>): HttpResponse = client.delete {
        restRequest(table)
        filters.forEach { (name, value) -> parameter(name, value) }
    }

    /**
     * Sets the same headers as buildRequest, written inline. Each key of args is matched to a
     * parameter name of the SQL function.
     */
    private suspend fun rpc(name: String, args: JsonObject): HttpResponse = client.post {
        url("${config.restUrl}/rpc/$name")
        header("apikey", SupabaseConfig.ANON_KEY)
        session.accessToken()?.let { header("Authorization", "Bearer $it") }
        contentType(ContentType.Application.Json)
        setBody(args)
    }

    /**
     * Wraps each value in double quotes: ["a","b"] gives in.("a","b"), and an empty list gives
     * in.().
     */
    private fun inList(values: List<String>): String =
        values.joinToString(separator = ",", prefix = "in.(", postfix = ")") { "\"$it\"" }

    /**
     * Builds a JSON array of string primitives in the given order.
     */
    private fun stringArray(values: List<String>) = buildJsonArray { values.forEach { add(JsonPrimitive(it)) } }

    private companion object {
        /**
         * Page size used by getNotificationsPage.
         */
        const val NOTIFICATION_PAGE_SIZE = 50
    }
}
