// Stand-in for the Qiyu customer-service SDK choice dialog (com.qiyukf.unicorn.widget.dialog.ChoiceDialog):
// a list of items placed at the given gravity; a tap reports the item's position and closes it.
package com.qiyukf.unicorn.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class ChoiceDialog extends Dialog {

    private final ListView listView;
    private ListDialogHelper.ItemClickListener itemClickListener;

    public ChoiceDialog(Context context, int gravity) {
        super(context);
        listView = new ListView(context);
        setContentView(listView);
        getWindow().setGravity(gravity);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    public void setItems(String[] items) {
        listView.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, items));
    }

    public void setOnItemClickListener(ListDialogHelper.ItemClickListener listener) {
        itemClickListener = listener;
    }
}
