package callback;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.briderel.model.ReturnBean;
import com.briderel.model.notice.NoticeJcBean;

/**
 * 竞彩公告数据接口
 */
public interface NoticeJcListener {

    /**
     *数据返回
     */
    void onNoticeLoaded(ReturnBean returnBean, String tag);

    /**
     *显示竞彩公告数据
     */
    void onNoticeJcRendered(NoticeJcBean noticeJcBean, ReturnBean result, String currentLotteryType, LinearLayout newsInformationLayout, ImageView newsInformationImage);

}
