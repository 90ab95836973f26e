package com.briderel.component;
// SKELETON (part 3a, being written)
public class QmcLineGridView extends android.widget.GridView {
    public QmcLineGridView(android.content.Context c){super(c);}
    public QmcLineGridView(android.content.Context c, android.util.AttributeSet a){super(c,a);}
}
