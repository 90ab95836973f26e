/*
 * Binds a list of football match rows for a live-score screen and handles the taps on each row.
 * getView fills a recycled row from one JCCurrentScoreDataBean: logos, score and status styling
 * chosen by the match state, date and league text, the follow star, the in-play quiz button and
 * the external link button. Followed matches are kept in the "addInfo" store under the key "event"
 * + lotteryId as one comma-separated list of event ids. isFollowed reads that list, and addFollow
 * and removeFollow rewrite it and then ask the hosting NewFootBallLiveActivity to refresh. Taps
 * open the analysis screen, the animated live view, the quiz screen, the link popup or, after a
 * follow, a push-settings dialog.
 */
package app.livescore;

import android.content.Context;
import android.content.Intent;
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
import com.briderel.activity.common.newlogin.NewUserLoginByPhoneCodeActivity;
import com.briderel.activity.gold.gunqiu.InstantQuessAllPlayActivity;
import com.briderel.activity.lottery.jc.analysis.ZqAnalysisActivity;
import com.briderel.activity.lottery.newlive.NewFootBallLiveActivity;
import com.briderel.activity.setting.PushSettingActivity;
import com.briderel.component.BrowserPopupWindow;
import com.briderel.constants.AppConfig;
import com.briderel.model.ExternalBrowserBroadcastBean;
import com.briderel.model.gunqiu.InstantQuessBean;
import com.briderel.model.score.JCCurrentScoreDataBean;
import com.briderel.util.CommonUtil;
import com.briderel.util.EventTracker;
import com.briderel.util.JsonUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.LotteryTypeUtil;
import com.briderel.util.UserUtils;
import com.squareup.picasso.Picasso;

import app.toast.LivingPushDialog;
import app.toast.ToastUtil;
import storage.PreferenceStore;

import java.util.List;
import java.util.Map;

/**
 * The context must be a NewFootBallLiveActivity for following, unfollowing and the push dialog,
 * because those paths cast it.
 */
