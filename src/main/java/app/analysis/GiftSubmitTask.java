/*
 * Submits a gift order through BetApiClient.toBet on a worker thread. A result that checkResult
 * does not take goes to notifyLottoResult with the order's lotno, and any exception produces
 * AgainstDataTask's failure bean.
 */
package app.analysis;

import com.velrevel.model.JdBetAndGiftPojo;
import com.velrevel.model.JdReturnBean;

import app.lottery.api.BetApiClient;
import com.briderel.util.JsonUtils;

class GiftSubmitTask implements Runnable {

	final BetPresenter presenter;
	final JdBetAndGiftPojo betPojo;
	/**
	 * Holds submitGift's lastPage flag, which is passed unchanged to toBet.
	 */
	final boolean cached;
	final String callback;

	GiftSubmitTask(
		BetPresenter presenter,
		JdBetAndGiftPojo betPojo,
		boolean cached,
		String callback)
	{
		this.presenter = presenter;
		this.betPojo = betPojo;
		this.cached = cached;
		this.callback = callback;
	}

	@Override
	public void run()
	{
		try {
			presenter.apiClient = BetApiClient.getInstance();
			presenter.apiClient.setContext(presenter.context);
			String result = presenter.apiClient.toBet(betPojo, cached);
			JdReturnBean bean = JsonUtils.fromJson(result, JdReturnBean.class);
			if (!presenter.checkResult(bean, callback)) {
				presenter.notifyLottoResult(betPojo.getLotno(), bean, callback);
			}
		} catch (Exception e) {
			presenter.checkResult(AgainstDataTask.failureBean(), callback);
			e.printStackTrace();
		}
	}
}
