/*
 * Renders ranked RankingBean rows showing a rank, home-VS-away team names and a transaction
 * volume. setRankings supplies the list, and setSelectedPosition picks one row, given as one-based
 * rank text, to draw in red. Other rows use the normal data color. Team names are assembled as
 * font-colored HTML fragments and parsed with Html.fromHtml before display.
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

public class RankingAdapter extends BaseAdapter {
    private List<RankingBean> rankings;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Zero-based index of the red row. The initial -1 equals no position, so no row is red until a
     * valid rank is set.
     */
    private int selectedPosition = -1;

    public RankingAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setRankings(List<RankingBean> rankings) {
        this.rankings = rankings;
        notifyDataSetChanged();
    }

    /**
     * Subtracts one from the parsed rank, so "1" selects the first row. Empty or null text leaves
     * the previous selection in place, and so does non-integer text, after the exception is
     * logged. No rebind is requested.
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
        RankingHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(com.nibbana.classroom.R.layout.analysis_ranking_item, null);
            holder = new RankingHolder();

            holder.rankingView = (TextView) convertView.findViewById(com.nibbana.classroom.R.id.ranking);
            holder.battleTeamView = (TextView) convertView.findViewById(com.nibbana.classroom.R.id.battleTeam);
            holder.valueView = (TextView) convertView.findViewById(com.nibbana.classroom.R.id.value);

            convertView.setTag(holder);
        } else {
            holder = (RankingHolder) convertView.getTag();
        }
        RankingBean rankingBean = rankings.get(position);

        // Colors are set in both branches because reused row views keep the colors of the row they
        // last showed.
        if (selectedPosition == position) {
            holder.rankingView.setTextColor(context.getResources().getColor(com.briderel.R.color.red));
            holder.valueView.setTextColor(context.getResources().getColor(com.briderel.R.color.red));
            holder.battleTeamView.setText(Html.fromHtml(buildTeamsHtml(rankingBean, true)));
        } else {
            holder.rankingView.setTextColor(context.getResources().getColor(com.briderel.R.color.jc_xi_data_text));
            holder.valueView.setTextColor(context.getResources().getColor(com.briderel.R.color.jc_xi_data_text));
            holder.battleTeamView.setText(Html.fromHtml(buildTeamsHtml(rankingBean, false)));
        }
        holder.rankingView.setText(rankingBean.getRanking());
        holder.valueView.setText(rankingBean.getTransVolume());

        return convertView;
    }

    /**
     * Concatenates the home name, "VS" and the away name, each wrapped by buildColoredText. With
     * isRed true, all three come out red.
     */
    private String buildTeamsHtml(RankingBean ranking, boolean isRed) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(buildColoredText(ranking.getHomeName(), "black", isRed));
        buffer.append(buildColoredText("VS", "gray", isRed));
        buffer.append(buildColoredText(ranking.getAwayName(), "black", isRed));
        return buffer.toString();
    }

    /**
     * isRed forces #ff0000 for any fragment. Otherwise "black" gives #333333 and "gray" gives
     * #999999. An unrecognized color returns the empty string, so the text is left out.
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

    class RankingHolder {
        private TextView rankingView;
        private TextView battleTeamView;
        private TextView valueView;
    }
}
