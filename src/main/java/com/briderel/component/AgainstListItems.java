/*
 * Groups the view-holder types for the list's group headers and child rows: one holder for groups,
 * one for generic child rows, and separate holders for football match rows, button rows and
 * single-match rows. Each nested class is a plain set of public widget references with no
 * constructor or methods. Every field therefore starts as null and keeps whatever outside code
 * stores in it. The holders share no state, and fields with the same name in different holders are
 * unrelated references.
 */
package com.briderel.component;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briderel.component.jc.JcZqAgainstView;
import com.briderel.component.jc.QmcCheckBox;
import com.briderel.component.jc.JcZqBfAgainstView;
import com.briderel.component.jc.JcZqGameReplayView;
import com.briderel.component.jc.JcZqOrderAgainstView;
import com.briderel.component.lq.JcLqAgainstView;
import com.briderel.component.lq.JcLqHunHeAgainstView;
import com.briderel.component.lq.JcLqOrderView;
import com.briderel.component.single.JcSingleAgainstView;
import com.briderel.component.single.JcSingleBqcAgainstView;
import com.briderel.component.single.JcSingleOrderView;

/**
 * 对阵列表子项及父项
 */
public class AgainstListItems {

    /**
     * 父级
     */
    public static class GroupHolder {
        /**
         * Header text and icon; like every field in these holders, null until assigned, so code
         * reading a holder must not assume each widget was found.
         */
        public TextView titleText;
        public ImageView iconImage;

        public View dividerView;

        /**
         * A second title, icon and divider set next to titleText, iconImage and dividerView;
         * nothing here links the two sets, so each field is assigned and read on its own.
         */
        public TextView titleView;
        public ImageView titleIcon;
        public ImageView arrowIcon;
        public View divider;
        public View dividerLine;
    }

    /**
     * 子级
     */
    public static class ChildHolder {
        // 通用部分
        public TextView titleText;
        public TextView timeText;
        public TextView homeText;
        public TextView awayText;
        public TextView scoreText;
        public TextView oddsText;
        /**
         * checkBoxA and checkBoxB are separate from the checkBoxes array below; nothing in this
         * class puts them into it, so a loop over the array sees only what was stored there.
         */
        public QmcCheckBox checkBoxA;
        public QmcCheckBox checkBoxB;
        //自定义识别数组
        public QmcCheckBox[] checkBoxes;
        public TextView detailText;
        public LinearLayout leftLayout;
        public ImageView iconImage;
        public TextView badgeText;
        public LinearLayout topLayout;
        public LinearLayout bottomLayout;

        public TextView tagText;
        public TextView infoText;
        public TextView hintText;

        public TextView scoreDetailText;
        public TextView statusText;

        // lq
        public RelativeLayout relativeLayout;
        public ImageView logoImage;
        public TextView extraText;
        public TextView extraText2;
        public LinearLayout layoutU;
        public LinearLayout layoutV;
        public LinearLayout layoutW;
        public LinearLayout layoutX;

        // 各个view
        public JcLqAgainstView againstView;
        public JcLqHunHeAgainstView hunHeAgainstView;
        public JcLqOrderView orderView;

        /**
         * These are separate references from timeText, homeText and awayText above; the two sets
         * can be filled independently.
         */
        public TextView gameNum;
        public TextView gameName;
        public TextView gameTime;
        public TextView homeTeamName;
        public TextView guestTeamName;
        public ImageView addAwardIcon;
        public LinearLayout analysisLayout;
        public LinearLayout analysisClickLayout;
    }

    /**
     * 足彩对阵子级
     */
    public static class AgainstItemHolder {
        /**
         * mainCheckBox is independent of both the named per-play boxes and the checkBoxes array
         * further down.
         */
        public QmcCheckBox mainCheckBox;
        public LinearLayout headerLayout;
        public TextView leagueText;
        public TextView hostText;
        public ImageView homeLogo;
        public ImageView awayLogo;
        public TextView titleText;
        public TextView timeText;
        public ImageView iconImage;
        public TextView handicapText;
        public TextView oddsText;
        public TextView rateText;
        public LinearLayout buttonLayout;
        public LinearLayout bottomLayout;

