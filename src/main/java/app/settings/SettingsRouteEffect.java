package app.settings;

import kotlin.ResultKt;
import kotlin.Unit;
import app.ui.window.ScopeHolder;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "app.solronix.feature.settings.presentation.SettingsScreenKt$SettingsRoute$1$1", f = "SettingsScreen.kt", l = {}, m = "invokeSuspend")
public final class SettingsRouteEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.compose.runtime.MutableState $uiState$delegate;
    public final ScopeHolder $viewModel;

    public SettingsRouteEffect(ScopeHolder scopeHolder, androidx.compose.runtime.MutableState mutableState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$viewModel = scopeHolder;
        this.$uiState$delegate = mutableState;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new SettingsRouteEffect(this.$viewModel, this.$uiState$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a fresh instance and runs its body at once with Unit as the resume value.
        return ((SettingsRouteEffect) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value it is resumed with is a failure.
        ResultKt.throwOnFailure(obj);
        int defaultMode = SettingsScreenKt.defaultMode;
        if (((SettingsUiState) this.$uiState$delegate.getValue()).needsRefresh) {
            Unit unit = Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
