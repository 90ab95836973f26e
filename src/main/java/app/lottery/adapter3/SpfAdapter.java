/*
 * Shows the selected matches for this play as rows with team names, a detail button, a dan button
 * and a delete icon, but no inline option boxes. All three buttons share one base
 * ItemClickListener: the detail button opens RecommendBuyDialog, and the others toggle the dan or
 * remove the match. Ticket code and odds products come from a JcTicketBuilder.
 */
package app.lottery.adapter3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrevel.activity.lottery.code.jingcai.JcTicketBuilder;
import com.velrevel.componet.ViewHolders;
import com.velrevel.model.JdJCAgainstDataBean;

import app.util2.ResourceHelper;

import java.util.List;

public class SpfAdapter extends SelectedAgainstListAdapter {

    JcTicketBuilder spfCalc;

    protected final int boxCount = 10;

    public SpfAdapter(Context context, List<JdJCAgainstDataBean> againstList,
                      boolean showDan, String lotno, boolean readOnly) {
        super(context, againstList, showDan, lotno, readOnly);
        spfCalc = new JcTicketBuilder(context);
        // Through canAddDan, a limit of 4 allows at most 3 dan matches.
        this.danLimit = 4;
    }

    @Override
    public int getCount() {
        return (this.againstList == null) ? 0
                : this.againstList.size();
    }

    @Override
    public Object getItem(int position) {
        return this.againstList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup arg2) {

        final JdJCAgainstDataBean item = this.againstList.get(position);
        ViewHolders.DetailItemHolder holder;
        if (v == null) {
            holder = new ViewHolders.DetailItemHolder();
            // holder.optionBoxes is never filled here, so this adapter does not call
            // bindCheckBoxes and never reaches validateBoxes through box clicks.
            v = inflater.inflate(ResourceHelper.getInstance(context).getLayoutResId("recommend_buy_jc_older_bf_listview_item"), null);

            holder.labelText = (TextView) v.findViewById(ResourceHelper.getInstance(context).getIdResId("home_team_name"));
            holder.valueText = (TextView) v.findViewById(ResourceHelper.getInstance(context).getIdResId("game_vs"));
            holder.unitText = (TextView) v.findViewById(ResourceHelper.getInstance(context).getIdResId("guest_team_name"));
            // bindDetailButton and the listener below write to this button, so the layout must
            // contain it.
            holder.detailButton = (Button) v.findViewById(ResourceHelper.getInstance(context).getIdResId("jc_main_show_detail_button"));
            holder.buyButton = (Button) v.findViewById(ResourceHelper.getInstance(context).getIdResId("jc_older_dan_btn"));
            holder.arrowImage = (ImageView) v.findViewById(ResourceHelper.getInstance(context).getIdResId("jc_older_delete_icon"));
            holder.dividerView = v.findViewById(ResourceHelper.getInstance(context).getIdResId("buy_jc_line"));
           
            v.setTag(holder);
        } else {
            holder = (ViewHolders.DetailItemHolder) v.getTag();
        }
        bindTeamNames(holder, item);
        
        // 处理【胆】
        updateDanVisibility(holder, item);
        // The colour is set again on every bind because a recycled holder may still show the
        // previous match's dan colour.
        updateDanColor(item, holder);

        // 详情按钮
        bindDetailButton(holder, item);

        // One listener serves all three views, and its onClick chooses the action from the clicked
        // view's id.
        ItemClickListener listener = new ItemClickListener(holder, item);
        holder.detailButton.setOnClickListener(listener);
        holder.arrowImage.setOnClickListener(listener);
        holder.buyButton.setOnClickListener(listener);
        return v;
    }

    @Override
    public String formatCode(String dynamicExpr, List<JdJCAgainstDataBean> againstList) {
        return this.spfCalc.buildTicketCode(dynamicExpr, againstList);
    }

    @Override
    public List<double[]> buildOddsMatrix(List<JdJCAgainstDataBean> selectedList) {
        return this.spfCalc.calcOddsProducts(selectedList);
    }

    @Override
    public List<double[]> buildOddsSecond(List<JdJCAgainstDataBean> selectedList) {
        // Callers get null because no second odds list is built for this play.
        return null;
    }
}
