/*
 * Handles the result of a video pick by launching MediaCopyCoroutine in the captured scope with
 * the picked Uri, a previously stored output Uri, the context and a message state.
 */
package app.chat.ui;

import android.content.Context;
import android.net.Uri;

public final class VideoPickLambda implements kotlin.jvm.functions.Function1 {
    public final kotlinx.coroutines.CoroutineScope $scope;
    public final androidx.compose.runtime.MutableState $videoUri$delegate;
    public final Context $context;
    public final androidx.compose.runtime.MutableState $message$delegate;

    public VideoPickLambda(kotlinx.coroutines.CoroutineScope coroutineScope, androidx.compose.runtime.MutableState mutableState, Context context, androidx.compose.runtime.MutableState mutableState2) {
        this.$scope = coroutineScope;
        this.$videoUri$delegate = mutableState;
        this.$context = context;
        this.$message$delegate = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        Uri uri = (Uri) obj;
        androidx.compose.runtime.MutableState mutableState = this.$videoUri$delegate;
        Uri output = (Uri) mutableState.getValue();
        // The stored output Uri is cleared before the null check, so a pick that returns null
        // still discards it. A copy starts only when both Uris are non-null.
        mutableState.setValue(null);
        if (uri != null && output != null) {
            kotlinx.coroutines.BuildersKt.launch(this.$scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MediaCopyCoroutine(this.$context, output, uri, this.$message$delegate, null));
        }
        return kotlin.Unit.INSTANCE;
    }
}
