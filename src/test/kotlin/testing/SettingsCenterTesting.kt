package testing

import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.settings.SettingsCenterViewModel
import app.solronix.GagaApplication

/** A Settings Center view model as ViewModelMap builds it, over the app's gaga_settings_center store. */
fun settingsCenterViewModel(): SettingsCenterViewModel {
    val c = ApplicationProvider.getApplicationContext<GagaApplication>().generatedComponent() as AppComponent
    return SettingsCenterViewModel(c.authLazy.get(), c.userLazy.get())
}
