package app.solronix.ui2;

import A0.f0_2;
import app.chat.presentation.ChatDispatchAction;
import app.solronix.core.model.DailyRecord;

/**
 * Delete button for one DailyRecord. It is disabled while the DailyUiState in settingsState is
 * busy.
 */
public final class DailyRecordLambda implements h9.p_2 {
    public final DailyLifeViewModel viewModel;
    public final DailyRecord record;
    public final E0.q0_2<DailyRecord> recordState;
    public final E0.q0_2 settingsState;
    public DailyRecordLambda(DailyLifeViewModel viewModel, DailyRecord record, E0.q0_2 recordState, E0.q0_2 settingsState) { this.viewModel=viewModel; this.record=record; this.recordState=recordState; this.settingsState=settingsState; }

    @Override
    public final Object invoke(Object p1, Object p2) {
        E0.k_2 composer=(E0.k_2)p1;
        int intValue=((Number)p2).intValue();
        if((intValue&3)!=2||!composer.t()){
            composer.K(-1944038822);
            DailyLifeViewModel dailyLifeViewModel = viewModel;
            boolean viewModelChanged=composer.l(dailyLifeViewModel);
            DailyRecord dailyRecord=record;
            // The non-short-circuit | makes composer.l run for the record even when the view model
            // check is already true. With || that second call would be skipped.
            boolean changed=viewModelChanged|composer.l(dailyRecord);
            Object rememberedValue=composer.g();
            if(changed||rememberedValue==E0.k_2.a_2.a){
                rememberedValue=new ChatDispatchAction(dailyLifeViewModel,dailyRecord,recordState,1);
                composer.D(rememberedValue);
            }
            h9.a_2 onClick=(h9.a_2)rememberedValue;
            composer.C();
            // settingsState must hold a DailyUiState, or the cast fails.
            f0_2.d(onClick,null, !((DailyUiState)settingsState.getValue()).busy,null,null,null,ListScreenLambdas.deleteButton,composer,805306368,506);
        } else {
            composer.x();
        }
        return T8.E_2.a;
    }
}
