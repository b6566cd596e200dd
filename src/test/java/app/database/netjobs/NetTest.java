/*
 * Robolectric tests of the network layer against a local AppServer that records each POST: a
 * report with common parameters, a failed report kept in the box and sent again by StartupTask,
 * and the public-IP fetch. One server runs for the whole class on AppServer.DEFAULT_PORT;
 * failedSendIsKeptAndSentAgain stops it and starts a new one, which stopServer then stops.
 * Coroutines run under runBlocking, so their work is finished before the assertions.
 */
package app.database.netjobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.AppStatics;

import appserver.AppServer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.spring.vpn.proxy.free.data.JunkCache;
import com.spring.vpn.proxy.free.loading.SetStringLambda;
import com.spring.vpn.proxy.free.main.SpringApplication;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import startup.StartupTask;

@RunWith(RobolectricTestRunner.class)
public class NetTest {
    private static AppServer server;

    // NetManager's default setting names this port on this machine.
    @BeforeClass
    public static void startServer() throws IOException {
        server = new AppServer(AppServer.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void tearDown() {
        AppStatics.reset();
    }

    @Test
    public void reportReachesServerWithCommonParams() throws Exception {
        JsonObject params = NetManager.INSTANCE.buildCommonParams();
        params.addProperty("exemplar", "abscissa");
        // runBlocking returns only once report has finished.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> NetManager.INSTANCE.report(params, c));

        // The last recorded post is this test's report.
        AppServer.Post post = server.posts.get(server.posts.size() - 1);
        JsonObject body = JsonParser.parseString(post.body).getAsJsonObject();
        // The body equals the params object exactly; the next lines check two fields that
        // buildCommonParams put there.
        assertEquals(params, body);
        assertEquals(SpringApplication.getUserAgent(), body.get("user_agent").getAsString());
        assertTrue(body.has("ip"));
        // The query starts with the package name and then the version; on failure the message
        // shows the actual query.
        assertTrue(post.query, post.query.startsWith("package=com.spring.vpn.proxy.free&version="));
        // A successful send leaves nothing in the box.
        assertEquals(0, BoxProvider.INSTANCE.entityBox().count());
    }

    @Test
    public void failedSendIsKeptAndSentAgain() throws Exception {
        // With the server stopped the send fails, and the payload is kept with name "session", its
        // JSON text and no retries yet.
        server.stop();
        JsonObject params = NetManager.INSTANCE.buildCommonParams();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> NetManager.INSTANCE.report(params, c));
        List<JunkCache> kept = BoxProvider.INSTANCE.entityBox().getAll();
        assertEquals(1, kept.size());
        assertEquals("session", kept.get(0).getName());
        assertEquals(params.toString(), kept.get(0).getInfo());
        assertEquals(0, kept.get(0).getRetryNum());

        // Still down: the resend puts it back, counted.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> new JunkCacheSendJob(kept).send(c));
        List<JunkCache> keptAgain = BoxProvider.INSTANCE.entityBox().getAll();
        assertEquals(1, keptAgain.size());
        assertEquals(1, keptAgain.get(0).getRetryNum());

        // Up again: the start-up task sends it and the box is empty.
        server = new AppServer(AppServer.DEFAULT_PORT);
        // The task itself is the block: runBlocking calls invoke, which builds a fresh instance,
        // so the null completion is never resumed.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new StartupTask(null));
        assertEquals(0, BoxProvider.INSTANCE.entityBox().count());
        // The resend posts one JSON array, even for a single payload, and it is the first post the
        // new server records.
        JsonArray sent = JsonParser.parseString(server.posts.get(0).body).getAsJsonArray();
        assertEquals(params, sent.get(0));
    }

    @Test
    public void fetchedPublicIpIsKept() throws Exception {
        SpringApplication.publicIp = "";
        NetManager.fetchPublicIp(SetStringLambda.INSTANCE);
        // Polls up to 50 times, 100 ms apart, about 5 seconds in all, until publicIp is set.
        for (int i = 0; i < 50 && SpringApplication.publicIp.isEmpty(); i++) {
            Thread.sleep(100);
        }
        // Against the local server the expected address is the loopback address.
        assertEquals("127.0.0.1", SpringApplication.publicIp);
    }
}
