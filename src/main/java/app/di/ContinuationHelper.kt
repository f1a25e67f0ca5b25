package app.di

/** The name AppComponent casts the application context to. */
typealias ContinuationHelper = GeneratedApplication
