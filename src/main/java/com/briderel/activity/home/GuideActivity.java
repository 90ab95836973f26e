/*
 * Shows a full-screen, title-less pager of guide images with a row of indicator dots. onCreate
 * sets up the window, reads the isHelp extra and looks up the pager and dot container, then
 * initViews builds one ImageView and one dot per drawable and attaches the adapter and page
 * listener. The adapter hands back views from the prebuilt views list, so pages are created once
 * and only added to or removed from the pager. The activity registers itself with the injected
 * tracker on create and removes itself on destroy, and analytics follow pause and resume.
 */
package com.briderel.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.google.inject.Inject;
import com.briderel.R;
import com.briderel.application.ActivityTracker;
import com.briderel.constants.AppConfig;
import com.briderel.util.LogUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import roboguice.activity.RoboActivity;

public class GuideActivity extends RoboActivity {

	@Inject private ActivityTracker qmcActivityManager;
	private ViewPager viewPager;
	private LayoutInflater inflater;
	LinearLayout dotContainer;

	/**
	 * The array order is the page order, and its length sets how many pages and dots are built.
	 */
	int[] guideImages = new int[]{R.drawable.guide_image_first, R.drawable.guide_image_second,
			R.drawable.guide_image_third, R.drawable.guide_image_fourth};

	boolean isHelp = false;

	/**
	 * With 0, the first dot is highlighted, matching setCurrentItem(0) below.
	 */
	int selectedIndex = 0;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			if (AppConfig.betaEnabled)
				LogUtils.logInvocation(getClass().getSimpleName(), "onCreate()");

			// Android requires requestWindowFeature before setContentView, which is why the window
			// is configured first.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			setContentView(com.nibbana.classroom.R.layout.introduce);

			inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			readIntentExtras();
			viewPager = (ViewPager) findViewById(com.nibbana.classroom.R.id.viewpager);
			dotContainer = (LinearLayout)findViewById(com.nibbana.classroom.R.id.ll_container);


			// This must follow the two findViewById calls, because initViews adds dots to
			// dotContainer and sets the adapter on viewPager.
			initViews();
			// Undone by removeActivity in onDestroy.
			qmcActivityManager.pushActivity(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	List<View> views;
	private void reserved() {
	}

	public void readIntentExtras() {
		isHelp = this.getIntent().getBooleanExtra("isHelp", false);

	}

	public void initViews() {
		views = new ArrayList<View>();
		try {
			ImageView imageView;
			for(int i=0;i<guideImages.length;i++) {
				imageView = new ImageView(this);
				imageView.setImageResource(guideImages[i]);
				views.add(imageView);

				//添加小圆点
				ImageView dotView = new ImageView(this);
				// With selectedIndex 0 and four images, dot 0 gets the selected drawable and dots
				// 1 to 3 get the default one.
				if(i==selectedIndex){
					dotView.setImageResource(com.nibbana.classroom.R.drawable.guide_dot_selected_bg);
				}else{
					dotView.setImageResource(com.nibbana.classroom.R.drawable.guide_dot_defult);
				}
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
				// Only dots after the first get a 20-pixel left margin, so there is a gap between
				// dots but none before the first.
				if(i>0){
					params.leftMargin = 20;
				}
				dotView.setLayoutParams(params);
				dotContainer.addView(dotView);

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// This runs outside the try, so the adapter is set even if building views stopped partway,
		// and its count is then the number of views actually built.
		viewPager.setAdapter(new GuidePagerAdapter());
		viewPager.setCurrentItem(0);
		viewPager.addOnPageChangeListener(new GuidePageChangeListener(this));
	}

	private class GuidePagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return views.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// This works because instantiateItem returns the page view itself as the key object.
			return arg0 == arg1;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(views.get(position));
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Index 0 inserts the view at the front of the container's children, and the pager
			// positions each page itself.
			container.addView(views.get(position), 0);
			return views.get(position);
		}

		@Override
		public int getItemPosition(Object object) {
			return PagerAdapter.POSITION_NONE;
		}

		@Override
		public void notifyDataSetChanged() {
		}

		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public void startUpdate(ViewGroup container) {
		}

		@Override
		public void finishUpdate(ViewGroup container) {
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return null;
		}

		@Override
		public void setPrimaryItem(ViewGroup container, int position,
								   Object object) {
		}

	}

	/**
	 * Builds the page for currentIndex from the introduce_photo layout. An index equal to the
	 * image count instead opens MainActivity, forwarding the turnLotno extra, and finishes this
	 * activity.
	 */
	class GuidePageView extends TableLayout {

		public GuidePageView(Context context, final int currentIndex) {
			super(context);

			// With four images, index 4 is one past the last page, so it takes this branch.
			if (currentIndex == guideImages.length) {
				Intent intent = new Intent(GuideActivity.this,
						MainActivity.class);

				if(getIntent() != null){
					intent.putExtra("turnLotno", GuideActivity.this.getIntent().getStringExtra("turnLotno"));
				}

				GuideActivity.this.startActivity(intent);
				GuideActivity.this.finish();
			} else {
				LinearLayout layout = (LinearLayout) GuideActivity.this.inflater
						.inflate(com.nibbana.classroom.R.layout.introduce_photo, null);
				ImageView imageView = (ImageView) layout
						.findViewById(com.nibbana.classroom.R.id.imgview);
				imageView.setImageResource(guideImages[currentIndex]);
				// Only the last page, index 3 with four images, gets a click listener.
				if (currentIndex == guideImages.length - 1) {
					this.setOnClickListener(new GuideFinishListener(this,
							GuideActivity.this));// 最后一张时设置点击监听
				}
				this.addView(layout);
			}

		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (AppConfig.betaEnabled)
			LogUtils.logInvocation(getClass().getSimpleName(), "onPause()");
		// Paired with MobclickAgent.onResume in onResume so analytics can track time spent in this
		// activity.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		qmcActivityManager.removeActivity(this);
	}

}
