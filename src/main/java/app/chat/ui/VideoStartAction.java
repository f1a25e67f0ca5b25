/*
 * Starts a video export. It marks the export as running, clears any earlier error and pauses
 * playback. It then launches VideoExportJob in the given scope and stores the returned Job in
 * jobState. The job receives the progress, error and exporting states, so those three are shared
 * between this action and the running export.
 */
package app.chat.ui;

import android.content.Context;
import android.net.Uri;
import android.widget.VideoView;
import java.util.List;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class VideoStartAction implements kotlin.jvm.functions.Function0 {
    public final VideoView videoView;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final MutableState exportingState;
    public final MutableState errorState;
    public final Context context;
    public final Uri uri;
    public final VideoEdits edits;
    public final List frames;
    public final MutableState progressState;
    public final MutableState jobState;

    public VideoStartAction(VideoView videoView, kotlinx.coroutines.CoroutineScope contextScope, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, Context context, Uri uri, VideoEdits videoEdits, List list, androidx.compose.runtime.MutableState mutableState3, androidx.compose.runtime.MutableState mutableState4) {
        this.videoView = videoView;
        this.scope = contextScope;
        this.exportingState = mutableState;
        this.errorState = mutableState2;
        this.context = context;
        this.uri = uri;
        this.edits = videoEdits;
        this.frames = list;
        this.progressState = mutableState3;
        this.jobState = mutableState4;
    }

    @Override
    public final Object invoke() {
        // Set before the launch, so the UI shows the export as running and the old error as gone
        // even before the job's first step.
        this.exportingState.setValue(Boolean.TRUE);
        this.errorState.setValue(null);
        // Pausing, not stopping, keeps the view able to resume playback afterwards.
        this.videoView.pause();
        // launch returns at once; the job receives the exporting and error states and can update
        // them while this action has already returned.
        kotlinx.coroutines.Job exportJob = kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new VideoExportJob(this.context, this.uri, this.edits, this.frames, this.progressState, this.errorState, this.exportingState, null));
        // Keeping the Job in state lets code that holds jobState cancel or join it later. A new
        // call overwrites the previous Job reference.
        this.jobState.setValue(exportJob);
        return Unit.INSTANCE;
    }
}
