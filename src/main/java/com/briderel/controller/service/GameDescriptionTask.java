/*
 * Downloads the game description text for one lotNo from a URL built from
 * AppConfig.playInstructionUrl, the lotNo and query parameters. Usable text goes to listeners, is
 * saved to a file named lotNo + "lottery_game_data", and the matching "addInfo" marker is then
 * cleared.
 */
package com.briderel.controller.service;

import android.text.TextUtils;

import com.briderel.constants.AppConfig;
import http.ProtocolManager;
import network.HttpClient;
import com.briderel.util.CommonUtil;
import com.briderel.util.FileUtil;

class GameDescriptionTask implements Runnable{
	final GameDescriptionService owner;
	final String lotNo, tag;

	GameDescriptionTask(GameDescriptionService owner, String lotNo, String tag) {
		this.owner = owner;
		this.lotNo = lotNo;
		this.tag = tag;
	}

	@Override
	public void run(){
		try{

			// URL shape: playInstructionUrl + lotNo +
			// "?platform=…&channel=…&version=…&productName=…&pkgName=…".
			StringBuffer buff = new StringBuffer();
			buff.append(AppConfig.playInstructionUrl);
			buff.append(lotNo);

			// The parameters sit in their own try, so a failure here, such as a null context,
			// leaves a partial query string and the request is still sent.
			try{
				buff.append("?platform=");
				buff.append(AppConfig.platformName);
				buff.append("&channel=");
				buff.append("" + ProtocolManager.getChannelCode(owner.context));
				buff.append("&version=");
				buff.append(AppConfig.appVersion);
				buff.append("&productName=");
				buff.append(CommonUtil.getPlaceholder(owner.context));
				buff.append("&pkgName=");
				buff.append(owner.context.getPackageName());
			}catch(Exception e){
				e.printStackTrace();
			}

			// The request uses HttpClient.get2 with two false flags and the value 20.
			String result = HttpClient.get2(buff.toString(), false, false, 20);
			// An empty reply, or one that starts with "{", is dropped with no callback and no file
			// write.
			if (!TextUtils.isEmpty(result) && !result.startsWith("{")) {
				// Listeners are told before the file is written, so they get the text even if the
				// write fails.
				owner.notifyGameDescriptionUpdated(result, tag);
				if(owner.context != null){
					FileUtil.writeText(owner.context, result, lotNo
							+ "lottery_game_data");
					// Once fresh text is written, the "addInfo" marker for this lotNo is cleared.
					if (owner.shellRW.contains2("addInfo",
							lotNo + "lottery_game_data")) 
									{
						owner.shellRW
								.remove("addInfo",
										lotNo + "lottery_game_data");
					}
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
