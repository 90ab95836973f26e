/*
 * A subclass whose constructor assigns the inherited package-private type field directly,
 * bypassing setType.
 */
package com.briderel.model.analysis;

/**
 * 大小球走势图，类型 "2"
 */
public class BigBallChart extends AnalysisChartBean {

    public BigBallChart() {
        type = "2";
    }

}
