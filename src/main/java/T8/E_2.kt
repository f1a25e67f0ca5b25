package T8

/** Written from profile/ProfileScreenKt.kt (minified Kotlin names): Unit, and a, its one value. */
typealias E_2 = Unit

val Unit.a: Unit get() = Unit
