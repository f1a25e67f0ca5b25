package data.local;

import app.friends.DrainQueueCoroutine;
import entity.MediaUploadItem;

public interface PendingUploadDao {
    Object getUploadsByMessage(String str, kotlin.coroutines.jvm.internal.SuspendLambda reflectionFactory);

    Object observeActiveUploads(DrainQueueCoroutine drainQueueContinuation);

    Object observeUploadsByMessage(String str, DrainQueueCoroutine drainQueueContinuation);

    /**
     * The upload id comes first, then state, attempts, remoteUrl and thumbnailUrl. A null URL
     * leaves the stored one as it is.
     */
    Object updateUploadProgress(String str, String str2, int i8, String str3, String str4, kotlin.coroutines.jvm.internal.SuspendLambda reflectionFactory);

    /**
     * Takes the upload id, then an int state.
     */
    Object updateUploadState(String str, int i8, kotlin.coroutines.jvm.internal.SuspendLambda reflectionFactory);

    Object upsertPendingUpload(MediaUploadItem mediaUploadEntity, kotlin.coroutines.jvm.internal.SuspendLambda reflectionFactory);
}
