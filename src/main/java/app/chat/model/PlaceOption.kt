package app.chat.model

/** A saved place as the location picker offers it (LocationPinContent's options). */
typealias PlaceOption = SavedPlace
