package app.dispatch

/** Other names callers give the app's dispatchers. */
typealias AppDispatchers = dispatch.AppDispatchers
typealias Dispatchers = dispatch.AppDispatchers
