package app.listadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.holder.CachedHolderAdapter;
import app.holder.ViewHolder;

import java.util.List;

/**
 * 使用ViewHolder  池 缓存View,ViewHolder绑定View,及相关数据
 * 由用户定制ViewHolder 如何处理
 * 1.资源文件见等
 * 2.绑定View和数据
 */
public abstract class HolderListAdapter<T> extends CachedHolderAdapter<T> {

	/**ListView的条目布局资源文件*/
	protected int layoutRes;

	/**
	 * Subclasses must set layoutRes before the first createView. It is both the layout that gets
	 * inflated and the key under which holders are pooled.
	 */
	public HolderListAdapter(Context context, List<T> data) {
		super(context, data);
	}

	/**获取一个ViewHolder并绑定数据，返回条目View*/
	@Override
	public View createView(ViewGroup parent, int position, T data) {
		// 使用ViewHolder
		//创建一个ViewHolder对象
		ViewHolder holder = obtainHolder(parent, layoutRes);
		// The holder may come from the pool and still hold an earlier item's content, so bindView
		// has to set every field it uses.
		bindView(parent, holder, data, position);
		return holder.itemView;
	}

	/**
	 * @param parent adapterView 借助ViewGroup findViewById,holder.findView
	 * @param view 背景 布局的跟View 条目View
	 * @param data 元素
	 * @param position  元素下标
	 */
	public abstract void bindView(ViewGroup parent, ViewHolder view, T data,
			int position);
}
