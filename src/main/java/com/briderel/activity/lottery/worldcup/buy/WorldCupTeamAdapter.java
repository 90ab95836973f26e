/*
 * Binds world cup team beans to list rows that carry a check box for picking teams. A bean whose
 * race state is "2" gets a full-colour, clickable row with its check box and an expandable
 * analysis area. Any other state gets a greyed, disabled row with the box hidden. Selection lives
 * both in each bean's selected flag and in selectedItems; CheckBoxClickListener updates both, then
 * calls updateActivityCount and notifyDataSetChanged. Rows are recycled through a ViewHolder kept
 * as the view tag, so each binding resets any view that another row may have changed, and the
 * context must be a WorldCupActivity because the analysis and count calls cast it.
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
import com.briderel.util.LotteryHelper;
import com.briderel.util.UiUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class WorldCupTeamAdapter extends BaseAdapter {

    /**
     * Match team text that marks the catch-all entry. Such a row shows only a name in the other
     * layout, with no flags.
     */
    private static final String OTHER_TEAM_LABEL = "其它";

    /**
     * Also assigned by the constructor, so the adapter works when it is built directly with new.
     */
    @Inject
    private Context context;
    /**
     * Package listeners add and remove beans here directly. It starts as an empty list.
     */
    protected List<WorldCupInfoBean> selectedItems;
    private LayoutInflater inflater;
    /**
     * Stays null until setItems runs. getCount treats null as empty, but getItem and updateItems
     * need a list.
     */
    private List<WorldCupInfoBean> items;

    public List<WorldCupInfoBean> getItems() {
        return items;
    }

    public void setItems(List<WorldCupInfoBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public WorldCupTeamAdapter(Context context) {
        this.selectedItems = new ArrayList<WorldCupInfoBean>();
        this.context = context;
    }

    public List<WorldCupInfoBean> getSelectedItems() {
        return selectedItems;
    }

    /**
     * Replaces the list that the listeners mutate. getSelectedCount reports zero for null.
     */
    public void setSelectedItems(List<WorldCupInfoBean> selected) {
        this.selectedItems = selected;
    }

    public int getSelectedCount() {
        return selectedItems != null ? selectedItems.size() : 0;
    }

    /**
     * Refills the existing list in place instead of swapping it, so anyone sharing that list sees
     * the new contents.
     */
    public void updateItems(List<WorldCupInfoBean> list) {
        this.items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int index) {
        return items.get(index);
    }

    @Override
    public long getItemId(int index) {
        // The position doubles as the ID, so IDs follow the current order and do not stay with a
        // bean.
        return index;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when no recycled view is offered. The inflater is created
        // once and kept.
        if (convertView == null) {
            holder = new ViewHolder();
            if (inflater == null) {
                inflater = LayoutInflater.from(context);
            }
            // Inflated without a parent, so the list view supplies the layout params when it adds
            // the row.
            convertView = inflater.inflate(R.layout.worldcup_guanyajun_item, null);

            holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.guanyajunItemLL);
            holder.analyLayout = (RelativeLayout) convertView.findViewById(R.id.analyRelativeLayout);
            holder.teamIdText = (TextView) convertView.findViewById(R.id.teamId);
            holder.arrowIv = (ImageView) convertView.findViewById(R.id.arrowIv);
            holder.betLayout = (RelativeLayout) convertView.findViewById(R.id.betRelativeLayout);
            holder.nationalFlagLeft = (ImageView) convertView.findViewById(R.id.nationalFlagIvLeft);
            holder.nationalNameLeft = (TextView) convertView.findViewById(R.id.nationalNameTvLeft);
            holder.nationalFlagRight = (ImageView) convertView.findViewById(R.id.nationalFlagIvRight);
            holder.nationalNameRight = (TextView) convertView.findViewById(R.id.nationalNameTvRight);
            holder.oddsText = (TextView) convertView.findViewById(R.id.oddsTv);
            holder.buyCheckBox = (CheckBox) convertView.findViewById(R.id.buyCheckBox);
            holder.analysisContainer = (LinearLayout) convertView.findViewById(R.id.world_cup_analysis_container);

            holder.otherLayout = (RelativeLayout) convertView.findViewById(R.id.otherLayout);
            holder.nationalNameOther = (TextView) convertView.findViewById(R.id.nationalNameTvOther);
            holder.commonLayout = (RelativeLayout) convertView.findViewById(R.id.commonLayout);

            // The holder is stored on the view so that recycled rows skip the findViewById calls.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        try {
            WorldCupInfoBean guanyajunInfoBean = items.get(position);
            // On screens 480 wide or less, the check box is pinned to the right edge, centred
            // vertically, with a 5 dp right margin. The existing params are copied first so width
            // and height carry over. This runs on every binding.
            if (LotteryHelper.getCachedScreenWidth(context) <= 480) {
                ViewGroup.LayoutParams currentParams = holder.buyCheckBox.getLayoutParams();
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(currentParams);
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.rightMargin = UiUtils.dpToPx(5.0F, context);
                holder.buyCheckBox.setLayoutParams(layoutParams);
            }
            // Only race state "2" takes the selectable path. Any other value, null included, falls
            // to the greyed branch.
            if ("2".equals(guanyajunInfoBean.getRaceState())) {
                if (OTHER_TEAM_LABEL.equals(guanyajunInfoBean.getMatchTeam())) {
                    setLayoutVariant(holder, false);
                    setTeamText(guanyajunInfoBean.getMatchTeam(), holder.nationalNameOther);
                    holder.nationalNameOther.setTextColor(context.getResources().getColor(com.briderel.R.color.world_team_name_color));
                } else {
                    setLayoutVariant(holder, true);
                    setTeamText(guanyajunInfoBean.getHomeTeam(), holder.nationalNameLeft);
                    setTeamText(guanyajunInfoBean.getGuestTeam(), holder.nationalNameRight);
                    loadFlag(guanyajunInfoBean.getHomeIcon(), holder.nationalFlagLeft);
                    loadFlag(guanyajunInfoBean.getGuestIcon(), holder.nationalFlagRight);
                    holder.nationalNameLeft.setTextColor(context.getResources().getColor(com.briderel.R.color.world_team_name_color));
                    holder.nationalNameRight.setTextColor(context.getResources().getColor(com.briderel.R.color.world_team_name_color));
                }
                holder.oddsText.setTextColor(context.getResources().getColor(com.briderel.R.color.world_team_name_color));

                holder.teamIdText.setText(guanyajunInfoBean.getTeamId());
                holder.oddsText.setText(guanyajunInfoBean.getOdds());
                holder.buyCheckBox.setVisibility(View.VISIBLE);
                // The check mark comes from the bean's flag, not from selectedItems.
                if (guanyajunInfoBean.isSelected()) {
                    holder.buyCheckBox.setChecked(true);
                } else {
                    holder.buyCheckBox.setChecked(false);
                }
                holder.itemLayout.setBackgroundResource(com.briderel.R.color.white);
                holder.itemLayout.setEnabled(true);
                holder.betLayout.setEnabled(true);
                // New listeners are attached on each binding so that a recycled row points at its
                // current bean and holder.
                holder.betLayout.setOnClickListener(new ItemLayoutClickListener(this,holder));
                holder.buyCheckBox.setOnClickListener(new CheckBoxClickListener(this,guanyajunInfoBean));


            } else {
                // Grey rows reset the analysis arrow, the container and the click listener,
                // because a recycled view may still show the open state of a selectable row.
                holder.itemLayout.setBackgroundResource(com.briderel.R.color.world_cup_unclick);
                holder.itemLayout.setEnabled(false);
                holder.betLayout.setEnabled(false);
                holder.teamIdText.setText(guanyajunInfoBean.getTeamId());
                holder.buyCheckBox.setVisibility(View.INVISIBLE);
                holder.oddsText.setText(guanyajunInfoBean.getOdds());
                holder.analyLayout.setOnClickListener(null);
                holder.analysisContainer.setVisibility(View.GONE);
                holder.arrowIv.setImageResource(com.briderel.R.drawable.analyze_pull_down);

                if (OTHER_TEAM_LABEL.equals(guanyajunInfoBean.getMatchTeam())) {
                    setLayoutVariant(holder, false);
                    setTeamText(guanyajunInfoBean.getMatchTeam(), holder.nationalNameOther);
                    holder.nationalNameOther.setTextColor(context.getResources().getColor(com.briderel.R.color.world_text_color));
                } else {
                    setLayoutVariant(holder, true);
                    setTeamText(guanyajunInfoBean.getHomeTeam(), holder.nationalNameLeft);
                    setTeamText(guanyajunInfoBean.getGuestTeam(), holder.nationalNameRight);
                    loadFlag(guanyajunInfoBean.getHomeIcon(), holder.nationalFlagLeft);
                    loadFlag(guanyajunInfoBean.getGuestIcon(), holder.nationalFlagRight);
                    holder.nationalNameLeft.setTextColor(context.getResources().getColor(com.briderel.R.color.world_text_color));
                    holder.nationalNameRight.setTextColor(context.getResources().getColor(com.briderel.R.color.world_text_color));
                }

                holder.oddsText.setTextColor(context.getResources().getColor(com.briderel.R.color.world_text_color));
                // Returns early, so the analysis block below runs only for selectable rows.
                return convertView;
            }

            // When the analysis is open, the activity fills the container from the bean's analysis
            // info and the arrow points up.
            if (guanyajunInfoBean.isShowAnalysisLayout()) {
                holder.analysisContainer.setVisibility(View.VISIBLE);
                ((WorldCupActivity) context).showAnalysis(guanyajunInfoBean.getAnalysisInfo(), holder.analysisContainer);
                holder.arrowIv.setImageResource(com.briderel.R.drawable.analyze_pull_up);

            } else {
                holder.analysisContainer.setVisibility(View.GONE);
                guanyajunInfoBean.setShowAnalysisLayout(false);
                holder.arrowIv.setImageResource(com.briderel.R.drawable.analyze_pull_down);
            }
            // A new analysis listener is bound on each pass with this row's bean, arrow and
            // container.
            holder.analyLayout.setOnClickListener(new AnalysisClickListener(guanyajunInfoBean, holder.arrowIv, holder.analysisContainer,context));

        } catch (Exception e) {
            // Any failure while binding is printed, and the row is returned bound only as far as
            // it got.
            e.printStackTrace();
        }

        return convertView;
    }

    public void updateActivityCount(int selectCount) {
        // Does nothing when no context is set. Otherwise the context must be a WorldCupActivity.
        if (context != null) {
            ((WorldCupActivity) context).updateTeamNumHint(selectCount);
        }
    }

    /**
     * A null or empty team name shows as "——". A two-character name is padded first.
     */
    private void setTeamText(String team, TextView target) {
        String display = padTeamName(team);
        target.setText(orDash(display));
    }

    private String orDash(String s) {
        return TextUtils.isEmpty(s) ? "——" : s;
    }


    private void loadFlag(String flagIcon, ImageView imageView) {
        // A blank or whitespace-only URL falls back to the default flag. Otherwise the trimmed URL
        // is loaded, with the default flag as both placeholder and error image.
        if (!TextUtils.isEmpty(flagIcon) && flagIcon.trim().length() != 0) {
            Picasso.with(context).load(flagIcon.trim()).placeholder(com.briderel.R.drawable.world_cup_flag_default_icon).error(com.briderel.R.drawable.world_cup_flag_default_icon).into(imageView);
        } else {
            Picasso.with(context).load(com.briderel.R.drawable.world_cup_flag_default_icon).into(imageView);
        }
    }

    /**
     * 2个字的队名在两个字之间插入两个空格
     */
    private String padTeamName(String team) {
        // Null becomes "", which setTeamText then turns into the dash.
        if (team == null) {
            return "";
        }
        // Example: "ab" becomes "a  b". One- or three-character names pass through unchanged.
        if (team.length() == 2) {
            StringBuilder sb = new StringBuilder(team);
            sb.insert(1, "  ");
            return sb.toString();
        }
        return team;
    }

    /**
     * Shows exactly one of the two team layouts: commonLayout for home and guest with flags, or
     * otherLayout for the single catch-all name.
     */
    private void setLayoutVariant(ViewHolder holder, boolean isNormalTeam) {
        if (isNormalTeam) {
            holder.commonLayout.setVisibility(View.VISIBLE);
            holder.otherLayout.setVisibility(View.GONE);
        } else {
            holder.commonLayout.setVisibility(View.GONE);
            holder.otherLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Caches one row's child views. It is filled once when the row is inflated and read back from
     * the view tag on reuse.
     */
    class ViewHolder {
        LinearLayout itemLayout;
        RelativeLayout analyLayout;
        TextView teamIdText;
        ImageView arrowIv;
        RelativeLayout betLayout;
        ImageView nationalFlagLeft;
        TextView nationalNameLeft;
        ImageView nationalFlagRight;
        TextView nationalNameRight;
        TextView oddsText;
        CheckBox buyCheckBox;
        LinearLayout analysisContainer;

        RelativeLayout otherLayout;
        TextView nationalNameOther;
        RelativeLayout commonLayout;
    }
}
