/*
 * Starts background loads of two kinds of match data and passes results to every registered
 * MatchDataListener. Each load method wraps a task in a Thread and hands it to the inherited
 * execute, which runs it on the shared pool. notifyAgainstData and notifyLqTeams pass a result to
 * each listener on whatever thread calls them.
 */
package app.analysis;

import android.content.Context;

import app.callback2.MatchDataListener;
import app.lottery.api.BetApiClient;
import com.alibaba.fastjson.JSONException;
import com.velrevel.model.JdJCAgainstDataBean;
import com.velrevel.model.JdLqTeamsInfo;

import java.util.List;

public class AgainstPresenter extends BasePresenter<MatchDataListener> {
	protected BetApiClient api;
	Context context;
	public final String invalidCode = "-2";

	public void setContext(Context context) {
		this.context = context;
	}

	public void loadAgainstData(String type, String leagueIDS,
			final String hoid, String timeCode) {
		try {
			// The task takes timeCode before hoid, the reverse of this method's parameter order.
			execute(new Thread(new AgainstDataTask(this, type, leagueIDS,
					timeCode, hoid)));
		} catch (JSONException e) {
			// Failures here only print a stack trace; listeners and the error callback are not
			// told.
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void loadLqAgainstData(String sportCode, String uid, String hoid,
			String timeCode) {
		try {
			execute(new Thread(new TeamsInfoTask(this, sportCode, uid,
					timeCode, hoid)));
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void notifyAgainstData(final List<List<JdJCAgainstDataBean>> data,
			final String leagueIDS, String sportCode, String hoid) {
		for (MatchDataListener listener : listeners) {
			listener.onJcAgainstData(data, leagueIDS, sportCode, hoid);
		}
	}

	public void notifyLqTeams(final List<List<JdLqTeamsInfo>> valueList,
			String type, String mleId, String hoid) {
		for (MatchDataListener listener : listeners) {
			listener.onLqTeamsData(valueList, type, mleId, hoid);
		}
	}

}
