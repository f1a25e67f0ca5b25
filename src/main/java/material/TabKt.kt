// Shim: Java-callable material3 Tab(selected, onClick, modifier, enabled, text, colors) for the decompiled callers (A0.U6_2.b, material.TabKt.Tab, material.TabComposable.tab, whose R8 argument order the map reorders); colors are raw packed Color longs.
@file:JvmName("TabKt")

package material

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun Tab(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier? = Modifier,
    enabled: Boolean = true,
    text: @Composable () -> Unit,
    selectedContentColor: Long = LocalContentColor.current.value.toLong(),
    unselectedContentColor: Long = selectedContentColor,
) {
    androidx.compose.material3.Tab(
        selected = selected,
        onClick = onClick,
        modifier = modifier ?: Modifier,
        enabled = enabled,
        text = text,
        selectedContentColor = Color(selectedContentColor.toULong()),
        unselectedContentColor = Color(unselectedContentColor.toULong()),
    )
}

/** The same tab for callers that hand in the text as a compiled composable lambda (IndexedItemList). */
@Composable
fun Tab(selected: Boolean, onClick: () -> Unit, modifier: Modifier? = Modifier, enabled: Boolean = true, text: ComposableLambda,
    selectedContentColor: Long = LocalContentColor.current.value.toLong(), unselectedContentColor: Long = selectedContentColor) =
    Tab(selected, onClick, modifier, enabled, { text(currentComposer, 0) }, selectedContentColor, unselectedContentColor)
