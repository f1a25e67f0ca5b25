package q1

/** Written from profile/ProfileScreenKt.kt (minified Compose names): f_3 is LocalDensity. */
object n0_2 {
    val f_3 = androidx.compose.ui.platform.LocalDensity
}
