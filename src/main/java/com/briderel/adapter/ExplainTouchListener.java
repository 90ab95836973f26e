/*
 * Gives a list row press feedback and opens its detail. Pressing or dragging switches the row
 * background to a highlight color. Cancel, an outside touch or lifting the finger restores the
 * normal color. Lifting also hands the row layout to the adapter's openNewsDetail. The arrow image
 * is reset to the same drawable on every listed action.
 */
package com.briderel.adapter;

import android.view.MotionEvent;
import android.view.View;

import com.briderel.R;

class ExplainTouchListener implements View.OnTouchListener{

    final NewsListAdapter adapter;
    final NewsListAdapter.NewsViewHolder holder;

    ExplainTouchListener(NewsListAdapter explainListAdapter, NewsListAdapter.NewsViewHolder holder) {
        adapter = explainListAdapter;
        this.holder = holder;
    }

    public boolean onTouch(View v, MotionEvent event) {
        // getAction() is compared without masking, so only these exact codes match the named
        // cases. Any other code, such as a second pointer going down, reaches default and opens
        // the detail as well.
        switch(event.getAction()){
            case MotionEvent.ACTION_CANCEL:
                holder.layout.setBackgroundResource(R.color.person_gain_rank_bg);
                holder.arrow.setImageResource(R.drawable.buy_lottery_guide);
                break ;
            case MotionEvent.ACTION_OUTSIDE:
                holder.layout.setBackgroundResource(R.color.person_gain_rank_bg);
                holder.arrow.setImageResource(R.drawable.buy_lottery_guide);
                break;
            case MotionEvent.ACTION_MOVE:
                holder.layout.setBackgroundResource(R.color.update_announce_list_item_bg_on);
                holder.arrow.setImageResource(R.drawable.buy_lottery_guide);
                break ;
            case MotionEvent.ACTION_DOWN:
                holder.layout.setBackgroundResource(R.color.update_announce_list_item_bg_on);
                holder.arrow.setImageResource(R.drawable.buy_lottery_guide);
                break;
            case MotionEvent.ACTION_UP:
                holder.layout.setBackgroundResource(R.color.person_gain_rank_bg);
                holder.arrow.setImageResource(R.drawable.buy_lottery_guide);
                // 抬起时同样打开详情
            default:
                adapter.openNewsDetail(holder.layout);
        }

        // Returning true consumes every event of the gesture. The view keeps getting the rest of
        // the touch stream, and its own click handling never runs from these touches.
        return true;
    }

}
