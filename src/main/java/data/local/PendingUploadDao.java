/*
 * Declares suspend operations on pending uploads. Each takes a Continuation last and returns
 * Object, the compiled Kotlin suspend shape.
 */
package data.local;

import entity.MediaUploadItem;

public interface PendingUploadDao {
    Object getUploadsByMessage(String str, kotlin.coroutines.Continuation<? super java.util.List<MediaUploadItem>> reflectionFactory);

    Object observeActiveUploads(kotlin.coroutines.Continuation<? super java.util.List<MediaUploadItem>> drainQueueContinuation);

    Object observeUploadsByMessage(String str, kotlin.coroutines.Continuation<? super kotlin.Unit> drainQueueContinuation);

    /**
     * In PendingUploadDao_Impl, the first string is the upload id, followed by the state, attempt
     * count, remoteUrl and thumbnailUrl.
     */
    Object updateUploadProgress(String str, String str2, int i8, String str3, String str4, kotlin.coroutines.Continuation<? super kotlin.Unit> reflectionFactory);

    /**
     * The string here is the upload id and the int is the value bound as the new state.
     */
    Object updateUploadState(String str, int i8, kotlin.coroutines.Continuation<? super kotlin.Unit> reflectionFactory);

    Object upsertPendingUpload(MediaUploadItem mediaUploadEntity, kotlin.coroutines.Continuation<? super kotlin.Unit> reflectionFactory);
}
