/*
 * Feeds a list view with match result rows, one per NoticeMatchInfoDetailBean, each showing team
 * id, home team, result and guest team. getView inflates notice_match_info_list_item only when no
 * recycled view is given. It caches that view's widgets in a MatchInfoHolder stored as the view's
 * tag, then rebinds the text on every call. Only the first row shows the header strip and its
 * divider. The whole list is replaced through setMatchInfos, and getCount and getView read it on
 * each call.
 */
package com.briderel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.model.NoticeMatchInfoDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛事开奖信息列表使用的适配器
 */

public class MatchInfoAdapter extends BaseAdapter {

	private Context context;

    private LayoutInflater inflater;

	/**
	 * Starts empty so getCount returns 0 before any data is set; passing null to setMatchInfos
	 * would make getCount throw.
	 */
	private List<NoticeMatchInfoDetailBean> matchInfos = new ArrayList<NoticeMatchInfoDetailBean>();


	public MatchInfoAdapter(Context context) {
		this.context = context;
        inflater = LayoutInflater.from(this.context);
	}

	public List<NoticeMatchInfoDetailBean> getMatchInfos() {
		return matchInfos;
	}

	/**
	 * Swaps the reference without calling notifyDataSetChanged, so the caller must trigger the
	 * refresh; later edits to the passed list show through directly.
	 */
	public void setMatchInfos(List<NoticeMatchInfoDetailBean> matchInfoList) {
		this.matchInfos = matchInfoList;
	}

	@Override
	public int getCount() {
		return matchInfos.size();
	}

	@Override
	public Object getItem(int arg0) {
		return matchInfos.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int arg0, View convertView, ViewGroup arg2) {

        MatchInfoHolder holder = null;
        if (convertView == null) {
            holder = new MatchInfoHolder();
            convertView = inflater.inflate(R.layout.notice_match_info_list_item, null);
            //初始化各个控件
            holder.topLayout = (LinearLayout) convertView.findViewById(R.id.noticeInfoListItemTopLayout);
            holder.teamIdView = (TextView) convertView.findViewById(R.id.textNormalTeamId);
            holder.homeTeamView = (TextView) convertView.findViewById(R.id.textNormalHostTeam);
            holder.resultView = (TextView) convertView.findViewById(R.id.textNormalResult);
            holder.guestTeamView = (TextView) convertView.findViewById(R.id.textNormalGuestTeam);
            holder.dividerLayout = (LinearLayout)convertView.findViewById(R.id.horizontalDivideFirst);
            convertView.setTag(holder);
        } else {
            holder = (MatchInfoHolder) convertView.getTag();
        } 

        // Recycled rows keep whatever visibility they last had, so both branches set it
        // explicitly; position 0 is the only row that carries the header and divider.
        if (arg0 == 0) {
            holder.topLayout.setVisibility(View.VISIBLE);
            holder.dividerLayout.setVisibility(View.VISIBLE);
        } else {
            holder.topLayout.setVisibility(View.GONE);
            holder.dividerLayout.setVisibility(View.GONE);
        }
		// Null entries are shown as dash placeholders instead of failing on the getter calls.
		if(matchInfos.get(arg0) != null) {
            holder.teamIdView.setText(matchInfos.get(arg0).getTeamId());
            holder.homeTeamView.setText(matchInfos.get(arg0).getHomeTeam());
            holder.resultView.setText(matchInfos.get(arg0).getMatchResult());
            holder.guestTeamView.setText(matchInfos.get(arg0).getGuestTeam());
		}else {
			//数据为空的处理
            holder.teamIdView.setText("--");
            holder.homeTeamView.setText("--");
            holder.resultView.setText("-:-");
            holder.guestTeamView.setText("--");
		}

		return convertView;
	}

    class MatchInfoHolder {
        LinearLayout topLayout;
        TextView teamIdView;
        TextView homeTeamView;
        TextView resultView;
        TextView guestTeamView;
        LinearLayout dividerLayout;
    }

}
