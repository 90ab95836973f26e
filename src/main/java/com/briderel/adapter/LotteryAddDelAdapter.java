/*
 * Backs a list where each row comes from a map (icon resource, label, lotno, lotnolab) and can be
 * switched on or off by tapping. setRows loads each row's saved status from PreferenceStore into
 * statusMap and records the "on" keys in selectedMap. getView binds a row and attaches a
 * LotteryAddDelClickListener, which calls back into toggle to update both maps and the row's check
 * image. refreshIcon redraws that image from statusMap on every bind, and callers read the result
 * through getStatusMap.
 */
package com.briderel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.util.CommonUtil;
import com.briderel.util.LotteryCheckUtil;
import com.briderel.util.LotteryHelper;
import storage.PreferenceStore;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LotteryAddDelAdapter extends BaseAdapter {

    @Inject
    PreferenceStore shellRW;

    @Inject
    LotteryCheckUtil checkUtil;

    @Inject
    Context context;

    /**
     * Maps each lotnolab key to its status string, either read from storage or set by toggle;
     * getStatusMap returns this same map object.
     */
    private Map<String, String> statusMap = new HashMap<String, String>();
    /**
     * Holds only the keys currently "on"; toggle checks its size before allowing a row to be
     * switched off.
     */
    private Map<String, String> selectedMap = new HashMap<String, String>();
    private List<Map<String, String>> rows;
    private LayoutInflater inflater;

    @Inject
    private LotteryHelper publicMethod;

    /**
     * Needs the injected context because the inflater is built from it here, and must run before
     * the list calls getView.
     */
    public void setRows(List<Map<String, String>> rows) {
        this.rows = rows;
        this.inflater = LayoutInflater.from(context);
        // Entries are added to the maps rather than replacing them, so call clearSelection first
        // to start from empty.
        this.loadStatuses();
    }

    private void loadStatuses() {
        try {
        	
            // An exception on any row stops the loop, and later rows get no status.
            for (int i = 0; i < rows.size(); i++) {
            	
            	String labkey = rows.get(i).get("lotnolab");
            	String status = shellRW.getString2("caizhongSettingNew", labkey, "");
            	if("on".equals(status)) {
            		this.selectedMap.put(labkey, "on");
            	}
                this.statusMap.put(labkey, status);
            }
        } catch (Exception ex) {
        	ex.printStackTrace();
        }
    }

    public int getCount() {
        return rows == null ? 0 : rows.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return position;
    }

    class LotteryAddDelViewHolder {
        ImageView icon;
        TextView nameText;
        ImageView selectedIcon;
        RelativeLayout rootLayout;
        View dividerLine;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
    	
        LotteryAddDelViewHolder holder;
        if (convertView == null) {
            holder = new LotteryAddDelViewHolder();
            convertView = inflater.inflate(R.layout.lottery_main_add_del_layout, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.lotteryIcon);
            holder.nameText = (TextView) convertView.findViewById(R.id.lotteryName);
            holder.selectedIcon = (ImageView) convertView.findViewById(R.id.lotterySelectedImg);
            holder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.lotteryAddDelLayout);
            holder.dividerLine = convertView.findViewById(R.id.divider_line);
            convertView.setTag(holder);
        } else {
            holder = (LotteryAddDelViewHolder) convertView.getTag();
        }
        // Throws NumberFormatException if the row's imageRes value is missing or not numeric.
        int imageRes = Integer.parseInt(this.rows.get(position).get("imageRes"));
        final String lotNo = this.rows.get(position).get("lotno");
        final String labkey = this.rows.get(position).get("lotnolab");

        holder.icon.setImageResource(imageRes);
        holder.nameText.setText(this.rows.get(position).get("textRes"));
        final ImageView selectedIcon = holder.selectedIcon;
        // A new listener is set on each bind and replaces the one from the row this recycled view
        // showed before, so taps act on the current row.
        holder.rootLayout.setOnClickListener(new LotteryAddDelClickListener(this, lotNo, labkey, selectedIcon));
        // Even positions (0, 2, 4, …) show the divider, and odd ones hide it.
        if(position%2 == 0){
        	holder.dividerLine.setVisibility(View.VISIBLE);
        }else{
        	holder.dividerLine.setVisibility(View.GONE);
        }
        
        this.refreshIcon(labkey, holder.selectedIcon);
        return convertView;
    }
    /**
     * Called from LotteryAddDelClickListener. Switching off is refused while five or fewer keys
     * are selected, so at least five stay on: with 6 selected, one can be turned off, leaving 5,
     * and the next attempt is refused. statusMap and selectedMap are kept in step.
     */
    final void toggle(String labkey, ImageView selectedIcon) {
        if ("on".equals(this.statusMap.get(labkey))) {
        	if(this.selectedMap.size() <= 5) {
        		CommonUtil.openUrl(this.context,"最少保留5个彩种");
                return;
        	}
        	
        	selectedIcon.setImageResource(com.briderel.R.color.transparent);
            this.statusMap.put(labkey, "off");
            if(this.selectedMap.containsKey(labkey)) {
            	this.selectedMap.remove(labkey);
            }
        } else {
        	selectedIcon.setImageResource(com.briderel.R.drawable.lottery_add_selected_new);
            this.statusMap.put(labkey, "on");
            if(!this.selectedMap.containsKey(labkey)) {
            	this.selectedMap.put(labkey, "on");
            }
        }
    }

    /**
     * Reapplies the stored status on every bind; without it, a recycled view would keep the image
     * of its previous row.
     */
    private void refreshIcon(String labkey, ImageView selectedIcon) {
        if ("on".equals(this.statusMap.get(labkey))) {
            selectedIcon.setImageResource(com.briderel.R.drawable.lottery_add_selected_new);
        } else {
            selectedIcon.setImageResource(com.briderel.R.color.transparent);
        }
    }

    /**
     * Empties both maps; check images that are already bound are not redrawn here.
     */
    public void clearSelection(){
    	try {
			this.selectedMap.clear();
			this.statusMap.clear();
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    public Map<String, String> getStatusMap() {
        return statusMap;
    }
}
