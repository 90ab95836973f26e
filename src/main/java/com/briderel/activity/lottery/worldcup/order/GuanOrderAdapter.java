/*
 * List adapter for the Guan order list, where each row shows one WorldCupInfoBean's team name,
 * odds and flag, plus a delete button. getView inflates the row layout only when no recycled row
 * is given, caches the child views in a GuanViewHolder stored as the view tag, and on every call
 * rebinds the row from worldCupInfoList at that position. The inherited inflater is created on
 * first use from the context, and the last row swaps its bottom line for a wave image.
 */
package com.briderel.activity.lottery.worldcup.order;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.activity.lottery.worldcup.buy.WorldCupInfoBean;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 关冠军ListView的adapter
 */
public class GuanOrderAdapter extends WorldCupOrderAdapter {
    class GuanViewHolder {
        TextView nameText;
        TextView oddsText;
        ImageView flagImage, deleteButton;
        ImageView bottomLine;
        ImageView bottomWave;
    }

    public GuanOrderAdapter(Context context, List<WorldCupInfoBean> worldCupInfoList) {
        super(context, worldCupInfoList);
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so the list simply shows nothing.
        return worldCupInfoList != null ? worldCupInfoList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return worldCupInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever items are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        //判断是新建convertview 还是重用
        GuanViewHolder holder;
        // A null view means there is no recycled row, so a new one is inflated and its child views
        // are looked up once here.
        if (view == null) {
            holder = new GuanViewHolder();

            if (null == inflater) {
                inflater = LayoutInflater.from(context);
            }
            // Inflated with a null parent, so the list does not apply layout params from the
            // item's root element.
            view = inflater.inflate(R.layout.worldcup_order_guan_listview_item, null);
            //实例化
            holder.deleteButton = (ImageView) view.findViewById(R.id.worldCupDeleteImg);

            holder.flagImage = (ImageView) view.findViewById(R.id.nationalFlagIv);

            holder.nameText = (TextView) view.findViewById(R.id.world_cup_name);

            holder.oddsText = (TextView) view.findViewById(R.id.oddsTv);

            holder.bottomLine = (ImageView) view.findViewById(R.id.bottom_line_itemline);
            holder.bottomWave = (ImageView) view.findViewById(R.id.bottom_line_itemWave);

            //设置Holder
            view.setTag(holder);
        } else {
            // A reused row already carries its holder as tag, so the findViewById lookups are not
            // repeated.
            holder = (GuanViewHolder) view.getTag();
        }

        // Any exception while binding is printed and the row is still returned, possibly showing
        // values left from its previous use.
        try {
            WorldCupInfoBean worldCupInfoBean = worldCupInfoList.get(position);

            holder.nameText.setText(formatTeamName(worldCupInfoBean.getMatchTeam()));

            holder.oddsText.setText(worldCupInfoBean.getOdds());

            loadFlag(worldCupInfoBean.getMatchTeamLogo(), holder.flagImage);

            //设置删除按钮点击监听事件
            DeleteClickListener deleteClickListener = new DeleteClickListener(worldCupInfoBean);
            // A new listener is attached on every bind so that a recycled row's delete button
            // refers to the bean it now shows.
            holder.deleteButton.setOnClickListener(deleteClickListener);

            // Only the last row shows the wave: with 3 items, position 2 gets the wave and
            // positions 0 and 1 the plain line. Both branches set both views because a recycled
            // row may carry the other state.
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
        // trimmed URL is loaded with the same default as placeholder and error image.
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
     * Null becomes an empty string, and a two-character name gets two spaces after its first
     * character, so "ab" becomes "a  b"; other lengths pass through unchanged.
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
