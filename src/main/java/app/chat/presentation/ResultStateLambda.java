package app.chat.presentation;

import util.CharSequenceUtils;

import collections.CollectionUtils;

import app.chat.ui.AnnotationHistory;
import app.chat.ui.PhotoAnnotations;

import app.solronix.ui2.SafeViewKt;

import app.ui.platform.MutableState;

import functions.Function0;

import runtime2.UnitValue;

import java.time.format.DateTimeFormatter;
import java.util.List;

/**
 * The kind selects one write to a shared state. Kinds 0, 2, 3 and any other value set false, and
 * kind 1 steps the annotation history back.
 */
public final class ResultStateLambda implements Function0 {
    public final int kind;
    public final MutableState state;

    public ResultStateLambda(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override // functions.Function0
    public final Object invoke() {
        MutableState mutableState = this.state;
        switch (this.kind) {
            case 0:
                mutableState.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 1:
                AnnotationHistory annotationHistory = (AnnotationHistory) mutableState.getValue();
                List<PhotoAnnotations> list = annotationHistory.past;
                // With past entries, the last past entry becomes current and a copy of the old
                // current joins future. With no past entries, the same history is written back.
                if (!list.isEmpty()) {
                    mutableState.setValue(new AnnotationHistory(CollectionUtils.toList(list), CollectionUtils.lastElement(list), CollectionUtils.mergeWith(annotationHistory.future, CharSequenceUtils.copyOf(annotationHistory.current))));
                } else {
                    mutableState.setValue(annotationHistory);
                }
                return UnitValue.INSTANCE;
            case 2:
                DateTimeFormatter dateTimeFormatter = SafeViewKt.DATE_FORMATTER;
                mutableState.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 3:
                mutableState.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            default:
                mutableState.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
        }
    }
}
