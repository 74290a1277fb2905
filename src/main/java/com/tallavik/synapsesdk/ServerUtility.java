/*
 * Builds the HTTP pieces used for server calls: form headers, query strings and a User-Agent
 * value. setUserAgentInfo reads the app version and device details and stores them in preferences.
 * getUserAgent reads those values back, so setUserAgentInfo must have run first for the agent to
 * carry them.
 */
package com.tallavik.synapsesdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;

/**
 * Utility class used to manage server related function.
 */
public class ServerUtility
{
    /**
     * Get headers for Token Server
     */
    public static Header[] getFormHeaders()
    {
        // Two headers: a form-encoded content type and the User-Agent built by getUserAgent.
        List<Header> headers = new ArrayList<Header>();

        headers.add(new BasicHeader("Content-Type", "application/x-www-form-urlencoded"));
        headers.add(new BasicHeader(HTTP.USER_AGENT, getUserAgent()));

        Header[] targetArray = new Header[headers.size()];
        return headers.toArray(targetArray);
    }


    /**
     * Translate a base url into the full url.
     */
    protected static String getUrl(String baseUrl, long start, long end)
    {
        // For example, start 10 and end 20 give baseUrl?start_time=10&end_time=20.
        List<NameValuePair> parameters = new LinkedList<NameValuePair>();

        NameValuePair nvp = new BasicNameValuePair("start_time", String.valueOf(start));
        parameters.add(nvp);
        NameValuePair nvp1 = new BasicNameValuePair("end_time", String.valueOf(end));
        parameters.add(nvp1);

        return getUrl(baseUrl, parameters);
    }

    public static String getUrl(String baseUrl, List<NameValuePair> parameters)
    {
        StringBuilder sb = new StringBuilder();
        sb.append(baseUrl);
        // Adds '?' only if the base does not already end with one, so "a/b" becomes "a/b?..." and
        // "a/b?" is used as it is.
        if (!baseUrl.endsWith("?"))
        {
            sb.append('?');
        }

        // Encodes each name and value as UTF-8 and joins the pairs with '&'; an empty list adds
        // nothing after the '?'.
        String query = URLEncodedUtils.format(parameters, "utf-8");
        sb.append(query);

        return sb.toString();
    }

    /**
     * Inject the User-Agent header into existing headers
     */
    public static Map<String, String> getUserAgentHeader(Map<String, String> currentHeaders)
    {
        // A null map is replaced with a new one; otherwise the given map is changed in place and
        // returned, overwriting any existing User-Agent entry.
        if (currentHeaders == null)
        {
            currentHeaders = new HashMap<String, String>();
        }

        currentHeaders.put(HTTP.USER_AGENT, getUserAgent());

        return currentHeaders;
    }


    public static void setUserAgentInfo()
    {
        PackageInfo pInfo = null;
        String version = "";

        Context context = SynapseSDK.AppContext;

        try
        {
            // If the lookup fails, the trace is printed and the version stays empty, so the stored
            // value ends in '/'.
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }

        if(pInfo != null)
        {
            version = pInfo.versionName;
        }
        // Stores a fixed prefix, a slash and the version name, then the OS release, manufacturer,
        // model and incremental build.
        SynapseSharedPrefHelper.saveData(Constants.NABU_UTILITY_VERSION, "NabuUtility" + "/" + version);
        SynapseSharedPrefHelper.saveData(Constants.OS_VERSION, Build.VERSION.RELEASE);
        SynapseSharedPrefHelper.saveData(Constants.DEVICE_MANUFACTURER, Build.MANUFACTURER);
        SynapseSharedPrefHelper.saveData(Constants.DEVICE_MODEL, Build.MODEL);
        SynapseSharedPrefHelper.saveData(Constants.DEVICE_BUILD, Build.VERSION.INCREMENTAL);
    }

    /**
     * Returns the User-Agent value for use in headers.
     */
    public static String getUserAgent()
    {
        String nabuUtilityVer = "";
        String osApiLevel = "";
        StringBuilder userAgent = new StringBuilder();

        // The result has the shape "<version> (Linux; Android <release>; <MANUFACTURER> <model>
        // Build/<incremental>)"; an exception partway through returns whatever was appended before
        // it.
        try
        {
            nabuUtilityVer = SynapseSharedPrefHelper.getStringData(Constants.NABU_UTILITY_VERSION);
            osApiLevel = SynapseSharedPrefHelper.getStringData(Constants.OS_VERSION);
            String manufacturer = SynapseSharedPrefHelper.getStringData(Constants.DEVICE_MANUFACTURER);
            String model = SynapseSharedPrefHelper.getStringData(Constants.DEVICE_MODEL);
            String buildVersion = SynapseSharedPrefHelper.getStringData(Constants.DEVICE_BUILD);

            userAgent.append(nabuUtilityVer)
                    .append(" (")
                    .append("Linux")
                    .append("; ")
                    .append("Android")
                    .append(" ")
                    .append(osApiLevel)
                    .append("; ")
                    .append(manufacturer.toUpperCase(Locale.ENGLISH))
                    .append(" ")
                    .append(model)
                    .append(" ")
                    .append("Build/" + buildVersion)
                    .append(")");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return userAgent.toString();
    }
}
