/*
 * Stores app-list data and reads settings in the private "vkeyid_settings" SharedPreferences file.
 * Each value is encrypted with CipherUtil under CipherUtil.getKey before storing and decrypted on
 * read. Every method catches any Throwable: readers fall back to a default (an empty string, 0, or
 * logging enabled), and writers skip the write. The app-list and version accessors are static
 * synchronized, so they do not interleave with each other; isLogEnabled and getValidTime take no
 * lock.
 */
package app.whitelist;

import android.content.Context;
import android.content.SharedPreferences;

import security.CipherUtil;
import prefs.PrefsUtil;
import com.briderel.util.StringUtils;

public final class VkeyStorage{
    
    /**
     * The list is encrypted before it is stored, and commit writes synchronously. If encryption or
     * storage throws, the exception is swallowed and the caller gets no signal.
     */
    public static synchronized void saveAppList(Context context,String appList){
        try{
           
    			SharedPreferences.Editor editor = context.getSharedPreferences( "vkeyid_settings", Context.MODE_PRIVATE).edit();
                if(null != editor){
                    editor.putString("vkey_applist", CipherUtil.encrypt(CipherUtil.getKey(), appList));
                    editor.commit();
                }
           
        }catch(Throwable e){
            
        }
    }
    
    public static boolean isLogEnabled(Context context){
        boolean isLogEnabled = true;
        try{
            // The default is enabled. An absent entry, an empty decryption or any exception keeps
            // it true; only a decrypted value other than "1" turns logging off.
            String logSwitchStr = PrefsUtil.getString(context, "vkeyid_settings", "log_switch", "");
            if(!StringUtils.isEmpty(logSwitchStr)){
                logSwitchStr = CipherUtil.decrypt(CipherUtil.getKey(), logSwitchStr);
                if(!StringUtils.isEmpty(logSwitchStr)){
                    isLogEnabled = logSwitchStr.equals("1") ? true : false;
                }
            }
        }catch(Throwable e){
            
        }
        return isLogEnabled;
    }
    
    /**
     * Returns 0 when the entry is absent, decrypts to empty, or fails Long.parseLong.
     * VkeyState.isSyncedWithinDay reads that 0 as out of date.
     */
    public static long getValidTime(Context context){
        long validTime = 0L;
        try{
            SharedPreferences preferences = context.getSharedPreferences( "vkeyid_settings", Context.MODE_PRIVATE);
            String validTimeStr = preferences.getString("vkey_valid", "");
            if(!StringUtils.isEmpty(validTimeStr)){
                validTimeStr = CipherUtil.decrypt(CipherUtil.getKey(), validTimeStr);
                if(!StringUtils.isEmpty(validTimeStr)){
                    validTime = Long.parseLong(validTimeStr);
                }
            }
        }catch(Throwable e){
            
        }
        return validTime;
    }
    
    /**
     * Uses the same encrypt-and-commit steps as saveAppList, but under the vkey_applist_version
     * key.
     */
    public static synchronized void saveAppListVersion(Context context,String appListVersion){
        try{
                SharedPreferences.Editor editor = context.getSharedPreferences( "vkeyid_settings", Context.MODE_PRIVATE).edit();
                if(null != editor){
                    editor.putString("vkey_applist_version", CipherUtil.encrypt(CipherUtil.getKey(), appListVersion));
                    editor.commit();
                }
            
        }catch(Throwable e){
            
        }
    }
    
    public static synchronized String getAppList(Context context){
        String appList = "";
        try{
        	    SharedPreferences preferences = context.getSharedPreferences( "vkeyid_settings", Context.MODE_PRIVATE);
                appList = preferences.getString("vkey_applist", "");
                // Both the stored ciphertext and its decryption are checked for emptiness. An
                // empty entry, an empty decryption or any exception all fall back to an empty
                // string.
                if(StringUtils.isEmpty(appList)){
                    appList = "";
                }else{
                    appList = CipherUtil.decrypt(CipherUtil.getKey(), appList);
                    if(StringUtils.isEmpty(appList)){
                        appList = "";
                    }
                }
            
        }catch(Throwable e){
            appList = "";
        }
        return appList;
    }
    
    /**
     * Follows the same steps as getAppList, reading the vkey_applist_version entry instead.
     */
    public static synchronized String getAppListVersion(Context context){
        String appListVersion = "";
        try{
                SharedPreferences preferences = context.getSharedPreferences( "vkeyid_settings", Context.MODE_PRIVATE);
                appListVersion = preferences.getString("vkey_applist_version", "");
                if(StringUtils.isEmpty(appListVersion)){
                    appListVersion = "";
                }else{
                    appListVersion = CipherUtil.decrypt(CipherUtil.getKey(), appListVersion);
                    if(StringUtils.isEmpty(appListVersion)){
                        appListVersion = "";
                    }
                }
        }catch(Throwable e){
            appListVersion = "";
        }
        return appListVersion;
    }
}
