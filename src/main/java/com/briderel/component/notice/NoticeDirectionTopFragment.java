/*
 * Picks the header layout for the history screen from the lottery code the hosting activity
 * reports, and returns the inflated view without attaching it. The fragment must be hosted by
 * HighLotteryHistoryQuery, because the activity is cast to that type. A code that matches none of
 * the groups leaves view null, so the fragment shows no view.
 */
package com.briderel.component.notice;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nibbana.classroom.R;
import com.briderel.activity.notice.HighLotteryHistoryQuery;
import com.briderel.util.LotteryTypeUtil;

import roboguice.fragment.RoboFragment;

public class NoticeDirectionTopFragment extends RoboFragment {
    private View view;
    private Context activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        activity = getActivity();
        String lotNo = ((HighLotteryHistoryQuery) activity).getLotNo();
        if (LotteryTypeUtil.isK3(lotNo)) {
            view = inflater.inflate(R.layout.notice_k3_direction_top_layout, container, false);
        } else if ("2007".equals(lotNo) || "2006".equals(lotNo) || "2800".equals(lotNo)
                || "2801".equals(lotNo) || "2802".equals(lotNo) || "2803".equals(lotNo)
                || "2804".equals(lotNo) || "2806".equals(lotNo) || "2805".equals(lotNo)) {
            // These nine codes share one header layout.
            view = inflater.inflate(R.layout.notice_eleven_select_five_direction_top_layout, container, false);
        } else if ("2009".equals(lotNo)) {
            view = inflater.inflate(R.layout.notice_klpk_direction_top_layout, container, false);
        } else if ("1007".equals(lotNo) || "1013".equals(lotNo) || "1014".equals(lotNo)
                || "1002".equals(lotNo) || "2002".equals(lotNo) || "2003".equals(lotNo) || "2004".equals(lotNo)) {
            // These seven codes share the ssc header layout.
            view = inflater.inflate(R.layout.notice_ssc_direction_top_layout, container, false);
        }
        return view;
    }
}
