/*
 * Lists bookmakers with their initial and current home-win, standoff and guest-win odds, one row
 * per bean, and marks how each current value moved. getView reuses an OuYaViewHolder kept in the
 * row tag and rewrites the company and six odds texts. It shows the turn-arrow view only when the
 * bean's cid is non-empty, then styles each of the three current values from its own updown code.
 * setBeans swaps the list and redraws, and getCount treats a null list as empty.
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
 * 欧亚指数Adapter
 */
public class OuYaOddsAdapter extends BaseAdapter {

    /**
     * Backing list for all rows. setBeans replaces it whole, and a null list counts as zero rows.
     */
    private List<OuYaDataBean> beans;
    private LayoutInflater inflater;
    private Context context;

    public OuYaOddsAdapter(Context context, List<OuYaDataBean> beans){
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
        OuYaViewHolder holder = null;
        // Inflation and the eleven view lookups run only for a new row view; the holder saved with
        // setTag serves every later reuse.
        if(convertView == null){
            convertView = inflater.inflate(R.layout.listview_item_ou, null);
            holder = new OuYaViewHolder();
            holder.companyText = (TextView)convertView.findViewById(R.id.text_company);
            holder.initHomeWinText = (TextView)convertView.findViewById(R.id.init_sheng_cent);
            holder.initStandoffText = (TextView)convertView.findViewById(R.id.init_ping_cent);
            holder.initGuestWinText = (TextView)convertView.findViewById(R.id.init_fu_cent);
            holder.currentHomeWinText = (TextView)convertView.findViewById(R.id.current_sheng_cent);
            holder.currentStandoffText = (TextView)convertView.findViewById(R.id.current_ping_cent);
            holder.currentGuestWinText = (TextView)convertView.findViewById(R.id.current_fu_cent);
            // The three arrow views are TextViews used only for a background drawable, one for
            // each current odds value.
            holder.homeArrow = (TextView)convertView.findViewById(R.id.first_arrow);
            holder.standoffArrow = (TextView)convertView.findViewById(R.id.second_arrow);
            holder.guestArrow = (TextView)convertView.findViewById(R.id.three_arrow);
            // This is kept as a plain View because only its visibility is ever changed.
            holder.turnArrowView = convertView.findViewById(R.id.turnArrow);
            convertView.setTag(holder);
        }else{
            holder = (OuYaViewHolder)convertView.getTag();
        }
        // Every text is rewritten on each call, so a reused row carries nothing over from its
        // earlier bean.
        OuYaDataBean bean = beans.get(position);
        holder.companyText.setText(bean.getCompanyName());
        holder.initHomeWinText.setText(bean.getFirstHomeWin());
        holder.initStandoffText.setText(bean.getFirstStandoff());
        holder.initGuestWinText.setText(bean.getFirstGuestWin());
        holder.currentHomeWinText.setText(bean.getHomeWin());
        holder.currentStandoffText.setText(bean.getStandoff());
        holder.currentGuestWinText.setText(bean.getGuestWin());

        // A null or empty cid hides the icon. INVISIBLE rather than GONE keeps the icon's space,
        // so rows with and without it lay out alike.
        if(TextUtils.isEmpty(bean.getCid())){
            holder.turnArrowView.setVisibility(View.INVISIBLE);
        }else{
            holder.turnArrowView.setVisibility(View.VISIBLE);
        }

        // Updown codes: "0" means the odds fell (down arrow, green, bold), "2" means they rose (up
        // arrow, red, bold), "1" means no change (no arrow, gray, normal). Any other value,
        // including null, is shown like "1", so no arrow, color or typeface is left over from the
        // recycled row.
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
            holder.currentHomeWinText.setTextColor(context.getResources().getColor(com.briderel.R.color.gray2));
            holder.currentHomeWinText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        // The standoff value follows the same codes, independently of the home value. For example,
        // home "2" and standoff "0" give a red, up-arrowed home value and a green, down-arrowed
        // standoff value in one row.
        if("0".equals(bean.getStandoffUpdown())){
            holder.standoffArrow.setBackgroundResource(com.briderel.R.drawable.downarrow);
            holder.currentStandoffText.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_green));
            holder.currentStandoffText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else if("2".equals(bean.getStandoffUpdown())){
            holder.standoffArrow.setBackgroundResource(com.briderel.R.drawable.uparrow);
            holder.currentStandoffText.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_red));
            holder.currentStandoffText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else{
            holder.standoffArrow.setBackgroundResource(0);
            holder.currentStandoffText.setTextColor(context.getResources().getColor(com.briderel.R.color.gray2));
            holder.currentStandoffText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        // The guest side tests in a different order: "0" comes first, then any value other than
        // "2" gets the no-arrow gray style, and the last test is reached only for "2". The outcome
        // matches the home and standoff sides for every value, null included.
        if("0".equals(bean.getGuestWinUpdown())){
            holder.guestArrow.setBackgroundResource(com.briderel.R.drawable.downarrow);
            holder.currentGuestWinText.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_green));
            holder.currentGuestWinText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else if(!"2".equals(bean.getGuestWinUpdown())){
            holder.guestArrow.setBackgroundResource(0);
            holder.currentGuestWinText.setTextColor(context.getResources().getColor(com.briderel.R.color.gray2));
            holder.currentGuestWinText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }else if("2".equals(bean.getGuestWinUpdown())){
            holder.guestArrow.setBackgroundResource(com.briderel.R.drawable.uparrow);
            holder.currentGuestWinText.setTextColor(context.getResources().getColor(com.briderel.R.color.sign_red));
            holder.currentGuestWinText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        return convertView;
    }

    /**
     * Caches the ten text views and the turn-arrow view found at inflation, so rebinding a
     * recycled row skips findViewById.
     */
    class OuYaViewHolder{
        private TextView companyText;//公司
        private TextView initHomeWinText;//初盘主胜
        private TextView initStandoffText;//初盘平局
        private TextView initGuestWinText;//初盘主负
        private TextView currentHomeWinText;//即时主胜
        private TextView currentStandoffText;//即时平局
        private TextView currentGuestWinText;//即时主负
        private TextView homeArrow;//主胜箭头
        private TextView standoffArrow;//平局箭头
        private TextView guestArrow;//主负箭头
        private View turnArrowView;//转向图标
    }
}
