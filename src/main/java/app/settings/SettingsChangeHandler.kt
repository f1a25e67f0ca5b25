package app.settings

import android.net.Uri
import androidx.compose.runtime.MutableState

/**
 * Change callback shared by several settings rows: kinds 0 to 2 write a setting through
 * [SettingsCenterViewModel], any other kind stores the picked [Uri] as an audio selection
 * in the given state.
 */
class SettingsChangeHandler(
    val target: Any,
    val kind: Int,
) : Function1<Any, Unit> {
    /**
     * Only MutableState is checked at runtime; its Pair type argument is erased.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any) {
        // `target` and `value` must match the kind: Boolean for 0 and 2, String for 1, Uri
        // otherwise. A mismatch throws ClassCastException.
        when (kind) {
            0 -> (target as SettingsCenterViewModel).setToggle("widgets.tasks", value as Boolean)
            1 -> (target as SettingsCenterViewModel).setChoice("routines.morningTime", value as String)
            2 -> (target as SettingsCenterViewModel).setToggle("network.adaptiveVideo", value as Boolean)
            else -> (target as MutableState<Pair<Uri?, String?>>).value = value as Uri to "audio"
        }
    }
}
