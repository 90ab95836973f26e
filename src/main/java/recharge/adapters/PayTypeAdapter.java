/*
 * Lists recharge payment methods, each row showing an icon, an HTML-formatted name, a description,
 * a marketing label and a selection marker. Only the first four methods are listed until
 * setShowAll(true) is called. Tapping a row sends the method to RechargeActivity through
 * PayTypeClickListener, and selectItem then sets the selected flag on that method alone. Icons
 * come either from a bundled per-method resource or from the method's icon URL through Picasso,
 * chosen by useDefaultIcon.
 */
package recharge.adapters;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.briderel.model.recharge.PayTypeBean;
import com.briderel.recharge.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 充值方式适配器
 *
 */
public class PayTypeAdapter extends BaseAdapter {
	List<PayTypeBean> payTypes;
	Context context;

	private boolean useDefaultIcon = false;
	/**
	 * The row cap when showAll is false: a list of 6 shows 4 rows, and a list of 3 shows all 3.
	 */
	private int maxVisible = 4 ;
	private boolean showAll = false ;

//	布局构造器
	private LayoutInflater inflater;

	public PayTypeAdapter(Context context, List<PayTypeBean> payTypes) {
		this.context = context;
		this.payTypes = payTypes;
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * 支持的列表
	 * 
	 * @return
	 */
	public List<PayTypeBean> getPayTypes() {
		return payTypes;
	}

	/**
	 * 设置支持的充值方式
	 * 
	 * @param payTypes
	 */
	public void setPayTypes(List<PayTypeBean> payTypes) {
		this.payTypes = payTypes;
	}
	
	public void setShowAll(boolean showAll) {
		this.showAll = showAll;
	}

	//	获取条目数
	@Override
	public int getCount() {
		// A list of exactly four takes the maxVisible branch, which equals its size, so the result
		// is the same.
		return payTypes == null ? 0 : (showAll || payTypes.size() < maxVisible ? payTypes.size() : maxVisible);
	}

	//	获取具体绑定
	@Override
	public Object getItem(int position) {
		return payTypes.get(position) ;
	}

	//	获取绑定ID
	@Override
	public long getItemId(int position) {
		return position;
	}

	//	向位置生成视图
	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		ViewHolder viewHolder;
		try {
			if (view == null) {
				viewHolder = new ViewHolder();
				view = inflater.inflate(R.layout.recharge_type_list_item, null);
				viewHolder.iconView = (ImageView) view.findViewById(R.id.rechargeTypeImage);
				viewHolder.nameView = (TextView) view.findViewById(R.id.rechargeTypeName);
				viewHolder.messageView = (TextView) view.findViewById(R.id.rechargeTypeMessage);
				viewHolder.describeView = (TextView) view.findViewById(R.id.rechargeTypeDescribe);
				viewHolder.selectorView = (ImageView) view.findViewById(R.id.selectorIcon);
				viewHolder.dividerView = (View) view.findViewById(R.id.bottom_divider_line);
				view.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) view.getTag();
			}

			PayTypeBean payType = payTypes.get(position);

			String name = payType.getChargeName();
			String descr = payType.getDescription();
			String message = "";
			// Marketing types "1" and "2" pick one of two fixed labels. Any other value, null
			// included, gives an empty label, so a recycled row drops its old label.
			if ("1".equals(payType.getMarketingIconType())) {
				message = "(推荐)";
			} else if ("2".equals(payType.getMarketingIconType())) {
				message = "(充值送)";
			} else {
				message = "";
			}
			//设置消息内容
			viewHolder.messageView.setText(message);

			//设置名称
			viewHolder.nameView.setText(Html.fromHtml(name));

			//设置描述
			viewHolder.describeView.setText(descr);

			if (useDefaultIcon) {
				viewHolder.iconView.setImageResource(payType.getDefaultIcon());
			} else {
				// With a URL, Picasso shows the default icon while loading and also on failure.
				if (!TextUtils.isEmpty(payType.getChargeIcon())) {
					//通过毕加索图片加载器加载图片
					Picasso.with(context)
							.load(payType.getChargeIcon())
							.placeholder(R.drawable.recharge_def_icon)
							.error(R.drawable.recharge_def_icon)
							.into(viewHolder.iconView);
				}else{
					// Without a URL, any pending Picasso request for this recycled ImageView is
					// cancelled first, so a late load from a previous row cannot replace the
					// default icon.
					Picasso.with(context).cancelRequest(viewHolder.iconView);
					viewHolder.iconView.setImageResource(R.drawable.recharge_def_icon);
				}
			}

			// This compares against getCount, not the full list size, so when the list is capped
			// the fourth visible row also hides its divider.
			if (position == getCount() - 1) {
				viewHolder.dividerView.setVisibility(View.GONE);
			} else {
				viewHolder.dividerView.setVisibility(View.VISIBLE);
			}

//			更新选择器图标
			updateSelectorIcon(payType, viewHolder);

//			绑定事件
			view.setOnClickListener(new PayTypeClickListener(this, position));
			return view;
		} catch (Exception e) {
			e.printStackTrace() ;
			return view ;
		}
	}

	/**
	 * 选中
	 * 
	 * @param position
	 */
	void selectItem(int position) {
		try {
			// Walks the full list, not just the visible rows, so a selected method hidden by the
			// cap is also cleared.
			for (int i = 0; i < payTypes.size(); i++) {
				if (position == i) {
					payTypes.get(i).setSelecter(true);
				} else {
					payTypes.get(i).setSelecter(false);
				}
			}
			notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** 
	 * 更新选择器图标
	 */
	private void updateSelectorIcon(PayTypeBean payType, ViewHolder viewHolder) {
		// An unselected marker gets a transparent background rather than being left alone, so each
		// recycled row is reset.
		if (payType.isSelecter()) {
			viewHolder.selectorView.setBackgroundResource(R.drawable.rechange_type_click);
		} else {
			viewHolder.selectorView.setBackgroundResource(R.color.transparent);
		}
	}

	//	布局控件
	class ViewHolder {
		ImageView iconView;
		TextView messageView;
		TextView nameView;
		TextView describeView;
		ImageView selectorView;
		View dividerView;
	}

	/**
	 * Switches getView between the bundled per-method icon and the URL load; it takes effect the
	 * next time rows are bound.
	 */
	public void setUseDefaultIcon(boolean useDefaultIcon) {
		this.useDefaultIcon = useDefaultIcon;
	}
}
