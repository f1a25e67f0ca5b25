/*
 * Bundles several click handlers into one Function0 that picks its behavior by kind and casts
 * target and argument to the types that branch expects. Kind 0 runs a media item's ready callback
 * or a fallback. Kind 1 passes a message to a callback. Kind 2 clears a flag and refreshes the
 * home view model. Kind 3 opens an update link, and any other kind sets a state true and refreshes
 * settings updates. Every branch returns Unit, so callers get no result back.
 */
package app.chat.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.chat.ui2.HomeScreen;
import app.chat.ui2.HomeViewModel;
import app.solronix.core.model.Message;
import app.settings.ClipboardLabels;
import app.settings.SettingsViewModel;
import app.update.AppUpdate;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickActionHandler implements Function0 {
    /**
     * Selects the branch in invoke; any value outside 0 to 3 runs the default branch.
     */
    public final int kind;
    /**
     * The runtime types of target and argument depend on kind; a mismatch shows up as a
     * ClassCastException when invoke runs, not at construction.
     */
    public final Object target;
    public final Object argument;

    public ClickActionHandler(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        Object target = this.target;
        Object argument = this.argument;
        switch (this.kind) {
            case 0:
                MediaInfo mediaInfo = (MediaInfo) target;
                // When the media is not ready, argument must be a Function0, and it runs in place
                // of onReady.
                if (mediaInfo.isReady) {
                    mediaInfo.onReady.invoke();
                } else {
                    ((Function0) argument).invoke();
                }
                return Unit.INSTANCE;
            case 1:
                ((Function1) target).invoke((Message) argument);
                return Unit.INSTANCE;
            case 2:
                // The flag state is cleared first, then the view model is asked to reload.
                HomeScreen.setFlagState((MutableState) argument, false);
                ((HomeViewModel) target).refresh();
                return Unit.INSTANCE;
            case 3:
                Context context = (Context) argument;
                AppUpdate appUpdate = (AppUpdate) target;
                // Only store or own-site links are opened.
                boolean fromStore = kotlin.text.StringsKt.startsWith(appUpdate.destination, "https://play.google.com/", false);
                // Both prefix checks pass false for ignoreCase, so the match is case-sensitive;
                // the same destination string is parsed for the intent.
                String destination = appUpdate.destination;
                if (fromStore || kotlin.text.StringsKt.startsWith(destination, "https://messenger.example/", false)) {
                    try {
                        // ACTION_VIEW lets the system pick the handler; any exception, such as no
                        // activity able to handle the URI, is caught and wrapped, and the click
                        // then does nothing.
                        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(destination)));
                        Unit unit = Unit.INSTANCE;
                    } catch (Throwable th) {
                        kotlin.ResultKt.createFailure(th);
                    }
                }
                return Unit.INSTANCE;
            default:
                MutableState mutableState = (MutableState) argument;
                int flags = ClipboardLabels.DEFAULT_INDEX;
                Boolean bool = Boolean.TRUE;
                // The state is set to true before refreshUpdates is called.
                mutableState.setValue(bool);
                ((SettingsViewModel) target).refreshUpdates();
                return Unit.INSTANCE;
        }
    }
}
