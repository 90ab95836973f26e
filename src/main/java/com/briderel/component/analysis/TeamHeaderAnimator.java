/*
 * Moves a header's team icons, team names, vs text and game time between a start layout and an end
 * layout. It also fades the icons and changes text greys, all by a progress equal to the scroll
 * offset's magnitude over scrollRange. onScroll() should run once after measurement: it records
 * the name widths, adjusts the name gap and attaches the two layout listeners, which correct name
 * x when a name's width changes. Each onScroll(int) call first captures start and end coordinates,
 * treating zero as not yet captured, and then updates every view. The name x and width fields are
 * package-visible so those listeners can edit them before calling updateHomeName or
 * updateGuestName.
 */
package com.briderel.component.analysis;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.util.LogUtils;
import com.briderel.util.LotteryHelper;

/**
 * 球队信息头部动画控制类
 */
public class TeamHeaderAnimator {

    private Context context;
    /**
     * Read once from LotteryHelper's cached width at construction. adjustNameGap re-reads the
     * cache only for its 720 check.
     */
    private int screenWidth;
    /**
     * This offset magnitude maps to progress 1. Progress is not clamped, so larger offsets carry
     * views past their end positions.
     */
    private int scrollRange;

    /**
     * 占屏幕宽度的0.4倍
     */
    private static final float widthRatio = 0.4f;

    /**
     * 球队控件
     */
    private FrameLayout homeIconLayout;
    private FrameLayout guestIconLayout;
    TextView homeTeamName;
    TextView guestTeamName;
    private TextView vsText;
    private TextView gameTimeText;

    /**
     * 用于动画进度变化的值
     */
    float progress;

    /**
     * 用于记录球队控件的位置信息的参数
     */
    private int homeIconX;
    private int homeIconOffsetX;
    private int homeIconY;
    private int homeIconTargetY;
    private int guestIconX;
    private int guestIconOffsetX;
    private int guestIconY;
    private int guestIconTargetY;
    /**
     * Start x of the home name, which the constructor leaves at zero until it is centred on the
     * first onScroll(int).
     */
    int homeNameX;
    /**
     * End x of the home name; at progress 1 the name reaches this x.
     */
    int homeNameOffsetX;
    private int homeNameY;
    private int homeNameTargetY;
    int guestNameX;
    /**
     * End x of the guest name, reset to nameGap on every capture.
     */
    private int guestNameOffsetX;
    private int guestNameY;
    /**
     * guestNameOffsetY, vsOffsetY and timeOffsetY hold end y coordinates, not distances, just as
     * the *TargetY fields do.
     */
    private int guestNameOffsetY;
    private int vsY;
    private int vsOffsetY;
    private int timeY;
    private int timeOffsetY;

    /**
     * 球队名称控件的测量宽度
     */
    int homeNameWidth;
    /**
     * Last width seen by GuestNameLayoutListener, which it compares with the current measured
     * width to detect a change.
     */
    int guestNameWidth;

    /**
     * 球队名称的间隔距离
     */
    private int nameGap = 40;


    /**
     * The constructor is private, so instances come from create. bindViews runs here, so
     * headerView must already contain all six view ids.
     */
    private TeamHeaderAnimator(Context context, View headerView, int scrollRange) {
        this.context = context;
        this.screenWidth = LotteryHelper.getCachedScreenWidth(context);
        this.scrollRange = scrollRange;
        bindViews(headerView);
    }

    public static TeamHeaderAnimator create(Context context, View headerView, int scrollRange) {
        return new TeamHeaderAnimator(context, headerView, scrollRange);
    }

    private void bindViews(View headerView) {
        homeIconLayout = (FrameLayout) headerView.findViewById(R.id.fl_home_team_icon);
        guestIconLayout = (FrameLayout) headerView.findViewById(R.id.fl_guest_team_icon);
        homeTeamName = (TextView) headerView.findViewById(R.id.home_team_name);
        guestTeamName = (TextView) headerView.findViewById(R.id.guest_team_name);
        vsText = (TextView) headerView.findViewById(R.id.tv_vs);
        gameTimeText = (TextView) headerView.findViewById(R.id.game_time);
    }

