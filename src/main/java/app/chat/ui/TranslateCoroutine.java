/*
 * Coroutine body that calls translate on a TranslateViewModel with a captured text, once, when
 * launched from a coroutine scope. create copies the view model and text into a fresh instance
 * bound to the given continuation, invoke builds that instance and runs its body at once, and
 * invokeSuspend performs the call and finishes without suspending.
 */
package app.chat.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import presentation.TranslateViewModel;

@DebugMetadata(c = "app.solronix.feature.chat.presentation.components.TranslateDialogKt$TranslateDialog$1$1", f = "TranslateDialog.kt", l = {}, m = "invokeSuspend")
public final class TranslateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TranslateViewModel dialogState;
    public final String text;

    public TranslateCoroutine(TranslateViewModel translateViewModel, String str, Continuation continuation) {
        super(2, continuation);
        this.dialogState = translateViewModel;
        this.text = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new TranslateCoroutine(this.dialogState, this.text, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast; the body never uses it.
        return ((TranslateCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, it is rethrown here before translate is
        // called.
        ResultKt.throwOnFailure(obj);
        this.dialogState.translate(this.text);
        return Unit.INSTANCE;
    }
}
