package standin.account;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Stand-in for the COP account server (a sign-in service) that the account layer
 * (com.tallavik.net + com.tallavik.a.request) posts XML to under CopRequest.BASE_URL. A plain
 * HTTP server on 127.0.0.1 and a free port that keeps accounts, their profiles, avatars and
 * settings in memory and answers each endpoint of its table in the reply format the client
 * parses: a COP root with a RequestStatus (Timestamp, ErrorList of ErrorCode) and the endpoint's
 * elements. Other endpoints are added with addEndpoint. Settings data and avatars are served by
 * GET from the URLs its replies carry.
 */
public final class AccountServer {
    /** A refused token; also an unknown login. */
    public static final int AUTHENTICATION_FAILED = 4003;
    /** No such setting. */
    public static final int NOT_FOUND = 4004;
    /** A wrong password. */
    public static final int UNAUTHORIZED = 4401;
    /** A razer-id profile value that another account holds. */
    public static final int ID_NOT_AVAILABLE = 4126;

    /** One POST endpoint: the elements to put after RequestStatus, or a CopError. */
    public interface Endpoint {
        /**
         * Runs under the server's lock. cop is the request's root element; now is the server time
         * of this request (ms, rising), which the reply carries as RequestStatus/Timestamp.
         */
        String answer(Element cop, long now) throws CopError;
    }

    /** A refusal with its ErrorCode. */
    public static final class CopError extends Exception {
        public final int code;

        public CopError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One profile value with its access ("public", "private", "friends" or null). */
    public static final class Field {
        public String value;
        public String access;

        public Field(String value, String access) {
            this.value = value;
            this.access = access;
        }
    }

    /** One account; change it under the server's lock (inside an Endpoint, or synchronized). */
    public static final class Account {
        public final String login;
        /** The user's ID that every request carries next to its token. */
        public final String id;
        public String password;
        /** Profile fields by element name, in reply order. */
        public final Map<String, Field> profile = new LinkedHashMap<>();
        public byte[] avatar;
        final Map<String, Setting> settings = new HashMap<>();

        Account(String login, String password, String id) {
            this.login = login;
            this.password = password;
            this.id = id;
        }

        public Account set(String name, String value, String access) {
            profile.put(name, new Field(value, access));
            return this;
        }
    }

    private static final class Setting {
        String path, name, data;
        long timestamp;
    }

    private final HttpServer http;
    private final String baseUrl;
    private final Map<String, Endpoint> endpoints = new ConcurrentHashMap<>();
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Account> tokens = new HashMap<>();
    private final List<String> data = new ArrayList<>();
    private final List<String> feedback = new ArrayList<>();
    private int nextId = 1001;
    private long lastTime;

