package app.settings;

import coroutines.Continuation;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import jvm.DebugMetadata;
import jvm.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.CoroutineScope;
import app.ui.platform.MutableState;
import app.ui.window.ScopeHolder;

@DebugMetadata(c = "app.solronix.feature.settings.presentation.SettingsScreenKt$SettingsRoute$1$1", f = "SettingsScreen.kt", l = {}, m = "invokeSuspend")
public final class SettingsRouteEffect extends SuspendLambda implements Function2 {
    public final MutableState $uiState$delegate;
    public final ScopeHolder $viewModel;

    public SettingsRouteEffect(ScopeHolder scopeHolder, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = scopeHolder;
        this.$uiState$delegate = mutableState;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SettingsRouteEffect(this.$viewModel, this.$uiState$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a fresh instance and runs its body at once with Unit as the resume value.
        return ((SettingsRouteEffect) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value it is resumed with is a failure.
        ResultKt.throwOnFailure(obj);
        int defaultMode = SettingsScreenKt.defaultMode;
        if (((SettingsUiState) this.$uiState$delegate.getValue()).needsRefresh) {
            Unit unit = Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
