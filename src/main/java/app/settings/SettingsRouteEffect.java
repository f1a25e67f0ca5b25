/*
 * Coroutine body for the settings route, built as a SuspendLambda over a ScopeHolder and the UI
 * state. create makes a fresh instance for each launch, and invoke runs invokeSuspend on that
 * instance straight away. The body never suspends: it rethrows any failure passed in, reads the
 * state and returns Unit.
 */
package app.settings;

import kotlin.ResultKt;
import kotlin.Unit;
import app.ui.window.ScopeHolder;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "app.solronix.feature.settings.presentation.SettingsScreenKt$SettingsRoute$1$1", f = "SettingsScreen.kt", l = {}, m = "invokeSuspend")
public final class SettingsRouteEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MutableState $uiState$delegate;
    public final ScopeHolder $viewModel;

    public SettingsRouteEffect(ScopeHolder scopeHolder, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = scopeHolder;
        this.$uiState$delegate = mutableState;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch gets its own instance carrying the same holder and state, because a
        // SuspendLambda keeps its run state on the instance itself.
        return (Continuation<Unit>) (Continuation) new SettingsRouteEffect(this.$viewModel, this.$uiState$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SettingsRouteEffect) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows when obj carries a failed Result, so an exception passed to
        // resume surfaces here before the state is read.
        ResultKt.throwOnFailure(obj);
        int defaultMode = SettingsScreenKt.defaultMode;
        if (((SettingsUiState) this.$uiState$delegate.getValue()).needsRefresh) {
            Unit unit = Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
