package callback;

/**
 * 倒计时接口
 */
public interface CountDownListener {
	
	/**
	 * 更新倒计时截止时间
	 */
	void onUpdateDownCountTime(long leaveTime, String requestTag);
	
}
