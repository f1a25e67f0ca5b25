package app.media.source;


import chat.ChatItem;

import flow.FlowResult;

/**
 * Contract for a media source with two boolean checks on a work spec and a method that turns a
 * chat item into a flow result.
 */
public interface MediaSource {

    boolean isSupported(androidx.work.impl.model.WorkSpec item);

    boolean isEnabled(androidx.work.impl.model.WorkSpec item);

    FlowResult createStream(ChatItem chatItem);
}
