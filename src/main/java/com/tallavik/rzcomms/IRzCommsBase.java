package com.tallavik.rzcomms;

import android.content.Context;
import android.os.Messenger;

/**
 * Each call returns an int status. Configuration and sign-in data arrive as a byte buffer paired
 * with a size argument. Messengers registered here are where callbacks get relayed.
 */
public interface IRzCommsBase
{
	/* library initialization and termination */
	public int initialize(Context context, byte[] vInitParams, int size);
	public int networkIsAvailable();	
	public int networkNotAvailable();
	public int term();
	
	/* user authentication and login */
	public int signIn(byte[] vHostInfo, int size);
	public int signOut();
	
	/* library call back relay to client app */
	public int registerMessenger(Messenger messenger);
	public int unregisterMessenger(Messenger messenger);

	/* library configuration */
	public int setDomain(byte[] vDomainInfo, int size);
	public int setOps(byte[] vOpsInfo, int size);
	public int setLanguage(byte[] vLangInfo, int size);	
}
