/*
 * Lists the matches of an order detail, one row per JcOrderDetatilBean. Each row shows a week and
 * team id line, the home and guest teams around the let score or "VS", a match status block, the
 * play name and the bet content. The status block comes from three helpers: bindMatchStatus
 * decides whether a score line is shown, getStatusText maps the match state code to text, and
 * appendMinute marks running match times. A null bean leaves a recycled row's views as they were.
 */
package football;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.model.JcOrderDetatilBean;
import com.briderel.util.LotteryHelper;

import java.util.List;

public class JcOrderDetailAdapter extends BaseAdapter {

    private List<JcOrderDetatilBean> orders;
    private Context context;
    private String playType;
    protected LayoutInflater inflater;


    public JcOrderDetailAdapter(Context context, List<JcOrderDetatilBean> orders, String playType) {
        this.orders = orders;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.playType = playType;

    }

    @Override
    public int getCount() {

        return orders == null ? 0 : orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView,
                        ViewGroup parent) {
        JcOrderDetatilBean bean = orders.get(position);
        OrderHolder holder;
        if (convertView == null) {
            holder = new OrderHolder();
            convertView = inflater.inflate(R.layout.instant_quess_older_detail_item, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.teamId);
            holder.versusView = (TextView) convertView.findViewById(R.id.teamAgainst);
            holder.scoreView = (TextView) convertView.findViewById(R.id.teamScore);
            holder.playView = (TextView) convertView.findViewById(R.id.teamPlay);
            holder.selectedView = (TextView) convertView.findViewById(R.id.teamSelected);
            convertView.setTag(holder);
        } else {
            holder = (OrderHolder) convertView.getTag();
        }
        if (bean != null) {
            holder.titleView.setText(bean.getWeek() + "\n" + bean.getTeamId());
            // The centre line shows the let score unless it is empty, null or exactly "0", which
            // show "VS".
            String scoreStr= (!TextUtils.isEmpty(bean.getLetScore())&&!"0".equals(bean.getLetScore()))?bean.getLetScore() :"VS";
            // LotteryHelper wraps each team name in a colour and the three parts are joined with
            // HTML line breaks, so the text is parsed with Html.fromHtml.
            holder.versusView.setText(Html.fromHtml(LotteryHelper.wrapFontColor(bean.getHomeTeam(), "#333333") + "<br>" +scoreStr+ "<br>" + LotteryHelper.wrapFontColor(bean.getGuestTeam(), "#333333")));
            bindMatchStatus(holder, bean);
            holder.playView.setText(bean.getLotName());
            String betContent = bean.getBetContent();
            String betStr = betContent == null ? "" : betContent;
            // Bet content is also rendered as HTML; null becomes an empty string so fromHtml never
            // receives null.
            holder.selectedView.setText(Html.fromHtml(betStr));

        }
        return convertView;
    }

    /**
     * 设置进行中状态
     */
    private void bindMatchStatus(OrderHolder holder, JcOrderDetatilBean bean) {
        // State "0" puts a fixed label line above the start time, and states "5" and "6" show only
        // their status word. Every other state, including null, shows the home:guest score above
        // the status text, e.g. 2:1 and then 67'.
        if ("0".equals(bean.getMatchState())) {
            holder.scoreView.setText("开赛时间\n" + getStatusText(bean));
        } else if ("5".equals(bean.getMatchState()) || "6".equals(bean.getMatchState())) {
            holder.scoreView.setText(getStatusText(bean));
        }else {
            holder.scoreView.setText(bean.getHomeScore() + ":" + bean.getGuestScore() + "\n" + getStatusText(bean));
        }
    }

    /**
     * 比赛状态对应的显示文字
     */
    private String getStatusText(JcOrderDetatilBean bean) {
        try {
            String status = bean.getMatchState();

            // Unlisted states and null fall through to the raw match time returned at the end.
            if ("0".equals(status)) {
                return bean.getStartTime();
            } else if ("1".equals(status) || "3".equals(status)) {
                // States "1" and "3" show the running match time with a minute mark added.
                return appendMinute(bean.getMatchTime());
            } else if ("2".equals(status)) {
                return "中场";
            } else if ("4".equals(status) || "7".equals(status) || "8".equals(status) || "9".equals(status)) {
                return "完场";
            } else if ("5".equals(status)) {
                return "暂停";
            } else if ("6".equals(status)) {
                return "取消";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean.getMatchTime();
    }

    /**
     * 比赛进行中的时间后追加分钟符号
     */
    private String appendMinute(String time) {

        try {
            // The mark is added only to non-empty times that contain no "+" and for which
            // LotteryHelper.containsCjkChars reports false. So "67" becomes "67'", while "90+2"
            // stays unchanged.
            if (!TextUtils.isEmpty(time) && !LotteryHelper.containsCjkChars(time) && (TextUtils.isEmpty(time) || !time.contains("+"))) {
                time += "'";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;

    }

    class OrderHolder {
        //时间 + 编号
        public TextView titleView;
        //主客队+VS或者让球数
        public TextView versusView;
        //比分
        public TextView scoreView;
        //玩法
        public TextView playView;
        //选择
        public TextView selectedView;
    }

}
