/*
 * Wraps one inflated item view with its layout id and caches child lookups by id, so repeated
 * binding avoids walking the view tree again. Each setter-style method fetches the child through
 * findCachedView, casts it to the widget type it needs, applies one property and returns this, so
 * calls can be chained. The two setItemShown methods instead resize and show or hide the whole
 * item view.
 */
package app.holder;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.util.Linkify;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.AbsListView;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

public class ViewHolder {

	public final View itemView;
	/**
	 * Key the pool groups holders by, so a holder is handed back only for the layout it was
	 * inflated from.
	 */
	public final int layoutId;
	/**
	 * Child views by id, filled lazily by findCachedView.
	 */
	private SparseArray<View> views;

	public ViewHolder(View itemView, int layoutId) {
		if (itemView == null) {
			throw new IllegalArgumentException("itemView may not be null");
		}
		this.itemView = itemView;
		this.layoutId = layoutId;
		// Rejecting null in the constructor means every method can use itemView directly.
		this.views = new SparseArray<>();
	}

	/**findViewById*/
	public <V extends View> V findView(int viewId) {
		return findCachedView(viewId);
	}

	/**
	 * The first lookup for an id searches itemView and stores the result. A null result is also
	 * stored but reads back as null, so a missing id is searched again on each call. Because of
	 * the unchecked cast, a wrong target type fails with ClassCastException where the result is
	 * assigned.
	 */
	public <V extends View> V findCachedView(int viewId) {
		View view = views.get(viewId);
		if (view == null) {
			view = itemView.findViewById(viewId);
			views.put(viewId, view); // cache this view
		}
		return (V) view;
	}

	/**更新其内子View的内容*/
	public ViewHolder setText2(int viewId, CharSequence text) {
		TextView tv = findCachedView(viewId);
		tv.setText(text);
		return this;
	}
   
	public ViewHolder setSelected2(int viewId, boolean selected) {
		findCachedView(viewId).setSelected(selected);
		return this;
	}

	public ViewHolder setImageResource2(int viewId, int imageResId) {
		ImageView imageView = findCachedView(viewId);
		imageView.setImageResource(imageResId);
		return this;
	}

	public ViewHolder setImageBitmap2(int viewId, Bitmap bm) {
		ImageView imageView = findCachedView(viewId);
		imageView.setImageBitmap(bm);

		return this;
	}

	public ViewHolder setImageDrawable2(int viewId, Drawable drawable) {
		ImageView imageView = findCachedView(viewId);
		imageView.setImageDrawable(drawable);
		return this;
	}

	public ViewHolder setBackgroundColor2(int viewId, int color) {
		findCachedView(viewId).setBackgroundColor(color);
		return this;
	}

	public ViewHolder setBackgroundResource2(int viewId, int backgroundResId) {
		findCachedView(viewId).setBackgroundResource(backgroundResId);
		return this;
	}

	public ViewHolder setTextColor2(int viewId, int textColor) {
		TextView textView = findCachedView(viewId);
		textView.setTextColor(textColor);
		return this;
	}

	public ViewHolder setTextColorFromRes(int viewId, int textColorId) {
		TextView textView = findCachedView(viewId);
		// Resolves the colour id through the item view's context before applying it.
		textView.setTextColor(itemView.getContext().getResources().getColor(textColorId));
		return this;
	}

