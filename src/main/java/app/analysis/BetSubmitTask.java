/*
 * Sends one bet through BetApiClient.addJiandan on a worker thread and reports the outcome to
 * BetPresenter. A parsed JdReturnBean that checkResult does not take is forwarded through
 * notifyTaggedResult with the bet's lotno. Any exception yields AgainstDataTask's failure bean.
 */
package app.analysis;

import com.velrevel.model.JdBetAndGiftPojo;
import com.velrevel.model.JdReturnBean;

import app.lottery.api.BetApiClient;
import com.briderel.util.JsonUtils;

class BetSubmitTask implements Runnable {

	final BetPresenter presenter;
	final JdBetAndGiftPojo betPojo;
	final String tradeCode;
	final String validTime;
	final String batchCode;
	final String callback;

	BetSubmitTask(
		BetPresenter presenter,
		JdBetAndGiftPojo betPojo,
		String tradeCode,
		String validTime,
		String batchCode,
		String callback)
	{
		this.presenter = presenter;
		this.betPojo = betPojo;
		this.tradeCode = tradeCode;
		this.validTime = validTime;
		this.batchCode = batchCode;
		this.callback = callback;
	}

	@Override
	public void run()
	{
		try {
			presenter.apiClient = BetApiClient.getInstance();
			presenter.apiClient.setContext(presenter.context);
			String result = presenter.apiClient.addJiandan(betPojo, tradeCode, validTime,
				batchCode);

			// When the reply starts with "(", drops its first and last characters, e.g. "({..})"
			// becomes "{..}". A null reply throws here and is handled by the catch block.
			if (result.startsWith("(")) {
				result = result.substring(1, result.length() - 1);
			}
			JdReturnBean bean = JsonUtils.fromJson(result, JdReturnBean.class);
			// Listeners receive the bean only when checkResult returns false.
			if (!presenter.checkResult(bean, callback)) {
				presenter.notifyTaggedResult(betPojo.getLotno(), bean, callback);
			}
		} catch (Exception e) {
			presenter.checkResult(AgainstDataTask.failureBean(), callback);
			e.printStackTrace();
		}
	}
}
