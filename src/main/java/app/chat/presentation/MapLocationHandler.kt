package app.chat.presentation

import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
/**
 * Saves a picked map location when its coordinates are finite and in range;
 * otherwise reports an invalid location.
 */
class MapLocationHandler(
    private val viewModel: ChatViewModel,
) : (String, String, Double, Double) -> Unit {
    override fun invoke(label: String, detail: String, lat: Double, lng: Double) {
        // Latitude beyond ±85.0511, such as 89.0, is rejected even though it is a real coordinate.
        val invalidLat = lat.isInfinite() || lat.isNaN() ||
                lng.isInfinite() || lng.isNaN() || lat !in -85.0511..85.0511 || lng !in -180.0..180.0
        // A rejected point is never saved; only errorState changes.
        if (invalidLat) {
            viewModel.errorState.value = "Invalid map location."
            return
        }
        viewModel.viewModelScope.launch {
            viewModel.saveLocationCoroutine(label, detail, lat, lng)
        }
    }
}
