/*
 * Shows the time left for the current issue on the order confirmation page and reacts to countdown
 * updates from BetService. initOutObject registers the view with the service. getBatchCodeTime
 * then starts a countdown under a request code built from the lottery number, and
 * updateLotteryCountDown accepts only replies that carry that code, turning each into a fail, stop
 * or success message for the view's handler. updateBatchCode either passes the batch bean to the
 * handler or copies its code into the bet object. removeListener unregisters the view, and the
 * remaining helpers turn times into display text or a dialog.
 */
package com.briderel.component;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.activity.buy.OrderConfirmActivity;
import com.briderel.controller.service.BetService;
import com.briderel.data.net.newtransaction.BetAndGiftPojo;
import com.briderel.model.CurrentBatchCodeBean;
import com.briderel.model.PrizeInfoBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.LotteryHelper;
import com.briderel.util.LotteryTypeUtil;

import java.util.List;

import callback.BettingUpdateListener;
import callback.ErrorCallback;

/**
 *
 * 封装订单页传入彩种剩余时间刷新
 *
 */
public class GpcEndTimeView extends FrameLayout implements BettingUpdateListener,
		ErrorCallback {
    /**
     * Message codes sent to the handler. Code 4 carries a batch bean in msg.obj; the other three
     * carry no payload.
     */
    private static final int END_BET_TIME_FORMAT_SUCCESS = 4;
    protected static final int GET_TIME_FAIL = 6;
    protected static final int GET_TIME_STOP = 7;
    protected static final int GET_TIME_SUCCESS = 8;
    protected String batchCode;
    private Context mContext;
    private TextView timeView;
    private BetService lotteryService;
    /**
     * getBatchCodeTime overwrites this with the lottery number as a prefix, so replies for other
     * lotteries fail the equals check in updateLotteryCountDown.
     */
    private String batchcodeRequestCode = "OrderConfirmBatchcodeTimeRequestCode";
    /**
     * Messages obtained from this handler and sent with sendToTarget are delivered to
     * GpcEndTimeHandler.
     */
    private Handler handler = new GpcEndTimeHandler(this);
    int lotteryTime;
    LotteryHelper publicMethod;
    //投注对象
    BetAndGiftPojo mBetAndGiftPojo;
    private StringBuilder sb = new StringBuilder();
    //是否是追期接口的标志
    boolean mIsIntelligence;
    ProgressDialog progressDialog;
    //时间窗口
    TimeStopDialog comTimeDownDialog = null;
    TimeDialogDismissListener timeDialogDismissLisioner;

    public GpcEndTimeView(@android.support.annotation.NonNull Context context) {
        this(context, null);
    }

    public GpcEndTimeView(@android.support.annotation.NonNull Context context, @android.support.annotation.Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GpcEndTimeView(@android.support.annotation.NonNull Context context, @android.support.annotation.Nullable AttributeSet attrs, @android.support.annotation.AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.gpc_end_time_view,this);
        timeView = (TextView) findViewById(R.id.actionBatchCodeShow);
    }

    /**
     * Must run before getBatchCodeTime, which uses both objects, and before removeListener can
     * unregister anything.
     */
    public void initOutObject(LotteryHelper publicMethod, BetService lotteryService) {
        this.publicMethod = publicMethod;
        this.lotteryService = lotteryService;
        lotteryService.addListener((BettingUpdateListener) this);
        lotteryService.addListener(this);
    }

    /**
     * 添加标志,如果是true,追期购买接口
     */
    public void addIsIntelligenceTag(boolean mIsIntelligence) {
        this.mIsIntelligence = mIsIntelligence;
    }

	public void setmBetAndGiftPojo(BetAndGiftPojo mBetAndGiftPojo) {
		this.mBetAndGiftPojo = mBetAndGiftPojo;
	}

	public Handler getTimeHandler() {
		return handler;
	}

	/**
	 * True for three fixed lottery numbers only; any other value, including null, gives false.
	 */
	final boolean isOneDayLottery(String lotno) {
		if ("1002".equals(lotno)
				|| "2003".equals(lotno)
				|| "2002".equals(lotno)) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * A time without a colon is shown as is. Otherwise only the parts before and after the first
	 * colon are kept, and the second part is wrapped in a red font tag; for example "05:30" shows
	 * "05:" followed by a red "30".
	 */
	final void setLotteryTime(String time) {
		if (-1 == time.indexOf(":")) {
			timeView.setText(time);
		} else {
			String[] date = time.split(":");
			sb.delete(0, sb.length());
			sb.append(date[0]).append(":").append("<font color='#ee314b'>")
					.append(date[1]).append("</font>");
			timeView.setText(Html.fromHtml(sb.toString()));
		}
	}

	final void getSetLotteryTimeData() {
		//延迟后再次请求接口的时间
		timeView.postDelayed(new BatchCodeTimeTask(this), 3000);
	}

	/**
	 * 请求当前期号的剩余时间
	 * 
	 */
	public void getBatchCodeTime(BetAndGiftPojo mBetAndGiftPojo) {
		// The request code is stored here so that updateLotteryCountDown can match replies against
		// it.
		batchcodeRequestCode = mBetAndGiftPojo.getLotno()+ "OrderConfirmBatchcodeTimeRequestCode";
		lotteryService.startCountDown(mBetAndGiftPojo.getLotno(),publicMethod.getGoldPrefKey(mBetAndGiftPojo.isValreDex()),batchcodeRequestCode );
	}

	@Override
	public void errorCallBack(String errorCode, String message,
			String requestCode, String currentLotNo) {
	}

	@Override
	public void updateLotteryCountDown(CurrentBatchCodeBean currentBatchCodeBean,
									   int lotteryTime, String requestCode) {
		try {
			// Ignores replies with a different request code or no bean. The batch code and time
			// are stored before the message is sent, so the handler can read them.
			if (batchcodeRequestCode.equals(requestCode) && null != currentBatchCodeBean) {
				batchCode = currentBatchCodeBean.getBatchCode();
				int what = 0;
				this.lotteryTime = lotteryTime;
				Message msg = handler.obtainMessage();
				// -1 maps to failure, 0 to stop, and any other value to success.
				if (this.lotteryTime == -1) {
					what = GET_TIME_FAIL;
				} else if (this.lotteryTime == 0) {
					what = GET_TIME_STOP;
				} else {
					what = GET_TIME_SUCCESS;
				}
				msg.what = what;
				msg.sendToTarget();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void updateBettingData(String lotno, ReturnBean bettingResult,
			String userCode) {
	}

	/**
	 *
	 * 用于所有彩种更新期号
	 *
	 *
	 * */
	@Override
	public void updateBatchCode(CurrentBatchCodeBean batchBean, String requestCode) {
		// setmBetAndGiftPojo must have been called first, since both branches read the bet object.
		if (null != batchBean) {
			if (isShowEndTimeLottery()) {
				Message msg = handler.obtainMessage();
				msg.obj = batchBean;
				msg.what = END_BET_TIME_FORMAT_SUCCESS;
				msg.sendToTarget();
			} else {
				// An empty batch code leaves the bet object's previous code in place.
				if(!TextUtils.isEmpty(batchBean.getBatchCode())){
					mBetAndGiftPojo.setBatchcode(batchBean.getBatchCode());
				}
			}
		}
	}

	/**
	 * 判断是否是展示剩余时间的彩种
	 */
	private boolean isShowEndTimeLottery() {
		return LotteryTypeUtil.isEndTimeLottery(mBetAndGiftPojo.getLotno());
	}

    @Override
    public void updateLotteryHistory(List<PrizeInfoBean> list, String lotno, String requestCode) {

    }

	@Override
	public void updateBetDetail(ReturnBean prizeData, String requesCode) {
	}

    @Override
    public void updateZhuiBettingData(String lotNo, ReturnBean returnBean) {

    }

	/**
	 * mContext must be an OrderConfirmActivity. Nothing is shown while that activity is finishing,
	 * and any earlier dialog is dismissed first so only one is on screen at a time.
	 */
	final void timeEndPromptWindow(String statusDesc,String currentPeriod) {
		//如果该界面正在关闭,则不再弹出弹框
		OrderConfirmActivity activity = (OrderConfirmActivity) mContext;
		if (activity.isFinishing())
			return;
		if (comTimeDownDialog != null) {
			comTimeDownDialog.dismiss();
		}
		comTimeDownDialog = new TimeStopDialog(mContext);
		// 设置提示内容
		comTimeDownDialog.setPromptText(currentPeriod);
		comTimeDownDialog.setCanceledOnTouchOutside(false);
		comTimeDownDialog.show();
		comTimeDownDialog.setCallback(new GpcEndTimeDialogListener(this));

}
	/**
	 * Detaches this view from the service and clears its error listeners. Does nothing if
	 * initOutObject was never called.
	 */
	public void removeListener() {
		if (null != lotteryService) {
			lotteryService.removeListener(this);
			lotteryService.clearErrorListener();
		}
	}

	/**  弹框消失的回调 */
	public interface TimeDialogDismissListener{
		void onTimeDialogDismiss(boolean isshowpopus);
	}

	public void addEndtimeDismiss(TimeDialogDismissListener lioner){
		timeDialogDismissLisioner =lioner;
	}

	/**
	 * 数字彩剩余多少天，多少小时，多少分，多少秒
	 * @param status
	 * @param currentPeriod  当前期号
	 * @param remainingTime  剩余时间
	 */
	public String setDigitalLotteryTimeStatus(int status, String currentPeriod,
										int remainingTime) {
		// Status 1 gives a failure text, status 2 a fixed zero-day text, and any other status
		// formats remainingTime. The period is cut to its last three characters; for example
		// "0000456" gives "456".
		String timeStatus = "";
		if(status == 1) {
			timeStatus ="获取期号失败";
		}
		else if(status == 2) {
			String currentPeriodSplit = "";
			if(currentPeriod != null && !"".equals(currentPeriod)) {
				currentPeriodSplit = currentPeriod.substring(currentPeriod.length() - 3);
			}
			timeStatus = "距"+ currentPeriodSplit+"期截止:00天00时";
		}
		else {
			String currentPeriodSplit = "";
			if(currentPeriod != null && !"".equals(currentPeriod)) {
				currentPeriodSplit = currentPeriod.substring(currentPeriod.length() - 3);
			}
			timeStatus = "距"+ currentPeriodSplit+"期截止:" + setEndTime(remainingTime);
			
		}
		return timeStatus;
	}

	/**
	 * Splits a number of seconds into days, hours, minutes and seconds. With at least one day it
	 * shows days and hours; with at least one hour it shows hours, minutes and seconds; otherwise
	 * it shows minutes and seconds. For 90061 it gives "1天1时", for 3725 "1时2分5秒", and for 59
	 * "0分59秒".
	 */
	private String setEndTime(int secondTime) {
		StringBuffer sb = new StringBuffer();
		//天
		int t = 60 * 60 * 24;
		int day = secondTime  / t;

		// 一天的时间
		int oneDay = 60 * 60 * 24;
		int oneHour = 60 * 60;
		int oneMinite = 60;
		// 不足一天的部分,分别提取小时,分钟,秒
		int hour = (secondTime % oneDay) / oneHour;
		int minite = (secondTime % oneHour) / oneMinite;
		int second = secondTime % oneMinite;
		if (day > 0) {
			sb.append(day);
			sb.append("天");
			sb.append(hour);
			sb.append("时");
		} else if (hour > 0) {
			sb.append(hour);
			sb.append("时");
			sb.append(minite);
			sb.append("分");
			sb.append(second);
			sb.append("秒");
		} else {
			sb.append(minite);
			sb.append("分");
			sb.append(second);
			sb.append("秒");
		}
		return sb.toString();
	}

	public String getBatchCode() {
		return batchCode;
	}
}
