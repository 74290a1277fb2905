/*
 * Declares the voice operations: inviting, answering and cancelling calls, muting and deafening,
 * conference control, and network and audio status queries. Each takes a serialized request as a
 * byte array with an int size and returns an int whose meaning is left to implementations.
 */
package com.tallavik.rzcomms;

public interface IRzCommsVoice
{
	/* voice and video calls */
	public int inviteVoice(byte[] vMessageData, int size);
	/**
	 * ReplyVoice, StartVoiceConference and StopVoiceConference are capitalized, unlike the other
	 * methods. Implementations must match that spelling exactly.
	 */
	public int ReplyVoice(byte[] vMessageData, int size);
	public int cancelVoice(byte[] vMessageData, int size);	
	
	public int muteVoice(byte[] vMessageData, int size);	
	public int unmuteVoice(byte[] vMessageData, int size);
	
	public int StartVoiceConference(byte[] vMessageData, int size);
	public int StopVoiceConference(byte[] vMessageData, int size);
	
	public int localMuteMember(byte[] vMessageData, int size);
	public int localUnmuteMember(byte[] vMessageData, int size);	
	public int adminMuteMember(byte[] vMessageData, int size);
	public int adminUnmuteMember(byte[] vMessageData, int size);
	
	public int unmuteChannel(byte[] vMessageData, int size);
	public int muteChannel(byte[] vMessageData, int size);
	
	public int deafenVoice(byte[] vMessageData, int size);	
	public int undeafenVoice(byte[] vMessageData, int size); 
	
	/* media properties */
	public int getNetworkStatus(byte[] vMessageData, int size);
	public int getAudioStatus(byte[] vMessageData, int size);	
}
