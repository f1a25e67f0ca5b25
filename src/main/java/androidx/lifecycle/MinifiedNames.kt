package androidx.lifecycle

/** Written from profile/ProfileScreenKt.kt (minified lifecycle names): r_2 is LifecycleOwner, i_2 HasDefaultViewModelProviderFactory. */
typealias r_2 = LifecycleOwner

typealias i_2 = HasDefaultViewModelProviderFactory
