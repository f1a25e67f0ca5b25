/*
 * Collects a Flow into a remembered Compose MutableState through a LaunchedEffect. The effect is
 * keyed on the flow, the lifecycle, the STARTED state and an empty coroutine context. The
 * implementation reads three remembered slots in a fixed order, the collect block, then the state,
 * then the effect, and the composer matches slots by position, so that order must not change. The
 * collect block is rebuilt when the flow or lifecycle changes. The state is created only once, and
 * a new effect wraps the block and the state whenever the block instance changes.
 */
package ui.state;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.ui.platform.EffectFunction;

import java.util.Arrays;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

public final class LifecycleFlowState {
    public static final MutableState collectAsStateWithLifecycle(Flow flow, Object initialValue, Composer composer) {
        // Takes the lifecycle from the current LocalLifecycleOwner and passes fixed changed flags.
        return collectAsStateWithLifecycleImpl(flow, initialValue, composer.consume(LocalLifecycleOwnerKt.LocalLifecycleOwner).getLifecycle(), composer, 48);
    }

    public static final MutableState collectAsStateWithLifecycleImpl(Flow flow, Object initialValue, Lifecycle lifecycle, Composer composer, int changedFlags) {
        // A change to any of these keys restarts the LaunchedEffect and cancels the collection
        // that was running before.
        Object[] keys = {flow, lifecycle, Lifecycle.State.STARTED, EmptyCoroutineContext.INSTANCE};
        boolean lifecycleChanged = composer.changedInstance(lifecycle);
        // the flag bits tell whether the min active state is known to be unchanged, changed or must be compared
        boolean invalid = (((changedFlags & 0x1c00) ^ 0xc00) > 2048 && composer.changed(Lifecycle.State.STARTED) || (changedFlags & 0xc00) == 2048)
                | lifecycleChanged | composer.changedInstance(EmptyCoroutineContext.INSTANCE) | composer.changedInstance(flow);
        // First remembered slot: the block built from the lifecycle and the flow.
        Object collectBlock = composer.rememberedValue();
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        if (invalid || collectBlock == empty) {
            collectBlock = new LifecycleCollectBlock(lifecycle, flow, null);
            composer.updateRememberedValue(collectBlock);
        }
        Function2 function2 = (Function2) collectBlock;
        // Second slot: the state is created only while the slot is empty, so a later recomposition
        // with a different initialValue keeps the existing state and its value.
        Object state = composer.rememberedValue();
        if (state == empty) {
            state = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(initialValue, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(state);
        }
        MutableState mutableState = (MutableState) state;
        // Same four keys in a new array, passed as LaunchedEffect's key list.
        Object[] keysCopy = Arrays.copyOf(keys, 4);
        boolean blockChanged = composer.changedInstance(function2);
        Object effect = composer.rememberedValue();
        // Third slot: the effect is rebuilt when the block instance changed, so it always wraps
        // the current block and the remembered state.
        if (blockChanged || effect == empty) {
            effect = new EffectFunction(function2, mutableState, null);
            composer.updateRememberedValue(effect);
        }
        androidx.compose.runtime.EffectsKt.LaunchedEffect(keysCopy, (kotlin.jvm.functions.Function2) effect, composer, 0);
        return mutableState;
    }

    /**
     * Uses the StateFlow's current value as the initial value, so the first composition shows that
     * value before collection starts.
     */
    public static final MutableState collectStateFlowWithLifecycle(StateFlow stateFlow, Composer composer) {
        LifecycleOwner lifecycleOwner = composer.consume(LocalLifecycleOwnerKt.LocalLifecycleOwner);
        return collectAsStateWithLifecycleImpl(stateFlow, stateFlow.getValue(), lifecycleOwner.getLifecycle(), composer, 0);
    }
}
