/*
 * Builds text codes for a single-row lottery bet and maps option and play-type tags for the
 * selection screen. buildFendaRia zero-pads the first row's picks with joinNumbers and chooses a
 * prefix by how many were picked. buildListFendaRia puts purchaseTag and "01-" before selections
 * joined by joinSpacedGroups. pickOption turns a tag into an option name, and getChooseTypeIndex
 * turns a play type into a label index. The code-building methods are static and keep no state.
 */
package fendaria.qlc;

import android.content.Context;

import app.util.text.BaseTextFormatter;

import com.briderel.R;
import com.briderel.component.pojo.BallRowHolder;

import java.util.List;

/**
 * 七乐彩投注码构造工具。
 */
public class QlcTypedBetCodes extends BaseTextFormatter {

    @Override
    public String buildSummary(BallRowHolder[] ballRowHolders, int start, int end) {
        return null;
    }

    /**
     * 号码多于7个用100302-,否则用100301-,加上"^"  <br/>
     */
    public static String buildFendaRia(BallRowHolder[] ballRowHolders, String playType, String purchaseTag) {

        String code = "";

        int[] numbers = ballRowHolders[0].controller.getSelectedNumbers();

        // Seven picks or fewer use 100301. Eight or more use 100302, e.g. [1,2,3,4,5,6,7,8] gives
        // "100302-01,02,03,04,05,06,07,08^". Only row 0 is read, so one row is enough.
        if (numbers.length > 7) {
            code += "100302-";
            code += joinNumbers(numbers);
        } else {
            code += "100301-";
            code += joinNumbers(numbers);
        }

        return code + "^";
    }

    /**
     * [1,3,8] --&gt; "01,03,08".
     */
    public static String joinNumbers(int[] selectNum) {
        // Values below 10 get a leading "0": [3,21] gives "03,21", and an empty array gives "".
        String num = "";
        for (int i = 0; i < selectNum.length; i++) {
            if (i != selectNum.length - 1) {
                if (selectNum[i] < 10) {
                    num = num + "0" + selectNum[i] + ",";
                } else {
                    num = num + selectNum[i] + ",";
                }
            } else {
                if (selectNum[i] < 10) {
                    num = num + "0" + selectNum[i];
                } else {
                    num = num + selectNum[i];
                }
            }
        }
        return num;
    }

    /**
     * 拼接列表投注码,前缀为purchaseTag加"01-",末尾加上"^"。
     */
    public static String buildListFendaRia(List<String> selectedCodes, String playType, String purchaseTag) {

        String code = "";
        // playType is not consulted, so every call writes purchaseTag and "01-".
        code += purchaseTag;
        code += "01-";
        code += joinSpacedGroups(selectedCodes);

        return code + "^";
    }

    public static String pickOption(int position, String optionTag) {

        // Only "PT" gives "zhixuan"; "DT", null and any other tag give "dantuo".
        String optionName = "dantuo";
        if ("PT".equals(optionTag)) {
            optionName = "zhixuan";
        }
        return optionName;
    }

    public static String getChooseTypeLabel(Context context, String playType){
        // getChooseTypeIndex returns 0 for PT, DT and every other value, so the label is always
        // the first entry of qlc_choose_type.
        return context.getResources().getStringArray(R.array.qlc_choose_type)[getChooseTypeIndex(playType)];
    }

    private static int getChooseTypeIndex(String playType){
        int mChooseTypeIndex = 0;
        if ("PT".equals(playType)) {
            mChooseTypeIndex = 0;
        } else if ("DT".equals(playType)) {
            mChooseTypeIndex = 0;
        }
        return mChooseTypeIndex;
    }
}
