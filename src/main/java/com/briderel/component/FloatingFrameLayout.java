package com.briderel.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import com.briderel.constants.Constants;
import com.briderel.model.AlertMsgBean;
import com.briderel.util.JsonUtils;
import com.briderel.util.LotteryHelper;
import com.squareup.picasso.Picasso;

import storage.PreferenceStore;

import java.util.List;

/**
 * 悬浮图：the floating image message stored for a page, shown at the lower right. It slides half
 * out of sight while the list under it is dragged and comes back when the list stops.
 */
public class FloatingFrameLayout extends FrameLayout {

    /**
     * businType of the stored messages that are floating images ("1" are popups).
     */
    private static final String FLOAT_BUSIN_TYPE = "2";

    LotteryHelper publicMethod;
    AlertMsgBean alertMsgBean;
    private ImageView floatImageView;

    public FloatingFrameLayout(Context context) {
        super(context);
        init(context);
    }

    public FloatingFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FloatingFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        floatImageView = new ImageView(context);
        floatImageView.setAdjustViewBounds(true);
        floatImageView.setOnClickListener(new FloatingFrameClickListener(this));
        addView(floatImageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.RIGHT | Gravity.BOTTOM));
        setVisibility(GONE);
    }

    /**
     * Shows the floating image stored for the page, or hides the view when there is none.
     *
     * @param location the page, as in the stored messages' location
     */
    public void setValue(String location, LotteryHelper publicMethod, PreferenceStore shellRW) {
        this.publicMethod = publicMethod;
        alertMsgBean = null;
        try {
            String alertMsgInfos = shellRW.getString("popInfoState", "alertPopMsg", "");
            if (!TextUtils.isEmpty(alertMsgInfos)) {
                List<AlertMsgBean> alertMsgList = JsonUtils.parseListByKey(alertMsgInfos, AlertMsgBean.class,
                        Constants.alertMsgKey);
                if (alertMsgList != null) {
                    for (AlertMsgBean msgInfo : alertMsgList) {
                        if (location.equals(msgInfo.getLocation()) && FLOAT_BUSIN_TYPE.equals(msgInfo.getBusinType())
                                && !TextUtils.isEmpty(msgInfo.getPictureUrl())) {
                            alertMsgBean = msgInfo;
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (alertMsgBean == null) {
            setVisibility(GONE);
            return;
        }
        Picasso.with(getContext()).load(alertMsgBean.getPictureUrl()).into(floatImageView);
        initFloatViewLocation();
        setVisibility(VISIBLE);
    }

    /**
     * The list whose scrolling moves the image aside.
     */
    public void setmListView(ListView listView) {
        listView.setOnScrollListener(new FloatingFrameScrollListener(this));
    }

    /**
     * Puts the image back fully in sight.
     */
    public void initFloatViewLocation() {
        floatImageView.animate().translationX(0).setDuration(300).start();
    }

    /**
     * Slides half of the image out past the right edge.
     */
    void setFloatMarketImageViewAnim() {
        floatImageView.animate().translationX(floatImageView.getWidth() / 2f).setDuration(300).start();
    }
}
