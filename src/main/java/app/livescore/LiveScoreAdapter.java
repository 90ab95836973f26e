/*
 * Feeds an expandable list in which each group header counts its matches as followed and each
 * child is a match row with score, state, logos and action buttons. getChildView binds a row and
 * attaches click listeners from the same package (follow toggle, analysis page, animated live,
 * instant quiz) that call back into the adapter's package-private helpers. Followed events are
 * kept in the PreferenceStore "addInfo" section as comma-separated lists keyed "event" plus the
 * lottery code name; addToList and removeFromList maintain them, and removal reports the new
 * selection to the hosting NewFootBallLiveActivity. setGroups must run before the list asks for
 * children. The push-reminder dialog and its stored opt-out flag live here too and are shared with
 * PushDialogCallback.
 */
package app.livescore;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.activity.lottery.newlive.NewFootBallLiveActivity;
import com.briderel.component.BrowserPopupWindow;
import com.briderel.constants.AppConfig;
import com.briderel.model.gunqiu.InstantQuessBean;
import com.briderel.model.score.JCCurrentScoreDataBean;
import com.briderel.util.JsonUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.LotteryTypeUtil;
import com.briderel.util.UserUtils;
import com.squareup.picasso.Picasso;

import app.toast.LivingPushDialog;
import storage.PreferenceStore;

import java.util.List;
import java.util.Map;

public class LiveScoreAdapter extends BaseExpandableListAdapter{

    /**
     * Outer list holds groups, inner lists hold match rows; getGroupCount treats null as no
     * groups, but getChildrenCount and the view methods expect it set.
     */
    protected List<List<JCCurrentScoreDataBean>> groups; // 数据
    /**
     * Also cast to NewFootBallLiveActivity in removeFromList and PushDialogCallback, so it must be
     * that activity when those paths run.
     */
    Context context;// 上下文
    private LayoutInflater inflater;// 布局加载器
    /**
     * Holds the "addInfo" section with the followed-event lists and the push dialog flag.
     */
    protected PreferenceStore storage;
    private LinearLayout container;
    /**
     * Latest push dialog; replaced on each showPushDialog and dismissed by PushDialogCallback.
     */
    LivingPushDialog liveDialog;
    /**
     * Read when the push dialog's OK is pressed, so setUserSession must have been called before
     * then.
     */
    UserUtils userSession;
    private BrowserPopupWindow liveHelper;

