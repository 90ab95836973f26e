/*
 * Serves fixed-size image cells for a FancyCoverFlow from a list of FancyCoverFlowBean items. Each
 * cell shows either the bean's icon resource or the matching entry of a bitmap array. The
 * constructor first measures the difference between the real display height and the cached screen
 * height and keeps half of it as centerOffset. It then picks a cell size from the cached screen
 * width, shrunk by that offset. getCoverFlowItem2 inflates or reuses a cell and fills its image,
 * and the base adapter wraps it. setItems must be called before the list asks for counts or views.
 */
package com.briderel.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nibbana.classroom.R;
import com.briderel.component.FancyCoverFlow;
import com.briderel.model.FancyCoverFlowBean;
import com.briderel.util.LotteryHelper;
import com.briderel.util.UiUtils;

import java.lang.reflect.Method;
import java.util.List;

/**
 *
 * 画像用アダプタ
 * 
 * 
 */
public class CoverFlowImageAdapter extends CoverFlowBaseAdapter {

    private List<FancyCoverFlowBean> items;

    /**
     * Indexed by position and read only when useIconIds is false, so in that mode it must be at
     * least as long as items.
     */
    private Bitmap[] bitmaps;

    /**
     * Pixel sizes set once by computeItemSize and applied to every inflated cell.
     */
    private int itemWidth = 0;

    private int itemHeight = 0;

    /**
     * Defaults to icon mode; setUseIconIds switches the source used by getCoverFlowItem2.
     */
    private boolean useIconIds = true;

    private int centerOffset = 0;

    private LayoutInflater inflater;
    private Context context;

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    public CoverFlowImageAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        // centerOffset must be set before computeItemSize, which subtracts it from the height
        // constants.
        centerOffset = getAvailableHeight(context)/2;
        computeItemSize();
    }


    private void computeItemSize(){
        // Three width buckets: above 720, above 480, and otherwise. For example, with centerOffset
        // 0 and a cached width of 1080 the cell is dpToPx(270) by dpToPx(428).
        if(LotteryHelper. getCachedScreenWidth(context) > 720){
            itemWidth = UiUtils.dpToPx(270-computeOffset(), context);
            itemHeight = UiUtils.dpToPx(428-centerOffset, context);
        }else if(LotteryHelper. getCachedScreenWidth(context) > 480){
            itemWidth = UiUtils.dpToPx(267-computeOffset(), context);
            itemHeight = UiUtils.dpToPx(425-centerOffset, context);
        }else{
            itemWidth = UiUtils.dpToPx(200-computeOffset(), context);
            itemHeight = UiUtils.dpToPx(317-centerOffset, context);
        }
    }

    private int  computeOffset(){
        int value = 0;
        try {
            // Integer division: any centerOffset below 460 gives 0, while 920 gives 2 * 290 = 580.
            value = ((centerOffset/460)*290);
        }catch (Exception e){
            e.printStackTrace();
        }
        return value;
    }

    public void setUseIconIds(boolean useIconIds) {
        this.useIconIds = useIconIds;
    }

    public boolean isUseIconIds() {
        return useIconIds;
    }

    public Bitmap[] getBitmaps() {
        return bitmaps;
    }

    public void setBitmaps(Bitmap[] bitmaps) {
        this.bitmaps = bitmaps;
    }

    public void setItems(List<FancyCoverFlowBean> items) {
        this.items = items;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public int getCount() {
        // Throws NullPointerException until setItems has been called.
        return items.size();
    }

    public FancyCoverFlowBean getItemAt(int position) {
        return items.get(position);
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.Adapter#getItemId(int)
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getCoverFlowItem2(int position, View convertView,
            ViewGroup parent) {
        ItemViewHolder holder;
       if(convertView == null){
           holder = new ItemViewHolder();
           convertView = inflater.inflate(R.layout.format_setting_item, null);
           holder.image = (ImageView)convertView.findViewById(R.id.formatSettingImage);
           LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.image.getLayoutParams();
           layoutParams.width = itemWidth;
           layoutParams.height = itemHeight;
           holder.image.setLayoutParams(layoutParams);
           // These params are what the base adapter copies onto its wrapper.
           convertView.setLayoutParams(new FancyCoverFlow.LayoutParams(itemWidth, itemHeight));
           if(convertView != null){
               convertView.setTag(holder);
           }
       }else{
           holder = (ItemViewHolder)convertView.getTag();
       }

       FancyCoverFlowBean item = items.get(position);

       if (useIconIds) {
           // Clearing the bitmap keeps an image left from bitmap mode on a reused cell from
           // covering the background icon.
           holder.image.setImageBitmap(null);
           holder.image.setBackgroundResource(item.getIconId());
       } else {
           holder.image.setImageBitmap(bitmaps[position]);
       }
       return convertView;
    }

    /**
     * 获取屏幕高度(含虚拟键)
     * @param context
     * @return
     */
    public int getRealScreenHeight(Context context){
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        int screenHeight = 0;

        try {
            // getRealMetrics is looked up reflectively; on any failure the method returns 0.
            Class<?> c = Class.forName("android.view.Display");
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, dm);
            screenHeight = dm.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return screenHeight;
    }

    /**
     * 获取虚拟键高度
     * @param context
     * @return
     */
    public int getAvailableHeight(Context context){
        int screenHeight = 0;
        try {
            // If getRealScreenHeight returned 0, the result is the negative of the cached height.
            screenHeight = getRealScreenHeight(context)-LotteryHelper.getCachedScreenHeight(context);

        }catch (Exception e){
            e.printStackTrace();
        }

        return screenHeight;
    }

    class ItemViewHolder{
        ImageView image;
    }
}
