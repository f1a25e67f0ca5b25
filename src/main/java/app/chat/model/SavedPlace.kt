package app.chat.model

/** A place the user saved from the location picker (app.chat.domain.PlaceRepository's). */
typealias SavedPlace = app.chat.domain.PlaceRepository.SavedPlace
