package app.shop

/** The shop's defaults LoginAction kind 3 reads: the product search's placeholder (ChinaShopScreen's). */
object ShopDefaults {
    val placeholder = "Search products"
}
