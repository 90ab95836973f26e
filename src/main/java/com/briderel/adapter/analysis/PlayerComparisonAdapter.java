/*
 * Shows home and guest players side by side, one pair per row, with number, name, goals and
 * assists. The two lists may differ in length or be null. getCount uses the longer one, and
 * getView blanks the cells of the shorter side. Each bind attaches HomePlayerClickListener and
 * GuestPlayerClickListener to the name cells. These read context and both lists back from this
 * adapter, so those fields stay package-visible.
 */
package com.briderel.adapter.analysis;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.briderel.model.analysis.Player;
import com.velrevel.R;

import java.util.List;

public class PlayerComparisonAdapter extends BaseAdapter {

    Context context;
    private LayoutInflater inflater;

    /**
     * Both lists are read directly by the click listeners, and each may be null.
     */
    List<Player> homePlayers;
    List<Player> guestPlayers;

    public PlayerComparisonAdapter(Context context, List<Player> homePlayers, List<Player> guestPlayers){
        this.context = context;
        this.inflater = LayoutInflater.from(context);

        this.homePlayers = homePlayers;
        this.guestPlayers = guestPlayers;
    }

    public void setPlayers(List<Player> homePlayers, List<Player> guestPlayers){
        this.homePlayers = homePlayers;
        this.guestPlayers = guestPlayers;

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        int count = 0;
        if(homePlayers != null && guestPlayers != null){
            // The longer list sets the row count, and a null list counts as absent. Home 11 and
            // guest 9 give 11 rows. Home null and guest 9 give 9. Both null give 0.
            count = homePlayers.size() >= guestPlayers.size() ? homePlayers.size() : guestPlayers.size();
        }else if(homePlayers != null && guestPlayers == null){
            count = homePlayers.size();
        }else if (homePlayers == null && guestPlayers != null){
            count = guestPlayers.size();
        }

        return count;
    }

    @Override
    public Object getItem(int position) {
        // Rows are not backed by a single object, so no item is returned.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PlayerComparisonViewHolder mHolder;
        // A new row caches its eight views in a holder kept as the view tag. A recycled row reuses
        // the holder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.recommend_kelly_sxpan_top_header, null);
            mHolder = new PlayerComparisonViewHolder();

            mHolder.homeNumber = (TextView) convertView.findViewById(com.nibbana.classroom.R.id.homePlayerNo);
            mHolder.homeName = (TextView) convertView.findViewById(com.nibbana.classroom.R.id.homePlayer);
            mHolder.homeGoal = (TextView) convertView.findViewById(com.nibbana.classroom.R.id.homeScoreSheet);
            mHolder.homeAssists = (TextView) convertView.findViewById(com.nibbana.classroom.R.id.homeAssists);
        
            mHolder.guestNumber = (TextView) convertView.findViewById(com.nibbana.classroom.R.id.guestPlayerNo);
            mHolder.guestName = (TextView) convertView.findViewById(com.nibbana.classroom.R.id.guestPlayer);
            mHolder.guestGoals = (TextView) convertView.findViewById(com.nibbana.classroom.R.id.guestScoreSheet);
            mHolder.guestAssists = (TextView) convertView.findViewById(com.nibbana.classroom.R.id.guestAssists);
            
            convertView.setTag(mHolder);

        }else{
            mHolder = (PlayerComparisonViewHolder) convertView.getTag();
        }

        // Bounds checks let the shorter side's cells be skipped; skipped cells are cleared, so a
        // recycled row keeps no text from whichever row used that view before.
        if (homePlayers != null && homePlayers.size() > position) {
            // A missing shirt number is shown as "--".
            mHolder.homeNumber.setText(TextUtils.isEmpty(homePlayers.get(position).getNumber()) ? "--" : homePlayers.get(position).getNumber());
            mHolder.homeName.setText(homePlayers.get(position).getName());
            mHolder.homeGoal.setText(homePlayers.get(position).getGoal());
            mHolder.homeAssists.setText(homePlayers.get(position).getAssist());
        } else {
            mHolder.homeNumber.setText("");
            mHolder.homeName.setText("");
            mHolder.homeGoal.setText("");
            mHolder.homeAssists.setText("");
        }

        if (guestPlayers != null && guestPlayers.size() > position) {
            mHolder.guestNumber.setText(TextUtils.isEmpty(guestPlayers.get(position).getNumber()) ? "--" : guestPlayers.get(position).getNumber());
            mHolder.guestName.setText(guestPlayers.get(position).getName());
            mHolder.guestGoals.setText(guestPlayers.get(position).getGoal());
            mHolder.guestAssists.setText(guestPlayers.get(position).getAssist());
        } else {
            mHolder.guestNumber.setText("");
            mHolder.guestName.setText("");
            mHolder.guestGoals.setText("");
            mHolder.guestAssists.setText("");
        }

        // New listeners are made on each bind so that they carry the current position. They also
        // get the holder so that the player info opens against this row's name view.
        mHolder.homeName.setOnClickListener(new HomePlayerClickListener(this, position, mHolder));
        mHolder.guestName.setOnClickListener(new GuestPlayerClickListener(this, position, mHolder));

        return convertView;
    }

    /**
     * The name views are package-visible because the click listeners pass them as the anchor for
     * the player info.
     */
    class PlayerComparisonViewHolder{
        private TextView homeNumber;
        TextView homeName;
        private TextView homeGoal;
        private TextView homeAssists;
        
        private TextView guestNumber;
        TextView guestName;
        private TextView guestGoals;
        private TextView guestAssists;
    }
}
