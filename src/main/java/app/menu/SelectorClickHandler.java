/*
 * Keeps a row position fixed at bind time and looks up the item at that position when the tap
 * happens, so the reported text matches the list at click time.
 */
package app.menu;

import android.view.View;

// 列表项点击时把位置和文字回调给适配器的监听器
class SelectorClickHandler implements View.OnClickListener {

    final SelectorAdapter adapter;
    final int position;

    SelectorClickHandler(SelectorAdapter _adapter, int _position) {
        adapter = _adapter;
        position = _position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(v, position, adapter.items.get(position));
    }
}
