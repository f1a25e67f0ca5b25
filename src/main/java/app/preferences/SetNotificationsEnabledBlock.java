/*
 * Edit block that writes the notifications-enabled flag under the key held by the given
 * SettingsPreferences. invoke makes a fresh copy through create that carries the
 * MutablePreferences, then runs invokeSuspend, which sets the flag and returns Unit without
 * suspending. The key is read from settings when the block runs, not when it is built.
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

@DebugMetadata(c = "app.solronix.core.data.preferences.SettingsPreferences$setNotificationsEnabled$2", f = "SettingsPreferences.kt", l = {}, m = "invokeSuspend")
public final class SetNotificationsEnabledBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $enabled;
    public Object preferences;
    // Supplies the notificationsKey; the key's name and type are decided by SettingsPreferences,
    // not here.
    public final SettingsPreferences settings;

    public SetNotificationsEnabledBlock(SettingsPreferences settingsPreferences, boolean enabled, Continuation<? super SetNotificationsEnabledBlock> continuation) {
        // Arity 2 matches invoke's preferences and continuation arguments.
        super(2, (Continuation) continuation);
        this.settings = settingsPreferences;
        this.$enabled = enabled;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A fresh copy per edit keeps the preferences object off the shared template.
        SetNotificationsEnabledBlock setNotificationsEnabledBlock = new SetNotificationsEnabledBlock(this.settings, this.$enabled, (Continuation) continuation);
        setNotificationsEnabledBlock.preferences = obj;
        return (Continuation<Unit>) (Continuation) setNotificationsEnabledBlock;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SetNotificationsEnabledBlock) (Object) create((MutablePreferences) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume. The following typed set replaces any earlier flag under the
        // same key.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.preferences).set(this.settings.notificationsKey, this.$enabled);
        return Unit.INSTANCE;
    }
}
