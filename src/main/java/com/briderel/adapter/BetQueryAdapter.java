/*
 * Binds bet-record beans to list rows in either a coupon view or a normal view, chosen at
 * construction. getView resolves the lottery name and picks a coupon icon from the coupon type and
 * state. It then fills the date, time and a purchase line, taken from the buy time or the create
 * time depending on showBuyTime. Next it calls bindAmountView, which fills the secondary label
 * with a transfer amount, a prize or a cancel reason. A present-gold value can then hide that
 * label or overwrite it. Outside coupon view, money fields are cents and are divided by 100.
 * deleteMode and each bean's isSelect drive the delete checkbox.
 */
package com.briderel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.constants.AppConfig;
import com.briderel.constants.LotteryManager;
import com.briderel.model.BetQueryBean;
import com.briderel.util.LotteryHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 投注记录查询adapter
 */
public class BetQueryAdapter extends BaseAdapter {

	private Context context;
	private List<BetQueryBean> items = new ArrayList<BetQueryBean>();
	/**
	 * Default only; the constructor replaces it with the unit for the coupon or normal view.
	 */
	private String unit = "元";
	/**
	 * True shows buyTime and a joint-purchase line; false shows createTime and a self-purchase or
	 * gift line.
	 */
	private boolean showBuyTime = false;
	private LayoutInflater inflater;
	private LotteryManager lotteryInfo;

	/**
	 * In coupon view amounts are shown as they are, and only coupon type "1010" gets an icon;
	 * otherwise amounts are cents.
	 */
	private boolean isCouponView;
	/**
	 * The checkbox appears only on rows whose deleteState is "1", and only while this is true.
	 */
	private boolean deleteMode = false;

	public BetQueryAdapter(Context context, LotteryManager lotteryInfo, boolean isCouponView) {
		this.context = context;
		this.lotteryInfo = lotteryInfo;
		this.isCouponView = isCouponView;
		unit = lotteryInfo.getCurrencyUnit(isCouponView);
		inflater = LayoutInflater.from(context);
	}

	public void setShowBuyTime(boolean showBuyTime) {
		this.showBuyTime = showBuyTime;
	}

	public boolean isShowBuyTime() {
		return showBuyTime;
	}
	
	public void setDeleteMode(boolean deleteMode) {
		this.deleteMode = deleteMode;
	}

	public List<BetQueryBean> getItems() {
		// Live list, not a copy; callers also use it to reach beans whose isSelect they change.
		return items;
	}

	public void appendItems(List<BetQueryBean> list) {
		// Appends one by one without notifying; the caller must refresh the list.
		for (int i = 0; i < list.size(); i++) {
			items.add(list.get(i));
		}
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int arg0) {
		return items.get(arg0);
	}

