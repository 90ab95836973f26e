/*
 * Inflates the header row for the draw-history screen, choosing one layout from the lotNo that the
 * hosting activity reports. The host must be a HighLotteryHistoryQuery, because onCreateView casts
 * getActivity() to it before any layout is picked. The K3 test runs first, and then fixed lotNo
 * codes map whole groups onto shared header layouts.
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

/**
 * 开奖历史头部
 *
 */
public class NoticeLastTopFragment extends RoboFragment{
	
    private Context activity;
    private View view;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		activity = getActivity();
		String lotNo = ((HighLotteryHistoryQuery)activity).getLotNo();
		
		// Checked before the explicit code lists, so any code LotteryTypeUtil accepts as K3 always
		// gets the K3 header, even if it also appears below.
		if(LotteryTypeUtil.isK3Lottery(lotNo)){
			view = inflater.inflate(R.layout.notice_last_k3_top_layout, container,false);
		}else if("2007".equals(lotNo) || "2006".equals(lotNo) || "2800".equals(lotNo) || "2801".equals(lotNo)
				||"2802".equals(lotNo)|| "2003".equals(lotNo)|| "2004".equals(lotNo)|| "2803".equals(lotNo)
				||"2804".equals(lotNo)|| "2806".equals(lotNo)|| "2805".equals(lotNo)){
			view = inflater.inflate(R.layout.digital_last_lottery_top_layout, container,false);
		}else if("2009".equals(lotNo)){
			view = inflater.inflate(R.layout.notice_last_klpk_top_layout, container,false);
		}else if("1007".equals(lotNo) || "1013".equals(lotNo) || "1014".equals(lotNo) ){
			view = inflater.inflate(R.layout.notice_ssc_lottery_fistory_title,container,false);
		}else if("1002".equals(lotNo)){
			view = inflater.inflate(R.layout.notice_fc3d_lottery_top_layout, container,false);
		}else if("2002".equals(lotNo)){
			view = inflater.inflate(R.layout.notice_pl3_lottery_top_layout, container,false);
		}
		// A lotNo that matches no branch leaves view unassigned here, so the field's earlier value
		// (null on first creation) is returned.
		return view;
	}

}
