/*
 * Implements one callable whose body is picked by kind. Kind 0 fills a class descriptor builder
 * for a polymorphic serializer. Kind 1 hands a request builder and a throwable to
 * HttpRequestRetryKt.b. Every other kind registers the app's Compose navigation destinations on a
 * NavGraphBuilder. The payload fixed at construction supplies the context (the ClassSerializer,
 * the HttpRequestBuilder or the NavController), and invoke's argument supplies the object to act
 * on. In the navigation branch, most callback and content objects are built from the same
 * NavController, and several are created once and shared by more than one destination, so they
 * must be declared before the composable calls that use them.
 */
package app.nav

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.solronix.network.ActionDispatch
import serialization.SupplierTask
import app.network.error.MultiLambda
import app.calls.ActiveCallContent
import app.calls.CallArgumentSpec
import app.calls.CallsScreenContent
import app.calls.actions.ActiveCallAction
import app.calls.actions.IncomingCallAction
import app.calls2.RejectCallAction
import app.chat.presentation.ChatCallback2
import app.chat.screen.ChatInfoContent
import app.chat.screen.ChatScreenContent
import app.chat.ui.MultiAction
import app.chat.ui.ProfileRefreshAction
import app.common.HomeMenuAction
import app.common.ProfileLoadAction
import app.solronix.ui.ScreenCallbacks
import app.contacts.ui.ContactsScreen
import app.daily.actions.DailyCallAction
import app.realtime.ClientSetupFunction
import app.feature.qr.RefreshProfileComposable
import app.feature.qr.ShareProfileComposable
import app.home.HomeScreenContent
import app.solronix.navigation.ActiveCallNavigator
import app.navigation.CallHistoryNavigator
import app.solronix.navigation.CallNavigator
import app.solronix.navigation.ChatRouteHandler
import app.navigation.ConversationOpener
import app.navigation.PeopleScreenState
import app.solronix.navigation.ProfileRouteHandler
import app.navigation.RouteHolder
import app.people.PeopleRouteContent
import app.solronix.friends.ScreenContent
import app.solronix.onboarding.FriendAcceptedHandler
import app.nav.FriendRequestHandler
import app.people.actions.FriendSettingsAction
import app.people.actions.MembersRoute
import app.people.actions.PeopleOpenAction
import app.people.nav.PeopleBackAction
import app.solronix.ui2.ActionRoute
import app.power.CallsListAction
import app.power.DailyDefaults
import app.power.DailyNavBuilder
import app.power.DailyRecordsContent
import app.power.PowerRouteContent
import app.solronix.ui2.SectionRoute
import app.power.SettingsAppearanceRoute
import app.power.SettingsStorageRoute
import app.power.SplitsRoute
import app.profile.ProfileScreenContent
import app.profile.actions.ProfileMuteAction
import app.profile.edit.ProfileEditAction
import app.profile.nav.RouteHolder2
import app.routes.ArgumentConfig
import app.ui.route.ComposableRouteBuilder
import app.routes.ProfileRouteAction
import app.routes.RoutePageContent
import app.routes.RouteScreenContent
import app.routes.SavedMessage2
import app.solronix.navigation.ActiveCallRouteNavigator
import app.screens.HomeSettingsAction
import app.search.SearchOpener
import app.settings.AboutRoute
import app.settings.AccessibilityRoute
import app.settings.AppUpdateRoute
import app.settings.BlockedUsersRoute
import app.settings.CallsRoute
import app.settings.ChatsRoute
import app.settings.DeleteAccountRoute
import app.settings.DeliveryRoute
import app.settings.NotificationInboxRoute
import app.settings.NotificationsSettingsRoute
import app.settings.PeopleContactsRoute
import app.settings.PermissionsRoute
import app.settings.PremiumRoute
import app.settings.RoutinesRoute
import app.settings.SafeRoute
import app.settings.SecurityRoute
import app.settings.SettingsContent
import app.settings.SettingsPrivacyRoute
import app.settings.WidgetsRoute
import app.share.ProfileShareAction
import app.shared.ContentBuilder
import app.shared.GroupCreatedAction
import app.tabs.HomeTabAction
import app.ui.compose.PhotoPickerCallback
import app.ui.compose.RouteDispatcher
import app.ui.route.OtpScreenRoute
import app.ui.window.ScopeHolder
import app.solronix.ui2.ClickHandler
import io.ktor.client.plugins.HttpRequestRetryKt
import io.ktor.client.request.HttpRequestBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import app.solronix.network.ConfigDispatch
import serialization.NavigateRouteAction
import app.solronix.ui2.RouteContentLambda
import serialization.StringTypeSerializer
import serialization.descriptors.DescriptorKind
import serialization.descriptors.SerialDescriptorBuilder
import serialization.descriptors.buildDescriptor

