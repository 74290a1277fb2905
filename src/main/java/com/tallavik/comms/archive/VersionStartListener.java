/*
 * Starts a new ExpiringToken in the parser's shared current field at each id element. Its expiry
 * comes from the ver attribute, which must be a decimal long or Long.valueOf throws.
 */
package com.tallavik.comms.archive;

import android.sax.StartElementListener;

import com.tallavik.comms.proto.ExpiringToken;

import org.xml.sax.Attributes;

final class VersionStartListener implements StartElementListener {
    final private com.tallavik.comms.archive.IqParser parser;

    VersionStartListener(IqParser parser) {
        this.parser = parser;
    }

    @Override
    public void start(Attributes attributes) {
        parser.current = new ExpiringToken();
        long ver = Long.valueOf(attributes.getValue("ver"));
        parser.current.setExpiry(ver);
    }
}
