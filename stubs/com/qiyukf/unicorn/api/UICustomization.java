// Stand-in for the Qiyu customer-service SDK UI options (com.qiyukf.unicorn.api.UICustomization).
package com.qiyukf.unicorn.api;

public class UICustomization {

    public boolean hideAudio;
    public boolean hideAudioWithRobot;
}
