/*
 * Shows message strings, one TextView row per message, and reuses recycled rows through a holder
 * stored in the view tag. The list is given once to the constructor and must not be null, since
 * getCount reads its size without a check. getMessages returns that same list.
 */
package recharge.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.briderel.recharge.R;

import java.util.List;

public class MessageListAdapter extends BaseAdapter {
	
	private Context context;

	private List<String> messages;

	public MessageListAdapter(Context context, List<String> messages) {
		super();
		this.context = context;
		this.messages = messages;
	}
	
	public List<String> getMessages() {
		return messages;
	}

	@Override
	public int getCount() {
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder viewHolder;
		if(convertView == null){
			viewHolder = new ViewHolder();
			// The inflater is created from the context here rather than kept in a field; only
			// newly inflated rows reach this branch.
			LayoutInflater inflater = LayoutInflater.from(context) ;
			convertView = inflater.inflate(R.layout.binding_person_message_list_item, null);
			viewHolder.messageView = (TextView)convertView.findViewById(R.id.messageText);
			convertView.setTag(viewHolder) ;
		} else {
			viewHolder  = (ViewHolder)convertView.getTag() ;
		}
		
		// The text is set on every bind, so a recycled row shows its current message.
		viewHolder.messageView.setText(messages.get(position));
		
		return convertView;
	}
	
	class ViewHolder{
		TextView messageView;
	}

}
