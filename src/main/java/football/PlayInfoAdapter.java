/*
 * Binds a list of OddsBean entries to InstantQuessCustomView cells, one cell per entry, for the
 * grids built by ScoreInfoAdapter. Before the grid binds, callers set the odds list, lot number,
 * group and child positions, selected message and plate state. Each cell receives all of these
 * plus its own position. Unlike SimplePlayInfoAdapter, this adapter also forwards a plate state
 * and looks entries up with a bounds check.
 */
package football;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nibbana.classroom.R;
import com.briderel.component.gunqiu.InstantQuessCustomView;
import com.briderel.model.gunqiu.InstantQuessBean;
import com.briderel.model.gunqiu.OddsBean;

import java.util.List;

public class PlayInfoAdapter extends BaseAdapter {

    private Context context;
    private String lotNo;
    private List<OddsBean> oddsList;
    private InstantQuessBean quessBean;
    private LayoutInflater inflater;
    private int groupPosition;
    private int childPosition;
    private String selectMessage;
    /**
     * ScoreInfoAdapter sets this to "3", "1" or "0" depending on which of its three lists this
     * adapter shows, and it is passed to every cell.
     */
    private String plateState;//盘面状态

    public PlayInfoAdapter(Context context, InstantQuessBean quessBean) {
        this.context = context;
        this.quessBean = quessBean;
        this.inflater = LayoutInflater.from(context);
    }

    public String getPlateState() {
        return plateState;
    }

    public void setPlateState(String plateState) {
        this.plateState = plateState;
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

    public void setOddsList(List<OddsBean> oddsList) {
        this.oddsList = oddsList;
    }

    @Override
    public int getCount() {
        return oddsList == null ? 0 : oddsList.size();
    }

    @Override
    public Object getItem(int position) {
        return oddsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PlayInfoHolder holder;
        if (convertView == null) {
            holder = new PlayInfoHolder();
            convertView = inflater.inflate(R.layout.instant_quess_play_info_item_layout, null);
            holder.customView = (InstantQuessCustomView) convertView.findViewById(R.id.playInfoCustomView);
            convertView.setTag(holder);
        } else {
            holder = (PlayInfoHolder) convertView.getTag();
            // A recycled cell is reset to its default look before being re-initialised, so state
            // from the previous entry does not carry over.
            holder.customView.setDefaultView();
        }

        try {
            OddsBean bean = getOddsAt(oddsList, position);
            holder.customView.setPlateState(plateState);
            holder.customView.setLotNo(lotNo);
            holder.customView.setGroupPosition(groupPosition);
            holder.customView.setChildPosition(childPosition);
            // The cell's own index within oddsList, together with the group and child positions,
            // locates this entry in the whole data set.
            holder.customView.setOddsBeanPosition(position);
            holder.customView.setSelectMessage(selectMessage);
            holder.customView.initView(quessBean, bean, context);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    private OddsBean getOddsAt(List<OddsBean> list, int position) {

        try {
            // An out-of-range position or a null list yields null, and initView then receives that
            // null instead of an exception being thrown.
            if (list != null && list.size() > position) {
                return list.get(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    class PlayInfoHolder {

        InstantQuessCustomView customView;
    }
}
