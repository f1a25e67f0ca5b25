/*
 * Continuation that lets a suspending document-file resolution resume through
 * AttachmentUtils.resolveAttachmentFile. Resuming stores the result, marks label, and calls that
 * function again with this object, which carries the state it needs.
 */
package app.chat.ui;

import java.io.File;

import app.solronix.attachment.AttachmentUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "app.solronix.feature.chat.presentation.components.DocumentOpenerKt", f = "DocumentOpener.kt", l = {108, 111}, m = "resolveDocumentFile")
public final class ResolveDocumentFileContinuation extends ContinuationImpl {
    // Nothing in this class reads these fields; they are state kept for the suspend function that
    // receives this continuation.
    public Object contextArg;
    public Object nameArg;
    public Object uriArg;
    public Object result;
    public int label;
    public File sourceFile;
    public File targetFile;

    public ResolveDocumentFileContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the suspend function that it is resuming from this continuation.
        this.label |= Integer.MIN_VALUE;
        // The arguments are null because a resumed call reads what it needs from this continuation
        // rather than from its parameters.
        return AttachmentUtils.resolveAttachmentFile(null, null, null, null, this);
    }
}
