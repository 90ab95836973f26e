package com.briderel.component;
// SKELETON (part 3a, being written)
public class FootballTextView extends android.widget.TextView {
    public FootballTextView(android.content.Context c){super(c);}
    public FootballTextView(android.content.Context c, android.util.AttributeSet a){super(c,a);}
}
