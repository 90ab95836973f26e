/*
 * Shows a list of settings entries, each row with an icon and a name taken from a
 * FormatSettingBean. The list is supplied through setSettings, and each row is bound through a
 * cached view holder.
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

import com.nibbana.classroom.R;
import com.briderel.model.format.FormatSettingBean;

import java.util.List;

public class FormatSettingAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;

    /**
     * Null until setSettings is called. Until then getCount reports 0, so no row is bound.
     */
    private List<FormatSettingBean> settings;

    public FormatSettingAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public List<FormatSettingBean> getSettings() {
        return settings;
    }

    /**
     * Keeps the given list itself and sends no notification, so call notifyDataSetChanged
     * afterwards to redraw.
     */
    public void setSettings(List<FormatSettingBean> settingList) {
        settings = settingList;
    }

    @Override
    public int getCount() {
        return settings == null ? 0 : settings.size();
    }

    @Override
    public Object getItem(int position) {
        // Throws if called before setSettings, because settings is still null then.
        return settings.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final SettingViewHolder holder;
        final FormatSettingBean setting;

        if (convertView == null) {
            holder = new SettingViewHolder();

            convertView = inflater.inflate(R.layout.individualization_setting_item, null);
            holder.iconView = (ImageView) convertView.findViewById(R.id.setting_icon);
            holder.nameView = (TextView) convertView.findViewById(R.id.setting_name);
            holder.container = (RelativeLayout) convertView.findViewById(R.id.container_setting);

            convertView.setTag(holder);
        } else {
            holder = (SettingViewHolder) convertView.getTag();
        }

        setting = settings.get(position);
        // The icon is applied as the view's background resource, so getIcon must return a drawable
        // resource id.
        holder.iconView.setBackgroundResource(setting.getIcon());
        holder.nameView.setText(setting.getName());

        return convertView;
    }

    class SettingViewHolder {
        ImageView iconView;
        TextView nameView;
        RelativeLayout container;
    }
}
