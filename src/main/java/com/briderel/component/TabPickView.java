/*
 * Builds a white panel with a header row and a four-column grid of news categories. show copies
 * the data source's list into the adapter, and hide writes that same list back to the data source
 * and listener. mSelectedIndex is state they all share: show sets it, onBindViewHolder colours the
 * marked item from it, TabGroup.onMove shifts it so it stays on the same category across drags,
 * and hide reports it. Because drags only reorder the adapter's copy, the source's own list is
 * untouched until hide hands the copy over; a hide before any show hands over the initial empty
 * list.
 */
package com.briderel.component;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briderel.model.NewsCategoryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Panel over the news pager that lists all categories: a tap opens one, a long press drags it to
 * a new place (categories with move 0 stay put). The new order is handed on when the panel hides.
 */
public class TabPickView extends FrameLayout {

    /**
     * Grid width; positions fill row by row, so with 4 columns index 5 sits in the second row,
     * second column.
     */
    private static final int COLUMNS = 4;
    /**
     * Text colour of the marked category in onBindViewHolder; every other category is black.
     */
    private static final int SELECTED_COLOR = 0xffe73f40;

    /**
     * Called with the animator of the panel as it opens or closes, or with a picked index or item.
     */
    public interface AnimatorCallback<T> {
        /**
         * T is ViewPropertyAnimator for the show and hide callbacks and Integer for the adapter's
         * selectCallback.
         */
        void onAnimate(T target);
    }

    /**
     * Supplies the categories shown and takes their new order.
     */
    public abstract static class TabDataSource {
        /**
         * Read once per show and copied, so later changes to the returned list do not reach the
         * grid until the next show.
         */
        public abstract List<NewsCategoryBean> getTabItems();

        public abstract List<NewsCategoryBean> getHiddenTabItems();

        /**
         * Receives the adapter's live list in hide, not a copy, so the adapter and the receiver
         * share it afterwards.
         */
        public abstract void setTabItems(List<NewsCategoryBean> items);
    }

    public interface TabPickListener {
        void onTabSelected(int position);

        void onTabItemChanged(int position, NewsCategoryBean item);

        void onTabItemChanged(NewsCategoryBean item);

        void onTabItemMoved(int from, int to);

        void saveTabOrder(List<NewsCategoryBean> items);
    }

    LinearLayout mTopLayout;
    RecyclerView mRecyclerView;
    TabPickAdapter mActiveAdapter;
    /**
     * Package-private so the adapter and TabGroup can read and rewrite it during binding and
     * drags.
     */
    int mSelectedIndex;
    private TabDataSource tabDataSource;
    private TabPickListener pickListener;
    private AnimatorCallback<ViewPropertyAnimator> showAnimation;
    private AnimatorCallback<ViewPropertyAnimator> hideAnimation;

    public TabPickView(Context context) {
        super(context);
        init(context);
    }

