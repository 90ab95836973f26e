/*
 * Wraps a list of JdOuYaDataBean results. writeToParcel is overridden with an empty body, so not
 * even requestCode goes into the Parcel.
 */
package com.velrevel.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class JdJcOuYaBean extends JdBaseBean {

	private List<JdOuYaDataBean> result;

	public List<JdOuYaDataBean> getResult() {
		return result;
	}

	public void setResult(List<JdOuYaDataBean> result) {
		this.result = result;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	}

	public static final Parcelable.Creator<JdJcOuYaBean> CREATOR = new JdJcOuYaBeanCreator();
}
