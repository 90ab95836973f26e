package callback;

import com.briderel.model.ReturnBean;

/**
 * Three callbacks share one signature; the index callback takes a position, not data.
 */
public interface MultiActionListener {

    void onActionAX(ReturnBean returnBean, String returnType);

    void onActionBX(ReturnBean returnBean, String returnType);

    void onActionCX(ReturnBean returnBean, String returnType);

    /** 位置选中通知 **/
    void onIndexAction(int indexAction, String actionTag);

}
