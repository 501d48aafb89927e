/*
 * Checks HttpUtil.get against the local web server. Query parameters are URL-encoded into the
 * address, the body is decoded as UTF-8, and an address with no registered page yields null.
 */
package com.jalletia.util;

import static com.jalletia.util.UtilTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.jalletia.stub.StaticWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilTest {
    StaticWebServer web;

    @Before
    public void setUp() throws Exception {
        init();
        web = server();
    }

    @After
    public void tearDown() {
        web.stop();
    }

    @Test
    public void getSendsTheParametersInTheQueryAndReadsTheBodyAsUtf8() throws Exception {
        // The key holds 枪 percent-encoded as UTF-8, so the page matches only if get encodes the
        // parameter that way.
        web.put("http://so.qieyou.com/search?kw=%E6%9E%AA", "<p>枪战</p>");
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("kw", "枪");
        assertEquals("<p>枪战</p>", HttpUtil.get("http://so.qieyou.com/search", params));
    }

    @Test
    public void aPageThatIsNotThereGivesNoBody() {
        // Nothing is registered for this address, and a null parameter map is accepted; the result
        // is null rather than an error body.
        assertNull(HttpUtil.get("http://so.qieyou.com/none.html", null));
    }
}
