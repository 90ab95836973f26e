package com.velrevel;

public final class R {
	/* 属性样式 */
	public static final class styleable {
		public static final int[] recommend_scrollText = new int[] { R.attr.recommendAnimationDuration };
		public static final int recommend_scrollText_recommendAnimationDuration = 0;
	}

	public static final class style {
		// 整体应用样式
		public static final int AppBaseTheme = 0x7f0a0000;
		public static final int RecommendAppTheme = 0x7f0a0001;
		public static final int recommend_analysis_profit_loss_style = 0x7f0a0002;
		public static final int recommend_analysis_profit_loss_substyle = 0x7f0a0003;
		public static final int recommend_loading_dialog = 0x7f0a0004;
		public static final int recommend_lottery_chart_setting = 0x7f0a0005;
		/**
		 * 竞彩的交战详情公用Item样式
		 */
		public static final int recommend_style_jc_analysis_cross_swords_item = 0x7f0a0006;
		/**
		 * 竞彩的交战详情公用Title样式
		 */
		public static final int recommend_style_jc_analysis_cross_swords_title = 0x7f0a0007;
		/**
		 * 综合分析公用Item样式
		 */
		public static final int recommend_style_jc_analysis_integration_item = 0x7f0a0008;
		/**
		 * 综合分析公用Title样式
		 */
		public static final int recommend_style_jc_analysis_integration_title = 0x7f0a0009;
		/**
		 * 竞彩专家推荐公用样式
		 */
		public static final int recommend_style_jc_analysis_recommended = 0x7f0a000a;
		/**
		 * 竞彩半全场弹框背景
		 */
		public static final int recommend_style_jc_bqc_bg = 0x7f0a000b;
		public static final int recommend_style_jc_hunhe_bf = 0x7f0a000c;
		public static final int recommend_style_jc_hunhe_bqc = 0x7f0a000d;
		public static final int recommend_style_jc_hunhe_common = 0x7f0a000e;
		public static final int recommend_style_jc_hunhe_jqs = 0x7f0a000f;
		public static final int recommend_style_jc_hunhe_spf = 0x7f0a0010;
		public static final int recommend_style_jc_hunhe_title = 0x7f0a0011;
		/**
		 * 竞彩进球数弹框背景
		 */
		public static final int recommend_style_jc_jqs_bg = 0x7f0a0012;
		/**
		 * 竞彩让球胜平负弹框背景
		 */
		public static final int recommend_style_jc_rqspf_bg = 0x7f0a0013;
		public static final int recommend_style_jclq_play_select = 0x7f0a0014;
		public static final int recommend_style_jczq_older_rqspf_text = 0x7f0a0015;
		/**
		 * 竞彩足球玩法选择框文本样式
		 */
		public static final int recommend_style_jczq_play_select = 0x7f0a0016;
		public static final int recommend_style_lq_hunhe = 0x7f0a0017;
		public static final int recommend_style_lq_hunhe_btn = 0x7f0a0018;
	}

	/* 资源文件 */
	public static final class string {
		public static final int app_name = 0x7f090000;
		public static final int recommedn_confirm_password_null = 0x7f090001;
		public static final int recommendAnalysisContent = 0x7f090002;
		public static final int recommendAnalysisData = 0x7f090003;
		public static final int recommendAnalysisId = 0x7f090004;
		public static final int recommendAnalysisKey = 0x7f090005;
		public static final int recommend_all_bet_no_data_show_this = 0x7f090006;
		public static final int recommend_bd_max_amount = 0x7f090007;
		/**
		 * 答案为空警告
		 */
		public static final int recommend_bind_question_answer_isempty_warning = 0x7f090008;
		public static final int recommend_buy_alert_clean = 0x7f090009;
		public static final int recommend_buy_jc_alert_exit = 0x7f09000a;
		public static final int recommend_buy_jc_alert_no_select = 0x7f09000b;
		public static final int recommend_buy_jc_analysis_info = 0x7f09000c;
		/**
		 * 半全场输输
		 */
		public static final int recommend_buy_jc_bqc_fail_fail = 0x7f09000d;
		/**
		 * 半全场输平局
		 */
		public static final int recommend_buy_jc_bqc_fail_level = 0x7f09000e;
		/**
		 * 半全场输胜
		 */
		public static final int recommend_buy_jc_bqc_fail_win = 0x7f09000f;
		/**
		 * 半全场平局输
		 */
		public static final int recommend_buy_jc_bqc_level_fail = 0x7f090010;
		/**
		 * 半全场平平
		 */
		public static final int recommend_buy_jc_bqc_level_level = 0x7f090011;
		/**
		 * 半全场平胜
		 */
		public static final int recommend_buy_jc_bqc_level_win = 0x7f090012;
		/**
		 * 半全场胜输
		 */
		public static final int recommend_buy_jc_bqc_win_fail = 0x7f090013;
		/**
		 * 半全场胜平
		 */
		public static final int recommend_buy_jc_bqc_win_level = 0x7f090014;
		/**
		 * 半全场胜胜
		 */
		public static final int recommend_buy_jc_bqc_win_win = 0x7f090015;
		public static final int recommend_buy_jc_click_select_text = 0x7f090016;
		/**
		 * 0球
		 */
		public static final int recommend_buy_jc_jqs0 = 0x7f090017;
		/**
		 * 1球
		 */
		public static final int recommend_buy_jc_jqs1 = 0x7f090018;
		/**
		 * 2球
		 */
		public static final int recommend_buy_jc_jqs2 = 0x7f090019;
		/**
		 * 3球
		 */
		public static final int recommend_buy_jc_jqs3 = 0x7f09001a;
		/**
		 * 4球
		 */
		public static final int recommend_buy_jc_jqs4 = 0x7f09001b;
		/**
		 * 5球
		 */
		public static final int recommend_buy_jc_jqs5 = 0x7f09001c;
		/**
		 * 6球
		 */
		public static final int recommend_buy_jc_jqs6 = 0x7f09001d;
		/**
		 * 7+球
		 */
		public static final int recommend_buy_jc_jqs7 = 0x7f09001e;
		/**
		 * 让球胜平负输
		 */
		public static final int recommend_buy_jc_rqspf_fail = 0x7f09001f;
		/**
		 * 让球胜平负平
		 */
		public static final int recommend_buy_jc_rqspf_level = 0x7f090020;
		/**
		 * 让球胜平负赢
		 */
		public static final int recommend_buy_jc_rqspf_win = 0x7f090021;
		/**
		 * 胜平负输
		 */
		public static final int recommend_buy_jc_spf_fail = 0x7f090022;
		/**
		 * 胜平负平
		 */
		public static final int recommend_buy_jc_spf_level = 0x7f090023;
		/**
		 * 胜平负赢
		 */
		public static final int recommend_buy_jc_spf_win = 0x7f090024;
		/**
		 * 总分大
		 */
		public static final int recommend_buy_jclq_big = 0x7f090025;
		/**
		 * 客胜
		 */
		public static final int recommend_buy_jclq_guest_win = 0x7f090026;
		/**
		 * 主胜
		 */
		public static final int recommend_buy_jclq_home_win = 0x7f090027;
		public static final int recommend_buy_jclq_sfc_select_text = 0x7f090028;
		/**
		 * 总分小
		 */
		public static final int recommend_buy_jclq_small = 0x7f090029;
		public static final int recommend_buy_jczq_sfc_select_text = 0x7f09002a;
		public static final int recommend_cancel = 0x7f09002b;
		/**
		 * 确认密码为空
		 */
		public static final int recommend_confirm_password_null = 0x7f09002c;
		public static final int recommend_ensure = 0x7f09002d;
		public static final int recommend_enter = 0x7f09002e;
		/**
		 * 退出Applocation
		 */
		public static final int recommend_exit_app = 0x7f09002f;
		public static final int recommend_jc_analysis_bf_profit_loss_text = 0x7f090030;
		public static final int recommend_jc_analysis_bf_zhishu_text = 0x7f090031;
		public static final int recommend_jc_analysis_lookdata = 0x7f090032;
		public static final int recommend_jc_analysis_profit_loss_text = 0x7f090033;
		/**
		 * 竞彩筛选
		 */
		public static final int recommend_jc_event_filter = 0x7f090034;
		public static final int recommend_jc_main_btn_text = 0x7f090035;
		public static final int recommend_jc_main_score = 0x7f090036;
		public static final int recommend_jc_main_team_check = 0x7f090037;
		public static final int recommend_jc_main_team_id_title = 0x7f090038;
		public static final int recommend_jc_main_touzhu_alert_btn_duochuan = 0x7f090039;
		public static final int recommend_jc_main_touzhu_alert_btn_text = 0x7f09003a;
		public static final int recommend_jc_main_touzhu_alert_btn_ziyou = 0x7f09003b;
		public static final int recommend_jc_main_touzhu_alert_text = 0x7f09003c;
		public static final int recommend_jc_main_touzhu_alert_text_content = 0x7f09003d;
		public static final int recommend_jc_main_touzhu_alert_text_content_new = 0x7f09003e;
		public static final int recommend_jc_main_touzhu_alert_text_content_zhushu = 0x7f09003f;
		public static final int recommend_jc_main_touzhu_alert_text_guo = 0x7f090040;
		public static final int recommend_jc_main_touzhu_alert_text_title = 0x7f090041;
		public static final int recommend_jc_touzhu_DAN = 0x7f090042;
		public static final int recommend_jc_touzhu_check1 = 0x7f090043;
		public static final int recommend_jc_touzhu_check10 = 0x7f090044;
		public static final int recommend_jc_touzhu_check11 = 0x7f090045;
		public static final int recommend_jc_touzhu_check12 = 0x7f090046;
		public static final int recommend_jc_touzhu_check13 = 0x7f090047;
		public static final int recommend_jc_touzhu_check14 = 0x7f090048;
		public static final int recommend_jc_touzhu_check2 = 0x7f090049;
		public static final int recommend_jc_touzhu_check3 = 0x7f09004a;
		public static final int recommend_jc_touzhu_check4 = 0x7f09004b;
		public static final int recommend_jc_touzhu_check5 = 0x7f09004c;
		public static final int recommend_jc_touzhu_check6 = 0x7f09004d;
		public static final int recommend_jc_touzhu_check7 = 0x7f09004e;
		public static final int recommend_jc_touzhu_check8 = 0x7f09004f;
		public static final int recommend_jc_touzhu_check9 = 0x7f090050;
		public static final int recommend_jc_touzhu_radio2_3 = 0x7f090051;
		public static final int recommend_jc_touzhu_radio3_3 = 0x7f090052;
		public static final int recommend_jc_touzhu_radio3_4 = 0x7f090053;
		public static final int recommend_jc_touzhu_radio3_7 = 0x7f090054;
		public static final int recommend_jc_touzhu_radio4_11 = 0x7f090055;
		public static final int recommend_jc_touzhu_radio4_15 = 0x7f090056;
		public static final int recommend_jc_touzhu_radio4_4 = 0x7f090057;
		public static final int recommend_jc_touzhu_radio4_5 = 0x7f090058;
		public static final int recommend_jc_touzhu_radio4_6 = 0x7f090059;
		public static final int recommend_jc_touzhu_radio5_10 = 0x7f09005a;
		public static final int recommend_jc_touzhu_radio5_16 = 0x7f09005b;
		public static final int recommend_jc_touzhu_radio5_20 = 0x7f09005c;
		public static final int recommend_jc_touzhu_radio5_26 = 0x7f09005d;
		public static final int recommend_jc_touzhu_radio5_31 = 0x7f09005e;
		public static final int recommend_jc_touzhu_radio5_5 = 0x7f09005f;
		public static final int recommend_jc_touzhu_radio5_6 = 0x7f090060;
		public static final int recommend_jc_touzhu_radio6_15 = 0x7f090061;
		public static final int recommend_jc_touzhu_radio6_20 = 0x7f090062;
		public static final int recommend_jc_touzhu_radio6_22 = 0x7f090063;
		public static final int recommend_jc_touzhu_radio6_35 = 0x7f090064;
		public static final int recommend_jc_touzhu_radio6_42 = 0x7f090065;
		public static final int recommend_jc_touzhu_radio6_50 = 0x7f090066;
		public static final int recommend_jc_touzhu_radio6_57 = 0x7f090067;
		public static final int recommend_jc_touzhu_radio6_6 = 0x7f090068;
		public static final int recommend_jc_touzhu_radio6_63 = 0x7f090069;
		public static final int recommend_jc_touzhu_radio6_7 = 0x7f09006a;
		public static final int recommend_jc_touzhu_radio7_120 = 0x7f09006b;
		public static final int recommend_jc_touzhu_radio7_21 = 0x7f09006c;
		public static final int recommend_jc_touzhu_radio7_35 = 0x7f09006d;
		public static final int recommend_jc_touzhu_radio7_7 = 0x7f09006e;
		public static final int recommend_jc_touzhu_radio7_8 = 0x7f09006f;
		public static final int recommend_jc_touzhu_radio8_247 = 0x7f090070;
		public static final int recommend_jc_touzhu_radio8_28 = 0x7f090071;
		public static final int recommend_jc_touzhu_radio8_56 = 0x7f090072;
		public static final int recommend_jc_touzhu_radio8_70 = 0x7f090073;
		public static final int recommend_jc_touzhu_radio8_8 = 0x7f090074;
		public static final int recommend_jc_touzhu_radio8_9 = 0x7f090075;
		public static final int recommend_jclq_dialog_hunhe_title = 0x7f090076;
		public static final int recommend_jclq_sfc_dialog_title01 = 0x7f090077;
		public static final int recommend_jclq_sfc_dialog_title02 = 0x7f090078;
		public static final int recommend_jclq_sfc_dialog_title03 = 0x7f090079;
		public static final int recommend_jclq_sfc_dialog_title04 = 0x7f09007a;
		public static final int recommend_jclq_sfc_dialog_title05 = 0x7f09007b;
		public static final int recommend_jclq_sfc_dialog_title06 = 0x7f09007c;
		public static final int recommend_jclq_sfc_dialog_title11 = 0x7f09007d;
		public static final int recommend_jclq_sfc_dialog_title12 = 0x7f09007e;
		public static final int recommend_jclq_sfc_dialog_title13 = 0x7f09007f;
		public static final int recommend_jclq_sfc_dialog_title14 = 0x7f090080;
		public static final int recommend_jclq_sfc_dialog_title15 = 0x7f090081;
		public static final int recommend_jclq_sfc_dialog_title16 = 0x7f090082;
		/**
		 * 投注金额大于最大值
		 */
		public static final int recommend_join_max_amount = 0x7f090083;
		/**
		 * 投注金额小于最小值
		 */
		public static final int recommend_join_min_amount = 0x7f090084;
		/**
		 * 登录无效ID
		 */
		public static final int recommend_login_invalid_id_warning = 0x7f090085;
		/**
		 * 登录密码为空
		 */
		public static final int recommend_login_password_isempty_warning = 0x7f090086;
		/**
		 * 登录手机号为空
		 */
		public static final int recommend_login_phonenumber_isempty_warning = 0x7f090087;
		/**
		 * 登录用户名为空
		 */
		public static final int recommend_login_username_isempty_warning = 0x7f090088;
		public static final int recommend_new_bet_no_data_show_this = 0x7f090089;
		public static final int recommend_new_buy_jclq_sfc_select_text = 0x7f09008a;
		/**
		 * 没有相关分析数据
		 */
		public static final int recommend_no_analysis_data = 0x7f09008b;
		/**
		 * 验证码非空
		 */
		public static final int recommend_null_vetify_code = 0x7f09008c;
		/**
		 * 密码和确认密码不同警告
		 */
		public static final int recommend_password_diff_warning = 0x7f09008d;
		/**
		 * 密码不合法
		 */
		public static final int recommend_password_invalid_warning = 0x7f09008e;
		public static final int recommend_password_same_as_username = 0x7f09008f;
		/**
		 * 支付密码不合法
		 */
		public static final int recommend_pay_password_invalid_warning = 0x7f090090;
		/**
		 * 支付密码与密码相同
		 */
		public static final int recommend_pay_password_same_as_password = 0x7f090091;
		/**
		 * 手机号不合法
		 */
		public static final int recommend_phone_number_invalid_warning = 0x7f090092;
		public static final int recommend_prize_opt_hunhe = 0x7f090093;
		public static final int recommend_prize_opt_nodan = 0x7f090094;
		public static final int recommend_prize_opt_zhushu_limit = 0x7f090095;
		/**
		 * 注册用户名警告
		 */
		public static final int recommend_register_invalid_username_warning = 0x7f090096;
		/**
		 * 注册密码为空
		 */
		public static final int recommend_register_password_isempty_warning = 0x7f090097;
		public static final int recommend_toast_touzhu_title = 0x7f090098;
	}

