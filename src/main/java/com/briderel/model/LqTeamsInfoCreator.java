/*
 * Parcelable.Creator for LqTeamsInfo, the largest record in this set. It reads strings, ints and
 * byte-encoded booleans, three optional string arrays each preceded by a count, a map, and two
 * nested analysis objects read as values. Each read must land on the slot filled when writing, so
 * changing a type or the order anywhere breaks every field after it.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

final class LqTeamsInfoCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return readLqTeamsInfo(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newLqTeamsInfoArray(size);
    }

    public LqTeamsInfo readLqTeamsInfo(Parcel parcel) {
        LqTeamsInfo lqTeamsInfo = new LqTeamsInfo();
        lqTeamsInfo.requestCode = parcel.readString();
        lqTeamsInfo.day = parcel.readString();
        lqTeamsInfo.week = parcel.readString();
        lqTeamsInfo.weekId = parcel.readString();
        lqTeamsInfo.teamId = parcel.readString();
        lqTeamsInfo.league = parcel.readString();
        lqTeamsInfo.homeTeam = parcel.readString();
        lqTeamsInfo.guestTeam = parcel.readString();
        lqTeamsInfo.unsupport = parcel.readString();
        lqTeamsInfo.endTime = parcel.readString();
        lqTeamsInfo.v0 = parcel.readString();
        lqTeamsInfo.v3 = parcel.readString();
        lqTeamsInfo.letVs_v0 = parcel.readString();
        lqTeamsInfo.letVs_v3 = parcel.readString();
        lqTeamsInfo.letPoint = parcel.readString();
        lqTeamsInfo.g = parcel.readString();
        lqTeamsInfo.l = parcel.readString();
        lqTeamsInfo.basePoint = parcel.readString();
        lqTeamsInfo.v01 = parcel.readString();
        lqTeamsInfo.v02 = parcel.readString();
        lqTeamsInfo.v03 = parcel.readString();
        lqTeamsInfo.v04 = parcel.readString();
        lqTeamsInfo.v05 = parcel.readString();
        lqTeamsInfo.v06 = parcel.readString();
        lqTeamsInfo.v11 = parcel.readString();
        lqTeamsInfo.v12 = parcel.readString();
        lqTeamsInfo.v13 = parcel.readString();
        lqTeamsInfo.v14 = parcel.readString();
        lqTeamsInfo.v15 = parcel.readString();
        lqTeamsInfo.v16 = parcel.readString();
        // onclikNum and MAX are the only plain ints before the arrays. The booleans around them
        // take one byte each, and nonzero means true.
        lqTeamsInfo.onclikNum = parcel.readInt();
        lqTeamsInfo.big = parcel.readString();
        lqTeamsInfo.small = parcel.readString();
        lqTeamsInfo.isBig = parcel.readByte() != 0;
        lqTeamsInfo.isSmall = parcel.readByte() != 0;
        lqTeamsInfo.MAX = parcel.readInt();
        lqTeamsInfo.btnStr = parcel.readString();
        lqTeamsInfo.isHunheZQ = parcel.readByte() != 0;
        // The count is read whether or not an array follows it. Only a positive count leads to
        // reading the array. For 0 or a negative count, no array may follow in the stream, and
        // unsupportPlay keeps its default.
        int unsupportPlayCount = parcel.readInt();
        if (unsupportPlayCount > 0) {
            lqTeamsInfo.unsupportPlay = new String[unsupportPlayCount];
            // readStringArray reads the array's own stored length before its items, and that
            // length must equal the length of the array passed in. For example, a count of 3
            // creates a three-slot array, and the stored length must also be 3.
            parcel.readStringArray(lqTeamsInfo.unsupportPlay);
        }
        lqTeamsInfo.isExpanded = parcel.readByte() != 0;
        // readHashMap uses this class loader to resolve Parcelable values in the map. A map
        // written as null reads back as null.
        lqTeamsInfo.selectedStateMap = parcel.readHashMap(LqTeamsInfo.class.getClassLoader());
        lqTeamsInfo.detailBtnText = parcel.readString();
        lqTeamsInfo.isSelectedSfc = parcel.readByte() != 0;
        lqTeamsInfo.isDan = parcel.readByte() != 0;
        int sfcOddsCount = parcel.readInt();
        // sfcOdds and heOdds follow the same count-then-array rule as unsupportPlay.
        if (sfcOddsCount > 0) {
            lqTeamsInfo.sfcOdds = new String[sfcOddsCount];
            parcel.readStringArray(lqTeamsInfo.sfcOdds);
        }
        int heOddsCount = parcel.readInt();
        if (heOddsCount > 0) {
            lqTeamsInfo.heOdds = new String[heOddsCount];
            parcel.readStringArray(lqTeamsInfo.heOdds);
        }
        Object analysisValue = parcel.readValue(LqTeamsInfo.class.getClassLoader());
        // A null, or an object of another type, leaves analysisInfo unset. The value is still
        // consumed, so the reads after it stay in step.
        if (analysisValue != null && analysisValue instanceof JCAnalysisBaseDataBean) {
            lqTeamsInfo.analysisInfo = (JCAnalysisBaseDataBean) analysisValue;
        }
        Object lqAnalysisValue = parcel.readValue(LqTeamsInfo.class.getClassLoader());
        if (lqAnalysisValue != null && lqAnalysisValue instanceof LqJCAnalysisBean) {
            lqTeamsInfo.lqAnalysisInfo = (LqJCAnalysisBean) lqAnalysisValue;
        }
        lqTeamsInfo.isShowAnalysisLayout = parcel.readByte() != 0;
        lqTeamsInfo.leagueId = parcel.readString();
        lqTeamsInfo.seasonId = parcel.readString();
        lqTeamsInfo.supportAwards = parcel.readString();
        lqTeamsInfo.isDialogShowing = parcel.readByte() != 0;
        return lqTeamsInfo;
    }

    public LqTeamsInfo[] newLqTeamsInfoArray(int size) {
        return new LqTeamsInfo[size];
    }
}
