/*
 * Shows a list of league filter entries as tappable text cells, each drawn in one of two styles
 * depending on whether its bean reports itself selected. The caller supplies the list with
 * setFilters, and each tap is passed to an ItemClickCallback with the row position. The adapter
 * itself never changes selection, so the callback is where that state is flipped before the list
 * is redrawn.
 */
package football;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.briderel.R;
import com.briderel.model.gunqiu.EventFilterBean;

import java.util.List;

/**
 * 赛事选择Adapter
 */
public class EventFilterAdapter extends BaseAdapter {
    ItemClickCallback listener;
    private Context context;
    /**
     * Index 0 holds the unselected text color and index 1 the selected one, filled from color
     * resources in the constructor; any array given to setTextColors needs at least two entries.
     */
    private int[] textColors = new int[2];
    /**
     * Same index rule as textColors: 0 for unselected cells, 1 for selected ones.
     */
    private int[] backgrounds = {R.drawable.common_btn_normal, R.drawable.common_btn_click};
    private List<EventFilterBean> filters;
    private LayoutInflater inflater;

    public EventFilterAdapter(Context context, ItemClickCallback listener) {
        this.context = context;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
        textColors[0] = context.getResources().getColor(R.color.jc_item_text_bg);
        textColors[1] = context.getResources().getColor(R.color.popwindow_filter_text_color);
    }

    public List<EventFilterBean> getFilters() {
        return filters;
    }

    public void setFilters(List<EventFilterBean> filters) {
        this.filters = filters;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the adapter can be attached before setFilters is
        // called.
        return filters == null ? 0 : filters.size();
    }

    @Override
    public Object getItem(int position) {
        return filters.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup group) {
        ViewHolder viewHolder = null;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = inflater.inflate(com.nibbana.classroom.R.layout.event_filter_item_layout, null);
            // The inflated layout's root is the TextView itself, so the whole cell is the label.
            viewHolder.textView = (TextView) view;
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        EventFilterBean bean = filters.get(position);
        viewHolder.textView.setText(bean.getLeague());

        if (bean.isSelector()) {
            viewHolder.textView.setBackgroundResource(backgrounds[1]);
            viewHolder.textView.setTextColor(textColors[1]);
        } else {
            viewHolder.textView.setBackgroundResource(backgrounds[0]);
            viewHolder.textView.setTextColor(textColors[0]);
        }
        // The listener is replaced on every bind, so a recycled cell reports its current position
        // and not the one it was created for.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view, position);
            }
        });
        return view;
    }

    public void setTextColors(int[] textColors) {
        this.textColors = textColors;
    }

    public void setBackgrounds(int[] backgrounds) {
        this.backgrounds = backgrounds;
    }

    class ViewHolder {
        TextView textView;
    }

    public interface ItemClickCallback {
        public void onItemClick(View view, int position);
    }
}
