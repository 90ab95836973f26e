/*
 * Collapses the ball fragment's vertical list on any item tap: when verticalListMode is set, the
 * flag is cleared and the fragment switches to horizontal scrolling.
 */
package com.briderel.component.notice;

import android.view.View;
import android.widget.AdapterView;

class NoticeBallItemClickListener
    implements AdapterView.OnItemClickListener
{

    final NoticeBallFragment fragment;

    NoticeBallItemClickListener(NoticeBallFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        if(fragment.verticalListMode)
        {
            // Cleared first, so later taps in horizontal mode skip the switch.
            fragment.verticalListMode = false;
            fragment.changeHorizontalScrollViewMode();
        }
    }
}
