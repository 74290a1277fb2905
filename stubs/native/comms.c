/*
 * Stand-in for libcomms.so, the native chat and voice engine behind com.tallavik.rzcomms.CommsNative
 * (which loads libgnustl_shared first, then this library). Each native method that the app calls
 * hands its call by name, with its arguments, to the Java stand-in engine
 * (standin.engine.NativeCalls.call, found through the class loader of CommsNative, the class that
 * declares these methods); the engine answers through CommsNative's callback entry points.
 * Plain C, built by gcc from the Maven build (pom.xml, execution "native-comms").
 */
#include <jni.h>
#include <stdarg.h>
#include <string.h>

/* types: one letter per argument: L an object (String, byte[], Context), I an int, Z a boolean */
static void dispatch(JNIEnv *env, const char *name, const char *types, ...)
{
    jclass engine, object, integer, boolean;
    jmethodID call, intValueOf, booleanValueOf;
    jobjectArray args;
    jsize i, count = (jsize) strlen(types);
    va_list ap;

    engine = (*env)->FindClass(env, "standin/engine/NativeCalls");
    if (engine == NULL)
        return; /* the NoClassDefFoundError is thrown in the caller */
    call = (*env)->GetStaticMethodID(env, engine, "call", "(Ljava/lang/String;[Ljava/lang/Object;)V");
    object = (*env)->FindClass(env, "java/lang/Object");
    integer = (*env)->FindClass(env, "java/lang/Integer");
    boolean = (*env)->FindClass(env, "java/lang/Boolean");
    intValueOf = (*env)->GetStaticMethodID(env, integer, "valueOf", "(I)Ljava/lang/Integer;");
    booleanValueOf = (*env)->GetStaticMethodID(env, boolean, "valueOf", "(Z)Ljava/lang/Boolean;");
    if (call == NULL || intValueOf == NULL || booleanValueOf == NULL)
        return;

    args = (*env)->NewObjectArray(env, count, object, NULL);
    va_start(ap, types);
    for (i = 0; i < count; i++) {
        jobject arg;
        if (types[i] == 'I')
            arg = (*env)->CallStaticObjectMethod(env, integer, intValueOf, va_arg(ap, jint));
        else if (types[i] == 'Z')
            arg = (*env)->CallStaticObjectMethod(env, boolean, booleanValueOf, (jboolean) va_arg(ap, int));
        else
            arg = va_arg(ap, jobject);
        (*env)->SetObjectArrayElement(env, args, i, arg);
    }
    va_end(ap);

    (*env)->CallStaticVoidMethod(env, engine, call, (*env)->NewStringUTF(env, name), args);
}

JNIEXPORT void JNICALL Java_com_tallavik_rzcomms_CommsNative_Initialize(JNIEnv *env, jobject self, jobject context, jstring clientid, jstring domain, jstring hwid, jstring model, jstring version, jstring hostname)
{
    dispatch(env, "Initialize", "LLLLLLL", context, clientid, domain, hwid, model, version, hostname);
}

JNIEXPORT void JNICALL Java_com_tallavik_rzcomms_CommsNative_Term(JNIEnv *env, jobject self)
{
    dispatch(env, "Term", "");
}

JNIEXPORT void JNICALL Java_com_tallavik_rzcomms_CommsNative_SignIn(JNIEnv *env, jobject self, jstring userid, jstring password, jstring ops)
{
    dispatch(env, "SignIn", "LLL", userid, password, ops);
}

JNIEXPORT void JNICALL Java_com_tallavik_rzcomms_CommsNative_SignIn2(JNIEnv *env, jobject self, jstring authid, jstring token)
{
    dispatch(env, "SignIn2", "LL", authid, token);
}

JNIEXPORT void JNICALL Java_com_tallavik_rzcomms_CommsNative_SignOut(JNIEnv *env, jobject self)
{
    dispatch(env, "SignOut", "");
}

JNIEXPORT void JNICALL Java_com_tallavik_rzcomms_CommsNative_GetUserProfile(JNIEnv *env, jobject self, jstring userId)
{
    dispatch(env, "GetUserProfile", "L", userId);
}

JNIEXPORT void JNICALL Java_com_tallavik_rzcomms_CommsNative_SetUserSettings(JNIEnv *env, jobject self, jbyteArray vUserSettings)
{
    dispatch(env, "SetUserSettings", "L", vUserSettings);
}

