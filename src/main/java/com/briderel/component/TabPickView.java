package com.briderel.component;
// SKELETON (part 3a, being written)
public class TabPickView extends android.widget.FrameLayout {
    public TabPickView(android.content.Context c){super(c);}
    public TabPickView(android.content.Context c, android.util.AttributeSet a){super(c,a);}
    public interface AnimatorCallback<T>{}
    public interface TabDataSource{}
    public interface TabPickListener{}
    public static class TabPickAdapter { static class TabItemHolder{} static class TabGroup{} }
}
