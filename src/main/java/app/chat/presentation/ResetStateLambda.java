/*
 * Writes to one MutableState by kind. Kinds 0, 4, 7 and the default write null, kinds 1, 3 and 6
 * write TRUE, and kind 5 writes FALSE. Kind 2 writes a reworked AnnotationHistory and is the only
 * kind that reads the current value first. Every branch returns Unit.
 */
package app.chat.presentation;

import app.chat.ui.AnnotationHistory;
import app.chat.ui.PhotoAnnotations;

import app.solronix.ui2.CategoryLabels;

import app.settings.ClipboardLabels;



import profile.ProfileScreenKt;

import runtime2.UnitValue;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class ResetStateLambda implements Function0 {
    public final int kind;
    public final MutableState state;

    public ResetStateLambda(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableState mutableState = this.state;
        switch (this.kind) {
            case 0:
                mutableState.setValue(null);
                return UnitValue.INSTANCE;
            case 1:
                mutableState.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
            case 2:
                // Kind 2 hands a new PhotoAnnotations to withCurrent on the history currently held
                // and stores whatever history comes back. The state must hold a non-null
                // AnnotationHistory here.
                mutableState.setValue(((AnnotationHistory) mutableState.getValue()).withCurrent(new PhotoAnnotations()));
                return UnitValue.INSTANCE;
            case 3:
                Object obj = CategoryLabels.DEFAULT;
                mutableState.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
            case 4:
                int i = ProfileScreenKt.DefaultIndex;
                mutableState.setValue(null);
                return UnitValue.INSTANCE;
            case 5:
                mutableState.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 6:
                int i2 = ClipboardLabels.DEFAULT_INDEX;
                mutableState.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
            case 7:
                mutableState.setValue(null);
                return UnitValue.INSTANCE;
            default:
                mutableState.setValue(null);
                return UnitValue.INSTANCE;
        }
    }
}
