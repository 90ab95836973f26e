/*
 * List adapter for the Guanya order list, where each WorldCupInfoBean row shows either a home and
 * guest pairing with two flags or, for the catch-all entry, a single name, together with odds and
 * a delete button. getView inflates the row only when no recycled row is given, caches its views
 * in a GuanyaViewHolder kept as the view tag, and rebinds on every call from worldCupInfoList.
 * Both layouts live in each row and one is hidden per bind. The inherited inflater is created on
 * first use, and the last row replaces its bottom line with a wave image.
 */
package com.briderel.activity.lottery.worldcup.order;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.activity.lottery.worldcup.buy.WorldCupInfoBean;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 关冠亚ListView的adapter
 */
public class GuanyaOrderAdapter extends WorldCupOrderAdapter {
    /**
     * Match team value that marks the catch-all row; such rows use the single-name layout instead
     * of the home and guest pairing.
     */
    private static final String OTHER_LABEL = "其它";

    class GuanyaViewHolder {
        ImageView deleteButton;
        TextView homeNameText;
        TextView guestNameText;
        TextView otherNameText;
        ImageView homeFlag;
        ImageView guestFlag;
        TextView oddsText;
        ImageView bottomLine;
        ImageView bottomWave;
        RelativeLayout commonLayout;
        RelativeLayout otherLayout;
    }

    public GuanyaOrderAdapter(Context context, List<WorldCupInfoBean> worldCupInfoList) {
        super(context, worldCupInfoList);
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so the list shows nothing.
        return worldCupInfoList != null ? worldCupInfoList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return worldCupInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when items are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        //判断是新建convertview 还是重用
        GuanyaViewHolder holder;
        // No recycled row, so a new one is inflated and all child views are looked up once and
        // stored in the holder.
        if (view == null) {
            holder = new GuanyaViewHolder();

            if (null == inflater) {
                inflater = LayoutInflater.from(context);
            }
            // Inflated with a null parent, so the list does not apply layout params from the
            // item's root element.
            view = inflater.inflate(R.layout.worldcup_order_guanya_listview_item, null);
            //实例化
            holder.deleteButton = (ImageView) view.findViewById(R.id.worldCupDeleteImg);

            holder.homeNameText = (TextView) view.findViewById(R.id.nationalNameTvHome);
            holder.guestNameText = (TextView) view.findViewById(R.id.nationalNameTvGuest);
            holder.homeFlag = (ImageView) view.findViewById(R.id.nationalFlagIvHome);
            holder.guestFlag = (ImageView) view.findViewById(R.id.nationalFlagIvGuest);

            holder.oddsText = (TextView) view.findViewById(R.id.oddsTv);

            holder.bottomLine = (ImageView) view.findViewById(R.id.bottomLineItemline);
            holder.bottomWave = (ImageView) view.findViewById(R.id.bottomLineItemWave);

            holder.commonLayout = (RelativeLayout) view.findViewById(R.id.commonLayout);
            holder.otherLayout = (RelativeLayout) view.findViewById(R.id.otherLayout);

            holder.otherNameText = (TextView) view.findViewById(R.id.nationalNameTvOther);

            //设置Holder
            view.setTag(holder);
        } else {
            // A reused row already carries its holder as tag, so no lookups are repeated.
            holder = (GuanyaViewHolder) view.getTag();
        }

        // Any exception while binding is printed and the row is still returned, possibly with
        // values left from its previous use.
        try {
            WorldCupInfoBean worldCupInfoBean = worldCupInfoList.get(position);

            // Each bind must choose a layout explicitly, because a recycled row may still show the
            // layout chosen for its earlier bean.
            if (OTHER_LABEL.equals(worldCupInfoBean.getMatchTeam())) {
                setColumnVisibility(holder, false);
                // The label also passes through formatTeamName; being two characters long, "其它" is
                // shown as "其  它".
                holder.otherNameText.setText(formatTeamName(worldCupInfoBean.getMatchTeam()));
            } else {
                setColumnVisibility(holder, true);
                holder.homeNameText.setText(formatTeamName(worldCupInfoBean.getHomeTeam()));
                holder.guestNameText.setText(formatTeamName(worldCupInfoBean.getGuestTeam()));
                // Flags are loaded only for the pairing case, each falling back to the default
                // icon when its URL is blank.
                loadFlag(worldCupInfoBean.getHomeIcon(), holder.homeFlag);
                loadFlag(worldCupInfoBean.getGuestIcon(), holder.guestFlag);
            }

            holder.oddsText.setText(worldCupInfoBean.getOdds());

            //设置删除按钮点击监听事件
            DeleteClickListener deleteClickListener = new DeleteClickListener(worldCupInfoBean);
            // A new listener is attached on every bind so that a recycled row's delete button
            // refers to the bean it now shows.
            holder.deleteButton.setOnClickListener(deleteClickListener);

            // Only the last row shows the wave: with 4 items, position 3 gets the wave and
            // positions 0 to 2 the plain line; both views are set each time because rows are
            // recycled.
            if (position == (worldCupInfoList.size() - 1)) {
                holder.bottomLine.setVisibility(View.GONE);
                holder.bottomWave.setVisibility(View.VISIBLE);
            } else {
                holder.bottomLine.setVisibility(View.VISIBLE);
                holder.bottomWave.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    private void loadFlag(String url, ImageView flagImage) {
        // Null, empty or whitespace-only URLs load the default flag directly; otherwise the
        // trimmed URL loads with the default as placeholder and error image.
        if (TextUtils.isEmpty(url) || url.trim().length() == 0) {
            Picasso.with(context).load(com.briderel.R.drawable.world_cup_flag_default_icon).into(flagImage);
        } else {
            Picasso.with(context).load(url.trim())
                    .placeholder(com.briderel.R.drawable.world_cup_flag_default_icon)
                    .error(com.briderel.R.drawable.world_cup_flag_default_icon)
                    .into(flagImage);
        }
    }

    /**
     * True shows the home and guest layout and hides the other one; false does the reverse, so
     * exactly one of the two is visible.
     */
    private void setColumnVisibility(GuanyaViewHolder holder, boolean show) {
        if (show) {
            holder.commonLayout.setVisibility(View.VISIBLE);
            holder.otherLayout.setVisibility(View.GONE);
        } else {
            holder.commonLayout.setVisibility(View.GONE);
            holder.otherLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Null becomes an empty string, and a two-character name gets two spaces after its first
     * character, so "ab" becomes "a  b"; other lengths are unchanged.
     */
    private String formatTeamName(String teamName) {
        if(teamName == null){
            teamName = "";
        }else if(teamName.length() == 2){
            StringBuilder builder = new StringBuilder(teamName);
            teamName = builder.insert(1,"  ").toString();
        }
        return teamName;
    }
}
