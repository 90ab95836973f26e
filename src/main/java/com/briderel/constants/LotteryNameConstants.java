package com.briderel.constants;

public class LotteryNameConstants {
}
