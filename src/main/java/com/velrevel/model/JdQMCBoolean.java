/*
 * Adds nothing to QMCBoolean; its only constructor passes the thread id straight to the parent.
 */
package com.velrevel.model;

import com.briderel.model.QMCBoolean;

/**
 * 倒计时线程的运行标记
 */
public class JdQMCBoolean extends QMCBoolean {

	public JdQMCBoolean(String threadId) {
		super(threadId);
	}

}
