/*
 * Builds the rows of a match's live event timeline, one LiveEventBean per row. getView inflates or
 * reuses a row, picks the home or guest side from whichever side carries data, and shows that
 * side's event. A substitution event code "7" shows the player coming on and the one going off.
 * Any other code shows an icon from the eventIcons table next to the event text. The minute of the
 * event is written under every bound row.
 */
package com.briderel.adapter.analysis;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briderel.R;
import com.briderel.model.analysis.LiveEventBean;
import com.briderel.util.UiUtils;

import java.util.List;

public class LiveEventAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;

    /**
     * This is the list that getView reads. setEvents replaces it and redraws the rows.
     */
    private List<LiveEventBean> events;


    public List<LiveEventBean> getEvents() {
        return events;
    }

    public void setEvents(List<LiveEventBean> events) {
        this.events = events;
        notifyDataSetChanged();
    }

    /**
     * 比赛事件1.进球2.点球进球3乌龙球4黄牌5红牌6两黄一红7换人
     */
    private int[] eventIcons = {R.drawable.ruqiu, R.drawable.dianqiu, R.drawable.wulong, R.drawable.yellwocard, R.drawable.redcard, R.drawable.lianghuang, R.drawable.changeman};

    /**
     * The inflater is created once from the given context and then reused for every new row.
     */
    public LiveEventAdapter(Context context, List<LiveEventBean> events) {
        this.context = context;
        this.events = events;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return events.size();
    }

    @Override
    public Object getItem(int position) {
        return events.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LiveEventViewHolder mHolder;
        // A new row looks up its views once and keeps them in a holder stored as the view tag. A
        // recycled row reads that holder back and skips the lookups.
        if (convertView == null) {
            mHolder = new LiveEventViewHolder();
            convertView = inflater.inflate(com.velrevel.R.layout.recommend_listview_footer, null);

            mHolder.homeScoreLayout = (RelativeLayout) convertView.findViewById(com.nibbana.classroom.R.id.homeScoreLayout);
            mHolder.guestScoreLayout = (RelativeLayout) convertView.findViewById(com.nibbana.classroom.R.id.guestScoreLayout);

            mHolder.homeEventIcon = (ImageView) convertView.findViewById(com.nibbana.classroom.R.id.homeEventIcon);
            mHolder.homeEventPerson = (TextView) convertView.findViewById(com.nibbana.classroom.R.id.homeEventPerson);

            mHolder.guestEventIcon = (ImageView) convertView.findViewById(com.nibbana.classroom.R.id.guestEventIcon);
            mHolder.guestEventPerson = (TextView) convertView.findViewById(com.nibbana.classroom.R.id.guestEventPerson);

            mHolder.eventTime = (TextView) convertView.findViewById(com.nibbana.classroom.R.id.timeTextView);
            mHolder.timeLine = (ImageView) convertView.findViewById(com.nibbana.classroom.R.id.timeLine);

            mHolder.changeLayoutLeft = (LinearLayout) convertView.findViewById(com.nibbana.classroom.R.id.changeLayoutLeft);
            mHolder.leftChangeIn = (TextView) convertView.findViewById(com.nibbana.classroom.R.id.leftChangeIn);
            mHolder.leftChangeOut = (TextView) convertView.findViewById(com.nibbana.classroom.R.id.leftChangeOut);

            mHolder.changeLayoutRight = (LinearLayout) convertView.findViewById(com.nibbana.classroom.R.id.changeLayoutRight);
            mHolder.rightChangeIn = (TextView) convertView.findViewById(com.nibbana.classroom.R.id.rightChangeIn);
            mHolder.rightChangeOut = (TextView) convertView.findViewById(com.nibbana.classroom.R.id.rightChangeOut);

            convertView.setTag(mHolder);
        } else {
            mHolder = (LiveEventViewHolder) convertView.getTag();
        }

        if (this.events != null) {

            LiveEventBean event = this.events.get(position);

            // A side is bound when either its info or its event code is non-empty. When both sides
            // carry data, bindGuestEvent runs second and hides the home layout, so only the guest
            // side shows.
            if(!TextUtils.isEmpty(event.getHomeInfo()) || !TextUtils.isEmpty(event.getHomeEvent())){

                bindHomeEvent(mHolder, event);
            }

            if(!TextUtils.isEmpty(event.getGuestInfo()) || (!TextUtils.isEmpty(event.getGuestEvent()))){

                bindGuestEvent(mHolder, event);
            }

            // The minute gets a trailing apostrophe, so a happen time of 45 shows as 45'.
            mHolder.eventTime.setText(event.getHappenTime() + "'");
        }

        return convertView;
    }

    /**
     * 设置主队事件
     *
     * @param mHolder
     * @param event
     */
    private void bindHomeEvent(LiveEventViewHolder mHolder, LiveEventBean event) {

        // Only one side's layout is shown per row. The guest layout is hidden here because a
        // recycled row may have shown a guest event before.
        mHolder.homeScoreLayout.setVisibility(View.VISIBLE);
        mHolder.guestScoreLayout.setVisibility(View.GONE);

        // Code "7" hides the icon and text and shows the substitution layout instead. The two
        // branches set opposite visibilities so that a reused row never shows both.
        if ("7".equals(event.getHomeEvent())) {

            mHolder.homeEventIcon.setVisibility(View.GONE);
            mHolder.homeEventPerson.setVisibility(View.GONE);

            mHolder.changeLayoutLeft.setVisibility(View.VISIBLE);

            bindChangeInfo(event.getHomeInfo(), mHolder.leftChangeIn, mHolder.leftChangeOut, mHolder.homeScoreLayout);

        } else {
            mHolder.homeEventIcon.setVisibility(View.VISIBLE);
            mHolder.homeEventPerson.setVisibility(View.VISIBLE);

            mHolder.changeLayoutLeft.setVisibility(View.GONE);

            mHolder.homeEventPerson.setText(event.getHomeInfo());
            // The icon comes from eventIconFor. A code it cannot map yields resource 0, which
            // clears the background.
            mHolder.homeEventIcon.setBackgroundResource(eventIconFor(event.getHomeEvent()));
        }
    }

    /**
     * 设置客队事件
     *
     * @param mHolder
     * @param event
     */
    private void bindGuestEvent(LiveEventViewHolder mHolder, LiveEventBean event) {

        // This mirrors bindHomeEvent. The home layout is hidden so that only the guest side is
        // visible.
        mHolder.homeScoreLayout.setVisibility(View.GONE);
        mHolder.guestScoreLayout.setVisibility(View.VISIBLE);

        if ("7".equals(event.getGuestEvent())) {
            mHolder.guestEventIcon.setVisibility(View.GONE);
            mHolder.guestEventPerson.setVisibility(View.GONE);

            mHolder.changeLayoutRight.setVisibility(View.VISIBLE);

            bindChangeInfo(event.getGuestInfo(), mHolder.rightChangeIn, mHolder.rightChangeOut, mHolder.guestScoreLayout);

        } else {
            mHolder.guestEventIcon.setVisibility(View.VISIBLE);
            mHolder.guestEventPerson.setVisibility(View.VISIBLE);

            mHolder.changeLayoutRight.setVisibility(View.GONE);

            mHolder.guestEventPerson.setText(event.getGuestInfo());
            mHolder.guestEventIcon.setBackgroundResource(eventIconFor(event.getGuestEvent()));
        }
    }

    /**
     * 设置换人信息
     * @param changeInfo  换人信息
     * @param inView      换上
     * @param outView     换下
     */
    private void bindChangeInfo(String changeInfo, TextView inView, TextView outView, RelativeLayout changeLayout) {
        try {
            // With no substitution text, the whole side layout passed in is hidden, not just the
            // in and out fields.
            if(TextUtils.isEmpty(changeInfo)){
                changeLayout.setVisibility(View.GONE);
                return ;
            }

            // The format is "in|out". A string with no "|" fills only the player coming on, so the
            // outView is cleared.
            String[] infos = changeInfo.split("\\|"); //split(|)正则表达式使用,需要转义处理

            inView.setText(infos[0]); //换上

            if(infos.length != 1){
                outView.setText(infos[1]); //换下
            } else {
                outView.setText("");
            }

        } catch (Exception e) {
            // A failure here is printed and swallowed, and the views keep whatever text they
            // already had.
            e.printStackTrace();
        }
    }

    /**
     * Holds the views of one row so that getView looks them up only once per inflated view. It
     * covers both sides, the substitution layouts and the minute.
     */
    class LiveEventViewHolder {

        RelativeLayout homeScoreLayout;
        RelativeLayout guestScoreLayout;

        ImageView homeEventIcon;
        TextView homeEventPerson;

        ImageView guestEventIcon;
        TextView guestEventPerson;

        TextView eventTime;
        ImageView timeLine;

        LinearLayout changeLayoutLeft;
        TextView leftChangeIn;
        TextView leftChangeOut;

        LinearLayout changeLayoutRight;
        TextView rightChangeIn;
        TextView rightChangeOut;

    }

    private int eventIconFor(String eventCode) {

        // 0 is returned whenever the code cannot be mapped. With setBackgroundResource this shows
        // no icon.
        int eventImgId = 0;
        try {
            // A code that is not a number throws here. The catch leaves the result at 0.
            int code = Integer.valueOf(eventCode);
            // Codes start at 1, so code 3 maps to eventIcons[2]. Codes above 7 return 0. Codes of
            // 0 or less give a negative index, which throws and is caught, so they also return 0.
            if (code <= 7) {
                eventImgId = this.eventIcons[code - 1];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return eventImgId;
    }


    /**
     * 设置图标高度为50dp
     * @param iconView    imageView
     * @param eventCode  进球类型
     * @param height    布局高度
     */
    private void setIconHeight(ImageView iconView, String eventCode, int height){
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iconView.getLayoutParams();
        layoutParams.height = UiUtils.dpToPx(50.0F, context);
        iconView.setLayoutParams(layoutParams);
    }
}
