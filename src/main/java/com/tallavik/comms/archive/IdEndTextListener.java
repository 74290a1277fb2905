/*
 * Completes the token VersionStartListener began: sets its label to the id element's text, adds it
 * to the parser's result, then clears current.
 */
package com.tallavik.comms.archive;

import android.sax.EndTextElementListener;

final class IdEndTextListener implements EndTextElementListener {
    final private com.tallavik.comms.archive.IqParser parser;

    IdEndTextListener(IqParser parser) {
        this.parser = parser;
    }

    @Override
    public void end(String s) {
        parser.current.setLabel(s);
        parser.result.addEntry(parser.current);
        parser.current = null;
    }
}
