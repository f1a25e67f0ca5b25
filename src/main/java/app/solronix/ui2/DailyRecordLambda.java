/*
 * Composable content that draws a text button labelled with ListScreenLambdas.deleteButton for one
 * DailyRecord. Its click callback is a ChatDispatchAction built from the view model, the record
 * and recordState, and it is remembered across recompositions. The button is disabled while the
 * DailyUiState held in settingsState reports busy.
 */
package app.solronix.ui2;

import app.chat.presentation.ChatDispatchAction;
import app.solronix.core.model.DailyRecord;

public final class DailyRecordLambda implements kotlin.jvm.functions.Function2 {
    public final DailyLifeViewModel viewModel;
    public final DailyRecord record;
    public final androidx.compose.runtime.MutableState<DailyRecord> recordState;
    public final androidx.compose.runtime.MutableState settingsState;
    public DailyRecordLambda(DailyLifeViewModel viewModel, DailyRecord record, androidx.compose.runtime.MutableState recordState, androidx.compose.runtime.MutableState settingsState) { this.viewModel=viewModel; this.record=record; this.recordState=recordState; this.settingsState=settingsState; }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer=(androidx.compose.runtime.Composer)p1;
        int intValue=((Number)p2).intValue();
        // The body is skipped with skipToGroupEnd only when the low two bits of the flags equal 2
        // and the composer allows skipping; in every other case it runs.
        if((intValue&3)!=2||!composer.getSkipping()){
            composer.startReplaceGroup(-1944038822);
            DailyLifeViewModel dailyLifeViewModel = viewModel;
            boolean viewModelChanged=composer.changedInstance(dailyLifeViewModel);
            DailyRecord dailyRecord=record;
            // The non-short-circuit | makes both changedInstance comparisons run on every
            // composition. The callback is rebuilt when either the view model instance or the
            // record instance differs from the stored one.
            boolean changed=viewModelChanged|composer.changedInstance(dailyRecord);
            Object rememberedValue=composer.rememberedValue();
            if(changed||rememberedValue==androidx.compose.runtime.Composer.Companion.getEmpty()){
                rememberedValue=new ChatDispatchAction(dailyLifeViewModel,dailyRecord,recordState,1);
                composer.updateRememberedValue(rememberedValue);
            }
            kotlin.jvm.functions.Function0 onClick=(kotlin.jvm.functions.Function0)rememberedValue;
            composer.endReplaceGroup();
            // settingsState is cast to DailyUiState on each composition, so a value of another
            // type throws ClassCastException. The enabled argument is the negation of busy.
            androidx.compose.material3.ButtonKt.TextButton(onClick, null, !((DailyUiState)settingsState.getValue()).busy, null, null, null, null, null, null, ListScreenLambdas.deleteButton, composer, 805306368, 506);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
