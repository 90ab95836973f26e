/*
 * Backs a list of activity entries, each row showing an image, a title and a time, and opens a
 * detail screen when a row is tapped. Callers append entries with addActivities, and getView binds
 * each recycled row through a cached view holder. Each bind stores the row's position in the
 * container's tag, and openActivity reads it back on click to pick that entry's id and link. The
 * link's content decides which screen the Intent targets.
 */
package com.briderel.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.activity.apicloud.H5ContainerActivity;
import com.briderel.activity.information.ActionDetailActivity;
import com.briderel.component.CustomFilletImage;
import com.briderel.constants.AppConfig;
import com.briderel.model.ActivityQueryBean;
import com.velrevel.activity.RecommendMainActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ActivityListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;

    /**
     * Starts empty and only grows. getActivities hands out this same list, so changes made through
     * it show in the adapter.
     */
    private List<ActivityQueryBean> activities = new ArrayList<ActivityQueryBean>();

    public ActivityListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Appends in order and sends no notification, so the caller must call notifyDataSetChanged for
     * the list to redraw. A null argument throws.
     */
    public void addActivities(List<ActivityQueryBean> newActivities) {
        for (int i = 0; i < newActivities.size(); i++) {
            activities.add(newActivities.get(i));
        }
    }

    public List<ActivityQueryBean> getActivities() {
        return activities;
    }

    @Override
    public int getCount() {
        return activities.size();
    }

    @Override
    public Object getItem(int position) {
        return activities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ActivityViewHolder holder;

        if (convertView == null) {
            holder = new ActivityViewHolder();

            convertView = inflater.inflate(R.layout.information_activity_list_item, null);
            holder.imageView = (CustomFilletImage) convertView.findViewById(R.id.imgActivityListContent);
            holder.container = (RelativeLayout) convertView.findViewById(R.id.activityListLayout);
            holder.titleView = (TextView) convertView.findViewById(R.id.textActivityListTitle);
            holder.timeView = (TextView) convertView.findViewById(R.id.textActivityListTime);

            convertView.setTag(holder);
        } else {
            holder = (ActivityViewHolder) convertView.getTag();
        }

        // A new listener is set on every bind. It reads the position from the container's tag
        // rather than capturing it, so a recycled row opens the entry it now shows.
        holder.container.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                openActivity(holder.container);
            }
        });

        // Must be set on every bind, because openActivity parses this tag back into an index.
        holder.container.setTag(position);
        holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        String imageUrl = activities.get(position).getImageUrl();
        // With an empty URL no load is made; any pending load is cancelled and the default image is shown.
        if (!TextUtils.isEmpty(imageUrl)) {
            Picasso.with(context).load(imageUrl)
                    .placeholder(com.briderel.R.drawable.qmclogo_default_bg)
                    .error(com.briderel.R.drawable.qmclogo_default_bg)
                    .into(holder.imageView);
        } else {
            Picasso.with(context).cancelRequest(holder.imageView);
            holder.imageView.setImageResource(com.briderel.R.drawable.qmclogo_default_bg);
        }
        holder.titleView.setText(activities.get(position).getTitle());
        // An empty time clears the text on a recycled row.
        if (!TextUtils.isEmpty(activities.get(position).getActivityTime())) {//显示时间
            holder.timeView.setText(activities.get(position).getActivityTime());
        } else {
            holder.timeView.setText("");
        }
        return convertView;
    }

    /**
     * Builds the Intent from the entry at the tagged position. Any failure, such as a null link
     * (contains throws) or a tag that does not parse, is caught and printed, and no screen opens.
     */
    private void openActivity(RelativeLayout container) {
        try {
            String id = getActivities().get(Integer.parseInt(container.getTag().toString())).getId();
            String linkUrl = getActivities().get(Integer.parseInt(container.getTag().toString())).getLinkUrl();
            Intent intent = new Intent();
            // Links containing the toQmjd=true marker go to H5ContainerActivity with purpose 201
            // when AppConfig.debugEnabled is set, or to RecommendMainActivity otherwise. All other
            // links go to ActionDetailActivity.
            if (linkUrl.contains("toQmjd=true")) {
                if (AppConfig.debugEnabled) {
                    intent.setClass(context, H5ContainerActivity.class);

                    intent.putExtra("purpose", 201);
                } else {
                    intent.setClass(context, RecommendMainActivity.class);
                    intent.putExtra("linkUrl", linkUrl);
                }
            } else {
                intent.setClass(context, ActionDetailActivity.class);
            }

            // Every branch receives the id and link extras. For RecommendMainActivity this
            // rewrites the linkUrl extra with the same value.
            intent.putExtra("id", id);
            intent.putExtra("linkUrl", linkUrl);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Caches the row's child views so findViewById runs only when a row is first inflated.
     */
    class ActivityViewHolder {
        CustomFilletImage imageView;
        RelativeLayout container;
        TextView titleView;
        TextView timeView;
    }
}
