// Stand-in for the Qiyu customer-service SDK session list: the sessions by session id. With no
// server no session is ever opened, so the list stays empty.
package com.qiyukf.unicorn.session;

import java.util.HashMap;
import java.util.Map;

public class SessionManager {

    private final Map<String, Session> sessions = new HashMap<String, Session>();

    public Map<String, Session> getSessions() {
        return sessions;
    }
}
