package http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import apptest.StandIn;
import com.briderel.model.ReturnBean;
import com.briderel.model.UserBean;
import com.briderel.util.JsonUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import roboguice.RoboGuice;
import standin.server.StandInServer;

/**
 * Login through the app's own LotteryApi and HttpClient (the AES codec of HttpUtils) against the
 * stand-in server started on a free port, with the answers parsed as the login screens parse them.
 */
@RunWith(RobolectricTestRunner.class)
public class LotteryApiLoginTest {

    private static final String PHONE = "13900000001";

    private LotteryApi api;

    @BeforeClass
    public static void server() {
        // before the application starts, so AppConfig reads the stand-in's address
        StandIn.start();
    }

    @Before
    public void setUp() {
        api = RoboGuice.getOrCreateBaseApplicationInjector(RuntimeEnvironment.getApplication()).getInstance(LotteryApi.class);
    }

    @Test
    public void loginRefusesAWrongPasswordAndAcceptsTheRightOne() {
        api.sendRequestWithOptional("register", "securityCode2", PHONE, "", "", "");
        ReturnBean registered = JsonUtils.parseObject(api.mergeByPhone(PHONE, StandInServer.smsCodeSentTo(PHONE), "secret1"), ReturnBean.class);
        assertEquals("0000", registered.getErrorCode());

        ReturnBean wrong = JsonUtils.parseObject(api.login(PHONE, "secret2", "", ""), ReturnBean.class);
        assertEquals("0", wrong.getErrorCode());
        assertEquals("用户名或密码错误", wrong.getMessage());

        ReturnBean right = JsonUtils.parseObject(api.login(PHONE, "secret1", "", ""), ReturnBean.class);
        assertEquals("0000", right.getErrorCode());
        UserBean user = JsonUtils.parseObject(right.getResult(), UserBean.class);
        assertEquals(PHONE, user.getUserName());
        assertFalse(user.getAccessToken().isEmpty());
        assertEquals("0.00", user.getCompleteUserInfo().getBalance());
    }
}
