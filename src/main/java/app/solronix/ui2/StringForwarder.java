/*
 * Binds one ShopProduct to an AdminViewModel, so invoking it passes the product's id to
 * selectProduct. The id is read at invoke time, not at construction.
 */
package app.solronix.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StringForwarder implements Function0 {
    public final ShopProduct holder;
    public final AdminViewModel target;

    public StringForwarder(AdminViewModel adminViewModel, ShopProduct shopProduct) {
        this.target = adminViewModel;
        this.holder = shopProduct;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.target.selectProduct(this.holder.id);
        return Unit.INSTANCE;
    }
}
