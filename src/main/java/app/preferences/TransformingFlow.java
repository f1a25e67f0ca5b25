/*
 * Flow that adapts an upstream flow in one of two ways, picked by which constructor built it and
 * recorded in kind. With kind 0 it collects upstream through an AccountPrivacyFlow collector built
 * from the SettingsPreferences. With kind 1 it maps each upstream value through a suspend
 * function. Either way, collect returns the suspension marker while collection is pending and Unit
 * once it completes.
 */
package app.preferences;

import kotlinx.coroutines.flow.FlowKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class TransformingFlow implements Flow {
    /**
     * 0 means the SettingsPreferences path and 1 means the mapping path; the field is fixed by the
     * constructor.
     */
    public final int kind;
    /**
     * Holds either a SuspendLambda or a SettingsPreferences depending on kind, so every read casts
     * it to the type that kind implies.
     */
    public final Object transform;
    public final Flow upstream;

    public TransformingFlow(Flow flow, Function2 function2) {
        this.kind = 1;
        this.upstream = flow;
        // Throws ClassCastException if the function is not a SuspendLambda.
        this.transform = (SuspendLambda) function2;
    }

    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.kind) {
            case 0:
                // Each collection wraps the downstream collector in a new AccountPrivacyFlow, so
                // separate collectors share no wrapper state.
                AccountPrivacyFlow accountPrivacyFlow = new AccountPrivacyFlow(flowCollector, (SettingsPreferences) this.transform);
                Object objCollect = this.upstream.collect(accountPrivacyFlow, continuation);
                return objCollect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objCollect;
            default:
                // Builds a new mapped flow on every collect, applying the transform to each
                // upstream value in order.
                Flow collector = FlowKt.map(this.upstream, (Function2) this.transform);
                Object objCollect2 = collector.collect(flowCollector, continuation);
                // The inverted test still returns Unit when collection finished and the marker
                // when it suspended.
                return objCollect2 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objCollect2;
        }
    }


    /**
     * Selects kind 0, the SettingsPreferences path.
     */
    public TransformingFlow(Flow flow, SettingsPreferences settingsPreferences) {
        this.kind = 0;
        this.upstream = flow;
        this.transform = settingsPreferences;
    }
}
