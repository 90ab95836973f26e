/*
 * Binds a list of live football matches to score rows and manages which matches the user follows.
 * getView fills each row's time, team logos, score, status colours and follow star, and attaches
 * listeners: a row tap opens analysis, the action layout opens the animated live view, and the
 * follow area toggles following. Followed match keys are stored as one comma-separated string in
 * the "addInfo" preference group, under "event" plus lotNo. isFollowed, addFollow and removeFollow
 * read and rewrite that string; add and remove also pass the new string and the items to the
 * hosting activity. The listener classes read the package-private fields directly, so lotNo and
 * lottId must be current before rows are tapped.
 */
package app.football.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.activity.lottery.live.FootBallLiveActivity;
import com.briderel.constants.AppConfig;
import com.briderel.model.score.JCCurrentScoreDataBean;
import com.briderel.util.CommonUtil;
import com.briderel.util.LotteryTypeUtil;
import com.briderel.util.UserUtils;
import com.squareup.picasso.Picasso;

import app.toast.LivingPushDialog;
import storage.PreferenceStore;

import java.util.List;
import java.util.Map;

public class LiveScoreAdapter extends BaseAdapter{

    /**
     * 上下文环境
     */
    Context context;
    
    /**
     * 字典
     */
    protected PreferenceStore preferences;

	/**
	 * 赛事总和容器
	 */
	protected List<JCCurrentScoreDataBean> items;
	
	/**
	 * lotno
	 */
	String lotNo;
	/**
	 * 彩种ID
	 */
	String lottId;
	
	/**
	 * addFollow, removeFollow and the login path in PushDialogListener cast this context to
	 * FootBallLiveActivity.
	 */
	public LiveScoreAdapter(Context context, List<JCCurrentScoreDataBean> items, String lotNo, PreferenceStore preferences, String lottId){
		super();
		this.context = context;
		this.items = items;
		this.lotNo = lotNo;
		inflater = LayoutInflater.from(this.context);
		this.preferences = preferences;
		this.lottId = lottId;
	}
	
	public void setLottId(String lottId) {
		this.lottId = lottId;
	}
	
	public void setLotNo(String lotNo) {
		this.lotNo = lotNo;
	}

	public List<JCCurrentScoreDataBean> getItems() {
		return items;
	}

