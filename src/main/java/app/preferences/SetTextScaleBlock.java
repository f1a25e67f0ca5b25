/*
 * Edit block that stores a FontSize choice as its constant name under SettingsPreferences'
 * textScaleKey. invoke makes a fresh copy through create that carries the MutablePreferences, then
 * runs invokeSuspend, which writes the name and returns Unit without suspending.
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
import preferences.FontSize;

@DebugMetadata(c = "app.solronix.core.data.preferences.SettingsPreferences$setTextScale$2", f = "SettingsPreferences.kt", l = {}, m = "invokeSuspend")
public final class SetTextScaleBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    // Stored through name(), so the saved text is the constant's identifier; renaming a constant
    // changes what gets written.
    public final FontSize $textScale;
    public Object preferences;
    public final SettingsPreferences settings;

    public SetTextScaleBlock(SettingsPreferences settingsPreferences, FontSize textScale, Continuation<? super SetTextScaleBlock> continuation) {
        // Arity 2 matches invoke's preferences and continuation arguments.
        super(2, (Continuation) continuation);
        this.settings = settingsPreferences;
        this.$textScale = textScale;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The copy keeps the same settings and scale but has its own preferences field.
        SetTextScaleBlock setTextScaleBlock = new SetTextScaleBlock(this.settings, this.$textScale, (Continuation) continuation);
        setTextScaleBlock.preferences = obj;
        return (Continuation<Unit>) (Continuation) setTextScaleBlock;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SetTextScaleBlock) (Object) create((MutablePreferences) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume. The write then stores a constant named LARGE as the string
        // "LARGE", replacing any earlier value; a null scale would throw NullPointerException at
        // name().
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.preferences).set(this.settings.textScaleKey, this.$textScale.name());
        return Unit.INSTANCE;
    }
}
