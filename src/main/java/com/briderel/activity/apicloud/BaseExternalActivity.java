/*
 * Base activity that joins APICloud's ExternalActivity with RoboGuice injection. onCreate creates
 * the injector and event manager and injects non-view fields before the superclass runs. Views are
 * injected in onContentChanged, and every lifecycle callback fires the matching RoboGuice event.
 * Resume and pause are also forwarded to APICloud. buildProjectParams builds the JSON parameters
 * an H5 page needs from preferences, static config, the logged-in user and device data.
 */
package com.briderel.activity.apicloud;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import app.image.PopWindowImageCache;
import app.util2.UserSession;
import com.google.inject.Inject;
import com.google.inject.Key;
import com.google.inject.internal.util.Stopwatch;
import com.briderel.constants.AppConfig;
import com.briderel.constants.RechargeTypeManager;
import com.briderel.util.CommonUtil;
import com.briderel.util.LotteryHelper;
import com.briderel.util.UserUtils;
import com.uzmap.pkg.openapi.APICloud;
import com.uzmap.pkg.openapi.ExternalActivity;

import http.LotteryApi;
import payment.PaymentRequestBuilder;
import storage.PreferenceStore;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import roboguice.RoboGuice;
import roboguice.activity.event.OnActivityResultEvent;
import roboguice.activity.event.OnContentChangedEvent;
import roboguice.activity.event.OnNewIntentEvent;
import roboguice.activity.event.OnPauseEvent;
import roboguice.activity.event.OnRestartEvent;
import roboguice.activity.event.OnResumeEvent;
import roboguice.activity.event.OnSaveInstanceStateEvent;
import roboguice.activity.event.OnStopEvent;
import roboguice.context.event.OnConfigurationChangedEvent;
import roboguice.context.event.OnCreateEvent;
import roboguice.context.event.OnDestroyEvent;
import roboguice.context.event.OnStartEvent;
import roboguice.event.EventManager;
import roboguice.inject.ContentViewListener;
import roboguice.inject.RoboInjector;
import roboguice.util.RoboContext;

public class BaseExternalActivity extends ExternalActivity implements RoboContext {

    /**
     * Set in onCreate and used by each lifecycle override to fire its event.
     */
    protected EventManager eventManager;

    /**
     * Per-activity store that RoboGuice reads through getScopedObjectMap for objects scoped to
     * this context.
     */
    protected HashMap<Key<?>, Object> scopedObjects = new HashMap<Key<?>, Object>();

    public Map<Key<?>, Object> getScopedObjectMap() {
        return scopedObjects;
    }

    /**
     * Recreated on each onCreate; each resetAndLog logs the time taken by the step just finished
     * and restarts the count.
     */
    private Stopwatch stopwatch;

    @Inject protected LotteryApi httpCommonInterfance;            //网络操作
    /**
     * Never read. Injecting it creates RoboGuice's content-view listener for this activity, which
     * reacts to the OnCreateEvent fired in onCreate.
     */
    @Inject ContentViewListener ignored;
    @Inject protected PopWindowImageCache popWindowImgManager;           //弹出页所需要的图片缓存
    @Inject protected LotteryHelper publicMethod;                //多处引用到的作用类
    @Inject
    protected UserUtils userUtils;              //用户登录信息管理
    @Inject protected PreferenceStore shellRW;                //系统配置信息管理
    @Inject protected RechargeTypeManager rechargeTypeManger;          //充值号码类型管理
    @Inject protected PaymentRequestBuilder rechargeHttpInterface;       //充值/支付网络请求
    protected UserSession requestHelper;

