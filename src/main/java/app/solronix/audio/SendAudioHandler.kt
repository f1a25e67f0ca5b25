package app.solronix.audio

/** A ChatInfoScreen callback no part of the screen calls yet. */
typealias SendAudioHandler = () -> Unit
