package app.friends

/** The names this package's repositories give the app's dispatchers. */
typealias Dispatchers = dispatch.AppDispatchers
typealias AppDispatchers = dispatch.AppDispatchers
