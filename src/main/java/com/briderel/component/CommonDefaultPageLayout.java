/*
 * A default "no data" panel that shows an image and a line of text. It is filled either with a
 * resource id and literal text, or with type strings that map to built-in drawables and string
 * resources. Both constructors inflate the same layout and look up the same two views.
 */
package com.briderel.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;

public class CommonDefaultPageLayout extends RelativeLayout {
	
	private Context mContext;
	
	private RelativeLayout noBetDataLayout;
	private ImageView noBetData_ImageView; //无投注数据 ImageView显示
	private TextView   noBetData_TextView; //无投注数据 TextView显示

	public CommonDefaultPageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater layoutInflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
		layoutInflater.inflate(R.layout.common_default_page_layout, this);
		noBetData_ImageView = (ImageView)findViewById(R.id.noBetData_ImageView);
		noBetData_TextView = (TextView)findViewById(R.id.noBetData_TextView);
		this.mContext = context;
	}
	
	public CommonDefaultPageLayout(Context context) {
		super(context);
		LayoutInflater layoutInflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
		layoutInflater.inflate(R.layout.common_default_page_layout, this);
		noBetData_ImageView = (ImageView)findViewById(R.id.noBetData_ImageView);
		noBetData_TextView = (TextView)findViewById(R.id.noBetData_TextView);
		this.mContext = context;
	}

	/**
	 * A bad resource id or a failure inside the views is caught and printed, and the panel keeps
	 * whatever it showed before.
	 */
	public void setNoBetDataLayoutShow(int imageId,String textShow){
		try{
			noBetData_ImageView.setBackgroundResource(imageId);
			noBetData_TextView.setText(textShow);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Image and text are picked independently. An unknown or null type leaves its view unchanged,
	 * so for example ("zqNoBetImg", "other") changes only the image.
	 */
	public void setNoBetShowByType(String imageType,String textType){
		try{
			if("lqNoBetImg".equals(imageType)){
				noBetData_ImageView.setBackgroundResource(com.briderel.R.drawable.basketball_defult);
			}else if("zqNoBetImg".equals(imageType)){
				noBetData_ImageView.setBackgroundResource(com.briderel.R.drawable.football_defult);
			}
			
			if("noPlayMethod".equals(textType)){
				noBetData_TextView.setText(mContext.getResources().getString(com.briderel.R.string.new_bet_no_data_show_this));  
			}else if("noLotteryPlay".equals(textType)){
				noBetData_TextView.setText(mContext.getResources().getString(com.briderel.R.string.all_bet_no_data_show_this));  
			}else if("noNoticeInfo".equals(textType)){
				noBetData_TextView.setText(mContext.getResources().getString(com.briderel.R.string.no_data_show_notice_info));  
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
}
