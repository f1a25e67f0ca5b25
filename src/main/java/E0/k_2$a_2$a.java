package E0;

/**
 * Written from MarketplaceScreen.java, which names the Compose runtime under minified names: the type of the empty-slot
 * marker k_2.a_2.a (Composer.Empty), which n.g() hands back for a slot that holds nothing yet.
 */
public final class k_2$a_2$a {
}