	/**
	 * Only the reference is replaced; the list redraws after notifyDataSetChanged.
	 */
	public void setItems(List<JCCurrentScoreDataBean> items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		// Unlike getCount, this does not check for a null list.
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	private LayoutInflater inflater;
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ScoreItemHolder holder;
		// The ScoreItemHolder constructor also attaches the follow listener, so that listener is
		// created once per inflated row and reused for every match the row later shows.
		if(convertView == null) {
			convertView = inflater.inflate(R.layout.buy_jczq_current_score_listview_item, null);
			holder = new ScoreItemHolder(convertView);

			holder.timeText = (TextView)convertView.findViewById(R.id.sclassName);
			
			holder.scoreText = (TextView) convertView.findViewById(R.id.teamScore);
			holder.homeText = (TextView) convertView.findViewById(R.id.homeTeam);
			holder.guestText = (TextView) convertView.findViewById(R.id.guestTeam);
			holder.weekText = (TextView) convertView.findViewById(R.id.week);
			holder.idText = (TextView) convertView.findViewById(R.id.teamId);
			
			holder.statusText = (TextView) convertView.findViewById(R.id.progressedTime);
			holder.actionLayout = (LinearLayout) convertView.findViewById(R.id.actionPlayLayout);
			holder.homeIcon = (ImageView) convertView.findViewById(R.id.home_team_icon);
			holder.guestIcon = (ImageView) convertView.findViewById(R.id.guest_team_icon);
			
			convertView.setTag(holder);
		}else {
			holder = (ScoreItemHolder)convertView.getTag();
		}

		// Refreshed on every bind because the follow listener attached in the holder reads it at
		// click time.
		holder.position = position;
		
		if (items != null ) {
			if(items.size() > 0){

				final JCCurrentScoreDataBean bean = items.get(position);

				if (!TextUtils.isEmpty(bean.getMatchTime())) {
					// Takes the part after the first space, so a value shaped like yyyy-MM-dd
					// HH:mm shows only HH:mm. A non-empty value with no space makes index 1 throw.
					holder.timeText.setText(bean.getMatchTime().split(" ")[1]);
				}
				
				//绘制主队/客队图标
				if (!TextUtils.isEmpty(bean.getHomeLogo())){
					// Picasso shows the default icon while loading and on failure. When there is
					// no logo URL, the default icon is loaded directly, so a recycled row never
					// keeps another team's logo.
					Picasso.with(context).load(bean.getHomeLogo()).placeholder(com.briderel.R.drawable.live_team_deafult_icon).error(com.briderel.R.drawable.live_team_deafult_icon).into(holder.homeIcon);
				} else {
					Picasso.with(context).load(com.briderel.R.drawable.live_team_deafult_icon).into(holder.homeIcon);
				}
				
				if (!TextUtils.isEmpty(bean.getGuestLogo())){
					Picasso.with(context).load(bean.getGuestLogo()).placeholder(com.briderel.R.drawable.live_team_deafult_icon).error(com.briderel.R.drawable.live_team_deafult_icon).into(holder.guestIcon);
				} else {
					Picasso.with(context).load(com.briderel.R.drawable.live_team_deafult_icon).into(holder.guestIcon);
				}

				holder.homeText.setText(bean.getHomeTeam());
				holder.guestText.setText(bean.getGuestTeam());
				
				String home = "";
				String guest = "";
				// A missing score shows as "-", so a match with neither score reads "-:-".
				home = TextUtils.isEmpty(bean.getHomeScore()) ? "-" : bean.getHomeScore();
				guest = TextUtils.isEmpty(bean.getGuestScore()) ? "-" : bean.getGuestScore();

				holder.scoreText.setText(home + ":" + guest);

				// Without a progressed time, the status text comes from the state memo and the
				// colours depend on the state code. With a progressed time, the match is shown as
				// in play in blue.
				if (TextUtils.isEmpty(bean.getProgressedTime())) {
					holder.statusText.setText(bean.getStateMemo());
					if (AppConfig.typeCodeSeventeen.equals(bean.getState())) {
						// 未开始
						holder.scoreText.setTextColor(context.getResources().getColor(com.briderel.R.color.jc_unstart_gray));
						holder.statusText.setTextColor(context.getResources().getColor(com.briderel.R.color.jc_unstart_gray));
						holder.actionLayout.setVisibility(View.GONE);
					} else if (AppConfig.typeCodeThirteen.equals(bean.getState()) ||
							AppConfig.typeCodeSix.equals(bean.getState()) ||
									AppConfig.typeCodeFive.equals(bean.getState()) ||
									AppConfig.typeCodeFourteen.equals(bean.getState())) {
						// The action layout is hidden first; bindActionLayout then sets its final
						// visibility from lotNo.
						holder.scoreText.setTextColor(context.getResources().getColor(com.briderel.R.color.jc_unstart_gray));
						holder.statusText.setTextColor(context
								.getResources().getColor(com.briderel.R.color.zc_live_delay_color));
						holder.actionLayout.setVisibility(View.GONE);
						bindActionLayout(holder.actionLayout,bean);
					} else {
						holder.scoreText.setTextColor(context.getResources().getColor(com.briderel.R.color.red));
						holder.statusText.setTextColor(context.getResources().getColor(com.briderel.R.color.jc_unstart_gray));
						bindActionLayout(holder.actionLayout,bean);
					}
				} else {
					holder.scoreText.setTextColor(context.getResources().getColor(com.briderel.R.color.ball_blue_color));
					holder.statusText.setTextColor(context.getResources().getColor(com.briderel.R.color.jc_against_selected_color));
					if (AppConfig.typeCodeTwo.equals(bean.getState())) {
						holder.statusText.setText("中场");
					} else {
						// A progressed time of 67, for example, is shown as 67'.
						holder.statusText.setText(bean.getProgressedTime() + "'");
					}
					bindActionLayout(holder.actionLayout,bean);
				}
				// For lotNo "4001", the week label shows the month-day from the match time and the
				// id label joins team id and league. Otherwise the week label is week plus team
				// id, and the id label is the league alone.
				if ("4001".equals(lotNo)) {
					holder.weekText.setText(extractMonthDay(bean.getMatchTime()));
				    holder.idText.setText(bean.getTeamId() + " " + bean.getLeagueName());
				}
				else {
					holder.weekText.setText(bean.getWeek() + bean.getTeamId());
					holder.idText.setText(bean.getLeagueName());
				}
			    // 设置关注图标
				if (isFollowed("event" + lotNo,buildFollowKey(bean))) {
				    bean.setGuanZhu(true);
				    holder.followButton.setBackgroundResource(com.briderel.R.drawable.zq_star_click);
				}
				else {
				    bean.setGuanZhu(false);
				    holder.followButton.setBackgroundResource(com.briderel.R.drawable.zq_star_normal);
				}
				// A new listener is created on each bind and captures the current bean, so a tap
				// opens the match the row now shows.
				convertView.setOnClickListener(new AnalysisClickListener(this,bean));
			}
		}
		return convertView;
	}


