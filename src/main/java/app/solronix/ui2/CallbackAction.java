/*
 * Wraps a NavController as a no-argument Kotlin function: invoking it pops the navigator's back
 * stack once and returns Unit, whatever value kind holds. ComposableRouteLambda passes instances
 * to screens as their first Function0 argument.
 */
package app.solronix.ui2;

public final class CallbackAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final androidx.navigation.NavController navigator;
    public CallbackAction(androidx.navigation.NavController navigator, int kind) { this.kind=kind; this.navigator=navigator; }

    @Override
    public final Object invoke() {
            switch(kind){
        case 0:{

                navigator.popBackStack();
                return kotlin.Unit.INSTANCE;
            }
        case 1:{

                navigator.popBackStack();
                return kotlin.Unit.INSTANCE;
            }
        case 2:{

                navigator.popBackStack();
                return kotlin.Unit.INSTANCE;
            }
        default:{

            navigator.popBackStack();
            return kotlin.Unit.INSTANCE;
        }
    }
    }
}
