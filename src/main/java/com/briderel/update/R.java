package com.briderel.update;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int update_botom_wifi_color=0x7f040000;
        public static final int update_content_color=0x7f040001;
        public static final int update_dialog_btn_click=0x7f040002;
        public static final int update_dialog_description=0x7f040003;
        public static final int update_dialog_transparent_bg=0x7f040004;
        public static final int update_dialog_version_color=0x7f040005;
        public static final int update_notification_content_color=0x7f040006;
        public static final int update_scroll_bar_bg_color=0x7f040007;
    }
    public static final class drawable {
        public static final int icon_2=0x7f020000;
        public static final int update_arc_style=0x7f020001;
        public static final int update_btn_orange_bg_selector=0x7f020002;
        public static final int update_btn_orange_off=0x7f020003;
        public static final int update_btn_orange_on=0x7f020004;
        public static final int update_buttom_ok_narmal=0x7f020005;
        public static final int update_delete=0x7f020006;
        public static final int update_notification_style=0x7f020007;
        public static final int update_okbtn_arc_style=0x7f020008;
        public static final int update_okbtn_click_arc_style=0x7f020009;
        public static final int update_scroll_bar_bg=0x7f02000a;
        public static final int update_top_bg=0x7f02000b;
    }
    public static final class id {
        public static final int btnLayout=0x7f070005;
        public static final int contentView=0x7f07000b;
        public static final int currentTimeView=0x7f070009;
        public static final int downFailure=0x7f07000c;
        public static final int iconImage=0x7f070008;
        public static final int okButton=0x7f070006;
        public static final int progress=0x7f07000d;
        public static final int scrollView=0x7f070003;
        public static final int titleView=0x7f07000a;
        public static final int updateCloseIcon=0x7f070000;
        public static final int updateContent=0x7f070004;
        public static final int updateDescription=0x7f070007;
        public static final int updateTitle=0x7f070001;
        public static final int updateVersion=0x7f070002;
    }
    public static final class layout {
        public static final int update_main_activity=0x7f030000;
        public static final int update_notification_layout=0x7f030001;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
        public static final int update_check=0x7f050001;
        public static final int update_dialog_down=0x7f050002;
        public static final int update_dialog_down_failure=0x7f050003;
        public static final int update_dialog_install=0x7f050004;
        public static final int update_dialog_ready_install=0x7f050005;
        public static final int update_dialog_wifi_content=0x7f050006;
        public static final int update_new_version=0x7f050007;
        public static final int update_text_downing=0x7f050008;
        public static final int update_title=0x7f050009;
        public static final int update_title_downing=0x7f05000a;
        public static final int update_title_finish=0x7f05000b;
        public static final int update_title_ready=0x7f05000c;
    }
    public static final class style {
        public static final int Update_NotificationInfo=0x7f060000;
        public static final int Update_NotificationTitle=0x7f060001;
    }
}
