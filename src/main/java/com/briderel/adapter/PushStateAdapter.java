/*
 * Lists push-notification entries, each with a name and a three-button radio group whose
 * background reflects the entry's status. setPushStates must supply the list before the view asks
 * for a count, since getCount reads it directly, and setListener must be called before a user
 * changes a radio button. getView binds a row and attaches a PushStateCheckListener, which passes
 * check changes, with the row position, to the PushStateListener.
 */
package com.briderel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.model.PushStateBean;

import java.util.List;

public class PushStateAdapter extends BaseAdapter{
	
	private Context context;
	private List<PushStateBean> pushStates;
	private LayoutInflater inflater;
	PushStateListener listener;
	
	public interface PushStateListener {
		public void onStateChanged(RadioGroup radioGroup, int checkId, int position);
	}

	public void setListener(PushStateListener listener) {
		this.listener = listener;
	}
	public PushStateAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}
	
	public void setPushStates(List<PushStateBean> pushStates){
		this.pushStates = pushStates;
	}
	
	
	@Override
	public int getCount() {
		// Throws NullPointerException if setPushStates has not been called or was given null.
		return pushStates.size();
	}

	@Override
	public Object getItem(int position) {
		return pushStates.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PushStateViewHolder holder;
		if (convertView == null) {
			holder = new PushStateViewHolder();
			convertView = inflater.inflate(R.layout.push_state_item, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.lotteryName);
			holder.stateGroup = (RadioGroup) convertView.findViewById(R.id.ssqGroup);
			holder.leftTab = (RadioButton) convertView.findViewById(R.id.leftTab);
			holder.midTab = (RadioButton) convertView.findViewById(R.id.midTab);
			holder.rightTab = (RadioButton) convertView.findViewById(R.id.rightTab);
			convertView.setTag(holder);
		} else {
			holder = (PushStateViewHolder) convertView.getTag();
		}
		
		holder.nameView.setText(pushStates.get(position).getLotteryName());
		// Status "1" gives the all-open background, "0" the all-closed one and "-1" the middle
		// one; any other value, including null, leaves the background the recycled view already
		// had.
		if("1".equals(pushStates.get(position).getStatus())) {
			holder.stateGroup.setBackgroundResource(com.briderel.R.drawable.all_open_bg);
		} else if("0".equals(pushStates.get(position).getStatus())) {
			holder.stateGroup.setBackgroundResource(com.briderel.R.drawable.all_colse_bg);
		} else if("-1".equals(pushStates.get(position).getStatus())){
			holder.stateGroup.setBackgroundResource(com.briderel.R.drawable.mid_open_bg);
		}
		// Replaces a recycled view's old listener, so check changes report the current position.
		holder.stateGroup.setOnCheckedChangeListener(new PushStateCheckListener(this,position));
		return convertView;
	}
	
	class PushStateViewHolder {
		TextView nameView;
		RadioGroup stateGroup;
		RadioButton leftTab;
		RadioButton midTab;
		RadioButton rightTab;
	}

}