	public static final class mipmap {
		public static final int ic_launcher = 0x7f030000;
	}

	/* 界面XML */
	public static final class layout {
		/* 活动界面XML */
		public static final int recommend_activity_bet_success_layout = 0x7f040000;
		public static final int recommend_activity_top_title_layout = 0x7f040001;
		/* 分析查询界面XML */
		public static final int recommend_analysis_info_query = 0x7f040002;
		public static final int recommend_analysis_info_rank_query = 0x7f040003;
		public static final int recommend_analysis_mf_date = 0x7f040004;
		public static final int recommend_analysis_odds_query = 0x7f040005;
		public static final int recommend_analysis_profit_loss_layout = 0x7f040006;
		public static final int recommend_analysis_profit_loss_sublayout = 0x7f040007;
		public static final int recommend_bet_sites_list_item = 0x7f040008;
		public static final int recommend_binding_person_message_list_item = 0x7f040009;
		public static final int recommend_buy_jc_analysis_layout = 0x7f04000a;
		public static final int recommend_buy_jc_event_filter_btn_layout = 0x7f04000b;
		public static final int recommend_buy_jc_event_filter_layout = 0x7f04000c;
		public static final int recommend_buy_jc_myolder_guoguan_layout = 0x7f04000d;
		public static final int recommend_buy_jc_myolder_layout = 0x7f04000e;
		public static final int recommend_buy_jc_older_bf_listview_item = 0x7f04000f;
		public static final int recommend_buy_jc_older_bqc_listview_item = 0x7f040010;
		public static final int recommend_buy_jc_older_hunhe_listview_item = 0x7f040011;
		public static final int recommend_buy_jc_older_jqs_listview_item = 0x7f040012;
		public static final int recommend_buy_jc_older_spf_listview_item = 0x7f040013;
		public static final int recommend_buy_jc_popwindow_titlebar = 0x7f040014;
		public static final int recommend_buy_jclq_hunhe_listview_item = 0x7f040015;
		public static final int recommend_buy_jclq_hunhe_order_listview_item = 0x7f040016;
		public static final int recommend_buy_jclq_sf_listview_item = 0x7f040017;
		public static final int recommend_buy_jclq_sfc_popwindow_layout = 0x7f040018;
		public static final int recommend_buy_jczq_bet_layout = 0x7f040019;
		public static final int recommend_buy_jczq_bf_listview_item = 0x7f04001a;
		public static final int recommend_buy_jczq_bqc_listview_item = 0x7f04001b;
		public static final int recommend_buy_jczq_hunhe_listview_item = 0x7f04001c;
		public static final int recommend_buy_jczq_item_layout = 0x7f04001d;
		public static final int recommend_buy_jczq_jqs_listview_item = 0x7f04001e;
		public static final int recommend_buy_jczq_live_brocast_layout = 0x7f04001f;
		public static final int recommend_buy_jczq_main_layout = 0x7f040020;
		public static final int recommend_buy_jczq_spf_listview_item = 0x7f040021;
		public static final int recommend_buy_lq_analysis_layout = 0x7f040022;
		public static final int recommend_buy_lq_hun_dialog = 0x7f040023;
		public static final int recommend_buy_lq_main_layout = 0x7f040024;
		public static final int recommend_buy_lq_older_layout = 0x7f040025;
		public static final int recommend_buy_lq_order_list_item = 0x7f040026;
		public static final int recommend_buy_zq_bf_dialog = 0x7f040027;
		public static final int recommend_buy_zq_hun_dialog = 0x7f040028;
		public static final int recommend_comm_sliding_component_layout = 0x7f040029;
		public static final int recommend_common_alertdialog_layout = 0x7f04002a;
		/* 公共部分界面XML */
		public static final int recommend_common_dialog_layout = 0x7f04002b;
		public static final int recommend_common_lottery_title_layout = 0x7f04002c;
		public static final int recommend_common_person_bind_message_window = 0x7f04002d;
		// 密码确认框
		public static final int recommend_confirm_pay_pwd_window_layout = 0x7f04002e;
		public static final int recommend_europe_top_header = 0x7f04002f;
		public static final int recommend_jc_analysis_integration_item = 0x7f040030;
		public static final int recommend_jc_analysis_integration_title = 0x7f040031;
		public static final int recommend_jc_analysis_recommended = 0x7f040032;
		public static final int recommend_jc_analysisy_textview = 0x7f040033;
		/**
		 * 竞彩赔率布局XML
		 */
		public static final int recommend_jc_odds_textview = 0x7f040034;
		public static final int recommend_jc_zq_explain_afterschedules = 0x7f040035;
		public static final int recommend_jc_zq_explain_preclashschedules = 0x7f040036;
		public static final int recommend_jc_zq_explain_preschedules_item = 0x7f040037;
		public static final int recommend_jc_zq_explain_title_item = 0x7f040038;
		public static final int recommend_kelly_ou_top_header = 0x7f040039;
		// 上下盘项部布局
		public static final int recommend_kelly_sxpan_top_header = 0x7f04003a;
		public static final int recommend_kelly_ya_top_header = 0x7f04003b;
		public static final int recommend_list_view_item_kelly = 0x7f04003c;
		public static final int recommend_listview_footer = 0x7f04003d;
		public static final int recommend_listview_header = 0x7f04003e;
		public static final int recommend_listview_item_odds_detail = 0x7f04003f;
		public static final int recommend_listview_item_ou = 0x7f040040;
		/* 登录界面XML */
		public static final int recommend_login_login = 0x7f040041;
		public static final int recommend_lottery_bet_bottom_layout = 0x7f040042;
		public static final int recommend_lq_analysis_fz_lineup_predict = 0x7f040043;
		public static final int recommend_lq_analysis_lineup_predict = 0x7f040044;
		/**
		 * 球队替补球员布局
		 */
		public static final int recommend_lq_analysis_lineup_substitute_item = 0x7f040045;
		// 篮球积分排名
		public static final int recommend_lq_analysis_lrank_layout = 0x7f040046;
		public static final int recommend_lq_analysis_ouodds_item = 0x7f040047;
		/**
		 * 篮球-欧赔分析
		 */
		public static final int recommend_lq_analysis_ouodds_layout = 0x7f040048;
		public static final int recommend_lq_analysis_panel_detail = 0x7f040049;
		public static final int recommend_lq_analysis_panel_layout = 0x7f04004a;
		public static final int recommend_lq_analysis_recommendation = 0x7f04004b;
		public static final int recommend_lq_analysis_team_result_query = 0x7f04004c;
		public static final int recommend_lq_defult_page = 0x7f04004d;
		/**
		 * 篮球分析专家推介XML
		 */
		public static final int recommend_lq_new_analysis_recommendation = 0x7f04004e;
		// 让分篮球布局
		public static final int recommend_lq_odds_bg_or_rf_item = 0x7f04004f;
		public static final int recommend_lq_odds_detail_header = 0x7f040050;
		public static final int recommend_lq_odds_detail_layout = 0x7f040051;
		public static final int recommend_lq_odds_sf_title = 0x7f040052;
		public static final int recommend_lq_ou_kelley_item = 0x7f040053;
		public static final int recommend_lq_ou_kelly_top_title = 0x7f040054;
		/**
		 * 篮球预测分析欧赔详情布局
		 */
		public static final int recommend_lq_ou_odds_detail_item = 0x7f040055;
		public static final int recommend_lq_pl_defult_page = 0x7f040056;
		public static final int recommend_lq_playmethod_screen_window_new = 0x7f040057;
		/**
		 * 赛事记录
		 */
		public static final int recommend_lq_record_after_game = 0x7f040058;
		public static final int recommend_lq_record_layout = 0x7f040059;
		// 篮球让球欧赔头布局
		public static final int recommend_lq_rfodd_top_head = 0x7f04005a;
		public static final int recommend_main_activity_layout = 0x7f04005b;
		public static final int recommend_no_net_layout = 0x7f04005c;
		public static final int recommend_odds_company_list_item = 0x7f04005d;
		public static final int recommend_odds_detail_header = 0x7f04005e;
		public static final int recommend_personal_personal_info_payinfo = 0x7f04005f;
		public static final int recommend_personal_personal_info_paypw = 0x7f040060;
		public static final int recommend_personal_personal_info_question = 0x7f040061;
		public static final int recommend_progress_dialog_view = 0x7f040062;
		public static final int recommend_zq_explain_info = 0x7f040063;
		public static final int recommend_zq_odds_detail_layout = 0x7f040064;
		/**
		 * 竞彩足球玩法选择框
		 */
		public static final int recommend_zq_playmethod_screen_window_new = 0x7f040065;
	}