public class ScoreListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * May be null, in which case getCount reports 0. getItem and the follow handler index into it
     * directly.
     */
    protected List<JCCurrentScoreDataBean> matches;
    Context context;
    /**
     * Forms the follow storage key "event" + lotteryId and decides which row layout and
     * live-animation rules apply.
     */
    String lotteryId;
    LivingPushDialog pushDialog;
    protected PreferenceStore localStore;
    /**
     * Picks the format of the analysis key in buildEventKey, and is passed on to the analysis
     * screen as "lottId".
     */
    String lotteryType;
    private LinearLayout actionLayout;
    BrowserPopupWindow worldCupHandler;
    /**
     * Must be set through setLoginChecker before the push dialog's OK button is pressed, because
     * onOkClick calls it.
     */
    UserUtils loginChecker;

    public ScoreListAdapter(Context context, String lotteryId, PreferenceStore localStore, String jlkType, LinearLayout actionlayout, BrowserPopupWindow worldCupHandler) {
        this.context = context;
        this.lotteryId = lotteryId;
        this.inflater = LayoutInflater.from(this.context);
        this.localStore = localStore;
        this.lotteryType = jlkType;
        this.actionLayout = actionlayout;
        this.worldCupHandler = worldCupHandler;
    }

    public void setLotteryType(String lotteryType) {
        this.lotteryType = lotteryType;
    }

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }

    public List<JCCurrentScoreDataBean> getMatches() {
        return matches;
    }

    public void setMatches(List<JCCurrentScoreDataBean> matches) {
        this.matches = matches;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view draws no rows and never calls getView.
        return matches == null ? 0 : matches.size();
    }

    @Override
    public Object getItem(int position) {
        return matches.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when there is no recycled view. Its views are looked up once
        // and kept in the holder through setTag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.buy_jczq_current_score_listview_item, null);
            holder = new ViewHolder(convertView);
            holder.leagueName = (TextView) convertView.findViewById(R.id.sclassName);
            holder.scoreText = (TextView) convertView.findViewById(R.id.teamScore);
            holder.vsText = (TextView) convertView.findViewById(R.id.teamScore_VS);
            holder.homeTeamText = (TextView) convertView.findViewById(R.id.homeTeam);
            holder.guestTeamText = (TextView) convertView.findViewById(R.id.guestTeam);
            holder.weekText = (TextView) convertView.findViewById(R.id.week);
            holder.teamIdText = (TextView) convertView.findViewById(R.id.teamId);
            holder.progressText = (TextView) convertView.findViewById(R.id.progressedTime);
            holder.actionPlayLayout = (LinearLayout) convertView.findViewById(R.id.actionPlayLayout);
            holder.homeIcon = (ImageView) convertView.findViewById(R.id.home_team_icon);
            holder.guestIcon = (ImageView) convertView.findViewById(R.id.guest_team_icon);
            holder.instantQuessButton = (ImageView) convertView.findViewById(R.id.InstantQuess_Btn);
            holder.halfScoreText = (TextView) convertView.findViewById(R.id.halfBF);
            holder.blankText = (TextView) convertView.findViewById(R.id.text_blank);
            holder.liveLinkLayout=(RelativeLayout)convertView.findViewById(R.id.liveLinkLayout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Stored on every bind because the follow listener is created once per holder and reads
        // this index when tapped. The index must therefore follow the row through recycling.
        holder.position = position;
        if (matches != null && matches.size() > 0) {
            JCCurrentScoreDataBean bean = matches.get(position);

            if (!TextUtils.isEmpty(bean.getMatchTime())) {
                // The match time is taken as a date part, a space, then a time part. Only the time
                // part is shown in the league-name slot.
                String[] strs = bean.getMatchTime().split(" ");
                holder.leagueName.setText(strs[1]);
            }

            // Both branches load into the view, so a recycled row never keeps the previous match's
            // logo. The default icon covers loading and failure.
            if (!TextUtils.isEmpty(bean.getHomeLogo())) {
                Picasso.with(context).load(bean.getHomeLogo()).placeholder(com.briderel.R.drawable.live_team_deafult_icon).error(com.briderel.R.drawable.live_team_deafult_icon).into(holder.homeIcon);
            } else {
                Picasso.with(context).load(com.briderel.R.drawable.live_team_deafult_icon).into(holder.homeIcon);
            }

            if (!TextUtils.isEmpty(bean.getGuestLogo())) {
                Picasso.with(context).load(bean.getGuestLogo()).placeholder(com.briderel.R.drawable.live_team_deafult_icon).error(com.briderel.R.drawable.live_team_deafult_icon).into(holder.guestIcon);
            } else {
                Picasso.with(context).load(com.briderel.R.drawable.live_team_deafult_icon).into(holder.guestIcon);
            }


            holder.homeTeamText.setText(bean.getHomeTeam());
            holder.guestTeamText.setText(bean.getGuestTeam());

            // An empty side shows as a dash, so a home score of "2" and an empty guest score
            // display as "2:-".
            String homeScore = TextUtils.isEmpty(bean.getHomeScore()) ? "-" : bean.getHomeScore();
            String awayScore = TextUtils.isEmpty(bean.getGuestScore()) ? "-" : bean.getGuestScore();
            holder.scoreText.setText(homeScore + ":" + awayScore);
            // With no elapsed time the match is not running, and the state memo text stands in for
            // the minute. Each branch sets every visibility again, so a recycled row carries no
            // state over from its last match.
            if (TextUtils.isEmpty(bean.getProgressedTime())) {
                holder.progressText.setText(bean.getStateMemo());
                if (AppConfig.typeCodeSeventeen.equals(bean.getState())) {
                    holder.vsText.setVisibility(View.VISIBLE);
                    holder.progressText.setTextColor(context.getResources().getColor(com.briderel.R.color.jc_unstart_gray));
                    holder.actionPlayLayout.setVisibility(View.GONE);
                    holder.halfScoreText.setVisibility(View.GONE);
                    holder.scoreText.setVisibility(View.GONE);
                } else if (AppConfig.typeCodeThirteen.equals(bean.getState()) || AppConfig.typeCodeSix.equals(bean.getState()) ||
                        AppConfig.typeCodeFive.equals(bean.getState()) || AppConfig.typeCodeFourteen.equals(bean.getState())) {
                    // The action layout is hidden first. updateActionLayout can then only attach
                    // its tap handler or keep the layout hidden.
                    holder.scoreText.setTextColor(context.getResources().getColor(com.briderel.R.color.jc_unstart_gray));
                    holder.progressText.setTextColor(context.getResources().getColor(com.briderel.R.color.zc_live_delay_color));
                    holder.actionPlayLayout.setVisibility(View.GONE);
                    updateActionLayout(holder.actionPlayLayout, bean);
                    holder.vsText.setVisibility(View.GONE);
                    holder.scoreText.setVisibility(View.VISIBLE);
                    holder.halfScoreText.setVisibility(View.GONE);
                } else if (AppConfig.typeCodeFour.equals(bean.getState())) {
                    holder.scoreText.setTextColor(context.getResources().getColor(com.briderel.R.color.jc_xi_data_text));
                    holder.progressText.setTextColor(context.getResources().getColor(com.briderel.R.color.jc_unstart_gray));
                    holder.actionPlayLayout.setVisibility(View.GONE);
                    holder.vsText.setVisibility(View.GONE);
                    holder.scoreText.setVisibility(View.VISIBLE);
                    // The half-time line appears only when both period scores are present. The
                    // non-short-circuit & evaluates both checks either way.
                    boolean isHalf = (!TextUtils.isEmpty(bean.getHomePeriodScore())) & (!TextUtils.isEmpty(bean.getAwayPeriodScore()));
                    if (isHalf) {
                        holder.halfScoreText.setVisibility(View.VISIBLE);
                        holder.halfScoreText.setText("半场" + bean.getHomePeriodScore() + ":" + bean.getAwayPeriodScore());
                    } else {
                        holder.halfScoreText.setVisibility(View.GONE);
                    }

                } else {
                    holder.scoreText.setTextColor(context.getResources().getColor(com.briderel.R.color.red));
                    holder.progressText.setTextColor(context.getResources().getColor(com.briderel.R.color.jc_unstart_gray));
                    // The layout is made visible here, but updateActionLayout hides it again when
                    // this lottery id does not support the animated live view.
                    holder.actionPlayLayout.setVisibility(View.VISIBLE);
                    updateActionLayout(holder.actionPlayLayout, bean);
                    holder.halfScoreText.setVisibility(View.GONE);
                    holder.vsText.setVisibility(View.GONE);
                    holder.scoreText.setVisibility(View.VISIBLE);
                }
            } else {
                // A non-empty elapsed time means the match is running. State typeCodeTwo shows a
                // fixed label; any other state shows the minute with an apostrophe, so "67"
                // becomes "67'".
                holder.scoreText.setTextColor(context.getResources().getColor(com.briderel.R.color.ball_blue_color));
                holder.progressText.setTextColor(context.getResources().getColor(com.briderel.R.color.jc_against_selected_color));
                if (AppConfig.typeCodeTwo.equals(bean.getState())) {
                    holder.progressText.setText("中场");
                } else {
                    holder.progressText.setText(bean.getProgressedTime() + "'");
                }


                holder.actionPlayLayout.setVisibility(View.VISIBLE);
                updateActionLayout(holder.actionPlayLayout, bean);
                holder.halfScoreText.setVisibility(View.GONE);
                holder.vsText.setVisibility(View.GONE);
                holder.scoreText.setVisibility(View.VISIBLE);
            }

            // For lottery id "4001" the week slot shows the month and day from formatMatchDate,
            // and the id slot shows the team id and league. Other ids show week plus team id, with
            // the league on its own.
            if ("4001".equals(lotteryId)) {
                holder.weekText.setText(formatMatchDate(bean.getMatchTime()));
                String teamIdStr = bean.getTeamId() + " " + bean.getLeagueName(); //编号
                holder.teamIdText.setText(teamIdStr);
            } else {
                holder.weekText.setText(bean.getWeek() + bean.getTeamId());
                holder.teamIdText.setText(bean.getLeagueName()); //联赛名称
            }

            //判断是否是关注的
            String eventKey = "event" + lotteryId;
            // The follow flag on the bean is rebuilt from storage on every bind, so storage
            // decides the star, not the bean's previous value.
            String matchId = bean.getEvent();
            if (isFollowed(eventKey, matchId)) {
                bean.setGuanZhu(true);
                holder.guanZhuButton.setBackgroundResource(com.briderel.R.drawable.zq_star_click);
            } else {
                bean.setGuanZhu(false);
                holder.guanZhuButton.setBackgroundResource(com.briderel.R.drawable.zq_star_normal);
            }
            bindInstantQuess(holder.blankText, holder.instantQuessButton, bean);
            LotteryHelper.setupWorldCupButton(context,actionLayout, holder.liveLinkLayout, bean, worldCupHandler, "bfzb-lbzb");
            // A fresh listener is attached on every bind, so the tap always opens the match
            // currently shown in this row.
            convertView.setOnClickListener(new AnalysisClickListener(bean));
        }
        return convertView;
    }

    /**
     * Opens the analysis screen for the match that was bound when the listener was made.
     */
    private class AnalysisClickListener implements View.OnClickListener {
        private JCCurrentScoreDataBean bean;

        public AnalysisClickListener(JCCurrentScoreDataBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.setClass(context, ZqAnalysisActivity.class);
            intent.putExtra("JCCurrentScoreDataBean", bean);
            // This local variable holds the event key and hides the field of the same name. The
            // field is therefore read through ScoreListAdapter.this for "lottId".
            String lotteryType = buildEventKey(bean);
            intent.putExtra("mfKey", lotteryType);
            intent.putExtra("event", bean.getEvent());
            intent.putExtra("radarId", bean.getRadarId());
            intent.putExtra("lottId", ScoreListAdapter.this.lotteryType);
            intent.putExtra("lotNo", lotteryId);
            intent.putExtra("isFromLottery", false);
            context.startActivity(intent);
        }
    }

    /**
     * 相对应的key=expect_teamId
     */
    private String buildEventKey(JCCurrentScoreDataBean bean) {
        // Unknown lottery types give an empty key. Types "6" and "8" use the event id itself.
        String eventKey = "";

        if("5".equals(lotteryType)){
            eventKey = buildKeyWithIntTeamId(bean);
        }
        else if("1".equals(lotteryType)){
            eventKey = buildKey(bean);
        }
        else if("6".equals(lotteryType)){
            eventKey=bean.getEvent();
        }
        else if("8".equals(lotteryType)){
            eventKey=bean.getEvent();
        }

        return eventKey;
    }

    private String buildKeyWithIntTeamId(JCCurrentScoreDataBean bean) {
        String eventKey = "";
        try {
            // Drops the first two characters of the expect value and adds the team id read as an
            // integer, which removes padding and leading zeros. Expect "123456" with team id "
            // 007" gives "3456_7". Any exception leaves the key empty.
            eventKey = bean.getExpect().substring(2,bean.getExpect().length()) + "_" + Integer.valueOf(bean.getTeamId().trim());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return eventKey;
    }

    private String buildKey(JCCurrentScoreDataBean bean) {
        String eventKey = "";
        try {
            // Same as buildKeyWithIntTeamId, but the team id is used unchanged, so "123456" with
            // "007" gives "3456_007".
            eventKey = bean.getExpect().substring(2,bean.getExpect().length()) + "_" + bean.getTeamId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return eventKey;
    }

    private void updateActionLayout(LinearLayout layout, JCCurrentScoreDataBean bean) {
        //点刷屏直播  这三个彩种才显示   其他彩种屏蔽掉
        if (LotteryTypeUtil.supportsLiveAnimation(lotteryId) || "4001".equals(lotteryId) || "bjdc".equals(lotteryId)) {
            setActionClick(layout, bean);
        } else {//屏蔽掉动画直播
            layout.setVisibility(View.GONE);
        }

    }

    private void setActionClick(LinearLayout layout, JCCurrentScoreDataBean bean) {
        layout.setOnClickListener(new LiveAnimationClickListener(bean));
    }

    private class LiveAnimationClickListener implements View.OnClickListener {
        private JCCurrentScoreDataBean rb;

        public LiveAnimationClickListener(JCCurrentScoreDataBean rb) {
            this.rb = rb;
        }

        @Override
        public void onClick(View v) {
            try {
                // Exceptions from opening the view are printed and dropped, and the tracking event
                // is skipped when the open fails.
                LotteryHelper.openAnimationLive(context, lotteryId, rb.getEvent(),rb.getRadarId());
                EventTracker.onEvent(context, "animation_live");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private String buildRadarUrl(String event, String userNo, String teamId) {
        // Builds the live URL from the base address and the event. The sign is an MD5 of the user
        // number joined with a fixed key suffix, and the teamId argument is sent as radarId.
        return AppConfig.zhiboUrl
                + event + "&sign="
                + CommonUtil.md5(userNo + "&key=YOUR_SIGN_KEY")
                + "&source=client&safe="
                + "true&radarId="
                + teamId;
    }

    private String formatMatchDate(String matchDate) {
        String realMatchDate = "";
        try {
            // Splits off the date part and returns its second and third dash-separated fields. A
            // "yyyy-MM-dd" date yields "MM-dd", and null or malformed input yields "".
            String[] date = matchDate.split(" ");
            String[] realDate = date[0].split("-");
            realMatchDate = realDate[1] + "-" + realDate[2];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return realMatchDate;
    }

    final void showPushDialog() {
        // The dialog is skipped once the stored "do not prompt" flag is true. Any earlier dialog
        // is dismissed first so that only one is open.
        if (!localStore.getBoolean2("addInfo", "liviingPushDialog", false)) {
            if (pushDialog != null) {
                pushDialog.dismiss();
            }
            // The dialog is built on the hosting activity's parent, so the context must be a
            // NewFootBallLiveActivity that has one.
            pushDialog = new LivingPushDialog(((NewFootBallLiveActivity) context).getParent());
            pushDialog.setCanceledOnTouchOutside(false);
            pushDialog.show();
            pushDialog.setListener(new PushDialogCallback());
        }
    }

    public void setLoginChecker(UserUtils loginChecker){
        this.loginChecker=loginChecker;
    }
    private class PushDialogCallback implements LivingPushDialog.PushActionListener {

        @Override
        public void onOkClick(boolean isDoNotPrompt) {
            // The checkbox state is saved on both buttons. Without a login the user is sent to the
            // login screen with request code 10001, for the activity to handle.
            savePushDialogFlag(isDoNotPrompt);
            if(loginChecker.isLoggedIn()) {
                Intent pushIntent = new Intent(context, PushSettingActivity.class);
                context.startActivity(pushIntent);
            }else {
                Intent loginIntent =new Intent(context, NewUserLoginByPhoneCodeActivity.class);
                ((NewFootBallLiveActivity) context).startActivityForResult(loginIntent, 10001);
            }
            pushDialog.dismiss();
        }

        @Override
        public void onCancelClick(boolean isDoNotPrompt) {
            savePushDialogFlag(isDoNotPrompt);
            pushDialog.dismiss();
        }

        @Override
        public void onCheckChanged(boolean isDoNotPrompt) {
        }

    }

    private void savePushDialogFlag(boolean isDoNotPrompt) {
        // Writes the checkbox value as it is, so leaving it unchecked resets the flag and the
        // dialog can appear again.
        if (isDoNotPrompt) {
            localStore.putBoolean("addInfo", "liviingPushDialog", true);
        } else {
            localStore.putBoolean("addInfo", "liviingPushDialog", false);
        }
    }

    private String stripDateDashes(String timestamp) {
        String date = "";
        try {
            // Returns the date part with its dashes removed, so "yyyy-MM-dd HH:mm" becomes
            // "yyyyMMdd". Null input yields "".
            String[] dateTime = timestamp.split(" ");
            date = dateTime[0].replaceAll("-", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 1.判断eventKey是否存在
     * 1.1 没有存在，则返回false
     * 1.2 存在，继续2
     * 2.判断eventId是否已经存在字符串中
     * 2.1不存在，返回false
     * 2.2存在，返回true
     */
    private boolean isFollowed(String eventKey, String eventId) {
        boolean isfollowed = false;
        Map<String, ?> map = localStore.getAll2("addInfo");
        // The stored value is split on commas and each element must equal eventId exactly. A
        // prefix or substring does not count as followed.
        if (map.containsKey(eventKey)) {
            String value = localStore.getString2("addInfo", eventKey, "");
            String[] events = value.split(",");
            for (int i = 0; i < events.length; i++) {
                if (events[i].equals(eventId)) {
                    isfollowed = true;
                    return isfollowed;
                }
            }
        }
        return isfollowed;
    }

    private void addFollow(String eventKey, String eventId) {
        String targetValue = "";
        Map<String, ?> map = localStore.getAll2("addInfo");
        // A key that is missing or holds an empty string both start a new list with eventId alone.
        // Otherwise the id is appended after a comma. Existing entries are not checked for the
        // same id.
        if (map.containsKey(eventKey)) {
            String existValue = localStore.getString2("addInfo", eventKey, "");
            if (!TextUtils.isEmpty(existValue)) {//如果之前存在，则拼接
                targetValue = existValue + "," + eventId;
            } else {//不存在直接设置值
                targetValue = eventId;
            }
        } else {//不存在设置值
            targetValue = eventId;
        }
        localStore.putString("addInfo", eventKey, targetValue);
        // After the list is written, the activity collects the event ids again and is told the
        // followed set changed.
        String eventStr = ((NewFootBallLiveActivity) context).collectEventIds();
        ((NewFootBallLiveActivity) context).onCareUpdate(eventStr, null);
    }

    final void removeFollow(String eventKey, String eventId) {
        Map<String, ?> map = localStore.getAll2("addInfo");
        if (map.containsKey(eventKey)) {
            String value = localStore.getString2("addInfo", eventKey, "");
            // Keeps every element except eventId, so repeated copies are all removed. For example,
            // "a,b,c" minus "b" builds "a,c," and is trimmed to "a,c". An empty result deletes the
            // key.
            String[] events = value.split(",");
            String targetValue = "";
            for (int i = 0; i < events.length; i++) {
                if (!events[i].equals(eventId))
                    targetValue += events[i] + ",";
            }
            if (targetValue.equals("")) {
                localStore.remove("addInfo", eventKey);
            } else {
                targetValue = targetValue.substring(0, targetValue.length() - 1);
                localStore.putString("addInfo", eventKey, targetValue);
            }
            String eventStr = ((NewFootBallLiveActivity) context).collectEventIds();
            ((NewFootBallLiveActivity) context).onCareUpdate(eventStr, null);
        }
    }

    private String trimLastThree(String s) {
        // Strings shorter than three characters throw StringIndexOutOfBoundsException.
        s = s.substring(0, s.length() - 3);
        return s;
    }

    /**
     * Holds the looked-up views of one inflated row together with the index it currently shows.
     */
    class ViewHolder {
        int position;

        TextView leagueName;

        RelativeLayout guanZhuLayout;
        ImageView guanZhuButton;

        TextView scoreText;
        TextView vsText;
        TextView homeTeamText;
        TextView guestTeamText;
        TextView progressText;

        TextView weekText;
        TextView teamIdText;
        LinearLayout actionPlayLayout;
        ImageView homeIcon;
        ImageView guestIcon;
        ImageView instantQuessButton;
        TextView halfScoreText; //半场
        TextView blankText;
        RelativeLayout liveLinkLayout; //看国外直播链接


        /**
         * The follow layout and star are looked up here, and the follow listener is attached once
         * per inflated row, not on every bind.
         */
        public ViewHolder(View convertView) {
            this.guanZhuLayout = (RelativeLayout) convertView.findViewById(R.id.guanZhuLayout);
            this.guanZhuButton = (ImageView) convertView.findViewById(R.id.zqGuanZhuBtn);
            this.guanZhuLayout.setOnClickListener(new FollowClickListener(this));
        }
    }

    private class FollowClickListener implements View.OnClickListener {
        private ViewHolder holder;

        public FollowClickListener(ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            try {
                // The bean is looked up through the holder's current position, so the tap acts on
                // whichever match the recycled row shows now.
                JCCurrentScoreDataBean bean = matches.get(holder.position);
                bean.setGuanZhu(!bean.isGuanZhu());
                if (bean.isGuanZhu()) {
                    //最多关注40场比赛，如果已经关注了40了，提示用户关注超过限制
                    String matchFollowEventStr = localStore.getString2("addInfo", "event" + lotteryId, "");
                    // The limit counts comma-separated elements. An empty stored string still
                    // splits into one element, so an empty list counts as 1.
                    int matchNoInFollow = matchFollowEventStr.split(",").length;
                    if (matchNoInFollow >= 40) {
                        ToastUtil.showToast(context, "最多关注40场比赛");
                    } else {
                        addFollow("event" + lotteryId, bean.getEvent());
                        ToastUtil.showToast(context, "已成功关注");
                        holder.guanZhuButton.setBackgroundResource(com.briderel.R.drawable.zq_star_click);
                        if ("jczq".equals(lotteryId)) {
                            showPushDialog();
                        }
                        EventTracker.onEvent(context, "On_see");
                    }
                } else {
                    removeFollow("event" + lotteryId, bean.getEvent());
                    ToastUtil.showToast(context, "已取消关注");
                    holder.guanZhuButton.setBackgroundResource(com.briderel.R.drawable.zq_star_normal);
                    EventTracker.onEvent(context, "Of_fsee");
                }
                // Redrawing makes getView read the follow state from storage again. A refused
                // follow at the 40 limit is shown as not followed.
                notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private class InstantQuessClickListener implements View.OnClickListener {
        private InstantQuessBean bean;

        public InstantQuessClickListener(InstantQuessBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.setClass(context, InstantQuessAllPlayActivity.class);
            intent.putExtra("InstantQuessBean", bean);
            context.startActivity(intent);
        }
    }

    /**
     * A row shows either the quiz button or the blank text, never both. The button appears only
     * when the parsed JSON has a non-empty support field, and it then gets a listener holding that
     * parsed bean.
     */
    private void bindInstantQuess(TextView blankText, ImageView instantQuessButton, JCCurrentScoreDataBean bean) {
        String gqStr = bean.getGqData();
        if (TextUtils.isEmpty(gqStr)) {
            instantQuessButton.setVisibility(View.GONE);
            blankText.setVisibility(View.VISIBLE);
        } else {
            InstantQuessBean gqBean = JsonUtils.parseObject(gqStr, InstantQuessBean.class);
            if (!TextUtils.isEmpty(gqBean.getSupport())) {
                instantQuessButton.setVisibility(View.VISIBLE);
                blankText.setVisibility(View.GONE);
                instantQuessButton.setOnClickListener(new InstantQuessClickListener(gqBean));
            } else {
                instantQuessButton.setVisibility(View.GONE);
                blankText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 设置国外链接按钮
     *
     * @param activitylayout 传给弹窗的布局
     * @param layout         三种直播链接的按钮
     * @param bean           数据bean
     */
    private void bindWorldCupLink(LinearLayout activitylayout,RelativeLayout layout, JCCurrentScoreDataBean bean) {
        // Parses the link JSON and shows the button when at least one of the three URLs is
        // non-empty. A missing JSON string hides it.
        if(!TextUtils.isEmpty(bean.getQmcWorldCupUrl())){
            ExternalBrowserBroadcastBean  worldCupBean = JsonUtils.parseObject(bean.getQmcWorldCupUrl(), ExternalBrowserBroadcastBean.class);
            final String url1 = worldCupBean.getWorldCupUrlFirst();
            final String url2 = worldCupBean.getWorldCupUrlSecond();
            final String url3 = worldCupBean.getWorldCupUrlThird();
            if (TextUtils.isEmpty(url1) && TextUtils.isEmpty(url2) && TextUtils.isEmpty(url3)) {
                layout.setVisibility(View.GONE);
            } else {
                layout.setVisibility(View.VISIBLE);

                layout.setOnClickListener(new WorldCupLinkClickListener(activitylayout,url1,url2,url3));
            }
        }else{
            layout.setVisibility(View.GONE);
        }

    }

    private class WorldCupLinkClickListener implements View.OnClickListener {
        LinearLayout activityLayout;
        String url1;
        String url2;
        String url3;

        public WorldCupLinkClickListener(LinearLayout layout,String url1,String url2,String url3) {
            this.activityLayout=layout;
            this.url1=url1;
            this.url2=url2;
            this.url3=url3;
        }

        @Override
        public void onClick(View v) {
            // Passes the three URLs, empty ones included, to the shared popup, anchored on the
            // layout given at bind time.
            worldCupHandler.show(activityLayout,context, url1, url2, url3);
        }
    }
}