JNIEXPORT void JNICALL Java_com_tallavik_rzcomms_CommsNative_GetUserSettings(JNIEnv *env, jobject self)
{
    dispatch(env, "GetUserSettings", "");
}

JNIEXPORT void JNICALL Java_com_tallavik_rzcomms_CommsNative_UpdateUserPresence(JNIEnv *env, jobject self, jbyteArray vPresence)
{
    dispatch(env, "UpdateUserPresence", "L", vPresence);
}

JNIEXPORT void JNICALL Java_com_tallavik_rzcomms_CommsNative_SearchUser(JNIEnv *env, jobject self, jint user_op, jstring id, jint index)
{
    dispatch(env, "SearchUser", "ILI", user_op, id, index);
}

JNIEXPORT void JNICALL Java_com_tallavik_rzcomms_CommsNative_SearchGroup(JNIEnv *env, jobject self, jint group_op, jstring id, jboolean publicChannel, jboolean audioChannel, jboolean textChannel)
{
    dispatch(env, "SearchGroup", "ILZZZ", group_op, id, publicChannel, audioChannel, textChannel);
}

JNIEXPORT void JNICALL Java_com_tallavik_rzcomms_CommsNative_AddBuddy(JNIEnv *env, jobject self, jstring id, jstring message)
{
    dispatch(env, "AddBuddy", "LL", id, message);
}

JNIEXPORT void JNICALL Java_com_tallavik_rzcomms_CommsNative_AcceptBuddy(JNIEnv *env, jobject self, jstring id)
{
    dispatch(env, "AcceptBuddy", "L", id);
}

JNIEXPORT void JNICALL Java_com_tallavik_rzcomms_CommsNative_RejectBuddy(JNIEnv *env, jobject self, jstring id)
{
    dispatch(env, "RejectBuddy", "L", id);
}

JNIEXPORT void JNICALL Java_com_tallavik_rzcomms_CommsNative_UpdateBuddy(JNIEnv *env, jobject self, jstring id, jstring msg)
{
    dispatch(env, "UpdateBuddy", "LL", id, msg);
}

JNIEXPORT void JNICALL Java_com_tallavik_rzcomms_CommsNative_DeleteBuddy(JNIEnv *env, jobject self, jstring id)
{
    dispatch(env, "DeleteBuddy", "L", id);
}

JNIEXPORT void JNICALL Java_com_tallavik_rzcomms_CommsNative_AddBuddyToGroup(JNIEnv *env, jobject self, jstring id, jstring groupName)
{
    dispatch(env, "AddBuddyToGroup", "LL", id, groupName);
}

JNIEXPORT void JNICALL Java_com_tallavik_rzcomms_CommsNative_DeleteBuddyFromGroup(JNIEnv *env, jobject self, jstring id, jstring groupName)
{
    dispatch(env, "DeleteBuddyFromGroup", "LL", id, groupName);
}

JNIEXPORT void JNICALL Java_com_tallavik_rzcomms_CommsNative_BlockUser(JNIEnv *env, jobject self, jstring userId)
{
    dispatch(env, "BlockUser", "L", userId);
}

JNIEXPORT void JNICALL Java_com_tallavik_rzcomms_CommsNative_UnBlockUser(JNIEnv *env, jobject self, jstring userId)
{
    dispatch(env, "UnBlockUser", "L", userId);
}

JNIEXPORT void JNICALL Java_com_tallavik_rzcomms_CommsNative_GetUserBlockList(JNIEnv *env, jobject self)
{
    dispatch(env, "GetUserBlockList", "");
}

JNIEXPORT void JNICALL Java_com_tallavik_rzcomms_CommsNative_GetGroupBlockList(JNIEnv *env, jobject self)
{
    dispatch(env, "GetGroupBlockList", "");
}

JNIEXPORT void JNICALL Java_com_tallavik_rzcomms_CommsNative_SetChatState(JNIEnv *env, jobject self, jint typing_status, jstring sessionId, jstring chatId)
{
    dispatch(env, "SetChatState", "ILL", typing_status, sessionId, chatId);
}

