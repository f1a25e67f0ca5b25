/*
 * A no-argument action with three behaviours chosen by variant: variant 0 opens a web search for
 * the query text, variant 1 runs a click callback only when two flags are both false, and any
 * other variant resets a flag and a text when settings are disabled. The fields change type by
 * variant; $error holds a message string in variant 0 but a Boolean in the others, and $onClick is
 * a Context, a Function0 or a MutableState.
 */
package app.chat.ui;

import android.content.Context;
import android.content.Intent;
import app.settings.SettingsUiState;
import runtime2.UnitValue;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;

public final class WebSearchAction implements Function0 {
    public final int variant;
    public final MutableState $query;
    public final MutableState $error;
    public final Object $onClick;

    /**
     * Always builds variant 2, with a settings state, a Boolean flag state and a text state.
     */
    public WebSearchAction(MutableState mutableState, MutableState mutableState2, MutableState obj) {
        this.variant = 2;
        this.$query = mutableState;
        this.$error = mutableState2;
        this.$onClick = obj;
    }

    public WebSearchAction(Object obj, MutableState mutableState, MutableState mutableState2, int i) {
        this.variant = i;
        this.$onClick = obj;
        this.$query = mutableState;
        this.$error = mutableState2;
    }

    @Override
    public final Object invoke() {
        Object outcome;
        switch (this.variant) {
            case 0:
                Context $onClick = (Context) this.$onClick;
                State mutableState = this.$query;
                MutableState mutableState2 = this.$error;
                try {
                    // The query is cut to its first 1000 characters before it goes into the intent
                    // extra.
                    $onClick.startActivity(new Intent("android.intent.action.WEB_SEARCH").putExtra("query", kotlin.text.StringsKt.take((String) mutableState.getValue(), 1000)));
                    outcome = UnitValue.INSTANCE;
                } catch (Throwable $this$runCatching$iv) {
                    outcome = ResultKt.createFailure($this$runCatching$iv);
                }
                if ((outcome instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) outcome).exception : null) != null) {
                    mutableState2.setValue("No web search app is available.");
                    break;
                }
                break;
            case 1:
                // Both states must hold a Boolean; a null value throws on unboxing.
                if (!(Boolean) this.$query.getValue() && !(Boolean) this.$error.getValue()) {
                    ((Function0) this.$onClick).invoke();
                    break;
                }
                break;
            default:
                if (!((SettingsUiState) this.$query.getValue()).enabled) {
                    this.$error.setValue(Boolean.FALSE);
                    ((MutableState) this.$onClick).setValue("");
                    break;
                }
                break;
        }
        return UnitValue.INSTANCE;
    }
}
