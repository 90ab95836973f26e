/*
 * Fetches team info with the same getAgainst request as AgainstDataTask, but parses the result as
 * nested lists of JdLqTeamsInfo. The lists go to the owning AgainstPresenter through
 * notifyLqTeams. That happens only for error code "0000" with a non-empty list. A missing or empty
 * list, a failed parse, a blank response or an exception all end in checkResult.
 */
package app.analysis;

import android.text.TextUtils;

import com.velrevel.model.JdLqTeamsInfo;
import com.velrevel.model.JdReturnBean;

import java.util.List;

import app.lottery.api.BetApiClient;
import com.briderel.util.JsonUtils;

class TeamsInfoTask implements Runnable {

	final AgainstPresenter owner;
	final String query;
	final String type;
	final String date;
	final String tag;

	TeamsInfoTask(
		AgainstPresenter owner,
		String query,
		String type,
		String date,
		String tag)
	{
		this.owner = owner;
		this.query = query;
		this.type = type;
		this.date = date;
		this.tag = tag;
	}

	@Override
	public void run()
	{

		try {
			// Overwrites the owner's shared api field with the singleton before configuring its
			// context.
			owner.api = BetApiClient.getInstance();
			owner.api.setContext(owner.context);
			String result = owner.api.getAgainst(query, type, date);
			if (!TextUtils.isEmpty(result)) {
				JdReturnBean bean = JsonUtils.fromJson(result,
						JdReturnBean.class);
				if (bean != null) {
					if ("0000".equals(bean.getErrorCode())) {

						List<List<JdLqTeamsInfo>> list = com.briderel.util.JsonUtils.parseNestedLists(
								bean.getResult(), JdLqTeamsInfo.class);
						// A null or empty outer list becomes a "无记录" bean with code "0", so the
						// owner handles it through checkResult.
						if (list == null || list != null && list.size() == 0) {// 无数据
							bean.setErrorCode("0");
							bean.setMessage("无记录");
							owner.checkResult(bean, tag);
						} else {
							owner.notifyLqTeams(
								list,
								bean.getLeagues(),
								bean.getErrorCode(),
								tag);
						}
					} else {
						owner.checkResult(bean, tag);
					}
				} else {
					// Uses AgainstDataTask's factory, which builds a new failure bean on each
					// call.
					owner.checkResult(AgainstDataTask.failureBean(), tag);
				}
			} else {
				owner.checkResult(AgainstDataTask.failureBean(), tag);
			}
		} catch (Exception e) {
			owner.checkResult(AgainstDataTask.failureBean(), tag);
			e.printStackTrace();
		}
	}
}
