package callback;

import com.briderel.model.HeMaiInfoBean;
import com.briderel.model.JoinDetatilBean;
import com.briderel.model.ReturnBean;

import java.util.List;

/**
 * 通用数据 合买  监听
 */
public interface HeMaiListener {

    /** 合买列表 **/
    void onHeMaiListLoaded(List<HeMaiInfoBean> heMaiInfoBeans, ReturnBean result);

    /** 参与详情 **/
    void onJoinDetailLoaded(JoinDetatilBean joinDetatilBean, String tag);

    /** 结果返回 **/
    void onHeMaiOnly(ReturnBean returnBean);

}
