/*
 * Calls the component's TelegramApi twice: once against a local HTTP server that answers 404, and
 * once after that server has stopped. Each time it records which NetworkMvpView callback the
 * failure reaches through a presenter's NetworkObserver. Each observer writes its own request code
 * into the record, so the two results can be told apart.
 */
package tech.dravebex.chans.common;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tech.dravebex.chans.add_channel.model.ChannelDTO;
import tech.dravebex.chans.common.clients.network.TelegramApi;
import tech.dravebex.chans.common.presenter.BaseNetworkPresenter;
import tech.dravebex.common.view.NetworkMvpView;

/**
 * Failures of the Telegram client (built by the app component, with the base URL of the settings)
 * reach a network presenter's view as the kind of error they are.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkErrorsTest {
    /**
     * Each view callback is recorded as its kind plus the request code, in call order.
     */
    private final List<String> seen = new ArrayList<>();

    private final NetworkMvpView view = new NetworkMvpView() {
        @Override public void onNetworkIOError(int code) { seen.add("io " + code); }
        @Override public void onNetworkServerError(int code) { seen.add("server " + code); }
        @Override public void onUnknownError(int code) { seen.add("unknown " + code); }
    };

    private final BaseNetworkPresenter<NetworkMvpView> presenter = new BaseNetworkPresenter<NetworkMvpView>() { };

    @Test
    public void httpAndIoFailuresReachTheViewAsServerAndIoErrors() throws Exception {
        TelegramApi api = ((Chans) RuntimeEnvironment.getApplication()).getComponent().getTelegramClient();
        presenter.attachView(view);

        // Binds port 8765 on loopback; the test expects the client's base URL to point there.
        // Backlog 0 takes the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8765), 0);
        server.createContext("/", exchange -> {
            // A 404 with length -1 sends no body, an HTTP error that should arrive as a server
            // error.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        try {
            // The final assertion relies on this request having failed before the finally block
            // stops the server.
            api.getChannel("nobody").subscribe(observer(1));
        } finally {
            server.stop(0);
        }
        // With the server stopped the connection fails, which should arrive as an IO error with
        // code 2.
        api.getChannel("nobody").subscribe(observer(2));

        assertEquals("[server 1, io 2]", seen.toString());
    }

    /**
     * onNext would add channel, which the expected list rules out, so both requests must fail.
     */
    private BaseNetworkPresenter<NetworkMvpView>.NetworkObserver<ChannelDTO> observer(int requestCode) {
        return presenter.new NetworkObserver<ChannelDTO>() {
            @Override public void onNext(ChannelDTO channel) { seen.add("channel"); }
            @Override protected int getRequestCode() { return requestCode; }
        };
    }
}
