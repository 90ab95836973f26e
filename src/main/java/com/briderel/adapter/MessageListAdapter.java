/*
 * Lists messages as rows showing a title and a formatted date. The date field is a numeric
 * timestamp string: it is converted with Long.valueOf and rendered by
 * DateFormatUtil.DateFormatter. An empty or unparsable value leaves the date blank instead of
 * failing the row. Rows are recycled through ItemHolder.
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
import com.briderel.model.QMCMessage;

import java.util.List;

public class MessageListAdapter extends BaseAdapter{
	
	private List<QMCMessage> messages;
	private Context context;
	private LayoutInflater inflater;
	
	public MessageListAdapter(Context context, List<QMCMessage> messages){
		this.context = context;
		this.messages = messages;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list shows zero rows.
		if(messages == null)
			return 0;
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder = null;

        if(convertView == null){
            holder = new ItemHolder();

            convertView = inflater.inflate(R.layout.setting_view_news_list_item, null);
            holder.title = (TextView)convertView.findViewById(R.id.textAnnounceTitle);
            holder.date = (TextView)convertView.findViewById(R.id.textAnnounceDate);
            convertView.setTag(holder);

        }else{
            holder = (ItemHolder)convertView.getTag();
        }

        holder.title.setText(messages.get(position).getTitle());
        
        String date = messages.get(position).getDate();
        
        // Starting from an empty string matters for recycled rows, because an empty or bad date
        // then clears the text left by the previous message.
        String showDate = "";
        if(!TextUtils.isEmpty(date)){
        	try {
				// Long.valueOf throws NumberFormatException on inputs such as "abc" or "12.5"; the
				// catch only logs it, and the date stays blank.
				showDate = DateFormatUtil.DateFormatter.formatDate(Long.valueOf(date).longValue());
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
        
        holder.date.setText(showDate);

        return convertView;
	}
	
	class ItemHolder{
        TextView title;
        TextView date;
    }
}
