/*
 * Keeps one injected MsgServerReceiver and registers it with an Android Context for a single
 * broadcast action derived from the app's package name. init resets the database helper and then
 * registers against the injected context. register and unregister take a Context argument instead,
 * so a receiver registered through init is unregistered by passing that same context.
 * Unregistering is wrapped in a catch, so an unregister with no matching registration only prints
 * a stack trace.
 */
package com.briderel.controller.service;

import android.content.Context;
import android.content.IntentFilter;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.briderel.application.ActivityTracker;
import com.briderel.application.BetSlipState;
import com.briderel.component.ConfirmPopup;

import app.database.DatabaseManager;

/**
 * Registers and unregisters the receiver for background push notifications.
 */
@Singleton
public class PushReceiverManager {

    @Inject
    private ConfirmPopup commonPopWindow;

    @Inject
    private ActivityTracker qmcActivityManager;

    @Inject
    private Context context;

    @Inject
    private DatabaseManager dbHelper;

    @Inject
    private BetSlipState numberBasket;

    @Inject
    private MsgServerReceiver msgServerReceiver;

    @Inject
    private PushMessageService pushMessageService;

    public void init() {
        dbHelper.resetHelper();
        register(context);
    }

    public void register(Context context) {
        registerReceiver(context);
    }


    public void unregister(Context context) {
        unregisterReceiver(context);
    }


    public void unregisterReceiver(Context context) {
        try {
            if (null != msgServerReceiver) {
                context.unregisterReceiver(msgServerReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void registerReceiver(Context context) {
        IntentFilter filter = new IntentFilter();
        // The action is the package name with the fixed suffix appended directly, with no
        // separator, so only broadcasts sent with that exact combined action reach the receiver.
        filter.addAction(context.getPackageName() + "com_quanmicai_show_background_notification");
        context.registerReceiver(msgServerReceiver, filter);
    }
}
