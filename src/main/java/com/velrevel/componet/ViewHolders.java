/*
 * Holds five static nested classes, each a plain bag of public view references with an empty
 * constructor and no methods. Nothing here assigns a field, so every reference is null until the
 * code using a holder sets it. A holder is therefore exactly as complete as whatever fills it, and
 * readers must not assume any field is present.
 */
package com.velrevel.componet;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ViewHolders {
    /**
     * The outer class has no state, and since the holders are static they can be created without
     * an instance of it.
     */
    public ViewHolders() {
    }

    public static class LotteryItemHolder {
        public TextView firstText;
        public TextView secondText;
        public TextView thirdText;
        public TextView fourthText;
        public TextView fifthText;
        public TextView sixthText;
        public JdMyCheckBox firstCheckBox;
        public JdMyCheckBox secondCheckBox;
        /**
         * Separate from the two single check-box fields; nothing here links them, so the array and
         * the single fields must each be set on their own.
         */
        public JdMyCheckBox[] checkBoxes;
        public Button actionButton;
        public TextView extraText;
        public ImageView iconImage;
        public TextView tagText;
        public LinearLayout leftLayout;
        public LinearLayout rightLayout;
        public ImageView arrowImage;

        public LotteryItemHolder() {
        }
    }

    public static class MatchItemHolder {
        public TextView dateText;
        public TextView firstText;
        public TextView secondText;
        public TextView thirdText;
        public TextView fourthText;
        public TextView fifthText;
        public TextView sixthText;
        public JdMyCheckBox firstCheckBox;
        public JdMyCheckBox secondCheckBox;
        /**
         * Independent of firstCheckBox and secondCheckBox; no code here keeps them in step.
         */
        public JdMyCheckBox[] checkBoxes;
        public Button actionButton;
        public LinearLayout topLayout;
        public ImageView iconImage;
        public TextView badgeText;
        public LinearLayout leftLayout;
        public LinearLayout rightLayout;
        public TextView infoText;
        public TextView extraText;
        public TextView footerText;
        public TextView statusText;
        public TextView tagText;
        public LinearLayout rowLayoutA;
        public LinearLayout rowLayoutB;
        public LinearLayout rowLayoutC;
        public LinearLayout rowLayoutD;
        public RelativeLayout bottomLayout;
        public TextView noteText;

        public TextView titleText;
        public TextView subtitleText;
        public TextView priceText;
        public TextView countText;
        public TextView detailText;
        public TextView hintText;
        public LinearLayout analysisLayout;

        public MatchItemHolder() {
        }
    }

    public static class DetailItemHolder {
        public JdMyCheckBox mainCheckBox;
        public LinearLayout bodyLayout;
        public LinearLayout footerLayout;
        public TextView summaryText;
        public LinearLayout extraLayout;
        public RelativeLayout containerLayout;
        public ImageView heroImage;
        public TextView titleText;
        public TextView subtitleText;
        public TextView descriptionText;
        public ImageView thumbImage;
        public TextView priceText;
        public TextView originalPriceText;
        public TextView discountText;
        public LinearLayout headerLayout;
        public Button buyButton;
        public ImageView arrowImage;
        public TextView labelText;
        public TextView valueText;
        public TextView unitText;
        public Button detailButton;
        public LinearLayout optionLayout;
        public LinearLayout moreLayout;
        public View dividerView;
        /**
         * The array and the eight lettered check-box fields are unrelated as far as this class
         * goes; filling one does not fill the other.
         */
        public JdMyCheckBox[] optionBoxes;
        public JdMyCheckBox optionBoxA;
        public JdMyCheckBox optionBoxB;
        public JdMyCheckBox optionBoxC;
        public JdMyCheckBox optionBoxD;
        public JdMyCheckBox optionBoxE;
        public JdMyCheckBox optionBoxF;
        public JdMyCheckBox optionBoxG;
        public JdMyCheckBox optionBoxH;

        public TextView hintText;

        public DetailItemHolder() {
        }
    }

    public static class ScoreItemHolder {
        public TextView headText;
        public TextView subheadText;
        public TextView oddsText;
        public TextView scoreText;
        public TextView timeText;
        public TextView teamText;
        public TextView rateText;
        public TextView winText;
        public TextView drawText;
        public TextView loseText;
        public TextView noteText;
        public Button leftButton;
        public Button rightButton;
        public LinearLayout topLayout;
        public LinearLayout middleLayout;
        public LinearLayout bottomLayout;
        public LinearLayout extraLayout;
        public View separatorView;

        public ScoreItemHolder() {
        }
    }

    public static class IconItemHolder {
        public TextView labelText;
        public ImageView iconImage;
        /**
         * Typed as a plain View, so it can hold any view, such as a row's outer layout; casts are
         * up to the reader.
         */
        public View rootView;

        public IconItemHolder() {
        }
    }
}
