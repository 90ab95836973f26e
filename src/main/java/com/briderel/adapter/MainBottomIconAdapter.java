/*
 * Fills the home page's bottom grid of icons: each cell gets a title, a description and either a
 * bundled drawable or a downloaded bitmap. A tap opens the icon's link, or the login screen first
 * when the icon requires it. Items and bitmaps are set from outside, and setDependencies must run
 * before any tap, because handleIconClick and openLink use the user session and helper it
 * supplies. Taps reach handleIconClick through MainBottomClickListener, which also records two
 * analytics events.
 */
package com.briderel.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.activity.apicloud.H5ContainerActivity;
import com.briderel.activity.common.newlogin.NewUserLoginByPhoneCodeActivity;
import com.briderel.activity.information.ActionDetailActivity;
import com.briderel.constants.AppConfig;
import com.briderel.contansts.FormatSettingManager;
import com.briderel.model.format.FormatIconDataBean;
import com.briderel.util.EventTracker;
import com.briderel.util.LotteryHelper;
import com.briderel.util.StatisticsHelper;
import com.briderel.util.UserUtils;
import com.velrevel.activity.RecommendMainActivity;

import java.util.List;

/**
 * 主页底部图标Adapter
 */
public class MainBottomIconAdapter extends BaseAdapter{

	private List<FormatIconDataBean> items;

	private UserUtils userSession;

	private LotteryHelper publicMethod;

	private FormatSettingManager appConstants;

	private LayoutInflater inflater;

	private Context context;
	
	/**
	 * Read at position + 4 in getView, so the entries for this grid's cells start at index 4.
	 */
	private Bitmap[] iconBitmaps;
	
	class MainBottomViewHolder {

		ImageView iconImage;

		TextView titleText;
		
		TextView contentText;

	}

	public Bitmap[] getBitmaps() {
		return iconBitmaps;
	}

	public void setBitmaps(Bitmap[] bitmaps) {
		this.iconBitmaps = bitmaps;
	}

	public MainBottomIconAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	public void setDependencies(UserUtils userSession, FormatSettingManager appConstants, LotteryHelper publicMethod) {
		this.userSession = userSession;
		this.appConstants = appConstants;
		this.publicMethod = publicMethod;
	}

	public List<FormatIconDataBean> getItems() {
		return items;
	}

	public void setItems(List<FormatIconDataBean> items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		// The grid always shows three cells, whatever the item count, so items must hold enough
		// entries for the indexes getView reads.
		return 3;
	}

	@Override
	public Object getItem(int position) {
		// Uses the raw position, without the +4 offset that getView applies for longer lists.
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, final ViewGroup parent) {
		MainBottomViewHolder viewHolder = null;
		if (null == convertView) {
			viewHolder = new MainBottomViewHolder();
			convertView = inflater.inflate(R.layout.lottery_main_bottom_gridview_item, null);
			viewHolder.iconImage = (ImageView) convertView.findViewById(R.id.iconImage);
			viewHolder.titleText = (TextView) convertView.findViewById(R.id.titleName);
			viewHolder.contentText = (TextView) convertView.findViewById(R.id.contentText);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (MainBottomViewHolder) convertView.getTag();
		}

		final FormatIconDataBean formatIconDataBean;
		// Lists under seven items are read from the start; longer lists skip four entries, e.g.
		// with eight items cells 0, 1 and 2 show items 4, 5 and 6.
		if(items.size()<7){
			formatIconDataBean = items.get(position);
		}else{
			formatIconDataBean = items.get(position+4);
		}
		
		// Clears both image and background first, so a recycled cell never keeps the previous icon
		// when the new one has no picture.
		viewHolder.iconImage.setImageBitmap(null);
		viewHolder.iconImage.setBackgroundResource(0);
		if (formatIconDataBean.isDefault()) {
			viewHolder.titleText.setText(formatIconDataBean.getIcon_content());
			viewHolder.contentText.setText(formatIconDataBean.getDescription());
			viewHolder.iconImage.setImageBitmap(null);
			// Default icons use the bean's drawable resource id as a background; other icons rely
			// on iconBitmaps, and a null slot leaves the cleared image empty.
			viewHolder.iconImage.setBackgroundResource(formatIconDataBean.getIconAddress());
		}else{
			viewHolder.titleText.setText(formatIconDataBean.getIcon_content());
			viewHolder.contentText.setText(formatIconDataBean.getDescription());
			if(iconBitmaps!=null&&iconBitmaps[position+4]!=null){
				viewHolder.iconImage.setImageBitmap(iconBitmaps[position+4]);
			}
		}

		// A new listener on every bind captures the current bean and position, replacing the one
		// left from the view's earlier row.
		convertView.setOnClickListener(new MainBottomClickListener(this, formatIconDataBean, position));
		
		return convertView;
	}
	
	//_sygc_logo{参数}_跳转展示名称
	private String[] statCodes = new String[] { "sygc_jczx", "sygc_zlk", "sygc_jbp"};
	/**
	 * Icons whose islogin is "1" open only for a logged-in user; otherwise the login activity
	 * starts and the link is not opened. Tracking runs in both cases, keyed by position:
	 * statCodes[position], and "sygc_logo" plus position + 5, e.g. position 0 with short name
	 * "abc" gives "sygc_logo5_abc". Any exception is caught and printed, which also skips the
	 * tracking steps after it.
	 */
	void handleIconClick(FormatIconDataBean formatIconDataBean, int position) {
		try {
			Intent intent = new Intent();
			if ("1".equals(formatIconDataBean.getIslogin())) {
				if (userSession.isLogin()) {
					openLink(formatIconDataBean);
				} else {
					intent.setClass(context, NewUserLoginByPhoneCodeActivity.class);
					context.startActivity(intent);
				}
			} else {
				openLink(formatIconDataBean);
			}

			if (statCodes.length >= position) {
				EventTracker.trackEvent(context, statCodes[position]);
			}
			String icon_short_name = formatIconDataBean.getIcon_short_name();
			if(!TextUtils.isEmpty(icon_short_name)) {
				StatisticsHelper.trackEventIfValid(context, "sygc_logo" + (position + 5) + "_" + icon_short_name);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void openLink(FormatIconDataBean formatIconDataBean) {
		Intent intent = new Intent();
		String u = formatIconDataBean.getIcon_link();
		if (!TextUtils.isEmpty(u)) {
			if (u.contains("qmcai://")) {
				publicMethod.handleSchemeUrl(u, false);
			} else {
				if (u.contains("toQmjd=true")) {
					if(AppConfig.debugEnabled){
						intent = new Intent(context, H5ContainerActivity.class);
						intent.putExtra("purpose", 201);
					}else {
						intent = new Intent(context, RecommendMainActivity.class);
						intent.putExtra("linkUrl", u);
					}
				} else {
					intent = new Intent(context, ActionDetailActivity.class);
					intent.putExtra("linkUrl", u);
				}
				context.startActivity(intent);
			}
		}
	}

}
