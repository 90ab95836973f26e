/*
 * Renders a ranked list of RankingBean rows, each with a rank, home-VS-away team names, a
 * transaction volume and a banker-options value. setRankings supplies the list, and
 * setSelectedPosition marks one row by its one-based rank text. getView paints that row in red and
 * all others in the normal data color. buildTeamsHtml and buildColoredText build the team names as
 * font-colored HTML fragments, which are then parsed with Html.fromHtml.
 */
package com.briderel.adapter.analysis;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.briderel.model.analysis.RankingBean;
import com.briderel.util.LotteryHelper;
import com.velrevel.R;

import java.util.List;

public class EuropeRankingAdapter extends BaseAdapter {
    private List<RankingBean> rankings;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Zero-based index of the highlighted row. The initial -1 matches no position, so nothing is
     * highlighted until a valid value is set.
     */
    private int selectedPosition = -1;

    public EuropeRankingAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setRankings(List<RankingBean> rankings) {
        this.rankings = rankings;
        notifyDataSetChanged();
    }

    /**
     * Converts a one-based rank string to a zero-based index; for example "3" gives 2. Empty or
     * null input leaves the selection unchanged, and text that is not an integer is caught and
     * logged, which also keeps the old value. No redraw is requested here, so the highlight
     * appears when rows are next bound, for example after a later setRankings.
     */
    public void setSelectedPosition(String selectedPosition) {
        if (!TextUtils.isEmpty(selectedPosition)) {
            try {
                this.selectedPosition = Integer.valueOf(selectedPosition) - 1;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getCount() {
        return rankings == null ? 0 : rankings.size();
    }

    @Override
    public Object getItem(int position) {
        return rankings.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EuropeRankingHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.recommend_europe_top_header, null);
            holder = new EuropeRankingHolder();

            holder.rankingView = (TextView) convertView.findViewById(com.nibbana.classroom.R.id.ranking);
            holder.battleTeamView = (TextView) convertView.findViewById(com.nibbana.classroom.R.id.battleTeam);
            holder.dealAmountView = (TextView) convertView.findViewById(com.nibbana.classroom.R.id.dealAmount);
            holder.profitLossView = (TextView) convertView.findViewById(com.nibbana.classroom.R.id.profitLoss);

            convertView.setTag(holder);
        } else {
            holder = (EuropeRankingHolder) convertView.getTag();
        }
        RankingBean rankingBean = rankings.get(position);

        // Both branches set every color explicitly because a recycled row view keeps the colors of
        // whatever row it showed before.
        if (selectedPosition == position) {
            holder.rankingView.setTextColor(context.getResources().getColor(com.briderel.R.color.red));
            holder.dealAmountView.setTextColor(context.getResources().getColor(com.briderel.R.color.red));
            holder.profitLossView.setTextColor(context.getResources().getColor(com.briderel.R.color.red));
            holder.battleTeamView.setText(Html.fromHtml(buildTeamsHtml(rankingBean, true)));
        } else {
            holder.rankingView.setTextColor(context.getResources().getColor(com.briderel.R.color.jc_xi_data_text));
            holder.dealAmountView.setTextColor(context.getResources().getColor(com.briderel.R.color.jc_xi_data_text));
            holder.profitLossView.setTextColor(context.getResources().getColor(com.briderel.R.color.jc_xi_data_text));
            holder.battleTeamView.setText(Html.fromHtml(buildTeamsHtml(rankingBean, false)));
        }
        holder.rankingView.setText(rankingBean.getRanking());
        holder.dealAmountView.setText(rankingBean.getTransVolume());
        // The profit-loss column is filled from getBankerOptions, while the deal-amount column
        // takes getTransVolume.
        holder.profitLossView.setText(rankingBean.getBankerOptions());
        return convertView;
    }

    private String buildTeamsHtml(RankingBean ranking, boolean isRed) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(buildColoredText(ranking.getHomeName(), "black", isRed));
        buffer.append(buildColoredText("VS", "gray", isRed));
        buffer.append(buildColoredText(ranking.getAwayName(), "black", isRed));
        return buffer.toString();
    }

    /**
     * Selection overrides the requested color: with isRed, every fragment gets #ff0000. Otherwise
     * "black" maps to #333333 and "gray" to #999999. Any other color name yields an empty string,
     * which drops the text.
     */
    private static String buildColoredText(String text, String color, boolean isRed) {
        String result = "";
        if (isRed) {
            result = LotteryHelper.wrapFontColor(text, "#ff0000");
        } else {
            if ("black".equals(color)) {
                result = LotteryHelper.wrapFontColor(text, "#333333");
            } else if ("gray".equals(color)) {
                result = LotteryHelper.wrapFontColor(text, "#999999");
            }
        }
        return result;
    }

    class EuropeRankingHolder {
        private TextView rankingView;
        private TextView battleTeamView;
        private TextView dealAmountView;
        private TextView profitLossView;
    }
}
