// Stand-in for the Qiyu customer-service SDK consult session (com.qiyukf.unicorn.session.Session).
package com.qiyukf.unicorn.session;

public class Session {

    /** 0 while the session is open with an agent. */
    public int state = -1;
}
