/*
 * A fragment with up to seven digit-position tabs for the draw-history screen. onCreateView reads
 * lotNo from the HighLotteryHistoryQuery host. It relabels the first three tabs for one group of
 * codes and reveals the fourth to seventh containers for "2003" and "2004". Tapping a tab records
 * its index, asks the host to load that position, and recolours the tabs. Tabs and their status
 * images are gathered into two parallel Vectors indexed 0 to 6, which updateTabColors walks
 * against selectedIndex.
 */
package com.briderel.component.notice;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.activity.notice.HighLotteryHistoryQuery;

import java.util.Vector;

import roboguice.fragment.RoboFragment;

/**
 * 直选方式
 * 
 */
public class NoticeQ3DirectionFragment extends RoboFragment implements View.OnClickListener {

	private Context activity;
	private View view;

	private TextView wanWeiText, qianWeiText, baiWeiText, shiWeiText, geWeiText, sixthWeiText,
			seventhWeiText;

	private LinearLayout shiWeiContainer, geWeiContainer, sixthWeiContainer, seventhWeiContainer;
	
	private ImageView wanWeiStatus, qianWeiStatus, baiWeiStatus, shiWeiStatus,geWeiStatus,
	sixthWeiStatus,seventhWeiStatus;
	/**
	 * Parallel to weiStatuses: index i in both refers to the same position, and these indexes
	 * match the selectedIndex values set in onClick.
	 */
	private Vector<TextView> weiTexts = new Vector<TextView>();
	private Vector<ImageView> weiStatuses = new Vector<ImageView>();

	/* 选中标签的序号 */
	private int selectedIndex = 0;

	private String lotNo = "";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		activity = getActivity();
		lotNo = ((HighLotteryHistoryQuery) activity).getLotNo();
		view = inflater.inflate(R.layout.notice_q3_direction_layout, container, false);
		/* 头部标签 */
		wanWeiText = (TextView) view.findViewById(R.id.wanWeiLayout); 		//万位
		qianWeiText = (TextView) view.findViewById(R.id.qianWeiLayout);		//千位
		baiWeiText = (TextView) view.findViewById(R.id.baiWeiLayout);		//百位
		shiWeiText = (TextView) view.findViewById(R.id.shiWeiLayout);		//十位
		geWeiText = (TextView) view.findViewById(R.id.geWeiLayout);			//个位
		sixthWeiText = (TextView) view.findViewById(R.id.sixthWeiLayout);	//第六位
		seventhWeiText = (TextView) view.findViewById(R.id.seventhWeiLayout);//第七位
		shiWeiContainer = (LinearLayout) view.findViewById(R.id.linearLayout_shiWei);	
		geWeiContainer = (LinearLayout) view.findViewById(R.id.linearLayout_geWei);
		sixthWeiContainer = (LinearLayout) view.findViewById(R.id.linearLayout_sixthWei);
		seventhWeiContainer = (LinearLayout) view.findViewById(R.id.linearLayout_seventhWei);

		// 福彩3D显示百，十，个
		
		if("1007".equals(lotNo) || "1002".equals(lotNo) || "2002".equals(lotNo) || "1013".equals(lotNo)
				|| "1014".equals(lotNo)){
			// For this group only the first three labels change, and the fourth to seventh
			// containers keep the visibility the layout declares.
			wanWeiText.setText("百位(第一位)");
			qianWeiText.setText("十位(第二位)");
			baiWeiText.setText("个位(第三位)");
		}else{
			// "2003" reveals five positions and "2004" seven. Any other code outside the first
			// group changes neither labels nor containers.
			if("2003".equals(lotNo)){
				shiWeiContainer.setVisibility(View.VISIBLE);
				geWeiContainer.setVisibility(View.VISIBLE);
				wanWeiText.setText("万位");
				qianWeiText.setText("千位");
				baiWeiText.setText("百位");
				shiWeiText.setText("十位");
				geWeiText.setText("个位");
			}else if("2004".equals(lotNo)){							//七位数录入
				shiWeiContainer.setVisibility(View.VISIBLE);
				geWeiContainer.setVisibility(View.VISIBLE);
				sixthWeiContainer.setVisibility(View.VISIBLE);
				seventhWeiContainer.setVisibility(View.VISIBLE);
				wanWeiText.setText("第一位");
				qianWeiText.setText("第二位");
				baiWeiText.setText("第三位");
				shiWeiText.setText("第四位");
				geWeiText.setText("第五位");
				sixthWeiText.setText("第六位");
				seventhWeiText.setText("第七位");
			}
		}
		
