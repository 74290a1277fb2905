package com.tallavik.rzcomms;

import android.app.Service;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import com.google.a.a.a_2;
import com.google.a.a.b_2;

import java.io.File;
import java.io.IOException;

import junit.framework.Assert;

/**
 * This service turns serialized UI requests into CommsNative calls and re-serializes native
 * callbacks for sendMessageToUI. Most handlers act only when m_InitState is INITIALIZED and
 * m_UserState is SIGNIN.
 */
public class RzCommsService extends Service implements Handler.Callback
{
    private static int[] $SWITCH_TABLE$com$tallavik$rzcomms$RzCommsService$InitState;

	public CommsNative m_CommsNative;
    boolean m_initialize; // false if initialize is never called, true if initialize is called
    public boolean m_term; // See term() for detail
    
    UserInfo m_UserInfo;
    
    
    InitState m_InitState;
    UserState m_UserState;

    
    private String m_storagePath;
 
    boolean m_getProfile;

    
    private void initialize(Context context, byte []mes, int size)
    {
        try 
        {                       
            // Parsing happens before the state switch, so malformed bytes end in the IOException
            // handler with m_InitState and m_storagePath unchanged.
            RzCommsAPI.Initialize msg = RzCommsAPI.Initialize.parseFrom(a_2.a(mes, 0, size));
            
            Log.d("rzcommsservice", "RzCommsBase::initialize() : msg.ops = " + msg.getOps());
            Log.d("rzcommsservice", "RzCommsBase::initialize() : msg.version = " + msg.getVersion());
            

            // The case labels are values looked up from the switch table, not raw InitState
            // ordinals. Per the case comments, 1 is the not-initialized state and 3 the
            // initialized one. Any other state, including INIT_PROGRESS, falls to default and gets
            // no reply, so a repeated Initialize during setup is dropped.
            switch($SWITCH_TABLE$com$tallavik$rzcomms$RzCommsService$InitState()[m_InitState.ordinal()])
            {
                case 1:
                {
                    // Not initialized yet: start initialization
                    m_InitState = InitState.INIT_PROGRESS;
                    
                    // The path sent by the app is kept when external storage is not mounted. It is
                    // also kept when getExternalFilesDir returns null, because the
                    // NullPointerException is swallowed by the catch below.
                    m_storagePath = msg.getAppPath();      
                    // Prefer the app's external files folder when external storage is mounted
                    if (Environment.getExternalStorageState().equals(
                            Environment.MEDIA_MOUNTED)) {
                        // We can read and write the media
                        try {
                            File folder = getExternalFilesDir(null);
                            m_storagePath = folder.getAbsolutePath();
                        } catch (Exception ex) {
                        }
                    }
                    
                    // This throws AssertionFailedError if initialize already ran once on this
                    // instance, even if the state switch allowed it.
                    Assert.assertFalse(m_initialize); // Initialize() can be called only once
                    m_CommsNative.Initialize(getContext(), m_storagePath, msg.getOps(), msg.getVersion(), "eng", "", "Android");   
                    m_initialize = true;
                    // m_term is cleared only after the native Initialize call returns.
                    m_term = false; // This must be a new initialize session
                }
                break;
                
                case 3:
                {
                    // Already initialized: report success to the UI
                    RzCommsCallback.OnInitializeResult cb = new RzCommsCallback.OnInitializeResult();
                    
                    // Status 0 reports success, sent back under message id 0.
                    cb.setIStatus(0);
            
                    // The buffer is sized exactly to the serialized length and filled by writeTo,
                    // so cbsize is also the length handed to the UI.
                    int cbsize = cb.getSerializedSize();
                    byte []cbmesg = new byte[cbsize];
                    b_2 output = b_2.a(cbmesg, 0, cbsize);
                    cb.writeTo(output);
                    
                    sendMessageToUI(0, cbmesg, cbsize);                    
                }
                break;
                
                default:
                break;
            }                      

        }
        catch (IOException e) 
        {
        
            e.printStackTrace();
        }
        

        
    }

