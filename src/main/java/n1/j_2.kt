package n1

import androidx.compose.ui.layout.ContentScale

/** Written from profile/ProfileScreenKt.kt (minified Compose names): ContentScale, a Crop, b Fit. */
object j_2 {
    object a_2 {
        val a = ContentScale.Crop
        val b = ContentScale.Fit
    }
}
