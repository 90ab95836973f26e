// Stand-in for the Qiyu UI kit message view holder (com.qiyukf.nim.uikit.session.viewholder.MsgViewHolderBase):
// createView builds the item's view (from getContentResId, or a plain vertical layout when it is
// 0) and calls initView; bind sets the message and calls refreshView.
package com.qiyukf.nim.uikit.session.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.qiyukf.nim.uikit.session.module.MsgAdapter;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

public abstract class MsgViewHolderBase {

    protected Context context;
    protected IMMessage message;
    protected View view;
    private MsgAdapter adapter;

    public View createView(Context context, ViewGroup parent) {
        this.context = context;
        int resId = getContentResId();
        if (resId != 0) {
            view = LayoutInflater.from(context).inflate(resId, parent, false);
        } else {
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            view = layout;
        }
        initView();
        return view;
    }

    public void bind(MsgAdapter adapter, IMMessage message) {
        this.adapter = adapter;
        this.message = message;
        refreshView();
    }

    protected MsgAdapter getMsgAdapter() {
        return adapter;
    }

    protected View findView(int id) {
        return view.findViewById(id);
    }

    protected abstract int getContentResId();

    protected abstract void initView();

    protected abstract void refreshView();

    protected boolean showsHeadImage() {
        return true;
    }

    protected boolean isMiddleItem() {
        return false;
    }
}
