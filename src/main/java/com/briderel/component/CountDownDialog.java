package com.briderel.component;
// SKELETON (part 3a, being written)
public class CountDownDialog extends android.app.Dialog {
    public CountDownDialog(android.content.Context c){super(c);}
}
