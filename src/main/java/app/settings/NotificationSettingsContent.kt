/*
 * Builds the scrollable notification settings screen as a composable lambda that receives the
 * surrounding content padding. invoke first works out whether the padding changed and skips when
 * nothing did; otherwise it emits one column layout node and fills it with settings rows, dividers
 * and a footer, in a fixed order. Each clickable row gets a click action remembered in its own
 * replace group, rebuilt only when the captured context, view model or channel callback changes.
 * Switch rows receive composable lambdas built from the view model and the shared settings state,
 * and the state values read here decide two of the subtitles.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "OPT_IN_USAGE_ERROR")
package app.settings

import androidx.compose.foundation.verticalScroll
import android.content.Context
import android.os.Build
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Vibration
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import app.channels.DirectChannelAction
import app.solronix.ui.Divider
import app.solronix.ui.SettingsListItem
import app.notify.GroupChannelAction
import app.notify.MissedCallAction
import app.notify.RingtoneChannelAction
import app.platform.OpenNotificationSettings
import app.auth.otp.OtpClickActions as OpenFullScreenSettings
import app.auth.otp.ActionHandler as PreviewRingtone
import app.rows.CallSoundsRow
import app.sounds.PreviewMessageSound
import app.sounds.PreviewRingback
import app.state.NotificationPreviewsAction
import app.switches.ChannelToggle
import app.ui.window.Dimens
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.NotificationsActive

/**
 * Holds everything the content needs across recompositions. settingsState is read on every run.
 * fullScreenAllowed is read only on API level 34 and above. previewsEnabled is never read here: it
 * is only handed to the previews action. Reading a State's value during composition makes this
 * content recompose when that value changes.
 */
