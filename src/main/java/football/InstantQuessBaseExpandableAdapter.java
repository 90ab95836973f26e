/*
 * Supplies the data side of an expandable list whose groups are lists of OddsListBean. Counts,
 * lookups and position-based ids all come from the groups field, and subclasses build the group
 * and child views. State passed in through the setters (groups, listener, selected plate, live
 * bean, quess bean) sits in protected fields that subclasses read while binding rows. Until
 * setGroups is called with a list, the adapter reports no groups.
 */
package football;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseExpandableListAdapter;

import com.briderel.constants.ValreDexManager;
import com.briderel.model.analysis.ZqLiveBean;
import com.briderel.model.gunqiu.InstantQuessBean;
import com.briderel.model.gunqiu.OddsListBean;

import java.util.List;

public abstract class InstantQuessBaseExpandableAdapter extends BaseExpandableListAdapter {

    protected Context context;
    protected LayoutInflater inflater;
    protected InstantQuessBean quessBean;
    /**
     * Each outer entry is one group, and its inner list holds that group's children; a null inner
     * list counts as a group with no children.
     */
    protected List<List<OddsListBean>> groups;
    protected ValreDexManager listener;
    protected String selectedPlate;
    protected ZqLiveBean liveBean;

    public InstantQuessBaseExpandableAdapter(Context c, InstantQuessBean quessBean) {

        this.context = c;
        this.quessBean = quessBean;
        this.inflater = LayoutInflater.from(c);

    }

    public ZqLiveBean getLiveBean() {
        return liveBean;
    }

    public void setLiveBean(ZqLiveBean liveBean) {
        this.liveBean = liveBean;
    }

    public void setListener(ValreDexManager listener) {
        this.listener = listener;
    }

    public List<List<OddsListBean>> getGroups() {
        return groups;
    }

    public void setGroups(List<List<OddsListBean>> groups) {
        this.groups = groups;
    }

    public void setQuessBean(InstantQuessBean quessBean) {
        this.quessBean = quessBean;
    }

    @Override
    public int getGroupCount() {

        return groups == null ? 0 : groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        // A null inner list yields 0 children. The method relies on groups having been set, which
        // is the case whenever getGroupCount has reported a group.
        return groups.get(groupPosition) == null ? 0 : groups.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {


        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {

        List<OddsListBean> oddsList = groups.get(groupPosition);
        // Returns null for a child of a null group instead of throwing.
        return oddsList == null ? null : oddsList.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which is why hasStableIds returns false; an id says nothing
        // about which bean sits at that position after the data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {

        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {

        return false;
    }


    public String getSelectedPlate() {
        return selectedPlate;
    }

    public void setSelectedPlate(String selectedPlate) {
        this.selectedPlate = selectedPlate;
    }




}
