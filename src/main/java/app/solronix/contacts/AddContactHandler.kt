package app.solronix.contacts

/** A ChatInfoScreen callback no part of the screen calls yet. */
typealias AddContactHandler = () -> Unit