	/* id */
	public static final class id {
		public static final int LotteryNameText = 0x7f0b0007;
		public static final int TwoLayout = 0x7f0b0105;
		public static final int addAwardImageView = 0x7f0b0180;
		public static final int againstResult = 0x7f0b01b1;
		public static final int againstResultInfo = 0x7f0b01b0;
		public static final int all = 0x7f0b0223;
		public static final int allNoBetDataLayout = 0x7f0b00fa;
		public static final int allPic = 0x7f0b0224;
		public static final int allReplace = 0x7f0b0222;
		public static final int amount = 0x7f0b021d;
		public static final int analysisClickLayout = 0x7f0b00cf;
		public static final int asiaTab = 0x7f0b002c;
		public static final int attack = 0x7f0b025e;
		public static final int backFinishBtn = 0x7f0b0011;
		public static final int ballIcon = 0x7f0b0073;
		public static final int banquanchang = 0x7f0b0283;
		public static final int banquanchangdanguan = 0x7f0b0291;
		public static final int banquanchangdanguanOld = 0x7f0b0292;
		public static final int banquanchangguoguan = 0x7f0b028b;
		public static final int banquanchangguoguanOld = 0x7f0b028c;
		public static final int basePointLayout = 0x7f0b011b;
		public static final int batchCodeLayout = 0x7f0b0005;
		public static final int batchCodeText = 0x7f0b0006;
		public static final int beishu = 0x7f0b00ae;
		public static final int beishuEditTextLayout = 0x7f0b00ac;
		public static final int beishuLayout = 0x7f0b00a9;
		public static final int below_line = 0x7f0b01b8;
		public static final int betBottomLayout = 0x7f0b000b;
		public static final int betBtn = 0x7f0b0219;
		public static final int betCleanBtn = 0x7f0b0218;
		public static final int betMessageLayout = 0x7f0b0002;
		public static final int betMessageTitle = 0x7f0b0003;
		public static final int betScaleCount = 0x7f0b006a;
		public static final int betScaleLayout = 0x7f0b0067;
		public static final int betScaleLeve = 0x7f0b006c;
		public static final int betScaleLose = 0x7f0b006d;
		public static final int betScaleRqCount = 0x7f0b006e;
		public static final int betScaleRqLeve = 0x7f0b0070;
		public static final int betScaleRqLose = 0x7f0b0071;
		public static final int betScaleRqWin = 0x7f0b006f;
		public static final int betScaleText = 0x7f0b0068;
		public static final int betScaleWin = 0x7f0b006b;
		public static final int betScalespfLayout = 0x7f0b0069;
		public static final int betSitesAddress = 0x7f0b0052;
		public static final int betSitesName = 0x7f0b0051;
		public static final int betTips = 0x7f0b0008;
		public static final int bettingCompanyList = 0x7f0b0274;
		public static final int bfExponentDirections = 0x7f0b003b;
		public static final int bfProfitLossDirections = 0x7f0b0039;
		public static final int biFaAmount = 0x7f0b003a;
		public static final int bifen = 0x7f0b0282;
		public static final int bifendanguan = 0x7f0b0290;
		public static final int bifenguoguan = 0x7f0b028a;
		public static final int bigSmallTab = 0x7f0b002d;
		public static final int bottomLayout = 0x7f0b00e9;
		public static final int bottomLine = 0x7f0b0130;
		public static final int bottomTiShiLayout = 0x7f0b0215;
		public static final int bottomViewLayout = 0x7f0b0183;
		public static final int bqcTextView = 0x7f0b0159;
		public static final int bqcframe = 0x7f0b0158;
		public static final int bsLayout = 0x7f0b0020;
		public static final int btnConfirm = 0x7f0b02bb;
		public static final int btn_back = 0x7f0b01fe;
		public static final int btn_check_off = 0x7f0b0209;
		public static final int btn_confirm = 0x7f0b02b6;
		public static final int btn_login = 0x7f0b020d;
		public static final int btn_register = 0x7f0b020e;
		public static final int buyMainLayout = 0x7f0b012b;
		public static final int buy_jc_analysis_detail = 0x7f0b0072;
		public static final int buy_jc_analysis_layout = 0x7f0b00cc;
		public static final int buy_jc_bf_pop_layout = 0x7f0b00ec;
		public static final int buy_jc_bj_cancel = 0x7f0b00ea;
		public static final int buy_jc_bj_ok = 0x7f0b00eb;
		public static final int buy_jc_event_filter_layout = 0x7f0b0085;
		public static final int buy_jc_event_filter_ok = 0x7f0b007a;
		public static final int buy_jc_expand_analysis = 0x7f0b00d3;
		public static final int buy_jc_expand_analysis_layout = 0x7f0b00fc;
		public static final int buy_jc_item_divider = 0x7f0b0101;
		public static final int buy_jc_line = 0x7f0b00c6;
		public static final int buy_jc_main_framelayout = 0x7f0b0109;
		public static final int buy_jc_main_layout = 0x7f0b010b;
		public static final int buy_jc_older_add_team = 0x7f0b0092;
		public static final int buy_jc_older_beishu_edit = 0x7f0b00af;
		public static final int buy_jc_older_bottom = 0x7f0b008c;
		public static final int buy_jc_older_delete_team = 0x7f0b0093;
		public static final int buy_jc_older_guoguan = 0x7f0b00b0;
		public static final int buy_jc_older_guoguan_icon = 0x7f0b00a7;
		public static final int buy_jc_older_guoguan_text = 0x7f0b00a8;
		public static final int buy_jc_older_info = 0x7f0b008f;
		public static final int buy_jc_older_main_layout = 0x7f0b008b;
		public static final int buy_jc_older_ok_btn = 0x7f0b008d;
		public static final int buy_jc_older_play_select_layout = 0x7f0b0091;
		public static final int buy_jc_older_prize_info = 0x7f0b0090;
		public static final int buy_jc_older_show_guoguan_layout = 0x7f0b00a6;
		public static final int buy_jc_older_team_listview = 0x7f0b0095;
		public static final int buy_jc_older_ziyouguoguan_layout = 0x7f0b0087;
		public static final int buy_jc_older_zuheguoguan_layout = 0x7f0b0089;
		public static final int buy_jc_prize_optimization_btn = 0x7f0b008e;
		public static final int buy_jc_textview = 0x7f0b0100;
		public static final int buy_jczq_title_icon = 0x7f0b00ff;
		public static final int buy_ruyi_guess_group_list = 0x7f0b00f9;
		public static final int cancelButton = 0x7f0b0079;
		public static final int card_list_layout = 0x7f0b0172;
		public static final int cent_data_show = 0x7f0b01de;
		public static final int center = 0x7f0b023d;
		public static final int centerLine = 0x7f0b0078;
		public static final int checkBoxLayout = 0x7f0b012e;
		public static final int checkOrderBtn = 0x7f0b000d;
		public static final int chu_fu = 0x7f0b01d8;
		public static final int chu_ping = 0x7f0b01d7;
		public static final int chu_sheng = 0x7f0b01d6;
		public static final int closeWindowBtn = 0x7f0b0185;
		public static final int commentDetails = 0x7f0b0267;
		public static final int commentTitle = 0x7f0b0266;
		public static final int commonLotteryTopLayout = 0x7f0b010a;
		public static final int common_group_item_bg = 0x7f0b01cf;
		public static final int companyNameListView = 0x7f0b0275;
		public static final int confirmLayout = 0x7f0b02ba;
		public static final int confirmPayPwdLayout = 0x7f0b00b2;
		public static final int containOkAndCanclelayout = 0x7f0b016d;
		public static final int contain_webview_layout = 0x7f0b02a1;
		public static final int container = 0x7f0b01fd;
		public static final int containerAnswer = 0x7f0b02ac;
		public static final int containerQuestion = 0x7f0b02a7;
		public static final int container_all_kind = 0x7f0b0012;
		public static final int container_confirm = 0x7f0b02b5;
		public static final int container_topbar = 0x7f0b0010;
		public static final int continueBetBtn = 0x7f0b000c;
		public static final int couponLayout = 0x7f0b0097;
		public static final int current_data_info = 0x7f0b01e3;
		public static final int current_fu_cent = 0x7f0b01f9;
		public static final int current_guest_win = 0x7f0b0238;
		public static final int current_home_win = 0x7f0b0239;
		public static final int current_ping_cent = 0x7f0b01f7;
		public static final int current_returnRates_info = 0x7f0b01e7;
		public static final int current_rf_cent = 0x7f0b026e;
		public static final int current_sheng_cent = 0x7f0b01f5;
		public static final int cursor = 0x7f0b0168;
		public static final int danLayout = 0x7f0b00b8;
		public static final int defaultPage = 0x7f0b0250;
		public static final int defaultSortBtn = 0x7f0b007d;
		public static final int defense = 0x7f0b0261;
		public static final int deflutPager = 0x7f0b0235;
		public static final int defultImg = 0x7f0b0253;
		public static final int defultPager = 0x7f0b0295;
		public static final int detailBtn = 0x7f0b00c9;
		public static final int dialog_only_ok = 0x7f0b0175;
		public static final int diviedeLine = 0x7f0b0004;
		public static final int downUpImage = 0x7f0b00a1;
		public static final int dxfForecast = 0x7f0b0269;
		public static final int dxfFrame = 0x7f0b0117;
		public static final int dxfLayout = 0x7f0b024d;
		public static final int dxfLinearLayout = 0x7f0b0119;
		public static final int dxfTextView = 0x7f0b00e5;
		public static final int editAnswer = 0x7f0b02ae;
		public static final int editOldPayPassword = 0x7f0b02b9;
		public static final int editPassword = 0x7f0b0205;
		public static final int editPayPassword = 0x7f0b02b1;
		public static final int editPayPasswordConfirm = 0x7f0b02b4;
		public static final int editUsername = 0x7f0b0202;
		public static final int emptyView = 0x7f0b00b1;
		public static final int europeTab = 0x7f0b002b;
		public static final int expertForecast = 0x7f0b0264;
		public static final int explain_group_list = 0x7f0b001c;
		public static final int explain_group_list1 = 0x7f0b0251;
		public static final int fight = 0x7f0b0258;
		public static final int filterBottomLayout = 0x7f0b0077;
		public static final int filterBottomLine = 0x7f0b007b;
		public static final int filterLayout = 0x7f0b0074;
		public static final int filterRadioGroup = 0x7f0b007c;
		public static final int filterTopLine = 0x7f0b0076;
		public static final int findUserpayPwd = 0x7f0b018a;
		public static final int firstLayout = 0x7f0b0103;
		public static final int firstLine = 0x7f0b005d;
		public static final int firstView = 0x7f0b01b9;
		public static final int first_arrow = 0x7f0b01f6;
		public static final int gRankListView = 0x7f0b0023;
		public static final int gameName = 0x7f0b02c4;
		public static final int gameTime = 0x7f0b02c5;
		public static final int game_info_show = 0x7f0b02c0;
		public static final int game_name = 0x7f0b00d1;
		public static final int game_num = 0x7f0b00d0;
		public static final int game_time = 0x7f0b00d2;
		public static final int game_vs = 0x7f0b00b5;
		public static final int gonglveLayout = 0x7f0b017e;
		public static final int guestAttackScore = 0x7f0b025f;
		public static final int guestCOdds = 0x7f0b0243;
		public static final int guestDefenseScore = 0x7f0b0262;
		public static final int guestFightResult = 0x7f0b0259;
		public static final int guestIntanceWin = 0x7f0b029e;
		public static final int guestJOdds = 0x7f0b0244;
		public static final int guestJOddsImg = 0x7f0b0245;
		public static final int guestPerName = 0x7f0b0241;
		public static final int guestRecordWin = 0x7f0b025c;
		public static final int guestTeamIcon = 0x7f0b02c7;
		public static final int guestTeamInfo = 0x7f0b01a3;
		public static final int guestTeamName = 0x7f0b00d4;
		public static final int guestTeamPanTrend = 0x7f0b01a6;
		public static final int guestTeamPer = 0x7f0b0256;
		public static final int guestTeamRanking = 0x7f0b00fe;
		public static final int guestTeamTrend = 0x7f0b01a4;
		public static final int guest_init_win = 0x7f0b029b;
		public static final int guest_team_name = 0x7f0b00b6;
		public static final int guest_update_win = 0x7f0b0279;
		public static final int guest_win = 0x7f0b0277;
		public static final int hRankListView = 0x7f0b0021;
		public static final int heMaiLayout = 0x7f0b0280;
		public static final int helpBtn = 0x7f0b001b;
		public static final int highOrderDetailListTitle = 0x7f0b0094;
		public static final int homeAttackScore = 0x7f0b0260;
		public static final int homeCOdds = 0x7f0b0248;
		public static final int homeDefenseScore = 0x7f0b0263;
		public static final int homeFightResult = 0x7f0b025a;
		public static final int homeGameData = 0x7f0b0296;
		public static final int homeInitWin = 0x7f0b029d;
		public static final int homeInstanceWin = 0x7f0b02a0;
		public static final int homeJOdds = 0x7f0b0249;
		public static final int homeJOddsImg = 0x7f0b024a;
		public static final int homePerName = 0x7f0b0246;
		public static final int homeRecordWin = 0x7f0b025d;
		public static final int homeTeamIcon = 0x7f0b02c2;
		public static final int homeTeamInfo = 0x7f0b019d;
		public static final int homeTeamName = 0x7f0b00d6;
		public static final int homeTeamPanTrend = 0x7f0b01a0;
		public static final int homeTeamPer = 0x7f0b0257;
		public static final int homeTeamRanking = 0x7f0b00fd;
		public static final int homeTeamTrend = 0x7f0b019e;
		public static final int home_team_name = 0x7f0b00b4;
		public static final int home_update_win = 0x7f0b027a;
		public static final int home_win = 0x7f0b0278;
		public static final int hosityLayout = 0x7f0b010c;
		public static final int hotSortBtn = 0x7f0b007e;
		public static final int hunhedanguan = 0x7f0b02cb;
		public static final int hunhedanguantouzhu = 0x7f0b0293;
		public static final int hunheguoguan = 0x7f0b0285;
		public static final int hunheguoguantouzhu = 0x7f0b028d;
		public static final int imageArrowUp = 0x7f0b017c;
		public static final int imageCircle = 0x7f0b0226;
		public static final int imageTopTexture = 0x7f0b000f;
		public static final int imageView = 0x7f0b02bd;
		public static final int image_phone = 0x7f0b020f;
		public static final int imgClearPassword = 0x7f0b0206;
		public static final int imgClearUsername = 0x7f0b0203;
		public static final int imgMark = 0x7f0b0170;
		public static final int imgMarketingActivitiesbottom = 0x7f0b0212;
		public static final int imgMarketingActivitiestop = 0x7f0b0210;
		public static final int importantReadingTextView = 0x7f0b004e;
		public static final int init_data_info = 0x7f0b01df;
		public static final int init_fu_cent = 0x7f0b01e2;
		public static final int init_guest_win = 0x7f0b0236;
		public static final int init_home_win = 0x7f0b0237;
		public static final int init_ping_cent = 0x7f0b01e1;
		public static final int init_rf_cent = 0x7f0b026d;
		public static final int init_sheng_cent = 0x7f0b01e0;
		public static final int injurePlayers = 0x7f0b0225;
		public static final int inputLayout = 0x7f0b0200;
		public static final int instanceTotal = 0x7f0b029f;
		public static final int itemLayout = 0x7f0b00fb;
		public static final int jcBiFaLayout = 0x7f0b0038;
		public static final int jcEventFilterIcon = 0x7f0b017f;
		public static final int jc_average_price = 0x7f0b0063;
		public static final int jc_average_price_1 = 0x7f0b0064;
		public static final int jc_average_price_2 = 0x7f0b0065;
		public static final int jc_average_price_3 = 0x7f0b0066;
		public static final int jc_bet_people_count = 0x7f0b0060;
		public static final int jc_event_history = 0x7f0b005e;
		public static final int jc_event_league = 0x7f0b0081;
		public static final int jc_event_league_line = 0x7f0b0082;
		public static final int jc_event_name = 0x7f0b0059;
		public static final int jc_event_rank1 = 0x7f0b005b;
		public static final int jc_event_rank2 = 0x7f0b005c;
		public static final int jc_event_selected_all = 0x7f0b007f;
		public static final int jc_event_selected_all_line = 0x7f0b0080;
		public static final int jc_event_selected_cancel = 0x7f0b0083;
		public static final int jc_event_selected_cancel_line = 0x7f0b0084;
		public static final int jc_focus_info = 0x7f0b0056;
		public static final int jc_focus_info_layout = 0x7f0b0054;
		public static final int jc_focus_name = 0x7f0b0055;
		public static final int jc_main_show_detail_button = 0x7f0b00b7;
		public static final int jc_older_dan_btn = 0x7f0b00b9;
		public static final int jc_older_delete_icon = 0x7f0b00b3;
		public static final int jc_older_delete_layout = 0x7f0b0058;
		public static final int jc_older_delete_text_layout = 0x7f0b005a;
		public static final int jc_older_dirider_center = 0x7f0b00a4;
		public static final int jc_older_dirider_right = 0x7f0b0096;
		public static final int jc_recent_record_text = 0x7f0b0061;
		public static final int jclq_check01 = 0x7f0b00da;
		public static final int jclq_check02 = 0x7f0b00dc;
		public static final int jclq_check03 = 0x7f0b00df;
		public static final int jclq_check04 = 0x7f0b00e1;
		public static final int jclq_check05 = 0x7f0b00e4;
		public static final int jclq_check06 = 0x7f0b00e6;
		public static final int jclq_paly_nodxdata = 0x7f0b00e2;
		public static final int jclq_paly_norfdata = 0x7f0b00dd;
		public static final int jclq_paly_nosfdata = 0x7f0b00d8;
		public static final int jclq_play_layout1 = 0x7f0b00d9;
		public static final int jclq_play_layout2 = 0x7f0b00de;
		public static final int jclq_play_layout3 = 0x7f0b00e3;
		public static final int jczqGuoGuanMessage = 0x7f0b008a;
		public static final int jczq_bqc_check01 = 0x7f0b00bb;
		public static final int jczq_bqc_check02 = 0x7f0b00bc;
		public static final int jczq_bqc_check03 = 0x7f0b00bd;
		public static final int jczq_bqc_check04 = 0x7f0b00bf;
		public static final int jczq_bqc_check05 = 0x7f0b00c0;
		public static final int jczq_bqc_check06 = 0x7f0b00c1;
		public static final int jczq_bqc_check07 = 0x7f0b00c3;
		public static final int jczq_bqc_check08 = 0x7f0b00c4;
		public static final int jczq_bqc_check09 = 0x7f0b00c5;
		public static final int jczq_nodata = 0x7f0b00cb;
		public static final int jczqzuheguoguan = 0x7f0b0088;
		public static final int ji_fu = 0x7f0b01dc;
		public static final int ji_ping = 0x7f0b01db;
		public static final int ji_sheng = 0x7f0b01da;
		public static final int jinqiushu = 0x7f0b0284;
		public static final int jinqiushudanguan = 0x7f0b028f;
		public static final int jinqiushuguoguan = 0x7f0b0289;
		public static final int jqsTextView = 0x7f0b015b;
		public static final int jqsframe = 0x7f0b015a;
		public static final int kaiJiangText = 0x7f0b0009;
		public static final int kellyDataLayout = 0x7f0b0032;
		public static final int kellyOuHeader = 0x7f0b0033;
		public static final int kellySxpanHeader = 0x7f0b0035;
		public static final int kellyYaHeader = 0x7f0b0034;
		public static final int kelly_fu_cent = 0x7f0b01e6;
		public static final int kelly_ping_cent = 0x7f0b01e5;
		public static final int kelly_sheng_cent = 0x7f0b01e4;
		public static final int lRankListView = 0x7f0b001f;
		public static final int lastUpdateTime = 0x7f0b01fb;
		public static final int lastView = 0x7f0b01c6;
		public static final int layout = 0x7f0b0294;
		public static final int layoutView = 0x7f0b02a4;
		public static final int layout_analysisView = 0x7f0b019a;
		public static final int leagueName = 0x7f0b019b;
		public static final int left = 0x7f0b0254;
		public static final int leftPalyerPosition = 0x7f0b022b;
		public static final int leftSubstituteName = 0x7f0b022a;
		public static final int leftextView = 0x7f0b02a5;
		public static final int leve99 = 0x7f0b004b;
		public static final int leveBf = 0x7f0b004a;
		public static final int leveExponent = 0x7f0b0043;
		public static final int levePrice = 0x7f0b0040;
		public static final int leveProfitLoss = 0x7f0b0042;
		public static final int leveQuantity = 0x7f0b0041;
		public static final int linUpLayout = 0x7f0b0228;
		public static final int line_gray = 0x7f0b01e9;
		public static final int linearLayout1 = 0x7f0b00ba;
		public static final int linearLayout2 = 0x7f0b00be;
		public static final int linearLayout3 = 0x7f0b00c2;
		public static final int linearLayout4 = 0x7f0b011e;
		public static final int linearLayout_rangqiu = 0x7f0b0154;
		public static final int linear_ranking = 0x7f0b022e;
		public static final int listview1 = 0x7f0b0104;
		public static final int listview2 = 0x7f0b0106;
		public static final int listview3 = 0x7f0b0108;
		public static final int listviewOne = 0x7f0b0031;
		public static final int listviewTwo = 0x7f0b0036;
		public static final int listview_footer_arrow = 0x7f0b01eb;
		public static final int load_more_layout = 0x7f0b01ec;
		public static final int loginRegisterLayout = 0x7f0b020c;
		public static final int lose99 = 0x7f0b004d;
		public static final int loseBf = 0x7f0b004c;
		public static final int loseExponent = 0x7f0b0047;
		public static final int losePrice = 0x7f0b0044;
		public static final int loseProfitLoss = 0x7f0b0046;
		public static final int loseQuantity = 0x7f0b0045;
		public static final int lotteryBetSites = 0x7f0b00a5;
		public static final int lotteryTime = 0x7f0b017a;
		public static final int lotteryTimeLayout = 0x7f0b0178;
		public static final int lqAnalysisRecommendLayout = 0x7f0b024e;
		public static final int lqOlderDeleteIcon = 0x7f0b00e7;
		public static final int lqOrderDanIcon = 0x7f0b012f;
		public static final int lqTabHost = 0x7f0b001d;
		public static final int lq_he_dialog_check01 = 0x7f0b0110;
		public static final int lq_he_dialog_check010 = 0x7f0b0128;
		public static final int lq_he_dialog_check011 = 0x7f0b0129;
		public static final int lq_he_dialog_check012 = 0x7f0b012a;
		public static final int lq_he_dialog_check013 = 0x7f0b011f;
		public static final int lq_he_dialog_check014 = 0x7f0b0120;
		public static final int lq_he_dialog_check015 = 0x7f0b0121;
		public static final int lq_he_dialog_check016 = 0x7f0b0122;
		public static final int lq_he_dialog_check017 = 0x7f0b0123;
		public static final int lq_he_dialog_check018 = 0x7f0b0124;
		public static final int lq_he_dialog_check02 = 0x7f0b0111;
		public static final int lq_he_dialog_check03 = 0x7f0b0115;
		public static final int lq_he_dialog_check04 = 0x7f0b0116;
		public static final int lq_he_dialog_check05 = 0x7f0b011a;
		public static final int lq_he_dialog_check06 = 0x7f0b011c;
		public static final int lq_he_dialog_check07 = 0x7f0b0125;
		public static final int lq_he_dialog_check08 = 0x7f0b0126;
		public static final int lq_he_dialog_check09 = 0x7f0b0127;
		public static final int lq_sfc_dialog_check01 = 0x7f0b00f3;
		public static final int lq_sfc_dialog_check010 = 0x7f0b00f0;
		public static final int lq_sfc_dialog_check011 = 0x7f0b00f1;
		public static final int lq_sfc_dialog_check012 = 0x7f0b00f2;
		public static final int lq_sfc_dialog_check013 = 0x7f0b015c;
		public static final int lq_sfc_dialog_check014 = 0x7f0b015d;
		public static final int lq_sfc_dialog_check015 = 0x7f0b015e;
		public static final int lq_sfc_dialog_check016 = 0x7f0b015f;
		public static final int lq_sfc_dialog_check017 = 0x7f0b0160;
		public static final int lq_sfc_dialog_check018 = 0x7f0b0161;
		public static final int lq_sfc_dialog_check019 = 0x7f0b0162;
		public static final int lq_sfc_dialog_check02 = 0x7f0b00f4;
		public static final int lq_sfc_dialog_check020 = 0x7f0b0163;
		public static final int lq_sfc_dialog_check021 = 0x7f0b0132;
		public static final int lq_sfc_dialog_check022 = 0x7f0b0133;
		public static final int lq_sfc_dialog_check023 = 0x7f0b0134;
		public static final int lq_sfc_dialog_check024 = 0x7f0b0135;
		public static final int lq_sfc_dialog_check025 = 0x7f0b0136;
		public static final int lq_sfc_dialog_check026 = 0x7f0b0137;
		public static final int lq_sfc_dialog_check027 = 0x7f0b0138;
		public static final int lq_sfc_dialog_check028 = 0x7f0b0139;
		public static final int lq_sfc_dialog_check029 = 0x7f0b013a;
		public static final int lq_sfc_dialog_check03 = 0x7f0b00f5;
		public static final int lq_sfc_dialog_check030 = 0x7f0b013b;
		public static final int lq_sfc_dialog_check031 = 0x7f0b013c;
		public static final int lq_sfc_dialog_check032 = 0x7f0b013d;
		public static final int lq_sfc_dialog_check033 = 0x7f0b013e;
		public static final int lq_sfc_dialog_check034 = 0x7f0b013f;
		public static final int lq_sfc_dialog_check035 = 0x7f0b0140;
		public static final int lq_sfc_dialog_check036 = 0x7f0b0141;
		public static final int lq_sfc_dialog_check037 = 0x7f0b0142;
		public static final int lq_sfc_dialog_check038 = 0x7f0b0143;
		public static final int lq_sfc_dialog_check039 = 0x7f0b0144;
		public static final int lq_sfc_dialog_check04 = 0x7f0b00f6;
		public static final int lq_sfc_dialog_check040 = 0x7f0b0145;
		public static final int lq_sfc_dialog_check041 = 0x7f0b0146;
		public static final int lq_sfc_dialog_check042 = 0x7f0b0147;
		public static final int lq_sfc_dialog_check043 = 0x7f0b0148;
		public static final int lq_sfc_dialog_check044 = 0x7f0b0149;
		public static final int lq_sfc_dialog_check045 = 0x7f0b014a;
		public static final int lq_sfc_dialog_check046 = 0x7f0b014b;
		public static final int lq_sfc_dialog_check047 = 0x7f0b014c;
		public static final int lq_sfc_dialog_check048 = 0x7f0b014d;
		public static final int lq_sfc_dialog_check049 = 0x7f0b014e;
		public static final int lq_sfc_dialog_check05 = 0x7f0b00f7;
		public static final int lq_sfc_dialog_check050 = 0x7f0b014f;
		public static final int lq_sfc_dialog_check051 = 0x7f0b0150;
		public static final int lq_sfc_dialog_check06 = 0x7f0b00f8;
		public static final int lq_sfc_dialog_check07 = 0x7f0b00ed;
		public static final int lq_sfc_dialog_check08 = 0x7f0b00ee;
		public static final int lq_sfc_dialog_check09 = 0x7f0b00ef;
		public static final int lq_sfc_dialog_rangqiu1 = 0x7f0b0155;
		public static final int lq_sfc_dialog_rangqiu2 = 0x7f0b0156;
		public static final int lq_sfc_dialog_rangqiu3 = 0x7f0b0157;
		public static final int mainLayout = 0x7f0b02bf;
		public static final int messageText = 0x7f0b0053;
		public static final int middleLine = 0x7f0b00cd;
		public static final int mutil_text_layout = 0x7f0b0216;
		public static final int noAnalysisDataView = 0x7f0b02ca;
		public static final int noBetDataLayout = 0x7f0b0024;
		public static final int noDxfDataView = 0x7f0b0118;
		public static final int noGuestTeamIcon = 0x7f0b02c8;
		public static final int noHomeTeamIcon = 0x7f0b02c3;
		public static final int noRfDataView = 0x7f0b0113;
		public static final int noSfDataView = 0x7f0b010e;
		public static final int odds = 0x7f0b023f;
		public static final int oddsDataLayout = 0x7f0b0030;
		public static final int oddsDataTabHost = 0x7f0b002f;
		public static final int oddsDefultPage = 0x7f0b023c;
		public static final int oddsDetailListView = 0x7f0b0276;
		public static final int oddsLayout = 0x7f0b001e;
		public static final int oddsName = 0x7f0b023e;
		public static final int oddsPerCycle = 0x7f0b0240;
		public static final int oddsTopBtnGroup = 0x7f0b002a;
		public static final int oldPayPasswordLayout = 0x7f0b02b7;
		public static final int orderAmount = 0x7f0b0188;
		public static final int orderDetailBtn = 0x7f0b0186;
		public static final int ordinaryUserPromptLayout = 0x7f0b00aa;
		public static final int ordinaryUserRecommendNumText = 0x7f0b00ab;
		public static final int ouOdds = 0x7f0b023a;
		public static final int ouOddsLayout = 0x7f0b024c;
		public static final int paiJiangText = 0x7f0b000a;
		public static final int panelDfuPage = 0x7f0b0229;
		public static final int panelHome = 0x7f0b0247;
		public static final int panelLayout = 0x7f0b024b;
		public static final int panleGuest = 0x7f0b0242;
		public static final int parentLayout = 0x7f0b000e;
		public static final int parentWindowLayout = 0x7f0b016a;
		public static final int passwordSettingLayout = 0x7f0b0207;
		public static final int payPasswordConfirmLayout = 0x7f0b02b2;
		public static final int payPasswordLayout = 0x7f0b02af;
		public static final int payPwdEdit = 0x7f0b0189;
		public static final int personSelecteQuestion = 0x7f0b02aa;
		public static final int playLayout = 0x7f0b00c7;
		public static final int playSelectedLayout = 0x7f0b00ca;
		public static final int points = 0x7f0b0227;
		public static final int popWindowBack = 0x7f0b00ce;
		public static final int postiveRadio = 0x7f0b009a;
		public static final int pourRadio = 0x7f0b009b;
		public static final int profitLossScrollView = 0x7f0b0037;
		public static final int profitLossTab = 0x7f0b002e;
		public static final int profitLossTextView = 0x7f0b004f;
		public static final int progressBar = 0x7f0b0029;
		public static final int prompt = 0x7f0b0234;
		public static final int pullToRefreshView = 0x7f0b02be;
		public static final int quanbuhemai = 0x7f0b0286;
		public static final int questionLayout = 0x7f0b02a9;
		public static final int rangFenLayout = 0x7f0b00e8;
		public static final int rankDefultPage = 0x7f0b0027;
		public static final int recommendLayout = 0x7f0b024f;
		public static final int recommendMethodBtn = 0x7f0b009e;
		public static final int recommendMethodLayout = 0x7f0b0098;
		public static final int recommendMethodText = 0x7f0b00a0;
		public static final int recommendMethodWords = 0x7f0b009f;
		public static final int recommendNum = 0x7f0b021b;
		public static final int recommendNumDescribe = 0x7f0b00a2;
		public static final int recommendNumText = 0x7f0b00a3;
		public static final int recommendRadioGroup = 0x7f0b0099;
		public static final int recommendWords = 0x7f0b009c;
		public static final int record = 0x7f0b025b;
		public static final int recordDefultPage = 0x7f0b0252;
		public static final int rememberPasswordLayout = 0x7f0b0208;
		public static final int repaceLayout = 0x7f0b021f;
		public static final int replaceInfo = 0x7f0b0220;
		public static final int replaceInfo2 = 0x7f0b0221;
		public static final int returnRates = 0x7f0b01e8;
		public static final int reviews = 0x7f0b01b4;
		public static final int reviewsInfo = 0x7f0b01b3;
		public static final int rfLayout = 0x7f0b0022;
		public static final int rfLinearLayout = 0x7f0b0114;
		public static final int rfOdds = 0x7f0b023b;
		public static final int rfSfFrame = 0x7f0b0112;
		public static final int rfsfForecast = 0x7f0b026a;
		public static final int rfsfTextView = 0x7f0b00e0;
		public static final int rightPalyerPosition = 0x7f0b022d;
		public static final int rightSubstituteName = 0x7f0b022c;
		public static final int rightTextView = 0x7f0b02a6;
		public static final int ring_1 = 0x7f0b02c1;
		public static final int ring_2 = 0x7f0b02c6;
		public static final int safePrompt = 0x7f0b02bc;
		public static final int second_arrow = 0x7f0b01f8;
		public static final int selectCheckBoxLayout = 0x7f0b012d;
		public static final int selectedView = 0x7f0b0050;
		public static final int settingBtn = 0x7f0b0016;
		public static final int settingBtnLayout = 0x7f0b0164;
		public static final int settingFunctionBtn = 0x7f0b01ff;
		public static final int settingText = 0x7f0b0165;
		public static final int sfForecast = 0x7f0b0268;
		public static final int sfFrame = 0x7f0b010d;
		public static final int sfLinearLayout = 0x7f0b010f;
		public static final int sfTextView = 0x7f0b00db;
		public static final int sfcForecast = 0x7f0b026b;
		public static final int sfcFrame = 0x7f0b011d;
		public static final int shareButton = 0x7f0b0017;
		public static final int shengpingfu = 0x7f0b0281;
		public static final int shengpingfudanguan = 0x7f0b028e;
		public static final int shengpingfuguoguan = 0x7f0b0288;
		public static final int showAllPaly = 0x7f0b00c8;
		public static final int showDetailButton = 0x7f0b00d7;
		public static final int showHide = 0x7f0b027f;
		public static final int slidingViewLayout = 0x7f0b02c9;
		public static final int spfLayout = 0x7f0b0151;
		public static final int spfLine = 0x7f0b0153;
		public static final int spinnerImageView = 0x7f0b02ab;
		public static final int star_1 = 0x7f0b01ab;
		public static final int star_2 = 0x7f0b01ac;
		public static final int star_3 = 0x7f0b01ad;
		public static final int star_4 = 0x7f0b01ae;
		public static final int star_5 = 0x7f0b01af;
		public static final int starters = 0x7f0b021e;
		public static final int successLayout = 0x7f0b0001;
		public static final int teamNameLayout = 0x7f0b012c;
		public static final int tempImageView = 0x7f0b02a3;
		public static final int tempLayout = 0x7f0b0086;
		public static final int tempView = 0x7f0b0187;
		public static final int text2 = 0x7f0b0217;
		public static final int textAnswer = 0x7f0b02ad;
		public static final int textFindBackPssword = 0x7f0b020b;
		public static final int textGuestTeamName = 0x7f0b01a2;
		public static final int textHomeTeamName = 0x7f0b019c;
		public static final int textInitOdds = 0x7f0b018c;
		public static final int textInstanceOdds = 0x7f0b018d;
		public static final int textListView = 0x7f0b0181;
		public static final int textMarketingActivitiesbottom = 0x7f0b0213;
		public static final int textMarketingActivitiestop = 0x7f0b0211;
		public static final int textOldPayPassword = 0x7f0b02b8;
		public static final int textPassword = 0x7f0b0204;
		public static final int textPayPassword = 0x7f0b02b0;
		public static final int textPayPasswordConfirm = 0x7f0b02b3;
		public static final int textQuestion = 0x7f0b02a8;
		public static final int textTips = 0x7f0b021a;
		public static final int textUsername = 0x7f0b0201;
		public static final int textView2016 = 0x7f0b017d;
		public static final int textView6 = 0x7f0b0025;
		public static final int textView7 = 0x7f0b0026;
		public static final int textView_spf = 0x7f0b0152;
		public static final int text_Tishi = 0x7f0b0199;
		public static final int text_againstResult = 0x7f0b01b2;
		public static final int text_company = 0x7f0b018b;
		public static final int text_guestTeamPanTrend = 0x7f0b01a7;
		public static final int text_guestTeamTrend = 0x7f0b01a5;
		public static final int text_homeTeamPanTrend = 0x7f0b01a1;
		public static final int text_homeTeamTrend = 0x7f0b019f;
		public static final int text_init_loss = 0x7f0b01d5;
		public static final int text_one = 0x7f0b026f;
		public static final int text_return_rate = 0x7f0b01dd;
		public static final int text_reviews = 0x7f0b01b5;
		public static final int text_save_password = 0x7f0b020a;
		public static final int text_three = 0x7f0b0271;
		public static final int text_two = 0x7f0b0270;
		public static final int text_update_loss = 0x7f0b01d9;
		public static final int threeLayout = 0x7f0b0107;
		public static final int three_arrow = 0x7f0b01fa;
		public static final int tiShiBackground = 0x7f0b0214;
		public static final int tips_title = 0x7f0b0184;
		public static final int titleBar = 0x7f0b0075;
		public static final int titleLayout = 0x7f0b0000;
		public static final int titleView = 0x7f0b01b7;
		public static final int titlelayout = 0x7f0b0179;
		public static final int topCenterLayout = 0x7f0b0018;
		public static final int topCenterTitle = 0x7f0b0019;
		public static final int topImageViewUp = 0x7f0b0014;
		public static final int topLeftText = 0x7f0b0013;
		public static final int topSelectBtn = 0x7f0b0015;
		public static final int topSelectImg = 0x7f0b001a;
		public static final int topTitleLayout = 0x7f0b0166;
		public static final int topTitleShow = 0x7f0b0273;
		public static final int topTitleText = 0x7f0b017b;
		public static final int topView = 0x7f0b0272;
		public static final int topViewLayout = 0x7f0b0182;
		public static final int totalScore = 0x7f0b029c;
		public static final int touText = 0x7f0b00ad;
		public static final int touzhuLayout = 0x7f0b0287;
		public static final int tuiJian = 0x7f0b01aa;
		public static final int turnArrow = 0x7f0b01fc;
		public static final int tvRight = 0x7f0b0255;
		public static final int vPager = 0x7f0b0169;
		public static final int viewPagerTabLayout = 0x7f0b0167;
		public static final int vsLayout = 0x7f0b00d5;
		public static final int web_zqmf_show = 0x7f0b0028;
		public static final int webviewPlayDescription = 0x7f0b02a2;
		public static final int whiteListPromptLayout = 0x7f0b009d;
		public static final int win99 = 0x7f0b0049;
		public static final int winBf = 0x7f0b0048;
		public static final int winExponent = 0x7f0b003f;
		public static final int winPrice = 0x7f0b003c;
		public static final int winProfitLoss = 0x7f0b003e;
		public static final int winQuantity = 0x7f0b003d;
		public static final int windowCancle = 0x7f0b016e;
		public static final int windowContent = 0x7f0b016c;
		public static final int windowOk = 0x7f0b016f;
		public static final int windowPromptString = 0x7f0b0173;
		public static final int windowTitle = 0x7f0b016b;
		public static final int windowTopString = 0x7f0b0171;
		public static final int window_cancle = 0x7f0b0176;
		public static final int window_ok = 0x7f0b0177;
		public static final int xGuestWin = 0x7f0b027b;
		public static final int xHomeWin = 0x7f0b027c;
		public static final int xinXinInfo = 0x7f0b01a8;
		public static final int xinxinExponent = 0x7f0b01a9;
		public static final int xlistview_footer_content = 0x7f0b01ea;
		public static final int xlistview_footer_hint_textview = 0x7f0b01ed;
		public static final int xlistview_header_arrow = 0x7f0b01f2;
		public static final int xlistview_header_content = 0x7f0b01ef;
		public static final int xlistview_header_hint_textview = 0x7f0b01f1;
		public static final int xlistview_header_img = 0x7f0b01f4;
		public static final int xlistview_header_progressbar = 0x7f0b01f3;
		public static final int xlistview_header_text = 0x7f0b01f0;
		public static final int xlistview_header_time = 0x7f0b01ee;
		public static final int zGuestWin = 0x7f0b027d;
		public static final int zHomeWin = 0x7f0b027e;
		public static final int zQTabHost = 0x7f0b0102;
		public static final int zbfframe = 0x7f0b0131;
		public static final int zeroLine = 0x7f0b0057;
		public static final int zfb_text_subtitle = 0x7f0b0174;
		public static final int zhuShu = 0x7f0b021c;
		public static final int zjDefult = 0x7f0b026c;
		public static final int zjSay = 0x7f0b0265;
		public static final int zq_explain_Hometeam = 0x7f0b01c8;
		public static final int zq_explain_guestteam = 0x7f0b01bb;
		public static final int zq_explain_guestteam_title = 0x7f0b01d3;
		public static final int zq_explain_hometeam_title = 0x7f0b01d2;
		public static final int zq_explain_info = 0x7f0b01c9;
		public static final int zq_explain_matches_item_bf = 0x7f0b0299;
		public static final int zq_explain_matches_item_desc = 0x7f0b022f;
		public static final int zq_explain_matches_item_fu = 0x7f0b0233;
		public static final int zq_explain_matches_item_guestTeam = 0x7f0b01c4;
		public static final int zq_explain_matches_item_guestteam = 0x7f0b01c5;
		public static final int zq_explain_matches_item_halfresult = 0x7f0b01cd;
		public static final int zq_explain_matches_item_homeTeam = 0x7f0b01c3;
		public static final int zq_explain_matches_item_layout = 0x7f0b01c1;
		public static final int zq_explain_matches_item_ping = 0x7f0b0232;
		public static final int zq_explain_matches_item_results = 0x7f0b01ce;
		public static final int zq_explain_matches_item_saishi = 0x7f0b01c2;
		public static final int zq_explain_matches_item_score = 0x7f0b01cc;
		public static final int zq_explain_matches_item_sheng = 0x7f0b0231;
		public static final int zq_explain_matches_item_tem = 0x7f0b0230;
		public static final int zq_explain_matches_item_time = 0x7f0b01b6;
		public static final int zq_explain_matches_item_zf = 0x7f0b029a;
		public static final int zq_explain_matches_title_all_score = 0x7f0b0298;
		public static final int zq_explain_matches_title_desc = 0x7f0b018e;
		public static final int zq_explain_matches_title_fu = 0x7f0b0193;
		public static final int zq_explain_matches_title_guestTeam = 0x7f0b01bf;
		public static final int zq_explain_matches_title_guestteam = 0x7f0b01ca;
		public static final int zq_explain_matches_title_halfresult = 0x7f0b01cb;
		public static final int zq_explain_matches_title_homeTeam = 0x7f0b01be;
		public static final int zq_explain_matches_title_jing = 0x7f0b0194;
		public static final int zq_explain_matches_title_layout = 0x7f0b0197;
		public static final int zq_explain_matches_title_lose = 0x7f0b0195;
		public static final int zq_explain_matches_title_loss = 0x7f0b0198;
		public static final int zq_explain_matches_title_ping = 0x7f0b0192;
		public static final int zq_explain_matches_title_sai = 0x7f0b0190;
		public static final int zq_explain_matches_title_saishi = 0x7f0b01bc;
		public static final int zq_explain_matches_title_score = 0x7f0b0196;
		public static final int zq_explain_matches_title_score_cha = 0x7f0b0297;
		public static final int zq_explain_matches_title_sheng = 0x7f0b0191;
		public static final int zq_explain_matches_title_tem = 0x7f0b018f;
		public static final int zq_explain_matches_title_time = 0x7f0b01bd;
		public static final int zq_explain_matches_title_xiangge = 0x7f0b01c0;
		public static final int zq_explain_title_img = 0x7f0b01d4;
		public static final int zq_explain_title_layout = 0x7f0b01ba;
		public static final int zq_explain_title_subTitle_layout = 0x7f0b01d1;
		public static final int zq_explain_title_txt = 0x7f0b01d0;
		public static final int zq_explain_title_txt_layout = 0x7f0b01c7;
		public static final int zq_fenxi_average_price = 0x7f0b0062;
		public static final int zq_fenxi_recent_record = 0x7f0b005f;
	}
	
