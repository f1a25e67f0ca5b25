/*
 * Groups three actions behind one Function0 chosen by kind. Kind 0 clears state and stores the
 * target Uri in the argument state. Kind 1 saves a daily record through the chat interactor and
 * then clears state. Any other kind opens the audience picker for who may message the user,
 * offering everyone, friends and requests.
 */
package app.chat.ui;

import android.net.Uri;

import app.solronix.core.model.DailyRecord;
import app.solronix.core.model.PrivacyAudience;
import app.solronix.ui2.ChatInteractor;
import app.screens.DailyRecordSheet;
import app.settings.ClipboardLabels;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PrivacyActions implements Function0 {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final MutableState state;

    /**
     * For kind 0, target must be a Uri or null, and argumentState receives it; for the default
     * kind, argumentState goes to the audience picker.
     */
    public PrivacyActions(Object target, MutableState state, MutableState argumentState, int kind) {
        this.kind = kind;
        this.target = target;
        this.state = state;
        this.argument = argumentState;
    }

    /**
     * Sets kind to 1, so invoke saves the record and then clears the state.
     */
    public PrivacyActions(ChatInteractor chatInteractor, DailyRecord dailyRecord, MutableState state) {
        this.kind = 1;
        this.target = chatInteractor;
        this.argument = dailyRecord;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Object target = this.target;
        Object argument = this.argument;
        MutableState state = this.state;
        switch (this.kind) {
            case 0:
                state.setValue(null);
                ((MutableState) argument).setValue((Uri) target);
                return Unit.INSTANCE;
            case 1:
                ((ChatInteractor) target).saveRecord((DailyRecord) argument);
                Object sheetState = DailyRecordSheet.state;
                // The state is cleared only after saveRecord returns; if saving throws, the state
                // keeps its value.
                state.setValue(null);
                return Unit.INSTANCE;
            default:
                // Passes the fixed key "messages", the label and the three audiences as a list
                // built on each call.
                ClipboardLabels.showAudiencePicker(state, (androidx.compose.runtime.MutableState) argument, "messages", "Who can message me", kotlin.collections.CollectionsKt.listOf(new PrivacyAudience[]{PrivacyAudience.EVERYONE, PrivacyAudience.FRIENDS, PrivacyAudience.REQUESTS}));
                return Unit.INSTANCE;
        }
    }
}
