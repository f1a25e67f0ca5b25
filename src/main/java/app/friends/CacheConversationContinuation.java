/*
 * Keeps the state of a suspended cacheConversation call on DefaultConversationRepository: the
 * repository, a long timestamp and a ConversationRow.
 */
package app.friends;

import app.solronix.core.network.dto.ConversationRow;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "app.solronix.core.data.repository.DefaultConversationRepository", f = "ConversationRepository.kt", l = {259, 260, 261}, m = "cacheConversation")
public final class CacheConversationContinuation extends ContinuationImpl {
    public int label;
    // Repository passed back as the first argument when the call resumes.
    public final DefaultConversationRepository result;
    public Object this$0;
    public DefaultConversationRepository repositoryRef;
    public long timestamp;
    public ConversationRow row;

    public CacheConversationContinuation(DefaultConversationRepository defaultConversationRepositoryVar, ContinuationImpl continuation) {
        super(continuation);
        this.result = defaultConversationRepositoryVar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.this$0 = obj;
        // Setting the sign bit of label marks a resume. The static cacheConversation receives this
        // object as its continuation, and this$0 holds the value the suspension produced.
        this.label |= Integer.MIN_VALUE;
        return DefaultConversationRepository.cacheConversation(this.result, null, this);
    }
}
