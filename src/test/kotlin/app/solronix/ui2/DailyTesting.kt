package app.solronix.ui2

import app.solronix.core.network.rest.SupabaseRestApi
import testing.BackendUser
import testing.app
import testing.appComponent

/** A daily-life view model as ViewModelMap builds it, its records and session [user]'s on the stand-in. */
fun dailyLifeViewModel(user: BackendUser): DailyLifeViewModel = appComponent().run {
    DailyLifeViewModel(messageDaoLazy.get(), SupabaseRestApi(user.client, user.config, user.store), user.store, syncEngineLazy.get(),
        conversationLazy.get(), storageLazy.get(), updateCheckerLazy.get(), app())
}
