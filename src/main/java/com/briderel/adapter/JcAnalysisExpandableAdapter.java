/*
 * Abstract base for expandable analysis lists. It supplies the group side of the adapter and
 * leaves the child rows to subclasses. Groups come from groupTitles, which starts empty; a
 * subclass fills it, and each entry becomes one header row. The header shows the title and an up
 * or down arrow for the expanded state. setAnalysisData swaps the backing bean and triggers a
 * redraw. The protected helpers parse numbers, style text views, shorten time strings and count
 * item lists for subclass use.
 */
package com.briderel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.model.JCAnalysisDataBean;
import com.briderel.model.JCAnalysisItemBean;

import java.util.List;

public abstract class JcAnalysisExpandableAdapter extends BaseExpandableListAdapter {

	protected Context context;
	protected LayoutInflater inflater;
	protected JCAnalysisDataBean analysisData;
	/**
	 * An empty default gives zero groups until a subclass assigns titles; getGroup and
	 * getGroupView index straight into this array.
	 */
	protected String[] groupTitles = new String[]{};

	public JcAnalysisExpandableAdapter(Context context, JCAnalysisDataBean analysisData) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.analysisData = analysisData;
	}

	public void setAnalysisData(JCAnalysisDataBean analysisData) {
		this.analysisData = analysisData;
		// Makes the list ask again for counts and views, so the new data shows without the caller
		// refreshing.
		notifyDataSetChanged();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Always null, so child data has to be read from analysisData rather than through this
		// method.
		return null;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groupTitles[groupPosition];
	}

	@Override
	public int getGroupCount() {
		return groupTitles.length;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public boolean hasStableIds() {
		// Ids here are plain positions, so with stable ids declared an id names a slot, not a
		// particular content item.
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent){
		final ExplainTitleHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.jc_zq_explain_title_item, null);
			holder = new ExplainTitleHolder();
			holder.titleText = (TextView) convertView.findViewById(R.id.zq_explain_title_txt);
			holder.subTitleLayout = convertView.findViewById(R.id.zq_explain_title_subTitle_layout);
			holder.guestTeamTitle = (TextView) convertView.findViewById(R.id.zq_explain_guestteam_title);
			holder.homeTeamTitle = (TextView)convertView.findViewById(R.id.zq_explain_hometeam_title);
			holder.titleImage = (ImageView) convertView.findViewById(R.id.zq_explain_title_img);
			holder.titleBackground = (RelativeLayout) convertView.findViewById(R.id.common_group_item_bg);
			convertView.setTag(holder);
		}else{
			holder = (ExplainTitleHolder) convertView.getTag();
		}
		// Background, title and arrow are set on every bind because convertView may be a recycled
		// header that still shows another group.
		holder.titleBackground.setBackgroundResource(com.briderel.R.drawable.jcfx_item_title_bg);
		holder.titleText.setText(groupTitles[groupPosition]);
		if (isExpanded){//展开
			holder.titleImage.setImageResource(com.briderel.R.drawable.buy_jczq_title_up);
		}else{//收起
			holder.titleImage.setImageResource(com.briderel.R.drawable.buy_jczq_title_down);
		}
		return convertView;
	}

	/**
	 * Caches the header's child views as the row tag so recycled rows skip findViewById.
	 */
	class ExplainTitleHolder{
		TextView titleText;
		View subTitleLayout;
		TextView homeTeamTitle;
		TextView guestTeamTitle;
		ImageView titleImage;
		RelativeLayout titleBackground;
	}


	protected int parseIntOrZero(String string) {
		int result = 0 ;
		// Null or empty gives 0 and "12" gives 12; any non-integer text such as "1.5" throws
		// NumberFormatException.
		result = (!TextUtils.isEmpty(string)) ? Integer.valueOf(string) : 0;
		return result;
	}

	/**
	 * colorReference is a color resource id, resolved through the context. If viewId is not inside
	 * convertView, nothing is set and null is returned.
	 */
	protected TextView setTextAndColor(View convertView, int viewId, String text, int colorReference) {
		TextView textView = (TextView) convertView.findViewById(viewId);
		if(textView != null){
			textView.setText(text);
			textView.setTextColor(context.getResources().getColor(colorReference));
		}
		return textView;
	}

	protected String shortenDate(String time) {
		// A string of ten or more characters yields its characters at indexes 2 through 9. For
		// example "abcdefghijkl" becomes "cdefghij". Shorter or empty input comes back unchanged,
		// and null returns null.
		if(!TextUtils.isEmpty(time) && time.length() >= 10){
			return time.substring(2, 10);
		} else {
			return time;
		}
	}

	protected int countItems(List<JCAnalysisItemBean> games) {
		// A null list counts as zero items.
		return games == null ? 0 : games.size();
	}

}