JNIEXPORT void JNICALL Java_com_tallavik_rzcomms_CommsNative_MarkAsRead(JNIEnv *env, jobject self, jstring receiver, jstring messageId)
{
    dispatch(env, "MarkAsRead", "LL", receiver, messageId);
}

JNIEXPORT void JNICALL Java_com_tallavik_rzcomms_CommsNative_SendMessage(JNIEnv *env, jobject self, jstring sessionId, jbyteArray vMessageData, jstring chatId, jstring messageId)
{
    dispatch(env, "SendMessage", "LLLL", sessionId, vMessageData, chatId, messageId);
}

JNIEXPORT void JNICALL Java_com_tallavik_rzcomms_CommsNative_CreateChannel(JNIEnv *env, jobject self, jstring channelId, jbyteArray channelData)
{
    dispatch(env, "CreateChannel", "LL", channelId, channelData);
}

JNIEXPORT void JNICALL Java_com_tallavik_rzcomms_CommsNative_UpdateChannel(JNIEnv *env, jobject self, jstring channelId, jbyteArray channelData)
{
    dispatch(env, "UpdateChannel", "LL", channelId, channelData);
}

JNIEXPORT void JNICALL Java_com_tallavik_rzcomms_CommsNative_DestroyChannel(JNIEnv *env, jobject self, jstring channelId, jstring channelKey)
{
    dispatch(env, "DestroyChannel", "LL", channelId, channelKey);
}

JNIEXPORT void JNICALL Java_com_tallavik_rzcomms_CommsNative_JoinChannel(JNIEnv *env, jobject self, jstring channelId, jstring channelKey, jstring memberId)
{
    dispatch(env, "JoinChannel", "LLL", channelId, channelKey, memberId);
}

JNIEXPORT void JNICALL Java_com_tallavik_rzcomms_CommsNative_InviteChannel(JNIEnv *env, jobject self, jstring channelId, jstring channelKey, jstring hosterId)
{
    dispatch(env, "InviteChannel", "LLL", channelId, channelKey, hosterId);
}

JNIEXPORT void JNICALL Java_com_tallavik_rzcomms_CommsNative_AcceptChannel(JNIEnv *env, jobject self, jstring channelId, jstring channelKey, jstring memberId)
{
    dispatch(env, "AcceptChannel", "LLL", channelId, channelKey, memberId);
}

JNIEXPORT void JNICALL Java_com_tallavik_rzcomms_CommsNative_RejectChannel(JNIEnv *env, jobject self, jstring channelId, jstring channelKey, jstring memberId)
{
    dispatch(env, "RejectChannel", "LLL", channelId, channelKey, memberId);
}

JNIEXPORT void JNICALL Java_com_tallavik_rzcomms_CommsNative_KickChannelUser(JNIEnv *env, jobject self, jstring channelId, jstring channelKey, jstring memberId)
{
    dispatch(env, "KickChannelUser", "LLL", channelId, channelKey, memberId);
}

JNIEXPORT void JNICALL Java_com_tallavik_rzcomms_CommsNative_LeaveChannel(JNIEnv *env, jobject self, jstring channelId, jstring channelKey)
{
    dispatch(env, "LeaveChannel", "LL", channelId, channelKey);
}

JNIEXPORT void JNICALL Java_com_tallavik_rzcomms_CommsNative_StartVoiceConference(JNIEnv *env, jobject self, jstring channelId, jstring memberId)
{
    dispatch(env, "StartVoiceConference", "LL", channelId, memberId);
}

JNIEXPORT void JNICALL Java_com_tallavik_rzcomms_CommsNative_StopVoiceConference(JNIEnv *env, jobject self, jstring channelId, jstring memberId)
{
    dispatch(env, "StopVoiceConference", "LL", channelId, memberId);
}

JNIEXPORT void JNICALL Java_com_tallavik_rzcomms_CommsNative_MuteVoiceChannel(JNIEnv *env, jobject self, jstring channelId, jstring channelKey)
{
    dispatch(env, "MuteVoiceChannel", "LL", channelId, channelKey);
}

JNIEXPORT void JNICALL Java_com_tallavik_rzcomms_CommsNative_UnMuteVoiceChannel(JNIEnv *env, jobject self, jstring channelId, jstring channelKey)
{
    dispatch(env, "UnMuteVoiceChannel", "LL", channelId, channelKey);
}

