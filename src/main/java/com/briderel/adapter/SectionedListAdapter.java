/*
 * Keeps ordered sections, each with a header and its own item list, and flattens them into the
 * inherited items list that the adapter shows. The add, update and remove methods only edit the
 * section maps, so nothing shows until rebuildItems runs. rebuildItems writes one header row per
 * section, follows it with the section's items when expanded, records each header's position and
 * redraws. isSectionPosition and getSectionIdForPosition read those rows and positions, so they
 * match only the last rebuild.
 */
package com.briderel.adapter;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class SectionedListAdapter extends BaseRecyclerAdapter {


    /**
     * This map's insertion order is the display order, and putting an existing Section key again
     * keeps its place. Section does not override equals or hashCode, so an entry can be found only
     * through the same object held in sectionById.
     */
    private LinkedHashMap<Section, List<Object>> sectionItems = new LinkedHashMap<Section, List<Object>>();
    /**
     * Section lookup by id. Adding a section again with the same id updates its Section object in place.
     */
    private HashMap<Integer, Section> sectionById = new HashMap<Integer, Section>();
    /**
     * Headers in display order, refilled by rebuildItems.
     */
    private List<Section> sections = new ArrayList<Section>();
    protected SectionStateListener sectionStateListener;


    public SectionedListAdapter(final Context context) {
        super(context);

    }

    public void setSectionStateListener(SectionStateListener sectionStateListener) {
        this.sectionStateListener = sectionStateListener;
    }


    protected boolean isSectionPosition(int position) {
        return items.get(position) instanceof Section;
    }

    /**
     * 添加分区
     */
    public void addSection(Integer id, String title, List<Object> items) {
        if (sectionById.get(id) != null) {   // a section given again keeps its place (and a title given as "")
            updateSection(id, title, items);
            return;
        }
        sectionById.put(id, new Section(id, title));
        sectionItems.put(sectionById.get(id), items);
    }

    /**
     * 添加分区
     */
    public void addSection(Integer id, String title, List<Object> items, boolean sticky) {
        // On a repeated id this goes through updateSection, so the sticky flag given here is not
        // applied.
        if (sectionById.get(id) != null) {
            updateSection(id, title, items);
            return;
        }
        sectionById.put(id, new Section(id, title, sticky));
        sectionItems.put(sectionById.get(id), items);
    }

    /**
     * 更新section
     */
    public void updateSection(Integer id, String newName, List<Object> items) {
        // An unknown id is ignored. An empty or null title keeps the old one, while the item list
        // is always replaced.
        if (sectionById.get(id) != null) {
            if (!TextUtils.isEmpty(newName)) {
                sectionById.get(id).title = newName;
            }
            sectionItems.put(sectionById.get(id), items);
        }
    }

    /**
     * 添加Item
     */
    public void addItem(final Integer sectionId, Object item) {
        // Adds to the list that was passed to addSection or updateSection, since it is stored
        // without copying; an unknown id or a null list throws NullPointerException.
        sectionItems.get(sectionById.get(sectionId)).add(item);
    }

    /**
     * 移除Item
     */
    public void removeItem(final String sectionId, Object item) {
        // The id arrives as a String and is parsed with Integer.valueOf, so a non-number throws
        // NumberFormatException.
        sectionItems.get(sectionById.get(Integer.valueOf(sectionId))).remove(item);
    }

    /**
     * 移除section
     */
    public void removeSection(final String sectionId) {
        // The Section must be looked up through sectionById before its id is removed there;
        // otherwise the map entry could not be found.
        sectionItems.remove(sectionById.get(Integer.valueOf(sectionId)));
        sectionById.remove(Integer.valueOf(sectionId));
    }


    /**
     * 重新调用此方法以强制调用者重绘sections
     */
    public void rebuildItems() {
        items.clear();
        sections.clear();
        for (Map.Entry<Section, List<Object>> entry : sectionItems.entrySet()) {
            Section section = entry.getKey();
            items.add(section);
            // Example: section A with two items, B collapsed with three and C with one give the
            // rows A, a, a, B, C, c, so the headers sit at 0, 3 and 4.
            section.position = items.size() - 1;
            sections.add(section);
            if (entry.getValue() != null && section.expanded) {
                items.addAll(entry.getValue());
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the id of the section whose header comes before the position and whose next header
     * comes after it; header rows give 0. With headers at 0, 3 and 4, position 2 gives A, 5 gives
     * C and 3 gives 0.
     */
    public int getSectionIdForPosition(int position) {
        int sectionIdForPosition = 0;
        for (int i = 0; i < sections.size(); i++) {
            if (i < sections.size() - 1) {
                Section currentSection = sections.get(i);
                Section nextSection = sections.get(i + 1);
                if (position > currentSection.position && position < nextSection.position) {
                    return currentSection.getId();
                }
            } else {
                Section currentSection = sections.get(i);
                if (position > currentSection.position) {
                    return currentSection.getId();
                }
            }
        }
        return sectionIdForPosition;
    }

    /**
     * StateListener, 实现此接口以跟踪分区的展开/收缩状态
     */
    public interface SectionStateListener {
        void onSectionStateChanged(Section section, boolean newState);
    }

    /**
     * One header entry. position is written by rebuildItems, expanded starts true, and sticky
     * stays false unless the three-argument constructor sets it.
     */
    public class Section {
        private Integer id;
        private String title;
        public Integer position;
        public boolean expanded;
        public boolean sticky = false;

        public Section(Integer id, String title) {
            this.id = id;
            this.title = title;
            this.expanded = true;
        }


        public Section(Integer id, String title, boolean sticky) {
            this.id = id;
            this.title = title;
            this.sticky = sticky;
            this.expanded = true;
        }

        public String getTitle() {
            return title;
        }

        public Integer getId() {
            return id;
        }

    }
}