    public LiveScoreAdapter(Context context, PreferenceStore storage, LinearLayout container, BrowserPopupWindow mHelper) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.storage = storage;
        this.container = container;
        this.liveHelper = mHelper;
    }

    public List<List<JCCurrentScoreDataBean>> getGroups() {
        return groups;
    }

    public void setGroups(List<List<JCCurrentScoreDataBean>> groups) {
        this.groups = groups;
    }

    @Override
    public int getGroupCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null inner list counts as zero children.
        List<JCCurrentScoreDataBean> list = groups.get(groupPosition);
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups == null ? null : groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups == null ? null : groups.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Child ids repeat across groups and hasStableIds is false, so the list does not rely on them
     * to track rows.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder = null;
        List<JCCurrentScoreDataBean> list = groups.get(groupPosition);
        // Views are recycled through the holder stored as the tag, so every field written for one
        // group must be written again for the next.
        if (convertView == null) {
            holder = new GroupViewHolder();
            convertView = inflater.inflate(R.layout.my_focus_group_item_layout, null);
            holder.iconView = (ImageView) convertView.findViewById(R.id.buy_jczq_title_icon);
            holder.titleText = (TextView) convertView.findViewById(R.id.buy_jc_textview);
            holder.divider = convertView.findViewById(R.id.buy_jc_item_divider);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // Title and arrow are set only for a non-empty group, so an empty group keeps whatever a
        // recycled view last showed.
        if (list.size() != 0) {
            StringBuffer sb = new StringBuffer();
            String lottid = list.get(0).getLottid();
            // The prefix comes from the first match's lottery id: "6", "5" and "1" have their own
            // labels and any other id falls to the last one; the match count follows, so a group
            // of 3 shows 3.
            sb.append("6".equals(lottid) ? "竞足 " : "5".equals(lottid) ? "北单 " : "1".equals(lottid) ? "胜负彩 " : "中超 ");
            sb.append("共关注").append(list.size()).append("场");
            holder.titleText.setText(sb.toString());
            // 处理分组图标
            if (isExpanded) {
                holder.iconView.setImageResource(com.briderel.R.drawable.buy_jczq_title_up);
            } else {
                holder.iconView.setImageResource(com.briderel.R.drawable.buy_jczq_title_down);
            }
        }

        return convertView;
    }

    class GroupViewHolder {
        TextView titleText;
        ImageView iconView;
        View divider;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.buy_jczq_current_score_listview_item, null);
            childHolder = new ChildViewHolder();
            childHolder.leagueName = (TextView) convertView.findViewById(R.id.sclassName);
            childHolder.scoreText = (TextView) convertView.findViewById(R.id.teamScore);
            childHolder.homeTeamText = (TextView) convertView.findViewById(R.id.homeTeam);
            childHolder.guestTeamText = (TextView) convertView.findViewById(R.id.guestTeam);
            childHolder.weekText = (TextView) convertView.findViewById(R.id.week);
            childHolder.teamIdText = (TextView) convertView.findViewById(R.id.teamId);
            childHolder.progressTime = (TextView) convertView.findViewById(R.id.progressedTime);
            childHolder.actionLayout = (LinearLayout) convertView.findViewById(R.id.actionPlayLayout);
            childHolder.homeIcon = (ImageView) convertView.findViewById(R.id.home_team_icon);
            childHolder.guestIcon = (ImageView) convertView.findViewById(R.id.guest_team_icon);
            childHolder.guanZhuLayout = (RelativeLayout) convertView.findViewById(R.id.guanZhuLayout);
            childHolder.liveLinkLayout = (RelativeLayout) convertView.findViewById(R.id.liveLinkLayout);
            childHolder.guanZhuButton = (ImageView) convertView.findViewById(R.id.zqGuanZhuBtn);
            childHolder.instantQuessButton = (ImageView) convertView.findViewById(R.id.InstantQuess_Btn);
            childHolder.halfScoreText = (TextView) convertView.findViewById(R.id.halfBF);
            childHolder.vsText = (TextView) convertView.findViewById(R.id.teamScore_VS);
            childHolder.blankText = (TextView) convertView.findViewById(R.id.text_blank);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildViewHolder) convertView.getTag();
        }
        childHolder.position = groupPosition;
        // The guard runs after inflation so a view is still returned when there is no data.
        if (null == groups || groups.size() <= 0) {
            return convertView;
        }
        final JCCurrentScoreDataBean bean = groups.get(groupPosition).get(childPosition);
        bindGuanZhuClick(childHolder, bean);
        if (!TextUtils.isEmpty(bean.getMatchTime())) {
            // Shows the part after the first space of matchTime, e.g. "D T" shows "T"; a non-empty
            // time with no space throws ArrayIndexOutOfBoundsException.
            childHolder.leagueName.setText(bean.getMatchTime().split(" ")[1]);
        }
        // A logo URL loads with the default team icon as placeholder and error image; an empty one
        // shows the default icon directly.
        if (!TextUtils.isEmpty(bean.getHomeLogo())) {
            Picasso.with(context).load(bean.getHomeLogo()).placeholder(com.briderel.R.drawable.live_team_deafult_icon).error(com.briderel.R.drawable.live_team_deafult_icon).into(childHolder.homeIcon);
        } else {
            Picasso.with(context).load(com.briderel.R.drawable.live_team_deafult_icon).into(childHolder.homeIcon);
        }
        if (!TextUtils.isEmpty(bean.getGuestLogo())) {
            Picasso.with(context).load(bean.getGuestLogo()).placeholder(com.briderel.R.drawable.live_team_deafult_icon).error(com.briderel.R.drawable.live_team_deafult_icon).into(childHolder.guestIcon);
        } else {
            Picasso.with(context).load(com.briderel.R.drawable.live_team_deafult_icon).into(childHolder.guestIcon);
        }
        final String typeCode = getLotteryName(bean.getLottid());
        childHolder.homeTeamText.setText(bean.getHomeTeam());
        childHolder.guestTeamText.setText(bean.getGuestTeam());
        // Empty scores show "-", so a match with no score reads "-:-"; the later branches reuse
        // this text.
        String home_zhengti_bf = TextUtils.isEmpty(bean.getHomeScore()) ? "-" : bean.getHomeScore();
        String guest_zhengti_bf = TextUtils.isEmpty(bean.getGuestScore()) ? "-" : bean.getGuestScore();
        childHolder.scoreText.setText(home_zhengti_bf + ":" + guest_zhengti_bf);
        // A non-empty progressed time marks a running match: blue score, and either a half-time
        // label when the state equals AppConfig.typeCodeTwo or the minutes, e.g. "67" shows as
        // "67'".
        if (!TextUtils.isEmpty(bean.getProgressedTime())) {
            childHolder.scoreText.setText(home_zhengti_bf + ":" + guest_zhengti_bf);
            childHolder.scoreText.setTextColor(context.getResources().getColor(com.briderel.R.color.ball_blue_color));
            childHolder.progressTime.setTextColor(context.getResources().getColor(com.briderel.R.color.jc_against_selected_color));
            if (AppConfig.typeCodeTwo.equals(bean.getState() )){
                childHolder.progressTime.setText("中场");
            }else{
                childHolder.progressTime.setText(bean.getProgressedTime() + "'");
            }
            childHolder.actionLayout.setVisibility(View.VISIBLE);
            // bindActionLayout may hide the layout again for lottery types without an animated
            // live view.
            bindActionLayout(childHolder.actionLayout, bean, typeCode);
            childHolder.halfScoreText.setVisibility(View.GONE);
            childHolder.vsText.setVisibility(View.GONE);
            childHolder.scoreText.setVisibility(View.VISIBLE);
        } else {
            // Without a progressed time the state memo is shown and the state code picks one of
            // four layouts.
            childHolder.progressTime.setText(bean.getStateMemo());
            // State typeCodeSeventeen shows the VS label instead of any score.
            if(AppConfig.typeCodeSeventeen.equals(bean.getState())){
                childHolder.vsText.setVisibility(View.VISIBLE);
                childHolder.progressTime.setTextColor(context.getResources().getColor(com.briderel.R.color.jc_unstart_gray));
                childHolder.actionLayout.setVisibility(View.GONE);
                childHolder.halfScoreText.setVisibility(View.GONE);
                childHolder.scoreText.setVisibility(View.GONE);
            }else if (AppConfig.typeCodeThirteen.equals(bean.getState()) || AppConfig.typeCodeSix.equals(bean.getState())
                    || AppConfig.typeCodeFive.equals(bean.getState())|| AppConfig.typeCodeFourteen.equals(bean.getState())) {
                // These four states keep the score visible in grey with the action layout hidden,
                // though it still receives its click listener.
                childHolder.scoreText.setTextColor(context.getResources().getColor(com.briderel.R.color.jc_unstart_gray));
                childHolder.progressTime.setTextColor(context.getResources().getColor(com.briderel.R.color.zc_live_delay_color));
                childHolder.vsText.setVisibility(View.GONE);
                childHolder.scoreText.setVisibility(View.VISIBLE);
                childHolder.actionLayout.setVisibility(View.GONE);
                bindActionLayout(childHolder.actionLayout, bean, typeCode);
                childHolder.halfScoreText.setVisibility(View.GONE);
            } else if (AppConfig.typeCodeFour.equals(bean.getState())) {
                childHolder.scoreText.setTextColor(context.getResources().getColor(com.briderel.R.color.jc_xi_data_text));
                childHolder.progressTime.setTextColor(context.getResources().getColor(com.briderel.R.color.jc_unstart_gray));
                childHolder.actionLayout.setVisibility(View.GONE);
                childHolder.vsText.setVisibility(View.GONE);
                childHolder.scoreText.setVisibility(View.VISIBLE);
                // Half-time score shows only when both period scores are present, e.g. 1 and 0
                // give "半场1:0"; the non-short-circuit & evaluates both checks.
                boolean bg = (!TextUtils.isEmpty(bean.getHomePeriodScore())) & (!TextUtils.isEmpty(bean.getAwayPeriodScore()));//半场比分
                if(bg){
                    childHolder.halfScoreText.setVisibility(View.VISIBLE);
                    childHolder.halfScoreText.setText("半场"+bean.getHomePeriodScore()+":"+bean.getAwayPeriodScore());
                }else{
                    childHolder.halfScoreText.setVisibility(View.GONE);
                }
            } else {
                // Any other state shows the score in red with the animated live action offered.
                childHolder.scoreText.setText(home_zhengti_bf + ":" + guest_zhengti_bf);
                childHolder.scoreText.setTextColor(context.getResources().getColor(com.briderel.R.color.red));
                childHolder.progressTime.setTextColor(context.getResources().getColor(com.briderel.R.color.jc_unstart_gray));
                childHolder.actionLayout.setVisibility(View.VISIBLE);
                bindActionLayout(childHolder.actionLayout, bean, typeCode);
                childHolder.vsText.setVisibility(View.GONE);
                childHolder.scoreText.setVisibility(View.VISIBLE);
                childHolder.halfScoreText.setVisibility(View.GONE);
            }
        }
        // For code "4001" (lottery id "1") the week slot shows month-day from matchTime and the
        // league name follows the team id; other types show week plus team id.
        if("4001".equals(typeCode)){
            childHolder.weekText.setText(formatMonthDay(bean.getMatchTime()));
            childHolder.teamIdText.setText(bean.getTeamId() + " " + bean.getLeagueName());
        }else {
            childHolder.weekText.setText(bean.getWeek() + bean.getTeamId());
            childHolder.teamIdText.setText(bean.getLeagueName());
        }

        // Every bound row is marked followed with the filled star, which is why
        // FollowClickListener's first toggle unfollows.
        bean.setGuanZhu(true);
        childHolder.guanZhuButton.setBackgroundResource(com.briderel.R.drawable.zq_star_click);
        bindInstantQuess(childHolder.blankText, childHolder.instantQuessButton, bean);
        LotteryHelper.setupWorldCupButton(context, container, childHolder.liveLinkLayout, bean, liveHelper, "bfzb-lbzb");

        // The whole row opens the analysis screen, with the derived code name as lotNo.
        convertView.setOnClickListener(new AnalysisClickListener(this, bean, typeCode));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    class ChildViewHolder {
        TextView leagueName;
        TextView scoreText;
        TextView homeTeamText;
        TextView guestTeamText;
        TextView progressTime;
        TextView weekText;
        TextView teamIdText;
        LinearLayout actionLayout;
        RelativeLayout guanZhuLayout;
        RelativeLayout liveLinkLayout;
        ImageView guanZhuButton;
        ImageView homeIcon;
        ImageView guestIcon;
        int position;
        ImageView instantQuessButton;
        TextView halfScoreText;
        TextView vsText;
        TextView blankText;
    }

    /**
     * Key sent to the analysis screen as "mfKey": id "5" uses getBjdcKey, "1" uses getMatchKey,
     * "6" and "8" use the event itself, and any other id gives "".
     */
    String getFavoriteKey(JCCurrentScoreDataBean bean) {
        String mfKey = "";
        String lotId = bean.getLottid();
        if ("5".equals(lotId)) {
            mfKey = getBjdcKey(bean);
        } else if ("1".equals(lotId)) {
            mfKey = getMatchKey(bean);
        } else if ("6".equals(lotId)) {
            mfKey = bean.getEvent();
        } else if ("8".equals(lotId)) {
            mfKey = bean.getEvent();
        }
        return mfKey;
    }

    /**
     * 北单关注key
     */
    private String getBjdcKey(JCCurrentScoreDataBean bean) {
        String mfKey = "";
        try {
            // Drops the first two characters of expect and appends the trimmed team id parsed as
            // an integer, so expect "AB1234" and team id " 007" give "1234_7"; a null field, an
            // expect under two characters or a non-numeric id leaves "".
            String eventDate = bean.getExpect().substring(2, bean.getExpect().length());
            mfKey = eventDate + "_" + Integer.valueOf(bean.getTeamId().trim());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mfKey;
    }

    /**
     * 关注key
     */
    private String getMatchKey(JCCurrentScoreDataBean bean) {
        String mfKey = "";
        try {
            String eventDate = bean.getExpect().substring(2, bean.getExpect().length());
            // Unlike getBjdcKey the team id text is kept as is, so " 007" gives "1234_ 007".
            mfKey = eventDate + "_" + bean.getTeamId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mfKey;
    }


    private void bindActionLayout(LinearLayout layout, JCCurrentScoreDataBean bean, String lotName) {
        // Only names LotteryTypeUtil supports, plus "4001" and "bjdc", get a click that opens the
        // animated live view.
        if (LotteryTypeUtil.isSupportedLottery(lotName) || "4001".equals(lotName) || "bjdc".equals(lotName)) {
            setLayoutClick(layout, bean, lotName);
        } else {
            //不支持的彩种不显示动画直播
            layout.setVisibility(View.GONE);
        }
    }

    private String formatMonthDay(String strTime) {
        String result = "";
        try {
            // Joins the second and third dash-separated fields of the part before the first space,
            // so "YYYY-MM-DD hh:mm" becomes "MM-DD"; a missing part leaves "".
            result = strTime.split(" ")[0].split("-")[1] + "-" +strTime.split(" ")[0].split("-")[2] ;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private void setLayoutClick(LinearLayout layout, JCCurrentScoreDataBean bean, String lotNo) {
        View.OnClickListener mClickListener = new LiveAnimationClickListener(this, lotNo, bean);
        layout.setOnClickListener(mClickListener);
    }

    final void showPushDialog() {
        // The flag becomes true once the dialog's checkbox is ticked and saved through
        // savePushFlag; until then each jczq follow shows the dialog.
        boolean isChecked = storage.getBoolean2("addInfo", "liviingPushDialog", false);
        if (!isChecked) {
            // The earlier dialog is dismissed before the shared field is replaced, so
            // PushDialogCallback dismisses the newest one.
            if (liveDialog != null) {
                liveDialog.dismiss();
            }
            liveDialog = new LivingPushDialog(context);
            liveDialog.setCanceledOnTouchOutside(false);
            liveDialog.show();
            liveDialog.setListener(new PushDialogCallback(this));
        }
    }

    public void setUserSession(UserUtils userSession) {
        this.userSession = userSession;
    }

    /**
     * Stores isChecked as is under the key showPushDialog reads.
     */
    void savePushFlag(boolean isChecked) {
        if (isChecked) {
            storage.putBoolean("addInfo", "liviingPushDialog", true);
        } else {
            storage.putBoolean("addInfo", "liviingPushDialog", false);
        }
    }

    private String stripDashes(String strDate) {
        String result = "";
        try {
            // Keeps the date before the first space without dashes, e.g. "YYYY-MM-DD hh" gives
            // "YYYYMMDD".
            result = strDate.split(" ")[0].replaceAll("-", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 判断是否在本地列表
     */
    private boolean isInList(String key, String values) {
        boolean isIn = false;
        Map<String, ?> infoList = storage.getAll2("addInfo");
        // Matches whole comma-separated entries exactly, so "12" is not found in "123".
        if (infoList.containsKey(key)) {
            String[] value = storage.getString2("addInfo", key, "").split(",");
            for (int i = 0; i < value.length; i++) {
                if (value[i].equals(values)) {
                    isIn = true;
                    break;
                }
            }
        }
        return isIn;
    }

    /**
     * 添加到本地列表
     */
    final void addToList(String key, String value) {
        String str = "";
        Map<String, ?> infoList = storage.getAll2("addInfo");
        // 处理比赛关注
        if (infoList.containsKey(key)) {
            str = storage.getString2("addInfo", key, "");
            str += "," + value;
        } else {
            str = value;
        }
        storage.putString("addInfo", key, str);
        storage.getString2("addInfo", "eventzcls", "");
    }

    /**
     * 删除关注的比赛
     */
    final void removeFromList(String key, String values) {
        Map<String, ?> infoList = storage.getAll2("addInfo");
        // 处理比赛关注
        if (infoList.containsKey(key)) {
            // The hosting activity is sent the new event ids only when the key existed.
            String[] value = storage.getString2("addInfo", key, "").split(",");
            String str = "";
            // Every entry equal to the value is dropped and the rest are rejoined, the trailing
            // comma cut off, e.g. removing "b" from "a,b,c" stores "a,c".
            for (int i = 0; i < value.length; i++) {
                if (!value[i].equals(values)) {
                    str += value[i] + ",";
                }
            }
            // When nothing remains the key is removed instead of storing an empty string.
            if (str.equals("")) {
                storage.remove("addInfo", key);
            } else {
                str = str.substring(0, str.length() - 1);
                storage.putString("addInfo", key, str);
            }
            // 删除关注后, 发送要查询的列表
            ((NewFootBallLiveActivity) context).onCareUpdate(((NewFootBallLiveActivity) context).collectEventIds(),groups);
        }
    }

    private void bindGuanZhuClick(ChildViewHolder holder, JCCurrentScoreDataBean bean) {
        // A new listener on each bind carries this row's bean and holder, so the star it updates
        // belongs to the current row.
        holder.guanZhuLayout.setOnClickListener(new FollowClickListener(this, bean, holder));
    }

    String getLotteryName(String lottId) {
        // Maps lottery id to the code name used in storage keys and intents: "6" to "jczq", "5" to
        // "bjdc", "1" to "4001", and any other id, null included, to "zcls".
        return "6".equals(lottId) ? "jczq" : "5".equals(lottId) ? "bjdc" : "1".equals(lottId) ? "4001" : "zcls";
    }

    private void bindInstantQuess(TextView blankText, ImageView instantQuessButton, JCCurrentScoreDataBean bean) {
        // The quiz button shows only when gqData parses to a bean with a non-empty support field;
        // otherwise the blank text takes its place.
        if(!TextUtils.isEmpty(bean.getGqData())){
            InstantQuessBean instantQuessBean = JsonUtils.parseObject(bean.getGqData(), InstantQuessBean.class);
            if(!TextUtils.isEmpty(instantQuessBean.getSupport())){
                instantQuessButton.setVisibility(View.VISIBLE);
                blankText.setVisibility(View.GONE);
                instantQuessButton.setOnClickListener(new InstantQuessClickListener(this, instantQuessBean));
            }else{
                instantQuessButton.setVisibility(View.GONE);
                blankText.setVisibility(View.VISIBLE);
            }
        }else{
            instantQuessButton.setVisibility(View.GONE);
            blankText.setVisibility(View.VISIBLE);
        }
    }

}
