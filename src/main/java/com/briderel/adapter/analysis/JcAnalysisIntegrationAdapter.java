/*
 * Backs a list of ten fixed rows of the jc_analysis_integration_item layout. getView inflates a
 * row once, looks up its nine text views into an IntegrationViewHolder stored as the view's tag,
 * and reuses that holder for recycled rows. The adapter holds no data source: getItem returns
 * null, every id is 0, and no text is set, so each row shows the layout as inflated.
 */
package com.briderel.adapter.analysis;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nibbana.classroom.R;

public class JcAnalysisIntegrationAdapter extends BaseAdapter
{
    private Context context;
    private LayoutInflater inflater;

    public JcAnalysisIntegrationAdapter(Context context)
    {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount()
    {
        // The row count is fixed at ten regardless of any data.
        return 10;
    }

    @Override
    public Object getItem(int position)
    {
        return null;
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        IntegrationViewHolder holder = null;

        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.jc_analysis_integration_item, null);
            holder = new IntegrationViewHolder();
            holder.description = (TextView) convertView.findViewById(R.id.zq_explain_matches_title_desc);
            holder.temperature = (TextView) convertView.findViewById(R.id.zq_explain_matches_title_tem);
            holder.sai = (TextView) convertView.findViewById(R.id.zq_explain_matches_title_sai);

            holder.sheng = (TextView) convertView.findViewById(R.id.zq_explain_matches_title_sheng);
            holder.ping = (TextView) convertView.findViewById(R.id.zq_explain_matches_title_ping);
            holder.fu = (TextView) convertView.findViewById(R.id.zq_explain_matches_title_fu);
            holder.jing = (TextView) convertView.findViewById(R.id.zq_explain_matches_title_jing);
            holder.lose = (TextView) convertView.findViewById(R.id.zq_explain_matches_title_lose);
            holder.score = (TextView) convertView.findViewById(R.id.zq_explain_matches_title_score);

            convertView.setTag(holder);
        } else
        {
            holder = (IntegrationViewHolder) convertView.getTag();
        }

        // The view is returned without any per-position binding, so every position renders the
        // same content.
        return convertView;
    }

    /**
     * Caches the nine TextView lookups for one row view, so findViewById runs only when the row is
     * first inflated.
     */
    class IntegrationViewHolder
    {
        private TextView description;
        private TextView temperature;
        private TextView sai;
        private TextView sheng;
        private TextView ping;
        private TextView fu;
        private TextView jing;
        private TextView lose;
        private TextView score;
    }
}
