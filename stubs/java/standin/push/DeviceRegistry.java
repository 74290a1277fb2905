package standin.push;

import org.w3c.dom.Element;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import standin.account.AccountServer;

/**
 * Stand-in for the chat server's device-registration endpoint (RzWorkerService.registerDeviceUrl).
 * The app posts an iq with its push registration id (query/device-id, enable "true" or "false")
 * and the user's uuid and token. Served as one more endpoint of the account stand-in
 * (AccountServer.addEndpoint), whose tokens it checks; it keeps each user's enabled ids.
 */
public final class DeviceRegistry {
    public static final String PATH = "/webui/register-device/set.php";
    private final Map<String, Set<String>> devices = new HashMap<>();

    private DeviceRegistry() {
    }

    /** Adds the endpoint at PATH to server; the app's registerDeviceUrl is server.baseUrl() + PATH. */
    public static DeviceRegistry attach(final AccountServer server) {
        final DeviceRegistry registry = new DeviceRegistry();
        server.addEndpoint(PATH, (iq, now) -> {
            String uuid = AccountServer.text(iq, "uuid");
            server.check(uuid, AccountServer.text(iq, "token"));
            Element device = AccountServer.child(AccountServer.child(iq, "query"), "device-id");
            registry.set(uuid, device.getTextContent(), "true".equals(device.getAttribute("enable")));
            return "";
        });
        return registry;
    }

    private synchronized void set(String uuid, String deviceId, boolean enable) {
        Set<String> ids = devices.computeIfAbsent(uuid, k -> new LinkedHashSet<>());
        if (enable) ids.add(deviceId);
        else ids.remove(deviceId);
    }

    /** The registration ids a user has enabled. */
    public synchronized List<String> devices(String uuid) {
        Set<String> ids = devices.get(uuid);
        return ids == null ? new ArrayList<String>() : new ArrayList<>(ids);
    }
}
