/*
 * Holds one of two actions, and the constructor used picks which one. Kind 0 discards the video
 * under review through discardVideo. It then steps the edit history in thirdState back by one
 * undo. Kind 1 reads three string states and a circle type state only when it is invoked, so the
 * callback sees the latest values rather than those at construction.
 */
package app.chat.ui;

import android.widget.VideoView;
import app.solronix.core.model.CircleType;
import java.util.ArrayList;
import java.util.List;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class CircleSelectAction implements kotlin.jvm.functions.Function0 {
    /**
     * 0 for the video-discard constructor and 1 for the callback constructor; invoke sends every
     * value other than 0 down the callback path.
     */
    public final int kind;
    public final Object target;
    public final MutableState firstState;
    /**
     * Holds the frame list for kind 0 and the circle type state for kind 1, so invoke casts it
     * according to kind.
     */
    public final Object extra;
    public final MutableState secondState;
    public final MutableState thirdState;

    public CircleSelectAction(MutableState mutableState, VideoView videoView, List list, MutableState mutableState2, MutableState mutableState3) {
        this.kind = 0;
        this.firstState = mutableState;
        this.target = videoView;
        this.extra = list;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
    }

    public CircleSelectAction(kotlin.jvm.functions.Function4 function4, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3, androidx.compose.runtime.MutableState mutableState4) {
        this.kind = 1;
        this.target = function4;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
        this.extra = mutableState4;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                VideoReviewSheetKt.discardVideo(this.firstState, (VideoView) this.target, (List) this.extra, this.secondState);
                VideoEditHistory videoEditHistory = (VideoEditHistory) this.thirdState.getValue();
                List<VideoEdits> undoStack = videoEditHistory.undoStack;
                // With an empty undo stack the history is written back unchanged, so invoking this
                // repeatedly is harmless once nothing is left to undo.
                if (!undoStack.isEmpty()) {
                    // Example: undo [A, B], current C and redo [] become current B, undo [A] and
                    // redo [C]. The popped edits become current and the old current goes on the
                    // end of the redo stack.
                    VideoEdits previousEdits = (VideoEdits) kotlin.collections.CollectionsKt.last((java.util.List) undoStack);
                    List remainingUndo = kotlin.collections.CollectionsKt.dropLast((java.util.List) undoStack, 1);
                    List<VideoEdits> currentAsList = kotlin.collections.CollectionsKt.listOf(videoEditHistory.current);
                    ArrayList redoStack = (java.util.ArrayList) kotlin.collections.CollectionsKt.plus((java.util.Collection) videoEditHistory.redoStack, (Iterable) currentAsList);
                    videoEditHistory = new VideoEditHistory(previousEdits, remainingUndo, redoStack);
                }
                // A new VideoEditHistory is written rather than mutated, so Compose sees a new
                // value and recomposes readers of the history.
                this.thirdState.setValue(videoEditHistory);
                return Unit.INSTANCE;
            default:
                String str = (String) this.firstState.getValue();
                String str2 = (String) this.secondState.getValue();
                String str3 = (String) this.thirdState.getValue();
                CircleType circleType = (CircleType) ((MutableState) this.extra).getValue();
                ((kotlin.jvm.functions.Function4) this.target).invoke(str, str2, str3, circleType);
                return Unit.INSTANCE;
        }
    }
}
