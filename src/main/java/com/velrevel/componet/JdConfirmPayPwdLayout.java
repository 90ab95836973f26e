/*
 * Shows a payment-password entry panel inflated from a layout resolved by name through
 * ResourceHelper, with one ConfirmClickListener handling every tappable child. Tapping OK trims
 * the typed password and either shows a toast when it is empty or passes it to the registered
 * PayPwdConfirmListener. The close button and the top and bottom areas clear the field and then
 * call onCancel. The forgot-password text starts JdBindQuestionActivity with isforgetpwd set to
 * true. addConfirmListener has to be called before the user can reach OK or cancel, because
 * onClick calls the listener directly.
 */
package com.velrevel.componet;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.toast.ToastUtil;
import app.util2.ResourceHelper;

import com.velrevel.activity.person.JdBindQuestionActivity;

/**
 * 确认输入面弹出
 */
public class JdConfirmPayPwdLayout extends LinearLayout {
	
	/**
	 * Assigned at the start of the constructor, before the ResourceHelper lookups run.
	 */
	private Context context;
	
	private TextView topViewLayout;
	private TextView bottomViewLayout;
	private LinearLayout confirmPayPwdLayout;
	private LinearLayout closeWindowBtn;
	private TextView tempView;
	private RelativeLayout orderDetailBtn;
	private TextView orderAmount;
	private TextView findUserpayPwd;
	private EditText payPwdEdit;
	private Button dialog_only_ok;
	private TextView title;
	private PayPwdConfirmListener confirmListener;

	private PopupWindow mPopupWindow = null;

	private String type;

	public JdConfirmPayPwdLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// Inflating with this as the root attaches the layout's children to this LinearLayout,
		// which is what lets the findViewById calls below find them.
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(
				ResourceHelper.getInstance(this.context).getLayoutResId("recommend_confirm_pay_pwd_window_layout"), this);
		// Ids are looked up by name at run time; a name absent from the layout makes findViewById
		// return null, and the matching setOnClickListener call below then throws.
		closeWindowBtn = (LinearLayout) findViewById(ResourceHelper.getInstance(this.context).getIdResId("closeWindowBtn"));
		orderDetailBtn = (RelativeLayout) findViewById(ResourceHelper.getInstance(this.context).getIdResId("orderDetailBtn"));
		orderAmount = (TextView) findViewById(ResourceHelper.getInstance(this.context).getIdResId("orderAmount"));
		findUserpayPwd = (TextView) findViewById(ResourceHelper.getInstance(this.context).getIdResId("findUserpayPwd"));
		payPwdEdit = (EditText) findViewById(ResourceHelper.getInstance(this.context).getIdResId("payPwdEdit"));
		dialog_only_ok = (Button) findViewById(ResourceHelper.getInstance(this.context).getIdResId("dialog_only_ok"));
		tempView = (TextView) findViewById(ResourceHelper.getInstance(this.context).getIdResId("tempView"));
		topViewLayout = (TextView) findViewById(ResourceHelper.getInstance(this.context).getIdResId("topViewLayout"));
		bottomViewLayout = (TextView) findViewById(ResourceHelper.getInstance(this.context).getIdResId("bottomViewLayout"));
		title = (TextView) findViewById(ResourceHelper.getInstance(this.context).getIdResId("tips_title"));
		confirmPayPwdLayout = (LinearLayout) findViewById(ResourceHelper.getInstance(this.context).getIdResId("confirmPayPwdLayout"));

		// One listener serves all six views; onClick tells them apart by resolving each id name
		// again and comparing it with the clicked view's id.
		ConfirmClickListener clickListener = new ConfirmClickListener();
		findUserpayPwd.setOnClickListener(clickListener);
		dialog_only_ok.setOnClickListener(clickListener);
		closeWindowBtn.setOnClickListener(clickListener);
		topViewLayout.setOnClickListener(clickListener);
		bottomViewLayout.setOnClickListener(clickListener);
		// The panel's own id matches no branch in onClick, so this listener makes the panel
		// clickable but a tap on it does nothing.
		confirmPayPwdLayout.setOnClickListener(clickListener);
		this.context = context;	
	}
	
	/**
	 * Replaces the context that onClick uses for id lookups, the toast and startActivity; views
	 * already found in the constructor are not looked up again.
	 */
	public void setContext(Context context){
		this.context=context;
	}

	/** 添加监听事件 */
	public void addConfirmListener(PayPwdConfirmListener confirmListener) {
		this.confirmListener = confirmListener;
	}

	/** 设置投注信息 */
	public void setOrdermessage(String money, String minbei, String maxbei,
			String money_all) {
		orderAmount.setText(money);
	}

	public void setMoneyCategory(String moneyCategory) {
	}

	public void setPopType(String type) {
		this.type = type;
		tempView.setText("免密金额：");
	}

	/**
	 * 设置提醒窗口标题语句
	 * @param tips 提示语句
	 * @param okButtonText
	 */
	public void setTipTitle(String tips, String okButtonText){
		title.setText(tips);
		dialog_only_ok.setText(okButtonText);
	}
	
	class ConfirmClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			
			//判断点击事件
			if (v.getId() == ResourceHelper.getInstance(context).getIdResId("orderDetailBtn")) {
				return;
			}
			if (v.getId() == ResourceHelper.getInstance(context).getIdResId("findUserpayPwd")) {

				Intent intent = new Intent();
				intent.setClass(context, JdBindQuestionActivity.class);
				intent.putExtra("isforgetpwd", true);
				context.startActivity(intent);

			} else if (v.getId() == ResourceHelper.getInstance(context).getIdResId("dialog_only_ok")) {
				// Trimming before the check means input of only spaces counts as empty, and "  123
				// " is handed to onConfirm as "123".
				if (TextUtils.isEmpty(payPwdEdit.getText().toString().trim())) {
					ToastUtil.showMessage(context, "请输入支付密码");
				} else {
					confirmListener.onConfirm(payPwdEdit.getText().toString().trim());
				}
				
			} else if(v.getId() == ResourceHelper.getInstance(context).getIdResId("closeWindowBtn")
					|| v.getId() == ResourceHelper.getInstance(context).getIdResId("bottomViewLayout")
					|| v.getId() == ResourceHelper.getInstance(context).getIdResId("topViewLayout")){
				
				// The field is cleared before onCancel, so the typed password does not stay in the
				// field after a cancel.
				clearPwd();
				confirmListener.onCancel();
			}

		}
		
	}
	
	/**
	 * Callers get the trimmed, non-empty password in onConfirm, and a call to onCancel from the
	 * close button or the top or bottom area.
	 */
	public interface PayPwdConfirmListener {
		/**
		 * 确认支付
		 * @param payPwd
		 */
		void onConfirm(String payPwd);
		
		/**
		 * 取消支付
		 */
		void onCancel();
	}

	public void setBatchCodeShowState(int type) {
	}

	/**
	 * 清空输入所有
	 */
	public void clearPwd() {
		// Also run on cancel; calling it directly empties the field without notifying the
		// listener.
		payPwdEdit.setText("");
	}

}
