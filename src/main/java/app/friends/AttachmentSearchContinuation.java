/*
 * Keeps what a suspended loadPage call on a MessagePageLoader needs to resume: a collection, a
 * string, a list, an iterator with its current MessageRow, and an int.
 */
package app.friends;

import app.solronix.core.network.dto.MessageRow;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

@DebugMetadata(c = "app.solronix.core.data.repository.AttachmentSearchRepository", f = "AttachmentSearchRepository.kt", l = {20, 22, 23}, m = "search")
public final class AttachmentSearchContinuation extends ContinuationImpl {
    public Collection L$0;
    public String L$1;
    public List L$2;
    public Iterator L$3;
    public MessageRow row;
    public int I$0;
    public Object this$0;
    public int label;
    // Loader whose loadPage this state belongs to.
    public final MessagePageLoader result;
    public MessagePageLoader repositoryRef;

    public AttachmentSearchContinuation(MessagePageLoader messageRepositoryVar, ContinuationImpl continuation) {
        super(continuation);
        this.result = messageRepositoryVar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.this$0 = obj;
        // The sign bit in label marks this entry as a resume. this$0 carries the value the
        // suspension completed with, and loadPage gets this object back as its continuation.
        this.label |= Integer.MIN_VALUE;
        return this.result.loadPage(null, 0, this);
    }
}
