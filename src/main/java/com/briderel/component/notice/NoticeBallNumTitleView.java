package com.briderel.component.notice;
// SKELETON (part 3a, being written)
public class NoticeBallNumTitleView extends android.widget.LinearLayout {
    public NoticeBallNumTitleView(android.content.Context c){super(c);}
    public NoticeBallNumTitleView(android.content.Context c, android.util.AttributeSet a){super(c,a);}
}
