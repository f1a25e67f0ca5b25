package B0;

import E0.n;

/** Written from MarketplaceScreen.java (minified Compose names): ends the open group, opens the next (key) and reads its slot. */
public final class O_2 {
    public static Object b(n composer, boolean node, int key) {
        composer.U(node);
        composer.K(key);
        return composer.g();
    }
}
