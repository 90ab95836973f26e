/*
 * Holds one static lookup table from short statistics keys to Chinese label strings. An instance
 * initializer in an anonymous HashMap subclass fills it once, when the class is initialised. The
 * field is public, static and not final, so any code can alter or replace the table at runtime.
 * Keys are grouped loosely by screen or game, and many labels are shared by several keys. A key
 * that is put twice keeps only the value of its last put.
 */
package com.briderel.constants;

import java.util.HashMap;

/**
 * UMeng统计的常量组
 */

public class UMengConstants {

    /**
     * get returns null for any key not put below, so callers need a fallback. Keys compare exactly
     * and by case, which keeps "alllottery" (彩种大厅) and "allLottery" (我的) apart.
     */
    public static HashMap<String, String> DEFAULT_MAP = new HashMap<String, String>() {
        {
            put("xinjiangEleven", "广东十一选五");
            put("newDigitalLotteryDetailH", "高频数字彩B");
            put("digitalLotteryDetail", "倍投一码不漏新界面");
            put("digitalLotteryDetailG", "走势新界面");
            put("newDigitalOrderLockScreen", "新数字彩锁屏查看");
            put("gameConfig", "游戏区域自定义新界面");
            put("matchList", "主页浏览字段");
            put("home", "彩种大厅界面");
            put("cashRecordDetail", "流水详情");
            put("mineLotteryQuestion", "投注记录明细");
            put("ssqDoubleTrace", "双色球倍投停追");
            put("xuanwu7GroupTrace", "玄武7星组合倍投停追");
            put("elevenDoubleTrace", "十一选五倍投停追");
            put("mineBonus", "投注记录中奖详细");
            put("kls", "快乐十分");
            put("headline", "头条");
            // "lotteryRecords", "kj" and "lottery" also map to "开奖", so going from a label back to
            // one key is ambiguous.
            put("result", "开奖");
            put("personalCenter", "个人中心");
            put("caizhongSetting", "免追设置");
            put("userCaizhongHall", "常购彩种");
            put("lotterySetting", "常用彩种设置");
            put("scoreLottery", "积分购彩");
            put("chart", "走势");
            put("kenoChart", "走势");
            put("yesterdayMatchResult", "赛果");
            put("match", "赛果");
            put("note", "号码仓库");
            put("bbs", "论坛");
            // "tc", "lotteryList" and "alllottery" all map to "彩种大厅", which differs from the
            // "彩种大厅界面" stored for "home" and "home1".
            put("tc", "彩种大厅");
            put("lotteryList", "彩种大厅");
            put("mineLotteryForZc", "投注记录列表");
            put("konbgKenobetDetail", "快乐彩详情");
            put("konbgLotteryQuestion", "投注记录详情");
            put("lotteryRecords", "开奖");
            put("dltTrace", "大乐透倍投停追");
            put("jcGroupTrace", "竞彩组合倍投停追");
            put("elevenPlayGuide", "十一选五玩法介绍");
            put("leXuanOrderRecord", "乐玩投注详情");
            put("jingCaiZuHeDuiWei", "竞彩玩法对位");
            put("contactus", "发现子页面");
            put("ssqPlayGuide", "双色球玩法介绍");
            put("fc3dPlayGuide", "福彩3D玩法介绍");
            put("jcZuHegroupTrace", "竞彩组合");
            put("dltPlayGuide", "大乐透玩法介绍");
            put("instantData", "咪咕");
            put("k3Order", "快3统计");
            // The keys "payeco" and "ecoQuickPay" are the same text as RechargeTypeManager.PAYECO
            // and ECO_QUICK_PAY. This map gives them its own label, which it shares with "uscf".
            put("uscf", "点此查看投注record");
            put("payeco", "点此查看投注record");
            put("ecoQuickPay", "点此查看投注record");
            put("PayTrad", "客户端编号:");
            put("unionPay", "terminalSr:");
            put("ecoQuickPayClick", "现有银行卡");
            put("ssqForm", "双色球统计");
            put("kl10f", "快乐10分统计");
            put("klsf", "快乐十分");
            put("pk", "快乐扑克");
            put("ssc", "时时彩");
            // The 11选5 region keys here end in "11" ("sd11", "jiangxi11") and differ from the
            // "...Eleven" preference keys, so one set cannot be used to look up the other.
            put("sd11", "山东11选5");
            put("jiangxi11", "江西11选5");
            put("jingcai11", "广西11选5");
            put("shanghai11", "上海11选5");
            put("guangdong11", "广东11选5");
            put("jixiang11", "吉祥11选5");
            put("lucky11", "幸运11选5");
            put("homeResult", "时时彩未封盘时点击首页跳转大厅界面");
            put("homeK3", "主页快三入口");
            //大乐透相关数据统计
            put("dlmoney", "大乐透金额");
            put("dlbonus", "大乐透彩金");
            put("dltl", "大乐透倍投码");
            put("tcdl", "通常大乐透倍投的值");
            put("dltn", "大乐透3+2方式数目");
            put("dltoneMoreThanOneBet", "大乐透两个及以上投注");
            put("dltSingle", "大乐透单式");
            put("dltSinglem", "单式默认注码");
            put("dltSinglen", "单式大乐透注数");
            put("xglm", "该数据为相关监测数");
            put("ssql", "双色球统计");
            // "ssqFortydlm" and "ssqForty" map to the same label.
            put("ssqFortydlm", "双色球可选号码40以上的单位");
            put("ssqForty", "双色球可选号码40以上的单位");
            put("home1", "彩种大厅界面");
            put("konbg", "快乐彩");
            put("erDimenCode", "二维码");
            put("yre", "余额");
            put("unLxle", "不可兑换");
            put("wnpatd", "微信未安装");
            put("handle", "通知参数");
            put("hwfb", "华为分包进入");
            // The label is the literal text "arrayKey: arrayValue", and nothing in this map fills
            // those words in. "TimeFinishJczq" and "TimeFinishJlnc" carry the same text after a
            // prefix, with two and three trailing spaces.
            put("akv", "arrayKey: arrayValue");
            // This second put of "match" replaces the earlier "赛果", so get("match") returns
            // "竞彩相关".
            put("match", "竞彩相关");
            put("smatch", "singleOrMoreTab: ");
            put("cqg", "countQiutu:");
            put("sortType", "排序方式:");
            put("qiut", "球探");
            put("updateTab", "更新tab: ");
            put("jczq", "竞彩足球close:");
            put("selectionType", "投注方式:初始、过关方式改变");
            put("setUmengSJCQZ", "设定umeng赛季持球者");
            put("playingType", "张——match_count :");
            put("touzhu", "投注页");
            put("jczqtouzhu", "竞彩首页_单关");
            put("jingcaizuqutouzhu", "竞彩足球投注页_胜平负");
            put("qiutu", "球探");
            put("fh", "赛果");
            put("glu", "过滤器");
            put("cfc", "CFCat");
            put("actionBtn", "赛果cross");
            put("filterDT", "赛果gto_de");
            put("fikw", "赛果飞扬");
            put("fs", "赛果fc_sp");
            put("filterkeys", "过滤蓝色区域");
            put("fhtab", "赛果tab: ");
            put("jh8", "竞彩篮球赛果");
            put("crossA", "交叉点A");
            put("crossB", "交叉点B");
            put("bhmatch", "本号码匹配: ");
            put("cdi", "充代币");
            put("shoptap", "充代币");
            put("printCrossEvent", "打印交叉事件");
            put("sqt", "投注超时");
            put("homeKey", "/home点击底部四个选项分别进入");
            put("mem", "家内存warning：接受");
            put("life", "生活性警告");
            put("walkThrough", "头条导航");
            put("shallWe", "让我们开始吧");
            put("termsCheck", "注册同意服务");
            put("loginCheck", "登录注册");
            put("getIdentifyingCodeCheck", "领取验证码");
            put("registercodeCheck", "注册同意服务");
            put("registerCheck", "注册开始");
            put("registerOkCheck", "注册完");
            put("forgetPwdCheck", "忘记密码");
            put("forgetPwdOkCheck", "忘记密码成功");
            put("addCheck", "加成功");
            put("guide", "引导页面");
            put("fuCai3dOrder", "福彩3D：单式游戏");
            put("happyTenForFTD", "引导大乐透到高频彩");
            put("happyTenForFTDFS", "大乐透——倍投查看");
            put("happyTenForFTDRS", "大乐透——倍投玩法规则");
            put("happyTenForFTDCR", "大乐透——倍投中奖率");
            put("footBallResult", "足球历史——比分");
            put("basketBallResult", "蓝网彩篮球资讯");
            put("newBetCounNum", "新增字段：投注页注数变动");
            put("kls2", "2元模式数据统计");
            put("jczqSaishiSingle", "竞彩足球跳处");
            put("ImgClick", "广告司主页");
            put("TimeFinishJczq", "竞彩足球封盘arrayKey: arrayValue  ");
            put("TimeFinishJlnc", "世界杯封盘arrayKey: arrayValue   ");
            // The newPeriod keys run from 1 to 5, some with the suffix Ssc, KL10F, SSC or others.
            // "newPeriod1Ssc" and "newPeriod3Ssc" share one label. "newPeriod1", "newPeriod3" and
            // "newPeriod5" share another, and "newPeriod2KL10F" and "newPeriod4KL10F" a third.
            put("newPeriod1Ssc", "仅时时彩有新期，再购彩种为空");
            put("newPeriod1", "快三有新期，再购彩种，直接按照有新期进行统计");
            put("newPeriod2KL10F", "高频有新期，再购彩种，且彩种为快乐10分，直接按照有新期进行统计");
            put("newPeriod2SSC", "高频有新期，再购彩种，且彩种为快乐10分");
            put("newPeriod2others", "高频有新期，再购彩种，且彩种为11选5或者时时彩，进入有新期逻辑");
            put("newPeriod3Ssc", "仅时时彩有新期，再购彩种为空");
            put("newPeriod3", "快三有新期，再购彩种，直接按照有新期进行统计");
            put("newPeriod4KL10F", "高频有新期，再购彩种，且彩种为快乐10分，直接按照有新期进行统计");
            put("newPeriod4SSC", "高频有新期，再购彩种，且彩种为时时彩");
            put("newPeriod4others", "高频有新期，再购彩种，且彩种为11选5，进入有新期逻辑");
            put("newPeriod5", "快三有新期，再购彩种，直接按照有新期进行统计");
            put("TimeCG", "多次封盘后下载");
            put("BuyCG", "秒杀下载");
            put("UMKey", "移动统计test");
            put("JFZ", "竞彩足球赛事选择半球足球跳极");
            put("JLZX", "我的球队跳尖资讯");
            put("kj", "开奖");
            put("xj", "世界杯竞猜");
            put("zg", "资格");
            put("devMark", "决赛期间世界杯相关点击数据");
            // "recharge1" and "recharge2" both map to "充值", so their labels cannot tell them
            // apart. "recharge3" to "recharge5" carry distinct labels.
            put("recharge1", "充值");
            put("recharge2", "充值");
            put("recharge3", "投注记录跳充值");
            put("recharge4", "大乐透更多充值跳充值");
            put("recharge5", "公众号50元充值跳充值");
            put("updateUG", "UP更新￼");
            put("rtCRT", "时时彩反追TBD");
            put("rtbdsj", "绑定手机TBD");
            put("zjcz", "中级—充值TBD");
            put("cz", "充值TBD");
            put("cfcz", "没钱—充值TBD");
            put("ckjnc", "看世界杯TBD");
            put("jlnc", "jlnc:");
            put("mnc", "mnc:");
            put("jl", "密码登录TBD");
            put("dx", "短信登录TBD");
            put("tdjc", "投单解禁TBD");
            put("yjtk", "邮件提款TBD");
            put("pmtx", "屏蔽提现TBD");
            put("scbjg", "赛程编辑国TBD");
            put("agent", "userAgent");
            put("hsh", "辉三期_滑过");
            // "hhomeclick" and "hmenuclick" are put again further down with the same labels, so
            // those later puts change nothing. "hhomeclick", "hhomelocate" and "shome" all map to
            // "辉三期_首页".
            put("hhomeclick", "辉三期_首页");
            put("hhomelocate", "辉三期_首页");
            put("shome", "辉三期_首页");
            put("hmenuclick", "辉三期_更多彩种点击");
            put("hmenuclose", "辉三期_更多彩种关闭");
            put("msportplay", "辉三期_竞彩玩法");
            put("dirpay", "辉三期_直通车");
            put("devMarkTest", "鼠标键盘封盘统计");
            put("hhomeclick", "辉三期_首页");
            put("hmenuclick", "辉三期_更多彩种点击");
            put("instantTouzhuChenggong", "刮刮乐投注成功");
            put("collect", "收藏与查看");
            put("guagualeclick", "辉三期刮啊乐点击");
            put("lpage", "辉三期_开奖");
            put("bpage", "辉三期_登录");
            put("rabage", "辉三期_忘记密码");
            put("registpage", "辉三期_注册");
            put("rtAutoRetainChange", "反追开关");
            put("wxshare", "微信分享");
            put("qqshare", "QQ分享");
            put("wxpengyouquan", "微信朋友圈分享");
            put("rePop", "再购彩种，再次弹出猜票");
            put("roomCount", "紧张版注数统计,m/n（单式追号）");
            put("LotteryCount", "彩种种下单金额统计");
            put("allLottery", "我的");
            put("discovery", "论坛页");
            put("allMsg", "消息盒子");
            put("allBill", "账单");
            put("allConlect", "收藏");
            put("alllottery", "彩种大厅");
            put("skjb", "神圣金币");
            //-------------new ssc data---------------------
            put("forecast", "超级预测");
            put("zoushi", "走势图");
            put("lottery", "开奖");
            put("buy", "购彩");
            put("superS", "竞彩推荐超神");
            put("singleS", "单彩投注超神");
            put("confirmBuy", "最后确认购彩超神");
            put("lastConfirmBuy", "单/复式投注弹出框的最后确认按钮超神");
            put("tab_result", "开奖把开奖用全称");
            put("chongdiCharge", "充代币更多神圣金币购彩");
            put("valreDexHall", "神圣金币购彩");
            put("submitGoldOrderDetail", "提交订单的投注信息");
            put("registSpecial", "选项卡登陆注册");
            put("IDIDI", "免登陆投注几个");
            put("fuliCenter", "免登陆福利中心");
            put("fuliCenterMenBi", "免登陆充门币");
            put("fuliCenterHuan", "免登陆幸运欢乐");
            put("KkApk", "快快彩统计");
            put("ShuangHui", "双汇");
            put("Appstore", "AppStore的ID信息");// appstore的ID
            put("kuaiApkTime", "快快彩下载腾讯apk时间");
            put("kuaiApkTit", "快快彩提示");
            put("MyWorldCup", "世界杯");//竞猜统计
            put("pvp", "比赛打开");//竞猜统计
            put("Version430", "奖期是否存在");
            //----------------竞彩游戏-------begin--------------
            put("begin", "开始-----------");
            put("end", "完结-----------");
            put("yspf", "竞彩:胜平负玩法");
            put("jcRqspf", "竞彩:让球胜平负");
            put("jczjq", "竞彩:总进球");
            put("jcspf", "竞彩:比分");
            put("jcbqc", "竞彩:半全场");
            put("jczqsxds", "竞彩足球上线状态");
            put("jclqsxds", "竞彩篮球上线状态");
            put("jcTouzhu", "竞彩订单中所有彩种统计");
            put("caijinzi", "竞彩:胜平负玩法投注进入");
            put("zhouzhongBet", "竞彩:周三玩法投注总量");
            put("md", "竞彩:胜平负玩法选赛事点击确认产生注数");
            put("mdcz", "竞彩:胜平负玩法直接充产生注数");
            put("jqi", "竞彩:胜平负玩法选赛事点击追加");
            // "bqc" is put again at the end of this 竞彩 block, so get("bqc") returns "竞彩:半全场双选"
            // rather than this label.
            put("bqc", "竞彩:胜平负玩法切换半全场玩法");
            put("bfjscz", "竞彩:胜平负玩法点击比分竞猜充");
            put("bfjsubmit", "竞彩:胜平负玩法投注分析下笔");
            put("bfj", "竞彩:胜平负玩法投注分析");
            put("pldt", "竞彩:胜平负玩法投注订单界面投注点击");
            put("ljqb", "竞彩:玩法切换让球");
            put("jcpljqcqh", "竞彩:单关和过关投注切换");
            put("shtz", "竞彩:玩法切换总进球");
            put("tzQhdg", "竞彩:玩法切换单关");
            put("zxgd", "竞彩:止步盈率达到最高");
            put("grq", "竞彩:投注界面热点选项点击");
            put("sbda", "竞彩:投注界面单关");
            put("sbds", "竞彩:投注界面多关");
            put("spf", "竞彩:选胜平负");
            put("rqspf", "竞彩:让胜平负");
            put("bf", "竞彩:比分");
            put("jqs", "竞彩:入球数");
            put("bqc", "竞彩:半全场双选");
            put("dg", "竞彩:多关");
            //----------------竞彩游戏-------end--------------
            put("gzgz", "神圣金币彩种统计");// 统计神圣金币的彩种选择
            put("login", "神圣金币注册数");// 神圣金币注册数
            //---------------新电竞游戏---------------------
            put("dwan", "电竞玩法");
            put("dwanxz", "电竞玩法"); //电竞竞猜进入
            put("dwanxq", "电竞玩法");//电竞详情
            put("dwanqh", "电竞玩法"); //电竞切换
            //开奖双语下注埋点
            put("jczqbaoqian", "开奖竟彩足球");
            put("jclqbaoqian", "开奖竟彩篮球");
            //---------------新电竞游戏---------------------
            put("dwan", "电竞玩法");
            put("dwanxz", "电竞玩法"); //电竞竞猜进入
            put("dwanxq", "电竞玩法");//电竞详情
            put("dwanqh", "电竞玩法"); //电竞切换
            put("xiaopiao", "电竞玩法"); //小票进入
            //    　----------活动-----------------
            put("ad", "首页闪屏");
            //----------资讯收藏顺序-----------------
            put("ConlectPage", "从资讯收藏列表进入详情页面");

            //-----------首页悬浮窗-------------
            put("floate", "首页悬浮窗");  //点击
            put("floatShow", "首页悬浮窗显示"); //展示
            put("floatclose", "首页悬浮窗关闭"); //关闭

            //-----------首页盆友喊单埋点-----------
            put("btPushNum", "喊单首页推送数");
            put("wfPushNum", "未中未出现数");
            put("HallPushNum", "喊单大厅推送数");
        }

    };


}
