package repository

/** AppComponent's name for the account (auth) repository; its body is DefaultAuthRepository. */
typealias DefaultAccountRepository = app.friends.DefaultAuthRepository
