package app.solronix.main

// The people hub's top-bar callbacks, as FriendsRoute hands them to PeopleScreen.

/** Find and add friends (people/discover). */
typealias Friends = () -> Unit

/** Scan a friend's QR code (qr/scan). */
typealias FriendsListener = () -> Unit

/** Opens a top-level route by name (qr/my, groups). */
typealias BottomBarListener = (String) -> Unit
