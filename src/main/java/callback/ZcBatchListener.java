package callback;

import com.briderel.model.TeamInfo;
import com.briderel.model.ZcBatchCodeBean;

import java.util.List;

/**
 * 期号及对阵数据接口
 */
public interface ZcBatchListener {

		/**
		 * 获取对阵列表数据信息
		 */
		void onTeamsLoaded(List<TeamInfo> teamInfoList, String batchCode);

		/**
		 * 获取期号数据信息
		 */
		void onBatchLoaded(List<ZcBatchCodeBean> finlTimeList, String batchCode);

		/**
		 * 获取数量信息
		 */
		void onCountLoaded(int count, String endTime);

}
