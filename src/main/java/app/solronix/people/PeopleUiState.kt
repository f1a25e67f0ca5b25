package app.solronix.people

/** What the people screens are handed as their "view state": opening a person's profile by user id. */
typealias PeopleUiState = (String) -> Unit
