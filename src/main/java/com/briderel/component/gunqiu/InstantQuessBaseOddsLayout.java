/*
 * Base for one odds cell in the in-play guess list. At construction it builds a GradientDrawable
 * from the ShapeTextview styleable attributes and sets it as its own background. It then renders
 * an odds value, a play description and a rise/fall marker into child views. The child views are
 * not created here, so a subclass or caller must assign playMessageView, playOddsView,
 * playLiftFlagView and rangQiuShu before the setters that use them run. The three-argument
 * initData copies match data and positions from an OddsTransmitBean, and setPlayLiftFlag or
 * setSelector restyle the odds view from liftFlag and then reapply the shared background drawable.
 */
package com.briderel.component.gunqiu;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briderel.R;
import com.briderel.component.ShapeTextView;
import com.briderel.model.gunqiu.InstantQuessBean;
import com.briderel.model.gunqiu.OddsBean;
import com.briderel.model.gunqiu.OddsTransmitBean;

/**
 * 基础赔率显示layout--即时滚球竞猜子布局
 *
 */
public class InstantQuessBaseOddsLayout extends LinearLayout {
    protected TextView playMessageView;
    protected ShapeTextView playOddsView;
    protected ImageView playLiftFlagView;
    protected TextView rangQiuShu;
    protected InstantQuessBean instantQuessBean;
    /**
     * Play result code; setPlayState maps "3" and "0" to description text and leaves the text
     * alone for other codes.
     */
    protected String playState;
    protected OddsBean oddsBean;
    protected String selectMessage;
    protected boolean isAgainst = false;
    protected Context mContext;
    /**
     * Lottery number copied from OddsTransmitBean; subclasses branch on it to decide what to
     * display.
     */
    protected String lotNo;
    protected String odds;
    //赔率升降标志：1 升，-1 降
    protected String liftFlag;
    //比分显示
    protected TextView scoreTextView;

    protected String promtString = "球";

    //对应下标
    protected int oddsBeanPosition;
    /**
     * List positions of this cell, copied from OddsTransmitBean together with oddsBeanPosition.
     */
    protected int groupPosition;
    protected int childPosition;
    //是否被选中
    protected boolean isSelector;


    private int solidColor;//内部填充色
    private int stroke_Color;//边框线颜色
    private int stroke_Width;//边框线宽
    private int gradientStartColor;//渐变开始颜色
    private int gradientEndColor;//渐变结束颜色
    private int gradientCenterColor;//渐变中间颜色，如果设置了该参数那么就就是三色渐变
    private int touchColor;//点击后View的颜色

    //默认情况下圆角参数的设置，ShapeType不等于RECTANGLE则改参数无效
    private int cornesRadius;
    //各个角都设成一样的圆角(左上、右上、左下、右下)(如果设置了CornesRadius参数，那么该设置就无效)
    private int topLeftRadius;
    private int topRightRadius;
    private int bottomLeftRadius;
    private int bottomRightRadius;

    //虚线设置,strokeDashWidth实线宽度，strokeDashGap虚线间隔宽度
    private  int strokeDashWidth;
    private  int strokeDashGap;

    //渐变方向参数
    private  int gradientAngle;//渐变角度参数,仅setGradientType设置为：LINEAR_GRADIENT时有效，值必须为45的倍数
    private  int gradientRadius;//放射状渐变，仅setGradientType设置为：RADIAL_GRADIENT时有效

    //level参数
    boolean gradientUseLevel;

    //shape形状
    private  int gradientType;
    private  int gradientOrientation;
    private  int shapeType;

    //GradientDrawable生成对象
    GradientDrawable gradientDrawable;