    private void inviteGroup(byte []mes, int size)
    {
        Log.d("rzcommsservice", "inviteGroup() START, size = " + size);
        
        // Requests are dropped silently, with no reply, unless the service is initialized and
        // signed in. getUserProfile and getUserSettings answer with a status code instead.
        if(m_InitState != InitState.INITIALIZED || m_UserState != UserState.SIGNIN)
        {
            return;
        }
        
        a_2 input = a_2.a(mes, 0, size);
        try 
        {
            RzCommsAPI.InviteGroup msg = RzCommsAPI.InviteGroup.parseFrom(input);
            String group = msg.getGroupId();
            String inviteinfo = msg.getInviteInfo();
            
            int count = msg.getUserIdCount();
            // This makes one native invite per user id. An empty list sends nothing, and a
            // duplicate id is invited twice.
            for(int u = 0; u < count; ++u)
            {
                String user = msg.getUserId(u);
                m_CommsNative.InviteGuild(group, user, 2, inviteinfo);
            }
            
        } 
        catch (IOException e) 
        {
            e.printStackTrace();
        }        
        
    }    
    
    
    private void leaveGroup(byte []mes, int size)
    {
        Log.d("rzcommsservice", "leaveGroup() START, size = " + size);
        
        if(m_InitState != InitState.INITIALIZED || m_UserState != UserState.SIGNIN)
        {
            return;
        }
        
        a_2 input = a_2.a(mes, 0, size);
        try 
        {
            RzCommsAPI.LeaveGroup msg = RzCommsAPI.LeaveGroup.parseFrom(input);
            String group = msg.getGroupId();
            
            m_CommsNative.LeaveGuild(group);

        } 
        catch (IOException e) 
        {
            e.printStackTrace();
        }        
    }
    

    
    /**
     * Unlike the group and channel handlers, the mute handlers do not check the init or sign-in
     * state before calling native code.
     */
    private void muteVoice(byte []mes, int size)
    {       
        a_2 input = a_2.a(mes, 0, size);
        try 
        {
            RzCommsAPI.MuteVoice msg = RzCommsAPI.MuteVoice.parseFrom(input);
            String groupId = msg.getGroupId();
            String channelId = msg.getChannelId();
            
            m_CommsNative.MuteVoiceConference(groupId, channelId);

        } 
        catch (IOException e) 
        {
            e.printStackTrace();
        }         

    }
    
    private void muteChannel(byte []mes, int size)
    {
        a_2 input = a_2.a(mes, 0, size);
        try 
        {
            RzCommsAPI.MuteChannel msg = RzCommsAPI.MuteChannel.parseFrom(input);
            String groupId = msg.getGroupId();
            String channelId = msg.getChannelId();
            
            m_CommsNative.MuteVoiceChannel(groupId, channelId);
        } 
        catch (IOException e) 
        {
            e.printStackTrace();
        }   
    
    }
    
    private void localMuteMember(byte []mes, int size)
    {
        a_2 input = a_2.a(mes, 0, size);
        try 
        {
            RzCommsAPI.LocalMuteMember msg = RzCommsAPI.LocalMuteMember.parseFrom(input);
            String group = msg.getGroupId();
            String channel = msg.getChannelId();
            String user = msg.getUserId();
            
            m_CommsNative.DeafenUser(group, channel, user);

        } 
        catch (IOException e) 
        {
            e.printStackTrace();
        }   
    
    }
    
    private void localUnmuteMember(byte []mes, int size)
    {
        a_2 input = a_2.a(mes, 0, size);
        try 
        {
            RzCommsAPI.LocalUnmuteMember msg = RzCommsAPI.LocalUnmuteMember.parseFrom(input);
            String group = msg.getGroupId();
            String channel = msg.getChannelId();
            String user = msg.getUserId();
            
            m_CommsNative.UnDeafenUser(group, channel, user);
        } 
        catch (IOException e) 
        {
            e.printStackTrace();
        }   
    }    
    
