package app.solronix.ui2;

import A0.k7_2;
import app.text.StringConcat;

public final class DurationLabelContent implements h9.p_2 {
    public final int minutes;
    public DurationLabelContent(int minutes) { this.minutes=minutes; }

    @Override
    public final Object invoke(Object p1, Object p2) {
        E0.k_2 composer=(E0.k_2)p1;
        int intValue=((Number)p2).intValue();
        if((intValue&3)!=2||!composer.t()){
            int amount=minutes;
            String unit;
            // an hour or more is shown in whole hours
            if(amount<60){
                unit=" min";
            } else {
                // Integer division truncates: 90 and 119 minutes both show as 1 hr, while 59 stays
                // 59 min.
                amount/=60;
                unit=" hr";
            }
            k7_2.b(StringConcat.withSuffix(amount,unit),null,0L,0L,null,null,null,0L,null,0L,0,false,0,0,null,composer,0,0,131070);
        } else {
            composer.x();
        }
        return T8.E_2.a;
    }
}
