package androidx.compose.ui.platform

import androidx.compose.ui.Modifier

/** Written from profile/ProfileScreenKt.kt (minified Compose names): e_2.a is Modifier.testTag. */
object e_2 {
    fun a(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)
}

/** The Android composition locals it reads under the facade's name: b_4 is LocalContext. */
object AndroidLocals {
    val b_4 = LocalContext
}
