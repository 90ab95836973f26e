/*
 * Callbacks GiftService uses to report gift request results with the caller's tag.
 */
package app.listener;

import com.briderel.model.ReturnBean;

public interface GiftListener {
    void onGiftSuccess(ReturnBean returnBean, String tag);
    void onGiftFailure(ReturnBean returnBean, String tag);
}
