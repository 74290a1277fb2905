/*
 * Keeps the signed-in user in one static field and runs the login flows that set it. Password
 * logins send a LoginRequest and build the user from the response. If asked, they store the
 * encrypted name and password, plus the login type, in the private "SynapseSDK" preferences so
 * that TryAutoLogin can replay them later. The third-party path logs in, stores the user id and
 * clears old tokens, then runs a token chain: OAuthLogin gets or refreshes tokens,
 * RefreshAccessToken validates or renews the access token, and RefreshSessionToken rebuilds the
 * user from a session token. Each failing login or token request ends in an
 * AuthenticationException, and the merge calls read the current user's id and token, so a login
 * must come first.
 */
package com.tallavik.synapsesdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.tallavik.synapsesdk.cop.AccountMergeRequest;
import com.tallavik.synapsesdk.cop.CopResponse;
import com.tallavik.synapsesdk.cop.LoginRequest;
import com.tallavik.synapsesdk.cop.RegisterRequest;
import com.tallavik.synapsesdk.cop.SessionTokenRequest;
import com.tallavik.synapsesdk.cop.ThirdPartyLoginRequest;
import com.tallavik.synapsesdk.cop.Token;
import com.tallavik.synapsesdk.cop.TokenRefreshRequest;
import com.tallavik.synapsesdk.cop.TokenRequest;
import com.tallavik.synapsesdk.cop.TokenValidationRequest;
import com.tallavik.synapsesdk.cop.VerifyMergeRequest;

class Authentication
{
    /**
     * Preference keys under which SaveCredentials writes, and TryAutoLogin reads, the encrypted
     * username, the encrypted password and the LoginType name; ClearSavedCredentials removes all
     * three together.
     */
    private static final String KEY_USERNAME = "Username";
    private static final String KEY_PASSWORD = "Password";
    private static final String KEY_LOGINTYPE = "LoginType";

    /**
     * The one shared session, which is null when nobody is logged in; each successful login
     * replaces it, and MergeAccount and GetMergreAccountStatus read its id and token.
     */
    private static RazerUser m_currentUser = null;

    /**
     * Sends the registration and throws with the server response when Execute reports failure; no
     * user is set here, so a separate Login is still needed afterwards.
     */
    public static void Register(String email, String razerId, String nickname, String password1, String password2)
            throws AuthenticationException
    {
        RegisterRequest req = new RegisterRequest(email, razerId, nickname, password1, password2);
        if (!req.Execute())
            throw new AuthenticationException(req.GetResponse());
    }

    public static void Login(String name, String password, boolean saveCredentials)
            throws AuthenticationException
    {
        // Any earlier user is dropped first, so if the request below fails, nobody is logged in
        // rather than the old user.
        if (m_currentUser != null)
            Logout();

        LoginRequest req = new LoginRequest(name, password);
        if (!req.Execute())
            throw new AuthenticationException(req.GetResponse());
        m_currentUser = new RazerUser(req.GetResponse(), name);

        // Earlier saved data is wiped even when saveCredentials is false, so a login with saving
        // turned off also stops later auto-logins; saving happens only once the login has
        // succeeded.
        ClearSavedCredentials();
        if (saveCredentials)
            SaveCredentials(name, password);
    }

    /**
     * Works like the untyped login, but the request carries a LoginType and the type name is saved
     * too, so that TryAutoLogin replays this overload.
     */
    public static void Login(String name, String password, LoginType type, boolean saveCredentials)
            throws AuthenticationException
    {
        if (m_currentUser != null)
            Logout();

        LoginRequest req = new LoginRequest(name, password, type);
        if (!req.Execute())
            throw new AuthenticationException(req.GetResponse());
        m_currentUser = new RazerUser(req.GetResponse(), name);

        ClearSavedCredentials();
        if (saveCredentials)
            SaveCredentials(name, password, type);
    }

