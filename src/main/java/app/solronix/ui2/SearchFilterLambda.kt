/*
 * Acts either as a text filter or as a selection handler, chosen by kind. Both casts state and
 * extra to the types that kind expects.
 */
package app.solronix.ui2

import androidx.compose.runtime.MutableState
import app.solronix.ui2.TodayScreen.isSearchActive

class SearchFilterLambda(
    private val kind: Int,
    private val state: Any,
    private val extra: Any,
) : (String) -> Any {
    override fun invoke(raw: String): Any =
        when (kind) {
            // True when the text matches the active search query, or when no search applies
            0 -> {
                val query = extra as MutableState<String>
                // Text is hidden only when search is active, the query is not blank and the text
                // lacks the trimmed query. For example, the query " tea " hides "Coffee" but keeps
                // "Green Tea".
                val hidden =
                    isSearchActive(state as MutableState<Boolean>) && !query.value.isBlank() &&
                        !raw.contains(
                            query.value.trim(),
                            ignoreCase = true,
                        )
                !hidden
            }

            else -> {
                (state as androidx.navigation.NavController).popBackStack()
                (extra as (String) -> Unit).invoke(raw)
                // The back stack is popped before the text reaches the callback. Unit is returned
                // to fit the Any result.
                Unit
            }
        }
}
