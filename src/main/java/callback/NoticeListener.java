package callback;

import com.briderel.model.NoticeDetailBean;
import com.briderel.model.NoticeLotteryBean;
import com.briderel.model.NoticeMainBean;
import com.briderel.model.ReturnBean;

import java.util.List;

/**
 * 获取公告数据
 */
public interface NoticeListener {

    /** 公告主数据 **/
    void onMainLoaded(NoticeMainBean captionData, ReturnBean result);

    /** 公告明细 **/
    void onDetailLoaded(NoticeDetailBean detailData, ReturnBean result);

    /** 公告彩种列表 **/
    void onLotteriesLoaded(List<NoticeLotteryBean> lotteryList, ReturnBean result);

}
