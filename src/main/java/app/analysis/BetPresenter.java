/*
 * Submits bets and gift orders on worker threads and relays lottery results to registered
 * LotteryResultListeners. placeBet and submitGift build tasks that overwrite apiClient and read
 * context, so setContext must come first. Each notify method loops over the inherited listeners
 * and calls one listener method with the caller's tag. BetSubmitTask finishes in
 * notifyTaggedResult and GiftSubmitTask in notifyLottoResult.
 */
package app.analysis;

import android.content.Context;

import com.velrevel.model.JdBetAndGiftPojo;
import com.velrevel.model.JdCurrentBatchCodeBean;
import com.velrevel.model.JdPrizeInfoBean;
import com.velrevel.model.JdReturnBean;

import java.util.List;

import app.callback2.LotteryResultListener;
import app.lottery.api.BetApiClient;

public class BetPresenter extends BasePresenter<LotteryResultListener> {

	/**
	 * Read by the submit tasks when configuring the API client.
	 */
	Context context;
	BetApiClient apiClient;

	public void setContext(Context context)
	{
		this.context = context;
	}


	public void placeBet(
		JdBetAndGiftPojo betPojo,
		String tradeCode,
		String validTime,
		String callback,
		String batchCode)
	{
		// The task takes batchCode before callback, the reverse of this method's parameter order.
		execute(new Thread(new BetSubmitTask(
			this, betPojo, tradeCode, validTime, batchCode, callback)));
	}


	public void submitGift(
		JdBetAndGiftPojo betPojo,
		boolean lastPage,
		String callback)
	{
		// lastPage is passed unchanged to the API client's toBet call.
		execute(new Thread(new GiftSubmitTask(this, betPojo, lastPage, callback)));
	}

	public void notifyBetResult(JdReturnBean result, String tag)
	{
		for (LotteryResultListener l : listeners) {
			l.onReturn(result, tag);
		}
	}

	public void notifyPrizes(List<JdPrizeInfoBean> prizes, String lotno, String tag)
	{
		for (LotteryResultListener l : listeners) {
			l.onPrizeInfo(prizes, lotno, tag);
		}
	}

	public void notifyBatchCode(JdCurrentBatchCodeBean batchCode, String tag)
	{
		for (LotteryResultListener l : listeners) {
			l.onBatchCode(batchCode, tag);
		}
	}

	/**
	 * Behaves like notifyBatchCode but also gives each listener the position.
	 */
	public void notifyBatchCodeAt(JdCurrentBatchCodeBean batchCode, int position, String tag)
	{
		for (LotteryResultListener l : listeners) {
			l.onBatchCodeWithIndex(batchCode, position, tag);
		}
	}

	public void notifyLottoResult(String lotno, JdReturnBean result, String tag)
	{
		for (LotteryResultListener listener : listeners) {
			listener.onReturnWithMsg(lotno, result, tag);
		}
	}

	public void notifyResult(String lotno, JdReturnBean result)
	{
		for (LotteryResultListener listener : listeners) {
			listener.onReturnForKey(lotno, result);
		}
	}

	public void notifyTaggedResult(String lotno, JdReturnBean result, String tag)
	{
		for (LotteryResultListener listener : listeners) {
			listener.onRecordReturn(lotno, result, tag);
		}
	}
}
