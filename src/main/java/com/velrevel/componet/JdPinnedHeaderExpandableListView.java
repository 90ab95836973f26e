package com.velrevel.componet;
// SKELETON (part 3a, being written)
public class JdPinnedHeaderExpandableListView extends android.widget.ExpandableListView {
    public JdPinnedHeaderExpandableListView(android.content.Context c){super(c);}
    public JdPinnedHeaderExpandableListView(android.content.Context c, android.util.AttributeSet a){super(c,a);}
    public interface HeaderCallback{}
    public interface OnHeaderUpdateListener{}
}
