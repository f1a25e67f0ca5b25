/*
 * Replaces one element of a list held in Compose state by writing back a changed copy.
 */
package app.chat.ui

import androidx.compose.runtime.MutableState

class ReplaceListItemAction(
    val listState: MutableState<List<String>>,
    val index: Int
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        val currentList = listState.value.toMutableList()
        // Throws IndexOutOfBoundsException if index lies outside the list.
        currentList[index] = newValue
        listState.value = currentList
    }
}
