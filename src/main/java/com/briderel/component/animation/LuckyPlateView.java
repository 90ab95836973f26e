/*
 * Custom view that draws a spinning prize wheel. onDraw scales the plate bitmap to the view width
 * and rotates it by rotate. It then draws the pointer bitmap at the centre, turned back by the
 * same angle, and the start button on top. onTouchEvent hit-tests touches: a press inside the
 * start button sets startFast and clears threadStart, and a press elsewhere on the plate reports
 * which 120° sector was touched. Each constructor starts a thread running PlateSpinRunnable, and a
 * PlateResultHandler is created; both get this view and share rotate, startFast, threadStart and
 * isRecycle.
 */
package com.briderel.component.animation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 幸运转盘
 */
public class LuckyPlateView extends View {
	private Context mContext;
	private Bitmap startBitmap;//启动指针动画的图片
	private Bitmap zhenBitmap;//启动指针内部“再来一次”
	private Bitmap luckPlatebBitmap;
	private int screenhight;//屏幕的宽高
	private int screenWidth;
	private Paint paint = new Paint();
	private Matrix matrix = new Matrix();
	private float pressX;
	private float pressY;
	/**
	 * Plate radius, taken from the drawn plate width on each touch.
	 */
	private float panWidth;
	/**
	 * Distance in pixels from the touch to the plate centre, truncated to an int.
	 */
	private int lenght;
	private float centerLeft;
	/**
	 * Vertical offset of the plate, used both for drawing and for hit testing; only the
	 * three-argument constructor sets it, and the others leave 0.
	 */
	private float centerTop;
	private float scaleWidth;//缩放伸缩比例
	private float plateViewWidth;
	private float plateViewHight;
	private LuckyPlateListener luckyPlateViewListener;
	/**
	 * Set in onDraw, so it stays 0 until the plate has been drawn once.
	 */
	private float startBtnWidth;
	/**
	 * Current plate angle in degrees, read by onDraw and the sector maths.
	 */
	int rotate = 0;
	boolean threadStart = true;
	private int mWidth;

	/**
	 * mTop becomes the plate's vertical offset.
	 */
	public LuckyPlateView(Context context, int mWidth, int mTop) {
		super(context);
		mContext = context;
		this.mWidth = mWidth;
		centerTop = mTop;
		setDrawThread();
		initBitmap();
	}

