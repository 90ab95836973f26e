package com.briderel.data.net.newtransaction;

import java.io.Serializable;

public class BetAndGiftPojo implements Serializable {
}
