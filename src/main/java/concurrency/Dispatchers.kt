package concurrency

/** Other names callers give the app's dispatchers. */
typealias Dispatchers = dispatch.AppDispatchers
