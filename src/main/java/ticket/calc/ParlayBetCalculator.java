/*
 * Counts and encodes picks in which each team in the list may have any of three outcome flags set.
 * The bet count is the product of each team's number of set flags, and hasAnyNoBet reports whether
 * any team has none.
 */
package ticket.calc;

import com.briderel.model.TeamInfo;

import java.util.List;

public class ParlayBetCalculator {
    /**
     * 计算投注注数
     * @return
     */
    public static int countParlayBets(List<TeamInfo> infoList) {
        // An empty list returns 0, and any team with no flag set makes the product 0. E.g. teams
        // with 2, 1 and 3 flags give 6.
        int betNumber = 0;
        for (int i = 0; i < infoList.size(); i++) {
            TeamInfo teamInfo = infoList.get(i);
            if (i != 0) {
                betNumber *= countTeamOutcomes(teamInfo);
            } else {
                betNumber = countTeamOutcomes(teamInfo);
            }
        }
        return betNumber;
    }

    /**
     * 统计对阵投注选项个数
     * @param teamInfo
     * @return
     */
    private static int countTeamOutcomes(TeamInfo teamInfo) {
        int count = 0;
        if (teamInfo.isWin()) {
            count = 1;
        }
        if (teamInfo.isLevel()) {
            count = count + 1;
        }
        if (teamInfo.isFail()) {
            count = count + 1;
        }
        return count;
    }

    /**
     * 是否存在未投笔
     * @return
     */
    public static boolean hasAnyNoBet(List<TeamInfo> infoList) {
        boolean ret = false;
        for (int i = 0; i < infoList.size(); i++) {
            TeamInfo teamInfo = infoList.get(i);
            if (countTeamOutcomes(teamInfo) == 0) {
                ret = true;
                break;
            }
        }
        return ret;
    }

    /**
     * Joins each team's selected text with commas, then adds a prefix chosen by whether formType
     * is above 1 and a trailing "^"; an empty list still yields the prefix and "^".
     */
    public static String buildParlayCode(List<TeamInfo> infoList, int formType) {
        StringBuffer strTicketCode = new StringBuffer();
        for (int i = 0; i < infoList.size(); i++) {
            TeamInfo teamInfo = infoList.get(i);
            strTicketCode.append(teamInfo.getSelectedTeamString());
            if (i < infoList.size() - 1) {
                strTicketCode.append(",");
            }
        }
        String choiceNumberCode ;
        if (formType > 1) {
            choiceNumberCode = "400102" + "-" + strTicketCode.append("^").toString();
        } else {
            choiceNumberCode = "400101" + "-" + strTicketCode.append("^").toString();
        }

        return choiceNumberCode;
    }
}
