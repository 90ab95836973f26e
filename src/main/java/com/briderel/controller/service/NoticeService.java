/*
 * Starts two kinds of notice load and relays their results to NoticeJcListener instances.
 * loadNoticeJc submits a list query whose success reaches showNotice. loadNoticeDetail submits a
 * per-row match query whose success reaches showNoticeDetail, along with the row bean and the
 * caller's layout and image view. Both load methods take the tag first, while the tasks take it
 * near the end.
 */
package com.briderel.controller.service;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.inject.Inject;
import com.briderel.model.ReturnBean;
import com.briderel.model.notice.NoticeJcBean;

import callback.NoticeJcListener;
import http.LotteryApi;

public class NoticeService extends BaseDataService<NoticeJcListener> {

    @Inject
    Context context;

    @Inject
    LotteryApi httpCommonInterface;



    public void loadNoticeJc(final String tag, final String lotNo, final String version, final String terminalCode) {
        execute(new NoticeQueryTask(this,lotNo, version,terminalCode,tag));
    }



    final void showNoticeDetail(NoticeJcBean noticeJcBean,ReturnBean returnBean,String tag,LinearLayout detail,ImageView imageView) {
        for (NoticeJcListener l : listeners){
            l.onNoticeJcRendered(noticeJcBean,returnBean,tag,detail,imageView);
        }
    }


    public void showNotice( ReturnBean returnBean,String tag) {
        for (NoticeJcListener l : listeners){
            l.onNoticeLoaded(returnBean,tag);
        }
    }

    public void loadNoticeDetail(final String tag, String lotNo, NoticeJcBean noticeJcBean, String terminalCode ,LinearLayout detail,ImageView imageView) {
        execute(new NoticeJcTask(this,lotNo,noticeJcBean,terminalCode, tag, detail,imageView));
    }

}
