/*
 * Shows a grid of string choices in a centered dialog and reports the chosen index when the user
 * confirms. Callers set the items, selected index and listener, then call show, which rebuilds the
 * view on every call but keeps one adapter across calls. Grid taps update selectedIndex and the
 * adapter highlight through the item click listener. The ok listener reports selectedIndex, and
 * the cancel listener only closes the dialog.
 */
package com.briderel.component.analysis;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.briderel.adapter.analysis.CompanySelectAdapter;
import com.briderel.component.QmcGridView;
import com.briderel.component.ShapeTextView;

import java.util.List;

public class FilterDialog {

    private ShapeTextView cancelButton;
    private ShapeTextView okButton;
    private View contentView;
    private TextView titleView;
    private QmcGridView gridView;
    private Context  context;
    private String title;

    private List<String> items;
    /**
     * Shared with the click listeners and kept between shows, so reopening starts from the last
     * tapped position unless setSelectedIndex changes it.
     */
    int selectedIndex = 0;
    CompanySelectAdapter adapter;
    AlertDialog  dialog;
    FilterSelectListener listener;

    public void setSelectedIndex(int aIndex) {
        selectedIndex = aIndex;
    }

    public void setListener(FilterSelectListener aListener) {
        listener = aListener;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    public FilterDialog(Context context) {
        this.context = context;
    }

    /**
     * items and selectedIndex are read here, so their setters must run before show.
     */
    private void buildView() {
        contentView = LayoutInflater.from(context).inflate(com.nibbana.classroom.R.layout.analysis_filter_dialog, null);
        gridView = (QmcGridView) contentView.findViewById(com.nibbana.classroom.R.id.filterGridView);
        cancelButton = (ShapeTextView)contentView.findViewById(com.nibbana.classroom.R.id.cancelButton);
        okButton = (ShapeTextView)contentView.findViewById(com.nibbana.classroom.R.id.okButton);

        // The adapter is created once and later only refreshed with the current items and
        // selection.
        if(adapter == null) {
            adapter = new CompanySelectAdapter(context, items);
            adapter.setSelectedPosition(selectedIndex);
        } else {
            adapter.setItems(items);
            adapter.setSelectedPosition(selectedIndex);
        }
        gridView.setAdapter(adapter);

        bindListeners();
    }

    private void bindListeners() {
        gridView.setOnItemClickListener(new FilterItemClickListener(this));
        cancelButton.setOnClickListener(new FilterCancelClickListener(this));
        okButton.setOnClickListener(new FilterOkClickListener(this));
    }

    public void show() {
        try {
            // Cancelling any earlier dialog first keeps this instance from stacking dialogs.
            if(dialog != null) {
                dialog.cancel();
            }

            buildView();

            dialog = new AlertDialog.Builder(context).create();
            dialog.getWindow().setGravity(Gravity.CENTER);
            // Content is set after show because an AlertDialog installs its own layout when first
            // shown, which would replace content set earlier.
            dialog.show();
            dialog.getWindow().setContentView(contentView);

            // A BitmapDrawable with no bitmap draws nothing, so it removes the default window
            // background behind the custom layout.
            dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface FilterSelectListener{
        void onIndexSelected(int idx, String name);
    }
}
