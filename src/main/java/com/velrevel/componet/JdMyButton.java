package com.velrevel.componet;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Toggle button that draws its own text. Index 0 of the background and colour arrays is the
 * unselected look and index 1 the selected one; switchBg applies the look of the current state.
 */
public class JdMyButton extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String btnText = "";
    private int[] bgIds;
    private int[] paintColorArray = {Color.BLACK, Color.WHITE};
    private int drawColor = Color.BLACK;
    private int textY = 0;
    private boolean isOnClick = false;
    private boolean defaultBtn = false;

    public JdMyButton(Context context) {
        super(context);
        init();
    }

    public JdMyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public JdMyButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setBtnText(String text) {
        this.btnText = text == null ? "" : text;
        invalidate();
    }

    public String getBtnText() {
        return btnText;
    }

    public void initBg(int[] bgIds) {
        this.bgIds = bgIds;
    }

    public void setPaintColorArray(int[] paintColorArray) {
        this.paintColorArray = paintColorArray;
        drawColor = paintColorArray[isOnClick ? 1 : 0];
    }

    /**
     * @param size text size in px
     */
    public void setTextSize(float size) {
        paint.setTextSize(size);
        invalidate();
    }

    /**
     * @param textY baseline of the text in px from the top; 0 centres the text
     */
    public void setTextY(int textY) {
        this.textY = textY;
        invalidate();
    }

    public boolean isOnClick() {
        return isOnClick;
    }

    public void setOnClick(boolean isOnClick) {
        this.isOnClick = isOnClick;
    }

    /**
     * 切换选中状态并刷新背景
     */
    public void onAction() {
        isOnClick = !isOnClick;
        switchBg();
    }

    /**
     * 按选中状态统一改变背景和文字颜色
     */
    public void switchBg() {
        int index = isOnClick ? 1 : 0;
        if (bgIds != null) {
            setBackgroundResource(bgIds[index]);
        }
        drawColor = paintColorArray[index];
        invalidate();
    }

    public boolean isDefaultBtn() {
        return defaultBtn;
    }

    public void setDefaultBtn(boolean defaultBtn) {
        this.defaultBtn = defaultBtn;
    }

    /**
     * Disables the button and shows it in the given text colour and background.
     */
    public void setEnable(int textColor, int bgResId) {
        setEnabled(false);
        isOnClick = false;
        drawColor = textColor;
        setBackgroundResource(bgResId);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(drawColor);
        float y = textY;
        if (y == 0) {
            Paint.FontMetrics metrics = paint.getFontMetrics();
            y = (getHeight() - metrics.ascent - metrics.descent) / 2;
        }
        canvas.drawText(btnText, getWidth() / 2f, y, paint);
    }
}
