package app.settings

import app.update.UpdateChecker
import app.update.UpdateResult

/** A fresh check, as AppUpdateViewModel reads it: the whole result, not only the update. */
internal suspend fun UpdateChecker.checkForUpdate(includePrerelease: Boolean): UpdateResult {
    checkForUpdate(force = includePrerelease)
    return lastResult!!
}
