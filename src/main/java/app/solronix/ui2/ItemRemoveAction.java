/*
 * Click handler for a product row that passes the position minus one and the product id to the
 * admin view model's updateProduct.
 */
package app.solronix.ui2;

public final class ItemRemoveAction implements kotlin.jvm.functions.Function0 {

    public final AdminViewModel viewModel;

    public final ShopProduct product;

    public final int position;

    public ItemRemoveAction(AdminViewModel viewModel, ShopProduct product, int position) {
        this.viewModel = viewModel;
        this.product = product;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        String str = this.product.id;
        // Example: position 3 is sent as 2, and position 0 would be sent as -1.
        int i = this.position - 1;
        this.viewModel.updateProduct(i, str);
        return kotlin.Unit.INSTANCE;
    }
}
