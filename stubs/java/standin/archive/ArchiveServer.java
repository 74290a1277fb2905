package standin.archive;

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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Stand-in for the chat-archive server that comms/archive/ArchiveClient and RzWorkerService post
 * XML to (the .php endpoints under RzCacheService.chatHistoryUrl). A plain HTTP server on
 * 127.0.0.1 and a free port that keeps in memory the messages it is given through its Java API
 * (one-to-one chats, ad hoc group chats and the channels of permanent groups), each user's read
 * and cleared marks, and answers every endpoint in the XML the app's parsers read. Requests whose
 * uuid/token pair the account server behind it (setAccounts) refuses, and that was not registered
 * with addUser, get the plain-text "UUID/Token not valid". A login name and the account id of the
 * same account are one user, who goes by the login name in the replies.
 */
public final class ArchiveServer {
    public static final String DOMAIN = "chat.example";
    private static final String NS = "urn:xmpp:archive";
    private static final String INVALID = "UUID/Token not valid";

    /** One archived conversation: kind 0 one-to-one, 1 ad hoc group, 2 permanent group channel. */
    private static final class Chat {
        final int kind;
        final String id;
        String owner = "", parentId = "", parentName = "", name = "";
        final Set<String> members = new LinkedHashSet<>();
        final Set<String> everMembers = new LinkedHashSet<>();
        final List<Msg> msgs = new ArrayList<>();
        final Map<String, Long> read = new HashMap<>();
        final Map<String, Long> cleared = new HashMap<>();
        final Map<String, Long> clearedAt = new HashMap<>();

        Chat(int kind, String id) {
            this.kind = kind;
            this.id = id;
        }

        long version() {
            return msgs.isEmpty() ? 0 : msgs.get(msgs.size() - 1).ver;
        }

        long mark(Map<String, Long> marks, String user) {
            Long v = marks.get(user);
            return v == null ? 0 : v;
        }

        Msg find(String msgId) {
            for (Msg m : msgs) if (m.id.equals(msgId)) return m;
            return null;
        }
    }

    /** How the archive knows users: through the account server behind it. */
    public interface Accounts {
        /** The login name of the account id when token is a valid token of it, else null. */
        String check(String id, String token);

        /** The account id of a login name, or null when no account has it. */
        String idOf(String login);
    }

    private static final class Msg {
        String id, from, nick, body;
        long utc, ver;
    }

    private final HttpServer http;
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> nicks = new HashMap<>();
    /** The login names of the account ids seen. */
    private final Map<String, String> logins = new HashMap<>();
    private Accounts accounts;
    private final Map<String, Chat> chats = new LinkedHashMap<>();

