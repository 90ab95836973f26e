/*
 * Pairs a lotNo string with a list of OddsBean entries and writes itself to a Parcel for
 * OddsListBeanCreator, reached via CREATOR, to read back.
 */
package com.briderel.model.gunqiu;

import android.os.Parcel;
import android.os.Parcelable;

import com.briderel.analyse.mode.BaseBean;

import java.util.List;

public class OddsListBean extends BaseBean {

    public static final Parcelable.Creator<OddsListBean> CREATOR = new OddsListBeanCreator();

    String lotNo;
    private List<OddsBean> dataList;

    public String getLotNo() {
        return lotNo;
    }

    public void setLotNo(String lotNo) {
        this.lotNo = lotNo;
    }

    public List<OddsBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<OddsBean> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int describeContents() {
        // Returning 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(requestCode);
        dest.writeString(lotNo);
    }
}