	class ScoreItemHolder{
		TextView timeText;
		TextView scoreText;
		TextView homeText;
		TextView guestText;
		TextView weekText;
		TextView idText;
		TextView statusText;
		LinearLayout actionLayout;
		ImageView homeIcon;
		ImageView guestIcon;
		int position;

		RelativeLayout followLayout;
		ImageView followButton;

		/**
		 * The follow listener is attached once here and reads position, which getView updates on
		 * every bind.
		 */
		public ScoreItemHolder(View view) {
			followLayout = (RelativeLayout) view.findViewById(R.id.guanZhuLayout);
			followButton = (ImageView) view.findViewById(R.id.zqGuanZhuBtn);
			followLayout.setOnClickListener(new FollowClickListener(this,LiveScoreAdapter.this));

		}
	}



	/**
	 * 生成事件唯一键值
	 */
	String buildEventKey(JCCurrentScoreDataBean bean) {
		// Only lottId values "5", "1", "6" and "8" produce a key; any other value, including null,
		// yields "". With "5" the team id is parsed as an integer, so "007" becomes "7", while "1"
		// keeps the text as is.
		String key = "";
		if ("5".equals(lottId)) {
			key = buildIntTeamKey(bean);
		}
		else if ("1".equals(lottId)) {
			key = buildTeamKey(bean);
		}
		else if ("6".equals(lottId)) {
			key = bean.getEvent();
		}
		else if ("8".equals(lottId)) {
			key = bean.getEvent();
		}
		return key;
	}
	
