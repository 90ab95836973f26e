/*
 * Runnable that sends one "merge" registration request to the lottery server. It starts from the
 * public parameters stored in preferences, adds the registration command and the merge request
 * type, and posts the JSON text. Any exception is printed and swallowed, so the task ends quietly.
 */
package com.briderel.application;

import org.json.JSONObject;

import com.briderel.constants.AppConfig;

import http.ProtocolManager;
import http.RequestCommands;
import network.HttpClient;

class UploadMergeTask implements Runnable {

    final QmcApplication app;

    UploadMergeTask(QmcApplication application) {
        app = application;
    }

    @Override
    public void run() {
        try {
            // Uses the application context so that the parameters are read from app-wide
            // preferences.
            JSONObject param = ProtocolManager.getPublicParamsFromPrefs(app.getApplicationContext());
            param.put(ProtocolManager.commandParam, RequestCommands.regCmd);
            param.put(ProtocolManager.requestTypeParam, "merge");
            // The response from post2 is not used.
            HttpClient.post2(AppConfig.lotServerUrl, param.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
