/*
 * Adapts an intelligent tracking plan with one row per TrackNumberBean. Each row shows its 1-based
 * position, the tail of the batch code, the accumulated input, yield and yield rate as HTML, and
 * an editable multiplier. Package-private fields are shared with the three listener classes, which
 * change a bean's multiplier and report back to the context; that context must be an
 * IntelligentTrackingNumber. A single MultipleKeyboard serves every row. setTrackList and
 * setParentView need to run before rows are shown or edited.
 */
package com.briderel.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.component.MultipleKeyboard;
import com.briderel.model.TrackNumberBean;

import java.util.List;

/**
 * 智能追号适配器
 */
public class TrackNumberAdapter extends BaseAdapter {
	
	/**
	 * Null until setTrackList is called; getCount reports zero rows until then.
	 */
	List<TrackNumberBean> trackNumbers;
	Context context;
	/**
	 * Created once in the constructor and reused by every row's edit click.
	 */
	MultipleKeyboard multiplierDialog;
	private EditText editText;
	private LayoutInflater inflater;
	String lotteryCode;
	RelativeLayout anchorLayout;
	/**
	 * Set through setValreDex and passed to the keyboard's setUnitBeans on each edit click.
	 */
	boolean enabled;
	/**
	 * The stop flags apply to the whole adapter, not to a single row: they are preset into the
	 * keyboard and overwritten by each confirm.
	 */
	boolean stopOnWin = false;
	boolean stopOnProfit = false;

	public TrackNumberAdapter(Context context, String lotteryCode) {
        this.context = context;
        this.lotteryCode = lotteryCode;
        inflater = LayoutInflater.from(this.context);
        multiplierDialog = new MultipleKeyboard(context);
    }

	private void onTrackChanged() {
	}
    
	
	public boolean isEnabled() {
		return enabled;
	}
	
	public void setValreDex(boolean enabled) {
		this.enabled = enabled;
	}
    
    @Override
    public int getCount() {
    	if (trackNumbers == null) {
    		return 0;
    	}
        return trackNumbers.size();
    }

    public List<TrackNumberBean> getTrackNumbers() {
		return trackNumbers;
	}

	/**
	 * Replaces the reference without notifying the list view, which picks up the change only after
	 * notifyDataSetChanged.
	 */
	public void setTrackList(List<TrackNumberBean> trackNumbers) {
		this.trackNumbers = trackNumbers;
		onTrackChanged();
	}

	@Override
    public Object getItem(int position) {
        return trackNumbers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	final int index = position;
        ItemHolder holder = null;

        if (convertView == null) {
        	convertView = inflater.inflate(R.layout.track_number_list_item, null);
        	// The holder constructor wires the multiplier controls itself and reads trackNumbers,
        	// which is non-empty whenever a row is built.
        	holder = new ItemHolder(convertView);
            holder.titleLayout = (LinearLayout) convertView.findViewById(R.id.titleLayout);
            holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.itemLayout);
            holder.position = (TextView) convertView.findViewById(R.id.trackPosition);
            holder.batchCode = (TextView) convertView.findViewById(R.id.trackBatchCode);
            holder.totalBet = (TextView) convertView.findViewById(R.id.totalBetAmount);
            holder.winningProfit = (TextView) convertView.findViewById(R.id.winningProfit);
            holder.winningRate = (TextView) convertView.findViewById(R.id.winningTotalProfitRate); 
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }

        // The column header shows only above the first row; it is set in both branches because
        // rows are recycled.
        if (position == 0) {
        	holder.titleLayout.setVisibility(View.VISIBLE);
        } else {
        	holder.titleLayout.setVisibility(View.GONE);
        }

        // Listeners read holder.index at click time, so refreshing it here keeps a recycled row's
        // buttons pointed at the record it now shows.
        holder.index = index;
        holder.position.setText((index + 1) + "");
        String batchCode = trackNumbers.get(index).getBatchCode();
        int LastNum = 2;
        
        // Codes 1007, 1013 and 1014 show the last three characters of the batch code, and all
        // other codes show the last two; for example, "ABC12345" becomes "345" or "45". substring
        // throws if a non-empty code is shorter than that count.
        if ("1007".equals(lotteryCode) || "1013".equals(lotteryCode) || "1014".equals(lotteryCode)) {
        	LastNum = 3;
        }
        
        holder.batchCode.setText(batchCode != null && !"".equals(batchCode) ? batchCode.substring(batchCode.length() - LastNum) : "");
        // These values are HTML markup rendered through Html.fromHtml, so any tags in them style
        // the shown text.
        holder.totalBet.setText(Html.fromHtml(trackNumbers.get(index).getAccumulatedInput()));
        holder.winningProfit.setText(Html.fromHtml(trackNumbers.get(index).getAccumulatedYield()));
        holder.winningRate.setText(Html.fromHtml(trackNumbers.get(index).getYieldRate()));
        
        // A bean in input mode shows a blank multiplier field instead of its value.
        if (trackNumbers.get(index).isInput()) {
        	holder.multiplierText.setText("");
        } else {
        	holder.multiplierText.setText(Html.fromHtml(trackNumbers.get(index).getLotMulti()));
        }
		
        
        // Even indexes (0, 2, 4) use the bg1 color and odd indexes the other one, giving
        // alternating stripes.
        if (index % 2 == 0) {
        	holder.itemLayout.setBackgroundColor(context.getResources().getColor(com.briderel.R.color.new_optimization_list_title_bg1));
        } else {
        	holder.itemLayout.setBackgroundColor(context.getResources().getColor(com.briderel.R.color.new_optimization_list_title_bg));
        }
        return convertView;
    }
    
    
    public RelativeLayout getAnchorLayout() {
		return anchorLayout;
	}

	/**
	 * Used as the anchor for the keyboard popup on every edit click; it is null until this is
	 * called.
	 */
	public void setParentView(RelativeLayout anchorLayout) {
		this.anchorLayout = anchorLayout;
	}

	/**
	 * Holds a row's views plus index, the data position currently bound; the three listeners keep
	 * this holder and read index on every click.
	 */
	class ItemHolder {
        LinearLayout titleLayout;
        LinearLayout itemLayout;
        TextView position;
        TextView batchCode;
        TextView totalBet;
        TextView winningProfit;
        TextView winningRate;
        int index;
        TextView multiplierText;
        ImageView addButton;
        ImageView minusButton;
        
        public ItemHolder(View resource) {
    		multiplierText = (TextView) resource.findViewById(R.id.beiShuChangeEdit);
    		addButton = (ImageView) resource.findViewById(R.id.addBtn);
			minusButton = (ImageView) resource.findViewById(R.id.minusBtn);
			// These listeners are created once per holder and stay attached to every record the
			// recycled row later shows.
			addButton.setOnClickListener(new IncreaseMultiplierListener(this, TrackNumberAdapter.this));
			minusButton.setOnClickListener(new DecreaseMultiplierListener(this, TrackNumberAdapter.this));
	        String lotMulti = trackNumbers.get(index).getLotMulti();
	        multiplierText.setOnClickListener(new MultiplierEditClickListener(this, TrackNumberAdapter.this, lotMulti));
    	}
    }
}
