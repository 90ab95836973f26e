/*
 * Binds chase order rows (TrackListDetailBean) to a list view and lets the user cancel an order
 * through a popup and a background request. getView fills each row, while bindStatus and bindPrize
 * choose the status text, the prize or result label, and whether the status can be tapped. A tap
 * goes through CancelClickListener to showCancelConfirm, whose OK callback (ConfirmCancelListener)
 * starts CancelOrderTask. When the reply's error code is "0000", the task sends message 1 carrying
 * the position to the handler. The @Inject fields must be filled, and setToken, setHandler and
 * setParentLayout called, before a cancel is attempted.
 */
package com.briderel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.component.ConfirmPopup;
import com.briderel.constants.LotteryManager;
import com.briderel.model.ReturnBean;
import com.briderel.model.TrackListDetailBean;
import com.briderel.util.CommonUtil;
import com.briderel.util.JsonUtils;
import com.briderel.util.UiUtils;

import app.toast.ToastUtil;
import payment.PaymentRequestBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于追号订单，追号详情
 */
public class ChaseOrderAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Handler handler;
    private LinearLayout parentLayout;
    /**
     * Suffix added to every amount; setYuanMode replaces it with the value lotteryManager returns.
     */
    private String unit = "元";
    /**
     * When false, amounts and prizes are divided by 100 before display; when true they are shown
     * unchanged. For example, an amount of "2500" shows 25.0 with yuanMode off and 2500.0 with it
     * on.
     */
    protected boolean yuanMode = false;
    private String token = "";
    /**
     * Package-visible so CancelClickListener can read rows by position. addTrackList appends, so
     * pages accumulate and nothing in this class clears the list.
     */
    List<TrackListDetailBean> trackList  = new ArrayList<TrackListDetailBean>();

    @Inject
    private Context context;
    @Inject
    private PaymentRequestBuilder rechargeHttpInterface;
    @Inject
    private ConfirmPopup commonPopWindow;
    @Inject LotteryManager lotteryManager;

    @Override
    public int getCount() {
        return trackList == null ? 0 : trackList.size();
    }

    public void setYuanMode(boolean yuanMode) {
        this.yuanMode = yuanMode;
        // Needs lotteryManager injected first, since the unit comes from it.
        this.unit = lotteryManager.getCurrencyUnit(yuanMode);
    }

    public List<TrackListDetailBean> getTrackList() {
        return trackList;
    }

    public void addTrackList(List<TrackListDetailBean> trackListDetailBeans) {
        // Appends instead of replacing; a null argument makes addAll throw.
        this.trackList.addAll(trackListDetailBeans);
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setParentLayout(LinearLayout parentLayout) {
        this.parentLayout = parentLayout;
    }

    @Override
    public Object getItem(int i) {
        return trackList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ChaseViewHolder holder;
        if(view  == null){
            holder = new ChaseViewHolder();
            // Created on first use, because context is an injected field and there is no
            // constructor that could build the inflater.
            if (inflater == null)
                inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.personal_cash_zhuihao_list_item, null);
            // Setting the tag before the fields are filled still works, because the view keeps the
            // same holder reference.
            view.setTag(holder);
            holder.containerRight = (RelativeLayout)view.findViewById(R.id.container_right);
            holder.zhuihaoLabel = (TextView) view.findViewById(R.id.person_zhuihao);
            holder.statusText = (TextView) view.findViewById(R.id.person_lottery_message);
            holder.zhuihaoValueText = (TextView) view.findViewById(R.id.person_text_zhuihao_value);
            holder.kindText = (TextView) view.findViewById(R.id.person_text_kind);
            holder.positionText = (TextView) view.findViewById(R.id.itemPosition);
            holder.sendIcon = (ImageView) view.findViewById(R.id.person_img_send);
        }else {
            holder = (ChaseViewHolder)view.getTag();
        }

        // With no data the inflated view is returned without binding.
        if(trackList == null || trackList.size() == 0){
            return view;
        }
        // Passes the 1-based position to padZero, so position 4 is shown from the value 5.
        holder.positionText.setText(""+UiUtils.padZero(position+1));

        holder.kindText.setText(trackList.get(position).getBatchCode()+"期");

        // A null or non-numeric amount makes Double.valueOf throw out of getView.
        holder.zhuihaoValueText.setText("追号"+ (Double.valueOf(trackList.get(position).getAmount())/(yuanMode?1:100))+unit);

        // Resets the color on every bind, because bindStatus turns the text red when a previous
        // item had a cancel reason.
        holder.statusText.setTextColor(context.getResources().getColor(com.briderel.R.color.gray_little_color));
        String resultStatus = trackList.get(position).getOrderResultStatus();

        // Order state "7" shows only the result status, disables the status text, removes its
        // listener, and hides the label and the icon. Every other state goes through bindStatus.
        if("7".equals(trackList.get(position).getOrderState())){
            holder.statusText.setText(resultStatus);
            holder.statusText.setEnabled(false);
            holder.statusText.setOnClickListener(null);
            holder.zhuihaoLabel.setVisibility(View.GONE);
            holder.sendIcon.setVisibility(View.GONE);
        }else {
            holder.zhuihaoLabel.setVisibility(View.VISIBLE);
            bindStatus(position, holder);
            holder.sendIcon.setVisibility(View.GONE);
            // This runs after bindStatus, so a gold value overwrites the label that bindPrize
            // wrote.
            String presentGold = trackList.get(position).getPresentGold();//送金豆
            String leShanMemo = trackList.get(position).getLeShanMemo();
            if(!TextUtils.isEmpty(presentGold)&& TextUtils.isEmpty(leShanMemo)){
                // The zero test is a string match. "12.5" shows the icon and the label 12.5金豆,
                // "0.0" falls back to the result status or "  --  ", and "0" is not matched, so it
                // shows 0.0金豆.
                if(!"0.0".equals(presentGold)){
                    holder.sendIcon.setVisibility(View.VISIBLE);
                    holder.zhuihaoLabel.setText(Double.valueOf(presentGold) + "金豆");
                }else{
                    if(!TextUtils.isEmpty(resultStatus)){
                        holder.zhuihaoLabel.setText(resultStatus);
                    }else{
                        holder.zhuihaoLabel.setText("  --  ");
                    }
                    holder.sendIcon.setVisibility(View.GONE);
                }
            }
        }
        return view;
    }

    /**
     * Writes zhuihaoLabel from the prize. A null, empty or "0.0" prize shows the result status (or
     * "  --  ") in black. Any other prize is scaled like the amount and shown in red, after
     * leShanMemo when the lottery is "2001" and a memo exists, or after 已派奖 otherwise. For
     * example, prize "800" with yuanMode off shows 已派奖8.0 followed by the unit.
     */
    private void bindPrize(int position, ChaseViewHolder holder) {
        String prize = trackList.get(position).getPrize();
        String resultStatus = trackList.get(position).getOrderResultStatus();
        String leShanMemo = trackList.get(position).getLeShanMemo();
        holder.zhuihaoLabel.setVisibility(View.VISIBLE);
        if(prize==null||"".equals(prize)||"0.0".equals(prize)){
            holder.zhuihaoLabel.setTextColor(Color.BLACK);
            if(!TextUtils.isEmpty(resultStatus)){
                holder.zhuihaoLabel.setText(resultStatus);
            }else{
                holder.zhuihaoLabel.setText("  --  ");
            }
        }else{
            if("2001".equals(trackList.get(position).getLotNo()) && !TextUtils.isEmpty(leShanMemo)){
                holder.zhuihaoLabel.setText(leShanMemo
                        +(Double.valueOf(prize)/(yuanMode?1:100))+unit);
            }else{
                holder.zhuihaoLabel.setText("已派奖"
                        +(Double.valueOf(prize)/(yuanMode?1:100))+unit);
            }
            holder.zhuihaoLabel.setTextColor(context.getResources().getColor(com.briderel.R.color.red));
        }
    }

    /**
     * Clears the status text and disables it, then chooses its text from prizeState and status.
     * prizeState 2, or status "2", shows 已追号 with the prize. Status "3" shows 已取消出票 and hides the
     * label. Any other status shows a tappable 取消出票. After that, a cancel reason that is non-empty
     * and not the text "null" overrides the status in red and puts the result status in the label.
     */
    private void bindStatus(final int position, final ChaseViewHolder holder) {
        holder.statusText.setText("");
        holder.statusText.setEnabled(false);
        holder.statusText.setOnClickListener(null);
        try {
            // A null or non-numeric prizeState throws here. The catch below then leaves the status
            // text empty and the label with whatever text it already had.
            switch (Integer.valueOf(trackList.get(position).getPrizeState())) {
                case 2:
                    holder.statusText.setText("已追号");
                    holder.statusText.setEnabled(false);
                    bindPrize(position, holder);
                    break;
                default:
                    if("2".equals(trackList.get(position).getStatus())) {
                        holder.statusText.setText("已追号");
                        holder.statusText.setEnabled(false);
                        bindPrize(position, holder);
                    } else if("3".equals(trackList.get(position).getStatus())){
                        holder.statusText.setText("已取消出票");
                        holder.statusText.setEnabled(false);
                        holder.statusText.clearFocus();
                        holder.zhuihaoLabel.setVisibility(View.GONE);
                    } else {
                        holder.statusText.setText("取消出票");
                        holder.statusText.setEnabled(true);
                        bindPrize(position, holder);
                        // Only this branch sets a click listener; any earlier one is cleared
                        // at the start of bindStatus.
                        holder.statusText.setOnClickListener(new CancelClickListener(this, position));
                    }
                    break;
            }
            if(!TextUtils.isEmpty(trackList.get(position).getCancelReason()) && !"null".equals(trackList.get(position).getCancelReason())){
                holder.statusText.setText(trackList.get(position).getCancelReason());
                holder.statusText.setTextColor(0xffff0000);
                holder.zhuihaoLabel.setVisibility(View.VISIBLE);
                holder.zhuihaoLabel.setText(trackList.get(position).getOrderResultStatus());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets up the shared popup for two buttons and anchors it on parentLayout, so setParentLayout
     * must have been called. The orange note is set after show. The callback is replaced on every
     * call, so OK cancels the position from the latest prompt.
     */
    final void showCancelConfirm(String title, String subtitle, final int position) {
        commonPopWindow.setTwoButtonMode(true);
        commonPopWindow.setOutsideTouchable(true);
        commonPopWindow.setTopAndPromptString(title, subtitle);
        commonPopWindow.show(parentLayout);
        commonPopWindow.setSubtitle("注：一旦取消订单，将无法恢复", context.getResources().getColor(com.briderel.R.color.text_orange));
        commonPopWindow.setCallback(new ConfirmCancelListener(this,position));
    }
    /**
     * Sends the cancel request on a background thread and handles the reply on the main thread.
     * The row is looked up by index when the task runs, so the list must not shift between the tap
     * and the request.
     */
    class CancelOrderTask extends AsyncTask<Integer, Void, String> {
        private int position;

        protected String doInBackground(Integer... positions) {
            // Kept so that the success message can carry the row index to the handler.
            position = positions[0];
            return rechargeHttpInterface.buildCancelTrackRequest(token,
                    trackList.get(positions[0]).getId(), yuanMode);
        }

        protected void onPostExecute(String result) {
            handleCancelResult(result);
        }

        protected void handleCancelResult(String result) {
            try {
                // An empty reply shows a failure toast and stops.
                if (TextUtils.isEmpty(result)) {
                    ToastUtil.showToastMessage(context, "取消订单失败");
                    return;
                } else {
                    ReturnBean returnBean = JsonUtils.parseObject(result, ReturnBean.class);
                    if (returnBean != null) {
                        // Only "0000" sends message what=1 with the position as obj; the row
                        // itself is not changed here.
                        if ("0000".equals(returnBean.getErrorCode())) {
                            Message msg = handler.obtainMessage();
                            msg.obj = position;
                            msg.what = 1;
                            msg.sendToTarget();
                        }
                        // Whether or not the cancel succeeded, the server message is shown as a
                        // toast unless CommonUtil.handleNativeAction returns true for that code.
                        if(!CommonUtil.handleNativeAction(context, returnBean.getErrorCode(), returnBean.getMessage())){
                            ToastUtil.showToastMessage(context, returnBean.getMessage());
                        }
                    }
                }
            } catch (Exception e) {
                // A parse or handler failure is only printed, so the user gets no toast for it.
                e.printStackTrace();
            }
        }
    }

    class ChaseViewHolder{
        RelativeLayout containerRight;
        TextView positionText; //每条订单的位置
        TextView kindText; //每条订单的期数
        TextView zhuihaoLabel; //每条订单的追号信息
        TextView zhuihaoValueText; //每条订单追号对应的金额
        TextView statusText; //每条订单状态
        ImageView sendIcon;
    }
}
