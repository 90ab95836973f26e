/*
 * Lists bookmakers with their initial and current guest-win and home-win odds, one row per bean,
 * and marks how each current value moved with an arrow, a color and a weight. Text goes through
 * setTextOrEmpty, which turns null or empty values into an empty cell. getView reuses an
 * OddsCompareViewHolder kept in the row tag and binds the company and four odds. It then styles
 * the guest and home values from their separate updown codes. setBeans swaps the list and redraws.
 */
package com.briderel.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.model.OuYaDataBean;

import java.util.List;

/**
 * 描述：
 * 赔率对比Adapter
 */
public class OddsCompareAdapter extends BaseAdapter {
    /**
     * Backing list for all rows. setBeans replaces it, and a null list counts as zero rows.
     */
    private List<OuYaDataBean> beans;
    private LayoutInflater inflater;
    private Context context;

    public OddsCompareAdapter(Context context, List<OuYaDataBean> beans){
        this.inflater = LayoutInflater.from(context);
        this.beans = beans;
        this.context = context;
    }

    public void setBeans(List<OuYaDataBean> beans){
        this.beans = beans;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return beans == null ? 0 : beans.size();
    }

    @Override
    public Object getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OddsCompareViewHolder holder = null;
        if(convertView == null){
            // Inflation and all view lookups happen once per row view; later calls reuse the
            // holder saved with setTag.
            convertView = inflater.inflate(R.layout.lq_odds_ou_item, null);
            holder = new OddsCompareViewHolder();
            holder.companyText = (TextView)convertView.findViewById(R.id.text_company);
            holder.initGuestWinText = (TextView)convertView.findViewById(R.id.init_guest_win);
            holder.initHomeWinText = (TextView)convertView.findViewById(R.id.init_home_win);
            holder.currentGuestWinText = (TextView)convertView.findViewById(R.id.current_guest_win);
            holder.currentHomeWinText = (TextView)convertView.findViewById(R.id.current_home_win);
            holder.guestArrow = (TextView)convertView.findViewById(R.id.first_arrow);
            holder.homeArrow = (TextView)convertView.findViewById(R.id.second_arrow);
            convertView.setTag(holder);
        }else{
            holder = (OddsCompareViewHolder)convertView.getTag();
        }

        // getCount already gives zero rows for a null list. This check also stops the bind if the
        // list is null when a row is requested.
        if(beans != null){
            OuYaDataBean bean = beans.get(position);
            // All five texts are written on each call, and setTextOrEmpty writes "" for missing
            // values, so a reused row never shows its earlier bean's numbers.
            setTextOrEmpty(holder.companyText, bean.getCompanyName());
            setTextOrEmpty(holder.initGuestWinText, bean.getFirstGuestWin());
            setTextOrEmpty(holder.initHomeWinText, bean.getFirstHomeWin());
            setTextOrEmpty(holder.currentGuestWinText, bean.getGuestWin());
            setTextOrEmpty(holder.currentHomeWinText, bean.getHomeWin());
            // Updown codes: "0" means fell (down arrow, green, bold), "2" means rose (up arrow,
            // red, bold), "1" means unchanged (no arrow, normal, in the jc_xi_data_text color).
            // Any other value is shown like "1", so the recycled row's arrow and style never stay.
            if("0".equals(bean.getGuestWinUpdown())){
                holder.guestArrow.setBackgroundResource(com.briderel.R.drawable.downarrow);
                holder.currentGuestWinText.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_green));
                holder.currentGuestWinText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }else if("2".equals(bean.getGuestWinUpdown())){
                holder.guestArrow.setBackgroundResource(com.briderel.R.drawable.uparrow);
                holder.currentGuestWinText.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_red));
                holder.currentGuestWinText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }else{
                // Passing 0 removes the background drawable instead of naming a resource.
                holder.guestArrow.setBackgroundResource(0);
                holder.currentGuestWinText.setTextColor(context.getResources().getColor(com.briderel.R.color.jc_xi_data_text));
                holder.currentGuestWinText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            // The home side uses the same codes but reads its own field, so the two cells can move
            // in different directions in one row. For example, guest "2" with home "0" gives a
            // red, up-arrowed guest value and a green, down-arrowed home value.
            if("0".equals(bean.getHomeWinUpdown())){
                holder.homeArrow.setBackgroundResource(com.briderel.R.drawable.downarrow);
                holder.currentHomeWinText.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_green));
                holder.currentHomeWinText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }else if("2".equals(bean.getHomeWinUpdown())){
                holder.homeArrow.setBackgroundResource(com.briderel.R.drawable.uparrow);
                holder.currentHomeWinText.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_red));
                holder.currentHomeWinText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }else{
                holder.homeArrow.setBackgroundResource(0);
                holder.currentHomeWinText.setTextColor(context.getResources().getColor(com.briderel.R.color.jc_xi_data_text));
                holder.currentHomeWinText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
        return convertView;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either one writes an empty string.
     * Anything else, including a string of spaces, is shown unchanged.
     */
    private void setTextOrEmpty(TextView text, String textStr){
        if(TextUtils.isEmpty(textStr)){
           text.setText("");
        }else{
            text.setText(textStr);
        }
    }

    /**
     * The two arrow fields are TextViews used only for their background drawable; no text is set
     * on them here.
     */
    class OddsCompareViewHolder{
        private TextView companyText;
        private TextView initGuestWinText;
        private TextView initHomeWinText;
        private TextView currentGuestWinText;
        private TextView currentHomeWinText;

        private TextView guestArrow;
        private TextView homeArrow;
    }
}
