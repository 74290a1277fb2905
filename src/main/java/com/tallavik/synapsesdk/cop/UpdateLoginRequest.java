/*
 * Builds a COP XML message that adds or removes an email or phone login on the current user's
 * account, optionally with a password change, and posts it through CopRequest's ExecuteRequest to
 * the path from GetUrl. Both constructors go through set, which assembles m_request and creates a
 * fresh CopResponse. Execute then sends the body, parses the reply and returns its success flag,
 * or false on any exception.
 */
package com.tallavik.synapsesdk.cop;

import android.text.TextUtils;
import android.util.Log;

import com.tallavik.synapsesdk.LoginType;
import com.tallavik.synapsesdk.RazerUser;
import com.tallavik.synapsesdk.SynapseSDK;

public class UpdateLoginRequest extends CopRequest {

    public enum UpdateType { Add, Remove }

    private CopResponse m_response;

    /**
     * Passes empty passwords, so set leaves out the password elements.
     */
    public UpdateLoginRequest(RazerUser currentUser,
                              String newLoginId, LoginType loginType,
                              UpdateType updateType) {

        set(currentUser, newLoginId, "", "", loginType, updateType);
    }

    public UpdateLoginRequest(RazerUser currentUser, String newLoginId, String currentPassword,
                              String newPassword, LoginType loginType, UpdateType updateType) {

        set(currentUser, newLoginId, currentPassword, newPassword, loginType, updateType);
    }

    private void set(RazerUser currentUser,
                     String newLoginId, String currentPassword, String newPassword,
                     LoginType loginType, UpdateType updateType) {
        String idTag;
        // Only Email and Phone map to a tag; any other type throws IllegalArgumentException from
        // the constructor, and a null type throws NullPointerException when its name is formatted.
        if (loginType == LoginType.Email) {
            idTag = "email";
        } else if (loginType == LoginType.Phone) {
            idTag = "phone";
        } else {
            throw new IllegalArgumentException(
                    String.format("Invalid login ID type: %s", loginType.name()));
        }

        String opTag;
        // UpdateType has only Add and Remove, so the else branch is reached only for null, where
        // name() throws NullPointerException instead.
        if (updateType == UpdateType.Add) {
            opTag = "add";
        } else if (updateType == UpdateType.Remove) {
            opTag = "remove";
        } else {
            throw new IllegalArgumentException(
                    String.format("Invalid update type: %s", updateType.name()));
        }

        StringBuilder xml = new StringBuilder();
        xml.append("<COP>\n");

        xml.append("  <User>\n");

        // Each element is indented to its depth and then produced by BuildTag.
        xml.append("    ").append(BuildTag("ID", currentUser.GetId()));
        xml.append("    ").append(BuildTag("Token", currentUser.GetToken()));

        // The password pair is written only when a current password is given; newPassword is then
        // written even if it is empty.
        if (!TextUtils.isEmpty(currentPassword)) {
            xml.append("    ").append(BuildTag("password", currentPassword));
            xml.append("    ").append(BuildTag("new-password", newPassword));
        }

        xml.append("    <login>\n");
        xml.append("      ").append(BuildTag(idTag, newLoginId));
        xml.append("      ").append(BuildTag("method", opTag));
        xml.append("    </login>\n");
        xml.append("  </User>\n");

        // The service code is zero-padded to four digits, e.g. 42 becomes "0042"; longer codes are
        // not cut, so 12345 stays "12345".
        xml.append("  <ServiceCode>")
                .append(String.format("%04d", SynapseSDK.GetInstance().GetServiceCode()))
                .append("</ServiceCode>\n");

        xml.append("</COP>\n");

        m_request = xml.toString();
        m_response = new CopResponse();
    }

    @Override
    protected String GetUrl() {
        // The inherited base URL gets the user post path appended.
        return URL.concat("/5/user/post");
    }

    public boolean Execute() {
        // ret stays false if ExecuteRequest or Parse throws.
        boolean ret = false;
        try {
            String response = this.ExecuteRequest();
            m_response.Parse(response);
            ret = m_response.IsSucces();
        } catch (Exception e) {
            Log.e("UpdateLoginRequest", "Execute failed", e);
        }
        return ret;
    }

    public CopResponse GetResponse()
    {
        return m_response;
    }
}
