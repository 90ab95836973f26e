package callback;

import com.briderel.model.NewsQueryBean;
import com.briderel.model.ReturnBean;

import java.util.List;

/**
 * 通用资讯数据接口
 */
public interface NewsListener {

    /** 资讯列表 **/
    void onNewsListLoaded(List<NewsQueryBean> newsList, ReturnBean result);

    /** 资讯明细 **/
    void onNewsDetailLoaded(NewsQueryBean newsDetail, ReturnBean result);

}
