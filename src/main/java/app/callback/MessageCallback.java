package app.callback;

import com.briderel.model.QMCMessage;

/**
 * 消息回调Class
 */
public interface MessageCallback {
	/**
	 * 处理获得的数据
	 * @param qmcMessage
	 */
	public void onMessage(QMCMessage qmcMessage);

}
