package E0

/** Written from profile/ProfileScreenKt.kt (minified Compose names): a MutableFloatState, as D1.b_2.v makes one. */
typealias m0_2 = androidx.compose.runtime.MutableFloatState
