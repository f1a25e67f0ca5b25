/*
 * Edit block that stores a ThemeMode as its constant name under SettingsPreferences' themeModeKey.
 * invoke makes a fresh copy through create that carries the MutablePreferences, then runs
 * invokeSuspend, which writes the name and returns Unit without suspending.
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

@DebugMetadata(c = "app.solronix.core.data.preferences.SettingsPreferences$setThemeMode$2", f = "SettingsPreferences.kt", l = {}, m = "invokeSuspend")
public final class SetThemeModeBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    // Written through name(), so the stored text changes if a constant is renamed.
    public final ThemeMode $themeMode;
    public Object preferences;
    public final SettingsPreferences settings;

    public SetThemeModeBlock(SettingsPreferences settingsPreferences, ThemeMode themeMode, Continuation<? super SetThemeModeBlock> continuation) {
        // Arity 2 matches invoke's preferences and continuation arguments.
        super(2, (Continuation) continuation);
        this.settings = settingsPreferences;
        this.$themeMode = themeMode;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A new instance per edit keeps the preferences object off the template.
        SetThemeModeBlock setThemeModeBlock = new SetThemeModeBlock(this.settings, this.$themeMode, (Continuation) continuation);
        setThemeModeBlock.preferences = obj;
        return (Continuation<Unit>) (Continuation) setThemeModeBlock;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SetThemeModeBlock) (Object) create((MutablePreferences) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume. The write then stores, for example, a constant DARK as "DARK",
        // replacing any earlier value; a null mode would throw NullPointerException at name().
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.preferences).set(this.settings.themeModeKey, this.$themeMode.name());
        return Unit.INSTANCE;
    }
}
