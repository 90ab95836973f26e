/*
 * Parcelable holder of four strings. Three of them start empty, while the batch code starts with a
 * fixed preset value.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 专家推荐model
 *
 */
public class SpecialistBetbean implements Parcelable {

    /**
     * A new instance carries this preset code until setBatchcode replaces it, so an unset bean
     * looks the same as one explicitly set to this code.
     */
    private String batchcode = "14063001";

    private String danhao = "";

    private String shahao = "";

    private String jiangjin = "";

    public String getBatchcode() {
        return batchcode;
    }

    public void setBatchcode(String batchcode) {
        this.batchcode = batchcode;
    }

    public String getDanhao() {
        return danhao;
    }

    public void setDanhao(String danhao) {
        this.danhao = danhao;
    }

    public String getShahao() {
        return shahao;
    }

    public void setShahao(String shahao) {
        this.shahao = shahao;
    }

    public String getJiangjin() {
        return jiangjin;
    }

    public void setJiangjin(String jiangjin) {
        this.jiangjin = jiangjin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int arg1) {

    }

}
