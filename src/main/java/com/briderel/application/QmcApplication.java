/*
 * Sets up process-wide services when the app starts. onCreate runs the share, Umeng, Picasso and
 * Unicorn setups in every process, but only the process whose name equals the package name also
 * starts PushReceiverManager and the PushManager registration. The application context is kept in
 * a static field that getAppContext returns. A BallRowHolder array is set and read through this
 * object, and registerDeviceToken saves a push token and queues an upload task.
 */
package com.briderel.application;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.support.multidex.MultiDex;

import com.coloros.mcssdk.PushManager;
import com.qiyukf.unicorn.api.SavePowerConfig;
import com.qiyukf.unicorn.api.StatusBarNotificationConfig;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.briderel.R;
import com.briderel.component.pojo.BallRowHolder;
import com.briderel.constants.AppConfig;
import com.briderel.controller.service.AsyncTaskExecutor;
import com.briderel.controller.service.PushReceiverManager;
import com.briderel.util.AppConfigUtil;
import com.briderel.util.DesCrypto;
import com.briderel.util.ImageLoaderWrapper;
import com.squareup.picasso.UrlConnectionDownloader;
import com.briderel.util.QiyuConfig;
import com.squareup.picasso.Picasso;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.socialize.PlatformConfig;
import com.uzmap.pkg.openapi.APICloud;

import network.HttpClient;
import pushcallback.PushCallback;
import roboguice.RoboGuice;

public class QmcApplication extends Application {
    
    private BallRowHolder[] pojoArray;
    private static Context appContext;
    private static String appTag = "MyApplication";
    /**
     * Base64 text that initUmeng decodes and decrypts before passing the result to
     * UMConfigure.init.
     */
    private String secretKey = "Mjk2NiB5EJHbJZO9GMwFFRB0UagGOGf3WwOQWPZfQgkIIfRaAbQrE6X2IcSCWbB0Nrv0IGX3ZVKvK0U2UpoVQVL4UAkmGiRIWBC9YbSnLQT=";

    static {
        // Runs once when the class loads, before any injector is created, so RoboGuice is
        // configured not to use annotation databases.
        RoboGuice.setUseAnnotationDatabases(false);
    }


    public QmcApplication() {

    }

    /**
     * The field initializer runs during construction, before onCreate, so the callback holds this
     * application before any SDK setup.
     */
    private PushCallback pushCallback = new SilentCallback(this);

    @Override
    public void onCreate() {
        super.onCreate();

        if (AppConfig.betaEnabled) {
            QmcAnnotationDatabase.getInstance().init(this.getApplicationContext());
        }

        // Every process of the app runs onCreate. Comparing the running process name with the
        // package name picks out the main process. If the lookup finds no match it returns an
        // empty string, and that process counts as not main.
        boolean mainProcess = getCurrentProcessName().equals(this.getPackageName());

        initPlatformConfig();
        initUmeng();
        initPicasso();
        // Unicorn is set up in every process; mainProcess only controls whether QiyuConfig also
        // gets the context.
        initUnicorn(mainProcess);
        if (mainProcess) {
            // Creates or reuses the base RoboGuice injector for this application and initializes
            // the PushReceiverManager it provides.
            RoboGuice.getOrCreateBaseApplicationInjector(this).getInstance(PushReceiverManager.class).init();
            initOppoPush();
        }

        // The static context is assigned only after the SDK setups above, so getAppContext still
        // returns null while they run.
        appContext = getApplicationContext();
        HttpClient.setContext(appContext);

        APICloud.initialize(appContext);
    }

