/*
 * Provides the suspend lambda for a four-way combine step: two triples and an online flag come in,
 * and a Pair of a ComposerState and the flag goes out. invoke builds a fresh instance per call,
 * stores the three inputs in fields, then runs invokeSuspend. invokeSuspend does not suspend and
 * returns the Pair directly.
 */
package app.chat.presentation;

import app.solronix.core.model.Message;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

@DebugMetadata(c = "app.solronix.feature.chat.presentation.ChatViewModel$state$6", f = "ChatViewModel.kt", l = {}, m = "invokeSuspend")
public final class ChatStateCombiner extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    
    // Its three elements are read as Message and become the first three ComposerState arguments.
    public Triple messages;
    
    // Read as (Boolean, String, RecordingState), these fill the last three ComposerState arguments
    // in that order.
    public Triple recordingInfo;
    
    public boolean isOnline;
    
    public ChatStateCombiner(int i, Continuation continuation) {
        super(i, continuation);
    }
    
    @Override
    public final Object invoke(Object o1, Object o2, Object o3, Object o4) {
        Triple triple = (Triple) o1;
        Triple triple2 = (Triple) o2;
        boolean flag = ((Boolean) o3).booleanValue();
        Continuation continuation = (Continuation) o4;
        // A new instance per call keeps separate combinations from sharing these fields. The arity
        // of 4 counts the continuation along with the three values.
        ChatStateCombiner chatStateCombiner = new ChatStateCombiner(4, continuation);
        chatStateCombiner.messages = triple;
        chatStateCombiner.recordingInfo = triple2;
        chatStateCombiner.isOnline = flag;
        return chatStateCombiner.invokeSuspend(Unit.INSTANCE);
    }
    
    
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if obj is a failure result. invoke always passes Unit, so this only matters on
        // other call paths.
        ResultKt.throwOnFailure(obj);
        Triple triple = this.messages;
        Triple triple2 = this.recordingInfo;
        boolean flag = this.isOnline;
        Message fil = (Message) triple.getFirst();
        Message fil2 = (Message) triple.getSecond();
        Message fil3 = (Message) triple.getThird();
        // Unboxing throws if the first element is null or not a Boolean.
        boolean flag2 = ((Boolean) triple2.getFirst()).booleanValue();
        String s = (String) triple2.getSecond();
        RecordingState recordingState = (RecordingState) triple2.getThird();
        // Example: messages (a, b, c), recordingInfo (true, "x", r) and online false give
        // Pair(ComposerState(a, b, c, true, "x", r), false).
        return new Pair(
                new ComposerState(fil,
                        fil2,
                        fil3,
                        flag2,
                        s,
                        recordingState),
                Boolean.valueOf(flag));
    }
}
