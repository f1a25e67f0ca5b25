/*
 * Keeps the state of a suspended uploadVideoThumbnail call on DefaultOutboxRepository, chiefly the
 * thumbnail File.
 */
package app.friends;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import java.io.File;

@DebugMetadata(c = "app.solronix.core.data.repository.DefaultMediaRepository", f = "MediaRepository.kt", l = 489, m = "uploadVideoThumbnail")
public final class UploadVideoThumbnailContinuation extends ContinuationImpl {
    public int label;
    public final DefaultOutboxRepository result;
    public Object this$0;
    public File thumbnailFile;

    public UploadVideoThumbnailContinuation(DefaultOutboxRepository defaultOutboxRepositoryVar, ContinuationImpl continuation) {
        super(continuation);
        this.result = defaultOutboxRepositoryVar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.this$0 = obj;
        // The sign bit in label marks a resume. The static uploadVideoThumbnail takes the
        // repository first and this object as its continuation, with this$0 holding the resumed
        // value.
        this.label |= Integer.MIN_VALUE;
        return DefaultOutboxRepository.uploadVideoThumbnail(this.result, null, null, null, this);
    }
}
