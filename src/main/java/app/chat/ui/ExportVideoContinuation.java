/*
 * Suspend-call state for exportVideo in ComposerUtils. It keeps the exporter, Uri and VideoEdits
 * across suspension points. When resumed, it records the result and re-enters exportVideo with
 * itself.
 */
package app.chat.ui;

import android.net.Uri;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import app.ui.material.ComposerUtils;

@DebugMetadata(c = "app.solronix.feature.chat.presentation.components.VideoExporterKt", f = "VideoExporter.kt", l = {57, 62}, m = "exportVideo")
public final class ExportVideoContinuation extends ContinuationImpl {
    public Object exporter;

    public Uri sessionState;

    public VideoEdits videoEdits;

    public Object result;

    public int label;

    // Not meant to be called; it always throws.
    public ExportVideoContinuation() {
        super(null);
        throw null;
    }

    public ExportVideoContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit in label marks this call as a resumption with this continuation;
        // the lower bits still hold the suspension point.
        this.label |= Integer.MIN_VALUE;
        return ComposerUtils.exportVideo(null, null, null, this);
    }
}