    private void initPicasso() {
        try {
            // Installs a global Picasso that downloads through URL connections.
            // setSingletonInstance throws if a singleton already exists, and the catch lets
            // startup continue.
            Picasso.setSingletonInstance(new Picasso.Builder(getApplicationContext())
                    .downloader(new UrlConnectionDownloader(getApplicationContext())).build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install has to run here, before classes from secondary dex files are loaded, or
        // those classes fail to resolve on devices without native multidex.
        MultiDex.install(this);
    }

    private void initUmeng() {
        // 友盟初始化与推送注册
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE,
                DesCrypto.decrypt("YOUR_DECRYPT_KEY", DesCrypto.decodeBase64(secretKey)));

        // Registers with the Umeng push agent, and UmengPushCallback receives the registration
        // result.
        PushAgent pushAgent = PushAgent.getInstance(this);
        pushAgent.register(new UmengPushCallback(this));
    }

    private void initOppoPush() {
        try {
            // Registers only where the SDK reports push support. Both key arguments are decoded
            // and decrypted the same way as secretKey, and any exception is printed and skipped.
            if (PushManager.isSupportPush(getApplicationContext())) {
                PushManager.getInstance().register(this,
                        DesCrypto.decrypt("YOUR_DECRYPT_KEY", DesCrypto.decodeBase64("RjJBOTk5RDYyODEzRTU3RTkzNkU0NEVCNEIwMTJGQzFEOEJFNjlDQzNERDg5N0Y2OEY3RjlERDY4RkI4N0VERQ==")),
                        DesCrypto.decrypt("YOUR_DECRYPT_KEY", DesCrypto.decodeBase64("N0E3NkVENEUwM0VGQzY3QUEyODAwQkVGRTQ2N0E3MEJBMUZDQUMxQzdDNDk3ODJDOEUxRDc1NENDRTY2MDYwRDlDMDlGQUUzQzM2NjFBNTk=")), pushCallback);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initPlatformConfig() {
        // umeng分享
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }

    /***
     * 初始化
     * @param mainProcess 是否是主进程
     */
    private void initUnicorn(boolean mainProcess) {
        try {
            // Initialized before Unicorn.init because getUnicornAppKey reads the key from
            // AppConfigUtil.
            AppConfigUtil.init(QmcApplication.this);
            Unicorn.init(QmcApplication.this, getUnicornAppKey(), buildYsfOptions(), new ImageLoaderWrapper());
            if (mainProcess) {
                QiyuConfig.appContext=getApplicationContext();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //返回APPKEY
    private String getUnicornAppKey() {
        return com.briderel.util.AppConfigUtil.getAppKey();
    }

    private YSFOptions buildYsfOptions() {
        YSFOptions options = new YSFOptions();
        options.statusBarNotificationConfig = new StatusBarNotificationConfig();

        options.statusBarNotificationConfig.notificationSmallIconId = R.drawable.icon_2;  //自定义通知栏小图标
        options.savePowerConfig = new SavePowerConfig();
        options.uiCustomization = new UICustomization();
        options.uiCustomization.hideAudio = true;
        options.uiCustomization.hideAudioWithRobot = true;
        // The same options object is also published through QiyuConfig.qiyuOptions.
        QiyuConfig.qiyuOptions=options;
        return options;
    }




    public String getCurrentProcessName() {
        int pid = android.os.Process.myPid();

        String processName = "";
        ActivityManager manager = (ActivityManager) this
                .getSystemService(Application.ACTIVITY_SERVICE);
        // Does a linear scan for the entry whose pid matches this process and stops at the first
        // match.
        for (ActivityManager.RunningAppProcessInfo process : manager
                .getRunningAppProcesses()) {
            if (process.pid == pid) {
                processName = process.processName;
                break;
            }
        }

        return processName;
    }


    public BallRowHolder[] getPojoArray() {
        return pojoArray;
    }

    public void setPojoArray(BallRowHolder[] pojoArray) {
        this.pojoArray = pojoArray;
    }
    
	/**
	 * Returns null until onCreate has assigned the field.
	 */
	public static Context getAppContext(){
    	return appContext;
    }
	
    /**
     * 解决资源问题
     */
    @Override
    public Resources getResources() {
        // Each call replaces the resource configuration with default values, which sets the font
        // scale to 1 so the system font-size setting does not change text size.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }
    
    void registerDeviceToken(final String deviceToken) {
        try {
            // The token is kept in AppConfig.userNickname as well as in preferences.
            AppConfig.userNickname = deviceToken;

            SharedPreferences preferences = this.getApplicationContext().getSharedPreferences("addInfo", Context.MODE_PRIVATE);
            SharedPreferences.Editor userInfo = preferences.edit();
            userInfo.putString("deviceToken", deviceToken);
            // commit writes synchronously, so the token is on disk before the upload task is
            // queued.
            userInfo.commit();

            // Queued on the shared AsyncTaskExecutor only after the token has been saved.
            AsyncTaskExecutor.getInstance().execute(new UploadMergeTask(QmcApplication.this));
        } catch (Exception e) {
            // Any failure is printed and swallowed, so errors never reach the caller.
            e.printStackTrace();
        }
    }

}
