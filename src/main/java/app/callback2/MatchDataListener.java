/*
 * Delivers match data grouped into nested lists, as football against-data or basketball team info,
 * with league names, sport code and a tag.
 */
package app.callback2;

import com.velrevel.model.JdJCAgainstDataBean;
import com.velrevel.model.JdLqTeamsInfo;

import java.util.List;

/**
 * 竞彩对阵数据回调
 */
public interface MatchDataListener {

    void onJcAgainstData(List<List<JdJCAgainstDataBean>> data, String leagueNames, String sportCode, String tag);

    void onLqTeamsData(List<List<JdLqTeamsInfo>> data, String leagueNames, String sportCode, String tag);

}
