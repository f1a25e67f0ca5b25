package app.chat.ui;

import android.widget.VideoView;
import app.solronix.core.model.CircleType;
import collections.CollectionUtils;
import java.util.ArrayList;
import java.util.List;
import app.ui.platform.MutableState;
import runtime2.Unit;
import util.CharSequenceUtils;

/**
 * Kind 0 discards the video and then undoes one edit step. Any other kind passes three string
 * states and a CircleType to the Function4.
 */
public final class CircleSelectAction implements functions.Function0 {
    public final int kind;
    public final Object target;
    public final MutableState firstState;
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

    public CircleSelectAction(functions.Function4 function4, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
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
                // With an empty undo stack, the same history is written back unchanged.
                if (!undoStack.isEmpty()) {
                    // Undo makes the last undo entry current and appends the old current to the
                    // redo stack. Example: undo [A, B], current C, redo [] becomes undo [A],
                    // current B, redo [C].
                    VideoEdits previousEdits = CollectionUtils.last(undoStack);
                    List remainingUndo = CollectionUtils.withoutLast(undoStack);
                    List<VideoEdits> currentAsList = CharSequenceUtils.listOf(videoEditHistory.current);
                    ArrayList redoStack = CollectionUtils.plus(videoEditHistory.redoStack, currentAsList);
                    videoEditHistory = new VideoEditHistory(previousEdits, remainingUndo, redoStack);
                }
                this.thirdState.setValue(videoEditHistory);
                return Unit.INSTANCE;
            default:
                String str = (String) this.firstState.getValue();
                String str2 = (String) this.secondState.getValue();
                String str3 = (String) this.thirdState.getValue();
                CircleType circleType = (CircleType) ((MutableState) this.extra).getValue();
                ((functions.Function4) this.target).invoke(str, str2, str3, circleType);
                return Unit.INSTANCE;
        }
    }
}
