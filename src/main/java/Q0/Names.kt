package Q0

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/*
 * Written from profile/ProfileScreenKt.kt (minified Compose names): h_2 is Modifier (h_2.a_2.a the empty Modifier),
 * b_2 is Alignment (b_2.a_2 its companion's alignments, lettered in the order the companion declares them),
 * g_2.c the modifier's materialization for a hand-emitted layout node.
 */
typealias h_2 = Modifier

typealias b_2 = Alignment

val Modifier.Companion.a_2: ModifierNames get() = ModifierNames

val Alignment.Companion.a_2: AlignmentNames get() = AlignmentNames

object ModifierNames {
    val a: Modifier = Modifier
}

object AlignmentNames {
    val a = Alignment.TopStart
    val c = Alignment.TopEnd
    val e = Alignment.Center
    val h = Alignment.BottomCenter
    val i = Alignment.BottomEnd
    val k = Alignment.CenterVertically
    val m = Alignment.Start
    val n = Alignment.CenterHorizontally
}

object g_2 {
    fun c(composer: E0.k_2, modifier: Modifier): Modifier = composebridge.ComposeBridge.materializeModifier(composer.composer, modifier)
}