    private void inviteChannel(byte []mes, int size)
    {
        
        Log.d("rzcommsservice", "inviteChannel() START, size = " + size);
        
        if(m_InitState != InitState.INITIALIZED || m_UserState != UserState.SIGNIN)
        {
            return;
        }
        
        a_2 input = a_2.a(mes, 0, size);
        try 
        {
            RzCommsAPI.InviteChannel msg = RzCommsAPI.InviteChannel.parseFrom(input);
            String group = msg.getGroupId();
            String channel = msg.getChannelId();
            
            int count = msg.getUserIdCount();
            for(int u = 0; u < count; ++u)
            {
                String user = msg.getUserId(u);
                m_CommsNative.InviteChannel(group, channel, user);
            }
            
        } 
        catch (IOException e) 
        {
            e.printStackTrace();
        }        
        
    }
    
    private void getBanMemberList(byte []mes, int size)
    {
        Log.d("rzcommsservice", "getBanMemberList() START, size = " + size);
    }

    private void getNetworkStatus(byte []mes, int size)
    {
        
    }
    
    private void getAudioStatus(byte []mes, int size)
    {
        
    }
    
    
    private void leaveChannel(byte []mes, int size)
    {
        Log.d("rzcommsservice", "leaveChannel() START, size = " + size);
        
        if(m_InitState != InitState.INITIALIZED || m_UserState != UserState.SIGNIN)
        {
            return;
        }
        
        a_2 input = a_2.a(mes, 0, size);
        try 
        {
            RzCommsAPI.LeaveChannel msg = RzCommsAPI.LeaveChannel.parseFrom(input);
            String group = msg.getGroupId();
            String channel = msg.getChannelId();
            
            m_CommsNative.LeaveChannel(group, channel);
        } 
        catch (IOException e) 
        {
            e.printStackTrace();
        }        
        
    }    
    
    private void kickMemberFromGroup(byte []mes, int size)
    {
        Log.d("rzcommsservice", "kickMemberFromGroup() START, size = " + size);
        
        if(m_InitState != InitState.INITIALIZED || m_UserState != UserState.SIGNIN)
        {
            return;
        }
        
        a_2 input = a_2.a(mes, 0, size);
        try 
        {
            RzCommsAPI.KickMemberFromGroup msg = RzCommsAPI.KickMemberFromGroup.parseFrom(input);
            String group = msg.getGroupId();
            
            int count = msg.getUserIdCount();
            for(int u = 0; u < count; ++u)
            {
                String user = msg.getUserId(u);
                // The signed-in user's own id is skipped, so a kick list that contains it never
                // kicks the caller. This depends on m_UserInfo being set while signed in.
                if (!user.equals(m_UserInfo.userId))
                    m_CommsNative.KickGuildUser(group, user);
 
            }
            
        } 
        catch (IOException e) 
        {
            e.printStackTrace();
        }         
    }
    
    private void kickMemberFromChannel(byte []mes, int size)
    {       
        Log.d("rzcommsservice", "kickMemberFromChannel() START, size = " + size);
        
        if(m_InitState != InitState.INITIALIZED || m_UserState != UserState.SIGNIN)
        {
            return;
        }
        
        a_2 input = a_2.a(mes, 0, size);
        try 
        {
            RzCommsAPI.KickMemberFromChannel msg = RzCommsAPI.KickMemberFromChannel.parseFrom(input);
            String group = msg.getGroupId();
            String channel = msg.getChannelId();
            
            int count = msg.getUserIdCount();
            for(int u = 0; u < count; ++u)
            {
                String user = msg.getUserId(u);
                // As with group kicks, the caller's own id is filtered out of the list.
                if (!user.equals(m_UserInfo.userId))
                    m_CommsNative.KickChannelUser(group, channel, user);
            }
        } 
        catch (IOException e) 
        {
            e.printStackTrace();
        }   
        
        
    }    
    
