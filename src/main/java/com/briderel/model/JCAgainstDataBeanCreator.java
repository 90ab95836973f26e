/*
 * Rebuilds a JCAgainstDataBean from a Parcel by reading its fields one after another: score, goal
 * and half-time strings, match and league details, six optional odds arrays, three hash maps, a
 * nested analysis bean and a run of boolean flags packed as bytes. A Parcel stores no field names,
 * so each read here must come in exactly the order and with exactly the type the bean was written
 * in; one skipped or reordered read shifts every later value. The Object-typed Creator methods
 * only forward to the typed helpers below.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Implements the raw Parcelable.Creator, so its interface methods return Object; the public typed
 * helpers are what give callers a JCAgainstDataBean without a cast.
 */
final class JCAgainstDataBeanCreator implements Parcelable.Creator {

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
		return readJCAgainstDataBean(source);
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
		return newJCAgainstDataBeanArray(size);
	}

	/**
	 * Fills a fresh bean through its fields directly rather than through setters, and nothing is
	 * validated, so a null string that was written comes back as null.
	 */
	public JCAgainstDataBean readJCAgainstDataBean(Parcel source) {

		JCAgainstDataBean againstDataBean = new JCAgainstDataBean();
		againstDataBean.requestCode = source.readString();
		againstDataBean.matchTime = source.readString();
		againstDataBean.letPoint = source.readString();
		againstDataBean.score_v00 = source.readString();
		againstDataBean.score_v01 = source.readString();
		againstDataBean.score_v02 = source.readString();
		againstDataBean.score_v03 = source.readString();
		againstDataBean.score_v04 = source.readString();
		againstDataBean.score_v05 = source.readString();
		againstDataBean.score_v09 = source.readString();
		againstDataBean.score_v10 = source.readString();
		againstDataBean.score_v11 = source.readString();
		againstDataBean.score_v12 = source.readString();
		againstDataBean.score_v13 = source.readString();
		againstDataBean.score_v14 = source.readString();
		againstDataBean.score_v15 = source.readString();
		againstDataBean.score_v20 = source.readString();
		againstDataBean.score_v21 = source.readString();
		againstDataBean.score_v22 = source.readString();
		againstDataBean.score_v23 = source.readString();
		againstDataBean.score_v24 = source.readString();
		againstDataBean.score_v25 = source.readString();
		againstDataBean.score_v30 = source.readString();
		againstDataBean.score_v31 = source.readString();
		againstDataBean.score_v32 = source.readString();
		againstDataBean.score_v33 = source.readString();
		againstDataBean.score_v40 = source.readString();
		againstDataBean.score_v41 = source.readString();
		againstDataBean.score_v42 = source.readString();
		againstDataBean.score_v50 = source.readString();
		againstDataBean.score_v51 = source.readString();
		againstDataBean.score_v52 = source.readString();
		againstDataBean.score_v90 = source.readString();
		againstDataBean.score_v99 = source.readString();
		againstDataBean.goal_v0 = source.readString();
		againstDataBean.goal_v1 = source.readString();
		againstDataBean.goal_v2 = source.readString();
		againstDataBean.goal_v3 = source.readString();
		againstDataBean.goal_v4 = source.readString();
		againstDataBean.goal_v5 = source.readString();
		againstDataBean.goal_v6 = source.readString();
		againstDataBean.goal_v7 = source.readString();
		againstDataBean.half_v00 = source.readString();
		againstDataBean.half_v01 = source.readString();
		againstDataBean.half_v03 = source.readString();
		againstDataBean.half_v10 = source.readString();
		againstDataBean.half_v11 = source.readString();
		againstDataBean.half_v13 = source.readString();
		againstDataBean.half_v30 = source.readString();
		againstDataBean.half_v31 = source.readString();
		againstDataBean.half_v33 = source.readString();
		againstDataBean.dayForamt = source.readString();
		againstDataBean.week = source.readString();
		againstDataBean.day = source.readString();
		againstDataBean.weekId = source.readString();
		againstDataBean.league = source.readString();
		againstDataBean.endTime = source.readString();
		againstDataBean.teamId = source.readString();
		againstDataBean.v3 = source.readString();
		againstDataBean.v1 = source.readString();
		againstDataBean.v0 = source.readString();
		againstDataBean.homeTeam = source.readString();
		againstDataBean.guestTeam = source.readString();
		againstDataBean.unsupport = source.readString();
		againstDataBean.letVs_letPoint = source.readString();
		againstDataBean.letVs_v0 = source.readString();
		againstDataBean.letVs_v1 = source.readString();
		againstDataBean.letVs_v3 = source.readString();
		againstDataBean.time_remaining = source.readString();
		againstDataBean.leagueId = source.readString();
		againstDataBean.seasonId = source.readString();
		againstDataBean.leagueColor = source.readString();
		// Booleans travel as single bytes: any nonzero byte reads as true, zero as false.
		againstDataBean.isDan = source.readByte() != 0;
		againstDataBean.homeRank = source.readString();
		againstDataBean.awayRank = source.readString();
		// Each odds array is preceded by its own int count. Only a count above zero creates a new
		// array, which readStringArray then fills in place from the string array stored next. With
		// a count of zero or less, nothing more is read and this method does not assign the field.
		// For example, a count of 3 gives bfWinOdds a three-slot array, while 0 moves straight on
		// to the count for bfLevelOdds.
		int len = source.readInt();
		if (len > 0) {
			againstDataBean.bfWinOdds = new String[len];
			source.readStringArray(againstDataBean.bfWinOdds);
		}

		// The same count-then-array pattern repeats for the other five arrays and reuses len, so
		// each count must be read right before its own array.
		len = source.readInt();
		if (len > 0) {
			againstDataBean.bfLevelOdds = new String[len];
			source.readStringArray(againstDataBean.bfLevelOdds);
		}
		len = source.readInt();
		if (len > 0) {
			againstDataBean.bfFailOdds = new String[len];
			source.readStringArray(againstDataBean.bfFailOdds);
		}

		len = source.readInt();
		if (len > 0) {
			againstDataBean.bqcOdds = new String[len];
			source.readStringArray(againstDataBean.bqcOdds);
		}

		len = source.readInt();
		if (len > 0) {
			againstDataBean.jqsOdds = new String[len];
			source.readStringArray(againstDataBean.jqsOdds);
		}

		len = source.readInt();
		if (len > 0) {
			againstDataBean.spfOdds = new String[len];
			source.readStringArray(againstDataBean.spfOdds);
		}

		// Classes stored in the map are resolved with this bean class's loader.
		againstDataBean.selectedStateMap = source.readHashMap(JCAgainstDataBean.class.getClassLoader());

		// readValue consumes the slot even when its result is discarded, which keeps later reads
		// aligned; analysisInfo is set only when the value is a JCAnalysisBaseDataBean, so null or
		// any other type leaves it unassigned.
		Object dataBean = source.readValue(JCAnalysisBaseDataBean.class.getClassLoader());
		if (dataBean != null && dataBean instanceof JCAnalysisBaseDataBean) {
			againstDataBean.analysisInfo = (JCAnalysisBaseDataBean) dataBean;
		}

		againstDataBean.isShowAnalysisLayout = source.readByte() != 0;
		againstDataBean.isSelectedBqc = source.readByte() != 0;
		againstDataBean.detailBtnText = source.readString();
		// The two prize bounds are the only doubles in the stream and are read as raw doubles,
		// with no parsing.
		againstDataBean.minPrize = source.readDouble();
		againstDataBean.maxprize = source.readDouble();
		againstDataBean.sortFlag = source.readString();
		againstDataBean.userSelectedFlagMap = source.readHashMap(JCAgainstDataBean.class.getClassLoader());
		againstDataBean.resultsFlagMap = source.readHashMap(JCAgainstDataBean.class.getClassLoader());
		againstDataBean.isUserSelector = source.readByte() != 0;
		againstDataBean.dgEndTime = source.readString();
		againstDataBean.ggEndTime = source.readString();
		againstDataBean.videoLink = source.readString();
		againstDataBean.supportAwards = source.readString();
		// The five per-play selector flags and the dialog flag close the stream, so a field added
		// after them must also be written last.
		againstDataBean.isSpfSelector = source.readByte() != 0;
		againstDataBean.isRqSpfSelector = source.readByte() != 0;
		againstDataBean.isBqcSelector = source.readByte() != 0;
		againstDataBean.isJqsSelector = source.readByte() != 0;
		againstDataBean.isBfSelector = source.readByte() != 0;
		againstDataBean.isDialogShowing = source.readByte() != 0;

		return againstDataBean;
	}

	public JCAgainstDataBean[] newJCAgainstDataBeanArray(int size) {
		return new JCAgainstDataBean[size];
	}

}
