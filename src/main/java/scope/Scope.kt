package scope

/** ChatInfoScreen's call handler (conversation id, video) as ScreenContentLambda takes it; ActiveCallRouteNavigator is one. */
interface Scope : (String, Boolean) -> Unit
