/*
 * Fetches the message for expect. When checkResult finds code 0000, it passes the whole envelope,
 * not a parsed payload, to listeners through notifyReturnData. Exceptions, including a failed
 * request, are reported as a null result with code 9999.
 */
package app.analysis;

import app.lottery.api.BetApiClient;
import com.briderel.util.JsonUtils;
import com.velrevel.model.JdReturnBean;

class MarketReturnTask implements Runnable {
	final MarketPresenter presenter;
	final String expect, sportCode;

	MarketReturnTask(MarketPresenter presenter, String expect, String sportCode) {
		this.presenter = presenter;
		this.expect = expect;
		this.sportCode = sportCode;
	}

	@Override
	public void run() {
		try {
			presenter.api = BetApiClient.getInstance();
			presenter.api.setContext(presenter.context);
			String resultItems = presenter.api.getMsg(expect);
			JdReturnBean yzMsg = JsonUtils.parseObject(resultItems, JdReturnBean.class);
			if (!presenter.checkResult(yzMsg)) {
				presenter.notifyReturnData(yzMsg,sportCode);
			}
		} catch (Exception e) {
			e.printStackTrace();
			presenter.reportNullResult();
		}

	}

}
