package com.briderel.component.analysis;
// SKELETON (part 3a, being written)
public class GalleryViewPager extends android.widget.FrameLayout {
    public GalleryViewPager(android.content.Context c){super(c);}
    public GalleryViewPager(android.content.Context c, android.util.AttributeSet a){super(c,a);}
}
