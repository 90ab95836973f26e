package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

final class JCAnalysisBaseDataBeanCreator implements Parcelable.Creator {
    /**
     * Create a new instance of the Parcelable class, instantiating it
     * from the given Parcel whose data had previously been written by
     * {@link Parcelable#writeToParcel Parcelable.writeToParcel()}.
     *
     * @param source The Parcel to read the object's data from.
     * @return Returns a new instance of the Parcelable class.
     */
    @Override
    public Object createFromParcel(Parcel source) {
        return readJCAnalysisBaseDataBean(source);
    }

    /**
     * Create a new array of the Parcelable class.
     *
     * @param size Size of the array.
     * @return Returns an array of the Parcelable class, with every entry
     * initialized to null.
     */
    @Override
    public Object[] newArray(int size) {
        return newJCAnalysisBaseDataBeanArray(size);
    }
	
	
	  /**
	   * Reads the strings in the writer's order and then two nested values. Each nested value is
	   * kept only if it has the expected type.
	   */
	  public JCAnalysisBaseDataBean readJCAnalysisBaseDataBean(Parcel source) {
        JCAnalysisBaseDataBean baseDataBean = new JCAnalysisBaseDataBean();
		baseDataBean.homeRanking = source.readString();
		baseDataBean.guestRanking = source.readString();
		baseDataBean.clashMatchCount = source.readString();
		baseDataBean.homeWinCount = source.readString();
		baseDataBean.homeLevelCount = source.readString();
		baseDataBean.homeLoseCount = source.readString();
		baseDataBean.guestWinCount = source.readString();
		baseDataBean.guestLevelCount = source.readString();
		baseDataBean.guestLoseCount = source.readString();
		baseDataBean.loseOdds = source.readString();
		baseDataBean.levelOdds = source.readString();
		baseDataBean.winOdds = source.readString();
		baseDataBean.clashLoseCount = source.readString();
		baseDataBean.clashWinCount = source.readString();
		baseDataBean.clashLevelCount = source.readString();
		baseDataBean.preClashCount = source.readString();
		baseDataBean.focus = source.readString();

		baseDataBean.winPer = source.readString();
		baseDataBean.drawPer = source.readString();
		baseDataBean.losePer = source.readString();
		baseDataBean.winPerRq = source.readString();
		baseDataBean.drawPerRq = source.readString();
		baseDataBean.losePerRq = source.readString();
		baseDataBean.homeSurePer = source.readString();
		baseDataBean.homeNegatePer = source.readString();

        // A null or differently typed value leaves betScaleBean unset. The read still happens, so
        // the following value lines up.
        Object bet5Object = source.readValue(JCAnalysisBaseDataBean.class.getClassLoader());
        if (bet5Object != null && bet5Object instanceof JCAnalysisBetScaleBean) {
            baseDataBean.betScaleBean = (JCAnalysisBetScaleBean) bet5Object;
        }

        // This is the second nested value and must stay after the first, because both are read
        // with readValue in sequence.
        Object bet2x1Object = source.readValue(JCAnalysisBaseDataBean.class.getClassLoader());
        if (bet2x1Object != null && bet2x1Object instanceof JCAnalysisBetScale2x1Bean) {
            baseDataBean.betScaleBean2x1 = (JCAnalysisBetScale2x1Bean) bet2x1Object;
        }

        return baseDataBean;
    }
	
    public JCAnalysisBaseDataBean[] newJCAnalysisBaseDataBeanArray(int size) {
        return new JCAnalysisBaseDataBean[size];
    }
}
