package callback;

import com.briderel.model.ReturnBean;

/**
 * Three callbacks share one signature; the tick callback takes the seconds left, not data.
 */
public interface MultiActionListener {

    void onBatchCodeLoaded(ReturnBean returnBean, String returnType);

    void onBjdcAgainstLoaded(ReturnBean returnBean, String returnType);

    void onPhaseResultLoaded(ReturnBean returnBean, String returnType);

    /** 倒计时通知 **/
    void onCountdownTick(int secondsLeft, String actionTag);

}
