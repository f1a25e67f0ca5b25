/*
 * Emits one lazy-list row per coin activity, and tapping a row writes that activity into the
 * shared selection state.
 */
package app.wallet.address

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.solronix.core.model.CoinActivity
import app.wallet.address.CoinActivityRow as activityRow

internal val CoinActivityListLambda: LazyListScope.(ArrayList<CoinActivity>, MutableState<CoinActivity?>) -> Unit =
    { activities, selectedActivity ->
        items(activities) { activity ->
            activityRow(activity, remember(activity) { { selectedActivity.value = activity } })
        }
    }
