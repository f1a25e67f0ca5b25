/*
 * Send action for the video review. It acts only while the sent and exporting flags are both
 * false. It marks the video as sent, stops playback and records any exported file in the shared
 * temporary-file set. It then calls the send callback with a URI and the current caption.
 */
package app.chat.ui;

import android.net.Uri;
import android.widget.VideoView;
import java.io.File;
import java.util.Set;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;

public final class VideoPlaybackAction implements kotlin.jvm.functions.Function0 {
    public final VideoView videoView;
    public final kotlin.jvm.functions.Function2 onSend;
    public final Uri uri;
    public final MutableState sentState;
    public final MutableState exportingState;
    public final MutableState exportedFileState;
    /**
     * Shared with the caller, which sees the exported file added here.
     */
    public final Set tempFiles;
    public final MutableState captionState;

    public VideoPlaybackAction(VideoView videoView, kotlin.jvm.functions.Function2 function2, Uri uri, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3, Set set, androidx.compose.runtime.MutableState mutableState4) {
        this.videoView = videoView;
        this.onSend = function2;
        this.uri = uri;
        this.sentState = mutableState;
        this.exportingState = mutableState2;
        this.exportedFileState = mutableState3;
        this.tempFiles = set;
        this.captionState = mutableState4;
    }

    @Override
    public final Object invoke() {
        // The sent flag stops a second call from sending twice, and the exporting flag blocks
        // sending while an export is in progress.
        if (!((Boolean) this.sentState.getValue()).booleanValue() && !((Boolean) this.exportingState.getValue()).booleanValue()) {
            // Set before the callback runs, so a call that arrives while onSend is still running
            // finds it true and returns.
            this.sentState.setValue(Boolean.TRUE);
            this.videoView.stopPlayback();
            State state = this.exportedFileState;
            File file = (File) state.getValue();
            if (file != null) {
                this.tempFiles.add(file);
            }
            File file2 = (File) state.getValue();
            // Example: with an exported file the callback gets that file's URI; with none it falls
            // back to the source URI passed to the constructor.
            Uri uriFromFile = file2 != null ? Uri.fromFile(file2) : null;
            if (uriFromFile == null) {
                uriFromFile = this.uri;
            }
            String str = (String) this.captionState.getValue();
            kotlin.jvm.functions.Function2 function2 = this.onSend;
            // The caption is read now, so the latest text typed before sending is what goes out.
            function2.invoke(uriFromFile, str);
        }
        return Unit.INSTANCE;
    }
}
