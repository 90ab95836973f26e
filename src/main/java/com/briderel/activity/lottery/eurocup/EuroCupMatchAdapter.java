/*
 * Feeds a list where each row shows two teams side by side, items 2n and 2n+1 of the bean list,
 * each with a flag, name and odds. Flags are looked up in the holder's logoResources map by each
 * bean's logo name. Tapping an open entry runs the left or right click listener. That listener
 * flips the bean's selected flag, updates selectedItems and calls onItemSelected, which sends the
 * new count to the hosting EuroCupActivity.
 */
package com.briderel.activity.lottery.eurocup;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.util.LotteryHelper;
import com.briderel.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class EuroCupMatchAdapter extends BaseAdapter {

    /**
     * Keeps the eight child views of one row so a recycled row skips findViewById.
     */
    class ViewHolder {
        ImageView leftFlag;
        TextView leftName;
        TextView leftOdds;
        RelativeLayout leftLayout;
        ImageView rightFlag;
        TextView rightName;
        TextView rightOdds;
        RelativeLayout rightLayout;
    }

    private EuroCupDataHolder teamLogos;
    /**
     * Each pair of consecutive entries shares one row.
     */
    private List<EuroCupInfoBean> items = new ArrayList<EuroCupInfoBean>();
    // 选中的item
    protected List<EuroCupInfoBean> selectedItems = new ArrayList<EuroCupInfoBean>();

    @Inject
    private Context context;

    private LayoutInflater inflater;
    /**
     * getView shrinks the labels when this cached width is 540 or less.
     */
    private float screenWidth;
    /**
     * 9dp is converted to pixels once and later applied with COMPLEX_UNIT_PX.
     */
    private int textSize;

    /**
     * The list passed in is stored by reference, so replaceItems clears and refills that same
     * object.
     */
    public EuroCupMatchAdapter(Context context, List<EuroCupInfoBean> items, EuroCupDataHolder teamLogos) {
        super();
        this.context = context;
        this.items = items;
        screenWidth = Float.valueOf(LotteryHelper.getCachedScreenWidth(context));
        textSize = UiUtils.dpToPx(9.0F, context);
        this.teamLogos = teamLogos;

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
     * Swaps the contents in place, keeping the list reference, then tells the view to rebind.
     */
    public void replaceItems(List<EuroCupInfoBean> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Rows are half the item count rounded up: 5 items give 2 + 1 = 3 rows, 4 items give 2,
        // and a null list gives 0.
        return items == null ? 0 : items.size() % 2 == 0 ? items.size() / 2 : items.size() / 2 + 1;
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
        // A fresh row inflates the layout and stores its holder as the tag; a recycled row takes
        // its holder back from the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();

            // The inflater is created on first use and kept for later rows.
            if (inflater == null) {
                inflater = LayoutInflater.from(context);
            }
            convertView = inflater.inflate(R.layout.eurocup_guanjun_item, null);

            viewHolder.leftFlag = (ImageView) convertView.findViewById(R.id.nationalFlagLeft);
            viewHolder.leftName = (TextView) convertView.findViewById(R.id.nationalNameLeft);
            viewHolder.leftOdds = (TextView) convertView.findViewById(R.id.oddsLeft);
            viewHolder.leftLayout = (RelativeLayout) convertView.findViewById(R.id.leftLotteryLayout);

            viewHolder.rightFlag = (ImageView) convertView.findViewById(R.id.nationalFlagRight);
            viewHolder.rightName = (TextView) convertView.findViewById(R.id.nationalNameRight);
            viewHolder.rightOdds = (TextView) convertView.findViewById(R.id.oddsRight);
            viewHolder.rightLayout = (RelativeLayout) convertView.findViewById(R.id.rightLotteryLayout);

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        try {

            // Row n starts at item 2n, so row 2 shows items 4 and 5.
            final EuroCupInfoBean leftInfoItem = items.get(position * 2);
            // A logo name missing from the map gives null, which becomes resource 0, so no flag
            // background is drawn.
            Integer leftLogo = teamLogos.logoResources.get(leftInfoItem.getMatchTeamLogo());
            viewHolder.leftFlag.setBackgroundResource(leftLogo == null ? 0 : leftLogo);
            viewHolder.leftName.setText(leftInfoItem.getMatchTeam());
            viewHolder.leftOdds.setText(leftInfoItem.getOdds());

            // Only race state "2" makes an entry tappable. Any other state gets the unclick color
            // and a disabled layout. Open entries draw the eurocup drawable when selected and
            // transparent otherwise.
            if (!"2".equals(leftInfoItem.getRaceState())) {
                viewHolder.leftLayout.setBackgroundResource(com.briderel.R.color.eurocup_unclick);
                viewHolder.leftLayout.setEnabled(false);
            } else {
                if (leftInfoItem.isSelected()) {
                    viewHolder.leftLayout.setBackgroundResource(R.drawable.eurocup);
                } else {
                    viewHolder.leftLayout.setBackgroundResource(com.briderel.R.color.transparent);
                }
                viewHolder.leftLayout.setEnabled(true);

                // A new listener is bound on each bind, so a recycled row always acts on the bean
                // it currently shows.
                viewHolder.leftLayout.setOnClickListener(new LeftItemClickListener(this, leftInfoItem));
            }

            // The right half is hidden when item 2n+1 does not exist, as on row 2 of a 5-item
            // list.
            viewHolder.rightLayout.setVisibility(position * 2 + 1 < items.size() ? View.VISIBLE : View.INVISIBLE);
            final EuroCupInfoBean rightInfoItem = items.get(position * 2 + 1);
            Integer rightLogo = teamLogos.logoResources.get(rightInfoItem.getMatchTeamLogo());
            viewHolder.rightFlag.setBackgroundResource(rightLogo == null ? 0 : rightLogo);
            viewHolder.rightName.setText(rightInfoItem.getMatchTeam());
            viewHolder.rightOdds.setText(rightInfoItem.getOdds());

            if (!"2".equals(rightInfoItem.getRaceState())) {
                viewHolder.rightLayout.setBackgroundResource(com.briderel.R.color.eurocup_unclick);
                viewHolder.rightLayout.setEnabled(false);
            } else {
                if (rightInfoItem.isSelected()) {
                    viewHolder.rightLayout.setBackgroundResource(R.drawable.eurocup);
                } else {
                    viewHolder.rightLayout.setBackgroundResource(com.briderel.R.color.transparent);
                }
                viewHolder.rightLayout.setEnabled(true);

                viewHolder.rightLayout.setOnClickListener(new RightItemClickListener(this, rightInfoItem));
            }

            // On narrow screens all four labels get the smaller pixel size computed in the
            // constructor.
            if (screenWidth <= 540.0F) {
                viewHolder.leftName.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                viewHolder.leftOdds.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                viewHolder.rightName.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                viewHolder.rightOdds.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }

        } catch (Exception e) {

            e.printStackTrace();

        }
        return convertView;
    }

    /**
     * Casts the context to EuroCupActivity, so the adapter must be built with that activity for
     * the count to reach the screen.
     */
    public void onItemSelected(int number) {
        if (context != null)
            ((EuroCupActivity) context).updateTeamNum(number);
    }

}
