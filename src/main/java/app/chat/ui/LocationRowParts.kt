package app.chat.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableState
import shared.VideoFullScreenState

internal object LocationRowSingletons {
    /** The saved row's button, which removes the place from the user's places. */
    val actionContent: @Composable () -> Unit = { Icon(Icons.Filled.Delete, contentDescription = "Remove place") }
}

/** ItemListBuilder's keys: a saved place's id (kind 4). */
internal class ChannelFunction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = (item as VideoFullScreenState).id
}