    /**
     * Only the XML-inflation constructor exists, so the cell is always built from layout
     * attributes. The background drawable is ready when super returns, but the child views stay
     * null until a subclass inflates and assigns them.
     */
    public InstantQuessBaseOddsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        // Calls the private two-argument overload that reads styled attributes, not the public
        // three-argument initData that subclasses override.
        initData(context,attrs);
    }



    /**
     * Copies match, odds and position data in order. Any exception, such as one from a null
     * oddsTransmitBean, is logged and swallowed, so fields assigned before the failure keep their
     * new values and the rest keep old ones. For example, with a null transmit bean,
     * instantQuessBean and oddsBean are updated but playState and lotNo are not.
     */
    public void initData(InstantQuessBean instantQuessBean,OddsBean oddsBean,OddsTransmitBean oddsTransmitBean){
        try {
            this.instantQuessBean = instantQuessBean;
            this.oddsBean = oddsBean;
            this.playState = oddsTransmitBean.getPlayState();
            this.lotNo = oddsTransmitBean.getLotNo();
            this.selectMessage = oddsTransmitBean.getSelectMessage();
            this.groupPosition = oddsTransmitBean.getGroupPosition();
            this.childPosition = oddsTransmitBean.getChildPosition();
            this.oddsBeanPosition = oddsTransmitBean.getOddsBeanPosition();
            this.isAgainst = oddsTransmitBean.isAgainst();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 设置玩法描述文字
     * @param playMessage
     */
    public void setPlayMessage(String playMessage){
        // Needs playMessageView to have been set through setPlayMessageView or by a subclass,
        // since nothing in this class inflates it.
        this.playMessageView.setText(playMessage);
    }


    /***
     * 设置赔率
     * @param playOdds
     */
    public void setPlayOdds(String playOdds){
        // Keeps the raw value in odds, while the view shows the dash placeholder for null or empty
        // input.
        this.odds = playOdds;
        this.playOddsView.setText(checkString(playOdds));

    }

    /**
     * 设置升降标志并更新背景
     * @param playLiftFlag
     */
    public void setPlayLiftFlag(String playLiftFlag){
        this.liftFlag = playLiftFlag;
        setPlayLiftFlagBackGround();
    }


    /**
     * Shows the marker view first, then picks fill, text colour and marker image from liftFlag.
     * "1" uses the up colour and up image, and "-1" uses the down colour and down image. Any other
     * value, including null, gives a transparent fill and the team-name text colour, and hides the
     * marker. isSelecor() chooses between the normal and selected variant in each case.
     */
    private void setPlayLiftFlagBackGround(){
        playLiftFlagView.setVisibility(View.VISIBLE);
        if("1".equals(liftFlag)) {

            if(isSelecor()){
                playOddsView.setSolidColor(mContext.getResources().getColor(R.color.transparent));
                playOddsView.setTextColor(mContext.getResources().getColor(R.color.white));
                playLiftFlagView.setBackgroundResource(R.drawable.instant_quess_odd_up_select);
            }else{
                playOddsView.setSolidColor(mContext.getResources().getColor(R.color.instant_quess_odd_up_color));
                playOddsView.setTextColor(mContext.getResources().getColor(R.color.white));
                playLiftFlagView.setBackgroundResource(R.drawable.instant_quess_odd_up);
            }
        }else if("-1".equals(liftFlag)){

            if(isSelecor()){
                playOddsView.setSolidColor(mContext.getResources().getColor(R.color.transparent));
                playOddsView.setTextColor(mContext.getResources().getColor(R.color.white));
                playLiftFlagView.setBackgroundResource(R.drawable.instant_quess_odd_down_select);
            }else{
                playOddsView.setSolidColor(mContext.getResources().getColor(R.color.instant_quess_odd_down_color));
                playLiftFlagView.setBackgroundResource(R.drawable.instant_quess_odd_down);
                playOddsView.setTextColor(mContext.getResources().getColor(R.color.white));
            }

        }else{
            if(isSelecor()){
                playOddsView.setSolidColor(mContext.getResources().getColor(R.color.transparent));
                playOddsView.setTextColor(mContext.getResources().getColor(R.color.white));
                playLiftFlagView.setBackgroundResource(0);
                playLiftFlagView.setVisibility(View.GONE);
            }else{
                playOddsView.setSolidColor(mContext.getResources().getColor(R.color.transparent));
                // 对阵信息颜色
                playOddsView.setTextColor(mContext.getResources().getColor(R.color.instant_quess_team_name_color));
                playLiftFlagView.setBackgroundResource(0);
                playLiftFlagView.setVisibility(View.GONE);
            }

        }

        // Reapplies the shared drawable as the background after the child views are restyled.
        setOddsViewBackGround();
    }



    private String getSelectIndexMessage(){
        // Concatenates day, team id, lotNo, play state and the three positions into one key string
        // with no separators.
        return instantQuessBean.getDay()+instantQuessBean.getTeamId()+lotNo+getPlayState()+groupPosition+childPosition+oddsBeanPosition;
    }

    /**
     * 判断是否选中
     * @return
     */
    private boolean isSelecor(){

        return false;
    }

    /***
     * 设置布局背景
     */
    public void setOddsViewBackGround(){
        if(isSelecor()){
            setBackgroundDrawable(gradientDrawable);
        }else{
            setBackgroundDrawable(gradientDrawable);

        }


    }

    /**
     * 设置玩法状态并更新描述文字
     * @param playState
     */
    public void setPlayState(String playState){
        this.playState = playState;
        // Only "3" and "0" change the text; other codes are stored but leave the previous
        // description on screen.
        if("3".equals(playState)){
            playMessageView.setText("胜");
        }else if("0".equals(playState)){
            playMessageView.setText("负");
        }
    }


    public InstantQuessBean getInstantQuessBean() {
        return instantQuessBean;
    }

    public void setInstantQuessBean(InstantQuessBean instantQuessBean) {
        this.instantQuessBean = instantQuessBean;
    }

    protected String checkString(String content){
        // Null and empty strings both map to the dash placeholder.
        if(TextUtils.isEmpty(content))
            return "——";
        return content;
    }

    private void initData(final Context context, AttributeSet attrs) {
        // Reads each attribute by its index in the ShapeTextview styleable. Colours and dimensions
        // default to 0, and the type, orientation and shape integers default to -1, meaning unset.
        TypedArray a = context.obtainStyledAttributes(attrs, com.nibbana.classroom.R.styleable.ShapeTextview);
        solidColor = a.getColor(1,0);
        stroke_Color = a.getColor(8,0);
        gradientStartColor = a.getColor(11,0);
        gradientEndColor = a.getColor(12,0);
        gradientCenterColor = a.getColor(13,0);
        touchColor = a.getColor(0,0);

        // The int casts truncate the float dimensions to whole pixels.
        cornesRadius = (int) a.getDimension(2,0);
        topLeftRadius = (int) a.getDimension(3,0);
        topRightRadius = (int) a.getDimension(4,0);
        bottomLeftRadius = (int) a.getDimension(5,0);
        bottomRightRadius = (int) a.getDimension(6,0);
        stroke_Width = (int) a.getDimension(7,0);
        strokeDashWidth = (int) a.getDimension(9,0);
        strokeDashGap = (int) a.getDimension(10,0);
        gradientAngle = (int) a.getDimension(15,0);
        gradientRadius = (int) a.getDimension(19,0);
        gradientUseLevel = a.getBoolean(14,false);
        gradientType = a.getInt(18,-1);
        gradientOrientation = a.getInt(16,-1);
        shapeType = a.getInt(17,-1);
        a.recycle();


        gradientDrawable = new GradientDrawable();
        // Stroke width, colour and dash sizes all come from attributes, each 0 when absent.
        gradientDrawable.setStroke(stroke_Width, stroke_Color, strokeDashWidth, strokeDashGap);

        // A set orientation switches the fill to a three-stop gradient running from the start
        // colour through the centre colour to the end colour; otherwise the single solid colour is
        // used.
        if(gradientOrientation != -1){
            gradientDrawable.setOrientation(getOrientation(gradientOrientation));
            gradientDrawable.setColors(new int[]{gradientStartColor, gradientCenterColor, gradientEndColor});
        }else{
            gradientDrawable.setColor(solidColor);
        }

        if(shapeType != -1){
            gradientDrawable.setShape(shapeType);
        }

        // Corner radii are skipped only for ovals, so they still apply when shapeType is -1. A
        // nonzero cornesRadius wins over the per-corner values. Otherwise each corner gets an x
        // and y radius pair in top-left, top-right, bottom-right, bottom-left order, so
        // topLeftRadius 8 with the others 0 gives {8,8,0,0,0,0,0,0}.
        if(shapeType != GradientDrawable.OVAL){
            if(cornesRadius != 0){
                gradientDrawable.setCornerRadius(cornesRadius);
            }else{
                gradientDrawable.setCornerRadii(new float[]{topLeftRadius, topLeftRadius,
                        topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius,
                        bottomLeftRadius, bottomLeftRadius});
            }
        }

        if(gradientUseLevel){
            gradientDrawable.setUseLevel(gradientUseLevel);
        }
        if(gradientType != -1){
            gradientDrawable.setGradientType(gradientType);
        }

        // Set every time; GradientDrawable only uses the radius for radial gradients.
        gradientDrawable.setGradientRadius(gradientRadius);

        // This replaces any background from the layout XML. Later calls to setOddsViewBackGround
        // set this same drawable again.
        setBackgroundDrawable(gradientDrawable);
    }


    /**
     * Replaces the fill of the shared drawable with one solid colour, which also drops any
     * gradient colours set at construction.
     */
    public void setSolidColor(int color){

        solidColor = color;
        gradientDrawable.setColor(color);

    }

    /**
     * Maps attribute values 0 to 7 to GradientDrawable orientations; any other value returns null,
     * which the constructor passes straight to setOrientation.
     */
    private Orientation getOrientation(int flag){
        Orientation orientation = null;

        switch (flag) {
            case 0:
                orientation = Orientation.BL_TR;
                break;
            case 1:
                orientation = Orientation.BOTTOM_TOP;
                break;
            case 2:
                orientation = Orientation.BR_TL;
                break;
            case 3:
                orientation = Orientation.LEFT_RIGHT;
                break;
            case 4:
                orientation = Orientation.RIGHT_LEFT;
                break;
            case 5:
                orientation = Orientation.TL_BR;
                break;
            case 6:
                orientation = Orientation.TOP_BOTTOM;
                break;
            case 7:
                orientation = Orientation.TR_BL;
                break;
        }

        return orientation;

    }



    public ShapeTextView getPlayOddsView() {
        return playOddsView;
    }

    public void setPlayOddsView(ShapeTextView playOddsView) {
        this.playOddsView = playOddsView;
    }

    public ImageView getPlayLiftFlagView() {
        return playLiftFlagView;
    }

    public void setPlayLiftFlagView(ImageView playLiftFlagView) {
        this.playLiftFlagView = playLiftFlagView;
    }

    public TextView getPlayMessageView() {
        return playMessageView;
    }

    public void setPlayMessageView(TextView playMessageView) {
        this.playMessageView = playMessageView;
    }

    public void setRangQiu(String rangQiu){
        // rangQiuShu is not assigned anywhere in this class, so a subclass must set it before this
        // is called.
        this.rangQiuShu.setText(rangQiu);
    }

    public OddsBean getOddsBean() {
        return oddsBean;
    }

    public void setOddsBean(OddsBean oddsBean) {
        this.oddsBean = oddsBean;
    }

    public String getPlayState() {
        return playState;
    }

    public Context getmContext() {
        return mContext;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public String getOdds() {
        return odds;
    }

    public void setOdds(String odds) {
        this.odds = odds;
    }

    public String getLotNo() {
        return lotNo;
    }

    public void setLotNo(String lotNo) {
        this.lotNo = lotNo;
    }

    public String getSelectMessage() {
        return selectMessage;
    }

    public void setSelectMessage(String selectMessage) {
        this.selectMessage = selectMessage;
    }

    public boolean isSelector() {
        return isSelector;
    }

    public void setSelector(boolean selector) {
        // Restyles immediately so the odds view and marker reflect the new selection flag.
        isSelector = selector;

        setPlayLiftFlagBackGround();
    }

}
