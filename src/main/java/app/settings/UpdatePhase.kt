package app.settings

/** Where the app update check stands (AppUpdateUiState.phase). */
enum class UpdatePhase {
    Checking, UpdateAvailable, UpToDate, CheckFailed;

    /** The names AppUpdateViewModel sets the phases by. */
    companion object {
        val CHECKING = Checking
        val AVAILABLE = UpdateAvailable
        val UP_TO_DATE = UpToDate
        val ERROR = CheckFailed
    }
}

typealias ChatInputContent = UpdatePhase

typealias AppUpdateState = UpdatePhase