	@Override
	public long getItemId(int postion) {

		return postion;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BetQueryHolder holder = null;

		if (null == convertView) {
			holder = new BetQueryHolder();
			convertView = inflater.inflate(R.layout.person_cash_query_list_item, null);
			holder.lotteryName = (TextView) convertView.findViewById(R.id.lotName);
			holder.monthText = (TextView) convertView.findViewById(R.id.monthText);
			holder.hourText = (TextView) convertView.findViewById(R.id.hourText);
			holder.messageText = (TextView) convertView.findViewById(R.id.person_lottery_message);
			holder.zhuihaoText = (TextView) convertView.findViewById(R.id.person_text_zhuihao_value);
			holder.zhuihaoLabel = (TextView) convertView.findViewById(R.id.person_zhuihao);
			holder.sendImage = (ImageView) convertView.findViewById(R.id.person_img_send);
			holder.couponImage = (ImageView) convertView.findViewById(R.id.couponsIco);
			holder.deleteImage = (ImageView) convertView.findViewById(R.id.del_check);
			convertView.setTag(holder);
		} else {
			holder = (BetQueryHolder) convertView.getTag();
		}
		// With no items the row is returned unbound; getCount is 0 then, so this only guards
		// against a stray call.
		if (items == null || items.size() == 0) {
			return convertView;
		}
		BetQueryBean queryBean = items.get(position);
		// A lookup that comes back as the catch-all "所有彩种" name is replaced by the bean's own
		// lotName.
		String lotName = lotteryInfo.getLotterySubNameWithFallback(queryBean.getLotNo(), isCouponView);
		if (!TextUtils.isEmpty(lotName) && lotName.equals("所有彩种")) {
			lotName = queryBean.getLotName();
		}
		holder.lotteryName.setText(lotName);
		// Read here but only used after the time branches, where it can override the label that
		// bindAmountView set.
		String presentGold = queryBean.getPresentGold();

		if (isCouponView) {
			// Coupon view shows the support icon only for coupon type "1010" when the state is
			// neither AppConfig.codeFiveB nor codeFour.
			if (!AppConfig.codeFiveB.equals(queryBean.getState()) && !AppConfig.codeFour.equals(queryBean.getState())
					&& "1010".equals(queryBean.getCouponsType())) {
				holder.couponImage.setImageResource(com.briderel.R.drawable.coupon_surpport_ico);
				holder.couponImage.setVisibility(View.VISIBLE);
			} else {
				holder.couponImage.setVisibility(View.GONE);
			}
		} else {
			// Normal view shows an icon when the order used coupons and the state is neither code.
			// The coupon type picks the drawable ("1000" and "1009" share one), and unknown types
			// get the generic icon.
			if ("1".equals(queryBean.getIsUsedCoupons()) && !AppConfig.codeFiveB.equals(queryBean.getState())
					&& !AppConfig.codeFour.equals(queryBean.getState())) {

				if ("1000".equals(queryBean.getCouponsType()) || "1009".equals(queryBean.getCouponsType())) {
					holder.couponImage.setImageResource(com.briderel.R.drawable.coupon_add_ico);
				} else if ("1006".equals(queryBean.getCouponsType())) {
					holder.couponImage.setImageResource(com.briderel.R.drawable.coupon_reduce_ico);
				} else if ("1010".equals(queryBean.getCouponsType())) {
					holder.couponImage.setImageResource(com.briderel.R.drawable.coupon_surpport_ico);
				} else if ("1001".equals(queryBean.getCouponsType())) {
					holder.couponImage.setImageResource(com.briderel.R.drawable.coupon_return_ico);
				} else {
					holder.couponImage.setImageResource(com.briderel.R.drawable.coupon_icon);
				}
				holder.couponImage.setVisibility(View.VISIBLE);
			} else {
				holder.couponImage.setVisibility(View.GONE);
			}
		}

		if (showBuyTime) {
			String dateTime = queryBean.getBuyTime();
			if (dateTime != null && !"".equals(dateTime)) {
				holder.monthText.setText(LotteryHelper.extractMonthDay(dateTime));
				holder.hourText.setText(LotteryHelper.extractHourMinute(dateTime));
				// Outside coupon view buyAmt is in cents. For example, "500" shows as "合买5.0" followed by the unit.
				holder.zhuihaoText.setText("合买" + Double.valueOf(queryBean.getBuyAmt()) / (isCouponView ? 1 : 100) + unit);
				bindAmountView(position, holder.zhuihaoLabel, isCouponView, holder.sendImage);
			}
		} else {
			String dateTime = queryBean.getCreateTime();
			if (dateTime != null && !"".equals(dateTime)) {
				holder.monthText.setText(LotteryHelper.extractMonthDay(dateTime));
				holder.hourText.setText(LotteryHelper.extractHourMinute(dateTime));
				// Coupon-view amounts are not divided. Lottery "1001" shows the gift line unless
				// betPayType is "1".
				if (isCouponView) {
					if ("1001".equals(queryBean.getLotNo())) {
						if ("1".equals(queryBean.getBetPayType())) {
							holder.zhuihaoText.setText("自购" + Double.valueOf(queryBean.getAmount()) + unit);
						} else {
							holder.zhuihaoText.setText("赠送1注");
						}
					} else {
						holder.zhuihaoText.setText("自购" + Double.valueOf(queryBean.getAmount()) + unit);
					}
				} else {
					// Normal view: gift flag "1" shows the gift line; otherwise the amount is in
					// cents, so "200" shows as "自购2.0" plus the unit.
					if ("1".equals(queryBean.getIsGiftOrder())) {
						holder.zhuihaoText.setText("赠送1注");
					} else {
						holder.zhuihaoText.setText("自购" + Double.valueOf(queryBean.getAmount()) / 100 + unit);
					}
				}
				bindAmountView(position, holder.zhuihaoLabel, isCouponView, holder.sendImage);
			} else {
				holder.monthText.setText("");
				holder.hourText.setText("");
			}
		}

		// An empty presentGold leaves the label as bindAmountView set it. "0.0", or any
		// leShanMemo, hides the icon and label and then rebinds the label.
		if (!TextUtils.isEmpty(presentGold)) {
			if ("0.0".equals(presentGold) || !TextUtils.isEmpty(queryBean.getLeShanMemo())) {
				holder.sendImage.setVisibility(View.GONE);
				holder.zhuihaoLabel.setVisibility(View.GONE);

				bindAmountView(position, holder.zhuihaoLabel, isCouponView, holder.sendImage);
			} else {
				holder.sendImage.setVisibility(View.VISIBLE);
				holder.zhuihaoLabel.setVisibility(View.VISIBLE);
				// Any other value shows the send icon and replaces the label text, for example "5"
				// becomes "5.0金豆".
				holder.zhuihaoLabel.setText(Double.valueOf(presentGold) + "金豆");
			}
		}

		holder.messageText.setText(queryBean.getStateMemo());
		
		if ("1".equals(queryBean.getDeleteState())) {
			if (deleteMode) {
				holder.deleteImage.setVisibility(View.VISIBLE);
				// Only isSelect 1 shows the selected drawable; any other value shows the
				// unselected one.
				if (queryBean.getIsSelect() == 1) {
					holder.deleteImage.setBackgroundResource(com.briderel.R.drawable.lottery_add_selected);
				} else {
					holder.deleteImage.setBackgroundResource(com.briderel.R.drawable.lottery_add_no_selected);
				}
			} else {
				holder.deleteImage.setVisibility(View.GONE);
			}
		} else {
			holder.deleteImage.setVisibility(View.GONE);
		}

		return convertView;
	}

