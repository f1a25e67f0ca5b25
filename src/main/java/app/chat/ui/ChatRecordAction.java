/*
 * Click action with two behaviours chosen by variant. Variant 0 clears a boolean state, then
 * launches a MessageTask for the captured Message in the PreferencesStore's own coroutine scope
 * and returns at once. Every other variant sets the state to null and navigates the NavController
 * to a route built for a DailyRecord. target and item are untyped, so their runtime types must
 * match the variant.
 */
package app.chat.ui;

import app.solronix.core.model.DailyRecord;
import app.solronix.core.model.Message;
import app.solronix.ui2.CategoryLabels;
import app.solronix.ui2.Routes;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChatRecordAction implements Function0 {
    public final int variant;
    public final Object target;
    public final Object item;
    public final androidx.compose.runtime.MutableState state;

    public ChatRecordAction(Object target, Object item, androidx.compose.runtime.MutableState state, int i) {
        this.variant = i;
        this.target = target;
        this.item = item;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object target = this.target;
        Object item = this.item;
        androidx.compose.runtime.MutableState state = this.state;
        switch (this.variant) {
            case 0:
                state.setValue(Boolean.FALSE);
                Message message = (Message) item;
                PreferencesStore preferencesStore = (PreferencesStore) target;
                // getClass throws NullPointerException when target is null, so a missing store
                // fails here, before any task is built.
                preferencesStore.getClass();
                MessageTask task = new MessageTask(preferencesStore, message, null);
                // The empty context and default start tie the task to the store's scope rather
                // than to the caller of this action.
                kotlinx.coroutines.BuildersKt.launch(preferencesStore.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, task);
                return Unit.INSTANCE;
            default:
                Object labels = CategoryLabels.INSTANCE;
                state.setValue(null);
                // The item must be a non-null DailyRecord; its type and id build the route.
                DailyRecord dailyRecord = (DailyRecord) item;
                String route = Routes.dailyRecord(28, dailyRecord.type, dailyRecord.id, null, null, null);
                ((androidx.navigation.NavController) target).navigate(route);
                return Unit.INSTANCE;
        }
    }
}
