/*
 * Starts market-list and market-return loads on the shared pool and relays each result to every
 * MarketListener. The tasks read the context set here when they set up the api client.
 */
package app.analysis;

import android.content.Context;

import app.callback2.MarketListener;
import app.lottery.api.BetApiClient;
import com.velrevel.model.JdMarketBean;
import com.velrevel.model.JdReturnBean;

import java.util.List;

public class MarketPresenter extends BasePresenter<MarketListener> {

	/**
	 * Each task writes this field with the client singleton before it sends a request.
	 */
	BetApiClient api;
	Context context;

	public void setContext(Context context) {
		this.context = context;
	}

	public void loadMarketList(final String sportCode, final String expect) {
		execute(new Thread(new MarketListTask(this, expect, sportCode)));

	}

	public void loadReturnData(final String sportCode, final String expect) {
		execute(new Thread(new MarketReturnTask(this, expect, sportCode)));
	}

	void notifyReturnData(JdReturnBean yzMsg, String sportCode) {
		for (MarketListener listener : listeners) {
			listener.onMarketReturn(yzMsg, sportCode);
		}
	}

	void notifyMarketList(List<JdMarketBean> LayoutList, String sportCode) {
		for (MarketListener listener : listeners) {
			listener.onMarketData(LayoutList, sportCode);
		}
	}
}
