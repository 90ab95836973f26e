/*
 * Supplies rows for a list of play-method names, highlights the selected row and forwards taps to
 * an OnPlayMethodClickListener. Each row gets a PlayMethodItemClickListener carrying its position,
 * which calls back through this adapter's listener field. The highlight follows selectedIndex,
 * which callers change with setSelectedIndex.
 */
package com.briderel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;

import java.util.List;

public class NoticePlayMethodAdapter extends BaseAdapter {

    private Context context;
    private List<String> items = null;
    private LayoutInflater inflater;

    /**
     * Index of the highlighted row; -1 highlights none, and a value matching no position leaves
     * every row in the normal style.
     */
    private int selectedIndex = 0;

    public NoticePlayMethodAdapter(Context context, OnPlayMethodClickListener listener2, List<String> items) {
        this.context = context;
        this.listener = listener2;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a fresh row on every call and ignores convertView, so each bind builds new
        // views and a new click handler; the description text is always hidden.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 获取item布局，设置颜色
        convertView = inflater.inflate(R.layout.popu_item, null);
        RelativeLayout itemBtn = (RelativeLayout) convertView.findViewById(R.id.itemBtn);
        TextView txtView = (TextView) convertView.findViewById(R.id.playMethodName);
        TextView describeView = (TextView) convertView.findViewById(R.id.playMethodDescribe);
        describeView.setVisibility(View.GONE);
        txtView.setText(items.get(position).toString());
        itemBtn.setOnClickListener(new PlayMethodItemClickListener(this, position));
        if (selectedIndex == -1) {
            itemBtn.setBackgroundResource(com.briderel.R.drawable.common_btn_normal);
            txtView.setTextColor(context.getResources().getColor(com.briderel.R.color.gray2));
        } else {
            //判断是否是当前点击text
            if (selectedIndex == position) {
                itemBtn.setBackgroundResource(com.briderel.R.drawable.common_btn_click);
                txtView.setTextColor(context.getResources().getColor(com.briderel.R.color.pull_play_text_color));
            } else {
                itemBtn.setBackgroundResource(com.briderel.R.drawable.common_btn_normal);
                txtView.setTextColor(context.getResources().getColor(com.briderel.R.color.gray2));
            }
        }
        return convertView;
    }

    /**
     * Only stores the index; row styles change on the next getView, so callers must refresh the
     * list themselves.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }


    /**
     * Package-private so PlayMethodItemClickListener can reach it; if it is null, any row tap
     * throws.
     */
    OnPlayMethodClickListener listener;

    public interface OnPlayMethodClickListener {
        public void onPlayMethodClick(View view, int pos);
    }
}
