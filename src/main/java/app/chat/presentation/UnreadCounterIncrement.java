/*
 * Provides the coroutine body that adds one to an unread counter. The increment happens only when
 * the current chat state holds at least one message and the sheet is not shown. It reads
 * ChatUiState from a MutableState, returns early on an empty list or a visible sheet, and
 * otherwise increments the counter. The body never suspends.
 */
package app.chat.presentation;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.Regex;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "app.solronix.feature.chat.presentation.ChatScreenKt$ChatRoute$9$1", f = "ChatScreen.kt", l = {}, m = "invokeSuspend")
public final class UnreadCounterIncrement extends SuspendLambda implements Function2<Object, Object, Object> {
    
    public final MutableState uiState;
    
    public final State<Boolean> sheetVisible;
    
    public final MutableState<Integer> unreadCount;
    
    public UnreadCounterIncrement(MutableState uiState, State sheetVisible, MutableState unreadCount, Continuation continuation) {
        super(2, continuation);
        this.uiState = uiState;
        this.sheetVisible = sheetVisible;
        this.unreadCount = unreadCount;
    }
    
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each start gets a fresh copy holding the same three states. The value argument is
        // ignored.
        return (Continuation<Unit>)(Continuation)new UnreadCounterIncrement(uiState, sheetVisible, unreadCount, (Continuation)continuation);
    }
    
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        final Regex MAP_LINK_PATTERN = ChatComposablesKt.MAP_LINK_PATTERN;
        ChatUiState chatUiState = (ChatUiState)uiState.getValue();
        // With no messages, nothing is counted and the counter keeps its value.
        boolean noMessages = (chatUiState.messages.isEmpty());
        if(noMessages) {
            return  Unit.INSTANCE;
        }
        // While the sheet is shown, counting is skipped, so the count only rises while it is
        // hidden.
        boolean sheetShown = ChatComposablesKt.isTrueValue(sheetVisible);
        if(sheetShown) {
            return Unit.INSTANCE;
        }
        MutableState<Integer> mutableState1 = unreadCount;
        Integer i = mutableState1.getValue();
        // The counter is read and written back plus one, so 2 becomes 3. A null value throws on
        // unboxing. Nothing in this body lowers the count.
        mutableState1.setValue(i + 1);
        return Unit.INSTANCE;
    }
    
    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Creates a fresh instance for the given scope and runs it at once with Unit.
        return ((UnreadCounterIncrement)(Object)create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
