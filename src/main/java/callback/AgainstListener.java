package callback;

import com.briderel.model.JCAgainstDataBean;
import com.briderel.model.LqTeamsInfo;

import java.util.List;

/**
 * 解析对阵结果数据
 */
public interface AgainstListener {

    /**
     *获取对阵数据
     */
    void onAgainstLoaded(List<List<JCAgainstDataBean>> pkTeamInfoList, String resultStyle, String changePositionStyle, String pkTeamInfoStyle);

    /**
     *获取球队对阵数据
     */
    void onTeamsGridLoaded(List<List<LqTeamsInfo>> gameLists, String mixedBettingGridViewHeader, String selectMatchCheckBtnToClick, String typeChoose);

}