    /**
     * 初始化各控件的初始位置信息，包括x、y坐标
     */
    private void captureInitialPositions() {
        // Zero marks a value not yet captured, so each start coordinate is read on the first
        // onScroll(int). A coordinate that really is 0 is read again on every call.
        if (homeIconY == 0) {
            homeIconY = (int) homeIconLayout.getY();
        }
        if (homeIconX == 0) {
            homeIconX = (int) homeIconLayout.getX();
        }

        if (guestIconY == 0) {
            guestIconY = (int) guestIconLayout.getY();
        }
        if (guestIconX == 0) {
            guestIconX = (int) guestIconLayout.getX();
        }

        if (homeNameY == 0) {
            homeNameY = (int) homeTeamName.getY();
        }
        if (homeNameX == 0) {
            // Centres the name in a box 0.4 screen widths wide: screen 1080 and name width 200
            // give (432 − 200) / 2 = 116. The view is moved there at once instead of keeping its
            // layout x.
            homeNameX = ((int) (screenWidth * widthRatio - homeTeamName.getMeasuredWidth())) / 2;
            homeTeamName.setX(homeNameX);
        }

        if (guestNameY == 0) {
            guestNameY = (int) guestTeamName.getY();
        }
        if (guestNameX == 0) {
            guestNameX = ((int) (screenWidth * widthRatio - guestTeamName.getMeasuredWidth())) / 2;
            guestTeamName.setX(guestNameX);
        }

        if (vsY == 0) {
            vsY = (int) vsText.getY();
        }

        if (timeY == 0) {
            timeY = (int) gameTimeText.getY();
        }
    }

    /**
     * 设置各控件的目标坐标信息
     */
    private void captureTargetPositions() {
        // Each end value is set once, and only after the view has a non-zero size. Calls made
        // before layout leave it at zero and try again next time. Icons end at header_height minus
        // 5.
        if (homeIconTargetY == 0 && homeIconLayout.getHeight() != 0) {
            homeIconTargetY = context.getResources().getDimensionPixelOffset(com.briderel.R.dimen.header_height) - 5;
        }
        if (homeIconOffsetX == 0 && homeIconLayout.getWidth() != 0) {
            homeIconOffsetX = (int) (screenWidth * widthRatio - homeIconLayout.getWidth());
        }

        if (guestIconTargetY == 0 && guestIconLayout.getHeight() != 0) {
            guestIconTargetY = context.getResources().getDimensionPixelOffset(com.briderel.R.dimen.header_height) - 5;
        }

        if (homeNameTargetY == 0 && homeTeamName.getMeasuredHeight() != 0) {
            // The name ends vertically centred in header_height: a header of 200 and a name height
            // of 40 give 100 − 20 = 80.
            homeNameTargetY = context.getResources().getDimensionPixelOffset(com.briderel.R.dimen.header_height) / 2 - homeTeamName.getMeasuredHeight() / 2;
        }
        if (homeNameOffsetX == 0 && homeTeamName.getMeasuredWidth() != 0) {
            // The home name ends right-aligned in the 0.4 box, less nameGap: 432 − 200 − 40 = 192.
            // A value already set by adjustNameGap is not zero, so it is kept here.
            homeNameOffsetX = (int) (screenWidth * widthRatio - homeTeamName.getMeasuredWidth()) - nameGap;
        }

        if (guestNameOffsetY == 0 && guestTeamName.getMeasuredHeight() != 0) {
            guestNameOffsetY = context.getResources().getDimensionPixelOffset(com.briderel.R.dimen.header_height) / 2 - guestTeamName.getMeasuredHeight() / 2;
        }

        if(vsOffsetY == 0 && vsText.getMeasuredHeight() != 0){
            // vs is centred on a quarter of the header height, and time on three fifths of it,
            // plus 10 pixels.
            vsOffsetY = context.getResources().getDimensionPixelOffset(com.briderel.R.dimen.header_height) / 4 - vsText.getMeasuredHeight() / 2;
        }

        if(timeOffsetY == 0 && gameTimeText.getMeasuredHeight() != 0){
            timeOffsetY = context.getResources().getDimensionPixelOffset(com.briderel.R.dimen.header_height) * 3 / 5 - gameTimeText.getMeasuredHeight() / 2 + 10;
        }

        // These are reset on every capture, so guestNameOffsetX always equals the current nameGap.
        guestIconOffsetX = 0;
        guestNameOffsetX = nameGap;
    }

    /**
     * 调整球队名称的间隔距离以及偏移量
     */
    private void adjustNameGap() {
        // Applies only when the cached screen width is below 720: names under 7 characters get a
        // gap of 25 and longer ones a gap of 8. Wider screens keep 40.
        if (Float.valueOf(LotteryHelper.getCachedScreenWidth(context)) < 720) {
            LogUtils.logInvocation("length = ", String.valueOf(homeTeamName.getText().length()));
            if(homeTeamName.getText().length()<7){
                nameGap = 25;
            }else {
                nameGap = 8;
            }
            // For example, screen 640, width 150 and gap 25 give 256 − 150 − 25 = 81.
            homeNameOffsetX = (int) (screenWidth * widthRatio - homeTeamName.getMeasuredWidth()) - nameGap;
            guestNameOffsetX = nameGap;
        }
    }

    /**
     * 初始状态设置
     */
    public void onScroll() {
        // Must run after the names are measured, because these widths are the baseline the layout
        // listeners compare against.
        homeNameWidth = homeTeamName.getMeasuredWidth();
        guestNameWidth = guestTeamName.getMeasuredWidth();

        adjustNameGap();

        // Each call adds a new pair of listeners and does not remove earlier ones.
        homeTeamName.addOnLayoutChangeListener(new HomeNameLayoutListener(this));
        guestTeamName.addOnLayoutChangeListener(new GuestNameLayoutListener(this));
    }

