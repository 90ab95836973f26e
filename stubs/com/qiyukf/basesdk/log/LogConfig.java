// Stand-in for the Qiyu base SDK log settings (com.qiyukf.basesdk.log.LogConfig).
package com.qiyukf.basesdk.log;

public class LogConfig {

    private final String logDir;

    public LogConfig(String logDir) {
        this.logDir = logDir;
    }

    public String getLogDir() {
        return logDir;
    }
}
