/*
 * Android Binder that keeps a reference to its owning RzCommsService.
 */
package com.tallavik.rzcomms;

import android.os.Binder;
import android.util.Log;

class RzCommsService$LocalBinder extends Binder implements ILocalBinder
{
	final RzCommsService service;

	RzCommsService$LocalBinder(RzCommsService owner)
	{
		super();
		service = owner;
	}

	/**
	 * Each Get method logs under the tag rzcommsService and returns a newly constructed object, so
	 * every call gives a separate instance.
	 */
	public IRzCommsBase GetRzCommsBase()
	{
		Log.d("rzcommsService", "LocalBinder() : GetRzCommsBase");
		return new RzCommsBase();
	}

	public IRzCommsIM GetRzCommsIM()
	{
		Log.d("rzcommsService", "LocalBinder() : GetRzCommsIM");
		return new RzCommsIM();
	}

	public IRzCommsVoice GetRzCommsVoice()
	{
		Log.d("rzcommsService", "LocalBinder() : GetRzCommsVoice");
		return new RzCommsVoice();
	}
}
