/*
 * Turns an incoming notification into at most one route and calls the handler for that route.
 * Friend request and friend accepted types map straight to a route. Every other type parses the
 * notification data as JSON and takes the first UUID-shaped value under "chat_id", then
 * "conversation_id". That id, or the notification's type and category, then chooses the route.
 */
package notifications

import app.solronix.core.model.AppNotification
import app.solronix.core.model.NotificationType
import app.solronix.onboarding.FriendAcceptedHandler
import app.nav.CallHandler
import app.nav.FriendRequestHandler
import app.nav.TasksHandler
import app.ui.compose.RouteDispatcher
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import providers.CallRoute
import providers.Chat
import providers.FriendRequestRoute
import providers.GroupInviteRoute
import providers.NotificationCategory
import providers.TasksRoute

/**
 * Implements the function type, so it can be passed wherever an (AppNotification) -> Unit callback
 * is expected.
 */
class NotificationDispatcher(
    val openConversation: RouteDispatcher,
    val onFriendAccepted: FriendAcceptedHandler,
    val onFriendRequest: FriendRequestHandler,
    val onTasks: TasksHandler,
    val onCall: CallHandler,
) : (AppNotification) -> Unit {
    override fun invoke(notification: AppNotification) {
        val type = notification.type
        val route = when (type) {
            NotificationType.FRIEND_REQUEST -> FriendRequestRoute
            NotificationType.FRIEND_ACCEPTED -> GroupInviteRoute
            else -> {
                // The payload is capped before parsing; malformed JSON yields no payload object.
                val payload: JsonObject? = runCatching {
                    // Null data becomes an empty string, which fails to parse, so the payload is
                    // null. A valid array or primitive also gives null, because jsonObject throws
                    // and runCatching catches it.
                    Json.parseToJsonElement((notification.data ?: "").take(16384)).jsonObject
                }.getOrNull()
                // A chat id is only accepted when it has the shape of a UUID.
                val chatId = listOf("chat_id", "conversation_id").firstNotNullOfOrNull { key ->
                    val content = if (payload != null) {
                        // If the value is an object or array, jsonPrimitive throws and the result
                        // becomes null, so the next key is tried.
                        runCatching { payload[key]?.jsonPrimitive?.content }.getOrNull()
                    } else {
                        null
                    }
                    content?.takeIf {
                        Regex("[0-9a-fA-F]{8}(-[0-9a-fA-F]{4}){3}-[0-9a-fA-F]{12}").matches(it)
                    }
                }
                when {
                    // This branch comes first, so a call or group invite that carries a valid id
                    // opens that chat instead of its own screen.
                    chatId != null && type in listOf(
                        NotificationType.MESSAGE,
                        NotificationType.CALL,
                        NotificationType.GROUP_INVITE,
                    ) -> Chat(chatId)
                    type == NotificationType.CALL -> CallRoute
                    type == NotificationType.GROUP_INVITE -> GroupInviteRoute
                    NotificationCategory.TASKS.matches(notification) -> TasksRoute
                    else -> null
                }
            }
        }
        when (route) {
            is Chat -> openConversation.invoke(route.chatId)
            GroupInviteRoute -> onFriendAccepted.invoke()
            FriendRequestRoute -> onFriendRequest.invoke()
            TasksRoute -> onTasks.invoke()
            CallRoute -> onCall.invoke()
            // Notifications with no matching route do nothing.
            null -> Unit
        }
    }
}
