package app.settings

/** Where the app update check stands (AppUpdateUiState.phase). */
enum class UpdatePhase { CHECKING, AVAILABLE, UP_TO_DATE, ERROR }

typealias ChatInputContent = UpdatePhase
