/*
 * Requests the market list for expect, checks the response envelope with checkResult, and sends
 * the parsed JdMarketBean list to the market listeners. There is no cache or network check; any
 * exception becomes a 9999 report.
 */
package app.analysis;

import app.lottery.api.BetApiClient;
import com.briderel.util.JsonUtils;
import com.velrevel.model.JdMarketBean;
import com.velrevel.model.JdReturnBean;

import java.util.List;

class MarketListTask implements Runnable {
	final MarketPresenter presenter;
	final String expect, sportCode;

	MarketListTask(MarketPresenter presenter, String expect, String sportCode) {
		this.presenter = presenter;
		this.expect = expect;
		this.sportCode = sportCode;
	}

	@Override
	public void run() {
		try {
			presenter.api = BetApiClient.getInstance();
			presenter.api.setContext(presenter.context);
			String resultTet = presenter.api.getLayout(expect);
			JdReturnBean yzMsg = JsonUtils.parseObject(resultTet,
					JdReturnBean.class);
			// checkResult returns false only when the code is 0000, so the next check always
			// passes.
			if (!presenter.checkResult(yzMsg)) {
				if ("0000".equals(yzMsg.getErrorCode())) {
					List<JdMarketBean> LayoutList = JsonUtils.parseList(
							yzMsg.getResult(), JdMarketBean.class);
					// The concatenation turns a null sportCode into the text null.
					presenter.notifyMarketList(LayoutList, "" + sportCode);
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
			presenter.reportNullResult();
		}

	}

}
