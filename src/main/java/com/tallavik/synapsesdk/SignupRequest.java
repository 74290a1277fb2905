package com.tallavik.synapsesdk;

import android.text.TextUtils;
import android.util.Patterns;

import java.util.regex.Pattern;

/**
 * The SignupRequest class wraps the necessary information to create a Razer user.
 */
public class SignupRequest
{
    public static final String FIELD_EMAIL = "SignupRequest Email";
    public static final String FIELD_PHONE = "SignupRequest Phone";
    public static final String FIELD_PASSWORD = "SignupRequest Password";

    private String m_email;
    private String m_phone;
    private String m_password;
    private boolean m_transferPhone;
    private ISocialNetwork m_socialNetwork;

    public UserData UserProfile = new UserData();

    /**
     * Initializes a new instance of the SignupRequest class with the provided
     * email, phone and password.
     *
     * @param email
     *      User's email address.
     * @param phone
     *      User's phone number.
     * @param password
     *      User's password.
     */
    public SignupRequest(String email, String phone, String password)
            throws RazerArgumentException
    {
        // Fields are checked in this order, so the first bad one (email, then phone, then
        // password) is the one reported.
        SetEmail(email);
        SetPhone(phone);
        SetPassword(password);
        SetTransferPhone(false);
    }

    /**
     * Initializes a new instance of the SignupRequest class with the provided
     * RazerID, email, phone and password.
     *
     * @param razerId
     *      User's RazerID.
     * @param email
     *      User's email address.
     * @param phone
     *      User's phone number.
     * @param password
     *      User's password.
     */
    public SignupRequest(String razerId, String email, String phone, String password)
            throws RazerArgumentException
    {
        // An empty or null razerId is not set on UserProfile and causes no error.
        if (!TextUtils.isEmpty(razerId))
            UserProfile.SetRazerId(razerId);

        SetEmail(email);
        SetPhone(phone);
        SetPassword(password);
        SetTransferPhone(false);
    }

    /**
     * Returns the user's email address.
     *
     * @return
     *      The user's email address.
     */
    public String GetEmail()
    {
        return m_email;
    }

    /**
     * Sets the user's email address.
     *
     * @param email
     *      The user's email address.
     */
    public void SetEmail(String email)
            throws RazerArgumentException
    {
        // Null or empty is rejected before the pattern check, which would otherwise throw on null.
        if (TextUtils.isEmpty(email))
        {
            throw new RazerArgumentException(FIELD_EMAIL, "Email cannot be NULL or empty");
        }
        // Uses the platform's EMAIL_ADDRESS pattern, which must match the whole string.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches())
        {
            throw new RazerArgumentException(FIELD_EMAIL, "Email address is not well-formed");
        }
        m_email = email;
    }

    /**
     * Returns the user's phone number.
     *
     * @return
     *      The user's phone number.
     */
    public String GetPhone()
    {
        return m_phone;
    }

    /**
     * Sets the user's phone number.
     *
     * @param phone
     *      The user's phone number.
     */
    public void SetPhone(String phone)
            throws RazerArgumentException
    {
        if (TextUtils.isEmpty(phone))
            throw new RazerArgumentException(FIELD_PHONE, "Phone cannot be NULL or empty");

        // The pattern means '+' followed by 1 to 15 digits in all, e.g. "+6512345678"; spaces,
        // dashes or a missing '+' are rejected.
        if (!Pattern.compile("^\\+(?:[0-9]??){6,14}[0-9]$").matcher(phone).matches())
            throw new RazerArgumentException(FIELD_PHONE, "Phone number is not well-formed");

        m_phone = phone;
    }

    /**
     * Returns the user's password.
     *
     * @return
     *      The user's password.
     */
    public String GetPassword()
    {
        return m_password;
    }

    /**
     * Sets the user's password.
     *
     * @param password
     *      The user's password.
     */
    public void SetPassword(String password)
            throws RazerArgumentException
    {
        if (TextUtils.isEmpty(password))
            throw new RazerArgumentException(FIELD_PASSWORD, "Password cannot be NULL or empty");

        // Bounds are inclusive: 8 and 200 characters are both accepted.
        if (password.length() < 8 || password.length() > 200)
            throw new RazerArgumentException(FIELD_PASSWORD, "Password must be between 8 and 200 characters");

        m_password = password;
    }

    /**
     * Determine if social network data exist for this class.
     *
     * @return
     *      True if social network data exist for this class.
     */
    public boolean HasSocialNetwork()
    {
        return m_socialNetwork != null;
    }

    /**
     * Get the social network data for this class.
     *
     * @return
     *      The social network data for this class.
     */
    public ISocialNetwork GetSocialNetwork()
    {
        return m_socialNetwork;
    }

    /**
     * Set the social network data for this class.
     *
     * @param socialNetwork
     *      The social network data for this class.
     */
    public void SetSocialNetwork(ISocialNetwork socialNetwork)
    {
        // Stores the result of Clone() rather than the argument itself; null clears the field.
        m_socialNetwork = (socialNetwork == null) ? null : socialNetwork.Clone();
    }

    /**
     * Clear the social network data.
     */
    public void ClearSocialNetwork()
    {
        SetSocialNetwork(null);
    }

    /**
     * Get the transfer phone flag.
     *
     * @return
     *      The transfer phone flag.
     */
    public boolean GetTrasnferPhone()
    {
        return m_transferPhone;
    }

    /**
     * Set the transfer phone flag.
     *
     * @param transferPhone
     *      The transfer phone flag.
     */
    public void SetTransferPhone(boolean transferPhone)
    {
        m_transferPhone = transferPhone;
    }
}
