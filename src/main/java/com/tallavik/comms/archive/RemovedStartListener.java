/*
 * Turns each removed element of a modified reply into a MetricRecord on the shared GroupRecord,
 * mapping with to key, start to label and version to time.
 */
package com.tallavik.comms.archive;

import android.sax.StartElementListener;

import com.tallavik.comms.proto.GroupRecord;
import com.tallavik.comms.proto.MetricRecord;

import org.xml.sax.Attributes;

final class RemovedStartListener implements StartElementListener {
    final ModifiedParser parent;
    private final GroupRecord result;

    RemovedStartListener(ModifiedParser parser, GroupRecord resp) {
        parent = parser;
        result = resp;
    }

    @Override
    public final void start(Attributes attributes) {
        MetricRecord metric = new MetricRecord();
        metric.setKey(attributes.getValue("with"));
        metric.setLabel(attributes.getValue("start"));
        // version must be a present decimal int, or NumberFormatException ends the whole parse.
        // Unlike changed entries, a removed entry with version 0 is still added.
        metric.setTime(Integer.valueOf(attributes.getValue("version")).intValue());

        result.addMetric(metric);
    }
}
