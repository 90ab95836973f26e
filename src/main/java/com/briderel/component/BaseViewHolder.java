/*
 * Generic RecyclerView holder that binds annotated views with ButterKnife and sends clicks on the
 * whole item to an ItemClickListener built in the constructor. Subclasses override bind(T) to fill
 * their views from one item. The two listener fields are set from outside after construction,
 * through their setters.
 */
package com.briderel.component;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.briderel.adapter.BaseRecyclerAdapter;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    protected Context context;
    protected View itemView;
    public int position;
    protected BaseRecyclerAdapter.OnSelectListener clickListener;
    protected BaseRecyclerAdapter.OnItemClickListener itemListener;

    public static BaseViewHolder wrap(Context context, View view) {
        return new BaseViewHolder(context, view);
    }

    /**
     * Inflates with attachToRoot false, so the parent only supplies layout params and RecyclerView
     * attaches the view itself.
     */
    public static BaseViewHolder inflate(Context context, ViewGroup parent, int res) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(res, parent, false);
        return new BaseViewHolder(context, view);
    }

    public BaseViewHolder(Context context, View itemView) {
        super(itemView);
        this.itemView = itemView;
        this.context = context;
        // Binding runs inside the super constructor, so a subclass's bound views exist before any
        // of its own methods run.
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(new ItemClickListener(this));
    }

    public View getItemView() {
        return itemView;
    }

    /**
     * Does nothing here; subclasses override it to fill their views from one item.
     */
    public void bind(T t) { }

    public void setItemListener(BaseRecyclerAdapter.OnItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    public void setClickListener(BaseRecyclerAdapter.OnSelectListener clickListener) {
        this.clickListener = clickListener;
    }

}
