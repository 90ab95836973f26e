/*
 * Base for the order-list adapters: it holds the shared items list, the context and the data
 * holder, and supplies the delete handler that subclasses attach to each row.
 */
package com.briderel.activity.lottery.eurocup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;

import com.nibbana.classroom.R;

import java.util.List;

/**
 * 猜欧冠 亚冠列表数据绑定adapter
 * */
public abstract class EuroCupOrderAdapter extends BaseAdapter {
    protected EuroCupDataHolder dataHolder;
    protected Context context;
    protected LayoutInflater inflater;
    protected EuroCupOrdersActivity ordersActivity;
    protected List<EuroCupInfoBean> items;

    public EuroCupOrderAdapter(Context context, List<EuroCupInfoBean> items, EuroCupDataHolder dataHolder) {
        this.context = context;
        this.items = items;
        this.dataHolder = dataHolder;
        // ordersActivity stays null unless the context is an EuroCupOrdersActivity.
        resolveActivity();
    }

    protected void resolveActivity() {
        if (this.context instanceof EuroCupOrdersActivity) {
            ordersActivity = (EuroCupOrdersActivity) this.context;
        }
    }

    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    /**
     * An inner class, so it works on the enclosing adapter's items and notifies that adapter.
     */
    public class DeleteClickListener implements View.OnClickListener {

        private EuroCupInfoBean bean;

        public DeleteClickListener(EuroCupInfoBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            try {
                // Only a click on the delete icon's view id removes the bean; any other view is
                // ignored.
                switch (v.getId()) {
                    case R.id.jc_older_delete_icon:
                        this.removeBean(bean);
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        protected void removeBean(EuroCupInfoBean bean) {
             // The contains check makes a second click on a bean that is already gone do nothing.
             if(items.contains(bean)){
                 bean.setIsSelected(false);
                 items.remove(bean);
                 // Needs ordersActivity, which is set only when the adapter's context is an
                 // EuroCupOrdersActivity.
                 ordersActivity.resetBet();
                 notifyDataSetChanged();  //刷新列表
             }
        }
    }
}
