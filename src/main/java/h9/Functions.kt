package h9

/** Written from profile/ProfileScreenKt.kt (minified Kotlin names): the function types of zero to three arguments. */
typealias a_2<R> = () -> R

typealias l_2<P1, R> = (P1) -> R

typealias p_2<P1, P2, R> = (P1, P2) -> R

typealias q_2<P1, P2, P3, R> = (P1, P2, P3) -> R
