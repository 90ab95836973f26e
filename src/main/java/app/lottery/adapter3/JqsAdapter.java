/*
 * Shows the selected matches for the goal-count play as list rows, each with eight odds check
 * boxes, and passes ticket-code and odds building to a GoalCountCodeBuilder. getView inflates a
 * row once, keeps its views in a holder stored as the view tag, and on every bind refills the box
 * texts from the match bean. Dan display, row clicks and checked-state restore come from the base
 * class. Box clicks reach a new OrdersSelectionManager that shares the adapter's selectedList.
 */
package app.lottery.adapter3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrevel.activity.lottery.code.jingcai.GoalCountCodeBuilder;
import com.velrevel.activity.lottery.football.OrdersSelectionManager;
import com.velrevel.componet.JdMyCheckBox;
import com.velrevel.componet.ViewHolders;
import com.velrevel.model.JdJCAgainstDataBean;

import app.util2.ResourceHelper;

import java.util.List;

public class JqsAdapter extends SelectedAgainstListAdapter {

    GoalCountCodeBuilder jqsCalc;

    /**
     * boxCount - 2 gives eight boxes, which use the first eight of the nine base checkBoxIds.
     */
    protected final int boxCount = 10;

    public JqsAdapter(Context context, List<JdJCAgainstDataBean> againstList,
                      boolean showDan, String lotno, boolean readOnly) {
        super(context, againstList, showDan, lotno, readOnly);
        this.jqsCalc = new GoalCountCodeBuilder(context);
        // Set after super(), replacing the default 4. canAddDan compares against danLimit - 1, so
        // up to 5 matches can carry a dan here.
        this.danLimit = 6;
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
        // Only a fresh view is inflated and wired. A recycled view brings its holder back through
        // getTag, so every value the row shows is set again below.
        if (v == null) {
            holder = new ViewHolders.DetailItemHolder();
            v = inflater.inflate(ResourceHelper.getInstance(context).getLayoutResId("recommend_buy_jc_older_jqs_listview_item"), null);
            holder.optionBoxes = new JdMyCheckBox[boxCount - 2];
            holder.labelText = (TextView) v.findViewById(ResourceHelper.getInstance(context).getIdResId("home_team_name"));
            holder.valueText = (TextView) v.findViewById(ResourceHelper.getInstance(context).getIdResId("game_vs"));
            holder.unitText = (TextView) v.findViewById(ResourceHelper.getInstance(context).getIdResId("guest_team_name"));
            holder.dividerView = v.findViewById(ResourceHelper.getInstance(context).getIdResId("buy_jc_line"));
            for (int i = 0; i < holder.optionBoxes.length; i++) {
                holder.optionBoxes[i] = (JdMyCheckBox) v.findViewById(checkBoxIds[i]);
                // Each box gets "3008" no matter what lotno this adapter was given. validateBoxes
                // uses the adapter's lotno instead.
                holder.optionBoxes[i].setLotno("3008");
                holder.optionBoxes[i].setPosition(i);

                holder.optionBoxes[i].setBgArray(new int[]{context.getResources().getColor(ResourceHelper.getInstance(context).getColorResId("white")),
                                context.getResources().getColor(ResourceHelper.getInstance(context).getColorResId("jclq_btn_bg"))
                        });
            }
            holder.buyButton = (Button) v.findViewById(ResourceHelper.getInstance(context).getIdResId("jc_older_dan_btn"));
            holder.arrowImage = (ImageView) v.findViewById(ResourceHelper.getInstance(context).getIdResId("jc_older_delete_icon"));
           
            v.setTag(holder);
        } else {
            holder = (ViewHolders.DetailItemHolder) v.getTag();
        }
        // Box i shows getGoal_vi for i from 0 to 7. The same index is the key in selectedStateMap
        // and the position sent to setItemChecked.
        holder.optionBoxes[0].setCheckText(item.getGoal_v0());
      
        holder.optionBoxes[1].setCheckText(item.getGoal_v1());
     
        holder.optionBoxes[2].setCheckText(item.getGoal_v2());
      
        holder.optionBoxes[3].setCheckText(item.getGoal_v3());
      
        holder.optionBoxes[4].setCheckText(item.getGoal_v4());
        
        holder.optionBoxes[5].setCheckText(item.getGoal_v5());
     
        holder.optionBoxes[6].setCheckText(item.getGoal_v6());
     
        holder.optionBoxes[7].setCheckText(item.getGoal_v7());
    

        bindTeamNames(holder, item);

        // 处理【胆】
        updateDanVisibility(holder, item);

        // One listener serves both the delete icon and the dan button, and its onClick tells them
        // apart by view id.
        ItemClickListener listener = new ItemClickListener(holder, item);
        holder.arrowImage.setOnClickListener(listener);
        holder.buyButton.setOnClickListener(listener);

        updateDanColor(item, holder);

        // The checked states are restored from the bean's selectedStateMap, so a recycled row does
        // not keep the previous match's ticks.
        bindCheckBoxes(holder, item,
        		new OrdersSelectionManager(item, lotno,
        				selectedList, selectionListener, true));
        return v;
    }

    @Override
    public List<JdJCAgainstDataBean> getSelectedList() {
        return this.selectedList;
    }

    @Override
    public String formatCode(String dynamicExpr, List<JdJCAgainstDataBean> againstList) {
        return this.jqsCalc.encodeGoals(dynamicExpr, againstList);
    }

    @Override
    public List<double[]> buildOddsMatrix(List<JdJCAgainstDataBean> selectedList) {
        return this.jqsCalc.buildOddsVectors(selectedList);
    }

    @Override
    public List<double[]> buildOddsSecond(List<JdJCAgainstDataBean> selectedList) {
        // Callers get null because this play has no second odds list.
        return null;
    }
}
