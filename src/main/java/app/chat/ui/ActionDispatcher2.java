/*
 * Bundles several no-argument UI callbacks into one Function0: the kind fixed at construction
 * picks the branch that invoke runs, and first and second carry that branch's two inputs, cast to
 * the types the branch expects. Kinds 0 to 6 open a link, launch an attachment job, store a photo
 * filter, show a time picker, run two callbacks, launch a file-name launcher, or store a user.
 * Every branch returns Unit.INSTANCE, and a kind that does not match its arguments fails with a
 * ClassCastException only when invoke runs.
 */
package app.chat.ui;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.solronix.core.model.CallSession;
import app.solronix.core.model.User;
import app.solronix.navigation.ChatRouteHandler;
import app.solronix.ui2.CategoryLabels;
import providers.LinkPreview;
import app.util.SqlExecutor;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.Calendar;
import androidx.compose.runtime.MutableState;

public final class ActionDispatcher2 implements Function0 {

    /**
     * Chooses the branch in invoke; 0 to 6 each have their own case and every other value goes to
     * default.
     */
    public final int kind;

    /**
     * Input cast per kind, for example a Context for kinds 0 and 3 and a CoroutineScope for kind
     * 1.
     */
    public final Object first;

    public final Object second;

    public ActionDispatcher2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        Object first = this.first;
        Object second = this.second;
        switch (this.kind) {
            // first is a Context and second a LinkPreview; its url is parsed and opened with a
            // VIEW intent.
            case 0:
                Context context = (Context) first;
                LinkPreview linkPreview = (LinkPreview) second;
                // Opening the link is best effort; any failure is dropped.
                try {
                    Uri uri = Uri.parse(linkPreview.url);
                    context.startActivity(new Intent("android.intent.action.VIEW", uri).addFlags(268435456));
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
                return Unit.INSTANCE;
            case 1:
                // Launched in the given scope with no extra context and default start, so invoke
                // returns without waiting for the job to finish.
                AttachmentSheetLoadJob attachmentSheetLoadJob = new AttachmentSheetLoadJob((androidx.compose.foundation.pager.PagerState) second, null);
                kotlinx.coroutines.BuildersKt.launch((kotlinx.coroutines.CoroutineScope) first, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, attachmentSheetLoadJob);
                return Unit.INSTANCE;
            case 2:
                ((MutableState) second).setValue((PhotoFilter) first);
                return Unit.INSTANCE;
            // The calendar is set from the epoch millis held in second, and its fields 11 and 12
            // seed the dialog; false asks for a 12-hour picker.
            case 3:
                Calendar instance = Calendar.getInstance();
                MutableState state = (MutableState) second;
                instance.setTimeInMillis(((Number) state.getValue()).longValue());
                TimeSelectionListener callback = new TimeSelectionListener(instance, state);
                int hour = instance.get(11);
                int minute = instance.get(12);
                Context context2 = (Context) first;
                new TimePickerDialog(context2, callback, hour, minute, false).show();
                return Unit.INSTANCE;
            // first always runs before second.
            case 4:
                ((Function0) first).invoke();
                ((Function0) second).invoke();
                return Unit.INSTANCE;
            case 5:
                // The launcher receives a default name built from a fixed prefix, the string in
                // second and a .csv suffix.
                androidx.activity.result.ActivityResultLauncher photoPickerLauncher = (androidx.activity.result.ActivityResultLauncher) first;
                String defaultFileName = SqlExecutor.concat(new StringBuilder("Chatly-"), (String) second, ".csv");
                photoPickerLauncher.launch(defaultFileName);
                return Unit.INSTANCE;
            case 6:
                // Reading the field makes sure CategoryLabels is initialized.
                Object labels = CategoryLabels.INSTANCE;
                MutableState mutableState = (MutableState) second;
                mutableState.setValue((User) first);
                return Unit.INSTANCE;
            default:
                ((ChatRouteHandler) first).invoke(((CallSession) second).id);
                return Unit.INSTANCE;
        }
    }
}
