/*
 * Binds a list of strings to popu_item rows in a drop-down list, each row showing a name, an
 * optional description with a currency unit appended and its leading part coloured, and a normal
 * or selected background. Callers configure it through the setters before the list is drawn.
 * getView reads backgroundRes and textColors at indexes 0 and 1 on every bind, so both must be set
 * with at least two entries. Each bind attaches a fresh SelectorClickHandler, which reads the
 * package-visible listener and items fields back from this adapter when the row is tapped.
 */
package app.menu;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.constants.LotteryManager;
import com.briderel.util.LotteryHelper;
import com.briderel.util.UiUtils;

import java.util.List;

/**
 * 可使用选中背景的下拉列表Adapter
 */
public class SelectorAdapter extends BaseAdapter {

    private Context context;
    OnItemClickListener listener;
    List<String> items;
    private List<String> descriptions;
    /**
     * Passed to rule.getCurrencyUnit to pick the unit appended to each description; false until
     * setShowDetail is called.
     */
    private boolean showDetail = false;
    /**
     * Starts at 0, so the first row is drawn as selected until setSelectedPosition is called; -1
     * draws every row in the normal style.
     */
    private int selectedPosition;
    private int textSize;
    private int textColor;
    /**
     * Index 0 is the normal row background resource and index 1 the selected one; both are read on
     * every getView.
     */
    private int[] backgroundRes;
    /**
     * Same layout as backgroundRes: index 0 is the name colour for normal rows and index 1 for the
     * selected row.
     */
    private int[] textColors;
    /**
     * Replaced by rule.getCurrencyUnit on each bind that has descriptions.
     */
    private String unit = "元";
    /**
     * Compared with a literal in getView to decide whether the name size is scaled by screen
     * width.
     */
    private String lotteryId;

    private LotteryManager rule;

    public SelectorAdapter(Context context, OnItemClickListener listener, List<String> list, LotteryManager rule, String lotteryId) {
        this.context = context;
        this.listener = listener;
        this.items = list;
        this.rule = rule;
        this.lotteryId = lotteryId;
    }

    public void setShowDetail(boolean showDetail) {
        this.showDetail = showDetail;
    }

    public void setBackgroundRes(int[] backgroundRes) {
        this.backgroundRes = backgroundRes;
    }

    public void setTextColors(int[] textColors) {
        this.textColors = textColors;
    }

    /**
     * When non-empty, it must hold an entry for every position in items, since getView indexes it
     * by row position.
     */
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
        // A new row is inflated and its three views cached in a ViewHolder tag; a recycled row
        // reuses that tag, so every property below is set again on each bind to overwrite the
        // previous row's state.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.popu_item, null);
            holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.itemBtn);
            holder.nameView = (TextView) convertView.findViewById(R.id.playMethodName);
            holder.descView = (TextView) convertView.findViewById(R.id.playMethodDescribe);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.nameView.setText(items.get(position).toString());
        // Resets the name size on every bind, since a recycled row may still carry a size set by
        // adjustTextSize.
        holder.nameView.setTextSize(14);
        holder.descView.setTextColor(textColor);

        if ("2009".equals(lotteryId)) {
            adjustTextSize(holder);
        }
        if (descriptions != null && descriptions.size() > 0) {
            unit = rule.getCurrencyUnit(showDetail);
            holder.descView.setVisibility(View.VISIBLE);
            // The unit is appended before the split, so the search below runs over the description
            // plus the unit.
            String descStr = descriptions.get(position).toString() + unit;
            // 金额部分之前的文字着色
            int splitIndex = 1;
            if (!"".equals(descStr) && descStr != null && !unit.equals(descStr)) {
                String spiltStr = "奖";
                // The two-character separator is tried first so that its second character does not
                // end up at the front of the tail.
                if (descStr.contains("奖金")) {
                    spiltStr = "奖金";
                }
                String[] parts = descStr.split(spiltStr);
                if (parts.length > 1) {
                    // splitIndex is the length of the text after the first separator (up to any
                    // second one), and the range 0 to length minus that is coloured. E.g. "一等奖500"
                    // plus unit "元" splits on "奖" into "一等" and "500元", so splitIndex is 4 and
                    // characters 0 to 3, "一等奖", get the divide colour.
                    splitIndex = parts[1].length();
                    UiUtils.setColoredSpan(holder.descView, descStr, 0, descStr.length() - splitIndex, context.getResources().getColor(com.briderel.R.color.lottery_klpk_divide_color));
                } else {
                    // No separator was found, or nothing follows it, so the whole text is shown
                    // without colouring.
                    holder.descView.setText(descStr);
                }
            }
        } else {
            holder.descView.setVisibility(View.GONE);
        }

        // A new handler on every bind keeps the reported position in step with the row's current
        // item after recycling.
        holder.itemLayout.setOnClickListener(new SelectorClickHandler(this, position));

        // Rows with empty item text are hidden rather than removed, so positions still match the
        // items list.
        if (TextUtils.isEmpty(items.get(position).toString())) {
            convertView.setVisibility(View.GONE);
        } else {
            convertView.setVisibility(View.VISIBLE);
        }
        // The selected style uses index 1 of backgroundRes and textColors; every other row, and
        // every row when selectedPosition is -1, uses index 0.
        if (selectedPosition == -1) {
            holder.itemLayout.setBackgroundResource(backgroundRes[0]);
            holder.nameView.setTextColor(textColors[0]);
        } else if (position == selectedPosition) {
            holder.itemLayout.setBackgroundResource(backgroundRes[1]);
            holder.nameView.setTextColor(textColors[1]);
        } else {
            holder.itemLayout.setBackgroundResource(backgroundRes[0]);
            holder.nameView.setTextColor(textColors[0]);
        }
        // Padding is applied after the background because setting a background resource can
        // replace the view's padding with the drawable's own.
        holder.itemLayout.setPadding(0, UiUtils.dpToPx(10, context), 0, UiUtils.dpToPx(10, context));
        return convertView;
    }

    private void reset() {

    }


    /**
     * Receives the row view, its position and its item text when a row is tapped.
     */
    public interface OnItemClickListener {
        public void onItemClick(View view, int position, String str);
    }

    class ViewHolder {
        RelativeLayout itemLayout;
        TextView nameView;
        TextView descView;
    }

    /**
     * Scales the name size by the cached screen width in pixels; the dp value is converted to
     * pixels and then passed to setTextSize, which reads it in its default unit. E.g. an 800-wide
     * screen falls in the second branch and gets dpToPx(10).
     */
    private void adjustTextSize(ViewHolder holder) {
        if (LotteryHelper.getCachedScreenWidth(context) >= 1080) {
            holder.nameView.setTextSize(UiUtils.dpToPx(5, context));
        } else if (LotteryHelper.getCachedScreenWidth(context) >= 720) {
            holder.nameView.setTextSize(UiUtils.dpToPx(10, context));
        } else if (LotteryHelper.getCachedScreenWidth(context) >= 480) {
            holder.nameView.setTextSize(UiUtils.dpToPx(10, context));
        } else {
            holder.nameView.setTextSize(UiUtils.dpToPx(15, context));
        }
    }

    /**
     * Only rows bound afterwards pick up the new value; rows already on screen keep their style
     * until they are rebound.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
