package com.briderel.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.briderel.model.AlertMsgBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;
import com.briderel.util.LotteryHelper;
import com.squareup.picasso.Picasso;

/**
 * The floating account card of the buy hall: the card the server returns for a logged-in user,
 * shown at the lower right; a tap opens its link.
 */
public class FloatingCardFrameLayout extends FrameLayout {

    private ImageView cardImageView;
    private AlertMsgBean cardBean;
    private LotteryHelper publicMethod;
    private boolean cardFloatShow = false;

    public FloatingCardFrameLayout(Context context) {
        super(context);
        init(context);
    }

    public FloatingCardFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FloatingCardFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        cardImageView = new ImageView(context);
        cardImageView.setAdjustViewBounds(true);
        cardImageView.setOnClickListener(new FloatingCardClickListener(this));
        addView(cardImageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.RIGHT | Gravity.BOTTOM));
        setVisibility(GONE);
    }

    /**
     * With false the card is not shown, whatever the server sent.
     */
    public void setCardFloatShow(boolean show) {
        this.cardFloatShow = show;
    }

    /**
     * Shows the card in the result (an object with pictureUrl and url), or hides the view when the
     * result holds none.
     */
    public void setCardFloatView(ReturnBean returnBean, LotteryHelper publicMethod) {
        this.publicMethod = publicMethod;
        cardBean = null;
        try {
            if (returnBean != null && !TextUtils.isEmpty(returnBean.getResult())) {
                cardBean = JsonUtils.parseObject(returnBean.getResult(), AlertMsgBean.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        cardFloatShow = cardBean != null && !TextUtils.isEmpty(cardBean.getPictureUrl());
        if (!cardFloatShow) {
            setVisibility(GONE);
            return;
        }
        Picasso.with(getContext()).load(cardBean.getPictureUrl()).into(cardImageView);
        initFloatViewLocation();
        setVisibility(VISIBLE);
    }

    /**
     * Puts the card back fully in sight.
     */
    public void initFloatViewLocation() {
        if (cardFloatShow) {
            cardImageView.animate().translationX(0).setDuration(300).start();
        }
    }

    /**
     * Opens the card's link through the deep-link handler, or as a web page.
     */
    void turnToCardAction() {
        if (cardBean == null || TextUtils.isEmpty(cardBean.getUrl())) {
            return;
        }
        if (publicMethod == null || !publicMethod.handleSchemeUrl(cardBean.getUrl(), true)) {
            LotteryHelper.openActivityLink(getContext(), cardBean.getUrl());
        }
    }
}
