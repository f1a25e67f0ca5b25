package app.solronix.navigation;

import A0.a2_2;

import H3.K_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeSetupLambda implements Function2 {
    public final K_2 api;
    public final String groupId;
    public final int page;
    public final int limit;
    public final int offset;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        E0.k_2 composer = (E0.k_2) obj;
        int changed = a2_2.o(1);
        // Passes the captured arguments through unchanged, with a fixed changed value rather than
        // the one in obj2.
        MainNavHostKt.AdaptiveLayout(this.api, this.groupId, this.page, this.limit, this.offset, composer, changed);
        return Unit.INSTANCE;
    }

    /**
     * inner is stored as limit. flags is not stored.
     */
    public ComposeSetupLambda(final K_2 api, final String groupId, final int page, final int inner, final int offset, final int flags) {
        this.api = api;
        this.groupId = groupId;
        this.page = page;
        this.limit = inner;
        this.offset = offset;
        super();
    }
}
