package app.solronix.ui2;

import app.solronix.core.model.ShoppingList;

public final class OpenDailyShopAction implements h9.a_2 {

    public final H3.l_2 navController;

    public final ShoppingList shoppingList;

    public OpenDailyShopAction(H3.l_2 navController, ShoppingList shoppingList) {
        this.navController = navController;
        this.shoppingList = shoppingList;
    }

    @Override
    public final Object invoke() {
        // The route is the prefix plus the list id, so id "42" gives "daily/shop/42"; a null id
        // yields "daily/shop/null".
        H3.l_2.m(this.navController, "daily/shop/" + this.shoppingList.id, null, 6);
        return T8.E_2.a;
    }
}