	@SuppressLint("NewApi")
	public ViewHolder setAlpha2(int viewId, float alpha) {
		// View.setAlpha exists from Honeycomb on; older releases get the same look from a
		// zero-length AlphaAnimation from alpha to alpha, which keeps its end state through
		// setFillAfter.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			findCachedView(viewId).setAlpha(alpha);
		} else {
			AlphaAnimation alphaAnimation = new AlphaAnimation(alpha, alpha);
			alphaAnimation.setDuration(0);
			alphaAnimation.setFillAfter(true);
			findCachedView(viewId).startAnimation(alphaAnimation);
		}
		return this;
	}

	/**更新View的状态  0 VISIABLE  8 GONE*/
	public ViewHolder setVisible(int viewId, boolean visible) {
		// Hiding uses GONE, so the child also gives up its layout space.
		findCachedView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
		return this;
	}

	/**
	 * Linkify.addLinks((TextView) holder.findCachedView(R.id.weibo_text), Linkify.ALL)
	 */
	public ViewHolder linkify(int viewId) {
		Linkify.addLinks((TextView) findCachedView(viewId), Linkify.ALL);
		return this;
	}

	public ViewHolder setTypeface(Typeface typeface, int... viewIds) {
		for (int viewId : viewIds) {
			TextView view = findCachedView(viewId);
			view.setTypeface(typeface);
			// OR-ing keeps the existing paint flags and adds subpixel text positioning.
			view.setPaintFlags(view.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		}
		return this;
	}

	public ViewHolder setProgress2(int viewId, int progress) {
		ProgressBar view = findCachedView(viewId);
		view.setProgress(progress);
		return this;
	}

	public ViewHolder setProgressAndMax(int viewId, int progress, int max) {
		ProgressBar view = findCachedView(viewId);
		// Max is set before progress so that a value above the old max is not clamped to it.
		view.setMax(max);
		view.setProgress(progress);
		return this;
	}

	public ViewHolder setProgressMax(int viewId, int max) {
		ProgressBar view = findCachedView(viewId);
		view.setMax(max);
		return this;
	}

	public ViewHolder setRating2(int viewId, float rating) {
		RatingBar view = findCachedView(viewId);
		view.setRating(rating);
		return this;
	}

	public ViewHolder setRatingAndMax(int viewId, float rating, int max) {
		RatingBar view = findCachedView(viewId);
		// Same order as setProgressAndMax, so the rating is applied against the new maximum.
		view.setMax(max);
		view.setRating(rating);
		return this;
	}

	public ViewHolder setTag2(int viewId, Object tag) {
		findCachedView(viewId).setTag(tag);
		return this;
	}

	public ViewHolder setTagWithKey(int viewId, int key, Object tag) {
		findCachedView(viewId).setTag(key, tag);
		return this;
	}

	public ViewHolder setChecked2(int viewId, boolean checked) {
		// The view must implement Checkable, or the cast throws.
		Checkable view = findCachedView(viewId);
		view.setChecked(checked);
		return this;
	}

	public ViewHolder setOnClick(int viewId, View.OnClickListener listener) {
		findCachedView(viewId).setOnClickListener(listener);
		return this;
	}

	public ViewHolder setOnTouch(int viewId, View.OnTouchListener listener) {
		findCachedView(viewId).setOnTouchListener(listener);
		return this;
	}

	public ViewHolder setOnLongClick(int viewId, View.OnLongClickListener listener) {
		findCachedView(viewId).setOnLongClickListener(listener);
		return this;
	}

	/**
	 * Collapses the item to a height of 1 and GONE when hidden, and restores MATCH_PARENT width
	 * with WRAP_CONTENT height when shown. AbsListView.LayoutParams are created only when the view
	 * has none; otherwise the existing params are edited in place.
	 */
	public void setItemShown(boolean isShow) {
		if (itemView != null) {
			if (isShow) {
				if (itemView.getLayoutParams() != null) {
					itemView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
					itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
				} else {
					itemView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				}
				itemView.setVisibility(View.VISIBLE);
			} else {
				if (itemView.getLayoutParams() != null) {
					itemView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
					itemView.getLayoutParams().height = 1;
				} else {
					itemView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
				}
				itemView.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Same as setItemShown, except that showing a view that already has params sets its width to
	 * WRAP_CONTENT; a view with no params still gets MATCH_PARENT.
	 */
	public void setItemShownFullWidth(boolean isShow) {
		if (itemView != null) {
			if (isShow) {
				if (itemView.getLayoutParams() != null) {
					itemView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
					itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
				} else {
					itemView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				}
				itemView.setVisibility(View.VISIBLE);
			} else {
				if (itemView.getLayoutParams() != null) {
					itemView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
					itemView.getLayoutParams().height = 1;
				} else {
					itemView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
				}
				itemView.setVisibility(View.GONE);
			}
		}
	}


}
