/*
 * Two callbacks: one delivers a list of SkillQueryBean results with a tag, the other a single
 * bean.
 */
package callback;

import com.briderel.model.ReturnBean;
import com.briderel.model.SkillQueryBean;

import java.util.List;

/**
 * 通用数据监听
 */
public interface SkillListener {

    void onSkillListLoaded(List<SkillQueryBean> skillList, ReturnBean result, String tag);
    
    void onSkillDetailLoaded(SkillQueryBean skillDetail, ReturnBean result);

}
