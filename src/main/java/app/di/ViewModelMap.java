/*
 * ViewModel-level component that maps each of 40 keys to a provider. When a provider is asked, it
 * builds the matching ViewModel from the app component's dependencies and, for some, this
 * component's SavedStateHandle. The constructor makes the 40 SwitchingProvider objects up front,
 * each with a fixed id. getHiltViewModelMap pairs key number n with providerN, and
 * SwitchingProvider.get uses the id to pick which class to build. The key order also matches
 * MainActivitySubcomponent.getViewModelKeys, so a new ViewModel needs a key in both lists, a new
 * provider field and a new case with the next id.
 */
package app.di;




import androidx.lifecycle.SavedStateHandle;

import app.friends.MessagePageLoader;

public final class ViewModelMap extends ModuleBase {
    public final AppComponent appComponent;
    /**
     * Given at construction and read only by the cases that need saved state (ids 6, 7, 16 and
     * 27); all ViewModels built through this instance share it.
     */
    public final SavedStateHandle savedStateHandle;
    /**
     * Each providerN holds id N. The id is the only thing that differs between them, and it
     * decides in get() which class is created.
     */
    public final SwitchingProvider provider0;
    public final SwitchingProvider provider1;
    public final SwitchingProvider provider2;
    public final SwitchingProvider provider3;
    public final SwitchingProvider provider4;
    public final SwitchingProvider provider5;
    public final SwitchingProvider provider6;
    public final SwitchingProvider provider7;
    public final SwitchingProvider provider8;
    public final SwitchingProvider provider9;
    public final SwitchingProvider provider10;
    public final SwitchingProvider provider11;
    public final SwitchingProvider provider12;
    public final SwitchingProvider provider13;
    public final SwitchingProvider provider14;
    public final SwitchingProvider provider15;
    public final SwitchingProvider provider16;
    public final SwitchingProvider provider17;
    public final SwitchingProvider provider18;
    public final SwitchingProvider provider19;
    public final SwitchingProvider provider20;
    public final SwitchingProvider provider21;
    public final SwitchingProvider provider22;
    public final SwitchingProvider provider23;
    public final SwitchingProvider provider24;
    public final SwitchingProvider provider25;
    public final SwitchingProvider provider26;
    public final SwitchingProvider provider27;
    public final SwitchingProvider provider28;
    public final SwitchingProvider provider29;
    public final SwitchingProvider provider30;
    public final SwitchingProvider provider31;
    public final SwitchingProvider provider32;
    public final SwitchingProvider provider33;
    public final SwitchingProvider provider34;
    public final SwitchingProvider provider35;
    public final SwitchingProvider provider36;
    public final SwitchingProvider provider37;
    public final SwitchingProvider provider38;
    public final SwitchingProvider provider39;


