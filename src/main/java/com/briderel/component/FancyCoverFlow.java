package com.briderel.component;
// SKELETON (part 3a, being written)
public class FancyCoverFlow extends android.widget.Gallery {
    public FancyCoverFlow(android.content.Context c){super(c);}
    public FancyCoverFlow(android.content.Context c, android.util.AttributeSet a){super(c,a);}
    public static class LayoutParams extends android.widget.Gallery.LayoutParams { public LayoutParams(int w,int h){super(w,h);} }
}
