package com.obmetia.songfu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.obmetia.songfu.bean.ConfigsBean;
import com.obmetia.songfu.bean.SetPsBean;
import com.obmetia.songfu.common.rxjava.BaseDisposableObserver;
import com.obmetia.songfu.model.CommonModel;
import com.obmetia.songfu.model.LoginModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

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
        assertTrue(org.robolectric.RuntimeEnvironment.getApplication() instanceof MyApplication);
        final AtomicReference<ConfigsBean> configs = new AtomicReference<>();
        new CommonModel().getConfigs(new BaseDisposableObserver<ConfigsBean>() {
            @Override
            public void onHandleSuccess(ConfigsBean bean) {
                configs.set(bean);
            }

            @Override
            public void onHandleError(String code, String msg) {
                throw new AssertionError(code + msg);
            }
        });
        TestServer.await(() -> configs.get() != null);
        assertNotNull(configs.get().getMin_recharge());

        final AtomicReference<String> error = new AtomicReference<>();
        new LoginModel().login(new BaseDisposableObserver<SetPsBean>() {
            @Override
            public void onHandleSuccess(SetPsBean bean) {
                throw new AssertionError("unknown user logged in");
            }

            @Override
            public void onHandleError(String code, String msg) {
                error.set(code + ":" + msg);
            }
        }, "13800000000", "wrong");
        TestServer.await(() -> error.get() != null);
        assertTrue(error.get(), error.get().startsWith("0:") && error.get().length() > 2);
    }
}
