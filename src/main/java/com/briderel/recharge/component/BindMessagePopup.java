/*
 * Singleton drop-down that lists message strings under a source view and reports the chosen one.
 * Each show inflates a new layout and a window sized to its content, and anchors the window below
 * source. It then attaches an item listener and a dismiss listener, which read adapter and
 * callback from this object. Both listeners call the callback without a null check, so setCallback
 * must come before show.
 */
package com.briderel.recharge.component;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.briderel.component.ListViewBindSafeQuestion;
import com.briderel.recharge.R;

import recharge.adapters.MessageListAdapter;

import java.util.List;

@Singleton
public class BindMessagePopup {
    @Inject
    private Context context;

    private PopupWindow popup = null;

    private ListView listView;
    MessageListAdapter adapter;
    BindMessageCallback callback;

    public void setCallback(BindMessageCallback callback) {
        this.callback = callback;
    }

    public void show(View source, List<String> messages) {
        LinearLayout parent = (LinearLayout) ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.common_person_bind_message_window, null);

        // The view with this id must be a ListViewBindSafeQuestion, or this cast throws
        // ClassCastException.
        listView = (ListViewBindSafeQuestion) parent.findViewById(R.id.textListView);

        adapter = new MessageListAdapter(context, messages);
        listView.setAdapter(adapter);

        // Wrap-content sizing lets the list's own measured size set the popup size, unlike the
        // full-screen bank popups.
        popup = new PopupWindow(parent, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        popup.setFocusable(true);
        popup.setOutsideTouchable(true);
        popup.update();
        popup.setBackgroundDrawable(new BitmapDrawable());
        // Places the popup just below the source view, aligned to its left edge.
        popup.showAsDropDown(source);

        listView.setOnItemClickListener(new BindMessageItemClickListener(this));
        // 关闭popupWindow时通知回调
        popup.setOnDismissListener(new BindMessageDismissListener(this));
    }

    /**
     * Closing through here also triggers onDismissed via the dismiss listener.
     */
    final void dismiss() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }

    public interface BindMessageCallback {
        void onMessageSelected(String message);
        void onDismissed();
    }
}
