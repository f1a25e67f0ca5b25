/*
 * Wraps the update banner in a full-width card for use as one item of a lazy list. The
 * LazyItemScope receiver limits calls to such item content.
 */
package app.solronix.ui2

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.update.AppUpdate

@Composable
internal fun LazyItemScope.UpdateBannerItem(updateInfo: AppUpdate, context: Context) {
    Card(modifier = Modifier.fillMaxWidth()) {
        UpdateBanner(updateInfo, context)
    }
}
