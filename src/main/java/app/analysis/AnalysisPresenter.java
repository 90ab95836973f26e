/*
 * Entry point for the football analysis loads. Each load method packs its arguments into a task,
 * wraps it in a Thread and passes it to the inherited execute. The tasks report back through the
 * package-private notify methods, which call every FootballAnalysisListener on the worker thread.
 * Tasks write the api and cache fields here and read context, set through setContext, for the
 * network check and the singletons.
 */
package app.analysis;

import android.content.Context;
import android.widget.LinearLayout;

import app.cache.AnalysisDbManager;
import app.callback2.FootballAnalysisListener;
import app.lottery.api.BetApiClient;
import com.velrevel.model.JdBaseBean;
import com.velrevel.model.JdJCAnalysisBean;

public class AnalysisPresenter extends BasePresenter<FootballAnalysisListener> {
	protected BetApiClient api;
	Context context;
	AnalysisDbManager cache;
	private final String defaultKey = "";
	private final String defaultValue = "";
	public final String defaultTag = "";

	public void setContext(Context context) {
		this.context = context;
	}

	public void loadAnalysisData(final String issue, final String leagueId,
			final String expect, final String type, final String exDate,
			final boolean isFlage) {
		// Argument order differs from the task's parameters, so the cache key becomes
		// leagueId+exDate and listeners get issue as the tag.
		execute(new Thread(new AnalysisDataTask(this, leagueId, exDate, isFlage,
				issue, expect, type)));
	}

	public void loadOuYaAnalysis(final String fid, String issue,
			final String expect, final String type, final String exDate,
			final boolean isFlage) {
		// Here the cache key becomes expect+issue and the listener tag is issue.
		execute(new Thread(new OuYaAnalysisTask(this, isFlage, expect, issue,
				fid, exDate, type)));
	}

	public void loadOddsDetail(final int parentPosition, final String hoid,
			final String expect, final String site, final String type,
			final String exDate, final String catid) {
		// expect becomes both the task's fid and the listener tag; parentPosition is passed
		// through to onUpdateOddsDetail.
		execute(new Thread(new OddsDetailTask(this, expect, hoid, catid, type,
				site, exDate, parentPosition)));
	}

	public void loadOddsAnalysis(final String hoid, final String expect,
			final String type, final String leagueId, final String marketId,
			final String exDate, final String timeCode, final String handcapId,
			final String period) {
		// The cache key becomes type+leagueId+hoid+exDate and the tag is expect.
		execute(new Thread(new OddsAnalysisTask(this, type, leagueId, hoid,
				exDate, expect, period, marketId, timeCode, handcapId)));
	}

	public void loadBaseAnalysis(JdBaseBean bean, LinearLayout lottoType,
			final String leagueId, final String expect, final String type,
			final String exDate, final String issue) {
		// The cache key is expect+issue; bean and lottoType reach the listener unchanged, tagged
		// with leagueId.
		execute(new Thread(new BaseAnalysisTask(this, expect, issue, leagueId,
				type, exDate, bean, lottoType)));
	}

	public void loadBiFaData(final String issue, String exDate,
			final String leagueId, final String expect, final boolean isFlage) {
		// The cache key is leagueId+expect; the tag is expect.
		execute(new Thread(new BiFaDataTask(this, isFlage, leagueId, expect,
				issue, exDate)));
	}

	void notifyOddsDetail(final JdBaseBean analysisData,
			final String hoid, final int parentPosition) {
		for (FootballAnalysisListener listener : listeners) {
			listener.onUpdateOddsDetail(analysisData, hoid, parentPosition);
		}
	}

	void notifyAnalysisData(final JdBaseBean analysisData,
			final String leagueId) {
		for (FootballAnalysisListener listener : listeners) {
			listener.onUpdateAnalysisData(analysisData, leagueId);
		}
	}

	void notifyBaseAnalysis(final JdBaseBean analysisData,
			final JdJCAnalysisBean oddsData, LinearLayout lottoType,
			final String leagueId) {
		for (FootballAnalysisListener listener : listeners) {
			listener.onUpdateBaseAnalysisData(analysisData, oddsData,
					lottoType, leagueId);
		}
	}

	final void notifyBiFaDetail(final JdBaseBean analysisData,
			final String leagueId) {
		for (FootballAnalysisListener listener : listeners) {
			listener.onUpdateBiFaDetail(analysisData, leagueId);
		}
	}

}
