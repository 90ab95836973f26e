/*
 * Feeds the selection screen's list of team pairs. Each row shows two names and two flags parsed
 * from one bean, the odds, and a background that shows whether the pair can be picked and whether
 * it is selected. Tapping an enabled row goes through EuroCupItemClickListener, which flips the
 * bean's flag, updates this adapter's selectedItems, calls onSelectionChanged to push the count to
 * EuroCupActivity, and redraws. getView reads the bean's flag, while the count comes from
 * selectedItems.
 */
package com.briderel.activity.lottery.eurocup;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.util.LotteryHelper;
import com.briderel.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

/*猜冠亚军列表的适配器*/
public class EuroCupTeamAdapter extends BaseAdapter {

    @Inject
    private Context context;
    private List<EuroCupInfoBean> items = new ArrayList<>();
    /**
     * Protected so that EuroCupItemClickListener, in the same package, can add and remove beans
     * directly.
     */
    protected List<EuroCupInfoBean> selectedItems = new ArrayList<>();
    private LayoutInflater inflater;

    private float screenWidth;
    private int textSize;
    private EuroCupDataHolder dataHolder;

    public EuroCupTeamAdapter(Context context, List<EuroCupInfoBean> items, EuroCupDataHolder dataHolder) {
        this.context = context;
        this.items = items;
        this.screenWidth = Float.valueOf(LotteryHelper.getCachedScreenWidth(context));
        // The pixel size for 9sp; it is applied only on screens 540 wide or narrower.
        this.textSize = UiUtils.spToPx(context, 9.0F);
        this.dataHolder = dataHolder;
    }

    public List<EuroCupInfoBean> getSelectedItems() {
        return selectedItems;
    }

    public void setSelectedItems(List<EuroCupInfoBean> selectedItems) {
        this.selectedItems = selectedItems;
    }

    public int getSelectedCount() {
        return selectedItems.size();
    }

    /**
     * Clears the list object that was given to the constructor in place, so the caller's list
     * changes too. Passing that same list empties it, and addAll then copies nothing.
     */
    public void replaceItems(List<EuroCupInfoBean> items) {
        this.items.clear();
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            if (inflater == null) {
                inflater = LayoutInflater.from(context);
            }

            // Inflating with the parent and false keeps the item root's layout_ attributes without
            // attaching the row twice.
            convertView = inflater.inflate(R.layout.eurocup_guanyajun_item, parent, false);
            viewHolder.layout = (LinearLayout) convertView.findViewById(R.id.itemlinearLayout);
            viewHolder.leftFlag = (ImageView) convertView.findViewById(R.id.nationalFlagLeft);
            viewHolder.leftName = (TextView) convertView.findViewById(R.id.nationalNameLeft);
            viewHolder.rightFlag = (ImageView) convertView.findViewById(R.id.nationalFlagRight);
            viewHolder.rightName = (TextView) convertView.findViewById(R.id.nationalNameRight);
            viewHolder.oddsText = (TextView) convertView.findViewById(R.id.odds);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        try {
            final EuroCupInfoBean bean = items.get(position);
            //设置球队队徽
            String[] teams = bean.getMatchTeam().split("—");
            viewHolder.leftName.setText(teams[0]);
            viewHolder.rightName.setText(teams[1]);
            // The logo key pair is split on "-": "3-7" looks up keys "3" and "7" in logoResources.
            String[] flags = bean.getMatchTeamLogo().split("-");
            // A logo with no entry in logoResources clears the flag background.
            Integer leftLogo = dataHolder.logoResources.get(flags[0]);
            Integer rightLogo = dataHolder.logoResources.get(flags[1]);
            viewHolder.leftFlag.setBackgroundResource(leftLogo == null ? 0 : leftLogo);
            viewHolder.rightFlag.setBackgroundResource(rightLogo == null ? 0 : rightLogo);
            viewHolder.oddsText.setText(bean.getOdds());
            //根据是否可以投注设置item的状态
            if (!"2".equals(bean.getRaceState())) {
                viewHolder.layout.setBackgroundResource(com.briderel.R.color.eurocup_unclick);
                viewHolder.layout.setEnabled(false);
            } else {
                if (bean.isSelected()) {
                    viewHolder.layout.setBackgroundResource(R.drawable.eurocup);
                } else {
                    viewHolder.layout.setBackgroundResource(com.briderel.R.color.transparent);
                }
                viewHolder.layout.setEnabled(true);
                // A new listener is bound each time, so a recycled row toggles the bean it
                // currently shows.
                viewHolder.layout.setOnClickListener(new EuroCupItemClickListener(this, bean));
            }
            // Rows on wider screens keep the text size from the XML.
            if (screenWidth <= 540) {
                viewHolder.leftName.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                viewHolder.rightName.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                viewHolder.oddsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * Casts the context to EuroCupActivity, so this adapter must be built with that activity as
     * its context.
     */
    public void onSelectionChanged(int num){
        if (context != null) {
            ((EuroCupActivity) context).updateTeamNum(num);
        }
    }

    class ViewHolder {
        LinearLayout layout;
        ImageView leftFlag;
        TextView leftName;
        ImageView rightFlag;
        TextView rightName;
        TextView oddsText;
    }
}
