/*
 * Starts basketball analysis requests and fans their results out to registered
 * BasketballAnalysisListeners. Each load method wraps a task in a new Thread and hands it to
 * execute. The tasks read and overwrite this presenter's context, apiClient and cache fields, so
 * setContext must be called before any load. Results come back through notifyAnalysis, notifyError
 * or the inherited reportError, tagged with the caller's callback string.
 */
package app.analysis;

import android.content.Context;
import android.widget.LinearLayout;

import com.velrevel.model.JdBaseBean;
import com.velrevel.model.JdLqJCAnalysisBean;

import app.cache.AnalysisDbManager;
import app.callback2.BasketballAnalysisListener;
import app.lottery.api.BetApiClient;

public class BasketballAnalysisPresenter extends BasePresenter<BasketballAnalysisListener> {

	/**
	 * Set only by setContext. Every task reads it to configure the API client and the cache, and
	 * to check the network.
	 */
	Context context;
	/**
	 * Each task reassigns this field to the BetApiClient singleton on its own thread before using
	 * it.
	 */
	protected BetApiClient apiClient;
	private final String failCode = "-1";
	public final String timeoutCode = "-2";
	private final String networkErrorMsg = "网络异常";
	/**
	 * Each task assigns the AnalysisDbManager singleton here before reading or saving entries.
	 */
	AnalysisDbManager cache;

	public void setContext(Context context)
	{
		this.context = context;
	}

	/**
	 * 竞彩通用比赛固定分析接口
	 */
	public void loadAnalysis(String callback, String eventKey, boolean isForce)
	{
		// When isForce is true the task skips the cache read and goes straight to the network.
		execute(new Thread(new JcAnalysisTask(this, eventKey, isForce, callback)));
	}

	/**
	 * 通用篮彩分析固定数据
	 */
	public void loadAnalysisWithLayout(
		JdBaseBean baseBean, LinearLayout baseDataLayout, String callback,
		String crossId)
	{
		// Takes no force flag, so the task always tries the cache under crossId first.
		execute(new Thread(new JcAnalysisLayoutTask(
			this, crossId, callback, baseBean, baseDataLayout)));
	}

	/**
	 * 获取篮彩胜负战绩
	 *
	 * @param crossId   请求的赛事ID
	 * @param isForce   是否强制刷新
	 */
	public void loadZhanJi(
		String callback, String crossId, String crossName,
		boolean isForce)
	{
		// The task caches under crossId followed by callback, so one crossId used with two
		// callbacks is stored twice.
		execute(new Thread(new ZhanJiTask(this, isForce, crossId, callback)));
	}

	public void loadPaiMing(
		String callback, String crossId, String crossName,
		boolean isForce)
	{
		execute(new Thread(new PaiMingTask(this, isForce, crossId, callback)));
	}

	public void loadOuOdds(
		String callback, String crossId, boolean isForce)
	{
		execute(new Thread(new OuOddsTask(this, isForce, crossId, callback)));
	}

	public void loadOuOddsData(final String callback, final String crossId, final boolean isForce)
	{
		execute(new Thread(new OuOddsDataTask(this, isForce, crossId, callback)));
	}

	public void loadOuOddsSet(final String callback, final String crossId, final boolean isForce)
	{
		execute(new Thread(new OuOddsSetTask(this, isForce, crossId, callback)));
	}

	public void loadOddsDetail(
		final String eventKey,
		final String companyId,
		final String callback,
		final String crossId,
		final boolean isForce)
	{
		execute(new Thread(new BasketballOddsDetailTask(
				this, isForce, eventKey, companyId, crossId, callback)));
	}

	/**
	 * Passes the caller's base bean and layout back unchanged, together with the parsed analysis,
	 * to each listener.
	 */
	void notifyAnalysis(
		JdBaseBean baseBean,
		JdLqJCAnalysisBean analysisbean,
		LinearLayout baseDataLayout,
		String callback)
	{
		for (BasketballAnalysisListener l : listeners) {
			l.onUpdateLqBaseAnalysisData(baseBean, analysisbean, baseDataLayout, callback);
		}
	}

	/**
	 * Tasks also call this for successfully parsed results. Each listener receives the bean
	 * through onUpdateAnalysisData.
	 */
	void notifyError(JdBaseBean bean, String callback)
	{
		for (BasketballAnalysisListener l : listeners) {
			l.onUpdateAnalysisData(bean, callback);
		}
	}
}
