package app.solronix.onboarding

import app.solronix.friends.DiscoverUiState

/** The found users under the name the user list reads. */
internal val DiscoverUiState.users get() = results
