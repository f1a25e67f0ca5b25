/*
 * Saves a ChatBackground under the owner's chatBackgroundKey as the string its name() returns.
 * create attaches the preferences to a fresh copy, and invoke runs that copy immediately. The copy
 * returns Unit without suspending.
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

@DebugMetadata(c = "app.solronix.core.data.preferences.SettingsPreferences$setChatBackground$2", f = "SettingsPreferences.kt", l = {}, m = "invokeSuspend")
public final class SetChatBackground extends SuspendLambda implements Function2<Object, Object, Object> {
    // This must be non-null, because the body calls name() on it.
    public final ChatBackground background;
    public Object mutablePrefs;
    public final SettingsPreferences owner;

    public SetChatBackground(SettingsPreferences settingsPreferences, ChatBackground chatBackground, Continuation<? super SetChatBackground> continuation) {
        super(2, (Continuation) continuation);
        this.owner = settingsPreferences;
        this.background = chatBackground;
    }

    @Override
    public final Continuation<Unit> create(Object prefs, Continuation<?> continuation) {
        // The owner and background are copied into the new instance alongside the preferences
        // being changed.
        SetChatBackground setChatBackgroundSet = new SetChatBackground(this.owner, this.background, (Continuation) continuation);
        setChatBackgroundSet.mutablePrefs = prefs;
        return (Continuation<Unit>) (Continuation) setChatBackgroundSet;
    }

    @Override
    public final Object invoke(Object prefs, Object completion) {
        return ((SetChatBackground) (Object) create((MutablePreferences) prefs, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.mutablePrefs).set(this.owner.chatBackgroundKey, this.background.name());
        return Unit.INSTANCE;
    }
}
