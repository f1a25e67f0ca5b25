/*
 * Supplies the content of a RowScope slot, chosen by kind: 0 and 1 show a text label, and every
 * other value shows a refresh icon button. target is cast to the type each kind expects, so
 * pairing a kind with the wrong target fails with a ClassCastException when the slot composes.
 */
package app.chat.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.solronix.core.model.DailyRecord
import app.feature.qr.MyQrViewModel
import app.feature.qr.ProfileQrComposableCache
import app.feature.qr.refresh

/** Button and scaffold slot contents, selected by [kind]. */
internal class ComposableSlot(
    private val kind: Int,
    private val target: Any,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        when (kind) {
        // Reading the state's value here makes the label recompose whenever the flag changes.
        0 -> Text(
            text = if ((target as MutableState<Boolean>).value) "Submitting…" else "Submit for review",
        )
        // Only the exact type "goal" gets the contribution label; every other type gets the
        // repayment label.
        1 -> Text(
            text = if ((target as DailyRecord).type == "goal") "Record contribution" else "Record repayment",
        )
        else -> IconButton(
            onClick = (target as MyQrViewModel)::refresh,
            content = ProfileQrComposableCache.refreshLabelLambda as @Composable () -> Unit,
        )
    }
    }
}

/** The record sheet's repayment label (kind 1) as GroupRepository2 hands it to its Button. */
internal fun ComposableSlot(record: DailyRecord, kind: Int): @Composable RowScope.() -> Unit = { ComposableSlot(kind, record)(this) }