JNIEXPORT void JNICALL Java_com_tallavik_rzcomms_CommsNative_MuteUserVoice(JNIEnv *env, jobject self, jstring channelId, jstring memberId, jstring channelKey)
{
    dispatch(env, "MuteUserVoice", "LLL", channelId, memberId, channelKey);
}

JNIEXPORT void JNICALL Java_com_tallavik_rzcomms_CommsNative_UnMuteUserVoice(JNIEnv *env, jobject self, jstring channelId, jstring memberId, jstring channelKey)
{
    dispatch(env, "UnMuteUserVoice", "LLL", channelId, memberId, channelKey);
}

JNIEXPORT void JNICALL Java_com_tallavik_rzcomms_CommsNative_SetGuildChatState(JNIEnv *env, jobject self, jint typing_status, jstring guildId, jstring channelId)
{
    dispatch(env, "SetGuildChatState", "ILL", typing_status, guildId, channelId);
}

JNIEXPORT void JNICALL Java_com_tallavik_rzcomms_CommsNative_MuteVoiceConference(JNIEnv *env, jobject self, jstring conferenceId, jstring memberId)
{
    dispatch(env, "MuteVoiceConference", "LL", conferenceId, memberId);
}

JNIEXPORT void JNICALL Java_com_tallavik_rzcomms_CommsNative_DeafenConference(JNIEnv *env, jobject self, jstring conferenceId, jstring memberId)
{
    dispatch(env, "DeafenConference", "LL", conferenceId, memberId);
}

JNIEXPORT void JNICALL Java_com_tallavik_rzcomms_CommsNative_UnMuteVoiceConference(JNIEnv *env, jobject self, jstring conferenceId, jstring memberId)
{
    dispatch(env, "UnMuteVoiceConference", "LL", conferenceId, memberId);
}

JNIEXPORT void JNICALL Java_com_tallavik_rzcomms_CommsNative_UnDeafenConference(JNIEnv *env, jobject self, jstring conferenceId, jstring memberId)
{
    dispatch(env, "UnDeafenConference", "LL", conferenceId, memberId);
}

JNIEXPORT void JNICALL Java_com_tallavik_rzcomms_CommsNative_SendGuildMessage(JNIEnv *env, jobject self, jstring guildId, jstring channelId, jbyteArray vMessageDatar, jstring messageId)
{
    dispatch(env, "SendGuildMessage", "LLLL", guildId, channelId, vMessageDatar, messageId);
}

JNIEXPORT void JNICALL Java_com_tallavik_rzcomms_CommsNative_CreateGuild(JNIEnv *env, jobject self, jbyteArray guildData, jstring channelId, jstring channelKey)
{
    dispatch(env, "CreateGuild", "LLL", guildData, channelId, channelKey);
}

JNIEXPORT void JNICALL Java_com_tallavik_rzcomms_CommsNative_UpdateGuild(JNIEnv *env, jobject self, jstring guildId, jbyteArray guildData)
{
    dispatch(env, "UpdateGuild", "LL", guildId, guildData);
}

JNIEXPORT void JNICALL Java_com_tallavik_rzcomms_CommsNative_DestroyGuild(JNIEnv *env, jobject self, jstring guildId)
{
    dispatch(env, "DestroyGuild", "L", guildId);
}

JNIEXPORT void JNICALL Java_com_tallavik_rzcomms_CommsNative_JoinGuild(JNIEnv *env, jobject self, jstring guildId, jstring memberId)
{
    dispatch(env, "JoinGuild", "LL", guildId, memberId);
}

JNIEXPORT void JNICALL Java_com_tallavik_rzcomms_CommsNative_InviteGuild(JNIEnv *env, jobject self, jstring guildId, jstring memberId, jint role, jstring message)
{
    dispatch(env, "InviteGuild", "LLIL", guildId, memberId, role, message);
}

JNIEXPORT void JNICALL Java_com_tallavik_rzcomms_CommsNative_GetGuildInfo(JNIEnv *env, jobject self, jstring guildId)
{
    dispatch(env, "GetGuildInfo", "L", guildId);
}

