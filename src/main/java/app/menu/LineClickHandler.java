/*
 * Row click listener for TextSelectorAdapter: on click it hands the view, its fixed position and
 * the item text at that position to the adapter's listener.
 */
package app.menu;

import android.view.View;

class LineClickHandler implements View.OnClickListener {

    final TextSelectorAdapter adapter;
    final int position;
    LineClickHandler(TextSelectorAdapter _adapter, int _position) {
        adapter = _adapter;
        position = _position;
    }

    @Override
    public void onClick(View v) {
    	adapter.listener.onItemClick(v, position, adapter.items.get(position));
    }
}
