package app.solronix.ui2;

/**
 * All four branches call navigator.n(), so the kind value does not change the outcome.
 */
public final class CallbackAction implements h9.a_2 {
    public final int kind;
    public final H3.l_2 navigator;
    public CallbackAction(H3.l_2 navigator, int kind) { this.kind=kind; this.navigator=navigator; }

    @Override
    public final Object invoke() {
            switch(kind){
        case 0:{

                navigator.n();
                return T8.E_2.a;
            }
        case 1:{

                navigator.n();
                return T8.E_2.a;
            }
        case 2:{

                navigator.n();
                return T8.E_2.a;
            }
        default:{

            navigator.n();
            return T8.E_2.a;
        }
    }
    }
}