// Shared function object; kind selects which body runs.
class AppNavigationDispatcher(
    val payload: Any?,
    val kind: Int
) : Function1<Any?, Any?> {
    /**
     * Casts payload and target according to kind, so a mismatched pair throws ClassCastException.
     * Kinds 0 and the navigation branch return Unit, while kind 1 returns whatever
     * HttpRequestRetryKt.b returns. A kind of 0 or 1 paired with the wrong payload type is not
     * detected until its cast runs.
     */
    override fun invoke(target: Any?): Any? {
        val value = payload
        when (kind) {
            0 -> {
                // Kind 0 expects the target to be the builder of a class descriptor. Elements take
                // their indices in the order they are added, so type becomes element 0 and value
                // element 1; swapping these two calls would swap the indices the descriptor
                // reports.
                val classSerialDescriptorBuilder = target as SerialDescriptorBuilder
                classSerialDescriptorBuilder.element("type", StringTypeSerializer.descriptor)
                // The payload cast happens only after the type element is added, so a payload that
                // is not a ClassSerializer leaves the builder holding one element when the
                // ClassCastException is thrown.
                val serializer = value as ClassSerializer<*>
                // The base class name goes into the serial name of the value element. For example,
                // a base class named Message gives kotlinx.serialization.Polymorphic<Message>.
                val descriptor = serializer.baseClass.typeName
                // The value element gets a ValueKind descriptor with no type parameters, built
                // anew on every kind 0 invocation rather than cached here.
                classSerialDescriptorBuilder.element(
                    "value",
                    buildDescriptor(
                        serialName = "kotlinx.serialization.Polymorphic<$descriptor>",
                        kind = DescriptorKind.ValueKind,
                        typeParameters = arrayOf<SerialDescriptor>()
                    )
                )
                // Copies the serializer's annotation list onto the descriptor. For
                // ClassSerializer, that list is the empty list it is initialised with, so no
                // annotations are carried over.
                classSerialDescriptorBuilder.annotations = serializer.annotations
                return Unit
            }

            1 -> {
                // Kind 1: payload must be the HttpRequestBuilder and target the Throwable. Both go
                // straight to HttpRequestRetryKt.b, and its result becomes invoke's result
                // unchanged.
                val httpRequestBuilder = value as HttpRequestBuilder
                return HttpRequestRetryKt.b(
                    httpRequestBuilder,
                    target as Throwable
                )
            }

            else -> {
                // Any kind other than 0 and 1, negative ones included, lands here. The target must
                // be the NavGraphBuilder being filled, and the payload must be the NavController
                // that is passed into most callback and content objects below.
                val navGraphBuilder = target as NavGraphBuilder
                val navController = value as NavController
                // The nine home callbacks are handed to HomeScreenContent by position. Two of them
                // are ConversationOpener instances (0 and 1), so swapping those arguments would
                // still compile but would exchange the two callbacks.
                val homeChat = ChatRouteHandler(navController, 0)
                val homePeople = PeopleOpenAction(navController, 1)
                val homeConversation = ConversationOpener(navController, 0)
                val homeMenu = HomeMenuAction(navController, 4)
                val homeSearch = SearchOpener(navController, 2)
                val homeNavigate = NavigateRouteAction(navController, 7)
                val homeTab = HomeTabAction(navController, 6)
                val homeConversationAlt = ConversationOpener(navController, 1)
                val homeSettings = HomeSettingsAction(navController, 4)
                // Each composable call binds one route pattern to a content object. The home route
                // takes no arguments, so only the exact string home matches it.
                navGraphBuilder.composable(
                    route = "home",
                    content = M0.a_2(
                        true,
                        1869358790,
                        HomeScreenContent(
                            homeChat,
                            homePeople,
                            homeConversation,
                            homeMenu,
                            homeSearch,
                            homeNavigate,
                            homeTab,
                            homeConversationAlt,
                            homeSettings
                        )
                    )
                )
                // {conversationId} is a path segment, so chat/ without an id does not match this
                // destination. The argument's type and any default come from the ArgumentConfig(2)
                // object passed to navArgument as its builder.
                navGraphBuilder.composable(
                    route = "chat/{conversationId}",
                    arguments = listOf(
                        navArgument("conversationId", ArgumentConfig(2))
                    ),
                    content = M0.a_2(
                        true,
                        749252279,
                        ChatScreenContent(
                            navController,
                            CallNavigator(navController),
                            ProfileRouteHandler(navController, 0),
                            ActiveCallNavigator(navController),
                            ConfigDispatch(navController, 5),
                            MultiAction(navController, 2)
                        )
                    )
                )
                // chat_info declares the same argument name as chat but with a different builder,
                // MultiLambda(3). A change to the argument's declaration in one destination
                // therefore does not carry over to the other.
                navGraphBuilder.composable(
                    route = "chat_info/{conversationId}",
                    arguments = listOf(
                        navArgument("conversationId", MultiLambda(3))
                    ),
                    content = M0.a_2(
                        true,
                        -1020097595,
                        ChatInfoContent(
                            navController,
                            ActiveCallRouteNavigator(navController),
                            ActionDispatch(navController, 7),
                            PeopleScreenState(navController, 1)
                        )
                    )
                )
                // groupsBack, friendsAdd and friendsSettings are used by both the people routes
                // and people/discover, so one instance of each serves all three destinations.
                // friendsBack and friendsEdit are used only by the two routes in the loop.
                val groupsBack = ProfileRouteHandler(navController, 1)
                val friendsBack = PeopleBackAction(navController, 4)
                val friendsEdit = FriendAcceptedHandler(navController, 1)
                val friendsSettings = FriendSettingsAction(navController, 1)
                val friendsAdd = FriendRequestHandler(navController, 1)
                // Registers two destinations from one content class. The route string itself is
                // passed into PeopleRouteContent, so people and people/requests differ only by
                // that value and share every callback instance.
                listOf("people", "people/requests")
                        .forEach { route ->
                            navGraphBuilder.composable(
                                route = route,
                                content = M0.a_2(
                                    true,
                                    1057556025,
                                    PeopleRouteContent(
                                        route,
                                        groupsBack,
                                        friendsBack,
                                        navController,
                                        friendsEdit,
                                        friendsSettings,
                                        friendsAdd
                                    )
                                )
                            )
                        }
                // people/discover reuses groupsBack, friendsAdd and friendsSettings from the loop
                // above, passing them to ScreenContent in a different order from
                // PeopleRouteContent.
                navGraphBuilder.composable(
                    route = "people/discover",
                    content = M0.a_2(
                        true,
                        -1415896615,
                        ScreenContent(
                            groupsBack,
                            navController,
                            friendsAdd,
                            friendsSettings
                        )
                    )
                )
                // Contacts gets two callbacks built only for this destination, passed after the
                // NavController.
                val contactsBack = ScreenCallbacks(navController, 4)
                val contactsNav = ChatCallback2(navController, 1)
                navGraphBuilder.composable(
                    route = "contacts",
                    content = M0.a_2(
                        true,
                        1194783109,
                        ContactsScreen(navController, contactsBack, contactsNav)
                    )
                )
                // groupsRoute is consumed only by groups/create. groupsNav is itself the content
                // object for groups rather than an argument to one.
                val groupsRoute = GroupCreatedAction(navController, 3)
                val groupsNav = RoutePageContent(navController, 1)
                navGraphBuilder.composable(
                    route = "groups",
                    content = M0.a_2(
                        true,
                        144702201,
                        groupsNav
                    )
                )
                navGraphBuilder.composable(
                    route = "groups/create",
                    content = M0.a_2(
                        true,
                        -1949686480,
                        ComposableRouteBuilder(navController, groupsRoute)
                    )
                )
                // groups/info requires a groupId path segment, declared with OtpScreenRoute(10) as
                // its builder. The content object is constructed with only the NavController and
                // 0, not with the id.
                navGraphBuilder.composable(
                    route = "groups/info/{groupId}",
                    arguments = listOf(
                        navArgument("groupId", OtpScreenRoute(10))
                    ),
                    content = M0.a_2(
                        true,
                        1704194673,
                        ClickHandler(navController, 0)
                    )
                )
                // qrSource and qrNav are shared by qr/scan and qr/add, which receive them in the
                // same positions. qrMy is the whole content object for qr/my.
                val qrSource = ContentBuilder(navController, 2)
                val qrNav = RouteContentLambda(navController, 2)
                val qrMy = ClickHandler(navController, 1)
                navGraphBuilder.composable(
                    route = "qr/my",
                    content = M0.a_2(
                        true,
                        1054519231,
                        qrMy
                    )
                )
                navGraphBuilder.composable(
                    route = "qr/scan",
                    content = M0.a_2(
                        true,
                        -534250570,
                        RefreshProfileComposable(qrSource, navController, qrNav)
                    )
                )
                navGraphBuilder.composable(
                    route = "qr/add",
                    content = M0.a_2(
                        true,
                        752231735,
                        ShareProfileComposable(qrSource, navController, qrNav)
                    )
                )
                // The calls screen takes its two callbacks before the NavController, unlike most
                // destinations here, which pass the NavController first.
                val callsList = CallsListAction(navController, 3)
                val callsHistory = CallHistoryNavigator(navController)
                navGraphBuilder.composable(
                    route = "calls",
                    content = M0.a_2(
                        true,
                        -1641540564,
                        CallsScreenContent(callsList, callsHistory, navController)
                    )
                )
                // activeCall is built without the NavController. conversationId and video are
                // query parameters, which Navigation treats as optional, so the values the screen
                // gets when they are omitted depend on the OtpScreenRoute(3) and SupplierTask(4)
                // builders.
                val activeCall = ActiveCallAction(2)
                navGraphBuilder.composable(
                    route = "call/active?conversationId={conversationId}&video={video}",
                    arguments = listOf(
                        navArgument("conversationId", OtpScreenRoute(3)),
                        navArgument("video", SupplierTask(4))
                    ),
                    content = M0.a_2(
                        true,
                        -1752087437,
                        ActiveCallContent(
                            activeCall,
                            navController
                        )
                    )
                )
                // call/incoming declares three query arguments, each with a different builder
                // type. Navigation matches these arguments by name, so their order in this list
                // need not follow the route string. ComposableRouteBuilder is used here in a
                // three-argument form, unlike groups/create.
                val incomingCall = IncomingCallAction(6)
                navGraphBuilder.composable(
                    route = "call/incoming?conversationId={conversationId}&callId={callId}&video={video}",
                    arguments = listOf(
                        navArgument("conversationId", CallArgumentSpec(0)),
                        navArgument("callId", MultiLambda(2)),
                        navArgument("video", ArgumentConfig(1))
                    ),
                    content = M0.a_2(
                        true,
                        -841899885,
                        ComposableRouteBuilder(
                            incomingCall,
                            navController,
                            1
                        )
                    )
                )
                // Fifteen values feed ProfileScreenContent by position, with navController first.
                // profileAction goes in sixth even though it is built last, and it is the only
                // profile value here not given the NavController.
                val profileNav = RouteHolder2(navController, 5)
                val profileUser = RouteHolder(navController)
                val profileCall = RejectCallAction(navController, 4)
                val profileMute = ProfileMuteAction(navController, 5)
                val profileBack = PeopleScreenState(navController, 0)
                val profileShare = ProfileShareAction(navController, 4)
                val profileForm = io.ktor.client.request.forms.a_2(navController, 3)
                val profileEdit = ProfileEditAction(navController, 4)
                val profileLoader = ProfileLoadAction(navController, 6)
                val profileRoute = ProfileRouteAction(navController, 4)
                val profileRefresh = ProfileRefreshAction(navController, 3)
                val profilePicker = PhotoPickerCallback(navController, 4)
                val profileLink = io.ktor.http.e_2(navController, 1)
                val profileAction = MultiLambda(9)
                // userId is a query parameter, so a bare profile route can also resolve here. The
                // value the screen sees in that case depends on ArgumentConfig(9).
                navGraphBuilder.composable(
                    route = "profile?userId={userId}",
                    arguments = listOf(
                        navArgument("userId", ArgumentConfig(9))
                    ),
                    content = M0.a_2(
                        true,
                        1765937051,
                        ProfileScreenContent(
                            navController,
                            profileNav,
                            profileUser,
                            profileCall,
                            profileMute,
                            profileAction,
                            profileBack,
                            profileShare,
                            profileForm,
                            profileEdit,
                            profileLoader,
                            profileRoute,
                            profileRefresh,
                            profilePicker,
                            profileLink
                        )
                    )
                )
                // settingsHolder is shared by the settings root and settings/delete-account, and
                // settingsRoute by notifications-inbox and saved-messages. settingsNav goes only
                // to SettingsContent, and the other four settings callbacks only to
                // notifications-inbox.
                val settingsNav = MembersRoute(navController, 1)
                val settingsHolder = ScopeHolder(2)
                val settingsRoute = RouteDispatcher(navController, 3)
                val settingsBack = FriendRequestHandler(navController, 2)
                val settingsScreen = ScreenCallbacks2(navController, 3)
                val settingsAbout = SettingsActions(navController, 1)
                val settingsLayout = SettingsLayout(navController, 4)
                // The settings root content is built once before registration and passed as is.
                // Most other destinations construct their content inline in the composable call.
                val settingsMain = SettingsContent(
                    navController,
                    settingsNav,
                    settingsHolder
                )
                navGraphBuilder.composable(
                    route = "settings",
                    content = M0.a_2(
                        true,
                        -557637350,
                        settingsMain
                    )
                )
                // SectionRoute also backs daily, with 0 instead of 1. In this file the second
                // integer is the only difference between the two content objects.
                navGraphBuilder.composable(
                    route = "settings/edit-profile",
                    content = M0.a_2(
                        true,
                        2136237841,
                        SectionRoute(navController, 1)
                    )
                )
                // NotificationsSettingsRoute with 2 serves notifications. The same class with 0
                // backs settings/getting-started and with 1 backs settings/backup, so changing one
                // of these integers moves a screen to another route.
                navGraphBuilder.composable(
                    route = "settings/notifications",
                    content = M0.a_2(
                        true,
                        -873666926,
                        NotificationsSettingsRoute(navController, 2)
                    )
                )
                // notifications-inbox takes the NavController plus five prebuilt settings
                // callbacks by position, including settingsRoute, which saved-messages also uses.
                navGraphBuilder.composable(
                    route = "settings/notifications-inbox",
                    content = M0.a_2(
                        true,
                        411395603,
                        NotificationInboxRoute(
                            navController,
                            settingsRoute,
                            settingsBack,
                            settingsAbout,
                            settingsLayout,
                            settingsScreen
                        )
                    )
                )
                // saved-messages receives the same settingsRoute instance as notifications-inbox,
                // not a copy of its own.
                navGraphBuilder.composable(
                    route = "settings/saved-messages",
                    content = M0.a_2(
                        true,
                        1696458132,
                        SavedMessage2(navController, settingsRoute)
                    )
                )
                // SettingsPrivacyRoute with 2 serves privacy. With 0 it backs settings/language,
                // and with 1 settings/trust.
                navGraphBuilder.composable(
                    route = "settings/privacy",
                    content = M0.a_2(
                        true,
                        -1313446635,
                        SettingsPrivacyRoute(navController, 2)
                    )
                )
                // SettingsAppearanceRoute with 2 serves appearance. With 1 it backs
                // settings/dashboard, and with 0 daily/safe, so one class spans both the settings
                // and daily route families.
                navGraphBuilder.composable(
                    route = "settings/appearance",
                    content = M0.a_2(
                        true,
                        -28384106,
                        SettingsAppearanceRoute(navController, 2)
                    )
                )
                // SettingsStorageRoute with 1 serves storage, and with 0 it serves
                // daily/workspace.
                navGraphBuilder.composable(
                    route = "settings/storage",
                    content = M0.a_2(
                        true,
                        1256678423,
                        SettingsStorageRoute(navController, 1)
                    )
                )
                navGraphBuilder.composable(
                    route = "settings/blocked",
                    content = M0.a_2(
                        true,
                        -1753226344,
                        BlockedUsersRoute(navController)
                    )
                )
                // AboutRoute with 0 serves about, and with 1 settings/ai.
                navGraphBuilder.composable(
                    route = "settings/about",
                    content = M0.a_2(
                        true,
                        -468163815,
                        AboutRoute(navController, 0)
                    )
                )
                navGraphBuilder.composable(
                    route = "settings/app-update",
                    content = M0.a_2(
                        true,
                        1693781253,
                        AppUpdateRoute(navController)
                    )
                )
                // RoutePageContent with 2 serves help. With 1 it is the groups content object, and
                // with 3 it backs settings/devices.
                navGraphBuilder.composable(
                    route = "settings/help",
                    content = M0.a_2(
                        true,
                        -1316123514,
                        RoutePageContent(navController, 2)
                    )
                )
                navGraphBuilder.composable(
                    route = "settings/getting-started",
                    content = M0.a_2(
                        true,
                        -31060985,
                        NotificationsSettingsRoute(navController, 0)
                    )
                )
                navGraphBuilder.composable(
                    route = "settings/permissions",
                    content = M0.a_2(
                        true,
                        1254001544,
                        PermissionsRoute(navController)
                    )
                )
                navGraphBuilder.composable(
                    route = "settings/security",
                    content = M0.a_2(
                        true,
                        -1755903223,
                        SecurityRoute(navController)
                    )
                )
                navGraphBuilder.composable(
                    route = "settings/accessibility",
                    content = M0.a_2(
                        true,
                        -470840694,
                        AccessibilityRoute(navController)
                    )
                )
                navGraphBuilder.composable(
                    route = "settings/language",
                    content = M0.a_2(
                        true,
                        814221835,
                        SettingsPrivacyRoute(navController, 0)
                    )
                )
                // delete-account receives the same settingsHolder instance as the settings root,
                // so both screens work with one ScopeHolder object.
                navGraphBuilder.composable(
                    route = "settings/delete-account",
                    content = M0.a_2(
                        true,
                        2099284364,
                        DeleteAccountRoute(navController, settingsHolder)
                    )
                )
                navGraphBuilder.composable(
                    route = "settings/people-contacts",
                    content = M0.a_2(
                        true,
                        -910620403,
                        PeopleContactsRoute(navController)
                    )
                )
                // RouteScreenContent with 2 serves settings/search. With 3 it backs
                // wallet/external, and with 1 daily/china-direct.
                navGraphBuilder.composable(
                    route = "settings/search",
                    content = M0.a_2(
                        true,
                        374442126,
                        RouteScreenContent(navController, 2)
                    )
                )
                navGraphBuilder.composable(
                    route = "settings/routines",
                    content = M0.a_2(
                        true,
                        -1418953308,
                        RoutinesRoute(navController)
                    )
                )
                navGraphBuilder.composable(
                    route = "settings/ai",
                    content = M0.a_2(
                        true,
                        -133890779,
                        AboutRoute(navController, 1)
                    )
                )
                // SafeRoute with 0 serves safe, and with 1 settings/business.
                navGraphBuilder.composable(
                    route = "settings/safe",
                    content = M0.a_2(
                        true,
                        1151171750,
                        SafeRoute(navController, 0)
                    )
                )
                navGraphBuilder.composable(
                    route = "settings/devices",
                    content = M0.a_2(
                        true,
                        -1858733017,
                        RoutePageContent(navController, 3)
                    )
                )
                navGraphBuilder.composable(
                    route = "settings/backup",
                    content = M0.a_2(
                        true,
                        -573670488,
                        NotificationsSettingsRoute(navController, 1)
                    )
                )
                // ClickHandler with 2 serves network. With 0 it backs groups/info, and with 1
                // qr/my.
                navGraphBuilder.composable(
                    route = "settings/network",
                    content = M0.a_2(
                        true,
                        711392041,
                        ClickHandler(navController, 2)
                    )
                )
                navGraphBuilder.composable(
                    route = "settings/widgets",
                    content = M0.a_2(
                        true,
                        1996454570,
                        WidgetsRoute(navController)
                    )
                )
                navGraphBuilder.composable(
                    route = "settings/trust",
                    content = M0.a_2(
                        true,
                        -1013450197,
                        SettingsPrivacyRoute(navController, 1)
                    )
                )
                navGraphBuilder.composable(
                    route = "settings/dashboard",
                    content = M0.a_2(
                        true,
                        271612332,
                        SettingsAppearanceRoute(navController, 1)
                    )
                )
                // PowerRouteContent with 1 serves troubleshoot. With 2 it backs wallet, and with 0
                // daily/shop/{id}.
                navGraphBuilder.composable(
                    route = "settings/troubleshoot",
                    content = M0.a_2(
                        true,
                        1556674861,
                        PowerRouteContent(navController, 1)
                    )
                )
                // ChatsRoute with 0 serves settings/chats, and with 1 wallet/send.
                navGraphBuilder.composable(
                    route = "settings/chats",
                    content = M0.a_2(
                        true,
                        -236720573,
                        ChatsRoute(navController, 0)
                    )
                )
                navGraphBuilder.composable(
                    route = "settings/calls",
                    content = M0.a_2(
                        true,
                        1048341956,
                        CallsRoute(navController)
                    )
                )
                navGraphBuilder.composable(
                    route = "settings/business",
                    content = M0.a_2(
                        true,
                        -1961562811,
                        SafeRoute(navController, 1)
                    )
                )
                navGraphBuilder.composable(
                    route = "settings/premium",
                    content = M0.a_2(
                        true,
                        -676500282,
                        PremiumRoute(navController)
                    )
                )
                navGraphBuilder.composable(
                    route = "settings/delivery",
                    content = M0.a_2(
                        true,
                        608562247,
                        DeliveryRoute(navController)
                    )
                )
                // The wallet routes register no navArguments and reuse content classes from the
                // settings and daily groups.
                navGraphBuilder.composable(
                    route = "wallet",
                    content = M0.a_2(
                        true,
                        1743889245,
                        PowerRouteContent(navController, 2)
                    )
                )
                navGraphBuilder.composable(
                    route = "wallet/external",
                    content = M0.a_2(
                        true,
                        -1249257900,
                        RouteScreenContent(navController, 3)
                    )
                )
                navGraphBuilder.composable(
                    route = "wallet/send",
                    content = M0.a_2(
                        true,
                        -1768550187,
                        ChatsRoute(navController, 1)
                    )
                )
                // dailyCall and dailyNav are created once for the daily routes. dailyNav goes to
                // overview, records and splits, while dailyCall goes only to overview.
                val dailyCall = DailyCallAction(navController, 7)
                val dailyNav = ChatRouteHandler(navController, 1)
                // Read of the shared daily object; the value itself is not used here.
                val dailyDefaults: Any = DailyDefaults
                navGraphBuilder.composable(
                    route = "daily",
                    content = M0.a_2(
                        true,
                        -1251633216,
                        SectionRoute(navController, 0)
                    )
                )
                navGraphBuilder.composable(
                    route = "daily/workspace",
                    content = M0.a_2(
                        true,
                        -1648830295,
                        SettingsStorageRoute(navController, 0)
                    )
                )
                navGraphBuilder.composable(
                    route = "daily/overview",
                    content = M0.a_2(
                        true,
                        -310066872,
                        DailyNavBuilder(navController, dailyCall, dailyNav)
                    )
                )
                // {section} has no navArgument entry, so Navigation registers it with its default
                // string type. The content object is given only the NavController and dailyNav.
                navGraphBuilder.composable(
                    route = "daily/records/{section}",
                    content = M0.a_2(
                        true,
                        1028696551,
                        DailyRecordsContent(navController, dailyNav)
                    )
                )
                // Only the four query parameters are declared, each with a fresh
                // ClientSetupFunction(2) builder produced by the map. {kind} is a path segment
                // left at the default string type, so daily/edit needs a kind while id, text, chat
                // and message may be omitted.
                navGraphBuilder.composable(
                    route = "daily/edit/{kind}?id={id}&text={text}&chat={chat}&message={message}",
                    arguments = listOf("id", "text", "chat", "message").map { argument ->
                        navArgument(
                            argument,
                            ClientSetupFunction(2)
                        )
                    },
                    content = M0.a_2(
                        true,
                        -1927507322,
                        ActionRoute(navController)
                    )
                )
                // The {id} path segment here is undeclared, so it takes the default string type
                // and must be present for the route to match.
                navGraphBuilder.composable(
                    route = "daily/shop/{id}",
                    content = M0.a_2(
                        true,
                        -588743899,
                        PowerRouteContent(navController, 0)
                    )
                )
                navGraphBuilder.composable(
                    route = "daily/china-direct",
                    content = M0.a_2(
                        true,
                        750019524,
                        RouteScreenContent(navController, 1)
                    )
                )
                navGraphBuilder.composable(
                    route = "daily/splits",
                    content = M0.a_2(
                        true,
                        2088782947,
                        SplitsRoute(navController, dailyNav)
                    )
                )
                navGraphBuilder.composable(
                    route = "daily/safe",
                    content = M0.a_2(
                        true,
                        -867420926,
                        SettingsAppearanceRoute(navController, 0)
                    )
                )
                // Unit is returned only after every destination is added. A ClassCastException or
                // a failing constructor midway leaves the graph builder partly filled.
                return Unit
            }
        }
    }
}