    private AccountServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "account-standin");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::handle);
        addEndpoint("/1/login/get", (cop, now) -> login(cop, "ID", "Password"));
        addEndpoint("/5/login/get", (cop, now) -> login(cop, text(child(cop, "User"), "email") != null ? "email" : "phone", "password"));
        addEndpoint("/1/user/get", (cop, now) -> profile(user(cop)));
        addEndpoint("/1/user/post", (cop, now) -> updateProfile(cop));
        addEndpoint("/1/user/delete", (cop, now) -> deleteProfile(cop));
        addEndpoint("/1/setting/get", (cop, now) -> getSetting(cop));
        addEndpoint("/1/setting/put", this::putSetting);
        addEndpoint("/1/feedback/post", (cop, now) -> {
            feedback.add(text(child(cop, "Feedback"), "Description"));
            return "<Feedback><ID>" + feedback.size() + "</ID></Feedback>";
        });
    }

    /**
     * Starts a server with two accounts: "heidi" / "heidi-pass" (ID RZR_1001) and "lena" /
     * "lena-pass" (ID RZR_1002).
     */
    public static AccountServer start() {
        try {
            AccountServer server = new AccountServer();
            server.addAccount("heidi", "heidi-pass").set("Nickname", "Heidi", "public").set("FirstName", "Heidi", "friends")
                    .set("LastName", "Berg", "private").set("City", "Bergen", "public").set("Country", "NO", "public");
            server.addAccount("lena", "lena-pass").set("Nickname", "Lena", "public").set("City", "Oslo", "friends");
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The value for CopRequest.BASE_URL, "http://127.0.0.1:port". */
    public String baseUrl() {
        return baseUrl;
    }

    /** Adds or replaces the POST endpoint at path (e.g. "/1/user/add"). */
    public void addEndpoint(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** A new account with the next free ID (RZR_1001, ...), or null when the login is taken. */
    public synchronized Account addAccount(String login, String password) {
        if (accounts.containsKey(login)) return null;
        Account account = new Account(login, password, "RZR_" + nextId++);
        accounts.put(login, account);
        return account;
    }

    public synchronized Account account(String login) {
        return accounts.get(login);
    }

    /** The account whose profile holds value under name (case-insensitive name), or null. */
    public synchronized Account findByField(String name, String value) {
        for (Account account : accounts.values()) {
            for (Map.Entry<String, Field> e : account.profile.entrySet()) {
                if (e.getKey().equalsIgnoreCase(name) && e.getValue().value.equals(value)) return account;
            }
        }
        return null;
    }

    /** Checks a login as /1/login/get does and issues a new token for it. */
    public synchronized String logIn(String login, String password) throws CopError {
        Account account = accounts.get(login);
        if (account == null) throw new CopError(AUTHENTICATION_FAILED, "Unknown login");
        if (!account.password.equals(password)) throw new CopError(UNAUTHORIZED, "Wrong password");
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, account);
        return token;
    }

    /** The account of a user ID and token pair; AUTHENTICATION_FAILED when the token is refused. */
    public synchronized Account check(String id, String token) throws CopError {
        Account account = token == null ? null : tokens.get(token);
        if (account == null || !account.id.equals(id)) throw new CopError(AUTHENTICATION_FAILED, "Invalid Authentication Token");
        return account;
    }

    /** The account of a request's User/ID and User/Token. */
    public Account user(Element cop) throws CopError {
        Element user = child(cop, "User");
        return check(text(user, "ID"), text(user, "Token"));
    }

    /** From now on the token is refused. */
    public synchronized void expireToken(String token) {
        tokens.remove(token);
    }

    /** The first child element of parent named tag, or null. */
    public static Element child(Element parent, String tag) {
        if (parent == null) return null;
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && n.getNodeName().equals(tag)) return (Element) n;
        }
        return null;
    }

    /** The text of parent's first child element named tag, or null. */
    public static String text(Element parent, String tag) {
        Element e = child(parent, tag);
        return e == null ? null : e.getTextContent();
    }

    public static String escape(String value) {
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private String login(Element cop, String loginTag, String passwordTag) throws CopError {
        Element user = child(cop, "User");
        String login = text(user, loginTag);
        String token = logIn(login, text(user, passwordTag));
        return "<User><ID>" + accounts.get(login).id + "</ID><Token>" + token + "</Token></User>";
    }

    private String profile(Account account) {
        StringBuilder sb = new StringBuilder("<User><ID>").append(account.id).append("</ID>");
        for (Map.Entry<String, Field> e : account.profile.entrySet()) {
            sb.append('<').append(e.getKey());
            if (e.getValue().access != null) sb.append(" access=\"").append(escape(e.getValue().access)).append('"');
            sb.append('>').append(escape(e.getValue().value)).append("</").append(e.getKey()).append('>');
        }
        if (account.avatar != null) sb.append("<Avatar>").append(baseUrl).append("/avatar/").append(account.id).append("</Avatar>");
        return sb.append("</User>").toString();
    }

    private String updateProfile(Element cop) throws CopError {
        Account account = user(cop);
        List<Element> fields = fields(cop);
        for (Element e : fields) {
            if (e.getNodeName().equals("razer-id")) {
                Account holder = findByField("razer-id", e.getTextContent());
                if (holder != null && holder != account) throw new CopError(ID_NOT_AVAILABLE, "ID not available");
            }
        }
        for (Element e : fields) {
            if (e.getNodeName().equalsIgnoreCase("Avatar")) {
                account.avatar = Base64.getMimeDecoder().decode(e.getTextContent());
            } else {
                Field old = account.profile.get(e.getNodeName());
                String access = e.hasAttribute("access") ? e.getAttribute("access") : old != null ? old.access : null;
                account.set(e.getNodeName(), e.getTextContent(), access);
            }
        }
        return "";
    }

    private String deleteProfile(Element cop) throws CopError {
        Account account = user(cop);
        for (Element e : fields(cop)) {
            if (e.getNodeName().equalsIgnoreCase("Avatar")) account.avatar = null;
            else account.profile.remove(e.getNodeName());
        }
        return "";
    }

    /** The child elements of User but ID and Token. */
    private static List<Element> fields(Element cop) {
        List<Element> fields = new ArrayList<>();
        for (Node n = child(cop, "User").getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && !n.getNodeName().equals("ID") && !n.getNodeName().equals("Token")) fields.add((Element) n);
        }
        return fields;
    }

    private String getSetting(Element cop) throws CopError {
        Account account = user(cop);
        Element request = child(cop, "Setting");
        Setting setting = account.settings.get(text(request, "Path") + "/" + text(request, "Name"));
        if (setting == null) throw new CopError(NOT_FOUND, "Setting not found");
        return "<Setting><Name>" + escape(setting.name) + "</Name><Path>" + escape(setting.path) + "</Path><Data>"
                + setting.data + "</Data><UpdateTimestamp>" + setting.timestamp + "</UpdateTimestamp></Setting>";
    }

    /** Keeps the Base64 Data; its time is this request's time. */
    private String putSetting(Element cop, long now) throws CopError {
        Account account = user(cop);
        Element request = child(cop, "Setting");
        Setting setting = new Setting();
        setting.path = text(request, "Path");
        setting.name = text(request, "Name");
        data.add(text(request, "Data").trim());
        setting.data = baseUrl + "/data/" + (data.size() - 1);
        setting.timestamp = now;
        account.settings.put(setting.path + "/" + setting.name, setting);
        return "";
    }

    private synchronized long tick() {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        return lastTime;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (exchange.getRequestMethod().equals("GET")) {
                byte[] body = get(path);
                send(exchange, body == null ? 404 : 200, body == null ? new byte[0] : body);
                return;
            }
            Endpoint endpoint = endpoints.get(path);
            if (endpoint == null) {
                send(exchange, 404, new byte[0]);
                return;
            }
            byte[] request = readAll(exchange.getRequestBody());
            String body;
            int code = 0;
            String message = "OK";
            long now;
            synchronized (this) {
                now = tick();
                try {
                    Element cop = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                            .parse(new ByteArrayInputStream(request)).getDocumentElement();
                    body = endpoint.answer(cop, now);
                } catch (CopError e) {
                    body = "";
                    code = e.code;
                    message = e.getMessage();
                } catch (Exception e) {
                    body = "";
                    code = 4000;
                    message = "Bad request: " + e;
                }
            }
            String reply = "<COP><Status><Errno>0</Errno><Message>OK</Message></Status><RequestStatus><Errno>"
                    + (code == 0 ? "0" : "-1") + "</Errno><Message>" + escape(message) + "</Message><Timestamp>" + now
                    + "</Timestamp><Server>127.0.0.1</Server><ErrorList>"
                    + (code == 0 ? "" : "<Error><ErrorCode>" + code + "</ErrorCode></Error>")
                    + "</ErrorList></RequestStatus>" + body + "</COP>";
            send(exchange, 200, reply.getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /** A setting's Base64 text at /data/n, an avatar at /avatar/ID. */
    private synchronized byte[] get(String path) {
        try {
            if (path.startsWith("/data/")) return data.get(Integer.parseInt(path.substring(6))).getBytes(StandardCharsets.UTF_8);
            if (path.startsWith("/avatar/")) {
                for (Account account : accounts.values()) {
                    if (account.id.equals(path.substring(8))) return account.avatar;
                }
            }
        } catch (RuntimeException e) {
            // not a stored item
        }
        return null;
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
