/*
 * Shows a list of information entries, each row with a title, type, date, an optional visitor
 * count, up to two labels and an image, and opens the entry's link on tap. The row count is capped
 * at 20 unless setShowAll(true) is set. A tap both starts ActionDetailActivity and records a
 * statistics event, chosen by whether the entry has a tag.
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
import com.briderel.activity.information.ActionDetailActivity;
import com.briderel.component.ShapeTextView;
import com.briderel.model.IndexInfoBean;
import com.briderel.util.StatisticsHelper;
import com.squareup.picasso.Picasso;

import java.util.List;

public class InfoListAdapter extends BaseAdapter {

    /**
     * May be null, in which case getCount reports 0.
     */
    private List<IndexInfoBean> beans;
    private Context context;
    private LayoutInflater inflater;
    private boolean showAll = false;

    public InfoListAdapter(Context context, List<IndexInfoBean> indexBeans) {
        this.context = context;
        beans = indexBeans;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the given list itself and redraws at once.
     */
    public void setBeans(List<IndexInfoBean> indexBeans) {
        beans = indexBeans;
        notifyDataSetChanged();
    }

    /**
     * Sends no notification, so the new cap takes effect on the next redraw.
     */
    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    @Override
    public int getCount() {
        return beans == null ? 0 : getDisplayCount();
    }

    @Override
    public Object getItem(int position) {
        // Reads from the full list, not the capped view. Positions below getCount are the same in
        // both.
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final InfoViewHolder holder;
        final IndexInfoBean bean;

        if (convertView == null) {
            holder = new InfoViewHolder();

            convertView = inflater.inflate(R.layout.lottery_main_bottom_listview_item, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.zxItemTitle);
            holder.typeView = (TextView) convertView.findViewById(R.id.zxItemType);
            holder.dateView = (TextView) convertView.findViewById(R.id.zxItemDate);
            holder.labelView = (ShapeTextView) convertView.findViewById(R.id.zxItemLabel);
            holder.worldCupLabelView = (ShapeTextView) convertView.findViewById(R.id.zxItemLabelWorldCup);
            holder.visitView = (TextView) convertView.findViewById(R.id.zxItemVisit);
            holder.imageView = (ImageView) convertView.findViewById(R.id.infoImg);
            holder.parentLayout = (RelativeLayout) convertView.findViewById(R.id.parentLayout);

            convertView.setTag(holder);
        } else {
            holder = (InfoViewHolder) convertView.getTag();
        }
        bean = beans.get(position);

        holder.titleView.setText(bean.getTitle());
        holder.typeView.setText(bean.getType());
        holder.dateView.setText(bean.getCreateTime());
        // Each optional view is shown or hidden on every bind so a recycled row does not keep the
        // previous entry's state. A non-null visitor count is shown with a fixed suffix.
        if (bean.getVisitors() == null) {
            holder.visitView.setVisibility(View.GONE);
        } else {
            holder.visitView.setVisibility(View.VISIBLE);
            holder.visitView.setText(bean.getVisitors() + "人浏览");
        }

        // The extra label appears only when the picture flag is exactly "1". Null or any other
        // value hides it.
        if ("1".equals(bean.getPictureFlag())) {
            holder.worldCupLabelView.setVisibility(View.VISIBLE);
            holder.worldCupLabelView.setText("世界杯专题");
        } else {
            holder.worldCupLabelView.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(bean.getTag())) {
            holder.labelView.setVisibility(View.GONE);
        } else {
            holder.labelView.setVisibility(View.VISIBLE);
            holder.labelView.setText(bean.getTag());
        }
        // Picasso replaces the image of a recycled row. The fallback cancels any pending load and
        // clears the image before setting the background.
        if (!TextUtils.isEmpty(bean.getImgUrl())) {
            Picasso.with(context).load(bean.getImgUrl())
                    .placeholder(com.briderel.R.drawable.index_zx_default_pic)
                    .error(com.briderel.R.drawable.index_zx_default_pic)
                    .into(holder.imageView);
        } else {
            Picasso.with(context).cancelRequest(holder.imageView);
            holder.imageView.setImageDrawable(null);
            holder.imageView.setBackgroundResource(com.briderel.R.drawable.index_zx_default_pic);
        }

        // The listener captures this bind's bean, so each tap opens the entry the row currently
        // shows.
        holder.parentLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                openInfoLink(bean.getJumpUrl(), bean.getTag());
            }
        });

        return convertView;
    }

    /**
     * Example: 35 entries give 20 rows, or 35 with showAll set. 12 entries give 12 either way.
     */
    private int getDisplayCount() {
        int count = 20;
        if (showAll) {
            count = beans.size();
        } else {
            if (beans.size() <= 20) {
                count = beans.size();
            }
        }
        return count;
    }

    /**
     * The screen is started before the event is tracked. An empty or null tag records one event
     * name, and any other tag records the other.
     */
    final void openInfoLink(String linkUrl, String tag) {
        Intent intent = new Intent();
        intent.setClass(context, ActionDetailActivity.class);
        intent.putExtra("linkUrl", linkUrl);
        context.startActivity(intent);

        if (TextUtils.isEmpty(tag)) {
            StatisticsHelper.trackEventIfValid(context, "sygc_zx");
        } else {
            StatisticsHelper.trackEventIfValid(context, "sygc_ptlz");
        }
    }

    class InfoViewHolder {
        private TextView titleView;
        private TextView typeView;
        private TextView dateView;
        private ShapeTextView labelView;
        private ShapeTextView worldCupLabelView;
        private TextView visitView;
        private ImageView imageView;
        private RelativeLayout parentLayout;
    }
}
