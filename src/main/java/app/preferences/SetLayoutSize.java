/*
 * Stores a ChatLayout under the owner's layoutSizeKey as the string its name() returns. invoke
 * casts the first argument to MutablePreferences and hands it to create. The fresh copy that
 * create returns writes the string and returns Unit at once, never suspending.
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
import chatlayout.ChatLayout;

@DebugMetadata(c = "app.solronix.core.data.preferences.SettingsPreferences$setLayoutSize$2", f = "SettingsPreferences.kt", l = {}, m = "invokeSuspend")
public final class SetLayoutSize extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object mutablePrefs;
    // This must be non-null, because the body calls name() on it.
    public final ChatLayout layoutSize;
    public final SettingsPreferences owner;

    public SetLayoutSize(SettingsPreferences settingsPreferences, ChatLayout layoutSize, Continuation<? super SetLayoutSize> continuation) {
        super(2, (Continuation) continuation);
        this.owner = settingsPreferences;
        this.layoutSize = layoutSize;
    }

    @Override
    public final Continuation<Unit> create(Object prefs, Continuation<?> continuation) {
        // Each invocation gets its own copy with the same owner and layout value.
        SetLayoutSize setLayoutSizeSet = new SetLayoutSize(this.owner, this.layoutSize, (Continuation) continuation);
        setLayoutSizeSet.mutablePrefs = prefs;
        return (Continuation<Unit>) (Continuation) setLayoutSizeSet;
    }

    @Override
    public final Object invoke(Object prefs, Object completion) {
        return ((SetLayoutSize) (Object) create((MutablePreferences) prefs, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.mutablePrefs).set(this.owner.layoutSizeKey, this.layoutSize.name());
        return Unit.INSTANCE;
    }
}
