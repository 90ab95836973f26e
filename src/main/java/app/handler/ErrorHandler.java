/*
 * Singleton Handler that turns error reports into UI cleanup: postError packs four strings into a
 * Bundle and queues it, and handleMessage later shows the text, dismisses the progress dialog,
 * ends the pull-to-refresh header and notifies the callback. Context, dialog, refresh view and
 * callback are single shared fields set through setters, so the latest setter call wins for every
 * poster. They are read when the message is handled, not when it is posted.
 */
package app.handler;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.velrevel.componet.refeshlistview.JdPullToRefreshView;

import app.util2.RecommendUtil;

public class ErrorHandler extends Handler {
	private ResultCallback callback;

	private ProgressDialog progressDialog;// 进度条
	private JdPullToRefreshView refreshView;
	private Context context;// 用于显示提示信息

	private static ErrorHandler instance;

	/**
	 * The no-argument Handler constructor binds to the looper of the thread that makes the first
	 * call, so that thread decides where every later error is handled.
	 */
	public static synchronized ErrorHandler getInstance() {
		if(instance == null)
			instance = new ErrorHandler();
		return instance;
	}

	public void setCallback(ResultCallback callback){
		this.callback = callback;
	}

	public ProgressDialog getProgressDialog() {
		return progressDialog;
	}

	public void setProgressDialog(ProgressDialog progressDialog) {
		this.progressDialog = progressDialog;
	}
	
	@Override
	public void handleMessage(Message msg) {
		if (null != msg) {
			String command = msg.getData().getString("command");
			String errorCode = msg.getData().getString("code");
			String info = msg.getData().getString("message");
			String requestCode = msg.getData().getString("requestCode");
			if(info==null)
				info="网络异常";
			
			if (context != null && !TextUtils.isEmpty(info))
				RecommendUtil.showMessage(context, info);
			
			// 关闭进度条
			RecommendUtil.dismissDialog(progressDialog);
			
			// 关闭刷新的view
			if (null != refreshView)
				refreshView.onHeaderRefreshComplete();
			
			if(callback!=null){
				callback.errorCode_ERROR(requestCode);
			}
		}
	}

	public void postError(String command, String errorCode, String message, String requestCode) {
		Bundle bundle = new Bundle();
		bundle.putString("command", command);
		bundle.putString("code", errorCode);
		bundle.putString("message", message);
		bundle.putString("requestCode", requestCode);
		Message msg = obtainMessage();
		msg.setData(bundle);
		sendMessage(msg);
	}

	public JdPullToRefreshView getRefreshView() {
		return refreshView;
	}

	public void setRefreshView(JdPullToRefreshView refreshView) {
		this.refreshView = refreshView;
	}

	public void setContext(Context context) {
		this.context = context;
	}
}
