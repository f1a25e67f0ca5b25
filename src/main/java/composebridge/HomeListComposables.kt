// Shim: plain-named forms of the material3 composables the home list calls by hand (colours as packed longs), for HomeListBridge.
@file:JvmName("HomeListComposables")

package composebridge

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Passes only selected, onClick and label, so every other FilterChip parameter keeps its material3
 * default; HomeListBridge.filterChip drops its extra slots before calling here.
 */
@Composable
fun filterChip(selected: Boolean, onClick: () -> Unit, label: @Composable () -> Unit) = FilterChip(selected, onClick, label)

/**
 * The packed long becomes the ULong that Color wraps, so a value taken from Color.value comes back
 * unchanged.
 */
@Composable
fun horizontalDivider(color: Long) = HorizontalDivider(color = Color(color.toULong()))

/**
 * State, alignment and indicator keep their defaults; content is passed by name because it comes
 * after defaulted parameters.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun pullToRefreshBox(isRefreshing: Boolean, onRefresh: () -> Unit, modifier: Modifier, content: @Composable BoxScope.() -> Unit) =
    PullToRefreshBox(isRefreshing, onRefresh, modifier, content = content)