    /**
     * Replays a stored login and returns true only if it finished without throwing; any exception,
     * such as a rejected login, a failed decrypt or an unknown type name, is logged and turns into
     * false.
     */
    public static boolean TryAutoLogin()
    {
        try
        {
            SharedPreferences prefs = SynapseSDK.AppContext.getSharedPreferences("SynapseSDK", Context.MODE_PRIVATE);

            String encryptedUN = prefs.getString(KEY_USERNAME, null);
            String encryptedPW = prefs.getString(KEY_PASSWORD, null);
            String loginType = prefs.getString(KEY_LOGINTYPE, null);

            // Username and password must both be saved, except for the AuthorizationCode branch,
            // which does not use them.
            if ((encryptedUN != null && encryptedPW != null) || TextUtils.equals(loginType, LoginType.AuthorizationCode.name()))
            {
                // Each value is decrypted only if present; in the AuthorizationCode case either
                // may be null, because that branch does not use them.
                String un = encryptedUN != null ? Encryptor.Decrypt(encryptedUN) : null;
                String pw = encryptedPW != null ? Encryptor.Decrypt(encryptedPW) : null;
                // A missing type means the data came from the two-argument SaveCredentials, so the
                // untyped Login is used; passing true writes the credentials back after that login
                // clears them.
                if (loginType == null)
                {
                    Login(un, pw, true);
                }
                else if (TextUtils.equals(loginType, LoginType.AuthorizationCode.name()))
                {
                    // Relies on the current user and the stored tokens rather than on a password.
                    OAuthLogin();
                }
                else
                {
                    // valueOf throws on a stored name that matches no constant, and the catch
                    // below turns that into false.
                    Login(un, pw, LoginType.valueOf(loginType), true);

                }
            }
            else
            {
                Log.i("Authentication", "No saved login data found");
                return false;
            }
        }
        catch (Exception e)
        {
            Log.e("Authentication", "Autologin failed", e);
            return false;
        }

        return true;
    }

