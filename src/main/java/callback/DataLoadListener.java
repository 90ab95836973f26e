/*
 * Single callback that hands the implementer a ReturnBean together with a type string.
 */
package callback;

import com.briderel.model.ReturnBean;

/**
 * 通用数据返回监听
 */
public interface DataLoadListener {
    void onDataLoaded(ReturnBean returnBean, String type);
}
