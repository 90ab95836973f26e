/*
 * Keeps the guide activity's dot indicator in step with the ViewPager, and shares the activity's
 * selectedIndex, dotContainer, guideImages and views. On each page selection the index is stored
 * and each dot is redrawn, so only the dot for the current page uses the selected drawable. On the
 * last guide image the dot row is hidden instead. That page's view then gets a click handler
 * which, outside help mode, logs an event and opens MainActivity, and then finishes the guide.
 */
package com.briderel.activity.home;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.nibbana.classroom.R;
import com.umeng.analytics.MobclickAgent;

class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

	final GuideActivity activity;

	GuidePageChangeListener(GuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {

		// Stored before the loop, because the last-page check below reads the shared field rather
		// than the position argument.
		activity.selectedIndex = position;
		for (int i = 0; i < activity.dotContainer.getChildCount(); i++) {

			ImageView imageView = (ImageView) activity.dotContainer
					.getChildAt(i);

			if (activity.selectedIndex == activity.guideImages.length - 1) {
				activity.dotContainer.setVisibility(View.GONE);
				// 加入开启程序标识变量
				activity.views.get(activity.selectedIndex).setOnClickListener(
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								if (!activity.isHelp) {
									MobclickAgent.onEvent(activity, "");
									Intent intent = new Intent(activity,
											MainActivity.class);
									activity.startActivity(intent);
								}
								activity.finish();
							}
						});
			} else {

				activity.dotContainer.setVisibility(View.VISIBLE);

				if (i == position) {
					imageView.setImageResource(R.drawable.guide_dot_selected_bg);
				} else {
					imageView.setImageResource(R.drawable.guide_dot_defult);
				}
			}
		}
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

}
