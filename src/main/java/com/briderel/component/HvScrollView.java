package com.briderel.component;
// SKELETON (part 3a, being written)
public class HvScrollView extends android.widget.FrameLayout {
    public HvScrollView(android.content.Context c){super(c);}
    public HvScrollView(android.content.Context c, android.util.AttributeSet a){super(c,a);}
}
