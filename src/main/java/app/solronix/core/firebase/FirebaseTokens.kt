package app.solronix.core.firebase

// Stand-ins: the Firebase sign-in service is not rebuilt here; AppComponent ids 57 and 58 build them without arguments.

class FirebaseTokenManager

class FirebaseTokenClient
