package app.media.source;

import app.db.MediaItem;

import chat.ChatItem;

import flow.FlowResult;

/**
 * Per-item support and enable checks, plus stream creation for a chat item.
 */
public interface MediaSource {

    boolean isSupported(MediaItem item);

    boolean isEnabled(MediaItem item);

    FlowResult createStream(ChatItem chatItem);
}
