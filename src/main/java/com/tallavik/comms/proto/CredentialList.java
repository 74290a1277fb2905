package com.tallavik.comms.proto;

import java.util.ArrayList;
import java.util.List;

/** The channels the signed-in user is in (MicroType.MyChannelChangeList, in memory only). */
public final class CredentialList {
    public List credentials = new ArrayList();

    public final CredentialList add(Credentials value) {
        this.credentials.add(value);
        return this;
    }
}