	/**
	 * 生成事件唯一键值,teamId 转为整数
	 */
	private String buildIntTeamKey(JCCurrentScoreDataBean item) {
		String key = "";
		try {
			// Drops the first two characters of the expect value and appends the integer team id.
			// A null or too-short expect value, or a non-numeric team id, is caught, and the key
			// stays "".
			key = item.getExpect().substring(2, item.getExpect().length()) + "_" + Integer.valueOf(item.getTeamId().trim());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return key;
	}
	
	/**
	 * 生成事件唯一键值
	 */
	private String buildTeamKey(JCCurrentScoreDataBean item) {
		String key = "";
		try {
			// Same shape as buildIntTeamKey, but the team id is appended unchanged, including any
			// spaces.
			key = item.getExpect().substring(2, item.getExpect().length()) + "_" + item.getTeamId();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return key;
	}

	
	private void bindActionLayout(LinearLayout layout, JCCurrentScoreDataBean bean) {
		// The action layout is shown only for lotteries accepted by LotteryTypeUtil, or for "4001"
		// and "bjdc". Its click listener is replaced on each bind so it carries the current bean.
		if (LotteryTypeUtil.isSupportedLotNo(lotNo) ||
				"4001".equals(lotNo) ||
				"bjdc".equals(lotNo)) {
			layout.setVisibility(View.VISIBLE);
			setActionClick(layout,bean);
		} else {
			layout.setVisibility(View.GONE);
		}
	}

	private void setActionClick(LinearLayout layout, JCCurrentScoreDataBean bean) {
		layout.setOnClickListener(new RadarAnimationClickListener(this,bean));
	}


	/**
	 * 拼接直播链接
	 * @param url 链接
	 * @param event 事件ID
	 * @param radarId  动画ID
	 */
	private String buildLiveUrl(String url, String event, String radarId) {
		String salt = "SIGN_KEY_PLACEHOLDER";
		return AppConfig.zhiboUrl + url + "&sign=" + CommonUtil.md5(event + "&key="
                + salt) + "&source=client&safe=true&radarId=" + radarId;
	}
	
	/**
	 * Turns a yyyy-MM-dd HH:mm style time into MM-dd by joining the second and third
	 * dash-separated parts. A null time yields "". A date part with too few dashes yields the
	 * whole date part reached before the failure.
	 */
	private String extractMonthDay(String matchTime) {
		String dateTime = "";
		try {
			dateTime = matchTime.split(" ")[0];
			String[] dateStr = dateTime.split("-");
			dateTime = dateStr[1] + "-" + dateStr[2];
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dateTime;
	}

	LivingPushDialog pushDialog; 
	/**
	 * Must be set through setSession before the dialog's OK button is pressed, because
	 * PushDialogListener calls isLoggedIn on it.
	 */
	UserUtils session;
	
	final void showPushDialog() {
		// While the stored flag is false, the dialog appears on every jczq follow. Any previous
		// dialog is dismissed first, so pushDialog holds only the one PushDialogListener later
		// dismisses.
		boolean showPushDialog = preferences.getBoolean2("addInfo","liviingPushDialog", false);
		if(!showPushDialog) {
			if(pushDialog != null) {
				pushDialog.dismiss();
			}
			pushDialog = new LivingPushDialog(context);
			pushDialog.setCanceledOnTouchOutside(false);
			pushDialog.show();
			pushDialog.setListener( new PushDialogListener(this));
	    }
	}
    public void setSession(UserUtils session) {
		this.session = session;
	}
	
	/**
	 * Stores the checkbox state under the same key showPushDialog reads, so true stops further
	 * dialogs.
	 */
	void savePushSetting(boolean checked) {
		if (checked) {
			preferences.putBoolean("addInfo", "liviingPushDialog",true);
		} else {
			preferences.putBoolean("addInfo", "liviingPushDialog",false);
		}
	}


	/**
	 * For "zcls", the event id is prefixed with the match date digits, so a date part yyyy-MM-dd
	 * gives yyyyMMdd-event. Other lotteries use the event id alone. getView and
	 * FollowClickListener both use this key, so stored follows match on later binds.
	 */
	String buildFollowKey(JCCurrentScoreDataBean event) {
		String key = event.getEvent();
		try {
			if ("zcls".equals(lotNo)) {
				String time = stripDashes(event.getMatchTime());
				key = time + "-" + key;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return key;
	}

	/**
	 * 删除时间字符串多余符号
	 * @param time 被处理时间2022-12-23 06:22
	 * @return 20221223
	 */
	private String stripDashes(String time) {
		String key = "";
		try {
			key = time.split(" ")[0];
			key = key.replaceAll("-", "");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return key;
	}

	/**
	 * 判断比赛是否存在字典表中
	 * @param key 比赛字段
	 * @param match 比赛id
	 */
	private boolean isFollowed(String key,String match) {
        // Matches the stored entries exactly one by one, so an id is found only as a whole entry,
        // never as part of another id.
        Map<String, ?> all = preferences.getAll2("addInfo");
		if (all.containsKey(key)) {
			String value = preferences.getString2("addInfo",key, "");
			String[] values = value.split(",");
			for (int i = 0; i < values.length; i++) {
				if (values[i].equals(match))
                    return true;
			}
		}
		return false;
	}

	/**
	 * 添加关注
	 */
	void addFollow(String key,String value) {
		// If the preference key already exists, the new value is appended after a comma; otherwise
		// it starts the list. The activity then receives the full new string.
		Map<String, ?> all = preferences.getAll2("addInfo");
		if (all.containsKey(key)) {
			value = preferences.getString2("addInfo",key, "") + "," + value;
		}
		preferences.putString("addInfo", key, value);
		((FootBallLiveActivity)context).onEventsLoaded(value, items);
	}
	
	final void removeFollow(String key,String value) {
		Map<String, ?> all = preferences.getAll2("addInfo");
		if (all.containsKey(key)) {
			String distinct = preferences.getString2("addInfo",key, "");
			String str = "";
			// Rebuilds the list without every entry equal to value, then cuts the trailing comma:
			// "a,b,c" minus "b" gives "a,c," and then "a,c". If nothing remains, the preference is
			// removed and the activity receives "".
			String[] values = distinct.split(",");
			for (int i = 0; i < values.length; i++) {
				if(!values[i].equals(value))
					str += values[i] + ",";
			}
			if(str.equals(""))
				preferences.remove("addInfo", key);
			else {
				str = str.substring(0, str.length() - 1);
				preferences.putString("addInfo", key, str);
			}
			
			((FootBallLiveActivity)context).onEventsLoaded(str, items);
		}
	}
	private int countFollows(String value) {
		return TextUtils.isEmpty(value) ? 0 : (value.split(",").length);
	}


	private String trimSuffix(String text) {
		return text.substring(0, (text.length() -3));
	}
}
