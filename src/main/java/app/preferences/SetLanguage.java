/*
 * Saves an AppLanguage under the owner's languageKey as the string its getTag returns. create
 * binds a new copy to the preferences being changed, and invoke runs that copy directly with Unit.
 * The write finishes without suspending.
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

@DebugMetadata(c = "app.solronix.core.data.preferences.SettingsPreferences$setLanguage$2", f = "SettingsPreferences.kt", l = {}, m = "invokeSuspend")
public final class SetLanguage extends SuspendLambda implements Function2<Object, Object, Object> {
    // This must be non-null, since the body calls getTag on it.
    public final AppLanguage language;
    public Object mutablePrefs;
    public final SettingsPreferences owner;

    public SetLanguage(SettingsPreferences settingsPreferences, AppLanguage appLanguage, Continuation<? super SetLanguage> continuation) {
        super(2, (Continuation) continuation);
        this.owner = settingsPreferences;
        this.language = appLanguage;
    }

    @Override
    public final Continuation<Unit> create(Object prefs, Continuation<?> continuation) {
        SetLanguage setLanguageSet = new SetLanguage(this.owner, this.language, (Continuation) continuation);
        setLanguageSet.mutablePrefs = prefs;
        return (Continuation<Unit>) (Continuation) setLanguageSet;
    }

    @Override
    public final Object invoke(Object prefs, Object completion) {
        // The first argument is cast to MutablePreferences before create, and the copy then runs
        // synchronously.
        return ((SetLanguage) (Object) create((MutablePreferences) prefs, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.mutablePrefs).set(this.owner.languageKey, this.language.getTag());
        return Unit.INSTANCE;
    }
}
