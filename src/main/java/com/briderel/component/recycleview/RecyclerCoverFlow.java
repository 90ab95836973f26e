package com.briderel.component.recycleview;
// SKELETON (part 3a, being written)
public class RecyclerCoverFlow extends android.support.v7.widget.RecyclerView {
    public RecyclerCoverFlow(android.content.Context c){super(c);}
    public RecyclerCoverFlow(android.content.Context c, android.util.AttributeSet a){super(c,a);}
}