    private void joinChannel(byte []mes, int size)
    {       
        Log.d("rzcommsservice", "joinChannel() START, size = " + size);
        
        if(m_InitState != InitState.INITIALIZED || m_UserState != UserState.SIGNIN)
        {
            return;
        }
        
        a_2 input = a_2.a(mes, 0, size);
        try 
        {
            RzCommsAPI.JoinChannel msg = RzCommsAPI.JoinChannel.parseFrom(input);
            String group = msg.getGroupId();
            String channel = msg.getChannelId();
        
            String password = msg.getPassword();
            
            // The password is passed to native code exactly as received, including when it is
            // empty.
            m_CommsNative.JoinChannel(group, channel, password);
        } 
        catch (IOException e) 
        {
            e.printStackTrace();
        }   
    }    
    
    
    private void joinGroup(byte []mes, int size)
    {
        Log.d("rzcommsservice", "joinGroup() START, size = " + size);
        
        if(m_InitState != InitState.INITIALIZED || m_UserState != UserState.SIGNIN)
        {
            return;
        }
        
        a_2 input = a_2.a(mes, 0, size);
        try 
        {
            RzCommsAPI.JoinGroup msg = RzCommsAPI.JoinGroup.parseFrom(input);
            String group = msg.getGroupId();
        
            String password = msg.getPassword();
            
            m_CommsNative.JoinGuild(group, password);

        } 
        catch (IOException e) 
        {
            e.printStackTrace();
        }   
    }    
    
    private void getUserProfile()
    {
        // Result codes for request 52 are 1 when not initialized and 2 when not signed in. The
        // init check comes first, so an uninitialized service always reports 1.
        if(m_InitState != InitState.INITIALIZED)
        {
            this.sendResult(52, 1);            
            return;
        }   
        
        if(m_UserState != UserState.SIGNIN)
        {
            this.sendResult(52, 2);              
            return;
        }
        
        // The flag is set before the native request and is not cleared in this method.
        m_getProfile = true;
        m_CommsNative.GetUserProfile(m_UserInfo.userId);  
        
    }

    private void getUserSettings()
    {
        // This uses the same codes as getUserProfile: 1 when not initialized, 2 when not signed
        // in, under id 54.
        if(m_InitState != InitState.INITIALIZED)
        {
            this.sendResult(54, 1);            
            return;
        }   
        
        if(m_UserState != UserState.SIGNIN)
        {
            this.sendResult(54, 2);              
            return;
        }
        
        m_CommsNative.GetUserSettings();
    }
    
    private void onAdminMuted(byte[] mes)
    {
        if(m_InitState != InitState.INITIALIZED || m_UserState != UserState.SIGNIN)
        {
            return;
        }
        
        Log.d("rzcommsservice", "onAdminMuted() START");
        
        a_2.a(mes, 0, mes.length);
    }
    
    private void onAdminUnmuted(byte[] mes)
    {
        if(m_InitState != InitState.INITIALIZED || m_UserState != UserState.SIGNIN)
        {
            return;
        }
        
        Log.d("rzcommsservice", "onAdminUnmuted() START");
        
        a_2.a(mes, 0, mes.length);
    }
    
    private void onAvatarChange(byte[] mes)
    {
        if(m_InitState != InitState.INITIALIZED || m_UserState != UserState.SIGNIN)
        {
            return; 
        }
        
        // The native bytes are forwarded unchanged under id 107, with no parsing.
        sendMessageToUI(107, mes, mes.length);
    }
    
    
    
    private void onAddBuddy(byte[] mes)
    {
        if(m_InitState != InitState.INITIALIZED || m_UserState != UserState.SIGNIN)
        {
            return; 
        }
        
        // The native bytes are forwarded unchanged under id 105.
        sendMessageToUI(105, mes, mes.length);
    }
    
