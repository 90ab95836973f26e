/*
 * Lists play-method names as buttons, drawing the one at selectedIndex with the pressed background
 * and highlight color and the rest as normal. Taps go through PlayMethodClickListener to the
 * OnPlayMethodSelectedListener given at construction, along with the name at that position. The
 * adapter never moves the selection itself, so the caller must call setSelectedIndex and redraw
 * the list to move the highlight.
 */
package com.briderel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briderel.R;

/**
 * 
 * 球类切换的适配类
 * 
 */
public class PlayMethodAdapter extends BaseAdapter{
	
	private Context context;

    private LayoutInflater inflater;

    OnPlayMethodSelectedListener listener;

    String[] methodNames;

    /**
     * Defaults to 0, so the first name is highlighted until setSelectedIndex is called.
     */
    private int selectedIndex;

    // 未选中和选中时的按钮背景
    private int[] btnBackgrounds = new int[] { R.drawable.common_btn_normal, R.drawable.common_btn_click};

    class PlayMethodViewHolder {

        private TextView nameText;

        private RelativeLayout buttonLayout;

    }

    public PlayMethodAdapter(Context context, String[] methodNames,  OnPlayMethodSelectedListener listener) {
        this.methodNames = methodNames;
        this.context = context;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // methodNames must not be null; its length sets the row count.
        return methodNames.length;
    }

    @Override
    public Object getItem(int position) {
        return methodNames[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        PlayMethodViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new PlayMethodViewHolder();
            convertView = inflater.inflate(com.nibbana.classroom.R.layout.popu_item, null);
            viewHolder.buttonLayout = (RelativeLayout) convertView.findViewById(com.nibbana.classroom.R.id.itemBtn);
            viewHolder.nameText = (TextView) convertView.findViewById(com.nibbana.classroom.R.id.playMethodName);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (PlayMethodViewHolder) convertView.getTag();
        }

        viewHolder.nameText.setText(methodNames[position]);

        // The listener goes on the inner button layout, not the row, and is replaced on each bind,
        // so a recycled row reports its new position.
        viewHolder.buttonLayout.setOnClickListener(new PlayMethodClickListener(this, position));
        // 设置选中球类的样式
        if(position==selectedIndex){
            // Background and text color are set in both branches, so a recycled row never keeps
            // the selected look.
            viewHolder.buttonLayout.setBackgroundResource(btnBackgrounds[1]);
            viewHolder.nameText.setTextColor(context.getResources().getColor(R.color.pull_play_text_color));
        }else{
            viewHolder.buttonLayout.setBackgroundResource(btnBackgrounds[0]);
            viewHolder.nameText.setTextColor(context.getResources().getColor(R.color.gray2));
        }

        return convertView;
    }

    /**
     * 设置当前选中的选号ID
     *
     * @param selectedIndex
     */
    public void setSelectedIndex(int selectedIndex) {
        // Only stores the index; rows already drawn keep their look until getView runs for them
        // again.
        this.selectedIndex = selectedIndex;
    }

    /**
     *
     * 选项被点击的回调接口
     *
     */
    public interface OnPlayMethodSelectedListener {
        /**
         * Receives the tapped button view, its position and the name at that position in
         * methodNames.
         */
        public void onItemClick(View convertView, int position, String methodName);
    }
}
