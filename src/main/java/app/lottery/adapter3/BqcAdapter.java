/*
 * Shows the selected matches for this play as list rows, each with nine odds check boxes, and
 * passes ticket-code and odds building to a JcBqcTicketBuilder. getView reuses recycled rows
 * through the holder kept in the view tag and refills the box texts from the match bean. It then
 * relies on the base class for the dan button, the delete and dan click listener and the restored
 * check state. Every bind attaches a new OrdersSelectionManager built on the shared selectedList
 * and selectionListener.
 */
package app.lottery.adapter3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrevel.activity.lottery.code.jingcai.JcBqcTicketBuilder;
import com.velrevel.activity.lottery.football.OrdersSelectionManager;
import com.velrevel.componet.JdMyCheckBox;
import com.velrevel.componet.ViewHolders;
import com.velrevel.model.JdJCAgainstDataBean;

import app.util2.ResourceHelper;

import java.util.List;

public class  BqcAdapter extends SelectedAgainstListAdapter {

    /**
     * boxCount - 1 gives nine boxes per row, one for each of the nine ids in the base checkBoxIds.
     * A larger array would read past that table.
     */
    protected final int boxCount = 10;

    JcBqcTicketBuilder bqcCalc;

    public BqcAdapter(Context context, List<JdJCAgainstDataBean> againstList,
                      boolean showDan, String lotno, boolean readOnly) {
        super(context, againstList, showDan, lotno, readOnly);
        this.bqcCalc = new JcBqcTicketBuilder(context);
        // This is set after super(), so the base constructor runs with the default limit of 4.
        // With 4, canAddDan allows at most 3 dan matches.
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
        // Inflation and view lookup happen only once per row view. Later binds take the holder
        // from the tag, so the code below must rewrite every field the row shows.
        if (v == null) {
            holder = new ViewHolders.DetailItemHolder();
            v = inflater.inflate(ResourceHelper.getInstance(context).getLayoutResId("recommend_buy_jc_older_bqc_listview_item"), null);
            holder.optionBoxes = new JdMyCheckBox[boxCount - 1];
            holder.labelText = (TextView) v.findViewById(ResourceHelper.getInstance(context).getIdResId("home_team_name"));
            holder.valueText = (TextView) v.findViewById(ResourceHelper.getInstance(context).getIdResId("game_vs"));
            holder.unitText = (TextView) v.findViewById(ResourceHelper.getInstance(context).getIdResId("guest_team_name"));
            for (int i = 0; i < holder.optionBoxes.length; i++) {
                holder.optionBoxes[i] = (JdMyCheckBox) v.findViewById(checkBoxIds[i]);
                // Every box gets "3008" whatever the adapter's lotno is. validateBoxes branches on
                // the adapter's lotno, not on this value.
                holder.optionBoxes[i].setLotno("3008");
                holder.optionBoxes[i].setPosition(i);

                holder.optionBoxes[i].setBgArray(new int[]{context.getResources().getColor(ResourceHelper.getInstance(context).getColorResId("white")),
                                context.getResources().getColor(ResourceHelper.getInstance(context).getColorResId("jclq_btn_bg"))
                            });
            }
            holder.buyButton = (Button) v.findViewById(ResourceHelper.getInstance(context).getIdResId("jc_older_dan_btn"));
            holder.arrowImage = (ImageView) v.findViewById(ResourceHelper.getInstance(context).getIdResId("jc_older_delete_icon"));
            holder.dividerView = v.findViewById(ResourceHelper.getInstance(context).getIdResId("buy_jc_line"));
         
            v.setTag(holder);
        } else {
            holder = (ViewHolders.DetailItemHolder) v.getTag();
        }
        // Box index i maps to the getters in the order v33, v31, v30, v13, v11, v10, v03, v01,
        // v00. selectedStateMap keys and setItemChecked positions use the same indices, so
        // reordering these lines changes what a stored pick refers to.
        holder.optionBoxes[0].setCheckText(item.getHalf_v33());
       
        holder.optionBoxes[1].setCheckText(item.getHalf_v31());
       
        holder.optionBoxes[2].setCheckText(item.getHalf_v30());
       
        holder.optionBoxes[3].setCheckText(item.getHalf_v13());
       
        holder.optionBoxes[4].setCheckText(item.getHalf_v11());
       
        holder.optionBoxes[5].setCheckText(item.getHalf_v10());
       
        holder.optionBoxes[6].setCheckText(item.getHalf_v03());
       
        holder.optionBoxes[7].setCheckText(item.getHalf_v01());
       
        holder.optionBoxes[8].setCheckText(item.getHalf_v00());
       

        bindTeamNames(holder, item);

        //处理【胆】
        updateDanVisibility(holder, item);

        // A new listener on each bind ties clicks to this position's bean, because the holder may
        // have shown another match before.
        ItemClickListener listener = new ItemClickListener(holder, item);
        holder.arrowImage.setOnClickListener(listener);
        holder.buyButton.setOnClickListener(listener);

        updateDanColor(item, holder);

        // This runs last so that the checked states and click listeners restored here belong to
        // the current item.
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
        return this.bqcCalc.buildTicketCode(dynamicExpr, againstList);
    }

    @Override
    public List<double[]> buildOddsMatrix(List<JdJCAgainstDataBean> selectedList) {
        return this.bqcCalc.calcOddsProducts(selectedList);
    }

    @Override
    public List<double[]> buildOddsSecond(List<JdJCAgainstDataBean> selectedList) {
        // This play type has no second odds matrix, so callers get null.
        return null;
    }
}
