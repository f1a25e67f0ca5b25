package M0

/** Written from profile/ProfileScreenKt.kt (minified Compose names): the type of the lambda b_2.b remembers. */
typealias a_2 = androidx.compose.runtime.internal.ComposableLambda