    /**
     * Fetched when the activity object is built. Here it is used only to pass on resume and pause.
     */
    private APICloud apiCloud = APICloud.get();

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        stopwatch = new Stopwatch();
        // Fields are injected before super.onCreate, so they are ready for any code the superclass
        // runs. View fields wait for onContentChanged, once a layout exists.
        RoboInjector injector = RoboGuice.getInjector( this );
        stopwatch.resetAndLog( "RoboActivity creation of injector" );
        eventManager = injector.getInstance( EventManager.class );
        stopwatch.resetAndLog( "RoboActivity creation of eventmanager" );
        injector.injectMembersWithoutViews( this );
        stopwatch.resetAndLog( "RoboActivity inject members without views" );
        super.onCreate( savedInstanceState );
        stopwatch.resetAndLog( "RoboActivity super onCreate" );
        // Fired after super.onCreate, so observers such as the content-view listener see a created
        // activity.
        eventManager.fire( new OnCreateEvent<Activity>( this, savedInstanceState ) );
        stopwatch.resetAndLog( "RoboActivity fire event" );
    }


    /*
     * 构造H5页面所需参数
     */
    public JSONObject buildProjectParams(String projectType, JSONObject projectParam) {

        // Returned even if a put throws part way; it then holds only the keys added before the
        // failure.
        JSONObject params = new JSONObject();
        try {

            // The channel stored in preferences wins. If it is empty, the manifest meta-data value
            // is used, and that becomes "0" if the package lookup fails.
            String channel = shellRW.getString2("addInfo", "channel","");
            if(TextUtils.isEmpty(channel)){
                channel = String.valueOf(getChannelCode(this));
            }


            // Kept in a static, so the product name is computed once per process and reused while
            // it is non-empty.
            if (TextUtils.isEmpty(AppConfig.cachedValueY)) {
                AppConfig.cachedValueY = CommonUtil.getPlaceholder(this);
            }

            params.put("projectType", projectType);
            // A null projectParam is stored as an empty string, so the key is always present.
            if (projectParam != null) {
                params.put("projectParam", projectParam);
            } else {
                params.put("projectParam", "");
            }

            // For imei and devicetoken a non-null static value wins; otherwise the preference
            // value, or "" if it is absent.
            params.put("imei", AppConfig.emptyTextA == null ? shellRW.getString2("addInfo", "imei","") : AppConfig.emptyTextA);
            params.put("devicetoken", AppConfig.userNickname == null ? shellRW.getString2("addInfo", "devicetoken","") : AppConfig.userNickname);
            params.put("topColor", "#d90b2a");
            params.put("channel", channel);
            params.put("productName", AppConfig.cachedValueY);

            // userNo is "" when nobody is logged in or the user has an empty number.
            if (userUtils.getUser() == null || TextUtils.isEmpty(userUtils.getUser().getUserno())) {
                params.put("userNo", "");
            } else {
                params.put("userNo", userUtils.getUser().getUserno());
            }
            params.put("version", AppConfig.appVersion);
            params.put("modle", android.os.Build.MODEL);
            params.put("accessToken", shellRW.getString2("addInfo", "accessToken",""));

            // Sent as the string "true" or "false", following AppConfig.useHttps.
            if (AppConfig.useHttps) {
                params.put("onlineFlag", "true");
            } else {
                params.put("onlineFlag", "false");
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        return params;

    }


    @Override
    protected void onSaveInstanceState( Bundle outState ) {
        super.onSaveInstanceState( outState );
        // Fired after the superclass has written its state, so observers can add to the same
        // bundle.
        eventManager.fire( new OnSaveInstanceStateEvent( this, outState ) );
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        eventManager.fire( new OnRestartEvent( this ) );
    }

    @Override
    protected void onStart() {
        super.onStart();
        eventManager.fire( new OnStartEvent( this ) );
    }

    @Override
    protected void onResume() {
        super.onResume();
        eventManager.fire( new OnResumeEvent( this ) );
        // APICloud is told after RoboGuice observers have handled the resume.
        apiCloud.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        eventManager.fire( new OnPauseEvent( this ) );
        // APICloud is told after RoboGuice observers have handled the pause.
        apiCloud.onPause();
    }

    @Override
    protected void onNewIntent( Intent intent ) {
        super.onNewIntent( intent );
        eventManager.fire( new OnNewIntentEvent( this ) );
    }

    @Override
    protected void onStop() {
        try {
            // Inside try, so super.onStop still runs if an observer throws.
            eventManager.fire( new OnStopEvent( this ) );
        } finally {
            super.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        try {
            // The nested finally blocks make sure the injector is destroyed and super.onDestroy
            // runs even if an observer or the teardown throws.
            eventManager.fire( new OnDestroyEvent( this ) );
        } finally {
            try {
                RoboGuice.destroyInjector( this );
            } finally {
                super.onDestroy();
            }
        }
    }

    @Override
    public void onConfigurationChanged( Configuration newConfig ) {
        // Captured before super runs, so the event carries both the old and the new configuration.
        final Configuration currentConfig = getResources().getConfiguration();
        super.onConfigurationChanged( newConfig );
        eventManager.fire( new OnConfigurationChangedEvent( this, currentConfig, newConfig ) );
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // View fields are injected here because a layout has just been set and its views can now
        // be found.
        RoboGuice.getInjector( this ).injectViewMembers( this );
        eventManager.fire( new OnContentChangedEvent( this ) );
    }

    /**
     * Creates the view through {@link #createCustomView} when
     * {@link #shouldCreateCustomView(java.lang.String)} is true.
     */
    @Override
    public View onCreateView( String name, Context context, AttributeSet attrs ) {
        View result;
        // shouldCreateCustomView returns false, so the superclass inflates the view.
        if( shouldCreateCustomView( name ) ) {
            result = createCustomView( name, context, attrs );
        } else {
            result = super.onCreateView( name, context, attrs );
        }
        return result;
    }

    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data ) {
        super.onActivityResult( requestCode, resultCode, data );
        eventManager.fire( new OnActivityResultEvent( this, requestCode, resultCode, data ) );
    }

    @TargetApi( 11 )
    @Override
    public View onCreateView( View parent, String name, Context context, AttributeSet attrs ) {
        View result;
        // shouldCreateCustomView returns false here too, so the call goes to the superclass with
        // the parent.
        if( shouldCreateCustomView( name ) ) {
            result = createCustomView( name, context, attrs );
        } else {
            result = super.onCreateView( parent, name, context, attrs );
        }
        return result;
    }

    /**
     * Always answers false.
     */
    protected static boolean shouldCreateCustomView( String name ) {
        return false;
    }

    /**
     * Creates a view of the specified name through its ({@link Context}, {@link AttributeSet})
     * constructor and injects its members and view members.
     */
    protected static View createCustomView( String name, Context context, AttributeSet attrs ) {
        try {
            // Needs a fully qualified class name with a public (Context, AttributeSet)
            // constructor. A missing class, a missing constructor or a throwing constructor is
            // rethrown as a RuntimeException.
            Class<?> cls = Class.forName( name );
            Constructor<?> constructor;

            constructor = cls.getConstructor( Context.class, AttributeSet.class );
            View view = (View) constructor.newInstance( context, attrs );

            // Ordinary fields are injected first, then view fields, both from the injector of the
            // given context.
            RoboGuice.getInjector( context ).injectMembers( view );
            RoboGuice.getInjector( context ).injectViewMembers( view );

            return view;
        } catch( Exception e ) {
            throw new RuntimeException( e );
        }
    }
    private int getChannelCode(Context ctx) {
        int result = 0;
        try {
            ApplicationInfo appInfo = ctx.getPackageManager()
                    .getApplicationInfo(ctx.getPackageName(),
                            PackageManager.GET_META_DATA);
            // Reads the integer meta-data "QMC_CHANNEL" from the manifest. Bundle.getInt gives 0
            // when the key is absent, and a failed package lookup also leaves 0.
            result = appInfo.metaData.getInt("QMC_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }
}
