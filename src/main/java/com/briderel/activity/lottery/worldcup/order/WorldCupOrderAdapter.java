/*
 * Base list adapter for the world cup order screen, holding the selected WorldCupInfoBean rows
 * that subclasses draw. The constructor keeps the context and, when that context is a
 * WorldCupOrdersActivity, a typed reference to it. DeleteClickListener uses that reference:
 * deleting a row deselects its bean, removes it from the list, has the activity recompute its
 * order summary and then redraws the list.
 */
package com.briderel.activity.lottery.worldcup.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;

import com.nibbana.classroom.R;
import com.briderel.activity.lottery.worldcup.buy.WorldCupInfoBean;

import java.util.List;

public abstract class WorldCupOrderAdapter extends BaseAdapter {
    protected Context context;
    protected List<WorldCupInfoBean> worldCupInfoList;
    protected WorldCupOrdersActivity activity;
    protected LayoutInflater inflater;

    public WorldCupOrderAdapter(Context context, List<WorldCupInfoBean> worldCupInfoList) {
        this.context = context;
        this.worldCupInfoList = worldCupInfoList;
        bindActivity();
    }

    protected void bindActivity() {
        if (context instanceof WorldCupOrdersActivity) {
            activity = (WorldCupOrdersActivity) context;
        }
    }

    /**
     * Row count used by the activity to decide whether any rows remain; a null list counts as 0.
     */
    public int getCount2() {
        return worldCupInfoList == null ? 0 : worldCupInfoList.size();
    }

    public class DeleteClickListener implements View.OnClickListener {
        private WorldCupInfoBean item;

        public DeleteClickListener(WorldCupInfoBean item) {
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            try {
                switch(v.getId()){
                    case R.id.worldCupDeleteImg:
                        removeItem(item);
                        break;

                    default:
                        break;
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }

        protected void removeItem(WorldCupInfoBean worldCupInfoBean){
            // Because of the contains check, a second click on a row that was already removed does
            // nothing.
            if (worldCupInfoList.contains(worldCupInfoBean)) {
                worldCupInfoBean.setIsSelected(false);
                worldCupInfoList.remove(worldCupInfoBean);
                activity.resetOrderHelper();
                notifyDataSetChanged();
            }
        }
    }
}
