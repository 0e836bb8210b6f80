/*
 * Robolectric tests that drive the app's model classes against a local fake server and check the
 * code, message and data of each reply. One test checks the success and error codes. The other
 * chains SMS sending, registration, password setup, login and a user-info read.
 */
package com.obmetia.songfu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.obmetia.songfu.bean.ConfigsBean;
import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.RegistBean;
import com.obmetia.songfu.bean.SetPsBean;
import com.obmetia.songfu.bean.UserInfoBean;
import com.obmetia.songfu.model.CommonModel;
import com.obmetia.songfu.model.LoginModel;
import com.obmetia.songfu.model.RegistModel;
import com.obmetia.songfu.model.SetPsModel;
import com.obmetia.songfu.utils.PreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import songfu.server.FakeServer;

/** The real MyApplication serves LiveService through mHttpHelper; replies reach the observers by code. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationRequestTest {

    private FakeServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void codeOneReachesSuccessAndCodeZeroReachesError() throws Exception {
        // Checks that Robolectric started the app's own MyApplication, the object the models'
        // requests go through.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        TestServer.Reply<ConfigsBean> configs = TestServer.call(o -> new CommonModel().getConfigs(o));
        assertEquals("1", configs.code);
        assertNotNull(configs.data.getMin_recharge());

        // A wrong password has to come back with code "0" and a non-empty message.
        TestServer.Reply<SetPsBean> wrong = TestServer.call(o -> new LoginModel().login(o, "13800000000", "wrong"));
        assertEquals("0", wrong.code);
        assertTrue(wrong.message.length() > 0);
    }

    @Test
    public void registerLogInAndReadTheUserThroughTheModels() throws Exception {
        String mobile = "13900000001";
        String register = RuntimeEnvironment.getApplication().getString(R.string.register);
        // The registration SMS is sent with the app's own register string resource as its type.
        assertEquals("1", TestServer.<EmptyBean>call(o -> new RegistModel().sendMsg(o, mobile, register)).code);
        // The SMS code is read back from the fake server, and the register_key returned here is
        // what setPs needs next.
        TestServer.Reply<RegistBean> registered = TestServer.call(o -> new RegistModel().register(o, mobile, server.smsCode(mobile), "", ""));
        TestServer.Reply<SetPsBean> set = TestServer.call(o -> new SetPsModel().setPs(o, mobile, registered.data.getRegister_key(), "secret1", "", ""));
        assertEquals("1", set.code);

        TestServer.Reply<SetPsBean> login = TestServer.call(o -> new LoginModel().login(o, mobile, "secret1"));
        // The token and its type are saved under the "user" file, and the static
        // MyApplication.Authorization is blanked before the user-info request.
        PreferencesUtil.writePreferences(RuntimeEnvironment.getApplication(), "user", "Authorization", login.data.getAccess_token());
        PreferencesUtil.writePreferences(RuntimeEnvironment.getApplication(), "user", "token_type", login.data.getToken_type());
        MyApplication.Authorization = "";
        TestServer.Reply<UserInfoBean> user = TestServer.call(o -> new CommonModel().getUserInfo(o));
        assertEquals("1", user.code);
        // The user-info reply must carry the number that was just registered.
        assertEquals(mobile, user.data.getMobile());
    }
}
