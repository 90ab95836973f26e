/*
 * Shows a standings table with one row per ScoreBoardBean. newItemHolder inflates a row and wraps
 * it in ItemViewHolder. bindItem picks a text colour from the bean's type and passes both to
 * bindScoreColor, which fills all nine cells and then colours them. A row whose item is null is
 * left untouched, so it keeps whatever the recycled holder last showed.
 */
package com.briderel.adapter.analysis;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.nibbana.classroom.R;
import com.briderel.adapter.BaseRecyclerAdapter;
import com.briderel.component.BaseViewHolder;
import com.briderel.model.analysis.ScoreBoardBean;

public class MatchIntegralAdapter extends BaseRecyclerAdapter {


    public MatchIntegralAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder newItemHolder(ViewGroup parent, int viewType) {
        return ItemViewHolder.create(context, LayoutInflater.from(context).
                inflate(R.layout.jc_analysis_integration_item, parent, false));
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        ScoreBoardBean bean = (ScoreBoardBean) items.get(position);
        if (bean != null) {
            // Type "1" gives red text, "2" gives blue, and any other value, null included, gives
            // gray. The constant is compared first, so a null type does not throw.
            if ("1".equals(bean.getType())) {
                ((ItemViewHolder) holder).bindScoreColor(bean, context.getResources().getColor(com.briderel.R.color.common_item_text_red_color));
            } else if ("2".equals(bean.getType())) {
                ((ItemViewHolder) holder).bindScoreColor(bean, context.getResources().getColor(com.briderel.R.color.blue_lan1));
            } else {
                ((ItemViewHolder) holder).bindScoreColor(bean, context.getResources().getColor(com.briderel.R.color.gray2));
            }
        }
    }

    /**
     * Holds the nine cells of one row. MatchIntegralAdapter$ItemViewHolder_ViewBinding fills these
     * fields, looking them up by the same ids as the annotations.
     */
    static class ItemViewHolder extends BaseViewHolder {

        //用于布局初始化的参数

        @BindView(R.id.zq_explain_matches_title_desc)
        protected TextView ranking;
        @BindView(R.id.zq_explain_matches_title_tem)
        protected TextView teamName;
        @BindView(R.id.zq_explain_matches_title_sheng)
        protected TextView win;
        @BindView(R.id.zq_explain_matches_title_ping)
        protected TextView standoff;
        @BindView(R.id.zq_explain_matches_title_fu)
        protected TextView lose;
        @BindView(R.id.zq_explain_matches_title_score)
        protected TextView integral;
        @BindView(R.id.zq_explain_matches_title_sai)
        protected TextView matchCount;
        @BindView(R.id.zq_explain_matches_title_jing)
        protected TextView goalBall;
        @BindView(R.id.zq_explain_matches_title_lose)
        protected TextView lossBall;


        /**
         * This entry through the base type goes only through bindScore, which sets text but no
         * colour. A recycled holder bound this way keeps the colour of its previous row.
         */
        @Override
        public void bind(Object object) {
            bindScore((ScoreBoardBean) object);
        }

        public static ItemViewHolder create(Context context, View view) {
            return new ItemViewHolder(context, view);
        }

        public ItemViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        public void bindScore(ScoreBoardBean item) {
            ranking.setText(item.getRanking());
            teamName.setText(item.getTeamName());
            matchCount.setText(item.getMatchCount());
            win.setText(item.getWin());
            standoff.setText(item.getStandoff());
            lose.setText(item.getLose());
            integral.setText(item.getIntegral());
            goalBall.setText(item.getGoalBall());
            lossBall.setText(item.getLossBall());
        }

        /**
         * Text is set before colour, and all nine cells get the same colour; for example, a bean
         * of type "2" turns every cell of the row blue.
         */
        public void bindScoreColor(ScoreBoardBean item, int color) {
            bindScore(item);
            ranking.setTextColor(color);
            teamName.setTextColor(color);
            matchCount.setTextColor(color);
            win.setTextColor(color);
            standoff.setTextColor(color);
            lose.setTextColor(color);
            integral.setTextColor(color);
            goalBall.setTextColor(color);
            lossBall.setTextColor(color);
        }
    }
}
