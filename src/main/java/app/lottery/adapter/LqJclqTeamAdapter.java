/*
 * Concrete basketball adapter that passes the shared selection count to the host activity on each
 * selection change and tracks two checkbox positions.
 */
package app.lottery.adapter;

import android.content.Context;

import com.briderel.activity.lottery.basketball.TeamSelector;
import com.briderel.component.jc.QmcCheckBox;
import com.briderel.model.LqTeamsInfo;

import java.util.List;

/**
 * 竞彩篮球二级扩展列表
 * 负责竞彩篮球的选项扩展 列表项的数据加载
 */
public class LqJclqTeamAdapter extends LqExpandableBaseAdapter implements TeamSelector.SelectionListener {

    public LqJclqTeamAdapter(Context context, List<List<LqTeamsInfo>> groups, String lotteryId) {
        super(context, groups, lotteryId);
    }

    @Override
    public void onSelectionChanged() {
        notifyActivityTab(getTeamCount());
    }

    @Override
    public int getCheckType() {
        return 8;
    }

    @Override
    public void onItemCheckChanged(QmcCheckBox checkBox, LqTeamsInfo arrangement) {
        // Checkbox position 0 is tracked as index 4 and position 1 as index 5; other positions are
        // not tracked.
        switch (checkBox.getPosition()) {
            case 0:
                trackCheckBoxClick(checkBox, arrangement, 4);
                break;
            case 1:
                trackCheckBoxClick(checkBox, arrangement, 5);
                break;
        }
    }
}
