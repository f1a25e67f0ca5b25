package app.solronix.gif

/** ChatInfoScreen's call handler: (conversation id, video). */
typealias SendGifHandler = (String, Boolean) -> Unit
