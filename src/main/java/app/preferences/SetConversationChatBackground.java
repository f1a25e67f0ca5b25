/*
 * Stores a ChatBackground's name() string under a key computed from a conversation id and a thread
 * id, rather than under one fixed field key. The key comes from
 * SettingsPreferences.conversationBackgroundKey on each run. create copies all the captured values
 * into a fresh instance holding the preferences, and invoke runs it at once, finishing with Unit
 * without suspending.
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

@DebugMetadata(c = "app.solronix.core.data.preferences.SettingsPreferences$setConversationChatBackground$2", f = "SettingsPreferences.kt", l = {}, m = "invokeSuspend")
public final class SetConversationChatBackground extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatBackground background;
    // conversationId and threadId are only passed on to the key function, which decides how they
    // are used.
    public final String conversationId;
    public Object mutablePrefs;
    public final SettingsPreferences owner;
    public final String threadId;

    public SetConversationChatBackground(SettingsPreferences settingsPreferences, String conversationId, String threadId, ChatBackground chatBackground, Continuation<? super SetConversationChatBackground> continuation) {
        super(2, (Continuation) continuation);
        this.owner = settingsPreferences;
        this.conversationId = conversationId;
        this.threadId = threadId;
        this.background = chatBackground;
    }

    @Override
    public final Continuation<Unit> create(Object prefs, Continuation<?> continuation) {
        // These locals only copy the fields, so the constructor call is the same as passing the
        // fields directly.
        String threadId = this.threadId;
        ChatBackground chatBackground = this.background;
        SetConversationChatBackground setConversationChatBackgroundSet = new SetConversationChatBackground(this.owner, this.conversationId, threadId, chatBackground, (Continuation) continuation);
        setConversationChatBackgroundSet.mutablePrefs = prefs;
        return (Continuation<Unit>) (Continuation) setConversationChatBackgroundSet;
    }

    @Override
    public final Object invoke(Object prefs, Object completion) {
        return ((SetConversationChatBackground) (Object) create((MutablePreferences) prefs, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MutablePreferences mutablePreferences = (MutablePreferences) this.mutablePrefs;
        // Because the key is computed inside the run, calls with different ids write separate
        // entries only if conversationBackgroundKey returns different keys for them.
        mutablePreferences.set(SettingsPreferences.conversationBackgroundKey(this.owner, this.conversationId, this.threadId), this.background.name());
        return Unit.INSTANCE;
    }
}
