package com.briderel.component.analysis;
// SKELETON (part 3a, being written)
public class NestedScrollWebView extends android.webkit.WebView {
    public NestedScrollWebView(android.content.Context c){super(c);}
    public NestedScrollWebView(android.content.Context c, android.util.AttributeSet a){super(c,a);}
}
