package com.briderel.component;
// SKELETON (part 3a, being written)
public class PinnedHeaderExpandableListView extends android.widget.ExpandableListView {
    public PinnedHeaderExpandableListView(android.content.Context c){super(c);}
    public PinnedHeaderExpandableListView(android.content.Context c, android.util.AttributeSet a){super(c,a);}
    public interface GroupClickListener{}
}