	/**
	 * Fills the label from the first field that applies: sale amount, then prize amount, then
	 * cancel reason; if none applies, it hides the label. It always hides the send icon and resets
	 * the text color first, so nothing from a recycled row leaks through.
	 */
	private void bindAmountView(int position, TextView view, boolean isCouponView, ImageView sendImage) {
		sendImage.setVisibility(View.GONE);
		view.setTextColor(context.getResources().getColor(com.briderel.R.color.jc_xi_data_text));
		BetQueryBean queryBean = items.get(position);
		if (!TextUtils.isEmpty(queryBean.getSaleAmt())) {
			view.setVisibility(View.VISIBLE);
			// Example in normal view: saleAmt "1234" becomes 12.34 and is shown as "12.34"; "1200"
			// becomes 12, and the "##.##" pattern drops the zero decimals.
			double saleAmount = Double.valueOf(queryBean.getSaleAmt()) / (isCouponView ? 1 : 100);
			DecimalFormat decimalFormat = new DecimalFormat("##.##");
			String moneyString = decimalFormat.format(saleAmount) + unit;
			view.setText("转让金额" + moneyString);
			view.setTextColor(context.getResources().getColor(com.briderel.R.color.win_money_text_color));
		} else if (null != queryBean.getPrizeAmt() && !"".equals(queryBean.getPrizeAmt())
				&& !"0.0".equals(queryBean.getPrizeAmt())) {
			// Lottery "2001" with a leShanMemo uses that memo as the prefix and colors the whole
			// text.
			if ("2001".equals(queryBean.getLotNo()) && !TextUtils.isEmpty(queryBean.getLeShanMemo())) {
				view.setVisibility(View.VISIBLE);
				double payout = (Double.valueOf(queryBean.getPrizeAmt())) / (isCouponView ? 1 : 100);
				DecimalFormat decimalFormat = new DecimalFormat("##.##");
				String moneyString = decimalFormat.format(payout) + unit;
				view.setText(queryBean.getLeShanMemo() + moneyString);
				view.setTextColor(context.getResources().getColor(com.briderel.R.color.win_money_text_color));
			} else {
				view.setVisibility(View.VISIBLE);
				// 转成元为单位
				double payout = (Double.valueOf(queryBean.getPrizeAmt())) / (isCouponView ? 1 : 100);
				DecimalFormat decimalFormat = new DecimalFormat("##.##");
				String moneyString = decimalFormat.format(payout) + unit;
				// Other prizes color only the amount through a span, while the prefix keeps the
				// color set at the start of this method.
				view.setText(buildColoredText("已派奖", moneyString));
			}
		} else if (!TextUtils.isEmpty(queryBean.getCancelReason()) && !"null".equals(queryBean.getCancelReason())) {
			view.setVisibility(View.VISIBLE);
			view.setText(queryBean.getCancelReason());
			view.setTextColor(Color.RED);
		} else {
			view.setVisibility(View.GONE);
		}
	}

	class BetQueryHolder {
		TextView lotteryName;
		TextView monthText;
		TextView hourText;
		TextView messageText;
		TextView zhuihaoText;
		TextView zhuihaoLabel;
		ImageView sendImage;
		ImageView couponImage;//优惠券

		ImageView deleteImage;
	}

	/**
	 * Colors from the end of the prefix to the end of the string. For "已派奖" plus "12.5元", the span
	 * starts at index 3 and covers "12.5元".
	 */
	private SpannableString buildColoredText(String prefix, String amount) {
		String fullString = prefix + amount;
		SpannableString spannableString = new SpannableString(fullString);
		ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(com.briderel.R.color.win_money_text_color));
		spannableString.setSpan(span, prefix.length(), fullString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;
	}
}
