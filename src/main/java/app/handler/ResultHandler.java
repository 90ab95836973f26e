/*
 * Delivers server results to a ResultCallback on the handler's thread. sendBean and sendList put
 * the payload and request code in a Bundle and queue it, and handleMessage uses the dataType key
 * to choose the list path or the single-bean path. Return beans are then routed by error code to
 * the callback, to a toast or to RecommendUtil.triggerActionByCode. dispatchBean runs that routing
 * at once on the calling thread, without queueing.
 */
package app.handler;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.velrevel.model.JdBaseBean;
import com.velrevel.model.JdReturnBean;

import app.toast.ToastUtil;

import app.util2.RecommendUtil;

import java.util.ArrayList;
import java.util.List;

public class ResultHandler extends Handler {

	public static final int DEFAULT_FLAG = 1;

	private ResultCallback callback;
	private Context context;

	public ResultHandler(ResultCallback back) {
		this.callback = back;
		this.context = back.getContext();
	}

	@Override
	public void handleMessage(Message message) {
		String dataType = message.getData().getString("dataType");
		String requestCode = message.getData().getString("requestCode");
		// sendList puts no dataType, so getString returns null and the list branch runs; sendBean
		// must be given "single" to reach handleBean.
		if (!"single".equals(dataType))
			handleList(message.getData().getParcelableArrayList("message"),
					requestCode);
		else
			handleBean((JdBaseBean) message.getData().getParcelable("message"),
					requestCode);
	}

	public void dispatchBean(JdBaseBean bean, String requestCode) {
		handleBean(bean, requestCode);
	}

	private void handleBean(JdBaseBean baseBean, String requestCode) {

		if (baseBean != null) {
			
			if(baseBean instanceof JdReturnBean){
				JdReturnBean returnBean = (JdReturnBean)baseBean;
				String errorCode = returnBean.getErrorCode();
				String message = returnBean.getMessage();
				// Code 9999 only shows a toast with the message, while 0000, 1002 and 1001 all go
				// to the success callback with the same bean.
				if("9999".equals(errorCode)){
					ToastUtil.showMessage(context, message);
				}else if ("0000".equals(errorCode)){
					callback.errorCode_SUCCESS(returnBean, requestCode);
				}else if("1002".equals(errorCode)){
					callback.errorCode_SUCCESS(baseBean, requestCode);
				}else if("1001".equals(errorCode)){
					callback.errorCode_SUCCESS(baseBean, requestCode);
				}else if(RecommendUtil.triggerActionByCode(context,
						returnBean.getErrorCode(),
						returnBean.getMessage())){

				}else{
					ToastUtil.showMessage(context, message);
				}
			}else{
				// Beans that are not a JdReturnBean carry no error code and always count as
				// success.
				callback.errorCode_SUCCESS(baseBean, requestCode);
			}
		}
	}

	private void handleList(List<JdBaseBean> baseBeanList, String requestCode) {
		if (baseBeanList != null)
			callback.errorCode_SUCCESS(baseBeanList, requestCode);
	}

	public void sendBean(JdBaseBean baseBean, String requestCode,
			String dataType) {
		if (null == baseBean)
			return;
		Bundle bundle = new Bundle();
		bundle.putString("dataType", dataType);
		bundle.putString("requestCode", requestCode);
		bundle.putParcelable("message", baseBean);
		Message msg = obtainMessage();
		msg.setData(bundle);
		sendMessage(msg);
	}

	public void sendList(List list, String requestCode, String dataType) {
		if (null == list)
			return;
		Bundle bundle = new Bundle();
		bundle.putString("requestCode", requestCode);
		bundle.putParcelableArrayList("message", (ArrayList) list);
		Message msg = obtainMessage();
		msg.setData(bundle);
		sendMessage(msg);
	}

}
