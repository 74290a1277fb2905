/*
 * Carries one guild action record: two string ids, an int action code and two participant
 * messages, each with its own presence flag. mergeFrom fills the fields from the input by tag.
 * writeTo emits the present fields in field order 1 to 5, and getSerializedSize sums the same
 * present fields and caches the total. isInitialized requires all five fields to be present and
 * both participants to be initialized themselves.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$OnGuildAction extends e
{

  private boolean hasGuildId;
  private String guildId_ = "";
  private boolean hasChannelId;
  private String channelId_ = "";
  private boolean hasAction;
  /**
   * By value alone, the default 0 can't be told apart from an explicit 0. hasAction makes the
   * difference, and only a set flag causes the field to be counted and written.
   */
  private int action_ = 0;
  private boolean hasInitiator;
  private CommsCallback$Participant initiator_ = null;
  private boolean hasTarget;
  private CommsCallback$Participant target_ = null;
  /**
   * Holds -1 until getSerializedSize runs. Only clear() resets it, so a size cached before a
   * setter call is not refreshed by that call.
   */
  private int cachedSize = -1;

  public static CommsCallback$OnGuildAction parseFrom(a_2 input) throws IOException
  {
    return (new CommsCallback$OnGuildAction()).mergeFrom(input);
  }

  public static CommsCallback$OnGuildAction parseFrom(byte[] data)
  {
    return (CommsCallback$OnGuildAction) (new CommsCallback$OnGuildAction()).mergeFrom(data);
  }

  public final CommsCallback$OnGuildAction clear()
  {
    // The size cache is reset along with every field, so the next getCachedSize recomputes and
    // returns 0 for the emptied message.
    this.clearGuildId();
    this.clearChannelId();
    this.clearAction();
    this.clearInitiator();
    this.clearTarget();
    this.cachedSize = -1;
    return this;
  }

  public final CommsCallback$OnGuildAction clearAction()
  {
    this.hasAction = false;
    this.action_ = 0;
    return this;
  }

  public final CommsCallback$OnGuildAction clearChannelId()
  {
    this.hasChannelId = false;
    this.channelId_ = "";
    return this;
  }

  public final CommsCallback$OnGuildAction clearGuildId()
  {
    this.hasGuildId = false;
    this.guildId_ = "";
    return this;
  }

  public final CommsCallback$OnGuildAction clearInitiator()
  {
    this.hasInitiator = false;
    this.initiator_ = null;
    return this;
  }

  public final CommsCallback$OnGuildAction clearTarget()
  {
    this.hasTarget = false;
    this.target_ = null;
    return this;
  }

  public final int getAction()
  {
    return this.action_;
  }

  @Override
  public final int getCachedSize()
  {
    if (this.cachedSize < 0) {
      this.getSerializedSize();
    }

    return this.cachedSize;
  }

  public final String getChannelId()
  {
    return this.channelId_;
  }

  public final String getGuildId()
  {
    return this.guildId_;
  }

  public final CommsCallback$Participant getInitiator()
  {
    return this.initiator_;
  }

  @Override
  public final int getSerializedSize()
  {
    // Each field adds to the total only when its flag is set, matching the checks in writeTo.
    // Presence decides, not value: with only action set to 0, that field is still counted.
    int size = 0;
    if (this.hasGuildId()) {
      size += b_2.b(1, this.getGuildId());
    }

    if (this.hasChannelId()) {
      size += b_2.b(2, this.getChannelId());
    }

    if (this.hasAction()) {
      size += b_2.c(3, this.getAction());
    }

    if (this.hasInitiator()) {
      size += b_2.b(4, this.getInitiator());
    }

    if (this.hasTarget()) {
      size += b_2.b(5, this.getTarget());
    }

    this.cachedSize = size;
    return size;
  }

  public final CommsCallback$Participant getTarget()
  {
    return this.target_;
  }

  public final boolean hasAction()
  {
    return this.hasAction;
  }

  public final boolean hasChannelId()
  {
    return this.hasChannelId;
  }

  public final boolean hasGuildId()
  {
    return this.hasGuildId;
  }

  public final boolean hasInitiator()
  {
    return this.hasInitiator;
  }

  public final boolean hasTarget()
  {
    return this.hasTarget;
  }

  public final boolean isInitialized()
  {
    // The flags are tested before the participant calls, so short-circuiting keeps those calls
    // from running on a null initiator or target.
    return this.hasGuildId && this.hasChannelId && this.hasAction && this.hasInitiator && this.hasTarget && this.getInitiator().isInitialized() && this.getTarget().isInitialized();
  }

  @Override
  public final CommsCallback$OnGuildAction mergeFrom(a_2 input)
  {
    while (true) {
      int tag = input.a();
      switch (tag) {
      // When a tag repeats, strings and the action replace their earlier values. Participants are
      // rebuilt as new objects, so a second initiator replaces the first rather than merging into
      // it.
      case 10:
        this.setGuildId(input.d());
        break;
      case 18:
        this.setChannelId(input.d());
        break;
      case 24:
        this.setAction(input.e());
        break;
      case 34:
        CommsCallback$Participant protoParticipant = new CommsCallback$Participant();
        input.a(protoParticipant);
        this.setInitiator(protoParticipant);
        break;
      case 42:
        // This reuses the local declared in the initiator case, since both cases share the switch
        // block's scope.
        protoParticipant = new CommsCallback$Participant();
        input.a(protoParticipant);
        this.setTarget(protoParticipant);
        break;
      // When parseUnknownField returns false, control falls into case 0 and the partially filled
      // message is returned.
      default:
        if (this.parseUnknownField(input, tag))
        continue;
      case 0:
        return this;
      }
    }
  }

  public final CommsCallback$OnGuildAction setAction(int action)
  {
    // There is no range check: any int, negative ones included, is stored and marked present.
    this.hasAction = true;
    this.action_ = action;
    return this;
  }

  public final CommsCallback$OnGuildAction setChannelId(String channelId)
  {
    // The string setters accept null without a check, unlike setInitiator and setTarget, and still
    // mark the field present.
    this.hasChannelId = true;
    this.channelId_ = channelId;
    return this;
  }

  public final CommsCallback$OnGuildAction setGuildId(String guildId)
  {
    this.hasGuildId = true;
    this.guildId_ = guildId;
    return this;
  }

  public final CommsCallback$OnGuildAction setInitiator(CommsCallback$Participant initiator)
  {
    // Refusing null means a set initiator flag always comes with an object, which isInitialized
    // and writeTo depend on.
    if (initiator == null) {
      throw new NullPointerException();
    } else {
      this.hasInitiator = true;
      this.initiator_ = initiator;
      return this;
    }
  }

  public final CommsCallback$OnGuildAction setTarget(CommsCallback$Participant target)
  {
    if (target == null) {
      throw new NullPointerException();
    } else {
      this.hasTarget = true;
      this.target_ = target;
      return this;
    }
  }

  @Override
  public final void writeTo(b_2 output)
    throws IOException
  {
    // Fields go out in order 1 through 5. These conditions must stay in step with
    // getSerializedSize, or the cached size won't match what is written.
    if (this.hasGuildId()) {
      output.a(1, this.getGuildId());
    }

    if (this.hasChannelId()) {
      output.a(2, this.getChannelId());
    }

    if (this.hasAction()) {
      output.a(3, this.getAction());
    }

    if (this.hasInitiator()) {
      output.a(4, this.getInitiator());
    }

    if (this.hasTarget()) {
      output.a(5, this.getTarget());
    }

  }

  public static final int GUILDID_FIELD_NUMBER = 1;
  public static final int CHANNELID_FIELD_NUMBER = 2;
  public static final int ACTION_FIELD_NUMBER = 3;
  public static final int INITIATOR_FIELD_NUMBER = 4;
  public static final int TARGET_FIELD_NUMBER = 5;
}
