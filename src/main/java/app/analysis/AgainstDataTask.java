/*
 * Runs on a worker thread to fetch head-to-head data through the BetApiClient singleton and pass
 * it to the owning AgainstPresenter. The response is first parsed as a JdReturnBean. Only error
 * code "0000" leads to parsing its result as nested lists of JdJCAgainstDataBean and calling
 * notifyAgainstData. Every other outcome, including an exception, ends in checkResult. The static
 * failureBean is also used by TeamsInfoTask and the bet tasks.
 */
package app.analysis;

import android.text.TextUtils;

import com.velrevel.model.JdJCAgainstDataBean;
import com.velrevel.model.JdReturnBean;

import java.util.List;

import app.lottery.api.BetApiClient;
import com.briderel.util.JsonUtils;

class AgainstDataTask implements Runnable {

	final AgainstPresenter owner;
	final String query;
	final String type;
	final String date;
	final String tag;

	AgainstDataTask(
		AgainstPresenter owner, String query, String type, String date, String tag)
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
			// Overwrites the owner's shared api field with the singleton and gives it the owner's
			// context before the request is made.
			owner.api = BetApiClient.getInstance();
			owner.api.setContext(owner.context);
			String result = owner.api.getAgainst(query, type, date);
			if (!TextUtils.isEmpty(result)) {
				JdReturnBean bean = JsonUtils.fromJson(result,
						JdReturnBean.class);
				if (bean != null) {
					if ("0000".equals(bean.getErrorCode())) {
						List<List<JdJCAgainstDataBean>> list = com.briderel.util.JsonUtils.parseNestedLists(
								bean.getResult(),
								JdJCAgainstDataBean.class);
						// A null or empty outer list becomes a "无记录" bean with code "0". The owner
						// then receives it through checkResult instead of notifyAgainstData.
						if (list == null || list != null && list.size() == 0) {// 无数据
							bean.setErrorCode("0");
							bean.setMessage("无记录");
							owner.checkResult(bean, tag);
						} else {
							owner.notifyAgainstData(
								list,
								bean.getLeagues(),
								bean.getErrorCode(),
								tag);
						}
					} else {
						owner.checkResult(bean, tag);//返回错误
					}
				} else {
					owner.checkResult(failureBean(), tag);
				}
			} else {
				owner.checkResult(failureBean(), tag);
			}
		} catch (Exception e) {
			owner.checkResult(failureBean(), tag);
			e.printStackTrace();
		}
	}

	/**
	 * Builds a new bean on every call, so callers never share one instance.
	 */
	static JdReturnBean failureBean()
	{
		JdReturnBean bean = new JdReturnBean();
		bean.setErrorCode("0");
		bean.setMessage("请求失败");
		return bean;
	}
}
