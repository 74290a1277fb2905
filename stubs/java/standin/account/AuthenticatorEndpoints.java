package standin.account;

import static standin.account.AccountServer.child;
import static standin.account.AccountServer.text;

import org.w3c.dom.Element;

/**
 * Stand-in for the COP account server's endpoints that the account authenticator
 * (com.tallavik.authenticator) posts to besides /1/login/get: creating an account and changing a
 * password. Added to an AccountServer with addTo; accounts live in that server.
 */
public final class AuthenticatorEndpoints {
    /** The two new passwords differ, or one is empty. */
    public static final int PASSWORD_MISMATCH = 4015;
    /** The email is already the login of an account. */
    public static final int LOGIN_TAKEN = 4125;

    private AuthenticatorEndpoints() {
    }

    public static void addTo(AccountServer server) {
        // User: Email, ID (the razer-id profile value), Nickname, Password1, Password2
        server.addEndpoint("/1/account/put", (cop, now) -> {
            Element user = child(cop, "User");
            String password = newPassword(user);
            String id = text(user, "ID");
            if (server.findByField("razer-id", id) != null) throw new AccountServer.CopError(AccountServer.ID_NOT_AVAILABLE, "ID not available");
            AccountServer.Account account = server.addAccount(text(user, "Email"), password);
            if (account == null) throw new AccountServer.CopError(LOGIN_TAKEN, "An account with this email exists");
            account.set("razer-id", id, "public").set("Nickname", text(user, "Nickname"), "public");
            return "";
        });
        // User: ID, Token, OldPassword, Password1, Password2
        server.addEndpoint("/1/password/post", (cop, now) -> {
            AccountServer.Account account = server.user(cop);
            Element user = child(cop, "User");
            String password = newPassword(user);
            if (!account.password.equals(text(user, "OldPassword"))) throw new AccountServer.CopError(AccountServer.UNAUTHORIZED, "Wrong password");
            account.password = password;
            return "";
        });
    }

    private static String newPassword(Element user) throws AccountServer.CopError {
        String password = text(user, "Password1");
        if (password == null || password.isEmpty() || !password.equals(text(user, "Password2"))) {
            throw new AccountServer.CopError(PASSWORD_MISMATCH, "The passwords do not match");
        }
        return password;
    }
}