    /**
     * Builds all 40 providers eagerly but creates no ViewModel. Each provider keeps a reference to
     * this object and only reads its fields later in get(), by which point appComponent and
     * savedStateHandle are set.
     */
    public ViewModelMap(final AppComponent appComponent, final ViewModelComponent viewModelComponent, SavedStateHandle savedStateHandle) {
        this.appComponent = appComponent;
        this.savedStateHandle = savedStateHandle;
        // The ids run from 0 to 39 without gaps, matching the cases in SwitchingProvider.get; an
        // id with no case would throw there.
        this.provider0 = new SwitchingProvider(appComponent, this, 0);
        this.provider1 = new SwitchingProvider(appComponent, this, 1);
        this.provider2 = new SwitchingProvider(appComponent, this, 2);
        this.provider3 =new SwitchingProvider(appComponent, this,  3);
        this.provider4 = new SwitchingProvider(appComponent, this, 4);
        this.provider5 = new SwitchingProvider(appComponent, this, 5);
        this.provider6 = new SwitchingProvider(appComponent, this, 6);
        this.provider7 = new SwitchingProvider(appComponent, this, 7);
        this.provider8 = new SwitchingProvider(appComponent, this, 8);
        this.provider9 = new SwitchingProvider(appComponent, this, 9);
        this.provider10 = new SwitchingProvider(appComponent, this, 10);
        this.provider11 = new SwitchingProvider(appComponent, this, 11);
        this.provider12 = new SwitchingProvider(appComponent, this, 12);
        this.provider13 = new SwitchingProvider(appComponent, this, 13);
        this.provider14 = new SwitchingProvider(appComponent, this, 14);
        this.provider15 = new SwitchingProvider(appComponent, this, 15);
        this.provider16 = new SwitchingProvider(appComponent, this, 16);
        this.provider17 = new SwitchingProvider(appComponent, this, 17);
        this.provider18 = new SwitchingProvider(appComponent, this, 18);
        this.provider19 = new SwitchingProvider(appComponent, this, 19);
        this.provider20 = new SwitchingProvider(appComponent, this, 20);
        this.provider21 = new SwitchingProvider(appComponent, this, 21);
        this.provider22 = new SwitchingProvider(appComponent, this, 22);
        this.provider23 = new SwitchingProvider(appComponent, this, 23);
        this.provider24 = new SwitchingProvider(appComponent, this, 24);
        this.provider25 = new SwitchingProvider(appComponent, this, 25);
        this.provider26 = new SwitchingProvider(appComponent, this, 26);
        this.provider27 = new SwitchingProvider(appComponent, this, 27);
        this.provider28 = new SwitchingProvider(appComponent, this, 28);
        this.provider29 = new SwitchingProvider(appComponent, this, 29);
        this.provider30 = new SwitchingProvider(appComponent, this, 30);
        this.provider31 = new SwitchingProvider(appComponent, this, 31);
        this.provider32 = new SwitchingProvider(appComponent, this, 32);
        this.provider33 = new SwitchingProvider(appComponent, this, 33);
        this.provider34 = new SwitchingProvider(appComponent, this, 34);
        this.provider35 = new SwitchingProvider(appComponent, this, 35);
        this.provider36 = new SwitchingProvider(appComponent, this, 36);
        this.provider37 = new SwitchingProvider(appComponent, this, 37);
        this.provider38 = new SwitchingProvider(appComponent, this, 38);
        this.provider39 = new SwitchingProvider(appComponent, this, 39);

    }

    /**
     * Makes a new immutable map on each call, with 40 entries. For example, key "s5.j" goes to
     * provider1 with id 1, which builds an AppUpdateViewModel. buildOrThrow throws
     * IllegalArgumentException if any key repeats, so a copied line with an unchanged key fails
     * when this runs, not at compile time.
     */
    @Override
    public hiltshim.ClassKeyMap getHiltViewModelMap() {
        com.google.common.base.Preconditions.checkArgument(40 >= 0, "%s cannot be negative but was: %s", "expectedSize", 40);
        com.google.common.collect.ImmutableMap.Builder builder = new com.google.common.collect.ImmutableMap.Builder<>();
        // Position n in this list pairs with providerN. Keep new lines in the same order as the
        // provider ids so that the n-to-id link holds.
        builder.put("q5.n", provider0);
        builder.put("s5.j", provider1);
        builder.put("u5.a", provider2);
        builder.put("e5.a", provider3);
        builder.put("s5.v", provider4);
        builder.put("c5.b1", provider5);
        builder.put("e5.H", provider6);
        builder.put("e5.R1", provider7);
        builder.put("i5.a", provider8);
        builder.put("h5.C", provider9);
        builder.put("j5.o", provider10);
        builder.put("i5.M2", provider11);
        builder.put("n5.F", provider12);
        builder.put("s5.L", provider13);
        builder.put("t5.A", provider14);
        builder.put("e5.S2", provider15);
        builder.put("j5.c0", provider16);
        builder.put("j5.n0", provider17);
        builder.put("l5.M", provider18);
        builder.put("U4.A", provider19);
        builder.put("u5.z", provider20);
        builder.put("l5.Y", provider21);
        builder.put("q5.J", provider22);
        builder.put("s5.n0", provider23);
        builder.put("m5.o", provider24);
        builder.put("V4.p", provider25);
        builder.put("n5.V0", provider26);
        builder.put("p5.H", provider27);
        builder.put("X4.m", provider28);
        builder.put("W4.j", provider29);
        builder.put("i5.U3", provider30);
        builder.put("s5.I0", provider31);
        builder.put("t5.M", provider32);
        builder.put("s5.A2", provider33);
        builder.put("s5.H3", provider34);
        builder.put("Y4.f", provider35);
        builder.put("e5.g3", provider36);
        builder.put("f5.H6", provider37);
        builder.put("t5.k0", provider38);
        builder.put("Z4.e", provider39);
        // The built map keeps insertion order, so iterating it visits ids 0 to 39 in turn.
        com.google.common.collect.ImmutableMap map = builder.buildOrThrow();
        return new hiltshim.ClassKeyMap<>(map);
    }