    public TabPickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TabPickView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(Color.WHITE);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        mTopLayout = new LinearLayout(context);
        // 12 dp in pixels; density 1.5 gives 18 px, and the int cast truncates any fraction.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        mTopLayout.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(context);
        title.setText("切换栏目");
        title.setTextColor(Color.BLACK);
        mTopLayout.addView(title);
        TextView hint = new TextView(context);
        hint.setText("  长按拖动排序");
        hint.setTextColor(Color.GRAY);
        mTopLayout.addView(hint);
        content.addView(mTopLayout);

        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, COLUMNS));
        mActiveAdapter = new TabPickAdapter(this);
        mActiveAdapter.selectCallback = new TabSelectCallback(this);
        mRecyclerView.setAdapter(mActiveAdapter);
        // TabGroup keeps the adapter, not its list, so it sees the new list that show assigns
        // later.
        new ItemTouchHelper(new TabPickAdapter.TabGroup(mActiveAdapter)).attachToRecyclerView(mRecyclerView);
        content.addView(mRecyclerView);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Starts hidden; only show makes it visible.
        setVisibility(GONE);
    }

    public void setTabPickerManager(TabDataSource dataSource) {
        this.tabDataSource = dataSource;
    }

    public void setOnTabPickingListener(TabPickListener listener) {
        this.pickListener = listener;
    }

    public void setOnShowAnimation(AnimatorCallback<ViewPropertyAnimator> callback) {
        this.showAnimation = callback;
    }

    public void setOnHideAnimator(AnimatorCallback<ViewPropertyAnimator> callback) {
        this.hideAnimation = callback;
    }

    /**
     * Opens the panel with the category at selectedIndex marked.
     */
    public void show(int selectedIndex) {
        mSelectedIndex = selectedIndex;
        List<NewsCategoryBean> items = tabDataSource == null ? null : tabDataSource.getTabItems();
        // A fresh copy keeps drags from reordering the source's list before hide; a missing source
        // or a null list gives an empty grid.
        mActiveAdapter.items = items == null ? new ArrayList<NewsCategoryBean>() : new ArrayList<NewsCategoryBean>(items);
        mActiveAdapter.refreshAll();
        setVisibility(VISIBLE);
        // Start state of the entry animation: a transparent header, and a grid shifted up by a
        // third of the screen height (1920 px gives -640 px). Both return to rest over 200 ms.
        mTopLayout.setAlpha(0f);
        mTopLayout.animate().alpha(1f).setDuration(200).setListener(new TopLayoutFadeListener(this)).start();
        mRecyclerView.setTranslationY(-getResources().getDisplayMetrics().heightPixels / 3f);
        ViewPropertyAnimator animator = mRecyclerView.animate().translationY(0f).setDuration(200)
                .setListener(new RecyclerSlideListener(this));
        // The callback gets the animator before start, so it can still change duration,
        // interpolator or listener.
        if (showAnimation != null) {
            showAnimation.onAnimate(animator);
        }
        animator.start();
    }

    /**
     * Closes the panel, hands on the order of the categories and the one marked.
     */
    public void hide() {
        // The data source gets the order first, then the listener saves it and receives the marked
        // index, all before the slide-out begins.
        if (tabDataSource != null) {
            tabDataSource.setTabItems(mActiveAdapter.items);
        }
        if (pickListener != null) {
            pickListener.saveTabOrder(mActiveAdapter.items);
            pickListener.onTabSelected(mSelectedIndex);
        }
        // Slides the grid up by its own measured height. This method does not change visibility
        // itself.
        ViewPropertyAnimator animator = mRecyclerView.animate().translationY(-mRecyclerView.getHeight())
                .setDuration(200).setListener(new HideAnimatorListener(this));
        if (hideAnimation != null) {
            hideAnimation.onAnimate(animator);
        }
        animator.start();
    }

    /**
     * Grid of the categories; the marked one is drawn in red.
     */
    public static class TabPickAdapter extends RecyclerView.Adapter<TabPickAdapter.TabItemHolder> {
        final TabPickView pickView;
        List<NewsCategoryBean> items = new ArrayList<NewsCategoryBean>();
        AnimatorCallback<Integer> selectCallback;

        TabPickAdapter(TabPickView pickView) {
            this.pickView = pickView;
        }

        void refreshAll() {
            notifyDataSetChanged();
        }

        @Override
        public TabItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView itemView = new TextView(parent.getContext());
            int padding = (int) (10 * parent.getResources().getDisplayMetrics().density);
            itemView.setPadding(0, padding, 0, padding);
            itemView.setGravity(Gravity.CENTER);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            TabItemHolder holder = new TabItemHolder(itemView);
            itemView.setTag(holder);
            itemView.setOnClickListener(new TabItemClickListener(this));
            return holder;
        }

        @Override
        public void onBindViewHolder(TabItemHolder holder, int position) {
            holder.titleText.setText(items.get(position).getTitle());
            // Compared on every bind, so the red mark follows mSelectedIndex after refreshAll or
            // after notifyItemMoved rebinds.
            holder.titleText.setTextColor(position == pickView.mSelectedIndex ? SELECTED_COLOR : Color.BLACK);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public static class TabItemHolder extends RecyclerView.ViewHolder {
            final TextView titleText;

            TabItemHolder(TextView itemView) {
                super(itemView);
                this.titleText = itemView;
            }
        }

        /**
         * Drag-to-reorder of the grid: a dragged category is shown selected until the drag ends.
         */
        static class TabGroup extends ItemTouchHelper.Callback {
            final TabPickAdapter adapter;

            TabGroup(TabPickAdapter adapter) {
                this.adapter = adapter;
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                int position = viewHolder.getAdapterPosition();
                // A holder that is no longer bound reports a negative position. Returning 0 turns
                // drag off for it and for fixed categories; swipe flags are always 0.
                if (position < 0 || adapter.items.get(position).getMove() == 0) {
                    return 0;
                }
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT
                        | ItemTouchHelper.RIGHT, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                    RecyclerView.ViewHolder target) {
                int from = viewHolder.getAdapterPosition();
                int to = target.getAdapterPosition();
                // A fixed category is never accepted as a drop target, and returning false leaves
                // the list as it is.
                if (adapter.items.get(to).getMove() == 0) {
                    return false;
                }
                // Remove-then-insert moves one element and shifts the ones between. With
                // [A,B,C,D,E], from 1 to 4 gives [A,C,D,E,B].
                adapter.items.add(to, adapter.items.remove(from));
                // The mark follows the category it is on.
                int selected = adapter.pickView.mSelectedIndex;
                // Keeps the mark on its category. From 1 to 4 with 3 marked (D) gives 2; from 4 to
                // 1 with 2 marked gives 3; a marked index outside the moved range is unchanged.
                if (selected == from) {
                    adapter.pickView.mSelectedIndex = to;
                } else if (from < to && selected > from && selected <= to) {
                    adapter.pickView.mSelectedIndex = selected - 1;
                } else if (from > to && selected >= to && selected < from) {
                    adapter.pickView.mSelectedIndex = selected + 1;
                }
                // The list must already be reordered before this notification, because the rebinds
                // it triggers read items and mSelectedIndex.
                adapter.notifyItemMoved(from, to);
                if (adapter.pickView.pickListener != null) {
                    adapter.pickView.pickListener.onTabItemMoved(from, to);
                }
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
                // Marks the dragged view as selected when the drag starts; a null holder means the
                // drag state is being cleared.
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
                    viewHolder.itemView.setSelected(true);
                }
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                TabItemHolder holder = (TabItemHolder) viewHolder;
                // Called once the drag and its settle animation end, after super.clearView has
                // reset the view's translation and elevation.
                new TabItemCallback(this, holder.getPosition()).onAnimate(holder);
            }
        }
    }
}
