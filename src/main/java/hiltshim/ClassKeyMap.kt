// Shim: public-constructor stand-in for dagger.internal.LazyClassKeyMap (private ctor, only LazyClassKeyMap.of), for the `new B8.e_2<>(map)` Hilt view-model maps.
package hiltshim

import dagger.internal.LazyClassKeyMap

/**
 * Wraps the given string-keyed map as a map looked up by Class, delegating every lookup to
 * Dagger's LazyClassKeyMap built from it. Before wrapping, each key is renamed through
 * VIEW_MODEL_NAMES: a listed key becomes its class name, and any other key passes through
 * unchanged. For example, "p5.H" becomes "profile.ProfileViewModel", while a key already holding a
 * full class name stays as it is. If two input keys end up with the same name, mapKeys keeps the
 * value of the later entry and drops the earlier one.
 */
class ClassKeyMap<V : Any>(map: Map<String, V>) : Map<Class<*>, V> by LazyClassKeyMap.of(map.mapKeys { VIEW_MODEL_NAMES[it.key] ?: it.key })

/** The minified view-model keys of MainActivitySubcomponent and ViewModelMap, by the class each case builds. */
val VIEW_MODEL_NAMES = mapOf(
    "q5.n" to "app.feature.qr.AddByCodeViewModel",
    "s5.j" to "app.settings.AppUpdateViewModel",
    "u5.a" to "app.solronix.navigation.AppViewModel",
    "e5.a" to "app.chat.presentation.AttachmentBrowserViewModel",
    "s5.v" to "app.settings.BlockListViewModel",
    "e5.H" to "app.chat.presentation.ChatInfoViewModel",
    "e5.R1" to "app.chat.presentation.ChatViewModel",
    "e5.g3" to "app.chat.presentation.LocationPickerViewModel",
    "h5.C" to "app.contacts.ContactsViewModel",
    "j5.o" to "groups.CreateGroupViewModel",
    "n5.F" to "app.solronix.friends.DiscoverViewModel",
    "s5.L" to "app.settings.EditProfileViewModel",
    "t5.A" to "app.wallet.address.ExternalWalletViewModel",
    "e5.S2" to "app.chat.presentation.ForwardViewModel",
    "j5.c0" to "groups.GroupDetailViewModel",
    "j5.n0" to "groups.GroupsViewModel",
    "l5.M" to "app.chat.ui2.HomeViewModel",
    "l5.Y" to "app.chat.ui2.MoreViewModel",
    "q5.J" to "app.feature.qr.MyQrViewModel",
    "n5.V0" to "app.solronix.friends.PeopleViewModel",
    "p5.H" to "profile.ProfileViewModel",
    "s5.n0" to "app.settings.NotificationInboxViewModel",
    "m5.o" to "app.solronix.onboarding.OnboardingViewModel",
    "V4.p" to "app.auth.otp.OtpViewModel",
    "X4.m" to "register.RegisterViewModel",
    "W4.j" to "recovery.ResetPasswordViewModel",
    "i5.U3" to "app.solronix.ui2.SafeViewModel",
    "i5.M2" to "app.solronix.ui2.DailyLifeViewModel",
    "s5.I0" to "app.settings.SavedMessagesViewModel",
    "t5.M" to "app.wallet.address.SendCoinsViewModel",
    "s5.A2" to "app.settings.SettingsCenterViewModel",
    "s5.H3" to "app.settings.SettingsViewModel",
    "Y4.f" to "app.auth.splash.SplashViewModel",
    "i5.a" to "app.solronix.ui2.AdminViewModel",
    "t5.k0" to "app.wallet.address.WalletViewModel",
    "U4.A" to "app.auth.login.LoginViewModel",
    "Z4.e" to "app.auth.AuthFormState",
    "u5.z" to "app.solronix.navigation.NavBadgesViewModel",
    "c5.b1" to "app.calls2.CallViewModel",
    "f5.H6" to "app.chat.ui.ViewOncePhotoViewModel",
)
