/*
 * Lists one odds row per LqOuOddsDetailBean, showing the name, start and current guest and home
 * odds, and trend markers. The adapter keeps its own ArrayList, which the constructor and setItems
 * refill from the caller's list. getView binds each row from that list by position and reuses
 * recycled views through a tag holder.
 */
package com.briderel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.model.LqOuOddsDetailBean;

import java.util.ArrayList;

public class LqOuOddsAdapter extends BaseAdapter {
    private Context context;
    /**
     * Never null: created here and afterwards only cleared and refilled, so getCount's null check
     * always finds a list.
     */
    private ArrayList<LqOuOddsDetailBean> items = new ArrayList<LqOuOddsDetailBean>();
    private LayoutInflater inflater;

    /**
     * Copies the entries into the adapter's own list, so later adds or removals on the caller's
     * list do not change what is shown. A null list leaves it empty.
     */
    public LqOuOddsAdapter(Context context, ArrayList<LqOuOddsDetailBean> items) {
        this.context = context;
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
        }

        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null, and getItemId returns 0 for every row, so rows cannot be looked up through
        // the adapter.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Views are found once per inflated row and kept in the tag for reuse.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.lq_analysis_ouodds_item, null);
            LqOuOddsHolder holder = new LqOuOddsHolder();
            holder.companyText = (TextView) convertView.findViewById(R.id.text_company);
            holder.initGuestWin = (TextView) convertView.findViewById(R.id.init_guest_win);
            holder.initHomeWin = (TextView) convertView.findViewById(R.id.init_home_win);
            holder.currentGuestWin = (TextView) convertView.findViewById(R.id.current_guest_win);
            holder.currentHomeWin = (TextView) convertView.findViewById(R.id.current_home_win);
            holder.guestArrow = (TextView) convertView.findViewById(R.id.first_arrow);
            holder.homeArrow = (TextView) convertView.findViewById(R.id.second_arrow);
            holder.turnArrow = convertView.findViewById(R.id.turnArrow);


            convertView.setTag(holder);
        }

        LqOuOddsHolder holder = (LqOuOddsHolder) convertView.getTag();
        // Any exception while binding, such as a position past the end of the list, is printed.
        // The view is then returned with whatever was set before the exception.
        try {
            LqOuOddsDetailBean result = items.get(position);

            // turnArrow shows only when getBid is non-empty. Both branches set visibility, so a
            // recycled view does not keep the last row's state.
            if (TextUtils.isEmpty(result.getBid())) {
                holder.turnArrow.setVisibility(View.GONE);
            } else {
                holder.turnArrow.setVisibility(View.VISIBLE);
            }
            holder.companyText.setText(result.getName());
            holder.initGuestWin.setText(result.getStartAO());
            holder.initHomeWin.setText(result.getStartHO());
            holder.currentHomeWin.setText(result.getNowHO());
            holder.currentGuestWin.setText(result.getNowAO());

            //客队走势箭头
            if ("0".equals(result.getAOFlag())) {
                // AO flag "0" gives a down arrow and green current guest odds, and "2" gives an up
                // arrow and red. Any other value, null included, clears the arrow with resource 0
                // and uses gray. Each branch sets both arrow and colour, so recycled rows drop old
                // markers.
                holder.guestArrow.setBackgroundResource(com.briderel.R.drawable.downarrow);
                holder.currentGuestWin.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_green));
            } else if ("2".equals(result.getAOFlag())) {
                holder.guestArrow.setBackgroundResource(com.briderel.R.drawable.uparrow);
                holder.currentGuestWin.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_red));
            } else {
                holder.guestArrow.setBackgroundResource(0);
                holder.currentGuestWin.setTextColor(context.getResources().getColor(com.briderel.R.color.gray2));
            }

            //主队走势箭头
            if ("0".equals(result.getHOFlag())) {
                // The same three-way rule is applied to the home odds, read from getHOFlag.
                holder.homeArrow.setBackgroundResource(com.briderel.R.drawable.downarrow);
                holder.currentHomeWin.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_green));
            } else if ("2".equals(result.getHOFlag())) {
                holder.homeArrow.setBackgroundResource(com.briderel.R.drawable.uparrow);
                holder.currentHomeWin.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_red));
            } else {
                holder.homeArrow.setBackgroundResource(0);
                holder.currentHomeWin.setTextColor(context.getResources().getColor(com.briderel.R.color.gray2));
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * A null argument keeps the current rows but still calls notifyDataSetChanged.
     */
    public void setItems(ArrayList<LqOuOddsDetailBean> items) {
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * Holds the row's views found at inflation, stored in the row's tag.
     */
    class LqOuOddsHolder {

        private TextView companyText;
        private TextView initGuestWin, initHomeWin, currentGuestWin, currentHomeWin, homeArrow, guestArrow;
        private View turnArrow;
    }
}
