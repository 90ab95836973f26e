/*
 * Backs a list of champion-bet teams, where each row shows a team's flag, id, name, probability
 * and odds and can be ticked only when its race state is 2. Rows are recycled through a ViewHolder
 * kept in the view's tag, so getView rebinds every field and listener on each call. Selection
 * lives both in each bean's flag and in the shared selectedItems list, which
 * SelectionToggleListener updates before the count goes to the hosting WorldCupActivity. The
 * analysis panel's open state is also read from the bean on each bind.
 */
package com.briderel.activity.lottery.worldcup.buy;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.util.DensityUtil;
import com.briderel.util.UiUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class WorldCupChampionAdapter extends BaseAdapter {

    /**
     * Set by the constructor; getView and updateActivityCount cast it to WorldCupActivity, so it
     * must be that activity.
     */
    @Inject
    private Context context;
    private LayoutInflater inflater;
    private List<WorldCupInfoBean> items;
    /**
     * Protected so SelectionToggleListener in this package can change it directly; membership is
     * toggled apart from each bean's selected flag, so the two agree only if they start in
     * agreement.
     */
    protected List<WorldCupInfoBean> selectedItems = new ArrayList<WorldCupInfoBean>();

    public List<WorldCupInfoBean> getItems() {
        return items;
    }

    /**
     * Keeps the caller's list rather than a copy, so later outside changes show up on the next
     * redraw.
     */
    public void setItems(List<WorldCupInfoBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public WorldCupChampionAdapter(Context context) {
        this.context = context;
    }

    public List<WorldCupInfoBean> getSelectedItems() {
        return selectedItems;
    }

    /**
     * Does not redraw or report the new count; a null list makes getSelectedCount return 0.
     */
    public void setSelectedItems(List<WorldCupInfoBean> selectedItems) {
        this.selectedItems = selectedItems;
    }

    public int getSelectedCount() {
        return selectedItems != null ? selectedItems.size() : 0;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int pos) {
        // Assumes items is set; while it is null getCount returns 0, so the list asks for no
        // items.
        return items.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    /**
     * Empties and refills the current list in place, so setItems must first have been given a
     * mutable list; holders of getItems see the new contents.
     */
    public void replaceItems(List<WorldCupInfoBean> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new row is inflated and its child views looked up once into a holder stored as the
        // row's tag; recycled rows just read that holder back.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            if (inflater == null) {
                inflater = LayoutInflater.from(context);
            }
            convertView = inflater.inflate(R.layout.worldcup_guanjun_item, null);
            viewHolder.itemLayout = (LinearLayout) convertView.findViewById(R.id.guanjunItemLL);
            viewHolder.analysisLayout = (RelativeLayout) convertView.findViewById(R.id.analyRelativeLayout);
            viewHolder.teamIdView = (TextView) convertView.findViewById(R.id.teamId);
            viewHolder.arrowView = (ImageView) convertView.findViewById(R.id.arrowIv);
            viewHolder.betLayout = (RelativeLayout) convertView.findViewById(R.id.betRelativeLayout);
            viewHolder.flagView = (ImageView) convertView.findViewById(R.id.nationalFlagIv);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.nationalNameTv);
            viewHolder.probabilityView = (TextView) convertView.findViewById(R.id.probabilityTv);
            viewHolder.oddsView = (TextView) convertView.findViewById(R.id.oddsTv);
            viewHolder.buyCheckBox = (CheckBox) convertView.findViewById(R.id.buyCheckBox);
            viewHolder.analysisContainer = (LinearLayout) convertView.findViewById(R.id.world_cup_analysis_container);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        try {
            WorldCupInfoBean item = this.items.get(position);
            // raceState is parsed on every bind; a null or non-numeric value is treated as not
            // open for betting, so the row is still rebound for this item.
            int raceState;
            try {
                raceState = Integer.parseInt(item.getRaceState());
            } catch (NumberFormatException e) {
                raceState = -1;
            }
            // Where UiUtils.getScreenWidth reports 480 or less, the checkbox is re-anchored to the
            // vertical centre and right edge with a 5 dp margin, and this runs again on every
            // bind.
            if (UiUtils.getScreenWidth(context) <= 480) {

                ViewGroup.LayoutParams linearParams = viewHolder.buyCheckBox.getLayoutParams(); //取复选框当前的布局参数
                // This constructor copies only width and height, which is why both rules and the
                // margin are set again below.
                RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(linearParams);   // 使用 linearParams 实例化 RelativeLayout布局参数
                relativeParams.addRule(RelativeLayout.CENTER_VERTICAL);// 垂直居中
                relativeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                relativeParams.rightMargin = DensityUtil.dipToPx(5f,context);
                viewHolder.buyCheckBox.setLayoutParams(relativeParams);// 使复选框按照修改后的布局参数显示

            }
            loadFlag(item.getMatchTeamLogo(), viewHolder.flagView);
            viewHolder.teamIdView.setText(item.getTeamId());
            viewHolder.nameView.setText(textOrPlaceholder(padTeamName(item.getMatchTeam())));
            // Only raceState 2 makes a row selectable; any other value, including the -1 from a
            // failed parse, greys the row out.
            if (raceState != 2) {
                viewHolder.itemLayout.setBackgroundResource(com.briderel.R.color.world_cup_unclick);
                viewHolder.itemLayout.setEnabled(false);
                // Disabling the bet area and hiding the checkbox, rather than clearing their
                // listeners, is what stops listeners left over from a recycled row from firing.
                viewHolder.betLayout.setEnabled(false);
                viewHolder.buyCheckBox.setVisibility(View.GONE);
                viewHolder.probabilityView.setText("— —");
                viewHolder.oddsView.setText(item.getOdds());
                viewHolder.analysisLayout.setOnClickListener(null);
                viewHolder.nameView.setTextColor(context.getResources().getColor(com.briderel.R.color.world_text_color));
                viewHolder.probabilityView.setTextColor(context.getResources().getColor(com.briderel.R.color.world_text_color));
                viewHolder.oddsView.setTextColor(context.getResources().getColor(com.briderel.R.color.world_text_color));
            } else {
                viewHolder.probabilityView.setText(item.getProbability());
                viewHolder.oddsView.setText(item.getOdds());
                viewHolder.buyCheckBox.setVisibility(View.VISIBLE);
                viewHolder.nameView.setTextColor(context.getResources().getColor(com.briderel.R.color.world_team_name_color));
                viewHolder.probabilityView.setTextColor(context.getResources().getColor(com.briderel.R.color.world_timeline_text_close));
                viewHolder.oddsView.setTextColor(context.getResources().getColor(com.briderel.R.color.world_team_name_color));
                // Checked state is set both ways because a recycled checkbox keeps whatever state
                // its previous item left.
                if (item.isSelected()) {
                    viewHolder.buyCheckBox.setChecked(true);
                } else {
                    viewHolder.buyCheckBox.setChecked(false);
                }
                viewHolder.itemLayout.setBackgroundResource(com.briderel.R.color.white);
                viewHolder.itemLayout.setEnabled(true);
                viewHolder.betLayout.setEnabled(true);
                // New listeners are made on each bind so they refer to this row's current bean and
                // holder.
                viewHolder.betLayout.setOnClickListener(new BetLayoutClickListener(this, viewHolder));
                viewHolder.buyCheckBox.setOnClickListener(new SelectionToggleListener(this, item));
                viewHolder.analysisLayout.setOnClickListener(new AnalysisClickListener(item, viewHolder.arrowView, viewHolder.analysisContainer, context));
            }

            // The panel's open state is kept on the bean, so it survives recycling; an open panel
            // is refilled by the activity on each bind.
            if (item.isShowAnalysisLayout()) {
                viewHolder.analysisContainer.setVisibility(View.VISIBLE);
                ((WorldCupActivity) context).showAnalysis(item.getAnalysisInfo(), viewHolder.analysisContainer);
                viewHolder.arrowView.setImageResource(com.briderel.R.drawable.analyze_pull_up);
            } else {
                viewHolder.analysisContainer.setVisibility(View.GONE);
                item.setShowAnalysisLayout(false);
                viewHolder.arrowView.setImageResource(com.briderel.R.drawable.analyze_pull_down);
            }
        } catch (Exception e) {
            // Any failure while binding, such as a context that is not a WorldCupActivity, is only
            // printed, and the row is returned partly bound.
            e.printStackTrace();
        }
        return convertView;
    }

    public void updateActivityCount(int currentSize) {
        // A null context skips the update; otherwise the context must be a WorldCupActivity or the
        // cast throws.
        if (context != null) {
            ((WorldCupActivity) context).updateTeamNumHint(currentSize);
        }
    }

    /**
     * Caches the row's child views so recycled rows skip findViewById; it is filled once when the
     * row is inflated.
     */
    class ViewHolder {
        LinearLayout itemLayout;
        RelativeLayout analysisLayout;
        TextView teamIdView;
        ImageView arrowView;
        RelativeLayout betLayout;
        ImageView flagView;
        TextView nameView;
        TextView probabilityView;
        TextView oddsView;
        CheckBox buyCheckBox;
        LinearLayout analysisContainer;
    }

    private void loadFlag(String flagUrl, ImageView flagIv) {
        // Null, empty or whitespace-only URLs load the bundled default flag; otherwise the trimmed
        // URL loads with that flag as both placeholder and error image.
        if (!TextUtils.isEmpty(flagUrl) && flagUrl.trim().length() != 0) {
            Picasso.with(context).load(flagUrl.trim()).placeholder(com.briderel.R.drawable.world_cup_flag_default_icon).error(com.briderel.R.drawable.world_cup_flag_default_icon).into(flagIv);
        } else {
            Picasso.with(context).load(com.briderel.R.drawable.world_cup_flag_default_icon).into(flagIv);
        }
    }

    private String textOrPlaceholder(String s) {
        // Null or empty text shows a dash placeholder; since padTeamName turns null into an empty
        // string, a missing name ends up as that placeholder.
        return TextUtils.isEmpty(s) ? "——" : s;
    }

    private String padTeamName(String name) {
        if (name == null) {
            name = "";
        }
        // Only two-character names are padded, with two spaces after the first character, so "AB"
        // becomes "A  B"; names of other lengths pass through unchanged.
        if (name.length() == 2) {
            StringBuilder sb = new StringBuilder(name);
            sb.insert(1, "  ");
            name = sb.toString();
        }
        return name;
    }
}
