package com.briderel.component;
// SKELETON (part 3a, being written)
public class OneHappyPoker extends android.widget.FrameLayout {
    public OneHappyPoker(android.content.Context c){super(c);}
    public OneHappyPoker(android.content.Context c, android.util.AttributeSet a){super(c,a);}
}
