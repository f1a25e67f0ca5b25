/*
 * Declares message sending: single messages, attachment albums, edits, and syncing of pending
 * sends.
 */
package app.friends;

import app.chat.presentation.RetryCoroutine;
import app.chat.presentation.SendImageAlbumAction;
import app.solronix.core.model.MessageType;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.ArrayList;

public interface MessageService {
    Object editMessage(String messageId, RetryCoroutine continuation);

    Object sendAttachments(String chatId, String senderId, String caption, String replyToId, ArrayList attachments, String clientId, SendImageAlbumAction continuation);

    /**
     * duration is a nullable Long, while timestamp is a primitive long and type is a MessageType.
     */
    Object sendMessage(String chatId, String senderId, String content, String mediaUrl, String replyToId, String clientId, long timestamp, MessageType type, Long duration, String caption, SuspendLambda continuation);

    Object syncPending(ContinuationImpl continuation);
}