JNIEXPORT void JNICALL Java_com_tallavik_rzcomms_CommsNative_GetGuildAllMembers(JNIEnv *env, jobject self, jstring guildId)
{
    dispatch(env, "GetGuildAllMembers", "L", guildId);
}

JNIEXPORT void JNICALL Java_com_tallavik_rzcomms_CommsNative_GetGuildAllAdmins(JNIEnv *env, jobject self, jstring guildId)
{
    dispatch(env, "GetGuildAllAdmins", "L", guildId);
}

JNIEXPORT void JNICALL Java_com_tallavik_rzcomms_CommsNative_GetGuildAllChannels(JNIEnv *env, jobject self, jstring guildId)
{
    dispatch(env, "GetGuildAllChannels", "L", guildId);
}

JNIEXPORT void JNICALL Java_com_tallavik_rzcomms_CommsNative_AcceptGuild(JNIEnv *env, jobject self, jstring guildId, jstring memberId)
{
    dispatch(env, "AcceptGuild", "LL", guildId, memberId);
}

JNIEXPORT void JNICALL Java_com_tallavik_rzcomms_CommsNative_RejectGuild(JNIEnv *env, jobject self, jstring guildId, jstring memberId)
{
    dispatch(env, "RejectGuild", "LL", guildId, memberId);
}

JNIEXPORT void JNICALL Java_com_tallavik_rzcomms_CommsNative_KickGuildUser(JNIEnv *env, jobject self, jstring guildId, jstring memberId)
{
    dispatch(env, "KickGuildUser", "LL", guildId, memberId);
}

JNIEXPORT void JNICALL Java_com_tallavik_rzcomms_CommsNative_LeaveGuild(JNIEnv *env, jobject self, jstring guildId)
{
    dispatch(env, "LeaveGuild", "L", guildId);
}

JNIEXPORT void JNICALL Java_com_tallavik_rzcomms_CommsNative_InviteVoice(JNIEnv *env, jobject self, jstring channelId, jstring channelKey, jint media, jstring sessionId)
{
    dispatch(env, "InviteVoice", "LLIL", channelId, channelKey, media, sessionId);
}

JNIEXPORT void JNICALL Java_com_tallavik_rzcomms_CommsNative_ReplyVoice(JNIEnv *env, jobject self, jstring channelId, jstring channelKey, jint respond)
{
    dispatch(env, "ReplyVoice", "LLI", channelId, channelKey, respond);
}

JNIEXPORT void JNICALL Java_com_tallavik_rzcomms_CommsNative_CancelVoice(JNIEnv *env, jobject self, jstring channelId, jstring channelKey)
{
    dispatch(env, "CancelVoice", "LL", channelId, channelKey);
}

JNIEXPORT void JNICALL Java_com_tallavik_rzcomms_CommsNative_StartSession(JNIEnv *env, jobject self, jstring channelId)
{
    dispatch(env, "StartSession", "L", channelId);
}

JNIEXPORT void JNICALL Java_com_tallavik_rzcomms_CommsNative_SetMobileNotification(JNIEnv *env, jobject self, jint enable)
{
    dispatch(env, "SetMobileNotification", "I", enable);
}

JNIEXPORT void JNICALL Java_com_tallavik_rzcomms_CommsNative_UpdateGroupAvatar(JNIEnv *env, jobject self, jstring groupId, jstring filename)
{
    dispatch(env, "UpdateGroupAvatar", "LL", groupId, filename);
}

JNIEXPORT void JNICALL Java_com_tallavik_rzcomms_CommsNative_DeafenUser(JNIEnv *env, jobject self, jstring channelId, jstring channelKey, jstring memberId)
{
    dispatch(env, "DeafenUser", "LLL", channelId, channelKey, memberId);
}

JNIEXPORT void JNICALL Java_com_tallavik_rzcomms_CommsNative_UnDeafenUser(JNIEnv *env, jobject self, jstring channelId, jstring channelKey, jstring memberId)
{
    dispatch(env, "UnDeafenUser", "LLL", channelId, channelKey, memberId);
}

JNIEXPORT void JNICALL Java_com_tallavik_rzcomms_CommsNative_MarkAsReadGroup(JNIEnv *env, jobject self, jstring groupId, jstring memberId, jstring messageId)
{
    dispatch(env, "MarkAsReadGroup", "LLL", groupId, memberId, messageId);
}
