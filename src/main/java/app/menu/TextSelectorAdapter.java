/*
 * Binds a list of strings to selector_btn_item rows, each with a name, an optional plain
 * description, a divider, and a normal or selected background colour. Unlike SelectorAdapter,
 * backgroundRes here holds colour values passed to setBackgroundColor, not drawable resources, and
 * no row is selected until setSelectedPosition names one. The setters must run before the first
 * getView: backgroundRes and textColors need entries at indexes 0 and 1. Taps go through a
 * LineClickHandler created on each bind, which reads the package-visible listener and items
 * fields.
 */
package app.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;

import java.util.List;

/**
 * 可使用选中背景的下拉列表Adapter
 */
public class TextSelectorAdapter extends BaseAdapter {
    private Context context;
    OnItemClickListener listener;
    List<String> items;
	/**
	 * Colour values, not resource ids: index 0 for normal rows and index 1 for the selected row.
	 */
	private int []backgroundRes;
    private int []textColors;
    /**
     * -1 means no row is highlighted; any other value highlights only the row at that position.
     */
    private int selectedPosition = -1;
    private int textSize;
    private int textColor;
	/**
	 * When non-empty, it needs an entry for every position in items, since getView indexes it by
	 * row position.
	 */
	private List<String> descriptions;
    public TextSelectorAdapter(Context context, OnItemClickListener listener,
                               List<String> list){
        this.context = context;
        this.listener = listener;
        this.items = list;
    }
	
	public void setBackgroundRes(int[] backgroundRes) {
		this.backgroundRes = backgroundRes;
	}
	
	public void setTextColors(int[] textColors) {
		this.textColors = textColors;
	}
    public void setDescriptions(List<String> descriptions) {
		this.descriptions = descriptions;
	}
	public void setTextColor(int textColor) {
		this.textColor = textColor;
	}
	public void setTextSize(int textSize) {
		this.textSize = textSize;
	}
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.selector_btn_item, null);
            holder.itemLayout = (RelativeLayout)convertView.findViewById(R.id.itemBtn);
            holder.nameView = (TextView)convertView.findViewById(R.id.playMethodName);
            holder.descView = (TextView)convertView.findViewById(R.id.playMethodDescribe);
            holder.dividerView = (LinearLayout)convertView.findViewById(R.id.selectorLine);
            convertView.setTag(holder);
        } else {
            // Recycled rows reuse the cached holder, so each property below is set again to clear
            // the previous row's state.
            holder = (ViewHolder) convertView.getTag();
        }

        holder.nameView.setText(items.get(position).toString());
        holder.descView.setTextColor(textColor);
        // textSize and textColor apply to the description only; the name colour comes from
        // textColors below.
        holder.descView.setTextSize(textSize);
        if(descriptions!=null&&descriptions.size()>0){
        	holder.descView.setText(descriptions.get(position).toString());
        	holder.descView.setVisibility(View.VISIBLE);
        }else{
        	holder.descView.setVisibility(View.GONE);
        }

        holder.itemLayout.setOnClickListener(new LineClickHandler(this, position));
        // Each branch sets both the background and the name colour, so a recycled row never keeps
        // the previous row's highlight.
        if(selectedPosition == -1){
        	holder.itemLayout.setBackgroundColor(backgroundRes[0]);
            holder.nameView.setTextColor(textColors[0]);
        }else{
            if(position==selectedPosition){
            	holder.itemLayout.setBackgroundColor(backgroundRes[1]);
                holder.nameView.setTextColor(textColors[1]);
            }else{
            	holder.itemLayout.setBackgroundColor(backgroundRes[0]);
                holder.nameView.setTextColor(textColors[0]);
            }
        }
        // The divider is hidden only under the last row; it is set both ways because rows are
        // recycled.
        if(position==items.size()-1){
        	holder.dividerView.setVisibility(View.GONE);
        }else{
        	holder.dividerView.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
    public interface OnItemClickListener {
        public void onItemClick(View view, int position,String str);
    }
    class ViewHolder {
        RelativeLayout itemLayout;
        TextView nameView;
        TextView descView;
        LinearLayout dividerView;
    }
    /**
     * Only rows bound afterwards pick up the new value; visible rows keep their style until they
     * are rebound.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
