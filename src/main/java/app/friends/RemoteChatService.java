/*
 * Declares the chat operations: sending text, polls, contacts, locations and scheduled messages;
 * editing, replying, forwarding, reacting and deleting; loading, reading, marking and clearing
 * chats; and handling incoming JSON events. Every member except two returns Object and takes a
 * continuation last, and many of those continuations are typed to one caller's coroutine class.
 * openStream and observeTyping return directly, a CallStatus2 and a Flow<Boolean> respectively.
 */
package app.friends;

import app.chat.presentation.ClearChatContinuation;
import app.chat.presentation.ConfirmLocationShare;
import app.chat.presentation.DeleteForMeCoroutine;
import app.chat.presentation.DeleteMessageCoroutine;
import app.chat.presentation.LoadOlderCoroutine;
import app.chat.presentation.MarkReadCoroutine;
import app.chat.presentation.ScheduleSendContinuation;
import app.chat.presentation.SendPollAction;
import app.chat.presentation.ShareContactJob;
import app.chat.presentation.ShareLiveLocationJob;
import app.chat.presentation.UpdateLocationContinuation;
import app.chat.presentation.VotePollContinuation;
import app.solronix.core.model.Message;
import app.realtime.EventContinuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.Flow;
import kotlinx.serialization.json.JsonObject;

import java.util.List;

public interface RemoteChatService {
    /**
     * mentions is passed as a single string alongside the reply and client ids.
     */
    Object sendTextMessage(String chatId, String senderId, String content, String replyToId, String clientId, String mentions, SuspendLambda continuation);

    Object editMessageText(String messageId, String content, EditMessageTextContinuation continuation);

    Object loadOlder(String chatId, long before, LoadOlderCoroutine continuation);

    /**
     * Takes an int type and a token, with no continuation.
     */
    CallStatus2 openStream(int type, String token);

    Object fetchChat(String chatId, ContinuationImpl continuation);

    Object markRead(String chatId, MarkReadCoroutine continuation);

    Object refreshChat(String chatId, ContinuationImpl continuation);

    /**
     * Coordinates are doubles. shareLiveLocation adds a long duration, and updateLiveLocation
     * takes a message id with new coordinates.
     */
    Object shareLocation(String chatId, String senderId, String label, String clientId, double latitude, double longitude, ConfirmLocationShare continuation);

    Object deleteChat(String chatId, DeleteChatContinuation continuation);

    Object addReaction(String messageId, String emoji, ContinuationImpl continuation);

    Object forwardMessage(String messageId, String targetChatId, String senderId, ForwardMessageContinuation continuation);

    Object deleteMessage(String chatId, String messageId, DeleteMessageCoroutine continuation);

    Object replyToMessage(String chatId, String messageId, String content, ReplyContinuation continuation);

    Object sendPoll(String chatId, String senderId, String question, String clientId, String replyToId, List options, SendPollAction continuation);

    /**
     * The flag is set or cleared by the boolean enabled for one message in one chat.
     */
    Object setMessageFlag(String chatId, String messageId, boolean enabled, MessageFlagContinuation continuation);

    Object removeReaction(String messageId, String emoji, ContinuationImpl continuation);

    /**
     * Keyed by both chat and user, so each pair has its own boolean stream.
     */
    Flow<Boolean> observeTyping(String chatId, String userId);

    Object shareContact(String chatId, String senderId, String contactId, String contactName, String contactPhone, String clientId, ShareContactJob continuation);

    /**
     * handleMessageEvent, handleSocketEvent and applyTypingEvent all take a raw JsonObject
     * together with an EventContinuation.
     */
    Object handleMessageEvent(JsonObject jsonObject, EventContinuation continuation);

    Object shareLiveLocation(String chatId, String senderId, String label, String clientId, double latitude, double longitude, long duration, ShareLiveLocationJob continuation);

    /**
     * Takes the same ids as sendTextMessage except mentions, and adds a long sendAt.
     */
    Object scheduleMessage(String chatId, String senderId, String content, String replyToId, String clientId, long sendAt, ScheduleSendContinuation continuation);

    Object handleSocketEvent(JsonObject jsonObject, EventContinuation continuation);

    Object updateLiveLocation(String messageId, double latitude, double longitude, UpdateLocationContinuation continuation);

    Object deleteForMe(String messageId, DeleteForMeCoroutine continuation);

    Object applyTypingEvent(JsonObject jsonObject, EventContinuation continuation);

    Object clearChat(String chatId, ClearChatContinuation continuation);

    Object markDelivered(String chatId, ContinuationImpl continuation);

    Object loadChat(String chatId, SuspendLambda continuation);

    /**
     * The choice is identified by an int optionIndex together with the voter's userId.
     */
    Object votePoll(String messageId, int optionIndex, String userId, VotePollContinuation continuation);

    /**
     * Takes the existing Message along with the chat, sender, content, reply and client ids that
     * sendTextMessage takes, minus mentions.
     */
    Object resendMessage(Message message, String chatId, String senderId, String content, String replyToId, String clientId, SuspendLambda continuation);
}
