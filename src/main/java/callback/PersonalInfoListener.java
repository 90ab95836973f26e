package callback;

import com.briderel.model.ReturnBean;

/**
 * 获取个人信息的接口
 */
public interface PersonalInfoListener {

    /**
     * 更新个人信息
     */
    void updatePersonalInfo(ReturnBean returnBeanResult, String personalCenterRequest);

}
