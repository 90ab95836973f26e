/*
 * Base RecyclerView adapter that keeps an untyped item list and leaves holder creation to
 * subclasses through newItemHolder. onCreateViewHolder goes through buildViewHolder, which gives
 * each new holder the click and select listeners stored at that moment. onBindViewHolder passes
 * the item at that position to the holder's bind. Listeners therefore need to be set before
 * holders are created, because existing holders keep the ones they received.
 */
package com.briderel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.briderel.component.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 可以使用ViewHolder的基类Adapter
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter {

    /**
     * setItems or replaceItems can set this to null. getItemCount and getItem check for that,
     * while bindItem reads it directly and relies on positions below getItemCount.
     */
    protected List items = new ArrayList<>();
    protected Context context;
    protected OnItemClickListener itemClickListener;
    protected OnSelectListener selectListener;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<?> items) {
        this.items = items;

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    public BaseViewHolder buildViewHolder(ViewGroup viewGroup, int viewType) {
        BaseViewHolder viewHolder = newItemHolder(viewGroup, viewType);
        // Listeners are attached only when the subclass returned a holder.
        if (viewHolder != null) {
            viewHolder.setItemListener(itemClickListener);
            viewHolder.setClickListener(selectListener);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((BaseViewHolder) viewHolder, i);
    }

    @SuppressWarnings("unchecked")
    public void bindItem(BaseViewHolder viewHolder, int i) {
        viewHolder.bind(items.get(i));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when items before it are inserted or removed.
        return position;
    }

    public void replaceItems(List<Object> items) {
        // Unlike setItems, this sends no change notification, so the list shows the new data only
        // after a later notify call.
        this.items = items;
    }

    public void addItems(List<Object> items) {
        // With a null list the new items are dropped. No notification is sent either way.
        if (this.items != null) {
            this.items.addAll(items);
        }
    }

    /**
     * @param position 获取item实体
     * @return
     */
    public Object getItem(int position) {
        Object object = null;
        // Negative or past-the-end positions yield null instead of throwing.
        if (items != null && position < items.size() && position >= 0) {
            object = items.get(position);
        }
        return object;
    }

    /**
     * 向外声明创建ViewHolder
     *
     * @param viewGroup
     * @param viewType
     * @return
     */
    protected abstract BaseViewHolder newItemHolder(ViewGroup viewGroup, int viewType);

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnSelectListener {
        void onSelect(String type, int position, int param);
    }

}
