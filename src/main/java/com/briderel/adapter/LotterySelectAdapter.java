/*
 * Lists strings as tappable items, drawing one index as selected with the second background and
 * colour and the rest with the first. getView binds in one of two styles chosen by spanEnabled:
 * plain text, or text whose last three characters are shrunk and recoloured by buildSpan. Each tap
 * goes through a LotterySelectClickListener to the LotterySelectListener given at construction,
 * with the position and string. A change to selectedIndex appears only when the list binds its
 * rows again.
 */
package com.briderel.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.briderel.R;

import java.util.List;

public class LotterySelectAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Index 0 is the normal background, and index 1 is the selected one.
     */
    private int[] backgrounds = new int[]{R.drawable.common_btn_normal, R.drawable.common_btn_click};
    /**
     * Index 0 is the normal colour in plain mode, 1 is the selected colour, and 2 is the normal
     * colour in span mode; an array passed to setTextColors needs all three entries for span mode.
     */
    private int[] textColors = new int[3];
    LotterySelectListener listener;
    /**
     * Starts at 0, so the first item is drawn as selected until setSelectedIndex changes it; -1,
     * or any index outside the list, draws every row as normal.
     */
    private int selectedIndex;
    List<String> items;
    private boolean spanEnabled = false;
    public interface LotterySelectListener{
        public void onItemClick(View view, int position, String item);
    }
    public LotterySelectAdapter(Context context, List<String> items, LotterySelectListener listener) {
        this.listener = listener;
        this.items = items;
        this.textColors[0] = context.getResources().getColor(R.color.gray2);
        this.textColors[1] = context.getResources().getColor(R.color.pull_play_text_color);
        this.textColors[2] = context.getResources().getColor(R.color.r9or_r14_pop_qihao_top_text_color);
        this.inflater = LayoutInflater.from(context);
    }
    class LotterySelectViewHolder {
        TextView nameView;
        View highlightView;
    }
    public void setBackgrounds(int[] backgrounds) {
        this.backgrounds = backgrounds;
    }

    public void setTextColors(int[] textColors) {
        this.textColors = textColors;
    }
    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        LotterySelectViewHolder holder;
        if(convertView == null) {
            holder = new LotterySelectViewHolder();
            convertView = inflater.inflate(com.nibbana.classroom.R.layout.common_lottery_select_window_item, null);
            holder.nameView = (TextView)convertView.findViewById(com.nibbana.classroom.R.id.lottryName);
            holder.highlightView = convertView.findViewById(com.nibbana.classroom.R.id.idRen9Or14Drivier);
            convertView.setTag(holder);
        } else {
            holder = (LotterySelectViewHolder)convertView.getTag();
        }
        if(spanEnabled) {
            bindHighlighted(holder, position);
        } else {
            bindPlain(holder, position);
        }

        // A new listener on each bind keeps the reported position in step with the row that a
        // recycled view now shows.
        holder.nameView.setOnClickListener(new LotterySelectClickListener(this, position));
        return convertView;

    }

    private void bindPlain(LotterySelectViewHolder holder, int position) {
        // setTextSize(float) uses sp units, so this matches the size set in bindHighlighted.
        holder.nameView.setTextSize(14);
        holder.nameView.setText(items.get(position));
        holder.highlightView.setVisibility(View.VISIBLE);
        if(selectedIndex == -1) {
            holder.nameView.setBackgroundResource(backgrounds[0]);
            holder.nameView.setTextColor(textColors[0]);
        }else if(position == selectedIndex) {
            holder.nameView.setBackgroundResource(backgrounds[1]);
            holder.nameView.setTextColor(textColors[1]);
        } else {
            holder.nameView.setBackgroundResource(backgrounds[0]);
            holder.nameView.setTextColor(textColors[0]);
        }
    }

    private void bindHighlighted(LotterySelectViewHolder holder, int position) {
        holder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // The foreground span colours the last three characters and, for those characters only,
        // overrides the text colour set below.
        holder.nameView.setText(buildSpan(holder.nameView.getContext(), items.get(position), R.color.r9or_r14_pop_qihao_botom_text_color));
        holder.highlightView.setVisibility(View.VISIBLE);
        if(selectedIndex == -1) {
            holder.nameView.setBackgroundResource(backgrounds[0]);
            holder.nameView.setTextColor(textColors[2]);
        } else if(position == selectedIndex) {
            holder.nameView.setBackgroundResource(backgrounds[1]);
            holder.nameView.setTextColor(textColors[1]);
            // The text is rebuilt so the selected row's trailing characters take the selected
            // colour instead of the normal span colour.
            holder.nameView.setText(buildSpan(holder.nameView.getContext(), items.get(position), R.color.pull_play_text_color));
        } else {
            holder.nameView.setBackgroundResource(backgrounds[0]);
            holder.nameView.setTextColor(textColors[2]);
        }
    }

    /**
     * For "ABCDEF" (length 6), both spans cover indices 3 to 6, which is "DEF"; text of three
     * characters or fewer comes back with no spans. SPAN_EXCLUSIVE_INCLUSIVE makes the spans grow
     * over any text appended at the end.
     */
    private SpannableString buildSpan(Context context, String content, int colorId) {
        SpannableString str = new SpannableString(content);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.85f);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(colorId));

        // shrink and recolour the last three characters
        if(str.length() > 3) {
            str.setSpan(colorSpan, str.length() - 3, str.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            str.setSpan(sizeSpan, str.length() - 3, str.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return str;
    }
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * Takes effect the next time each row is bound.
     */
    public void setSpanEnabled(boolean spanEnabled) {
        this.spanEnabled = spanEnabled;
    }
}
