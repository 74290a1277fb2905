/*
 * Holds the ten fields of a create-group request (seven strings, two ints and one nested
 * RzCommsType$AdminRights message), each with a presence flag, and converts them to and from a
 * tagged binary encoding through the base class e and the stream types a_2 and b_2. Setters mark a
 * field present, and clear methods restore its default. writeTo and getSerializedSize visit only
 * present fields in field-number order, and mergeFrom sends each tag read from the input to the
 * matching setter. isInitialized requires all ten fields plus an initialized AdminRights.
 * getSerializedSize caches its total in cachedSize for getCachedSize, and clear() discards it.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import java.io.IOException;

/**
 * Message describing a group to create.
 */
public final class RzCommsType$CreateGroupInfo extends
        com.google.a.a.e {

      public static final int GROUPNAME_FIELD_NUMBER = 1;
      /**
       * Presence lives only in the has* flags: writeTo, getSerializedSize and isInitialized test
       * the flags, not the values, so a field set to its default value still counts as present.
       */
      private boolean hasGroupName;
      private String groupName_ = "";
      public final boolean hasGroupName() { return hasGroupName; }
      public final String getGroupName() { return groupName_; }
      /**
       * No setter touches cachedSize, so getCachedSize keeps returning the total from the last
       * getSerializedSize call until that method runs again or clear() resets it.
       */
      public final RzCommsType$CreateGroupInfo setGroupName(String value) {
        hasGroupName = true;
        groupName_ = value;
        return this;
      }
      public final RzCommsType$CreateGroupInfo clearGroupName() {
        hasGroupName = false;
        groupName_ = "";
        return this;
      }

      public static final int TYPE_FIELD_NUMBER = 2;
      private boolean hasType;
      private int type_ = 0;
      public final boolean hasType() { return hasType; }
      public final int getType() { return type_; }
      public final RzCommsType$CreateGroupInfo setType(int value) {
        hasType = true;
        type_ = value;
        return this;
      }
      public final RzCommsType$CreateGroupInfo clearType() {
        hasType = false;
        type_ = 0;
        return this;
      }

      public static final int GAME_FIELD_NUMBER = 3;
      private boolean hasGame;
      private String game_ = "";
      public final boolean hasGame() { return hasGame; }
      public final String getGame() { return game_; }
      public final RzCommsType$CreateGroupInfo setGame(String value) {
        hasGame = true;
        game_ = value;
        return this;
      }
      public final RzCommsType$CreateGroupInfo clearGame() {
        hasGame = false;
        game_ = "";
        return this;
      }

      public static final int CATEGORY_FIELD_NUMBER = 4;
      private boolean hasCategory;
      private String category_ = "";
      public final boolean hasCategory() { return hasCategory; }
      public final String getCategory() { return category_; }
      public final RzCommsType$CreateGroupInfo setCategory(String value) {
        hasCategory = true;
        category_ = value;
        return this;
      }
      public final RzCommsType$CreateGroupInfo clearCategory() {
        hasCategory = false;
        category_ = "";
        return this;
      }

      public static final int PASSWORD_FIELD_NUMBER = 5;
      private boolean hasPassword;
      private String password_ = "";
      public final boolean hasPassword() { return hasPassword; }
      public final String getPassword() { return password_; }
      public final RzCommsType$CreateGroupInfo setPassword(String value) {
        hasPassword = true;
        password_ = value;
        return this;
      }
      public final RzCommsType$CreateGroupInfo clearPassword() {
        hasPassword = false;
        password_ = "";
        return this;
      }

      public static final int ADMININVITE_FIELD_NUMBER = 6;
      private boolean hasAdminInvite;
      private int adminInvite_ = 0;
      public final boolean hasAdminInvite() { return hasAdminInvite; }
      public final int getAdminInvite() { return adminInvite_; }
      public final RzCommsType$CreateGroupInfo setAdminInvite(int value) {
        hasAdminInvite = true;
        adminInvite_ = value;
        return this;
      }
      public final RzCommsType$CreateGroupInfo clearAdminInvite() {
        hasAdminInvite = false;
        adminInvite_ = 0;
        return this;
      }

      public static final int ADMINRIGHTS_FIELD_NUMBER = 7;
      private boolean hasAdminRights;
      /**
       * Unlike the other fields this defaults to null, so getAdminRights() returns null until a
       * value is set or parsed; check hasAdminRights() first.
       */
      private RzCommsType$AdminRights adminRights_ = null;
      public final boolean hasAdminRights() { return hasAdminRights; }
      public final RzCommsType$AdminRights getAdminRights() { return adminRights_; }
      /**
       * Refusing null keeps the rule that hasAdminRights being true implies a non-null
       * adminRights_, which isInitialized relies on when it calls
       * getAdminRights().isInitialized().
       */
      public final RzCommsType$CreateGroupInfo setAdminRights(RzCommsType$AdminRights value) {
        if (value == null) {
          throw new NullPointerException();
        }
        hasAdminRights = true;
        adminRights_ = value;
        return this;
      }
      public final RzCommsType$CreateGroupInfo clearAdminRights() {
        // Flag and reference are reset together, so the null default never appears alongside a
        // true presence flag.
        hasAdminRights = false;
        adminRights_ = null;
        return this;
      }

      public static final int AVATAR_FIELD_NUMBER = 8;
      private boolean hasAvatar;
      private String avatar_ = "";
      public final boolean hasAvatar() { return hasAvatar; }
      public final String getAvatar() { return avatar_; }
      public final RzCommsType$CreateGroupInfo setAvatar(String value) {
        hasAvatar = true;
        avatar_ = value;
        return this;
      }
      public final RzCommsType$CreateGroupInfo clearAvatar() {
        hasAvatar = false;
        avatar_ = "";
        return this;
      }

      public static final int ORIGINATINGGROUP_FIELD_NUMBER = 9;
      private boolean hasOriginatingGroup;
      private String originatingGroup_ = "";
      public final boolean hasOriginatingGroup() { return hasOriginatingGroup; }
      public final String getOriginatingGroup() { return originatingGroup_; }
      public final RzCommsType$CreateGroupInfo setOriginatingGroup(String value) {
        hasOriginatingGroup = true;
        originatingGroup_ = value;
        return this;
      }
      public final RzCommsType$CreateGroupInfo clearOriginatingGroup() {
        hasOriginatingGroup = false;
        originatingGroup_ = "";
        return this;
      }

      public static final int ORIGINATINGCHANNEL_FIELD_NUMBER = 10;
      private boolean hasOriginatingChannel;
      private String originatingChannel_ = "";
      public final boolean hasOriginatingChannel() { return hasOriginatingChannel; }
      public final String getOriginatingChannel() { return originatingChannel_; }
      public final RzCommsType$CreateGroupInfo setOriginatingChannel(String value) {
        hasOriginatingChannel = true;
        originatingChannel_ = value;
        return this;
      }
      public final RzCommsType$CreateGroupInfo clearOriginatingChannel() {
        hasOriginatingChannel = false;
        originatingChannel_ = "";
        return this;
      }

      /**
       * Requires all ten flags. The nested check comes last, after hasAdminRights has been
       * confirmed, so getAdminRights() is non-null when its isInitialized is called. Other values
       * are not inspected, so empty strings and zero ints pass.
       */
      public final boolean isInitialized() {
        if (!hasGroupName) return false;
        if (!hasType) return false;
        if (!hasGame) return false;
        if (!hasCategory) return false;
        if (!hasPassword) return false;
        if (!hasAdminInvite) return false;
        if (!hasAdminRights) return false;
        if (!hasAvatar) return false;
        if (!hasOriginatingGroup) return false;
        if (!hasOriginatingChannel) return false;
        if (!getAdminRights().isInitialized()) return false;
        return true;
      }

      /**
       * Emits present fields in ascending order, 1 to 10. The call for each field must stay paired
       * with the one in getSerializedSize: strings use output.a with b_2.b, Type uses output.a
       * with b_2.c, AdminInvite uses output.b with b_2.d, and AdminRights uses output.a with
       * b_2.b.
       */
      @Override
      public final void writeTo(b_2 output)
                          throws java.io.IOException {
        if (hasGroupName()) {
          output.a(1, getGroupName());
        }
        if (hasType()) {
          output.a(2, getType());
        }
        if (hasGame()) {
          output.a(3, getGame());
        }
        if (hasCategory()) {
          output.a(4, getCategory());
        }
        if (hasPassword()) {
          output.a(5, getPassword());
        }
        if (hasAdminInvite()) {
          output.b(6, getAdminInvite());
        }
        if (hasAdminRights()) {
          output.a(7, getAdminRights());
        }
        if (hasAvatar()) {
          output.a(8, getAvatar());
        }
        if (hasOriginatingGroup()) {
          output.a(9, getOriginatingGroup());
        }
        if (hasOriginatingChannel()) {
          output.a(10, getOriginatingChannel());
        }
      }

      /**
       * -1 marks no size computed yet; getSerializedSize overwrites it on every call, and clear()
       * sets it back to -1.
       */
      private int cachedSize = -1;
      @Override
      public final int getSerializedSize() {
        int size = 0;
        if (hasGroupName()) {
          size += b_2
            .b(1, getGroupName());
        }
        if (hasType()) {
          size += b_2
            .c(2, getType());
        }
        if (hasGame()) {
          size += b_2
            .b(3, getGame());
        }
        if (hasCategory()) {
          size += b_2
            .b(4, getCategory());
        }
        if (hasPassword()) {
          size += b_2
            .b(5, getPassword());
        }
        if (hasAdminInvite()) {
          size += b_2
            .d(6, getAdminInvite());
        }
        if (hasAdminRights()) {
          size += b_2
            .b(7, getAdminRights());
        }
        if (hasAvatar()) {
          size += b_2
            .b(8, getAvatar());
        }
        if (hasOriginatingGroup()) {
          size += b_2
            .b(9, getOriginatingGroup());
        }
        if (hasOriginatingChannel()) {
          size += b_2
            .b(10, getOriginatingChannel());
        }
        cachedSize = size;
        return size;
      }

      @Override
      public final int getCachedSize() {
        // Recomputes only while cachedSize is negative. Otherwise the stored total is returned
        // even if fields, or the contents of the held AdminRights object, have changed since the
        // last getSerializedSize.
        if (cachedSize < 0) {
          getSerializedSize();
        }
        return cachedSize;
      }

      /**
       * Fills a new instance through the inherited mergeFrom(byte[]), because this class declares
       * only the a_2 overload, and casts the result back to this type.
       */
      public static RzCommsType$CreateGroupInfo parseFrom(byte[] data) {
        return (RzCommsType$CreateGroupInfo)
            new RzCommsType$CreateGroupInfo().mergeFrom(data);
      }

      /**
       * Parses into a fresh instance, so no earlier values carry over, unlike calling mergeFrom on
       * an existing object.
       */
      public static RzCommsType$CreateGroupInfo parseFrom(a_2 input) throws IOException {
        return new RzCommsType$CreateGroupInfo().mergeFrom(input);
      }

      /**
       * clearAdminRights drops the reference to the nested object instead of clearing it in place,
       * so an AdminRights obtained earlier from getAdminRights keeps its contents.
       */
      public final RzCommsType$CreateGroupInfo clear() {
        clearGroupName();
        clearType();
        clearGame();
        clearCategory();
        clearPassword();
        clearAdminInvite();
        clearAdminRights();
        clearAvatar();
        clearOriginatingGroup();
        clearOriginatingChannel();
        cachedSize = -1;
        return this;
      }

      @Override
      public final RzCommsType$CreateGroupInfo mergeFrom(
              a_2 input) {
        // Merges into the current state: fields absent from the input keep their values, and a
        // repeated string or int field ends with its last value because each case just calls the
        // setter. The loop returns this object when the tag is 0 or when parseUnknownField returns
        // false.
        while (true) {
          int tag = input.a();
          switch (tag) {
            case 0:
              return this;
            // Java takes default only when no case label matches, so its position ahead of the
            // numbered cases has no effect on dispatch.
            default: {
              if (!parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }
            // Tags are (field number << 3) | wire type: 10 = (1 << 3) | 2 for groupName, 16 = (2
            // << 3) | 0 for the int Type, 48 = (6 << 3) | 0 for AdminInvite, and string fields 3,
            // 4, 5, 8, 9 and 10 give 26, 34, 42, 66, 74 and 82.
            case 10: {
              setGroupName(input.d());
              break;
            }
            case 16: {
              setType(input.e());
              break;
            }
            case 26: {
              setGame(input.d());
              break;
            }
            case 34: {
              setCategory(input.d());
              break;
            }
            case 42: {
              setPassword(input.d());
              break;
            }
            case 48: {
              setAdminInvite(input.e());
              break;
            }
            // 58 = (7 << 3) | 2. For each occurrence a fresh AdminRights is created, passed to
            // input.a, and then replaces any earlier one, so two occurrences of field 7 leave only
            // the second object rather than a combination of both.
            case 58: {
              RzCommsType$AdminRights value =
                new RzCommsType$AdminRights();
              input.a(value);
              setAdminRights(value);
              break;
            }
            case 66: {
              setAvatar(input.d());
              break;
            }
            case 74: {
              setOriginatingGroup(input.d());
              break;
            }
            case 82: {
              setOriginatingChannel(input.d());
              break;
            }
          }
        }
      }
    }
