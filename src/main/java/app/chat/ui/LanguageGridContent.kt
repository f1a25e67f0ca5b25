/*
 * Fills a lazy grid with one ScanResultDialogLanguageItem per string in itemsState, giving every
 * item the same four shared state holders so that loading, selection and expansion are read and
 * written in one place; it implements Function1 so it can serve as grid content.
 */
package app.chat.ui

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.MutableState
import app.chat.ui.LanguageKey as UriToStringMapper

/**
 * Grid content: one item per entry of [itemsState].
 */
class LanguageGridContent(
    val itemsState: MutableState<List<String>>,
    val loadingState: MutableState<String>,
    val selectedState: MutableState<String>,
    val expandedState: MutableState<Map<String, Boolean>>
) : Function1<LazyGridScope, Unit> {

    override fun invoke(gridScope: LazyGridScope) {
        val list = itemsState.value
        val keyMapper = UriToStringMapper()

        // The grid needs each key to be unique, so UriToStringMapper must produce distinct keys
        // for the entries in list.
        gridScope.items(list, key = keyMapper) { item ->
            ScanResultDialogLanguageItem(
                label = item,
                itemsState = itemsState,
                loadingState = loadingState,
                selectedState = selectedState,
                expandedState = expandedState
            )
        }
    }
}
