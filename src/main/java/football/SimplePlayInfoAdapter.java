/*
 * Binds a flat list of OddsBean entries to InstantQuessCustomView cells for every lot number other
 * than "3026", as used by the child rows of InstantQuessPlayExpandableAdapter. Callers set the
 * odds list, lot number, group and child positions and selected message, and then attach the
 * adapter. getView forwards all of these plus the cell's own position to the custom view. It does
 * the same job as PlayInfoAdapter, but without a plate state.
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

public class SimplePlayInfoAdapter extends BaseAdapter {
    private Context context;
    private String lotNo;
    private List<OddsBean> oddsList;
    private InstantQuessBean quessBean;
    private LayoutInflater inflater;
    private int groupPosition;
    private int childPosition;
    private String selectMessage;

    public SimplePlayInfoAdapter(Context context, InstantQuessBean quessBean) {
        this.context = context;
        this.quessBean = quessBean;
        this.inflater = LayoutInflater.from(context);
    }

    public String getSelectMessage() {
        return selectMessage;
    }

    public void setSelectMessage(String selectMessage) {
        this.selectMessage = selectMessage;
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


    public List<OddsBean> getOddsList() {
        return oddsList;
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
        SimplePlayInfoHolder holder;
        if (convertView == null) {
            holder = new SimplePlayInfoHolder();
            convertView = inflater.inflate(R.layout.instant_quess_play_info_item_layout, null);
            holder.customView = (InstantQuessCustomView) convertView.findViewById(R.id.playInfoCustomView);
            convertView.setTag(holder);
        } else {
            holder = (SimplePlayInfoHolder) convertView.getTag();
            // Recycled cells are reset to default before re-initialisation, so the previous
            // entry's state does not leak into the new one.
            holder.customView.setDefaultView();
        }

        try {
            // The entry is read directly; an out-of-range position throws, the exception is caught
            // below, and the cell is left without the new entry's data.
            OddsBean bean = oddsList.get(position);
            holder.customView.setLotNo(lotNo);
            holder.customView.setGroupPosition(groupPosition);
            holder.customView.setChildPosition(childPosition);
            // The position within oddsList, together with the group and child positions,
            // identifies which odds entry the cell represents.
            holder.customView.setOddsBeanPosition(position);
            holder.customView.setSelectMessage(selectMessage);
            holder.customView.initView(quessBean, bean, context);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }


    class SimplePlayInfoHolder {

        InstantQuessCustomView customView;
    }

}