	/* 布局图片 */
	public static final class drawable {
		public static final int add_card_pull = 0x7f020000;
		public static final int arrow = 0x7f020001;
		public static final int arrow_analysis = 0x7f020002;
		public static final int ball = 0x7f020003;
		public static final int basket_ball = 0x7f020004;
		public static final int basketball_defult = 0x7f020005;
		public static final int bet_cancle = 0x7f020006;
		public static final int bet_sites_icon = 0x7f020007;
		public static final int buy_jc_older_delete_icon = 0x7f020008;
		public static final int buy_jc_show_detail_normal = 0x7f020009;
		public static final int buy_jczq_title_down = 0x7f02000a;
		public static final int buy_jczq_title_up = 0x7f02000b;
		public static final int buy_jczq_up_expand = 0x7f02000c;
		public static final int buy_lottery_help_on = 0x7f02000d;
		public static final int buy_sucess_icon = 0x7f02000e;
		public static final int comm_arrow_down = 0x7f02000f;
		public static final int comm_arrow_down1 = 0x7f020010;
		public static final int comm_arrow_up = 0x7f020011;
		public static final int comm_arrow_up1 = 0x7f020012;
		public static final int comm_btn_back_off = 0x7f020013;
		public static final int comm_btn_back_on = 0x7f020014;
		public static final int comm_btn_clear_off = 0x7f020015;
		public static final int comm_btn_clear_on = 0x7f020016;
		public static final int comm_btn_orange_off = 0x7f020017;
		public static final int comm_btn_orange_on = 0x7f020018;
		public static final int comm_btn_setting = 0x7f020019;
		public static final int comm_btn_top_right = 0x7f02001a;
		public static final int comm_btn_top_right_on = 0x7f02001b;
		public static final int comm_corsor = 0x7f02001c;
		public static final int comm_share = 0x7f02001d;
		public static final int comm_spinner_adapter_bg = 0x7f02001e;
		public static final int common_bg = 0x7f02001f;
		public static final int common_btn_click = 0x7f020020;
		public static final int common_btn_normal = 0x7f020021;
		public static final int common_btn_unclick = 0x7f020022;
		public static final int common_lottery_play_method_window_bg = 0x7f020023;
		public static final int common_time_bg = 0x7f020024;
		public static final int currency_defult = 0x7f020025;
		public static final int denglu = 0x7f020026;
		public static final int dialog_buttom_ok_click = 0x7f020027;
		public static final int dialog_buttom_ok_narmal = 0x7f020028;
		public static final int dialog_cancel_btn_click = 0x7f020029;
		public static final int dialog_cancel_btn_narmal = 0x7f02002a;
		public static final int dialog_main_bg = 0x7f02002b;
		public static final int dialog_ok_btn_click = 0x7f02002c;
		public static final int dialog_ok_btn_click1 = 0x7f02002d;
		public static final int dialog_ok_btn_narmal = 0x7f02002e;
		public static final int dialog_ok_btn_narmal1 = 0x7f02002f;
		public static final int downarrow = 0x7f020030;
		public static final int downtoload = 0x7f020031;
		public static final int fenxi = 0x7f020032;
		public static final int gonglve = 0x7f020033;
		public static final int hemai_edit_text = 0x7f020034;
		public static final int high_order_detail_list_itembg = 0x7f020035;
		public static final int high_order_detail_list_title = 0x7f020036;
		public static final int hight_lottery_item_line_divide = 0x7f020037;
		public static final int hight_lottery_item_thick_divide = 0x7f020038;
		public static final int jc_add_team_icon = 0x7f020039;
		public static final int jc_analysis_question_icon = 0x7f02003a;
		public static final int jc_delete_team_icon = 0x7f02003b;
		public static final int jc_empty_dan_click = 0x7f02003c;
		public static final int jc_empty_dan_normal = 0x7f02003d;
		public static final int jc_event_filter = 0x7f02003e;
		public static final int jc_event_filter_bg = 0x7f02003f;
		public static final int jc_event_filter_league_bg = 0x7f020040;
		public static final int jc_item_click = 0x7f020041;
		public static final int jc_item_normal = 0x7f020042;
		public static final int jc_popwindow_back = 0x7f020043;
		public static final int jcfx_item_title_bg = 0x7f020044;
		public static final int jczq_item_team_num_bg = 0x7f020045;
		public static final int jczq_item_title_bg = 0x7f020046;
		public static final int jiandanpic = 0x7f020047;
		public static final int join_detail_bottom_bar_btn_pay_off = 0x7f020048;
		public static final int join_detail_bottom_bar_btn_pay_on = 0x7f020049;
		public static final int join_detail_juchi_bg = 0x7f02004a;
		public static final int join_play_method_normal = 0x7f02004b;
		public static final int login_check_off = 0x7f02004c;
		public static final int login_check_on = 0x7f02004d;
		public static final int login_clear = 0x7f02004e;
		public static final int login_register_bind_phone_countdown = 0x7f02004f;
		public static final int lottery_ball_view_bottom_bg = 0x7f020050;
		public static final int lottery_bottom_message_tips = 0x7f020051;
		public static final int lottery_bottom_message_tips1 = 0x7f020052;
		public static final int lottery_chart_settings_click = 0x7f020053;
		public static final int lottery_chart_settings_normal = 0x7f020054;
		public static final int lottery_k3_play_method_click = 0x7f020055;
		public static final int lottery_selector_window_bg = 0x7f020056;
		public static final int lq_analysis_peilv = 0x7f020057;
		public static final int lq_no_team = 0x7f020058;
		public static final int lqdown = 0x7f020059;
		public static final int lqperleft = 0x7f02005a;
		public static final int lucky_topbar_1 = 0x7f02005b;
		public static final int no_bet_show = 0x7f02005c;
		public static final int notice_setting_btn = 0x7f02005d;
		public static final int odds_turn_arrow = 0x7f02005e;
		public static final int oupei_touying = 0x7f02005f;
		public static final int pass_word_unvisible = 0x7f020060;
		public static final int pass_word_visible = 0x7f020061;
		public static final int personal_info_list_top = 0x7f020062;
		public static final int progressdalog_eight = 0x7f020063;
		public static final int progressdalog_five = 0x7f020064;
		public static final int progressdalog_four = 0x7f020065;
		public static final int progressdalog_one = 0x7f020066;
		public static final int progressdalog_seven = 0x7f020067;
		public static final int progressdalog_six = 0x7f020068;
		public static final int progressdalog_three = 0x7f020069;
		public static final int progressdalog_two = 0x7f02006a;
		public static final int progressdialog = 0x7f02006b;
		public static final int pulltorefresh = 0x7f02006c;
		public static final int recommend_comm_btn_back = 0x7f02006d;
		public static final int recommend_comm_btn_orange = 0x7f02006e;
		public static final int recommend_comm_btn_short = 0x7f02006f;
		public static final int recommend_comm_btn_short_new = 0x7f020070;
		public static final int recommend_comm_confirm_btn_color = 0x7f020071;
		public static final int recommend_common_btn_clear = 0x7f020072;
		public static final int recommend_common_lottery_bg = 0x7f020073;
		public static final int recommend_dialog_cancel_btn_selector = 0x7f020074;
		public static final int recommend_dialog_ok_btn_selector = 0x7f020075;
		public static final int recommend_dialog_ok_btn_selector1 = 0x7f020076;
		public static final int recommend_jc_bqc_selector = 0x7f020077;
		public static final int recommend_jc_filter_btn_selector = 0x7f020078;
		public static final int recommend_jc_rqspf_selector = 0x7f020079;
		public static final int recommend_jc_show_detail_selector = 0x7f02007a;
		public static final int recommend_jclq_hunhe_selector = 0x7f02007b;
		public static final int recommend_login_remember_password_selector = 0x7f02007c;
		public static final int recommend_lottery_chart_setting_btn_selector = 0x7f02007d;
		public static final int recommend_lottery_chart_settings_click = 0x7f02007e;
		public static final int recommend_lq_rank_tv_bg = 0x7f02007f;
		public static final int recommend_odds_top_tab_leftbg_selector = 0x7f020080;
		public static final int recommend_odds_top_tab_midbg_selector = 0x7f020081;
		public static final int recommend_odds_top_tab_rightbg_selector = 0x7f020082;
		public static final int recommend_odds_top_tab_text_selector = 0x7f020083;
		public static final int recommend_progress_bar_color = 0x7f020084;
		public static final int recommend_progress_tween_animation = 0x7f020085;
		public static final int recommend_progressdalog_tween_animation = 0x7f020086;
		public static final int recommend_time_btn_selector = 0x7f020087;
		public static final int recommend_update_install_btn_selector = 0x7f020088;
		public static final int scroll_buy_lottery_guide = 0x7f020089;
		public static final int sliding_left = 0x7f02008a;
		public static final int sliding_middle = 0x7f02008b;
		public static final int sliding_right = 0x7f02008c;
		public static final int sliding_title_left = 0x7f02008d;
		public static final int sliding_title_midle = 0x7f02008e;
		public static final int sliding_title_right = 0x7f02008f;
		public static final int slidingview_title_bg = 0x7f020090;
		public static final int spf_back = 0x7f020091;
		public static final int star_all = 0x7f020092;
		public static final int star_half = 0x7f020093;
		public static final int tween_ani_pic_eight = 0x7f020094;
		public static final int tween_ani_pic_five = 0x7f020095;
		public static final int tween_ani_pic_four = 0x7f020096;
		public static final int tween_ani_pic_one = 0x7f020097;
		public static final int tween_ani_pic_seven = 0x7f020098;
		public static final int tween_ani_pic_six = 0x7f020099;
		public static final int tween_ani_pic_three = 0x7f02009a;
		public static final int tween_ani_pic_two = 0x7f02009b;
		public static final int uparrow = 0x7f02009c;
	}
	
