/*
 * Receiver of parsed results and failures, each tagged with the caller's request code;
 * ResultHandler reads getContext once when it is built.
 */
package app.handler;

import android.content.Context;

import com.velrevel.model.JdBaseBean;

import java.util.List;

public interface ResultCallback {
	public void errorCode_SUCCESS(JdBaseBean baseBean, String requestCode);
	public void errorCode_SUCCESS(List<JdBaseBean> beanList, String requestCode);
	public void errorCode_ERROR(String requestCode);

	public Context getContext();
}