    /**
     * 滚动设置
     */
    public boolean onScroll(int verticalOffset) {

        // Capture runs on every call but stores each value only once it is non-zero, so the first
        // calls after layout fill the values in.
        captureInitialPositions();
        captureTargetPositions();

        // Progress is 0 at rest and 1 when the offset magnitude equals scrollRange, so an offset
        // of −150 with a range of 300 gives 0.5. An offset with no scrollRange set divides by zero
        // as a float.
        progress = Math.abs(verticalOffset) / (float) scrollRange;

        updateHomeIcon();
        updateGuestIcon();
        updateHomeName();
        updateGuestName();
        updateVs();
        updateTime();

        return true;
    }

    /**
     * 更新time的y坐标以及文字颜色
     */
    private void updateTime(){
        // Moves linearly from timeY to timeOffsetY. The grey rises from 204 to 255, so progress
        // 0.5 gives (int) 229.5 = 229.
        float offsetY = (timeY - timeOffsetY) * progress;

        gameTimeText.setY(timeY - offsetY);

        int stateColor = (int) (204f + progress * 51f);

        gameTimeText.setTextColor(toRgb(stateColor,stateColor,stateColor));
    }

    /**
     * 更新vs的y坐标以及文字颜色
     */
    private void updateVs(){
        // The grey rises from 51 at rest to 255 at progress 1, so 0.5 gives 153.
        float offsetY = (vsY - vsOffsetY) * progress;

        vsText.setY(vsY - offsetY);

        int stateColor = (int) (51f + progress * 204f);

        vsText.setTextColor(toRgb(stateColor,stateColor,stateColor));
    }

    /**
     * 更新球队icon的y坐标以及透明度
     */
    private void updateHomeIcon() {
        // The alpha works out to 1 − progress, which is fully opaque at rest and fully transparent
        // at the end position.
        float offsetY = (homeIconY - homeIconTargetY) * progress;

        homeIconLayout.setY(homeIconY - offsetY);
        homeIconLayout.setAlpha(1 - offsetY / (homeIconY - homeIconTargetY));
    }

    /**
     * Applies the same movement and fade as the home icon, using the guest icon's own start y and
     * end y.
     */
    private void updateGuestIcon() {
        float offsetY = (guestIconY - guestIconTargetY) * progress;
        guestIconLayout.setY(guestIconY - offsetY);
        guestIconLayout.setAlpha(1 - offsetY / (guestIconY - guestIconTargetY));
    }

    /**
     * 更新主队信息的x,y坐标，文字颜色色值信息
     */
    final void updateHomeName() {
        // Fills in the start y when a listener redraw arrives before the first onScroll(int) has
        // captured it.
        if (homeNameY == 0) {
            homeNameY = (int) homeTeamName.getY();
        }
        if (homeNameX == -(homeTeamName.getMeasuredWidth() / 2)) {
            homeNameX = ((int) (screenWidth * widthRatio - homeTeamName.getMeasuredWidth())) / 2;
        }

        // Both axes move linearly. Start x 116, end x 192 and progress 0.5 give x = 116 − (−76 ×
        // 0.5) = 154.
        float offsetY = (homeNameY - homeNameTargetY) * progress;
        float offsetX = (homeNameX - homeNameOffsetX) * progress;

        homeTeamName.setY(homeNameY - offsetY);
        homeTeamName.setX(homeNameX - offsetX);

        // Both name colours are set only here, so a redraw from the guest listener alone keeps the
        // last colour.
        int stateColor = (int) (51f + progress * 204f);
        homeTeamName.setTextColor(toRgb(stateColor,stateColor,stateColor));
        guestTeamName.setTextColor(toRgb(stateColor,stateColor,stateColor));
    }

    /**
     * 更新客队名称的x,y坐标
     */
    final void updateGuestName() {
        if (guestNameY == 0) {
            guestNameY = (int) guestTeamName.getY();
        }
        if (guestNameX == -(guestTeamName.getMeasuredWidth() / 2)) {
            guestNameX = ((int) (screenWidth * widthRatio - guestTeamName.getMeasuredWidth())) / 2;
        }

        // The guest name ends at x equal to nameGap, so a start of 116 with gap 40 puts it at 78
        // halfway.
        float offsetY = (guestNameY - guestNameOffsetY) * progress;
        float offsetX = (guestNameX - guestNameOffsetX) * progress;

        guestTeamName.setY(guestNameY - offsetY);
        guestTeamName.setX(guestNameX - offsetX);
    }

    private int getStatusBarHeight() {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Wraps Color.rgb, which packs the components with alpha 255. Every caller here passes three
     * equal values, which gives a grey.
     */
    public int toRgb(int r,int g,int b) {
        return Color.rgb(r, g, b);
    }
}
