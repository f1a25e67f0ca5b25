/*
 * Stores a NotificationPreview under the owner's notificationPreviewKey as the string its name()
 * returns. create copies the owner and preview into a fresh instance along with the preferences
 * being changed, and invoke runs that copy straight away. invokeSuspend rethrows any failure
 * passed in, writes the string, and returns Unit without suspending.
 */
package app.preferences;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "app.solronix.core.data.preferences.SettingsPreferences$setNotificationPreview$2", f = "SettingsPreferences.kt", l = {}, m = "invokeSuspend")
public final class SetNotificationPreview extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object mutablePrefs;
    // This must be non-null, since name() is called on it during the run.
    public final NotificationPreview preview;
    public final SettingsPreferences owner;

    public SetNotificationPreview(SettingsPreferences settingsPreferences, NotificationPreview notificationPreview, Continuation<? super SetNotificationPreview> continuation) {
        super(2, (Continuation) continuation);
        this.owner = settingsPreferences;
        this.preview = notificationPreview;
    }

    @Override
    public final Continuation<Unit> create(Object prefs, Continuation<?> continuation) {
        SetNotificationPreview setNotificationPreviewSet = new SetNotificationPreview(this.owner, this.preview, (Continuation) continuation);
        setNotificationPreviewSet.mutablePrefs = prefs;
        return (Continuation<Unit>) (Continuation) setNotificationPreviewSet;
    }

    @Override
    public final Object invoke(Object prefs, Object completion) {
        // A first argument of any other type fails this cast.
        return ((SetNotificationPreview) (Object) create((MutablePreferences) prefs, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.mutablePrefs).set(this.owner.notificationPreviewKey, this.preview.name());
        return Unit.INSTANCE;
    }
}
