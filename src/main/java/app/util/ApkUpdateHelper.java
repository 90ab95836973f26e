/*
 * Locates a cached update package on external storage under a per-app folder and checks it against
 * an expected MD5 hash, deleting it when the hash is missing or differs.
 */
package app.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

public class ApkUpdateHelper {

	private static String apkFileName = "lotteryapp"+"_update.apk";

	public static File getApkFile(String appNameForFile){//appNameForFile 目录名   appNameForFile更新app文件夹  apkFileName 文件名

		File apkFile = null;
		// Returns null only if building the path throws; otherwise the File is returned even when
		// the package itself does not exist yet.
		try  {
			String sdPath = "/.lotteryapp/" +appNameForFile+"/apk/";
			File sdPathFil = new File(Environment.getExternalStorageDirectory().getPath() + sdPath);  
		    if(!sdPathFil.exists()) sdPathFil.mkdirs();  
		    apkFile = new File(sdPathFil, apkFileName);  
		    
		} catch (Exception e) {
			e.printStackTrace();
		}
		return apkFile;
	}

	public static boolean isApkValid(final Context context,final String md5){
		boolean result = false;
		try {
			File apkFile = getApkFile(context.getPackageName());
			if(apkFile!=null && apkFile.exists()){
				String apkHash = Md5Util.getFileMd5(apkFile);
				// This is an exact, case-sensitive string match against the result of
				// Md5Util.getFileMd5.
				if(!TextUtils.isEmpty(md5) && md5.equals(apkHash)){
					// 包有效
					result = true;
				} else {
					apkFile.delete(); // 校验值为空或不一致，删掉旧包
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
}
