/*
 * Shows one row per order-detail bean: id, play, the team text, and the odds text as HTML, with a
 * background that marks winning lines. Views are recycled through a tagged ViewHolder.
 */
package com.briderel.activity.lottery.eurocup;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nibbana.classroom.R;

import java.util.List;

/*竞彩详情adapter*/
public class EuroCupOrderDetailAdapter extends BaseAdapter {
    private List<EuroCupOrderDetatilBean> details;
    private Context context;
    protected LayoutInflater inflater;
    private String subtitle;

    public EuroCupOrderDetailAdapter(Context context, List<EuroCupOrderDetatilBean> details,String subtitle){
        this.details = details;
        this.inflater = LayoutInflater.from(context);
        this.subtitle = subtitle;
        this.context = context;
    }

    @Override
    public int getCount() {
        return details == null ? 0 : details.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the Integer position rather than the bean, so callers must index details
        // themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Fetched before the holder is resolved; a null entry skips binding, and the recycled row
        // keeps its old text.
        EuroCupOrderDetatilBean detatilBean = details.get(position);
        ViewHolder viewHolder;
        if(convertView == null){
            viewHolder = new ViewHolder();
            // A null parent means the layout_ attributes on the item root are ignored.
            convertView = inflater.inflate(R.layout.eurocup_older_detail_item, null);
            viewHolder.teamId = (TextView) convertView.findViewById(R.id.teamId);
            viewHolder.teamAgainst  = (TextView) convertView.findViewById(R.id.teamAgainst);
            viewHolder.teamScore  = (TextView) convertView.findViewById(R.id.teamScore);
            viewHolder.teamPlay  = (TextView) convertView.findViewById(R.id.teamPlay);
            viewHolder.teamSelected  = (TextView) convertView.findViewById(R.id.teamSelected);

            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }

        if(detatilBean != null){
            viewHolder.teamId.setText(detatilBean.getTeamId());
            viewHolder.teamAgainst.setText(detatilBean.getPlay());
            // The team text is split on the em dash "—" and shown joined by "VS", so "A—B" shows
            // as "AVSB". Text without that dash is shown unchanged.
            if(detatilBean.getTeam().contains("—")){
                String[] teams = detatilBean.getTeam().split("—");
                viewHolder.teamScore.setText(teams[0]+"VS"+teams[1]);
            }else{
                viewHolder.teamScore.setText(detatilBean.getTeam());
            }
            // Only the string "1" counts as a win; null or any other value gets the plain
            // background colour.
            if ("1".equals(detatilBean.getIsWin())) {
                viewHolder.teamSelected.setBackgroundDrawable(context.getResources().getDrawable(com.briderel.R.drawable.zhongjiang_status));
            } else {
                // Both branches set a background, so a recycled row never keeps a win marker from
                // an earlier bean.
                viewHolder.teamSelected.setBackgroundColor(context.getResources().getColor(com.briderel.R.color.money_detail_item_content_bg));
            }
            // The odds text goes through Html.fromHtml, so it may carry markup.
            viewHolder.teamSelected.setText(Html.fromHtml(detatilBean.getPeiLv()));
        }
        return convertView;
    }

    class ViewHolder {
        public TextView teamId;
        public TextView teamAgainst;
        public TextView teamScore;
        public TextView teamPlay;
        public TextView teamSelected;

    }
}
