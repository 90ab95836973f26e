/*
 * Wraps a list of OuYaDataBean items under result and offers Android parcelling through CREATOR.
 * The list is null until setResult is called.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class JcOuYaBean extends BaseBean {

    private List<OuYaDataBean> result;

    public List<OuYaDataBean> getResult() {
        return result;
    }

    public void setResult(List<OuYaDataBean> result) {
        this.result = result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<JcOuYaBean> CREATOR = new JcOuYaBeanCreator();
}
