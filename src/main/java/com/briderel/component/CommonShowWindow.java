/*
 * Inflates a dialog-style panel with a title, an HTML prompt, an optional mark, warning text, and
 * either a single OK button or an OK/cancel pair. Every button and the outer layout share
 * WindowClickHandler, which turns OK taps into onConfirm and cancel or outer-area taps into
 * onCancel on the registered WindowListener. That listener must be added before any tap. Setters
 * adjust the texts, colours, prompt height and which button set shows.
 */
package com.briderel.component;

import android.content.Context;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.util.UiUtils;

public class CommonShowWindow extends LinearLayout {
	private LinearLayout parentWindowLayout, containOkAndCanclelayout;
	private TextView window_ok, window_cancle, windowTopString, windowPromptString, dialog_only_ok,imgMark,warning;
	private WindowListener commonWindowListener;
	/**
	 * Injected, but the constructor assigns the constructor's context over it;
	 * setWindowPromptStringHight uses it for unit conversion.
	 */
	@Inject
	private Context context;
	
	public CommonShowWindow(Context context, AttributeSet attrs)  {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext().
        		getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.common_dialog_layout, this);
        dialog_only_ok=(TextView)findViewById(R.id.dialog_only_ok);
        containOkAndCanclelayout=(LinearLayout)findViewById(R.id.containOkAndCanclelayout);
        window_ok=(TextView)findViewById(R.id.window_ok);
        window_cancle=(TextView)findViewById(R.id.window_cancle);
        windowPromptString=(TextView)findViewById(R.id.windowPromptString);
        windowTopString=(TextView)findViewById(R.id.windowTopString);
        imgMark=(TextView)findViewById(R.id.imgMark);
        warning = (TextView) findViewById(R.id.zfb_text_subtitle);
        parentWindowLayout=(LinearLayout)findViewById(com.briderel.R.id.parentWindowLayout);
        dialog_only_ok.setOnClickListener(new WindowClickHandler());
        window_ok.setOnClickListener(new WindowClickHandler());
        window_cancle.setOnClickListener(new WindowClickHandler());
        parentWindowLayout.setOnClickListener(new WindowClickHandler());
        this.context=context;
    }
	
	/**
	 * true shows the OK/cancel pair and hides the single OK button; false does the reverse.
	 */
	public void changeToContainOkAndCancle(boolean change){
		if(change){
			dialog_only_ok.setVisibility(GONE);
			containOkAndCanclelayout.setVisibility(VISIBLE);
		}else{
			dialog_only_ok.setVisibility(VISIBLE);
			containOkAndCanclelayout.setVisibility(GONE);
		
		}
		
	}
	public void setWindowPromptString(String windowTopString,String windowPromptString){
		// The prompt is parsed as HTML, while the title is set as plain text.
		this.windowPromptString.setText(Html.fromHtml(windowPromptString));
		this.windowTopString.setText(windowTopString);
		
	}
	/**
	 * Fixes the prompt height in dp, converted to pixels through UiUtils, and makes the prompt
	 * scroll, starting at the top with left alignment. The cast requires the prompt's layout
	 * params to be LinearLayout params.
	 */
	public void setWindowPromptStringHight(int dp){
		
		windowPromptString.setMovementMethod(ScrollingMovementMethod.getInstance());
		windowPromptString.scrollTo(0, 0);
		
		LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams) windowPromptString.getLayoutParams();
		layoutParams.height = UiUtils.dpToPx(dp,context);
		
		windowPromptString.setLayoutParams(layoutParams);
		windowPromptString.setGravity(Gravity.LEFT);
	}
	
	/**
	 * Sets the same label on both OK buttons, so the text is right whichever button set is
	 * visible.
	 */
	public void setWindowOkText(String text){
		window_ok.setText(text);
		dialog_only_ok.setText(text);
	}
	public void setWindowCancleText(String text){
		window_cancle.setText(text);
	}
	public void setImagebg(int source){
		imgMark.setBackgroundResource(source);
		imgMark.setVisibility(View.VISIBLE);
	}

    public void addCommonWindowListener(WindowListener listener) {
        commonWindowListener = listener;
    }
    public void setImageText(String text){
    	imgMark.setText(text);
		imgMark.setVisibility(View.VISIBLE);
    }
	
	public class WindowClickHandler implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.window_ok:
                	commonWindowListener.onConfirm();
				  break;
                case R.id.dialog_only_ok:
                	commonWindowListener.onConfirm();
                    break;
                case R.id.window_cancle:
                	commonWindowListener.onCancel();
                  break;
                // A tap on the outer layout counts as a cancel.
                case com.briderel.R.id.parentWindowLayout:
                	commonWindowListener.onCancel();
                  break;

                default:
                    break;
            }
        }

    }
	
	public interface WindowListener {
		void onConfirm();
		void onCancel();
		void onDismiss();

	}

    /**
     * Sets the subtitle's text and colour together; textColor is a colour value, not a resource
     * id.
     */
    public void setWarningState(String text,int textColor){
        warning.setText(text);
        warning.setTextColor(textColor);
    }

}
