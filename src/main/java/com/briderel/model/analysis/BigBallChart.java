package com.briderel.model.analysis;

import com.briderel.model.BaseBean;

public class BigBallChart extends BaseBean {


}
