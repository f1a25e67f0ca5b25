package app.solronix.theme

import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composer

/** The tab row's slot lambdas, built once. */
object TabRowLambdas {
    /** No sliding bar: the selected tab shows by its colour. */
    @JvmField
    val indicator: (List<TabPosition>, Composer, Int) -> Unit = { _, _, _ -> }
}
