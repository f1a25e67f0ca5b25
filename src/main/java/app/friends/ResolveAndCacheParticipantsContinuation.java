/*
 * Keeps the state of a suspended resolveAndCacheParticipants call on
 * DefaultConversationRepository: an untyped userIds value and a long named conversationId.
 */
package app.friends;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "app.solronix.core.data.repository.DefaultConversationRepository", f = "ConversationRepository.kt", l = {273, 274}, m = "resolveAndCacheParticipants")
public final class ResolveAndCacheParticipantsContinuation extends ContinuationImpl {
    public long conversationId;
    public int label;
    public final DefaultConversationRepository result;
    public Object this$0;
    public Object userIds;

    public ResolveAndCacheParticipantsContinuation(DefaultConversationRepository defaultConversationRepositoryVar, ContinuationImpl continuation) {
        super(continuation);
        this.result = defaultConversationRepositoryVar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.this$0 = obj;
        // The sign bit in label marks a resume. resolveAndCacheParticipants gets this object back,
        // with this$0 holding the resumed value.
        this.label |= Integer.MIN_VALUE;
        return this.result.resolveAndCacheParticipants(null, 0L, this);
    }
}
