package app.auth.splash

/** Where the splash screen sends the user once the session and the welcome flag are read. */
enum class SplashState { Initial, Authenticated, IntroRequired, IntroCompleted }
