// Stand-in for the PayEco plugin error codes (com.payeco.android.plugin.pub.ErrorCode): the code
// and message a failed payment is reported with.
package com.payeco.android.plugin.pub;

public enum ErrorCode {
    PEK0001("下单初始化返回为空"),
    PEK0002("下单初始化返回数据错误"),
    PEK0003("下单初始化失败"),
    PEK0004("下单初始化返回缺少订单数据"),
    PEK0005("保存插件配置失败"),
    PEK0006("保存插件密钥失败"),
    PEK0007("网络连接失败"),
    PEK0008("下单初始化重试次数已用完"),
    PEK0009("支付插件初始化失败"),
    PEK0010("支付返回为空"),
    PEK0011("支付返回数据错误"),
    PEK0012("支付请求失败"),
    PEK0013("订单查询返回为空"),
    PEK0014("订单查询失败"),
    PEK0015("订单查询返回数据错误"),
    PEK0016("订单查询请求失败"),
    PEK0017("短信验证码发送失败"),
    PEK0018("短信验证码返回为空"),
    PEK0019("短信验证码返回数据错误"),
    PEK0020("短信验证码请求失败"),
    PEK0021("缺少支付结果回调"),
    PEK0022("缺少支付参数"),
    PEK0023("缺少参数thePackageName"),
    PEK0024("缺少参数upPay.Req"),
    PEK0025("缺少参数Environment"),
    PEK0026("参数Environment不正确"),
    PEK0027("订单缺少MerchOrderId"),
    PEK0028("订单信息不正确"),
    PEK0029("密码加密失败"),
    PEK0030("卡信息加密失败"),
    W101("用户取消支付");

    private final String message;

    ErrorCode(String message) {
        this.message = message;
    }

    public String getCode() {
        return name();
    }

    public String getMessage() {
        return message;
    }
}
