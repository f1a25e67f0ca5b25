/*
 * Coroutine body whose value is whatever A0.a2_2.i returns for the captured context and URI.
 * invoke builds a fresh copy through create and runs invokeSuspend on it. invokeSuspend first
 * rethrows a failed resume result, then makes the call and returns its result without suspending.
 */
package app.chat.ui;

import android.content.Context;
import android.net.Uri;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "app.solronix.feature.chat.presentation.components.VideoExporterKt$exportVideo$info$1", f = "VideoExporter.kt", l = {}, m = "invokeSuspend")
public final class VideoInfoLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final Uri uri;

    public VideoInfoLoader(Context context, Uri uri, Continuation<? super VideoInfoLoader> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
        this.uri = uri;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        return ((VideoInfoLoader) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    // Only the context and URI carry over and the value argument is ignored, so every run works
    // from the same pair.
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Continuation created = new VideoInfoLoader(this.context, this.uri, (Continuation) completion);
        return (Continuation<Unit>) (Continuation) created;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        // No dispatcher is chosen here, so the call runs on the context of the coroutine that
        // starts this body.
        ResultKt.throwOnFailure(result);
        return A0.a2_2.i(this.context, this.uri);
    }
}
