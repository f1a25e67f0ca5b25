/*
 * Provides the coroutine body that asks for an older page of chat history while a sheet is
 * visible. It returns early unless three things hold: the sheet is showing, no older load is in
 * progress, and the view model reports more older messages. It then finds the loaded message with
 * the smallest timestamp, marks loading and launches LoadOlderCoroutine anchored on that message.
 * The body never suspends, so each run finishes in one pass.
 */
package app.chat.presentation;

import androidx.compose.runtime.State;
import androidx.lifecycle.ViewModelKt;
import app.solronix.core.model.Message;
import java.util.Iterator;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.Regex;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "app.solronix.feature.chat.presentation.ChatScreenKt$ChatRoute$7$1", f = "ChatScreen.kt", l = {}, m = "invokeSuspend")
public final class OldestMessageLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    
    public final ChatViewModel viewModel;
    
    public final State<Boolean> sheetVisible;
    
    public OldestMessageLoader(ChatViewModel viewModel, State<Boolean> sheetVisible, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.sheetVisible = sheetVisible;
    }
    
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>)(Continuation)new OldestMessageLoader(viewModel, sheetVisible, (Continuation)continuation);
    }
    
    @Override
    public final Object invoke(Object scope, Object continuation) {
        Object created = create((CoroutineScope)scope, (Continuation)continuation);
        return ((OldestMessageLoader)created).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        final Regex MAP_LINK_PATTERN = ChatComposablesKt.MAP_LINK_PATTERN;
        // With the sheet hidden, nothing is loaded.
        if (!sheetVisible.getValue().booleanValue()) {
            return Unit.INSTANCE;
        }
        ChatViewModel chatViewModel = viewModel;
        kotlinx.coroutines.flow.MutableStateFlow stateFlow1 = chatViewModel.isLoadingOlder;
        // A true flag means a load is already running, so returning here avoids starting a second
        // one.
        if (((Boolean)stateFlow1.getValue()).booleanValue()) {
            return Unit.INSTANCE;
        }
        boolean hasMore = ((Boolean)chatViewModel.hasMoreOlder.getValue()).booleanValue();
        if (!hasMore) {
            return Unit.INSTANCE;
        }
        // pick the loaded message with the smallest timestamp
        Iterator<Message> iterator = ((ChatUiState)chatViewModel.state.a.getValue()).messages.iterator();
        Object oldest;
        if (!iterator.hasNext()) {
            // An empty message list leaves oldest null, and no load is launched.
            oldest = null;
        } else {
            oldest = iterator.next();
            if (iterator.hasNext()) {
                Message oldestMessage = (Message)oldest;
                long oldestTime = oldestMessage.getTimestamp();
                do {
                    Object candidate = iterator.next();
                    Message candidateMessage = (Message)candidate;
                    long candidateTime = candidateMessage.getTimestamp();
                    if (oldestTime > candidateTime) {
                        oldest = candidate;
                        oldestTime = candidateTime;
                    }
                } while (iterator.hasNext());
            }
        }
        Message message = (Message)oldest;
        if (message != null) {
            // The flag is raised before launching, so a rerun of this block sees it and returns at
            // the earlier check.
            stateFlow1.compareAndSet((Object)Boolean.FALSE, (Object)Boolean.TRUE);
            // The load runs in the view model's scope rather than this coroutine's, so it is tied
            // to the view model's lifetime and not to this block.
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(chatViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadOlderCoroutine(null, message, chatViewModel));
        }
        
        return Unit.INSTANCE;
    }
}