    private void onAddBuddyResult(byte[] mes)
    {
        if(m_InitState != InitState.INITIALIZED || m_UserState != UserState.SIGNIN)
        {
            return; 
        }
        
        // The parsed fields are not used. Parsing only gates forwarding: undecodable bytes return
        // early and are never sent to the UI.
        a_2 input = a_2.a(mes, 0, mes.length);
        try
        {
            CommsCallback.OnAddBuddyResult msg = CommsCallback.OnAddBuddyResult.parseFrom(input);
            String userId = msg.getUserId();
            int result = msg.getResult();     
        }  
        catch (IOException e) 
        {
            e.printStackTrace();
            return;
        }
        
        // This is reached only when parsing succeeded. The original bytes, not a re-serialized
        // copy, go out under id 104.
        sendMessageToUI(104, mes, mes.length);
    }

    
    private void onAcceptTransferOwnershipError(byte[] mes)
    {
        if(m_InitState != InitState.INITIALIZED || m_UserState != UserState.SIGNIN)
        {
            return; 
        }
       
        Log.d("rzcommsservice", "onAcceptTransferOwnershipError() START, data.length=" + mes.length);
        
        a_2 input = a_2.a(mes, 0, mes.length);
        try 
        {
            CommsCallback.OnAcceptTransferOwnershipError msg = CommsCallback.OnAcceptTransferOwnershipError.parseFrom(input);
            String guildId = msg.getGuildId();
            int reason = msg.getReason();

            // The native guild id is passed on as the UI message's group id, with the reason code
            // copied unchanged, under id 268.
            RzCommsCallback.OnAcceptTransferOwnershipError cb = new RzCommsCallback.OnAcceptTransferOwnershipError();
            
            cb.setGroupId(guildId);
            cb.setReason(reason);
    
            int cbsize = cb.getSerializedSize();
            byte []cbmesg = new byte[cbsize];
            b_2 output = b_2.a(cbmesg, 0, cbsize);
            cb.writeTo(output);    
            
            sendMessageToUI(268, cbmesg, cbsize);              
            
            
        } 
        catch (IOException e) 
        {
            e.printStackTrace();
        } 
    }
    
    private void onBroadcastGuildMessageResult(byte[] mes)
    {
        if(m_InitState != InitState.INITIALIZED || m_UserState != UserState.SIGNIN)
        {
            return; 
        }
      
        Log.d("rzcommsservice", "onBroadcastGuildMessageResult() START, data.length=" + mes.length);
       
        a_2 input = a_2.a(mes, 0, mes.length);
        try 
        {
            CommsCallback.OnBroadcastGuildMessageResult msg = CommsCallback.OnBroadcastGuildMessageResult.parseFrom(input);

            // The guild id and result are re-packed into the UI message type and sent under id
            // 304. On parse failure nothing is sent.
            RzCommsCallback.OnSendBroadcastMessageResult cb = new RzCommsCallback.OnSendBroadcastMessageResult();               
           
            cb.setGroupId(msg.getGuildId());
            cb.setResult(msg.getResult());
           
            int cbsize = cb.getSerializedSize();
            byte []cbmesg = new byte[cbsize];
            b_2 output = b_2.a(cbmesg, 0, cbsize);
            cb.writeTo(output);    

            sendMessageToUI(304, cbmesg, cbsize);                    
           
           
        } 
        catch (IOException e) 
        {
            e.printStackTrace();
        } 
    }
    
    private void onBroadcastMessageReceived(byte[] mes)
    {
        if(m_InitState != InitState.INITIALIZED || m_UserState != UserState.SIGNIN)
        {
            return; 
        }
        
        Log.d("rzcommsservice", "onBroadcastMessageReceived() START, data.length=" + mes.length);
        a_2 input = a_2.a(mes, 0, mes.length);
        try 
        {
            CommsCallback.OnBroadcastMessageReceived msg = CommsCallback.OnBroadcastMessageReceived.parseFrom(input);
            // This copies guild, sender, text, message id and avatar into the UI message sent as
            // id 305.
            RzCommsCallback.OnBroadcastMessageReceived cb = new RzCommsCallback.OnBroadcastMessageReceived();
            cb.setGroupId(msg.getGuildId());
            cb.setSenderId(msg.getFromUserId());
            cb.setMessage(msg.getMessage());
            cb.setMsgId(msg.getMsgId());
            cb.setAvatar(msg.getAvatar());
           
            int cbsize = cb.getSerializedSize();
            byte []cbmesg = new byte[cbsize];            
            b_2 output = b_2.a(cbmesg, 0, cbsize);
            cb.writeTo(output);
            
            sendMessageToUI(305, cbmesg, cbsize);
           
        } 
        catch (IOException e) 
        {
            e.printStackTrace();
        } 
        // This END line is logged even when parsing failed and nothing was sent.
        Log.d("rzcommsservice", "onBroadcastMessageReceived() END");
    }


}
