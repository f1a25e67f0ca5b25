/*
 * Holds the picker's saved places as a StateFlow over the repository's stream, and runs save and
 * remove in the view model's scope without reporting any result back.
 */
package app.chat.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.friends.DefaultSavedPlacesRepository
import app.friends.SavedPlace
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** The location picker's saved places (e5.g3): the list LocationSearchScreen shows, save and remove. */
class LocationPickerViewModel(private val placeRepository: DefaultSavedPlacesRepository) : ViewModel() {
    /**
     * Eager sharing starts collecting when the view model is created, so readers get an empty list
     * until the repository's first emission.
     */
    val savedPlaces: StateFlow<List<SavedPlace>> = placeRepository.observeSavedPlaces()
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    fun savePlace(title: String, address: String, latitude: Double, longitude: Double) {
        // The write is launched in viewModelScope, so it is cancelled if the view model is cleared
        // before it finishes.
        viewModelScope.launch { placeRepository.save(title, address, latitude, longitude) }
    }

    // loadPlaceDetails is the repository's delete (see DeleteLocationFavouriteCoroutine).
    fun removePlace(placeId: String) {
        viewModelScope.launch { placeRepository.loadPlaceDetails(placeId) }
    }
}
