/*
 * Click handler that navigates to a shopping list's shop screen by appending the list id to the
 * daily/shop/ route.
 */
package app.solronix.ui2;

import app.solronix.core.model.ShoppingList;

public final class OpenDailyShopAction implements kotlin.jvm.functions.Function0 {

    public final androidx.navigation.NavController navController;

    public final ShoppingList shoppingList;

    public OpenDailyShopAction(androidx.navigation.NavController navController, ShoppingList shoppingList) {
        this.navController = navController;
        this.shoppingList = shoppingList;
    }

    @Override
    public final Object invoke() {
        (this.navController).navigate("daily/shop/" + this.shoppingList.id);
        return kotlin.Unit.INSTANCE;
    }
}
