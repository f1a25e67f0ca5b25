/*
 * Declares place lookup: a flow of nearby places, a detail load by place id, and a search by query
 * and region around a latitude and longitude.
 */
package app.friends;

import app.chat.presentation.DeleteLocationFavouriteCoroutine;
import app.chat.presentation.SaveLocationCoroutine;
import app.places.NearbyPlace;
import kotlinx.coroutines.flow.Flow;

import java.util.List;

public interface LocationSearchSource {
    Flow<List<NearbyPlace>> observeNearby();

    Object loadPlaceDetails(String placeId, DeleteLocationFavouriteCoroutine continuation);

    Object searchPlaces(String query, String region, double latitude, double longitude, SaveLocationCoroutine continuation);
}