    /**
     * Removes all three keys in one commit, so auto-login finds nothing afterwards; token keys
     * written through SynapseSharedPrefHelper are not removed here.
     */
    public static void ClearSavedCredentials()
    {
        Log.i("Authentication", "Clearing saved login data");

        SharedPreferences prefs = SynapseSDK.AppContext.getSharedPreferences("SynapseSDK", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.remove(KEY_USERNAME);
        edit.remove(KEY_PASSWORD);
        edit.remove(KEY_LOGINTYPE);
        edit.commit();
    }

    /**
     * Only clears the in-memory user; saved credentials stay, so TryAutoLogin can still sign back
     * in.
     */
    public static void Logout()
    {
        if (m_currentUser != null)
        {
            m_currentUser = null;
        }
    }

    public static RazerUser GetCurrentUser()
    {
        return m_currentUser;
    }

    /**
     * Replaces the session directly, with no request or check; passing null has the same effect as
     * Logout.
     */
    public static void SetCurrentUser(RazerUser user)
    {
        m_currentUser = user;
    }

    /**
     * Writes no login type, so TryAutoLogin later picks the untyped Login; failures are only
     * logged, so a login still succeeds when saving fails.
     */
    private static void SaveCredentials(String name, String password)
    {
        try
        {
            Log.i("Authentication", "Saving encrypted login data");

            String encryptedPW = Encryptor.Encrypt(password);
            String encryptedUN = Encryptor.Encrypt(name);

            SharedPreferences prefs = SynapseSDK.AppContext.getSharedPreferences("SynapseSDK", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = prefs.edit();
            edit.putString(KEY_USERNAME, encryptedUN);
            edit.putString(KEY_PASSWORD, encryptedPW);
            edit.commit();
        }
        catch (Exception e)
        {
            Log.e("Authentication", "Failed to save credentials", e);
        }
    }

    /**
     * Also stores type.name(), which TryAutoLogin turns back into a value with LoginType.valueOf.
     */
    private static void SaveCredentials(String name, String password, LoginType type)
    {
        try
        {
            Log.i("Authentication", "Saving encrypted login data");

            String encryptedPW = Encryptor.Encrypt(password);
            String encryptedUN = Encryptor.Encrypt(name);

            SharedPreferences prefs = SynapseSDK.AppContext.getSharedPreferences("SynapseSDK", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = prefs.edit();
            edit.putString(KEY_USERNAME, encryptedUN);
            edit.putString(KEY_PASSWORD, encryptedPW);
            edit.putString(KEY_LOGINTYPE, type.name());
            edit.commit();
        }
        catch (Exception e)
        {
            Log.e("Authentication", "Failed to save credentials", e);
        }
    }

    /**
     * Replaces the saved password only when one is already stored, so it never starts saving
     * credentials for a user who chose not to save them.
     */
    static void UpdatePassword(String newPassword)
    {
        try
        {
            SharedPreferences prefs = SynapseSDK.AppContext.getSharedPreferences("SynapseSDK", Context.MODE_PRIVATE);
            String oldPw = prefs.getString(KEY_PASSWORD, null);
            if (oldPw != null)
            {
                Log.i("Authentication", "Updating encrypted login data");
                String encryptedPW = Encryptor.Encrypt(newPassword);
                SharedPreferences.Editor edit = prefs.edit();
                edit.putString(KEY_PASSWORD, encryptedPW);
                edit.commit();
            }
        }
        catch (Exception e)
        {
            Log.e("Authentication", "Failed to save updated password", e);
        }
    }


    /**
     * third party login
     * @param apiVersion
     * @param authorizationCode
     * @param thirdPartyName
     * @param returnToken
     */
    public static void Login(String apiVersion, String authorizationCode, String thirdPartyName, String returnToken)
            throws AuthenticationException
    {
        // Drops any earlier user; on success the user is built with an empty name, because this
        // path receives none.
        if (m_currentUser != null)
            Logout();

        ThirdPartyLoginRequest req = new ThirdPartyLoginRequest(apiVersion, authorizationCode, thirdPartyName, returnToken);
        if (!req.Execute())
            throw new AuthenticationException(req.GetResponse());

        m_currentUser = new RazerUser(req.GetResponse(), "");
        String guid = m_currentUser.GetId();
        // The id is saved only when present; RefreshSessionToken reads it back later and fails
        // without it.
        if (!TextUtils.isEmpty(guid))
        {
            SynapseSharedPrefHelper.saveData(Constants.KEY_UUID, guid);
        }

        // tokens of an earlier account must not be reused for this session
        SynapseSharedPrefHelper.saveData(Constants.KEY_REFRESH_TOKEN, "");
        SynapseSharedPrefHelper.saveData(Constants.KEY_ACCESS_TOKEN, "");

        //start third party authentication
        OAuthLogin();
    }

    /**
     * if no refresh token is stored, request tokens with the current user's session
     * otherwise refresh the access token
     */
    private static void OAuthLogin()
            throws AuthenticationException
    {
        // An empty or missing refresh token means no token pair exists yet, so one is requested
        // with the current user's session; a stored token goes to the refresh path instead.
        String refreshToken = SynapseSharedPrefHelper.getStringData(Constants.KEY_REFRESH_TOKEN);
        if(TextUtils.isEmpty(refreshToken))
        {
            // Uses the id and token of the current user, so a user must be set before this runs.
            TokenRequest req = new TokenRequest(m_currentUser.GetId(), m_currentUser.GetToken(), ServerUtility.getFormHeaders());
            if (req.Execute())
            {
                // The saved name and password are wiped before the tokens are stored, so later
                // auto-logins rely on tokens; saveCredentials(Token) records AuthorizationCode as
                // the login type through the helper.
                ClearSavedCredentials();
                saveCredentials(req.GetResponse().GetToken());
            }
            else
            {
                // Throws, so a failed token request reaches the caller as an
                // AuthenticationException with code 4003.
                callAuthenticationFailed();
            }
        }
        else
        {
            RefreshAccessToken();
        }
    }


    /**
     * refresh access token
     */
    private static void RefreshAccessToken()
            throws AuthenticationException
    {
        // Three outcomes: a valid stored access token is kept and the session renewed; a missing
        // or rejected one is replaced by using the refresh token; a missing refresh token throws.
        String refreshToken = SynapseSharedPrefHelper.getStringData(Constants.KEY_REFRESH_TOKEN);
        String accessToken = SynapseSharedPrefHelper.getStringData(Constants.KEY_ACCESS_TOKEN);
        if(!TextUtils.isEmpty(refreshToken))
        {
            if(!TextUtils.isEmpty(accessToken))
            {
                TokenValidationRequest req = new TokenValidationRequest(refreshToken, accessToken, ServerUtility.getFormHeaders());
                if (req.Execute())
                {
                    // saveCredentials keeps the old value for any token field that comes back
                    // empty.
                    saveCredentials(req.GetResponse().GetToken());
                    //begin renewing session token
                    RefreshSessionToken();
                }
                else
                {
                    GetNewAccessTokenAndRenewSessionToken();
                }
            }
            else
            {
                GetNewAccessTokenAndRenewSessionToken();
            }
        }
        else
        {
            callAuthenticationFailed();
        }
    }

    /**
     * if access token is expired then renew access token and session token
     */
    private static void GetNewAccessTokenAndRenewSessionToken()
            throws AuthenticationException
    {
        // Trades the refresh token for new tokens and then renews the session; both callers have
        // already checked that the refresh token is present.
        String refreshToken = SynapseSharedPrefHelper.getStringData(Constants.KEY_REFRESH_TOKEN);

        TokenRefreshRequest req = new TokenRefreshRequest(refreshToken, ServerUtility.getFormHeaders());
        if (req.Execute())
        {
            saveCredentials(req.GetResponse().GetToken());

            //begin renewing session token
            RefreshSessionToken();
        }
        else
        {
            callAuthenticationFailed();
        }
    }

    /**
     * refresh session token
     */
    private static void RefreshSessionToken()
            throws AuthenticationException
    {
        // Needs both the id stored at third-party login and the current access token; if either is
        // missing, this throws.
        String uuid = SynapseSharedPrefHelper.getStringData(Constants.KEY_UUID);
        String accessToken = SynapseSharedPrefHelper.getStringData(Constants.KEY_ACCESS_TOKEN);
        if(!TextUtils.isEmpty(uuid) && !TextUtils.isEmpty(accessToken))
        {
            SessionTokenRequest req = new SessionTokenRequest(uuid, accessToken);

            if (req.Execute())
            {
                // The session response replaces the current user, again with an empty name.
                m_currentUser = new RazerUser(req.GetResponse(), "");
            }
            else
            {
                callAuthenticationFailed();
            }
        }
        else
        {
            callAuthenticationFailed();
        }
    }

    /**
     * Builds a failure response locally with code 4003 and a fixed message, so token failures
     * throw the same exception type as server rejections; it always throws and never returns.
     */
    private static void callAuthenticationFailed()
            throws AuthenticationException
    {
        CopResponse response = new CopResponse();
        response.Parse(Utilities.GetFailResponse(4003, "Invalid Authentication Token"));
        throw new AuthenticationException(response);
    }


    /**
     * Checks a name and password without touching m_currentUser or any saved data, and returns the
     * user from the response for use with MergeAccount.
     */
    public static RazerUser VerifyRazerLogin(String userName, String password)
            throws AuthenticationException
    {
        LoginRequest req = new LoginRequest(userName, password);

        if (!req.Execute())
            throw new AuthenticationException(req.GetResponse());
        RazerUser razerUser = new RazerUser(req.GetResponse(), "");
        return razerUser;
    }

    public static String MergeAccount(RazerUser razerUser)
            throws CopException
    {
        // Pairs the current user's id and token with those of the user to merge in; the returned
        // job id is what GetMergreAccountStatus takes.
        AccountMergeRequest req = new AccountMergeRequest(m_currentUser.GetId(), m_currentUser.GetToken(), razerUser.GetId(), razerUser.GetToken());
        if (!req.Execute())
            throw new CopException(req.GetResponse());
        return req.GetResponse().GetJobId();
    }

    public static String GetMergreAccountStatus(String jobId)
        throws CopException
    {
        // Asks about a merge job using the current user's credentials and returns the status
        // string from the response.
        VerifyMergeRequest req = new VerifyMergeRequest(m_currentUser.GetId(), m_currentUser.GetToken(), jobId);
        if (!req.Execute())
            throw new CopException(req.GetResponse());
        return req.GetResponse().GetJonStatus();
    }

    /**
     * Stores each token field only when it is non-empty, so a response that lacks, for example, a
     * refresh token leaves the earlier one in place; expiry is always written, and the login type
     * is set to AuthorizationCode.
     */
    public static void saveCredentials(Token token)
    {
        try
        {
            Log.i("Authentication", "Saving encrypted login data");

            String refreshToken = token.refreshToken;
            String accessToken = token.accessToken;
            String scope = token.scope;
            long expiry = token.expiry;

            if(!TextUtils.isEmpty(refreshToken))
            {
                SynapseSharedPrefHelper.saveData(Constants.KEY_REFRESH_TOKEN, refreshToken);
            }
            if(!TextUtils.isEmpty(accessToken))
            {
                SynapseSharedPrefHelper.saveData(Constants.KEY_ACCESS_TOKEN, accessToken);
            }
            if(!TextUtils.isEmpty(scope))
            {
                SynapseSharedPrefHelper.saveData(Constants.KEY_SCOPE, scope);
            }
            SynapseSharedPrefHelper.saveData(Constants.KEY_EXPIRY, expiry);
            SynapseSharedPrefHelper.saveData(KEY_LOGINTYPE, LoginType.AuthorizationCode.name());
        }
        catch (Exception e)
        {
            // Failures are only logged, so callers continue as if the tokens had been saved.
            Log.e("Authentication", "Failed to save credentials", e);
        }
    }
}