	public static final class dimen {
		public static final int recommend_jc_zq_explain_title_txt_size = 0x7f080000;
		public static final int recommend_jc_zq_explain_txt_size = 0x7f080001;
	}
	
	/* 色彩 */
	public static final class color {
		public static final int action_btn_bg_color = 0x7f070000;
		public static final int analysis_profit_loss_bg = 0x7f070001;
		public static final int ball_blue_color = 0x7f070002;
		public static final int ball_lan_color = 0x7f070003;
		public static final int battle_top_btn_bg = 0x7f070004;
		public static final int battle_top_btn_line = 0x7f070005;
		public static final int bet_bottom_layout_bg_color = 0x7f070006;
		public static final int bet_query_jc_little_bg = 0x7f070007;
		public static final int bet_query_jc_title_bg = 0x7f070008;
		public static final int bet_success_kai_jiang_text_color = 0x7f070009;
		public static final int black = 0x7f07000a;
		public static final int blue = 0x7f07000b;
		public static final int blue_lan1 = 0x7f07000c;
		public static final int bottom_bg = 0x7f07000d;
		public static final int common_btn_buy_supermaket = 0x7f07000e;
		public static final int common_btn_buy_sure = 0x7f07000f;
		public static final int common_btn_clear_new_def = 0x7f070010;
		public static final int common_btn_clear_new_press = 0x7f070011;
		public static final int common_btn_shot_def = 0x7f070012;
		public static final int common_btn_shot_press = 0x7f070013;
		public static final int common_divide_line_color = 0x7f070014;
		public static final int common_edit_text_gray_color = 0x7f070015;
		public static final int common_item_gray_color = 0x7f070016;
		public static final int common_item_text_red_color = 0x7f070017;
		public static final int common_line_history = 0x7f070018;
		public static final int custom_toast_dialog_transparent_bg = 0x7f070019;
		public static final int default_arc_color = 0x7f07001a;
		public static final int default_rect_color = 0x7f07001b;
		public static final int default_rim_color = 0x7f07001c;
		public static final int defult_page_text_color = 0x7f07001d;
		public static final int direction_pay_service_line = 0x7f07001e;
		public static final int eurocup_unclick = 0x7f07001f;
		public static final int foot_ball_current_score_line_color = 0x7f070020;
		public static final int foot_ball_current_score_time_color = 0x7f070021;
		public static final int gold_lottery_bg = 0x7f070022;
		public static final int gold_lottery_gold_balance_text_color = 0x7f070023;
		public static final int gold_lottery_name_text_color = 0x7f070024;
		public static final int gold_lottery_scroll_text_color = 0x7f070025;
		public static final int gray1 = 0x7f070026;
		public static final int gray2 = 0x7f070027;
		public static final int gray3 = 0x7f070028;
		public static final int gray4 = 0x7f070029;
		public static final int gray5 = 0x7f07002a;
		public static final int gray6 = 0x7f07002b;
		public static final int gray7 = 0x7f07002c;
		public static final int gray_little_color = 0x7f07002d;
		public static final int grayy1 = 0x7f07002e;
		public static final int grayy3 = 0x7f07002f;
		public static final int green = 0x7f070030;
		public static final int green1 = 0x7f070031;
		public static final int grey = 0x7f070032;
		public static final int guid_bg = 0x7f070033;
		public static final int happy_poker_num_color = 0x7f070034;
		public static final int help_button_divide = 0x7f070035;
		public static final int help_button_press_bg = 0x7f070036;
		public static final int home_bottom_bg = 0x7f070037;
		public static final int information_list_item_title_down_on = 0x7f070038;
		public static final int jc_analysis_bg = 0x7f070039;
		public static final int jc_analysis_bg_more = 0x7f07003a;
		public static final int jc_analysis_layout_green_color = 0x7f07003b;
		public static final int jc_analysis_layout_yellow_color = 0x7f07003c;
		public static final int jc_analysis_linecolor = 0x7f07003d;
		public static final int jc_analysis_textcolor = 0x7f07003e;
		public static final int jc_dialog_blue_bg = 0x7f07003f;
		public static final int jc_dialog_blue_textcolor = 0x7f070040;
		public static final int jc_dialog_green_bg = 0x7f070041;
		public static final int jc_dialog_newblue_textcolor = 0x7f070042;
		public static final int jc_dialog_transparent_bg = 0x7f070043;
		public static final int jc_dialog_vs_color = 0x7f070044;
		public static final int jc_dialog_zbf_textcolor = 0x7f070045;
		public static final int jc_dialog_zjq_bg = 0x7f070046;
		public static final int jc_hunhe_gray_bg = 0x7f070047;
		public static final int jc_hunhe_gray_textcolor = 0x7f070048;
		public static final int jc_hunhe_green_bg = 0x7f070049;
		public static final int jc_hunhe_green_textcolor = 0x7f07004a;
		public static final int jc_hunhe_red_bg = 0x7f07004b;
		public static final int jc_hunhe_red_textcolor = 0x7f07004c;
		public static final int jc_item_line_bg = 0x7f07004d;
		public static final int jc_item_show_detail_text_color = 0x7f07004e;
		public static final int jc_item_text_bg = 0x7f07004f;
		public static final int jc_order_bottom_bg = 0x7f070050;
		public static final int jc_order_detail_bg = 0x7f070051;
		public static final int jc_order_detail_content_bg = 0x7f070052;
		public static final int jc_order_detail_line = 0x7f070053;
		public static final int jc_order_line = 0x7f070054;
		public static final int jc_protime_color = 0x7f070055;
		public static final int jc_score_color = 0x7f070056;
		public static final int jc_unstart_gray = 0x7f070057;
		public static final int jc_win_history_text_color = 0x7f070058;
		public static final int jc_xi_data_text = 0x7f070059;
		public static final int jchunhe_dialog_blue_bg = 0x7f07005a;
		public static final int jchunhe_dialog_blue_textcolor = 0x7f07005b;
		public static final int jclq_bet_bg = 0x7f07005c;
		public static final int jclq_btn_bg = 0x7f07005d;
		public static final int jczq_analysis_recommended_text_color = 0x7f07005e;
		public static final int jczq_explain_guestteam_color = 0x7f07005f;
		public static final int jczq_explain_hometeam_color = 0x7f070060;
		public static final int jczq_item_against_bg = 0x7f070061;
		public static final int jczq_item_against_ch = 0x7f070062;
		public static final int jczq_item_europe_divide = 0x7f070063;
		public static final int jczq_item_team_num_bg = 0x7f070064;
		public static final int jczq_item_title_bg = 0x7f070065;
		public static final int jczq_older_frame_color = 0x7f070066;
		public static final int jczq_rqspf_text_color = 0x7f070067;
		public static final int jczq_spf_text_color = 0x7f070068;
		public static final int jczq_viewpager_title_bg = 0x7f070069;
		public static final int join_detail_text_red = 0x7f07006a;
		public static final int join_info_baodi_text_color = 0x7f07006b;
		public static final int join_info_fang_an_progress_text_color = 0x7f07006c;
		public static final int join_info_list_item_text_down = 0x7f07006d;
		public static final int join_info_list_item_text_up = 0x7f07006e;
		public static final int join_info_list_item_username = 0x7f07006f;
		public static final int join_info_round_progress_bar_bg = 0x7f070070;
		public static final int join_info_round_progress_bar_color = 0x7f070071;
		public static final int k3_play_last_notice_divide_color = 0x7f070072;
		public static final int k3_play_last_notice_divide_color_other = 0x7f070073;
		public static final int k3_play_last_notice_text_color = 0x7f070074;
		public static final int k3_play_notice_text_color = 0x7f070075;
		public static final int k3_play_quick_bet_text_color = 0x7f070076;
		public static final int k3_window_text_click_color = 0x7f070077;
		public static final int k3_window_text_normal_color = 0x7f070078;
		public static final int login_divide_gray = 0x7f070079;
		public static final int lottery_ball_text_red = 0x7f07007a;
		public static final int lottery_common_gray_character = 0x7f07007b;
		public static final int lottery_common_gray_color = 0x7f07007c;
		public static final int lottery_common_gray_line = 0x7f07007d;
		public static final int lottery_common_max_continuous_text_color = 0x7f07007e;
		public static final int lottery_common_max_missing_text_color = 0x7f07007f;
		public static final int lottery_common_missing_text_color = 0x7f070080;
		public static final int lottery_common_times_text_color = 0x7f070081;
		public static final int lottery_happypoker_miss_text_color = 0x7f070082;
		public static final int lottery_help_window_gray_line = 0x7f070083;
		public static final int lottery_help_window_textcolor = 0x7f070084;
		public static final int lottery_history_divide_color = 0x7f070085;
		public static final int lottery_history_text_color = 0x7f070086;
		public static final int lottery_k3_miss_text_color = 0x7f070087;
		public static final int lottery_k3_toplayout_click_color = 0x7f070088;
		public static final int lottery_klpk_divide_color = 0x7f070089;
		public static final int lottery_klpk_history_text_color = 0x7f07008a;
		public static final int lottery_klpk_play_method_prize_color = 0x7f07008b;
		public static final int lottery_main_bg = 0x7f07008c;
		public static final int lottery_ssc_divide_color = 0x7f07008d;
		public static final int lottery_zc_notice_divide_color1 = 0x7f07008e;
		public static final int lq_analysis_per_bg = 0x7f07008f;
		public static final int lq_analysis_per_text_color = 0x7f070090;
		public static final int lq_guest_per_num_color = 0x7f070091;
		public static final int lucky_analysis_divide = 0x7f070092;
		public static final int lucky_analysis_text_dark_green = 0x7f070093;
		public static final int lucky_analysis_text_green = 0x7f070094;
		public static final int lucky_analysis_text_orange = 0x7f070095;
		public static final int lucky_analysis_text_red = 0x7f070096;
		public static final int lucky_analysis_text_yellow = 0x7f070097;
		public static final int money_detail_item_bg = 0x7f070098;
		public static final int money_detail_item_content_bg = 0x7f070099;
		public static final int money_detail_item_title_yellow = 0x7f07009a;
		public static final int new_jc_dialog_blue_bg = 0x7f07009b;
		public static final int new_optimization_list_title_bg = 0x7f07009c;
		public static final int new_optimization_list_title_bg1 = 0x7f07009d;
		public static final int new_qiu_gray = 0x7f07009e;
		public static final int notice_info_divide_down = 0x7f07009f;
		public static final int notice_main_text_gray = 0x7f0700a0;
		public static final int notice_main_text_red = 0x7f0700a1;
		public static final int optimization_amount_textcolor = 0x7f0700a2;
		public static final int optimization_listview_amount_textcolor = 0x7f0700a3;
		public static final int optimization_order_detail_textcolor = 0x7f0700a4;
		public static final int optimization_order_ticket_color = 0x7f0700a5;
		public static final int optimization_play_textcolor = 0x7f0700a6;
		public static final int orange10 = 0x7f0700a7;
		public static final int orange4 = 0x7f0700a8;
		public static final int orange6 = 0x7f0700a9;
		public static final int orange_text_color = 0x7f0700aa;
		public static final int person_account_income_text_color = 0x7f0700ab;
		public static final int person_bet_record_text_color = 0x7f0700ac;
		public static final int person_extract_cash_text_color = 0x7f0700ad;
		public static final int person_gain_rank_bg = 0x7f0700ae;
		public static final int person_gain_rank_line_color = 0x7f0700af;
		public static final int person_gain_rank_text_color = 0x7f0700b0;
		public static final int person_gain_rank_top_line_color = 0x7f0700b1;
		public static final int person_info_text_color = 0x7f0700b2;
		public static final int person_jing_qing_qi_dai = 0x7f0700b3;
		public static final int person_my_ssq_examine_remaining_orange = 0x7f0700b4;
		public static final int person_press = 0x7f0700b5;
		public static final int personal_cash_gold = 0x7f0700b6;
		public static final int play_methord_layout_bg_color = 0x7f0700b7;
		//紫色
		public static final int purple1 = 0x7f0700b8;
		public static final int qiu_gray = 0x7f0700b9;
		public static final int recommend_jc_odds_text_selector = 0x7f0700cf;
		public static final int recommend_lottery_chart_settings_text_selector = 0x7f0700d0;
		public static final int recommend_show_detail_button_text_color = 0x7f0700d1;
		public static final int red = 0x7f0700ba;
		public static final int red4 = 0x7f0700bb;
		public static final int register_tip_service_clause = 0x7f0700bc;
		public static final int setting_about_qmc_btn = 0x7f0700bd;
		public static final int sign_green = 0x7f0700be;
		public static final int sign_red = 0x7f0700bf;
		public static final int ssc_high_text_color = 0x7f0700c0;
		public static final int text_action_item_bg = 0x7f0700c1;
		public static final int text_blue_color = 0x7f0700c2;
		public static final int text_gray = 0x7f0700c3;
		public static final int text_orange = 0x7f0700c4;
		public static final int title_bg_color = 0x7f0700c5;
		//透明色
		public static final int transparent = 0x7f0700c6;
		public static final int update_announce_list_item_bg_on = 0x7f0700c7;
		public static final int user_name_hint_color = 0x7f0700c8;
		public static final int verified_name_tip_color = 0x7f0700c9;
		//白色
		public static final int white = 0x7f0700ca;
		public static final int zc_bet_money_text_color = 0x7f0700cb;
		public static final int zc_live_delay_color = 0x7f0700cc;
		public static final int zq_notice_green_bg_color = 0x7f0700cd;
		public static final int zxbg_four = 0x7f0700ce;
	}

	public static final class attr {
		public static final int recommendAnimationDuration = 0x7f010000;
	}

	public static final class array {
		public static final int recommend_lq_hemai_wanfa = 0x7f060000;
		public static final int recommend_lq_touzhu_wanfa = 0x7f060001;
		public static final int recommend_person_center_bind_question = 0x7f060002;
		public static final int recommend_zq_free_guoguan_select_message_show = 0x7f060003;
		public static final int recommend_zq_hunhe_guoguan_select_message_show = 0x7f060004;
		public static final int recommend_zq_touzhu_wanfa = 0x7f060005;
	}

	public static final class anim {
		public static final int recommend_progress_dialog_window_anim = 0x7f050000;
		public static final int recommend_reverse_anim = 0x7f050001;
		public static final int recommend_rotating = 0x7f050002;
	}
}