internal class NotificationSettingsContent(
    val context: Context,
    val viewModel: SettingsViewModel,
    val onChannelSelected: (String) -> Unit,
    val settingsState: State<SettingsUiState>,
    val previewsEnabled: State<Boolean>,
    val fullScreenAllowed: State<Boolean>
) :
    Function3<PaddingValues, Composer, Int, Unit> {
    /**
     * i carries the caller's change flags, and bits for the padding are merged into it before the
     * skip check reads it.
     */
    override fun invoke(padding: PaddingValues, composer: Composer, i: Int) {
        var i = i
        // When the caller left both padding bits (mask 6) at zero, the padding is compared here
        // instead: 4 marks it changed and 2 marks it unchanged. For example, i = 0 with unchanged
        // padding becomes 2, so i and 19 equals 18 and the skip below can apply.
        if ((i and 6) == 0) {
            i =
                i or if (composer.changed(padding)) 4 else 2
        }
        // Nothing changed and the composer may skip: keep the previous content.
        if ((i and 19) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The column fills the space left after the padding and scrolls vertically with a scroll
        // state that starts at 0, so rows below the screen edge stay reachable.
        val modifier = (Modifier
                .fillMaxSize()
                .padding(padding)).verticalScroll(composebridge.ComposeBridge.rememberScrollState(0, composer, 0, 1))
        // Emits the column layout node that holds the settings rows.
        val measurePolicy = composebridge.ComposeBridge.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        // The key hash, the current composition locals and the materialized modifier are all
        // captured before the node starts, because they are written into the node right after it
        // is created or reused.
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materialized = composer.materialize(modifier)
        val factory = ComposeUiNode.Constructor
        // Nodes can only be emitted through an Applier; for any other applier, invalidApplier is
        // called before anything is created.
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        // On first composition a new column node is built from the factory; on later passes the
        // existing node is reused and only updated.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written to the node only when inserting or when it differs from the
        // remembered one, so an unchanged hash costs no update on recomposition.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            composer.updateRememberedValue(compositeKeyHash)
            composer.apply(compositeKeyHash, setCompositeKeyHash)
        }
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)

        // Each replace group keeps exactly one remembered click action, and the distinct group
        // keys keep every rememberedValue call reading its own slot rather than a neighbour's.
        composer.startReplaceGroup(-1315918347)
        val context = context
        val contextChanged = composer.changedInstance(context)
        var rememberedValue: Any? = composer.rememberedValue()
        // The action is rebuilt when context is a different instance or nothing is remembered yet,
        // so the row never keeps a context from an earlier composition.
        if (contextChanged || rememberedValue === Composer.Empty) {
            rememberedValue = OpenNotificationSettings(context, 3)
            composer.updateRememberedValue(rememberedValue)
        }
        val androidSettings: Function0<Unit> =
            rememberedValue as Function0<Unit>
        composer.endReplaceGroup()
        SettingsListItem(
            "Android notification settings", null,
            "Manage permission, sound and vibration per channel",
            null,
            0L,
            null,
            0L,
            null,
            androidSettings,
            composer,
            390,
            250
        )
        // Reading the value here subscribes this content to settingsState. The subtitle is the
        // preview label plus " • this device", so a label "Name only" shows as "Name only • this
        // device".
        val viewModelSettingsState: SettingsUiState = settingsState.value
        val notificationPreviews =
            viewModelSettingsState.notificationPreview.label + " • this device"
        composer.startReplaceGroup(-1315908710)
        var rememberedValue2: Any? = composer.rememberedValue()
        // Unlike the other actions, this one has no change key and is built only once; it captures
        // the previewsEnabled State object itself, not a snapshot of its value.
        if (rememberedValue2 === Composer.Empty) {
            rememberedValue2 = NotificationPreviewsAction(previewsEnabled, 7)
            composer.updateRememberedValue(rememberedValue2)
        }
        val rememberedValue3: Function0<Unit> = rememberedValue2 as Function0<Unit>
        composer.endReplaceGroup()
        SettingsListItem(
            "Notification previews", null,
            notificationPreviews,
            null,
            0L,
            null,
            0L,
            null,
            rememberedValue3,
            composer,
            100663302,
            250
        )
        Divider(null, composer, 0)
        // Switch rows pass a composable lambda as trailing content and no click action;
        // ChannelToggle gets the view model and the settings state it needs to show and change the
        // value.
        SettingsListItem(
            "Parlo notifications", null,
            "Master switch for messages, calls and other alerts",
            Icons.Filled.Notifications,
            0L,
            androidx.compose.runtime.internal.composableLambda(composer, -2146375986, true, ChannelToggle(1, viewModel, settingsState)),
            0L,
            null,
            null,
            composer,
            196998,
            466
        )
        Divider(null, composer, 0)
        // Same pattern as the row above, with MessageSoundRow as the trailing content.
        SettingsListItem(
            "Message sounds", null,
            "Play a sound for new messages",
            null,
            0L,
            androidx.compose.runtime.internal.composableLambda(composer, 2012564013, true, MessageSoundRow(viewModel, settingsState, 1)),
            0L,
            null,
            null,
            composer,
            196998,
            474
        )
        Divider(null, composer, 0)
        val icon = Icons.Filled.NotificationsActive
        composer.startReplaceGroup(-1315869667)
        // Rebuilt only when viewModel is a different instance from the one used last time.
        val viewModelChanged = composer.changedInstance(viewModel)
        var rememberedValue5: Any? = composer.rememberedValue()
        if (viewModelChanged || rememberedValue5 === Composer.Empty) {
            rememberedValue5 =
                PreviewMessageSound(viewModel, 2)
            composer.updateRememberedValue(rememberedValue5)
        }
        val rememberedValue6: Function0<Unit> = rememberedValue5 as Function0<Unit>
        composer.endReplaceGroup()
        SettingsListItem(
            "Preview message sound", null,
            "Hear the system message tone · respects Silent and Do Not Disturb",
            icon,
            0L,
            null,
            0L,
            null,
            rememberedValue6,
            composer,
            390,
            242
        )
        composer.startReplaceGroup(-1315861941)
        val onChannelSelected = onChannelSelected
        // The channel rows compare onChannelSelected with changed rather than changedInstance, so
        // a new callback that is equal to the previous one keeps the remembered action.
        val directChanged = composer.changed(onChannelSelected)
        var rememberedValue7: Any? = composer.rememberedValue()
        if (directChanged || rememberedValue7 === Composer.Empty) {
            rememberedValue7 =
                DirectChannelAction(onChannelSelected, 6)
            composer.updateRememberedValue(rememberedValue7)
        }
        val directChannel: Function0<Unit> = rememberedValue7 as Function0<Unit>
        composer.endReplaceGroup()
        SettingsListItem(
            "Direct-message channel", null,
            "Choose notification tone, vibration and priority in Android",
            null,
            0L,
            null,
            0L,
            null,
            directChannel,
            composer,
            390,
            250
        )
        composer.startReplaceGroup(-1315854479)
        // Same key as the direct-message row, but held in a separate group with its own remembered
        // action.
        val groupChanged = composer.changed(onChannelSelected)
        var rememberedValue8: Any? = composer.rememberedValue()
        if (groupChanged || rememberedValue8 === Composer.Empty) {
            rememberedValue8 =
                GroupChannelAction(2, onChannelSelected)
            composer.updateRememberedValue(rememberedValue8)
        }
        val groupChannel: Function0<Unit> = rememberedValue8 as Function0<Unit>
        composer.endReplaceGroup()
        SettingsListItem(
            "Group-message channel", null,
            "Set a different group sound in Android",
            null,
            0L,
            null,
            0L,
            null,
            groupChannel,
            composer,
            390,
            250
        )
        Divider(null, composer, 0)
        SettingsListItem(
            "Call sounds", null,
            "Ringtone for incoming calls and ringback for outgoing",
            Icons.Filled.Call,
            0L,
            androidx.compose.runtime.internal.composableLambda(composer, 1468454825, true, CallSoundsRow(viewModel, settingsState, 1)),
            0L,
            null,
            null,
            composer,
            196998,
            466
        )
        Divider(null, composer, 0)
        val icon2 = Icons.Filled.Vibration
        // VibrationRow receives the settings state and view model in the opposite order from the
        // other row lambdas.
        SettingsListItem(
            "Call vibration", null,
            "Vibrate when a call is ringing",
            icon2,
            0L,
            androidx.compose.runtime.internal.composableLambda(composer, 1332427528, true, VibrationRow(settingsState, viewModel)),
            0L,
            null,
            null,
            composer,
            196998,
            466
        )
        Divider(null, composer, 0)
        val icon3 = Icons.Filled.Call
        composer.startReplaceGroup(-1315814147)
        // Keyed on viewModel, like the message sound preview; PreviewRingtone is built with the
        // view model and 2.
        val ringtoneChanged = composer.changedInstance(viewModel)
        var rememberedValue10: Any? = composer.rememberedValue()
        if (ringtoneChanged || rememberedValue10 === Composer.Empty) {
            rememberedValue10 =
                PreviewRingtone(viewModel, 2)
            composer.updateRememberedValue(rememberedValue10)
        }
        val previewRingtone: Function0<Unit> = rememberedValue10 as Function0<Unit>
        composer.endReplaceGroup()
        SettingsListItem(
            "Preview Parlo ringtone", null,
            "Hear the real incoming-call tone for 2.5 seconds",
            icon3,
            0L,
            null,
            0L,
            null,
            previewRingtone,
            composer,
            390,
            242
        )
        val icon4 = Icons.Filled.Call
        composer.startReplaceGroup(-1315805279)
        // PreviewRingback takes only the view model and is rebuilt when the view model instance
        // changes.
        val ringbackChanged = composer.changedInstance(viewModel)
        var rememberedValue11: Any? = composer.rememberedValue()
        if (ringbackChanged || rememberedValue11 === Composer.Empty) {
            rememberedValue11 =
                PreviewRingback(viewModel)
            composer.updateRememberedValue(rememberedValue11)
        }
        val rememberedValue12: Function0<Unit> = rememberedValue11 as Function0<Unit>
        composer.endReplaceGroup()
        SettingsListItem(
            "Preview outgoing ringback", null,
            "Hear what Parlo plays while you call someone",
            icon4,
            0L,
            null,
            0L,
            null,
            rememberedValue12,
            composer,
            390,
            242
        )
        val icon5 = Icons.Filled.Call
        composer.startReplaceGroup(-1315796056)
        // Keyed on onChannelSelected, so a new callback rebuilds the incoming-call ringtone
        // action.
        val incomingChanged = composer.changed(onChannelSelected)
        var rememberedValue13: Any? = composer.rememberedValue()
        if (incomingChanged || rememberedValue13 === Composer.Empty) {
            rememberedValue13 =
                RingtoneChannelAction(1, onChannelSelected)
            composer.updateRememberedValue(rememberedValue13)
        }
        val rememberedValue14: Function0<Unit> = rememberedValue13 as Function0<Unit>
        composer.endReplaceGroup()
        SettingsListItem(
            "Incoming-call ringtone", null,
            "Choose the Android background-call notification sound",
            icon5,
            0L,
            null,
            0L,
            null,
            rememberedValue14,
            composer,
            390,
            242
        )
        // The version check sits inside its own replace group, so the groups after it keep the
        // same position whether or not the full-screen row is emitted.
        composer.startReplaceGroup(-1315792562)
        // Only on API level 34 and above; the subtitle switches between the two messages on
        // fullScreenAllowed, which is read only on these versions.
        if (Build.VERSION.SDK_INT >= 34) {
            val title: String = if (fullScreenAllowed.value) "Allowed by Android — calls can open over the lock screen" else "Not allowed — incoming calls may appear as heads-up alerts instead"
            val icon6 = Icons.Filled.Call
            composer.startReplaceGroup(-1315778800)
            // Keyed on the context instance, like the Android notification settings action near
            // the top.
            val fullScreenChanged = composer.changedInstance(context)
            var rememberedValue15: Any? = composer.rememberedValue()
            if (fullScreenChanged || rememberedValue15 === Composer.Empty) {
                rememberedValue15 = OpenFullScreenSettings(context, 5)
                composer.updateRememberedValue(rememberedValue15)
            }
            val fullScreenSettings: Function0<Unit> = rememberedValue15 as Function0<Unit>
            composer.endReplaceGroup()
            SettingsListItem(
                "Full-screen incoming calls", null,
                title,
                icon6,
                0L,
                null,
                0L,
                null,
                fullScreenSettings,
                composer,
                6,
                242
            )
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1315745841)
        // Keyed on onChannelSelected, like the other channel rows; this is the last clickable row
        // before the footer.
        val missedChanged = composer.changed(onChannelSelected)
        var rememberedValue16: Any? = composer.rememberedValue()
        if (missedChanged || rememberedValue16 === Composer.Empty) {
            rememberedValue16 = MissedCallAction(1, onChannelSelected)
            composer.updateRememberedValue(rememberedValue16)
        }
        val rememberedValue17: Function0<Unit> = rememberedValue16 as Function0<Unit>
        composer.endReplaceGroup()
        SettingsListItem(
            "Missed-call alerts", null,
            "Choose whether missed calls make a sound",
            null,
            0L,
            null,
            0L,
            null,
            rememberedValue17,
            composer,
            390,
            250
        )
        // The footer uses the shared horizontal and vertical padding from Dimens rather than a
        // list-item layout.
        val footerModifier = Modifier.padding(
            horizontal = Dimens.horizontalPadding,
            vertical = Dimens.verticalPadding
        )
        // Style and color are read from the current Material 3 theme locals, so the footer follows
        // the theme in use where the content is placed.
        val style = (composer.consume(androidx.compose.material3.LocalTypography) as androidx.compose.material3.Typography).bodySmall
        composebridge.ComposeBridge.text(
            "Android controls background notification tones and full-screen call access. Parlo's in-call ringtone and ringback use separate bundled audio. Preview tones never override Silent/Do Not Disturb for incoming calls. Check battery and notification permissions if calls arrive late.",
            footerModifier,
            (composer.consume(androidx.compose.material3.LocalColorScheme) as androidx.compose.material3.ColorScheme).onSurfaceVariant.value.toLong(),
            0L,
            null,
            null,
            null,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            style,
            composer,
            6,
            0,
            65528
        )
        // Closes the column node opened by startReusableNode; every row, divider and the footer
        // above become its children.
        composer.endNode()
    }
}
