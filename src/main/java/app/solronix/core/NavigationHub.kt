package app.solronix.core

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/** A route asked for from outside the graph (an incoming call, a notification); MainNavHost opens it and clears it. */
object NavigationHub {
    val localDeepLink = MutableStateFlow<String?>(null)
    val routeFlow = localDeepLink.asStateFlow()

    fun navigate(route: String) {
        localDeepLink.value = route
    }
}
