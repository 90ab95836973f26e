/*
 * Backs a list of match events, one DetailResultsBean per row, drawn as a timeline with a home
 * area on the left, a guest area on the right and the minute in between. getView inflates a row
 * once, caches its child views in a ScoreViewHolder kept in the view tag, then calls the home bind
 * and after it the guest bind when that side has data. Each bind shows its own area and hides the
 * other, so when both sides have data the guest area is the one left visible. An event code of "7"
 * is shown as two text lines split on '|'; any other code picks an icon from eventIconIds.
 */
package app.football.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.model.score.DetailResultsBean;
import com.briderel.util.UiUtils;

import java.util.List;

public class ScoreEventAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	/**
	 * May be null; getCount then reports 0, but getItem would throw.
	 */
	private List<DetailResultsBean> results;

	/**
	 * 条目集合
	 */
	public List<DetailResultsBean> getResults() {
		return results;
	}

	/**
	 * 根据比赛的事件 获取不同的图标
	 */
	private int[] eventIconIds = new int[] { com.briderel.R.drawable.ruqiu,
			com.briderel.R.drawable.dianqiu, com.briderel.R.drawable.wulong,
			com.briderel.R.drawable.yellwocard, com.briderel.R.drawable.redcard,
			com.briderel.R.drawable.lianghuang, com.briderel.R.drawable.changeman };

	/**
	 * 赋值数值
	 */
	public void setResults(List<DetailResultsBean> results) {
		// Replaces the list reference only; the list redraws once notifyDataSetChanged is called
		// on this adapter.
		this.results = results;
	}

	public ScoreEventAdapter(Context context, List<DetailResultsBean> results) {
		this.context = context;
		this.results = results;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list view asks for no rows.
		return results == null ? 0 : results.size();
	}

	@Override
	public Object getItem(int position) {
		return results.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as its id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ScoreViewHolder holder;
		// 优化layout 布局
		if (convertView == null) {
			// First use of this row view: inflate it and look each child up once, so recycled rows
			// skip findViewById.
			holder = new ScoreViewHolder();
			// Inflated with a null root, so the list view gives the row its layout params when it
			// adds it.
			convertView = inflater.inflate(
					R.layout.foot_ball_current_score_list_item, null);
			holder.homeScoreLayout = (RelativeLayout) convertView
					.findViewById(R.id.homeScoreLayout);
			holder.guestScoreLayout = (RelativeLayout) convertView
					.findViewById(R.id.guestScoreLayout);
			holder.homeEventIcon = (ImageView) convertView
					.findViewById(R.id.homeEventIcon);
			holder.homeEventPerson = (TextView) convertView
					.findViewById(R.id.homeEventPerson);
			holder.guestEventIcon = (ImageView) convertView
					.findViewById(R.id.guestEventIcon);
			holder.guestEventPerson = (TextView) convertView
					.findViewById(R.id.guestEventPerson);
			holder.timeText = (TextView) convertView
					.findViewById(R.id.timeTextView);
			holder.timeLine = (ImageView) convertView
					.findViewById(R.id.timeLine);
			holder.leftChangeLayout = (LinearLayout) convertView
					.findViewById(R.id.changeLayoutLeft);
			holder.leftChangeIn = (TextView) convertView
					.findViewById(R.id.leftChangeIn);
			holder.leftChangeOut = (TextView) convertView
					.findViewById(R.id.leftChangeOut);
			holder.rightChangeLayout = (LinearLayout) convertView
					.findViewById(R.id.changeLayoutRight);
			holder.rightChangeIn = (TextView) convertView
					.findViewById(R.id.rightChangeIn);
			holder.rightChangeOut = (TextView) convertView
					.findViewById(R.id.rightChangeOut);
			// The holder travels with the view, so a recycled convertView brings its looked-up
			// children with it.
			convertView.setTag(holder);
		} else {
			holder = (ScoreViewHolder) convertView.getTag();
		}
		// 绑定数据
		if (results != null) {
			DetailResultsBean event = results.get(position);
			// If neither side has info or an event code, neither bind runs and the recycled row
			// keeps the visibility it had before.
			if (!TextUtils.isEmpty(event.getHomeInfo())// 主队信息不为空
					|| !TextUtils.isEmpty(event.getHomeEvent())) { // 主队事件不为空
				bindHomeEvent(holder, event);
			}
			if (!TextUtils.isEmpty(event.getGuestInfo())// 客队信息不为空
					|| !TextUtils.isEmpty(event.getGuestEvent())) {// 客队事件不为空
				bindGuestEvent(holder, event);
			}
			// The minute gets an apostrophe appended, e.g. "45" becomes "45'".
			holder.timeText.setText(event.getHappenTime() + "'");
		}
		return convertView;
	}

	// 主队事件显示(左边)
	private void bindHomeEvent(ScoreViewHolder holder, DetailResultsBean event) {
		// Switching to the home side always hides the guest area in the same row.
		holder.homeScoreLayout.setVisibility(View.VISIBLE);
		holder.guestScoreLayout.setVisibility(View.GONE);
		// 场上换人事件
		if ("7".equals(event.getHomeEvent())) {
			holder.homeEventIcon.setVisibility(View.GONE); // 图标隐藏
			holder.homeEventPerson.setVisibility(View.GONE);// 文字隐藏
			holder.leftChangeLayout.setVisibility(View.VISIBLE); // 场上换人事件布局显示
			// The whole home area is passed as the parent, so empty home info hides the left side
			// completely.
			bindEventInfo(event.getHomeInfo(), holder.leftChangeIn,
					holder.leftChangeOut, holder.homeScoreLayout);
		} else {
			holder.homeEventIcon.setVisibility(View.VISIBLE); // 图标显示
			holder.homeEventPerson.setVisibility(View.VISIBLE);// 文字显示
			holder.leftChangeLayout.setVisibility(View.GONE); // 场上换人事件布局隐藏
			holder.homeEventPerson.setText(event.getHomeInfo()); // 人员文字
			// 根据事件画出icon
			holder.homeEventIcon.setBackgroundResource(getEventIcon(event
					.getHomeEvent()));
		}

	}

	// 客队事件显示(右边)
	private void bindGuestEvent(ScoreViewHolder holder, DetailResultsBean event) {

		// Mirror of the home bind: the guest area is shown and the home area hidden.
		holder.homeScoreLayout.setVisibility(View.GONE);
		holder.guestScoreLayout.setVisibility(View.VISIBLE);
		// 场上换人事件
		if ("7".equals(event.getGuestEvent())) {
			holder.guestEventIcon.setVisibility(View.GONE); // 图标隐藏
			holder.guestEventPerson.setVisibility(View.GONE);// 文字隐藏
			holder.rightChangeLayout.setVisibility(View.VISIBLE); // 场上换人事件布局显示
			// Empty guest info hides the whole right side.
			bindEventInfo(event.getGuestInfo(), holder.rightChangeIn,
					holder.rightChangeOut, holder.guestScoreLayout);
		} else {
			holder.guestEventIcon.setVisibility(View.VISIBLE); // 图标显示
			holder.guestEventPerson.setVisibility(View.VISIBLE);// 文字显示
			holder.rightChangeLayout.setVisibility(View.GONE); // 场上换人事件布局隐藏
			holder.guestEventPerson.setText(event.getGuestInfo()); // 人员文字
			// 根据事件画出icon
			holder.guestEventIcon.setBackgroundResource(getEventIcon(event
					.getGuestEvent()));
		}
	}

	/**
	 * 场上换人事件，上下換人数据展示
	 * 
	 * @param resultText
	 *            : 换人信息
	 * @param upView
	 *            ：上
	 * @param downView
	 *            ：下
	 * @param parent
	 *            ：换人信息为空时隐藏
	 */
	private void bindEventInfo(String resultText, TextView upView,
                               TextView downView, RelativeLayout parent) {
		// On empty text the two text views keep whatever they showed before; only their parent is
		// hidden.
		if (TextUtils.isEmpty(resultText)) {
			parent.setVisibility(View.GONE);
		} else {
			// 极端情况下分割数值数组为1
			String[] textArrays = resultText.split("\\|");
			// "A|B" puts "A" on top and "B" below. A trailing "|" is dropped by split, so "A|"
			// yields a one-element array and clears the lower line. Parts after the second are
			// ignored.
			upView.setText(textArrays[0]);
			if (textArrays.length != 1) {
				downView.setText(textArrays[1]);
			} else {
				downView.setText("");
			}
		}
	}

	/**
	 * 根据数据不同匹配不同的Icon
	 */
	private int getEventIcon(String snId) {
		// Stays 0 on any failure; setBackgroundResource(0) then removes the icon background.
		int iconId = 0;
		try {
			int num = Integer.valueOf(snId);
			// Codes are 1-based: "3" selects index 2. Null or non-numeric text throws
			// NumberFormatException, and "0" or values above the table size throw
			// ArrayIndexOutOfBoundsException; both are caught.
			iconId = eventIconIds[num - 1];
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return iconId;
	}

	/**
	 * 将图标高度设为50dp
	 */
	private void setIconHeight(ImageView alignView, String snId, int position) {
		// The cast needs the view's parent to be a RelativeLayout; any other parent's params throw
		// ClassCastException.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) alignView
				.getLayoutParams();
		params.height = UiUtils.dpToPx(50.0F, context);
		alignView.setLayoutParams(params);
	}

	/**
	 * Holds the row's child views so binding avoids repeated lookups; the left change views belong
	 * to the home side and the right ones to the guest side.
	 */
	class ScoreViewHolder {
		RelativeLayout homeScoreLayout, guestScoreLayout;
		ImageView homeEventIcon, guestEventIcon, timeLine;
		TextView homeEventPerson, guestEventPerson;
		TextView timeText;
		// 换人控件
		LinearLayout rightChangeLayout, leftChangeLayout;
		TextView leftChangeIn, leftChangeOut, rightChangeIn, rightChangeOut;
	}
}
