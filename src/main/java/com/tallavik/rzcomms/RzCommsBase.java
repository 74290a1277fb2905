/*
 * Turns each client-facing API call into a Message posted to the shared service's callback
 * handler, so the real work runs later on that handler's thread and every method returns 0 at once
 * without reporting the outcome. Byte-array payloads travel in a Bundle under a null key, with
 * their length in arg1. Messengers travel under "client.messenger". initialize also hands the
 * caller's context straight to the service.
 */
package com.tallavik.rzcomms;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.util.Log;

import com.google.a.a.a_2;

import java.io.IOException;

public class RzCommsBase
    implements IRzCommsBase
{
    @Override
    public int initialize(Context ctx, byte[] buffer, int length)
    {
        Log.d("rzcommsservice", "RzCommsBase::initialize() : START");
        Bundle bundle = new Bundle();
        // The buffer is stored under a null key, so the handler has to read it back with the same
        // null key; the length goes separately as arg1.
        bundle.putByteArray(null, buffer);
        // The context is set directly on the service before the message is posted, so it is
        // already in place when the handler processes API_INITIALIZE.
        RzCommsService.g_RzCommsService.setContext(ctx);
        Message msg = RzCommsService.g_RzCommsService.m_CallbackHandler.obtainMessage(RzCommsEnum.API_INITIALIZE, length, 0, null);
        msg.setData(bundle);
        msg.sendToTarget();
        Log.d("rzcommsservice", "RzCommsBase::initialize() : END");
        return 0;
    }

    @Override
    public int networkIsAvailable() {
        return 0;
    }

    @Override
    public int networkNotAvailable() {
        return 0;
    }

    @Override
    public int registerMessenger(Messenger msgr)
    {
        Bundle bundle = new Bundle();
        // The register and unregister calls put the messenger under the same bundle key, so the
        // handler finds it the same way for both.
        bundle.putParcelable("client.messenger", msgr);
        Message msg = RzCommsService.g_RzCommsService.m_CallbackHandler.obtainMessage(RzCommsEnum.API_REGISTER_MESSENGER, 0, 0, null);
        msg.setData(bundle);
        msg.sendToTarget();
        return 0;
    }

    @Override
    public int setDomain(byte[] buffer, int length)
    {
        Bundle bundle = new Bundle();
        bundle.putByteArray(null, buffer);
        Message msg = RzCommsService.g_RzCommsService.m_CallbackHandler.obtainMessage(RzCommsEnum.API_SET_DOMAIN, length, 0, null);
        msg.setData(bundle);
        msg.sendToTarget();
        return 0;
    }

    @Override
    public int setLanguage(byte[] buffer, int length)
    {
        Bundle bundle = new Bundle();
        bundle.putByteArray(null, buffer);
        Message msg = RzCommsService.g_RzCommsService.m_CallbackHandler.obtainMessage(RzCommsEnum.API_SET_LANGUAGE, length, 0, null);
        msg.setData(bundle);
        msg.sendToTarget();
        return 0;
    }

    @Override
    public int setOps(byte[] buffer, int length)
    {
        Bundle bundle = new Bundle();
        bundle.putByteArray(null, buffer);
        Message msg = RzCommsService.g_RzCommsService.m_CallbackHandler.obtainMessage(RzCommsEnum.API_SET_OPS, length, 0, null);
        msg.setData(bundle);
        msg.sendToTarget();
        return 0;
    }

    @Override
    public int signIn(byte[] buffer, int length)
    {

        Log.d("rzcommsservice", "RzCommsBase::signIn() : START, size=" + length);
        try
        {
            // Keeps the IOException handler legal when parseFrom declares no checked exception
            if (false) {
                throw (IOException) null;
            }
            // Only the first length bytes are parsed here, to log the request fields, but the
            // whole buffer is put in the bundle, with length passed as arg1.
            RzCommsAPI$SignIn msg = RzCommsAPI$SignIn.parseFrom(a_2.a(buffer, 0, length));
            Log.d("rzcommsservice", "RzCommsBase::signIn() : msg.userId = " + msg.getUserId());
            Log.d("rzcommsservice", "RzCommsBase::signIn() : msg.uuid = " + msg.getUuid());
            // The token value is not written to the log; only a placeholder appears.
            Log.d("rzcommsservice", "RzCommsBase::signIn() : msg.token = <hidden>");
            Log.d("rzcommsservice", "RzCommsBase::signIn() : buffer1.length = " + buffer.length);
            Bundle bundle = new Bundle();
            bundle.putByteArray(null, buffer);
            Message msgToService = RzCommsService.g_RzCommsService.m_CallbackHandler.obtainMessage(RzCommsEnum.API_SIGNIN, length, 0, null);
            msgToService.setData(bundle);
            msgToService.sendToTarget();
        } catch (IOException e)
        {
            e.printStackTrace();
        }
        Log.d("rzcommsservice", "RzCommsBase::signIn() : END");
        return 0;
    }

    @Override
    public int signOut()
    {
        // Sign-out and term carry no payload; only the what code reaches the handler.
        RzCommsService.g_RzCommsService.m_CallbackHandler.obtainMessage(RzCommsEnum.API_SIGNOUT, 0, 0, null).sendToTarget();
        return 0;
    }

    @Override
    public int term() {
        RzCommsService.g_RzCommsService.m_CallbackHandler.obtainMessage(RzCommsEnum.API_TERM, 0, 0, null).sendToTarget();
        return 0;
    }

    @Override
    public int unregisterMessenger(Messenger msgr)
    {
        Bundle bundle = new Bundle();
        bundle.putParcelable("client.messenger", msgr);
        Message msg = RzCommsService.g_RzCommsService.m_CallbackHandler.obtainMessage(RzCommsEnum.API_UNREGISTER_MESSENGER, 0, 0, null);
        msg.setData(bundle);
        msg.sendToTarget();
        return 0;
    }
}
