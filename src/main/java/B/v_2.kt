package B

import androidx.compose.ui.graphics.Color

/** Written from MarketplaceScreen.java (minified Compose names): Color(argb) as its packed value. */
object v_2 {
    @JvmStatic
    fun c(argb: Long): Long = Color(argb).value.toLong()
}
