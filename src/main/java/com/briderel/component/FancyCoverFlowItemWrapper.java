package com.briderel.component;
// SKELETON (part 3a, being written)
public class FancyCoverFlowItemWrapper extends android.widget.FrameLayout {
    public FancyCoverFlowItemWrapper(android.content.Context c){super(c);}
}
