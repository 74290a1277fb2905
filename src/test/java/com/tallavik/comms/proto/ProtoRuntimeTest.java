package com.tallavik.comms.proto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.d;
import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;
import java.util.Arrays;

import org.junit.Test;

/** The protobuf runtime stand-in under the app's own messages, written and read as the app does. */
public class ProtoRuntimeTest {

    /** SettingsStore: a micro RootMessage holding an a.a.MessageNano and an a.a.e message. */
    @Test
    public void settingsRoundTripAcrossFlavours() throws IOException {
        RootMessage settings = new RootMessage();
        settings.setAccount(new CacheAccount().setAccountId("u-1").setAccessToken("access")
                .setRefreshToken("refresh").setExpiresAt(1700000000000L));
        settings.setPageInfo(new PageInfo().setRegistrationId("gcm-id").setAppVersion(0).setRegisteredWithComms(true));

        int size = settings.getSerializedSize();
        byte[] buffer = new byte[size];
        b_2 output = b_2.a(buffer, 0, size);
        settings.writeTo(output);

        RootMessage read = RootMessage.parseFrom(a_2.a(buffer, 0, size));
        assertEquals("u-1", read.account.getAccountId());
        assertEquals("access", read.account.getAccessToken());
        assertEquals("refresh", read.account.getRefreshToken());
        assertEquals("gcm-id", read.pageInfo.registrationId);
        assertEquals(0, read.pageInfo.appVersion);
        assertEquals(true, read.pageInfo.registeredWithComms);
        assertArrayEquals(buffer, read.toByteArray());
    }

    /** NotificationAdapter: the notification list with a missed call, a friend request and an invitation. */
    @Test
    public void notificationListRoundTrip() throws IOException {
        DeviceStatus calls = new DeviceStatus().setSenderId("peer").setSenderName("Peer")
                .setType(0).markGroupCall().setGroupId("g-1").setChannelId("").setTime(5L);
        calls.addCode(0).addTag("peer").addAlias("").addTimestamp(7L);
        ItemList list = new ItemList();
        list.addItem(new SessionRequest().setMode(2).setStatus(calls));
        list.addItem(new SessionRequest().setMode(4).setAccount(new AccountInfo().setUserId("friend")
                .setDisplayName("Friend").setCreatedAt(9L)));
        list.addItem(new SessionRequest().setMode(5).setPayload(new SyncMessage().setGroupId("g-2")
                .setChannelId("c-2").setSenderId("peer").setTime(11L)));

        int size = list.getSerializedSize();
        byte[] buffer = new byte[size];
        list.writeTo(CodedOutputStreamMicro.newInstance(buffer, 0, size));
        ItemList read = ItemList.parseFrom(CodedInputStreamMicro.newInstance(buffer));

        assertEquals(3, read.getItemCount());
        DeviceStatus status = read.getItem(0).status;
        assertEquals("peer", status.deviceId);
        assertEquals("Peer", status.firmwareVersion);
        assertEquals(Arrays.asList(1, 0), status.codes);
        assertEquals(Arrays.asList("g-1", "peer"), status.tags);
        assertEquals(Arrays.asList("", ""), status.aliases);
        assertEquals(7L, status.getTimestamp(1));
        assertEquals("friend", read.getItem(1).account.userId);
        assertEquals(9L, read.getItem(1).account.createdAt);
        assertEquals("g-2", read.getItem(2).payload.name);
        assertEquals("c-2", read.getItem(2).payload.tag);
        assertEquals(11L, read.getItem(2).payload.timestamp);
    }

    /** A missed call written by the old MicroType twin: its avatar field 3, unknown to DeviceStatus, is skipped. */
    @Test
    public void unknownFieldIsSkipped() {
        MicroType.Notification_IncomingCall call = new MicroType.Notification_IncomingCall()
                .setSenderId("peer").setSenderName("Peer").setSenderAvatar("http://avatar")
                .addType(1).addGroupId("g-1").addChannelId("c-1").addReceiveTime(42L);

        DeviceStatus status = (DeviceStatus) new DeviceStatus().mergeFrom(call.toByteArray());

        assertEquals("peer", status.deviceId);
        assertEquals("Peer", status.firmwareVersion);
        assertEquals(1, status.getCode(0));
        assertEquals("g-1", status.getTag(0));
        assertEquals("c-1", status.aliases.get(0));
        assertEquals(42L, status.getTimestamp(0));
    }

    /** A cut-off payload raises the error each kind of caller catches. */
    @Test
    public void malformedPayloadRaisesTheParseErrorCallersCatch() {
        DeviceListResponse members = new DeviceListResponse().addList(new DeviceList().setName("g-1")
                .setToken("c-1").addItem(new DeviceEntry().setName("u-1").setPhone("User")));
        byte[] bytes = members.toByteArray();
        try {
            // MemberListAdapter.loadMembers catches IOException
            DeviceListResponse.parseFrom(a_2.a(bytes, 0, bytes.length - 1));
            fail("truncated members.bin parsed");
        } catch (IOException expected) {
        }

        byte[] profile = new Profile().setName("u-1").setAddress("nick").toByteArray();
        try {
            Profile.parseFrom(Arrays.copyOf(profile, profile.length - 1));
            fail("truncated profile parsed");
        } catch (d expected) {
        }

        byte[] group = new MicroType.GroupInfo().setGroupName("group").toByteArray();
        try {
            MicroType.GroupInfo.parseFrom(Arrays.copyOf(group, group.length - 1));
            fail("truncated group parsed");
        } catch (InvalidProtocolBufferMicroException expected) {
        }
    }
}