	public LuckyPlateView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		setDrawThread();
		initBitmap();
	}

	public LuckyPlateView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		setDrawThread();
		initBitmap();
	}

	public interface LuckyPlateListener {
		void onSectorSelected(int selectedSector);
		void onSectorTouched(int touchedSector);

	}

	public void addLuckPlateViewListener(LuckyPlateListener listener) {
		luckyPlateViewListener = listener;
	}

	/**
	 * Returns 0, so the plate is drawn and hit-tested from the view's left edge.
	 */
	private float initCenterLeft(Bitmap bitmap){
		return 0.0F;
	}

	private void recycleOneBitmap(Bitmap bitmap){
		if (bitmap != null && !bitmap.isRecycled()){
			bitmap.recycle();
		}
	}

	//回收图片对象，防止OOM
	public void recycleBitmaps() {
		// The flags are changed before the bitmaps are recycled. recycleOneBitmap skips null or
		// already recycled bitmaps, so a second call recycles nothing again.
		isRecycle = true;
		threadStart = false;
		startFast = 0;
		recycleOneBitmap(luckPlatebBitmap);
		recycleOneBitmap(zhenBitmap);
		recycleOneBitmap(startBitmap);
	}

	private void initBitmap() {
	}

	/**
	 * Called from every constructor, so each new view starts its own thread.
	 */
	final void setDrawThread() {
		new Thread(new PlateSpinRunnable(this)).start();
	}

	int startFast = 0;
	boolean isRecycle = false;
	/**
	 * Field initializers run before the constructor body, so this handler and the flags above
	 * exist before setDrawThread starts the thread.
	 */
	Handler handler = new PlateResultHandler(this);

	protected void onDraw(Canvas canvas) {
		if (luckPlatebBitmap != null){
			paint.setAntiAlias(true);

			// Scales the plate to the view width and uses the same factor for height to keep the
			// aspect ratio; a 540 px view and a 720 px bitmap give 0.75.
			scaleWidth = (float) (1.0 * getWidth() / luckPlatebBitmap
					.getWidth());
			plateViewWidth = luckPlatebBitmap.getWidth() * scaleWidth;
			plateViewHight = luckPlatebBitmap.getHeight() *  scaleWidth;
			matrix.setScale(scaleWidth, scaleWidth);
			canvas.translate(initCenterLeft(luckPlatebBitmap), centerTop);
			// Canvas transforms add up: the plate turns about its centre, the origin moves so the
			// pointer is centred, and turning by -rotate cancels the plate's turn so the pointer
			// stays fixed while the plate spins.
			canvas.rotate(rotate, plateViewWidth / 2, plateViewHight / 2);
			canvas.drawBitmap(luckPlatebBitmap, matrix, paint);
			canvas.translate(plateViewWidth / 2 - scaleWidth
							* zhenBitmap.getWidth() / 2, plateViewHight / 2
					- scaleWidth * zhenBitmap.getHeight() / 2);
			canvas.rotate(-rotate,
					scaleWidth * zhenBitmap.getWidth() / 2,
					scaleWidth * zhenBitmap.getHeight() / 2);
			canvas.drawBitmap(zhenBitmap, matrix, paint);

			// The start button's drawn width is stored for the touch hit test and centred on the
			// pointer.
			startBtnWidth = scaleWidth * startBitmap.getWidth();
			canvas.translate(scaleWidth * zhenBitmap.getWidth() / 2 - scaleWidth
							* startBitmap.getWidth() / 2, scaleWidth
					* zhenBitmap.getHeight() / 2 - scaleWidth
					* startBitmap.getHeight() / 2);
			canvas.drawBitmap(startBitmap, matrix, paint);
			super.onDraw(canvas);
		}
	}

	public boolean onTouchEvent(MotionEvent event) {
		boolean b = false;
		try {
			// A non-zero startFast means a spin is in progress, so touches are ignored and false
			// is returned.
			if(startFast != 0 ){
				return b; //正在转动的时候，不响应点击事件
			}
			float touchX = event.getRawX();
			float touchY = event.getRawY();

			//获取自定义转盘view在屏幕中的位置
			//viewX:起始点的横坐标，viewY:起始点的纵坐标
			int cordinate[] = new int[2];
			getLocationOnScreen(cordinate);  //此行代码极为重要（没有就为零）

			//centerLeft:因为bitmap图片的宽度不等于整个view的宽度，所以有一定的偏移，centerLeft就是指图片的起始横坐标
			float pX = cordinate[0] + initCenterLeft(luckPlatebBitmap);
			float pY = cordinate[1] + centerTop;   //centerTop 就是控件的起始纵坐标
			//panWidth:转盘的半径
			panWidth = plateViewWidth / 2;

			// The centre of the hit test is the centre of the scaled plate bitmap, as drawn.
			float x = pX + plateViewWidth / 2;
			float y = pY + plateViewHight / 2;
			//pressX:x方向的手指滑动相对view居中位置的边长
			pressX = touchX - x;
			//pressY:y方向的手指滑动相对view居中位置的边长
			pressY = touchY - y;
			//lenght 指的是触点到view中心的距离
			lenght = (int) Math.sqrt(pressX* pressX + pressY* pressY );

			//如果手指滑动的范围小于转盘中间的“再来一次”范围内
			if(lenght <= startBtnWidth / 2) {
				// (int)(Math.random() * 3) is 0, 1 or 2, so startFast is 72, 78 or 84.
				startFast = (int) (Math.random() * 3) * 6 + 72;
				threadStart = false;
			}else if(lenght <= panWidth){
				//触点相对中心的角度加上当前旋转角度，每个扇区占120°
				double touchAngle = Math.atan2(pressX, pressY) //
						* 180 / Math.PI //
						+ 180f + rotate;
				touchAngle = touchAngle % 360;  //角度处理到360内便于控制
				// Dividing by 120 maps 0 to 119 to 0, 120 to 239 to 1 and 240 to 359 to 2. A
				// listener must be registered first, since it is called with no null check.
				luckyPlateViewListener.onSectorTouched((int)(touchAngle)/120);
			}
			b = super.onTouchEvent(event);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return b;
	}

	/**
	 * Uses the same sector mapping as touches; an angle of 400 becomes 40 and gives sector 0.
	 */
	public void pointerSelected(double pointerAngle){
		pointerAngle=pointerAngle%360;
		luckyPlateViewListener.onSectorSelected((int)(pointerAngle)/120);
	}


}
