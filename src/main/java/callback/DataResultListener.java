/*
 * Callback whose one method takes a ReturnBean and a string naming that bean's type.
 */
package callback;

import com.briderel.model.ReturnBean;

public interface DataResultListener {
	public void onDataResult(ReturnBean returnBean,String returnBeanType);
}
