// Stand-in for the SwiftPass SDK constants (com.switfpass.pay.MainApplication): k is the trade
// type of an in-app WeChat payment.
package com.switfpass.pay;

public class MainApplication {

    public static final String k = "pay.weixin.app";
}
