package app.concurrency

/** Other names callers give the app's dispatchers. */
typealias AppDispatchers = dispatch.AppDispatchers