    /**
     * Empty: every ViewModel this component creates is reached through getHiltViewModelMap
     * instead.
     */
    @Override
    public com.google.common.collect.ImmutableMap getHiltViewModelAssistedMap() {
        return com.google.common.collect.ImmutableMap.of();
    }

    public static final class Constants {

        public static final int ZERO = 0;
    }

    /**
     * One provider class serves all 40 ViewModels by switching on its id, instead of one class per
     * ViewModel. The cast to T is unchecked, so a caller expecting the wrong type for a key only
     * fails when it uses the result.
     */
    public static final class SwitchingProvider<T> implements dagger.internal.Provider<T> {
        public final AppComponent appComponent;
        public final ViewModelMap viewModelMap;
        public final int id;

        public SwitchingProvider(AppComponent appComponent,ViewModelMap viewModelMap, int id) {
            this.appComponent = appComponent;
            this.viewModelMap = viewModelMap;
            this.id = id;
        }

        /**
         * Every call either builds a new object or throws; this class keeps no instance between
         * calls.
         */
        @Override
        public T get() {
            // The id is fixed at construction, so a given provider always takes the same branch.
            switch (id) {
                case 0: //q5.n

                    // Each dependency is fetched with get() on the matching app component field at
                    // the moment the ViewModel is built, in the constructor's parameter order.
                    // Swapping two arguments of the same type would still compile but pass the
                    // wrong object.
                    return (T) new app.feature.qr.AddByCodeViewModel(appComponent.scheduleLazy.get(), appComponent.scheduleRepoLazy.get(), appComponent.syncEngineLazy.get(), appComponent.chatApiLazy.get());
                case 1: //s5.j
                    return (T) new app.settings.AppUpdateViewModel(appComponent.updateCheckerLazy.get(), appComponent.releaseLazy.get());
                case 2: //u5.a
                    // Takes 13 app component dependencies and no saved state or application
                    // object.
                    return (T) new app.solronix.navigation.AppViewModel(appComponent.chatApiLazy.get(), appComponent.apiClientLazy.get(), appComponent.scheduleLazy.get(), appComponent.realtimeLazy.get(), appComponent.sessionLazy.get(), appComponent.syncInitializerLazy.get(), appComponent.notifyLazy.get(), appComponent.tokenStoreLazy.get(), appComponent.callManagerLazy.get(), appComponent.reportLazy.get(), appComponent.callLazy.get(), appComponent.reminderLazy.get(), appComponent.accountLazy.get());

                case 3: //e5.a
                    // Builds a new MessagePageLoader on every call rather than taking a shared
                    // one. viewModelMap.appComponent is the same object as appComponent, since
                    // both come from the one passed to the ViewModelMap constructor. The call DAO
                    // comes from the static AppComponent.provideCallDao.
                    return (T) new app.chat.presentation.AttachmentBrowserViewModel(appComponent.chatApiLazy.get(), appComponent.scheduleRepoLazy.get(), appComponent.inviteLazy.get(), new MessagePageLoader(this.viewModelMap.appComponent.apiClientLazy.get(), AppComponent.provideCallDao(this.viewModelMap.appComponent), viewModelMap.appComponent.chatApiLazy.get()), appComponent.apiClientLazy.get());
                case 4: // s5.v
                    return (T) new app.settings.BlockListViewModel(appComponent.profileLazy.get(), appComponent.tokenStoreLazy.get());
                case 5:  // c5.b1

                    // Ids 5 and 34 are the only ones that read contactsLazy, and ids 5 and 7 the
                    // only ones that read settingsLazy.
                    return (T) new app.calls2.CallViewModel(appComponent.conversationLazy.get(), appComponent.chatApiLazy.get(), appComponent.syncEngineLazy.get(), appComponent.callManagerLazy.get(), appComponent.reportLazy.get(), appComponent.contactsLazy.get(), appComponent.settingsLazy.get());
                case 6: // app.chat.presentation.H

                    // One of four ViewModels (ids 6, 7, 16, 27) that receive this component's
                    // SavedStateHandle. Its position in the argument list differs between them:
                    // first here, fifth in ChatViewModel, last in GroupDetailViewModel and second
                    // in ProfileViewModel.
                    return (T) new app.chat.presentation.ChatInfoViewModel(this.viewModelMap.savedStateHandle, appComponent.messageDaoLazy.get(), appComponent.syncEngineLazy.get(), appComponent.scheduleLazy.get(), appComponent.chatApiLazy.get(), appComponent.profileLazy.get(), appComponent.scheduleRepoLazy.get(), appComponent.apiClientLazy.get());
                case 7: // app.chat.presentation.R1

                    // Takes 20 arguments, the most of any case. The last is the context held by
                    // appComponent.appContext, returned by ApplicationContextModule and cast to
                    // GeneratedApplication. The cast holds only if that context is a
                    // GeneratedApplication; otherwise it throws ClassCastException. The same cast
                    // appears in ids 11, 13, 16, 24, 27, 30 and 34.
                    return(T) new app.chat.presentation.ChatViewModel(appComponent.settingsLazy.get(), appComponent.groupLazy.get(), appComponent.apiClientLazy.get(), appComponent.storageLazy.get(), this.viewModelMap.savedStateHandle, appComponent.messageDaoLazy.get(), appComponent.syncEngineLazy.get(), appComponent.scheduleLazy.get(), appComponent.mediaUploadProvider.get(), appComponent.analyticsWrapperLazy.get(), appComponent.chatApiLazy.get(), appComponent.inviteLazy.get(), appComponent.scheduleRepoLazy.get(), appComponent.blockLazy.get(), appComponent.tokenStoreLazy.get(), appComponent.sessionLazy.get(), appComponent.userLazy.get(), appComponent.sharingLazy.get(), appComponent.searchLazy.get(), (GeneratedApplication) dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContext));
                case 8: // i5.a

                    // Ids 8, 36 and 39 each take a single dependency other than the chat API:
                    // chinaApiLazy, blockLazy and introLazy respectively.
                    return (T) new app.solronix.ui2.AdminViewModel(appComponent.chinaApiLazy.get());
                case 9: // app.contacts.C

                    return (T) new app.contacts.ContactsViewModel(appComponent.scheduleLazy.get(), appComponent.syncEngineLazy.get(), appComponent.chatApiLazy.get(), appComponent.apiClientLazy.get(), appComponent.attachmentLazy.get());
                case 10: // j5.o

                    return (T) new groups.CreateGroupViewModel(appComponent.groupLazy.get(), appComponent.scheduleRepoLazy.get());
                case 11: // app.solronix.ui2.M2

                    // The application object comes last here, as in ids 7 and 30; in ids 13, 16,
                    // 24, 27 and 34 it comes first.
                    return (T) new app.solronix.ui2.DailyLifeViewModel(appComponent.messageDaoLazy.get(), appComponent.apiClientLazy.get(), appComponent.httpConfigLazy.get(), appComponent.syncEngineLazy.get(), appComponent.conversationLazy.get(), appComponent.storageLazy.get(), appComponent.updateCheckerLazy.get(), (GeneratedApplication) dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContext));
                case 12: // app.solronix.friends.F

