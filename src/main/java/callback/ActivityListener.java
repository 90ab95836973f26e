package callback;

import com.briderel.model.ActivityQueryBean;
import com.briderel.model.ReturnBean;

import java.util.List;

/**
 * 通用活动接口
 */
public interface ActivityListener {

    /**
     * 获取活动列表
     */
    void updateActivityListInfo(List<ActivityQueryBean> activityDataList, ReturnBean returnBean);

    /**
     * 获取活动详细内容
     */
    void updateActivityDetailInfo(ActivityQueryBean activityDataDetail, ReturnBean returnBean);

}
