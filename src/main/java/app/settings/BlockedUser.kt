package app.settings

/** A blocked user as the block list shows it (the block repository resolves them to users). */
typealias BlockedUser = app.solronix.core.model.User
