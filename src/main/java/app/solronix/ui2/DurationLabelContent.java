/*
 * Composable content that renders a duration given in minutes as one text, such as "45 min" or "2
 * hr".
 */
package app.solronix.ui2;


public final class DurationLabelContent implements kotlin.jvm.functions.Function2 {
    public final int minutes;
    public DurationLabelContent(int minutes) { this.minutes=minutes; }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer=(androidx.compose.runtime.Composer)p1;
        int intValue=((Number)p2).intValue();
        if((intValue&3)!=2||!composer.getSkipping()){
            int amount=minutes;
            String unit;
            // an hour or more is shown in whole hours
            if(amount<60){
                unit=" min";
            } else {
                // Integer division drops the remainder: 90 gives 1 and shows "1 hr", while 59
                // stays "59 min". Negative values are below 60 and print as minutes.
                amount/=60;
                unit=" hr";
            }
            app.ui.material.TextKt.Text((String.valueOf(amount) + unit), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
