/*
 * Delivers only a list of SpecialistBetRecordBean entries, with no ReturnBean or tag alongside.
 */
package callback;

import com.briderel.model.SpecialistBetRecordBean;

import java.util.List;

/** 专家战绩数据回调监听 **/
public interface SpecialistRecordListener {
	void onRecordsLoaded(List<SpecialistBetRecordBean> specialistBetBeans);
}