                    return (T) new app.solronix.friends.DiscoverViewModel(appComponent.scheduleLazy.get(), appComponent.scheduleRepoLazy.get(), appComponent.chatApiLazy.get());
                case 13: // app.settings.L

                    // Ids 13, 24 and 27 all take pushLazy, httpConfigLazy and cacheLazy together
                    // with the application object, so a change to one of those fields reaches all
                    // three.
                    return (T) new app.settings.EditProfileViewModel((GeneratedApplication) dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContext), appComponent.apiClientLazy.get(), appComponent.pushLazy.get(), appComponent.httpConfigLazy.get(), appComponent.scheduleLazy.get(), appComponent.chatApiLazy.get(), appComponent.cacheLazy.get());
                case 14: // app.wallet.address.A

                    return (T) new app.wallet.address.ExternalWalletViewModel(appComponent.apiClientLazy.get(), appComponent.chatApiLazy.get());
                case 15: // app.chat.presentation.S2

                    return (T) new app.chat.presentation.ForwardViewModel(appComponent.syncEngineLazy.get(), appComponent.messageDaoLazy.get(), appComponent.scheduleLazy.get(), appComponent.chatApiLazy.get());
                case 16: // j5.c0

                    return (T) new groups.GroupDetailViewModel((GeneratedApplication) dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContext), appComponent.groupLazy.get() ,appComponent.tokenStoreLazy.get(), appComponent.scheduleRepoLazy.get(),appComponent.chatApiLazy.get(), appComponent.pushLazy.get(), appComponent.cacheLazy.get(), this.viewModelMap.savedStateHandle);
                case 17: // j5.n0

                    return (T) new groups.GroupsViewModel(appComponent.groupLazy.get(), appComponent.tokenStoreLazy.get());
                case 18: // app.chat.ui2.M

                    // mediaLazy is read by ids 18 and 23 only.
                    return (T) new app.chat.ui2.HomeViewModel(appComponent.syncEngineLazy.get(), appComponent.chatApiLazy.get(), appComponent.mediaLazy.get(),appComponent.tokenStoreLazy.get());
                case 19: // U4.A

                    // Ids 19, 25, 28 and 29 each take chatApiLazy.get() as their only argument.
                    return (T) new app.auth.login.LoginViewModel(appComponent.chatApiLazy.get());
                case 20: //u5.z

                    return (T) new app.solronix.navigation.NavBadgesViewModel(appComponent.syncEngineLazy.get(), appComponent.scheduleRepoLazy.get(), appComponent.conversationLazy.get());
                case 21: //app.chat.ui2.Y
                    // Ids 21 and 22 take the same two dependencies in the same order: chatApiLazy,
                    // then scheduleLazy.
                    return (T) new app.chat.ui2.MoreViewModel(appComponent.chatApiLazy.get(), appComponent.scheduleLazy.get());
                case 22: //app.feature.qr.J

                    return (T) new app.feature.qr.MyQrViewModel(appComponent.chatApiLazy.get(), appComponent.scheduleLazy.get());
                case 23: //s5.n0

                    return (T) new app.settings.NotificationInboxViewModel(appComponent.mediaLazy.get(), appComponent.tokenStoreLazy.get());
                case 24: //m5.o
                    return (T) new app.solronix.onboarding.OnboardingViewModel((GeneratedApplication) dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContext), appComponent.apiClientLazy.get(), appComponent.pushLazy.get(), appComponent.httpConfigLazy.get(), appComponent.realtimeLazy.get(), appComponent.sessionLazy.get(), appComponent.cacheLazy.get());
                case 25: //V4.p

                    return (T) new app.auth.otp.OtpViewModel(appComponent.chatApiLazy.get());
                case 26: //app.solronix.friends.V0

                    return (T) new app.solronix.friends.PeopleViewModel(appComponent.scheduleRepoLazy.get(), appComponent.syncEngineLazy.get(), appComponent.profileLazy.get(), appComponent.chatApiLazy.get(), appComponent.tokenStoreLazy.get(), appComponent.favoritesLazy.get());
                case 27: //profile.H

                    // The application object comes first, saved state second, then nine app
                    // component dependencies.
                    return (T) new profile.ProfileViewModel((GeneratedApplication) dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContext), this.viewModelMap.savedStateHandle, appComponent.scheduleLazy.get(), appComponent.syncEngineLazy.get(), appComponent.scheduleRepoLazy.get(), appComponent.chatApiLazy.get(), appComponent.apiClientLazy.get(), appComponent.pushLazy.get(), appComponent.httpConfigLazy.get(), appComponent.sessionLazy.get(), appComponent.cacheLazy.get());
                case 28: //X4.m

                    return (T) new register.RegisterViewModel(appComponent.chatApiLazy.get());
                case 29: //W4.j

                    return (T) new recovery.ResetPasswordViewModel(appComponent.chatApiLazy.get());
                case 30: //app.solronix.ui2.U3
                    // safetyLazy is used by this id only.
                    return (T) new app.solronix.ui2.SafeViewModel(appComponent.safetyLazy.get(), appComponent.httpConfigLazy.get(), (GeneratedApplication) dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContext));
                case 31: //app.settings.I0
                    return (T) new app.settings.SavedMessagesViewModel(appComponent.inviteLazy.get(), appComponent.tokenStoreLazy.get());
                case 32: //app.wallet.address.M
                    // Ids 32 and 38 are the only ones reading pollLazy; 32 pairs it with the
                    // schedule repo, 38 with the token store.
                    return (T) new app.wallet.address.SendCoinsViewModel(appComponent.pollLazy.get(), appComponent.scheduleRepoLazy.get());
                case 33: //app.settings.A2
                    return (T) new app.settings.SettingsCenterViewModel(appComponent.authLazy.get(), appComponent.userLazy.get());
                case 34: //app.settings.H3
                    // Eight arguments: the application object, then seven app component
                    // dependencies.
                    return (T) new app.settings.SettingsViewModel((GeneratedApplication) dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContext), appComponent.chatApiLazy.get(), appComponent.scheduleLazy.get(), appComponent.sessionLazy.get(), appComponent.searchLazy.get(), appComponent.contactsLazy.get(),appComponent.apiClientLazy.get(), appComponent.updateCheckerLazy.get());
                case 35: //Y4.f
                    return (T) new app.auth.splash.SplashViewModel(appComponent.chatApiLazy.get(), appComponent.introLazy.get());
                case 36: //e5.g3

                    return (T) new app.chat.presentation.LocationPickerViewModel(appComponent.blockLazy.get());
                case 37: //app.chat.ui.H6

                    return (T) new app.chat.ui.ViewOncePhotoViewModel(appComponent.photoApiLazy.get(), appComponent.chatApiLazy.get());
                case 38: //t5.k0

                    return (T) new app.wallet.address.WalletViewModel(appComponent.pollLazy.get(), appComponent.tokenStoreLazy.get());
                case 39: //Z4.e

                    // Id 39 is the last, matched by provider39 and the final key in both key
                    // lists; like id 35, it reads introLazy.
                    return (T) new app.auth.AuthFormState(appComponent.introLazy.get());
                default:
                    // Reached only by an id with no case. The constructor above uses only 0 to 39,
                    // so a new provider field without a new case would end here, with the id
                    // carried in the error.
                    throw new AssertionError(this.id);
            }
        }
    }
}
