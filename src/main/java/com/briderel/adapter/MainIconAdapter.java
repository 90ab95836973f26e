/*
 * Shows up to four main icons at the top of the home page, each with a name, an image and a
 * divider, and routes taps to a link, the login screen or the scheme handler. Each cell's image
 * comes from one of three sources: a bundled drawable for default icons, the iconBitmaps array for
 * the others, or, when showCachedIcons is false, the bitmaps array passed to setTopImages. Callers
 * set items, dependencies and images before the grid draws; taps reach handleIconClick through
 * MainIconClickListener.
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
import android.widget.FrameLayout;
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
 * 主页主图标Adapter
 */
public class MainIconAdapter extends BaseAdapter{

	private List<FormatIconDataBean> items;

	private UserUtils userSession;

	private LotteryHelper publicMethod;

	private FormatSettingManager appConstants;

	private LayoutInflater inflater;

	private Context context;
	
	private Bitmap[] iconBitmaps;

	/**
	 * While true, cells use the drawable or iconBitmaps path; while false, every cell reads
	 * bitmaps[position], so setTopImages must first supply an array covering every shown cell.
	 */
	private boolean showCachedIcons = true;

	private Bitmap[] bitmaps;

	private final int requestCode = 1003;

	class MainIconViewHolder {

		ImageView iconImage;

		TextView nameText;

		ImageView lineImage;

	}

	public MainIconAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Only sets the flag; the bitmaps array is left as it was.
	 */
	public void useDefaultImages(boolean showCachedIcons) {
		this.showCachedIcons = showCachedIcons;
	}

	public void setTopImages(Bitmap[] bitmaps, boolean showCachedIcons) {
		this.bitmaps = bitmaps;
		this.showCachedIcons = showCachedIcons;
	}

	public Bitmap[] getIconBitmaps() {
		return iconBitmaps;
	}

	public void setDependencies(UserUtils userSession, FormatSettingManager appConstants, LotteryHelper publicMethod) {
		this.userSession = userSession;
		this.appConstants = appConstants;
		this.publicMethod = publicMethod;
	}

	public void setIconBitmaps(Bitmap[] bitmaps) {
		this.iconBitmaps = bitmaps;
	}

	public void setItems(List<FormatIconDataBean> items) {
		this.items = items;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		// Caps the grid at four cells, and a null list gives none, e.g. six items give 4 and two
		// items give 2.
		return items == null ? 0 : Math.min(4, items.size());
	}

	@Override
	public Object getItem(int position) {
		// Always returns null; getView reads beans straight from the list.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	//_sygc_logo{参数}_跳转展示名称
	private String[] homeKeys = new String[] { "home_lottery_information", "home_news", "home_gold_lottery", "home_activity"  };
	private  String[] sygcKeys = new String[] { "sygc_kj", "sygc_qd", "sygc_bf", "sygc_hd"  };
	public View getView(final int position, View convertView, final ViewGroup parent) {
		MainIconViewHolder viewHolder = null;
		if (null == convertView) {
			viewHolder = new MainIconViewHolder();
			// Created from the context current at first inflation; a later setContext does not
			// replace it.
			if (null == inflater) {
				inflater = LayoutInflater.from(context);
			}
			convertView = inflater.inflate(R.layout.lottery_main_gridview_item, null);
			viewHolder.iconImage = (ImageView) convertView.findViewById(com.briderel.R.id.icon);
			viewHolder.nameText = (TextView) convertView.findViewById(R.id.name);
			viewHolder.lineImage = (ImageView) convertView.findViewById(R.id.line);
			// Reads and reapplies the divider's params unchanged; the cast needs the divider's
			// parent in this layout to be a FrameLayout.
			FrameLayout.LayoutParams  layoutParams = (FrameLayout.LayoutParams) viewHolder.lineImage.getLayoutParams();
			viewHolder.lineImage.setLayoutParams(layoutParams);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (MainIconViewHolder) convertView.getTag();
		}
		// Clears image and background before binding, so a recycled cell does not keep the
		// previous icon.
		viewHolder.iconImage.setImageBitmap(null);
		viewHolder.iconImage.setBackgroundResource(0);
		final FormatIconDataBean formatIconDataBean = items.get(position);
		if (formatIconDataBean.isDefault()) {
			if(showCachedIcons){
				viewHolder.iconImage.setImageBitmap(null);
				viewHolder.iconImage.setBackgroundResource(items.get(position).getIconAddress());
			}else {
				viewHolder.iconImage.setImageBitmap(bitmaps[position]);
			}
			viewHolder.nameText.setText(items.get(position).getIcon_content());
		} else {
			if(showCachedIcons){
				// A missing downloaded bitmap leaves the image cleared rather than failing.
				if(iconBitmaps!=null&&iconBitmaps[position]!=null){
					viewHolder.iconImage.setImageBitmap(iconBitmaps[position]);
				}
			}else {
				viewHolder.iconImage.setImageBitmap(bitmaps[position]);
			}
			viewHolder.nameText.setText(items.get(position).getIcon_content());
		}
		// 小屏幕缩小字号
		if (LotteryHelper.getCachedScreenWidth(context) <= 480) {
			viewHolder.nameText.setTextSize(12);
		}
		// The fourth cell, the last the grid can show, hides its divider; visibility is reset on
		// each bind because views are recycled.
		if (position == 3) {
			viewHolder.lineImage.setVisibility(View.GONE);
		} else {
			viewHolder.lineImage.setVisibility(View.VISIBLE);
		}
		convertView.setOnClickListener(new MainIconClickListener(this, formatIconDataBean,position));
		return convertView;
	}
	
	/**
	 * Uses the same login check as the bottom grid. Events use homeKeys[position], and "sygc_logo"
	 * plus position + 1, e.g. position 2 with short name "xyz" gives "sygc_logo3_xyz". Exceptions
	 * are caught and printed.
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

			if (homeKeys.length >= position) {
				EventTracker.trackEvent(context, homeKeys[position]);
			}
			String icon_short_name = formatIconDataBean.getIcon_short_name();
			if(!TextUtils.isEmpty(icon_short_name)){
				StatisticsHelper.trackEventIfValid(context, "sygc_logo"+(position+1)+"_"+icon_short_name);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Routes links the same way as MainBottomIconAdapter.openLink, with one addition below.
	 */
	private void openLink(FormatIconDataBean formatIconDataBean) {
		Intent intent = new Intent();
		String u = formatIconDataBean.getIcon_link();
		if (!TextUtils.isEmpty(u)) {
			if (u.contains("qmcai://")) {
				publicMethod.handleSchemeUrl(u, false);
			} else {
				if (u.contains("toQmjd=true")) {
					if (AppConfig.debugEnabled) {
						intent = new Intent(context, H5ContainerActivity.class);
						intent.putExtra("purpose", 201);
					} else {
						intent = new Intent(context, RecommendMainActivity.class);
						intent.putExtra("linkUrl", u);
					}
				} else {
					intent = new Intent(context, ActionDetailActivity.class);
					intent.putExtra("linkUrl", u);
				}
				// A link equal to AppConfig.qiandaoUrl also gets the title "每日签到" as an extra on
				// whichever activity intent was built.
				if (AppConfig.qiandaoUrl.equals(u)) {
					intent.putExtra("actionTitle", "每日签到");
				}
				context.startActivity(intent);
			}
		}
	}

}
