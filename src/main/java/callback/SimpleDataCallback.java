/*
 * One-method callback that delivers a ReturnBean with a type string to the implementer.
 */
package callback;

import com.briderel.model.ReturnBean;

public interface SimpleDataCallback {
	void onSimpleData(ReturnBean returnBean, String type);
}
