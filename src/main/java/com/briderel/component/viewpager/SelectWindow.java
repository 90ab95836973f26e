/*
 * Builds a new popup window on each show: a title text over a three-column grid of the given
 * strings, dropped below an anchor view. setContext must come first, since show creates its views
 * from it. The adapter colours cells from selectedIndex on each getView, and a tap stores the new
 * index, calls the listener with the text and position, and closes the window.
 */
package com.briderel.component.viewpager;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Drop-down under a title bar that offers a list of choices in a grid, with a title over it. The
 * chosen entry is marked; a tap hands text and position to the listener and closes the window.
 */
public class SelectWindow {

    private static final int COLUMNS = 3;
    /**
     * Colour written as ARGB hex for the marked cell; other cells are black.
     */
    private static final int SELECTED_COLOR = 0xffe73f40;

    public interface ItemSelectListener {
        void onItemSelected(String text, int pos);
    }

    private Context context;
    private String title = "";
    private PopupWindow popupWindow;
    private ItemSelectListener listener;
    private int selectedIndex = 0;
    private int firstVisible = 0;
    private GridView gridView;

    public void setContext(Context context) {
        this.context = context;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setItemSelectListener(ItemSelectListener listener) {
        this.listener = listener;
    }

    /**
     * @param selectedIndex the entry marked when the window opens
     * @param firstVisible  the entry the grid is scrolled to
     */
    public void setSelection(int selectedIndex, int firstVisible) {
        this.selectedIndex = selectedIndex;
        this.firstVisible = firstVisible;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // Redraws the open grid so the new mark shows without reopening.
        if (gridView != null) {
            ((ArrayAdapter<?>) gridView.getAdapter()).notifyDataSetChanged();
        }
    }

    public void show(View parentView, View target, final String[] items) {
        // Any window still open from an earlier show is closed before its fields are replaced.
        dismiss();
        if (items == null) {
            return;
        }
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(Color.GRAY);
        content.addView(titleView);

        gridView = new GridView(context);
        gridView.setNumColumns(COLUMNS);
        gridView.setVerticalSpacing(padding);
        gridView.setHorizontalSpacing(padding);
        gridView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView cell = (TextView) super.getView(position, convertView, parent);
                cell.setGravity(Gravity.CENTER);
                // Colour is set on every call because recycled cells keep their old colour.
                cell.setTextColor(position == selectedIndex ? SELECTED_COLOR : Color.BLACK);
                return cell;
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Kept, so the next show marks the same entry.
                selectedIndex = position;
                if (listener != null) {
                    listener.onItemSelected(items[position], position);
                }
                dismiss();
            }
        });
        gridView.setSelection(firstVisible);
        content.addView(gridView);

        // Before the parent has been laid out its width is 0, so the window falls back to
        // MATCH_PARENT.
        int width = parentView.getWidth() > 0 ? parentView.getWidth() : ViewGroup.LayoutParams.MATCH_PARENT;
        popupWindow = new PopupWindow(content, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A background together with focus and outside touch lets a tap outside close the window.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Placed below target; parentView supplies only the width.
        popupWindow.showAsDropDown(target);
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
