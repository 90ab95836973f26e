/*
 * Feeds gestures from a GestureDetector into VerticalListView. Down and fling go to the view's own
 * handlers. A scroll only adds distanceY to mNextY and requests layout, leaving the actual
 * movement to the view's layout pass. Taps, double taps and long presses hit-test the visible
 * children in screen coordinates. They report adapter position mRightViewIndex + 1 + childIndex
 * for the first child containing the touch.
 */
package com.briderel.component;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class VerticalListViewGestureListener extends GestureDetector.SimpleOnGestureListener {
	final VerticalListView listView;

	VerticalListViewGestureListener(VerticalListView verticallistview) {
		super();
		this.listView = verticallistview;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return listView.onDown(e);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		return listView.onFling(e1, e2, velocityX, velocityY);
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		synchronized (listView) {
			// Updated under the view's lock, like mDataChanged. The int cast drops the fraction,
			// so a distance of 3.7 adds 3.
			listView.mNextY += (int) distanceY;
		}
		listView.requestLayout();
		return true;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		for (int i = 0; i < listView.getChildCount(); i++) {
			View view = listView.getChildAt(i);
			if (isTouchInside(e, view)) {
				if (listView.mOnItemClicked != null) {
					// For example, with mRightViewIndex at 4, a tap on the third child (i = 2)
					// reports position 7 to both listeners.
					listView.mOnItemClicked.onItemClick(listView, view, listView.mRightViewIndex + 1 + i, listView.mAdapter
							.getItemId(listView.mRightViewIndex + 1 + i));
				}
				if (listView.mOnItemSelected != null) {
					listView.mOnItemSelected.onItemSelected(listView, view, listView.mRightViewIndex + 1 + i, listView.mAdapter
							.getItemId(listView.mRightViewIndex + 1 + i));
				}
				break;
			}
		}

		return true;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		// A double tap delivers the same click and select callbacks as a single tap, and
		// onSingleTapConfirmed does not fire for it.
		for (int i = 0; i < listView.getChildCount(); i++) {
			View view = listView.getChildAt(i);
			if (isTouchInside(e, view)) {
				if (listView.mOnItemClicked != null) {
					listView.mOnItemClicked.onItemClick(listView, view, listView.mRightViewIndex + 1 + i, listView.mAdapter
							.getItemId(listView.mRightViewIndex + 1 + i));
				}
				if (listView.mOnItemSelected != null) {
					listView.mOnItemSelected.onItemSelected(listView, view, listView.mRightViewIndex + 1 + i, listView.mAdapter
							.getItemId(listView.mRightViewIndex + 1 + i));
				}
				break;
			}
		}

		return true;
	}

	/**
	 * The events within a double tap (down, move, up) fire no callbacks; onDoubleTap already did.
	 */
	@Override
	public boolean onDoubleTapEvent(MotionEvent e) {
		return true;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		// Only the long-click listener is notified, and the loop stops at the first child hit.
		int i = listView.getChildCount();
		int j = 0;
		while (j < i) {
			View view = listView.getChildAt(j);
			if (isTouchInside(e, view)) {
				if (listView.mOnItemLongClicked != null) {
					listView.mOnItemLongClicked.onItemLongClick(listView, view, listView.mRightViewIndex + 1 + j, listView.mAdapter
							.getItemId(listView.mRightViewIndex + 1 + j));
				}
				return;
			}
			j++;
		}

	}

	/**
	 * Both the child bounds and the event use raw screen coordinates, so the list's own position
	 * on screen does not matter. Rect.contains counts the left and top edges as inside and the
	 * right and bottom edges as outside.
	 */
	private boolean isTouchInside(MotionEvent e, View child) {
		Rect rect = new Rect();
		int lo[] = new int[2];
		child.getLocationOnScreen(lo);
		int left = lo[0];
		int right = left + child.getWidth();
		int top = lo[1];
		int bottom = top + child.getHeight();
		rect.set(left, top, right, bottom);
		return rect.contains((int) e.getRawX(), (int) e.getRawY());
	}
}
