// Stand-in for the Qiyu UI kit message list adapter: what a message view holder reports back to
// the chat screen.
package com.qiyukf.nim.uikit.session.module;

import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

public class MsgAdapter {

    public interface EventListener {
        void sendMessage(IMMessage message);

        void onUselessEvaluation();
    }

    private final EventListener eventListener;

    public MsgAdapter(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    public EventListener getEventListener() {
        return eventListener;
    }
}
