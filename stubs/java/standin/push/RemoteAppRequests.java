package standin.push;

import java.util.ArrayList;
import java.util.List;

import standin.account.AccountServer;

/**
 * Stand-in for the server behind RzRemoteApp.remoteAppUrl, which hands the phone's PC-pairing
 * requests on to the user's desktop client. Nothing is handed on: served as one more endpoint of
 * the account stand-in (AccountServer.addEndpoint), it checks the user's uuid and token and records
 * the data of each request ("type=8|req=..|src=1|razerid=..|reqid=..", ...).
 */
public final class RemoteAppRequests {
    public static final String PATH = "/webui/remote-app/set.php";
    private final List<String> requests = new ArrayList<>();

    private RemoteAppRequests() {
    }

    /** Adds the endpoint at PATH to server; the app's remoteAppUrl is server.baseUrl() + PATH. */
    public static RemoteAppRequests attach(final AccountServer server) {
        final RemoteAppRequests recorder = new RemoteAppRequests();
        server.addEndpoint(PATH, (iq, now) -> {
            server.check(AccountServer.text(iq, "uuid"), AccountServer.text(iq, "token"));
            recorder.add(AccountServer.text(iq, "data"));
            return "";
        });
        return recorder;
    }

    private synchronized void add(String data) {
        requests.add(data);
    }

    /** The data of the requests received, oldest first. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }
}
