package B0;

import E0.k_2;

/** Written from MarketplaceScreen.java (minified Compose names): ends the open group, opens the next (key) and reads its slot. */
public final class O_2 {
    public static Object b(k_2 composer, boolean node, int key) {
        composer.U(node);
        composer.K(key);
        return composer.g();
    }
}
