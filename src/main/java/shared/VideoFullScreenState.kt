package shared

/** A saved place as the location picker's saved rows (app.chat.ui.LocationRowContent) read it. */
typealias VideoFullScreenState = app.chat.domain.PlaceRepository.SavedPlace