        public RelativeLayout resultLayout;
        public TextView scoreText;
        public TextView tipText;
        public TextView numberText;
        public TextView statusText;

        public LinearLayout contentLayout;
        public ImageView arrowImage;

        public TextView moneyText;
        public TextView countText;

        public LinearLayout bfLayout;
        public LinearLayout oddsLayout;
        public TextView dateText;

        // 各个view
        public JcZqAgainstView againstView;
        public JcZqBfAgainstView bfView;
        public JcZqOrderAgainstView orderView;
        public JcZqGameReplayView replayView;

        // 自定义识别数组
        public QmcCheckBox[] checkBoxes;
        /**
         * The named boxes from spfCheckBox to hhCheckBox are not placed into checkBoxes here;
         * whoever builds the holder decides whether the array also holds them.
         */
        public QmcCheckBox spfCheckBox;
        public QmcCheckBox rqCheckBox;
        public QmcCheckBox zjqCheckBox;
        public QmcCheckBox bqcCheckBox;
        public QmcCheckBox sxpCheckBox;
        public QmcCheckBox bfCheckBox;
        public QmcCheckBox qcCheckBox;
        public QmcCheckBox hhCheckBox;

        public TextView gameNum;
        public TextView gameName;
        public TextView gameVs;
        public TextView homeTeamName;
        public TextView guestTeamName;
        public TextView homeTeamText;
        public TextView guestTeamText;
        public TextView homeRankText;
        public TextView guestRankText;
        public TextView danText;
        /**
         * detailButton is typed TextView, not Button, so code needing Button methods must cast it.
         */
        public TextView detailButton;
        public TextView noDataText;
        public LinearLayout itemLayout;
        public LinearLayout layout1;
        public LinearLayout layout2;
        public LinearLayout analysisLayout;
        public LinearLayout expandAnalysisLayout;
        public View line;

        public View dividerView;
    }

    /**
     * 按钮子级
     */
    public static class ButtonViewHolder {
        public TextView titleText;
        public TextView timeText;
        public TextView homeText;
        public TextView awayText;
        public TextView scoreText;
        public TextView oddsText;
        public TextView detailText;
        public TextView tipText;
        public TextView infoText;
        public TextView hintText;
        public TextView statusText;
        /**
         * button1 and button2 are the only Button-typed fields in any of these holders.
         */
        public Button button1;
        public Button button2;
        public LinearLayout leftLayout;
        public LinearLayout centerLayout;
        public LinearLayout rightLayout;
        public LinearLayout bottomLayout;
        public View dividerView;
    }

    /**
     * 单场子级
     */
    public static class SingleItemHolder {
        /**
         * SingleItemHolder repeats many of ChildHolder's field names but is a separate type, so
         * one cannot be passed where the other is expected.
         */
        public TextView titleText;
        public TextView timeText;
        public TextView homeText;
        public TextView awayText;
        public TextView scoreText;
        public TextView oddsText;
        public QmcCheckBox checkBoxA;
        public QmcCheckBox checkBoxB;
        public QmcCheckBox[] checkBoxes;
        public TextView detailText;
        public TextView summaryText;
        public ImageView iconImage;
        public TextView badgeText;
        public LinearLayout topLayout;
        public LinearLayout bottomLayout;
        public ImageView arrowImage;

        public TextView infoText;
        public TextView hintText;
        public TextView tagText;

        public JcSingleAgainstView againstView;
        public JcSingleBqcAgainstView bqcView;

        public JcSingleOrderView orderView;

        public TextView gameNumText;
        public TextView gameNameText;
        public TextView gameTimeText;
        public TextView homeTeamNameText;
        public TextView guestTeamNameText;
        public TextView homeTeamText;
        public TextView guestTeamText;
        public TextView homeTeamRankingText;
        public TextView guestTeamRankingText;
        public TextView danText;
        public TextView detailBtnText;
        public LinearLayout analysisLayout;
        public LinearLayout analysisClickLayout;
    }

}
