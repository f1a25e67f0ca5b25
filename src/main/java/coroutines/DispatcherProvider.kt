package coroutines

/** Other names callers give the app's dispatchers. */
typealias DispatcherProvider = dispatch.AppDispatchers
