package com.briderel.component;
// SKELETON (part 3a, being written)
public class PersonalExpandListView extends android.widget.ExpandableListView {
    public PersonalExpandListView(android.content.Context c){super(c);}
    public PersonalExpandListView(android.content.Context c, android.util.AttributeSet a){super(c,a);}
}
