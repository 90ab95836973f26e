/*
 * Holds the apdid and token in static fields shared by every caller, which updateFrom replaces
 * together, and checks whether the stored valid time is recent. Both fields read as empty strings
 * until updateFrom first runs.
 */
package app.whitelist;

import android.content.Context;

import common.LogUtil;

public final class VkeyState{
    
    private static String apdid = "";
    private static String token = "";
    
    public static String getApdid(){
        return apdid;
    }
    
    public static void updateFrom(VkeyInfo vkeyInfo){
        apdid = vkeyInfo.getApdid();
        token = vkeyInfo.getToken();
    }
    
    public static boolean isSyncedWithinDay(Context context){
        boolean result = false;
        try{
            long validTime = VkeyStorage.getValidTime(context);
            // Math.abs lets a stored time up to one day ahead count as fresh. A missing time reads
            // as 0, so the difference is the whole current epoch time and the result is false.
            long timeDiff = System.currentTimeMillis() - validTime;
            // one day in milliseconds
            if(Math.abs(timeDiff) < 86400000L){
                result = true;
            }
        }catch(Throwable e){
            // Any failure leaves result false, so the state reads as not synced.
            LogUtil.logException(e);
        }
        return result;
    }
    
    public static String getToken(){
        return token;
    }
}
