/*
 * Shows a league standings table with one row per bean: ranking, team name, match count, win,
 * standoff and lose counts, two goal figures and points. Each row's text color marks the team: the
 * bean whose team id equals firstTeamId is red, the one matching secondTeamId is blue, and every
 * other row is gray. getView reuses a cached LeagueViewHolder, picks the color and hands off to
 * bindData, which writes all nine cells. setBeans replaces the rows and triggers a redraw.
 */
package com.briderel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.model.OuYaDataBean;

import java.util.List;

/**
 * 描述：
 * 联赛积分榜Adapter
 */
public class LeagueTableAdapter extends BaseAdapter {
    private List<OuYaDataBean> beans;
    private LayoutInflater inflater;
    /**
     * These ids are compared with each bean's team id to choose the row color. They are set only
     * in the constructor, so highlighting other teams needs a new adapter.
     */
    private String firstTeamId, secondTeamId;
    private Context context;

    public LeagueTableAdapter(Context context, List<OuYaDataBean> beans, String firstTeamId, String secondTeamId){
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.beans = beans;
        this.firstTeamId = firstTeamId;
        this.secondTeamId = secondTeamId;
    }

    public void setBeans(List<OuYaDataBean> beans){
        this.beans = beans;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return beans == null ? 0 : beans.size();
    }

    @Override
    public Object getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LeagueViewHolder holder = null;
        if(convertView == null){
            convertView = inflater.inflate(R.layout.jc_analysis_integration_item, null);
            holder = new LeagueViewHolder();
            holder.rankingText = (TextView)convertView.findViewById(R.id.zq_explain_matches_title_desc);//排名
            holder.teamNameText = (TextView)convertView.findViewById(R.id.zq_explain_matches_title_tem);//球队
            holder.matchCountText = (TextView)convertView.findViewById(R.id.zq_explain_matches_title_sai);//赛
            holder.winText = (TextView)convertView.findViewById(R.id.zq_explain_matches_title_sheng);//胜
            holder.standoffText = (TextView)convertView.findViewById(R.id.zq_explain_matches_title_ping);//平
            holder.loseText = (TextView)convertView.findViewById(R.id.zq_explain_matches_title_fu);//负
            holder.goalBallText = (TextView)convertView.findViewById(R.id.zq_explain_matches_title_jing);//净
            holder.lossBallText = (TextView)convertView.findViewById(R.id.zq_explain_matches_title_lose);//失
            holder.integralText = (TextView)convertView.findViewById(R.id.zq_explain_matches_title_score);//分
            convertView.setTag(holder);
        }else{
            holder = (LeagueViewHolder)convertView.getTag();
        }
        OuYaDataBean bean = beans.get(position);
        // A null entry is skipped, and no text or color is written for that row.
        if(bean != null){
            // The first id is tested before the second, so if both ids name the same team the row
            // is red. Example: with firstTeamId "12" and secondTeamId "34", a bean with team id
            // "12" is red, "34" is blue and "56" is gray.
            if(bean.getTeamId().equals(firstTeamId)){
                bindData(holder, bean, context.getResources().getColor(com.briderel.R.color.common_item_text_red_color));
            }else if(bean.getTeamId().equals(secondTeamId)){
                bindData(holder, bean, context.getResources().getColor(com.briderel.R.color.blue_lan1));
            }else{
                bindData(holder, bean, context.getResources().getColor(com.briderel.R.color.gray2));
            }
        }
        return convertView;
    }

    /**
     * colorId carries a resolved color value from getColor, not a resource id, which is what
     * setTextColor takes. Each cell gets both its text and the same color on every bind, so a
     * recycled row never keeps an earlier team's highlight.
     */
    private void bindData(LeagueViewHolder holder, OuYaDataBean bean, int colorId){
        holder.rankingText.setText(bean.getRanking());
        holder.teamNameText.setText(bean.getTeamName());
        holder.matchCountText.setText(bean.getMatchCount());
        holder.winText.setText(bean.getWin());
        holder.standoffText.setText(bean.getStandoff());
        holder.loseText.setText(bean.getLose());
        holder.integralText.setText(bean.getIntegral());
        holder.goalBallText.setText(bean.getGoalBall());
        holder.lossBallText.setText(bean.getLossBall());

        holder.rankingText.setTextColor(colorId);
        holder.teamNameText.setTextColor(colorId);
        holder.matchCountText.setTextColor(colorId);
        holder.winText.setTextColor(colorId);
        holder.standoffText.setTextColor(colorId);
        holder.loseText.setTextColor(colorId);
        holder.integralText.setTextColor(colorId);
        holder.goalBallText.setTextColor(colorId);
        holder.lossBallText.setTextColor(colorId);
    }

    /**
     * Caches the nine cell views found at inflation, so rebinding a recycled row skips
     * findViewById.
     */
    class LeagueViewHolder {
        private TextView rankingText;
        private TextView teamNameText;
        private TextView winText;
        private TextView standoffText;
        private TextView loseText;
        private TextView integralText;
        private TextView matchCountText;
        private TextView goalBallText;
        private TextView lossBallText;
    }
}
