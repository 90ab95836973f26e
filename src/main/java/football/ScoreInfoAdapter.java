/*
 * Shows up to three rows, one for each non-null odds list set through setOdds, in win, draw, lose
 * order; each row is a grid backed by its own PlayInfoAdapter. getView works out which list
 * belongs to a position by skipping the null lists. It hands that list and a matching plate state
 * to the row's PlayInfoAdapter, passes on the lot number, positions and selected message, and then
 * reattaches the adapter to the grid.
 */
package football;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nibbana.classroom.R;
import com.briderel.component.QmcLineGridView;
import com.briderel.model.gunqiu.InstantQuessBean;
import com.briderel.model.gunqiu.OddsBean;

import java.util.List;

public class ScoreInfoAdapter extends BaseAdapter {

    private Context context;
    private InstantQuessBean quessBean;
    private LayoutInflater inflater;
    private int count;
    private List<OddsBean> winOdds;
    private List<OddsBean> drawOdds;
    private List<OddsBean> loseOdds;
    private String lotNo;
    private int groupPosition;
    private int childPosition;
    private String selectMessage;

    public ScoreInfoAdapter(Context context, InstantQuessBean quessBean) {
        this.context = context;
        this.quessBean = quessBean;
        this.inflater = LayoutInflater.from(context);
    }


    public void setLotNo(String lotNo) {
        this.lotNo = lotNo;
    }

    public int getGroupPosition() {
        return groupPosition;
    }

    public void setGroupPosition(int groupPosition) {
        this.groupPosition = groupPosition;
    }

    public int getChildPosition() {
        return childPosition;
    }

    public void setChildPosition(int childPosition) {
        this.childPosition = childPosition;
    }

    public String getSelectMessage() {
        return selectMessage;
    }

    public void setSelectMessage(String selectMessage) {
        this.selectMessage = selectMessage;
    }

    public void setOdds(List<OddsBean> winOdds, List<OddsBean> drawOdds, List<OddsBean> loseOdds) {
        this.winOdds = winOdds;
        this.drawOdds = drawOdds;
        this.loseOdds = loseOdds;
    }

    private int countItems() {

        try {
            boolean w = winOdds == null ? false : true;
            boolean d = drawOdds == null ? false : true;

            boolean l = loseOdds == null ? false : true;

            // The count is the number of non-null lists, so with win and lose set but draw null
            // there are 2 rows.
            count = (w ? 1 : 0) + (d ? 1 : 0) + (l ? 1 : 0);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    @Override
    public int getCount() {

        return countItems();
    }

    @Override
    public Object getItem(int position) {

        // Rows are identified by position alone; no item object is exposed.
        return null;
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ScoreInfoHolder holder;
        if (convertView == null) {
            holder = new ScoreInfoHolder();
            convertView = inflater.inflate(R.layout.instant_quess_play_bf_info_item_layout, null);
            holder.gridView = (QmcLineGridView) convertView.findViewById(R.id.bfListDataView);
            convertView.setTag(holder);
        } else {
            holder = (ScoreInfoHolder) convertView.getTag();

        }
        try {

            // Positions skip null lists. With win null and draw and lose set, position 0 binds
            // draw and position 1 binds lose; with all three set, positions 0, 1 and 2 bind win,
            // draw and lose.
            if (position == 0) {
                if (winOdds != null) {
                    bindWinOdds(holder);
                } else if (drawOdds != null) {
                    bindDrawOdds(holder);
                } else if (loseOdds != null) {
                    bindLoseOdds(holder);
                }

            } else if (position == 1) {
                // Draw comes second only when win is also present; otherwise the second present
                // list can only be lose.
                if (winOdds != null && drawOdds != null) {
                    bindDrawOdds(holder);
                } else if (loseOdds != null) {
                    bindLoseOdds(holder);
                }

            } else if (position == 2) {
                if (loseOdds != null) {
                    bindLoseOdds(holder);
                }

            }

            holder.playAdapter.setLotNo(lotNo);
            holder.playAdapter.setGroupPosition(groupPosition);
            holder.playAdapter.setChildPosition(childPosition);
            holder.playAdapter.setSelectMessage(selectMessage);
            // The adapter is set again after its data changes, so the grid rebuilds its cells for
            // the list just chosen.
            holder.gridView.setAdapter(holder.playAdapter);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    private void bindWinOdds(ScoreInfoHolder holder) {
        holder.playAdapter.setOddsList(winOdds);
        // Each list carries its own plate state: "3" for win, "1" for draw and "0" for lose. It is
        // passed down to every cell of that grid.
        holder.playAdapter.setPlateState("3");
    }

    private void bindDrawOdds(ScoreInfoHolder holder) {
        holder.playAdapter.setOddsList(drawOdds);
        holder.playAdapter.setPlateState("1");

    }

    private void bindLoseOdds(ScoreInfoHolder holder) {
        holder.playAdapter.setOddsList(loseOdds);
        holder.playAdapter.setPlateState("0");

    }

    class ScoreInfoHolder {

        QmcLineGridView gridView;
        /**
         * This adapter is created with the context and quessBean current when the holder is made,
         * and it is reused for whichever list the recycled row shows next.
         */
        PlayInfoAdapter playAdapter = new PlayInfoAdapter(context, quessBean);
    }
}
