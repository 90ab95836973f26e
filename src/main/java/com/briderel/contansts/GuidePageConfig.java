/*
 * Holds, for each lottery guide, a tag string, an ordered array of layout resource ids (one per
 * guide page) and a type code. gqType and gqDetailType hold the same value, so those two guides
 * share a type code and differ only in their tag and page layouts.
 */
package com.briderel.contansts;

import com.nibbana.classroom.R;

public class GuidePageConfig {

    public String jczqGuideTag = "Guid_lottery_Jczq";
    public int[] jczqGuidePages = {R.layout.guid_jczq_first_page, R.layout.guid_jczq_second_page,
            R.layout.guid_jczq_third_page};

    public String jczqType = "jczq";

    public String bdGuideTag = "Guid_Lottery_Bd";
    public int[] bdGuidePages = {R.layout.guid_bd_page};

    public String bdType = "bd";

    public String ssqGuideTag = "Guid_Lottery_Ssq";
    public int[] ssqGuidePages = {R.layout.guid_ssq_first_page, R.layout.guid_ssq_second_page};

    public String ssqType = "ssq";

    //即开型彩种
    public String gqGuideTag = "Guid_Lottery_Gq";
    public int[] gqGuidePages = {R.layout.instant_quess_guid_first_layout, R.layout.instant_quess_guid_two_layout, R.layout.instant_quess_guid_three_layout};

    public String gqType = "Gq";

    public String gqDetailGuideTag = "Guid_Lottery_Gq_Detail";
    public int[] gqDetailGuidePages = {R.layout.instant_quess_all_play_guid_first_layout, R.layout.instant_quess_all_play_guid_two_layout};
    public String gqDetailType = "Gq";

}
