/*
 * Shows a fixed list of already-built views as the pages of a ViewPager. instantiateItem adds the
 * view at a position to the container and returns that same view as the page key, which is why
 * isViewFromObject compares by identity. destroyItem removes the view again.
 */
package com.briderel.adapter.analysis;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class GalleryPageAdapter extends PagerAdapter {
    Context context;
    List<View> pages; //装载子view

    public GalleryPageAdapter(Context context, List<View> pages) {
        this.context = context;
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    /**
     * 显示item
     *
     * @param container 父窗口
     * @param position  第几个
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A view can have only one parent, so a page must be removed in destroyItem before it is
        // added again.
        container.addView(pages.get(position));
        return pages.get(position);
    }

    /**
     * 销毁item
     *
     * @param container 父窗口
     * @param position  第几个
     * @param object    要移除的view
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
