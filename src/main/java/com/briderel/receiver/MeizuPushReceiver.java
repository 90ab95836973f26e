/*
 * Extends the Umeng Meizu push receiver without adding or overriding any behavior.
 */
package com.briderel.receiver;

import com.umeng.message.meizu.UmengMeizuPushReceiver;

public class MeizuPushReceiver extends UmengMeizuPushReceiver {


}
