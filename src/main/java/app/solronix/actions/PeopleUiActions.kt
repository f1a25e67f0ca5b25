package app.solronix.actions

/** Opens a conversation by its id (the people hub's chat action). */
typealias PeopleUiActions = (String) -> Unit