		wanWeiStatus = (ImageView)view.findViewById(R.id.wanWeiStatus);
		qianWeiStatus = (ImageView)view.findViewById(R.id.qianWeiStatus);
		baiWeiStatus = (ImageView)view.findViewById(R.id.baiWeiStatus);
		shiWeiStatus = (ImageView)view.findViewById(R.id.shiWeiStatus);
		geWeiStatus = (ImageView)view.findViewById(R.id.geWeiStatus);
		sixthWeiStatus = (ImageView)view.findViewById(R.id.sixthWeiStatus);
		seventhWeiStatus = (ImageView)view.findViewById(R.id.seventhWeiStatus);

		/* 头部标签 */
		wanWeiText.setOnClickListener(this);
		qianWeiText.setOnClickListener(this);
		baiWeiText.setOnClickListener(this);
		shiWeiText.setOnClickListener(this);
		geWeiText.setOnClickListener(this);
		sixthWeiText.setOnClickListener(this);
		seventhWeiText.setOnClickListener(this);
		
		// The add order fixes each tab's index. It must match the numbers onClick assigns, or the
		// highlighted tab and the loaded position would disagree.
		weiTexts.add(wanWeiText);
		weiTexts.add(qianWeiText);
		weiTexts.add(baiWeiText);
		weiTexts.add(shiWeiText);
		weiTexts.add(geWeiText);
		weiTexts.add(sixthWeiText);
		weiTexts.add(seventhWeiText);
		
		weiStatuses.add(wanWeiStatus);
		weiStatuses.add(qianWeiStatus);
		weiStatuses.add(baiWeiStatus);
		weiStatuses.add(shiWeiStatus);
		weiStatuses.add(geWeiStatus);
		weiStatuses.add(sixthWeiStatus);
		weiStatuses.add(seventhWeiStatus);
		
		// Runs after both Vectors are filled, because called earlier it would loop over nothing.
		// On first show it highlights tab 0, or the index already stored through setSelectedIndex.
		updateTabColors();
		return view;
	}

	@Override
	public void onClick(View view) {
		// Each tab id maps to index 0–6 and the matching loadPositionN call on the host. An
		// unknown id changes neither, but the tabs are still recoloured.
		switch (view.getId()) {
		case R.id.wanWeiLayout:
			selectedIndex = 0;
			((HighLotteryHistoryQuery) activity).loadPosition1();
			break;
		case R.id.qianWeiLayout:
			selectedIndex = 1;
			((HighLotteryHistoryQuery) activity).loadPosition2();
			break;
		case R.id.baiWeiLayout:
			selectedIndex = 2;
			((HighLotteryHistoryQuery) activity).loadPosition3();
			break;
		case R.id.shiWeiLayout:
			selectedIndex = 3;
			((HighLotteryHistoryQuery) activity).loadPosition4();
			break;
		case R.id.geWeiLayout:
			selectedIndex = 4;
			((HighLotteryHistoryQuery) activity).loadPosition5();
			break;
		case R.id.sixthWeiLayout:
			selectedIndex = 5;
			((HighLotteryHistoryQuery) activity).loadPosition6();
			break;
		case R.id.seventhWeiLayout:
			selectedIndex = 6;
			((HighLotteryHistoryQuery) activity).loadPosition7();
			break;
		default:
			break;
		}
		updateTabColors();
	}

	/* 更新方式标签选中状态 */
	private void updateTabColors() {
		// The tab at selectedIndex gets the title colour and the rest get gray2. An index outside
		// 0–6 leaves every tab gray.
		for (int i = 0; i < weiTexts.size(); i++) {
			if (i == selectedIndex) {
				/* 选中项 */				
				weiTexts.get(i).setTextColor(activity.getResources().getColor(com.briderel.R.color.slidingView_title_color));
				weiStatuses.get(i).setVisibility(View.INVISIBLE);
			} else {
				/* 未选中项 */
				weiTexts.get(i).setTextColor(activity.getResources().getColor(com.briderel.R.color.gray2));
				weiStatuses.get(i).setVisibility(View.INVISIBLE);
			}
		}
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	/**
	 * Only stores the index. Colours follow on the next updateTabColors call, which happens in
	 * onCreateView or after a tab click.
	 */
	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

}
