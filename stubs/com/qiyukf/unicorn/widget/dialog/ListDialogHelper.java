// Stand-in for the Qiyu customer-service SDK list-dialog callback holder
// (com.qiyukf.unicorn.widget.dialog.ListDialogHelper).
package com.qiyukf.unicorn.widget.dialog;

public class ListDialogHelper {

    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
