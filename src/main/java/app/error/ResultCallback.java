package app.error;

import android.content.Context;

import com.briderel.model.BaseBean;

import java.util.List;

public interface ResultCallback {

    /**
     * called with a successful single result
     **/
    void errorCode_SUCCESS(BaseBean baseBean, String requestCode);

    /**
     * if get list we call this
     **/
    void errorCode_SUCCESS(List<BaseBean> baseBeanList, String requestCode);

    /**
     * respond error message, on error we call this
     **/
    void errorCode_ERROR(String forwardType, String code, String error, String requestCode);

    Context getContext();

}