    private ArchiveServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/chathistory/", this::handle);
        http.start();
    }

    /** Starts a server on 127.0.0.1 and a free port. */
    public static ArchiveServer start() {
        try {
            return new ArchiveServer();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The base URL the endpoints lie under, ending in '/': the value for RzCacheService.chatHistoryUrl. */
    public String getUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/chathistory/";
    }

    /** Forgets every conversation it keeps, as the archive of a new chat server (CommsEngine.reset()). */
    public synchronized void clear() {
        chats.clear();
    }

    /** Lets requests with this uuid and token in. */
    public synchronized void addUser(String uuid, String token) {
        tokens.put(user(uuid), token);
    }

    /** Checks the pairs of requests and joins login names to account ids through this account server. */
    public synchronized void setAccounts(Accounts accounts) {
        this.accounts = accounts;
    }

    /** Archives a one-to-one message; both users see it in their collection with the other. */
    public synchronized void archiveChat(String fromId, String fromNick, String toId, String msgId, String body, long timeMillis) {
        String a = user(fromId), b = user(toId);
        Chat chat = chat(0, a.compareTo(b) < 0 ? a + "|" + b : b + "|" + a);
        chat.members.add(a);
        chat.members.add(b);
        chat.everMembers.addAll(chat.members);
        add(chat, fromId, fromNick, msgId, body, timeMillis);
    }

    /** Creates or updates an ad hoc group; users taken out of it keep its history with is_member false. */
    public synchronized void setAdhocGroup(String groupId, String ownerId, String... memberIds) {
        Chat chat = chat(1, groupId);
        chat.owner = user(ownerId);
        chat.members.clear();
        for (String m : memberIds) chat.members.add(user(m));
        chat.everMembers.addAll(chat.members);
    }

    /** The nickname a user goes by among a group's participants (the chat server tells it with the group's members). */
    public synchronized void setNickname(String userId, String nickname) {
        nicks.put(user(userId), nickname);
    }

    public synchronized void archiveGroupChat(String groupId, String fromId, String fromNick, String msgId, String body, long timeMillis) {
        add(chat(1, groupId), fromId, fromNick, msgId, body, timeMillis);
    }

    /** Creates or updates a channel of a permanent group and its members. */
    public synchronized void setRoom(String groupId, String groupName, String channelId, String channelName, String... memberIds) {
        Chat chat = chat(2, channelId);
        chat.parentId = groupId;
        chat.parentName = groupName;
        chat.name = channelName;
        chat.members.clear();
        for (String m : memberIds) chat.members.add(user(m));
        chat.everMembers.addAll(chat.members);
    }

    public synchronized void archiveRoomChat(String channelId, String fromId, String fromNick, String msgId, String body, long timeMillis) {
        add(chat(2, channelId), fromId, fromNick, msgId, body, timeMillis);
    }

    private Chat chat(int kind, String id) {
        Chat chat = chats.get(kind + ":" + id);
        if (chat == null) chats.put(kind + ":" + id, chat = new Chat(kind, id));
        return chat;
    }

    private void add(Chat chat, String fromId, String nick, String msgId, String body, long timeMillis) {
        Msg m = new Msg();
        m.id = msgId;
        m.from = user(fromId);
        m.nick = nick;
        m.body = body;
        m.utc = timeMillis / 1000;
        m.ver = chat.version() + 1;
        chat.msgs.add(m);
        nicks.put(m.from, nick);
    }

    /** Looks up the one-to-one chat of user with "with" (a user id or jid), or the ad hoc group "with". */
    private Chat chatWith(String user, String with, boolean adhoc) {
        if (!adhoc) {
            String other = user(with);
            Chat chat = chats.get("0:" + (user.compareTo(other) < 0 ? user + "|" + other : other + "|" + user));
            if (chat != null || with.contains("@")) return chat;
        }
        Chat chat = chats.get("1:" + with);
        return chat != null && chat.everMembers.contains(user) ? chat : null;
    }

    private Chat room(String user, String channelId) {
        Chat chat = chats.get("2:" + channelId);
        return chat != null && chat.members.contains(user) ? chat : null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/chathistory/".length());
        int status = 200;
        String reply;
        synchronized (this) {
            try {
                Document doc = parse(exchange.getRequestBody());
                String id = first(doc, "uuid", "ID");
                String user = user(id);
                String token = first(doc, "token", "Token");
                boolean added = token.equals(tokens.get(user));
                String login = user.isEmpty() || added || accounts == null ? null : accounts.check(id, token);
                if (login != null) logins.put(user, login.toLowerCase(Locale.ROOT));
                if (user.isEmpty() || !added && login == null) {
                    status = 401;
                    reply = INVALID;
                } else {
                    String[] result = answer(path, doc, user);
                    status = Integer.parseInt(result[0]);
                    reply = result[1];
                }
            } catch (Exception e) {
                status = 400;
                reply = "bad request: " + e;
            }
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.startsWith("<") ? "text/xml; charset=UTF-8" : "text/plain; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String[] answer(String path, Document doc, String user) {
        Element iq = doc.getDocumentElement();
        String iqId = iq.getAttribute("id");
        String to = esc(jid(user));
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
        switch (path) {
            case "getcollections.php": {
                sb.append("<history><list xmlns=\"").append(NS).append("\">\n");
                for (Chat chat : chats.values()) {
                    if (chat.kind == 2 || !chat.everMembers.contains(user) || chat.version() <= chat.mark(chat.cleared, user)) continue;
                    sb.append("<chat");
                    if (chat.kind == 0) {
                        sb.append(attr("with", jid(other(chat, user))));
                    } else {
                        sb.append(attr("type", "groupchat")).append(attr("with", chat.id)).append(attr("room-owner", jid(chat.owner)));
                    }
                    sb.append(attr("version", chat.version())).append(attr("modified", chat.msgs.get(chat.msgs.size() - 1).utc))
                            .append(attr("is_member", chat.members.contains(user))).append("/>\n");
                }
                return ok(sb.append("</list></history>"));
            }
            case "getmessages.php": {
                String with = first(doc, "with");
                Chat chat = chatWith(user, with, false);
                sb.append("<history>");
                if (chat != null) {
                    long after = Math.max(Long.parseLong(first(doc, "version")), chat.mark(chat.cleared, user));
                    String max = first(doc, "max");
                    int left = max.isEmpty() ? Integer.MAX_VALUE : Integer.parseInt(max);
                    String type = chat.kind == 0 ? "chat" : "groupchat";
                    sb.append("<chat xmlns=\"").append(NS).append('"').append(attr("with", chat.kind == 0 ? jid(other(chat, user)) : chat.id))
                            .append(attr("version", chat.version())).append(">\n");
                    for (Msg m : chat.msgs) {
                        if (m.ver <= after || left-- <= 0) continue;
                        boolean mine = m.from.equals(user);
                        sb.append(mine ? "<to" : "<from").append(attr("type", type));
                        if (!mine) sb.append(attr("jid", jid(m.from)));
                        sb.append(attr("nick", m.nick)).append(attr("id", m.id)).append(attr("utc", m.utc)).append(attr("ver", m.ver))
                                .append("><body>").append(esc(m.body)).append("</body>").append(mine ? "</to>\n" : "</from>\n");
                    }
                    sb.append("</chat>\n<participants>");
                    for (String member : chat.members) {
                        String nick = nicks.containsKey(member) ? nicks.get(member) : member;
                        sb.append("<participant").append(attr("jid", jid(member))).append(attr("nick", jidEscape(nick))).append("/>");
                    }
                    sb.append("</participants>\n<unread>");
                    long seen = Math.max(chat.mark(chat.read, user), chat.mark(chat.cleared, user));
                    for (Msg m : chat.msgs) {
                        if (m.ver > seen && !m.from.equals(user)) sb.append("<message").append(attr("id", m.id)).append("/>");
                    }
                    sb.append("</unread>\n");
                }
                return ok(sb.append("</history>"));
            }
            case "updatemessages.php": {
                String msgId = ((Element) doc.getElementsByTagName("message").item(0)).getAttribute("id");
                Chat chat = chatWith(user, first(doc, "with"), false);
                Msg m = chat == null ? null : chat.find(msgId);
                if (m != null) chat.read.put(user, Math.max(chat.mark(chat.read, user), m.ver));
                return new String[] {"200", msgId + " found = " + (m == null ? 0 : 1)};
            }
            case "message/version.php": {
                Element query = (Element) doc.getElementsByTagNameNS("*", "query").item(0);
                String with = query.getAttribute("with");
                Chat chat = "1".equals(query.getAttribute("adhoc")) ? chatWith(user, with, true) : room(user, with);
                if (chat == null && !"1".equals(query.getAttribute("adhoc"))) chat = chatWith(user, with, false);
                sb.append("<iq xmlns=\"jabber:client\" type=\"result\"").append(attr("id", iqId)).append(attr("to", jid(user)))
                        .append("><query xmlns=\"razer:archive:version\">");
                NodeList ids = query.getElementsByTagNameNS("*", "id");
                for (int i = 0; i < ids.getLength(); i++) {
                    String msgId = ids.item(i).getTextContent();
                    Msg m = chat == null ? null : chat.find(msgId);
                    sb.append("<id").append(attr("ver", m == null ? -1 : m.ver)).append('>').append(esc(msgId)).append("</id>");
                }
                return ok(sb.append("</query></iq>"));
            }
            case "room/modified.php": {
                Element modified = (Element) doc.getElementsByTagNameNS(NS, "modified").item(0);
                long since = seconds(modified.getAttribute("start"));
                sb.append("<iq type=\"result\"").append(attr("id", iqId)).append(attr("current-time", iso(System.currentTimeMillis() / 1000)))
                        .append("><modified xmlns=\"").append(NS).append("\">\n");
                for (Chat chat : chats.values()) {
                    if (chat.kind != 2 || !chat.members.contains(user)) continue;
                    long cleared = chat.mark(chat.cleared, user);
                    if (chat.version() > cleared && chat.msgs.get(chat.msgs.size() - 1).utc >= since) {
                        sb.append("<changed").append(attr("parent-id", chat.parentId)).append(attr("with", chat.id))
                                .append(attr("start", iso(chat.msgs.get((int) cleared).utc))).append(attr("version", chat.version()))
                                .append(attr("last_read", chat.mark(chat.read, user))).append("/>\n");
                    }
                    if (cleared > 0 && chat.mark(chat.clearedAt, user) >= since) {
                        sb.append("<removed").append(attr("with", chat.id)).append(attr("start", iso(chat.mark(chat.clearedAt, user))))
                                .append(attr("version", cleared)).append("/>\n");
                    }
                }
                return ok(sb.append("</modified></iq>"));
            }
            case "room/read.php": {
                Element read = (Element) doc.getElementsByTagNameNS(NS, "read").item(0);
                Chat chat = room(user, read.getAttribute("with"));
                if (chat == null) return new String[] {"404", sb.append("<iq type=\"error\"").append(attr("id", iqId)).append("/>").toString()};
                long ver = Math.max(chat.mark(chat.read, user), Long.parseLong(read.getAttribute("ver")));
                chat.read.put(user, ver);
                sb.append("<iq type=\"result\"").append(attr("id", iqId)).append(attr("to", jid(user))).append("><read xmlns=\"").append(NS)
                        .append('"').append(attr("with", chat.id)).append(attr("start", read.getAttribute("start"))).append(attr("ver", ver));
                return ok(sb.append("/></iq>"));
            }
            case "room/retrieve.php": {
                Element retrieve = (Element) doc.getElementsByTagNameNS(NS, "retrieve").item(0);
                Chat chat = room(user, retrieve.getAttribute("with"));
                if (chat == null) return new String[] {"404", sb.append("<iq type=\"error\"").append(attr("id", iqId)).append(attr("to", jid(user))).append("/>").toString()};
                long after = Math.max(Long.parseLong(first(doc, "after")), chat.mark(chat.cleared, user));
                sb.append("<iq type=\"result\"").append(attr("id", iqId)).append(attr("to", jid(user))).append("><chat xmlns=\"").append(NS).append('"')
                        .append(attr("parent-id", chat.parentId)).append(attr("parent-name", chat.parentName)).append(attr("with", chat.id))
                        .append(attr("name", chat.name)).append(attr("last_read", chat.mark(chat.read, user))).append(attr("version", chat.version())).append(">\n");
                for (Msg m : chat.msgs) {
                    if (m.ver <= after) continue;
                    sb.append("<from").append(attr("jid", jid(m.from))).append(attr("name", m.nick)).append(attr("id", m.id)).append(attr("ts", m.utc))
                            .append(attr("ver", m.ver)).append("><body>").append(esc(m.body)).append("</body></from>\n");
                }
                return ok(sb.append("</chat></iq>"));
            }
            case "deletecollection.php":
            case "room/remove.php": {
                String with = ((Element) doc.getElementsByTagNameNS(NS, "remove").item(0)).getAttribute("with");
                Chat chat = path.startsWith("room/") ? room(user, with) : chatWith(user, with, false);
                if (chat == null) return new String[] {"404", "no archive with " + with};
                chat.cleared.put(user, chat.version());
                chat.clearedAt.put(user, System.currentTimeMillis() / 1000);
                return new String[] {"200", "removed " + with};
            }
            default:
                return new String[] {"404", "unknown endpoint " + path};
        }
    }

    private static String[] ok(StringBuilder sb) {
        return new String[] {"200", sb.toString()};
    }

    private static Document parse(InputStream in) throws Exception {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        return factory.newDocumentBuilder().parse(new ByteArrayInputStream(body.toByteArray()));
    }

    /** Text of the first element with one of these local names, in any namespace, or "". */
    private static String first(Document doc, String... names) {
        for (String name : names) {
            NodeList list = doc.getElementsByTagNameNS("*", name);
            if (list.getLength() > 0) return list.item(0).getTextContent().trim();
        }
        return "";
    }

    private static String other(Chat chat, String user) {
        for (String m : chat.members) if (!m.equals(user)) return m;
        return user;
    }

    /** A user from an id or a jid: the part before '@' (a login's account id), in lower case. */
    private String user(String id) {
        int at = id.indexOf('@');
        String name = at < 0 ? id : id.substring(0, at);
        String accountId = accounts == null || name.isEmpty() ? null : accounts.idOf(name);
        if (accountId == null) return name.toLowerCase(Locale.ROOT);
        logins.put(accountId.toLowerCase(Locale.ROOT), name.toLowerCase(Locale.ROOT));
        return accountId.toLowerCase(Locale.ROOT);
    }

    private String jid(String user) {
        return logins.getOrDefault(user, user) + "@" + DOMAIN;
    }

    /** Escapes a nickname as a jid node (\20 for a space, ...), the form the message parser undoes. */
    private static String jidEscape(String s) {
        return s.replace("\\", "\\5c").replace(" ", "\\20").replace("\"", "\\22").replace("&", "\\26").replace("'", "\\27")
                .replace("/", "\\2f").replace(":", "\\3a").replace("<", "\\3c").replace(">", "\\3e").replace("@", "\\40");
    }

    private static String attr(String name, Object value) {
        return " " + name + "=\"" + esc(String.valueOf(value)) + "\"";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static SimpleDateFormat isoFormat() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f;
    }

    private static String iso(long seconds) {
        return isoFormat().format(new java.util.Date(seconds * 1000));
    }

    private static long seconds(String iso) {
        try {
            return isoFormat().parse(iso).getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }
}
