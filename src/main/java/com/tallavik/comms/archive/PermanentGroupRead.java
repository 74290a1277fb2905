/*
 * Parses the reply to a mark-as-read request with Android SAX and returns its ver attribute when
 * the <iq> type is "result", or -1 otherwise. Listeners store the attributes in fields, which the
 * code reads once Xml.parse finishes.
 */
package com.tallavik.comms.archive;

import android.sax.Element;
import android.sax.RootElement;
import android.sax.StartElementListener;
import android.util.Xml;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class PermanentGroupRead {
    private String TAG = this.getClass().getSimpleName();

    static final String IQ = "iq";
    static final String NAMESPACE = "urn:xmpp:archive";
    static final String READ = "read";

    private String mType;
    private String mId;
    private String mTo;
    private String mWith;
    private String mStart;
    /**
     * Fields are not reset at the start of parse, so a reused instance keeps values from an
     * earlier reply whose elements are missing from the current one.
     */
    private long mVersion;

    public long parse(String xmlrepsonse) {
        RootElement root = new RootElement(IQ);

        //
        //<?xml version="1.0" encoding="UTF-8"?>
        //<iq type="result" id="13" to="user_001@tallavik.com/12345678">
        //  <read with="522b8b60491875806917660d" start="2013-10-29T11:11:51Z" ver="1" xmlns="urn:xmpp:archive"/>
        //</iq>
        //

        // attribute of <iq>

        root.setStartElementListener(new StartElementListener() {
            public void start(Attributes attributes){
                mType = attributes.getValue("type");
                mId = attributes.getValue("id");
                mTo = attributes.getValue("to");
            }
        });

        Element read = root.getChild(NAMESPACE, READ);
        read.setStartElementListener(new StartElementListener() {
            public void start(Attributes attributes) {
                mWith = attributes.getValue("with");
                mStart = attributes.getValue("start");
                // A missing or non-numeric ver throws here, and the broad catch below turns that
                // into -1.
                mVersion = Long.valueOf(attributes.getValue("ver"));
            }
        });

        try {
            Xml.parse(new ByteArrayInputStream(xmlrepsonse.getBytes()), Xml.Encoding.UTF_8, root.getContentHandler());
            // for result
            if(mType.equalsIgnoreCase("result")) {
                return mVersion;
            }
        }
        catch(IOException e) { e.printStackTrace(); }
        catch(SAXException e) { e.printStackTrace(); }
        catch(Exception e) { e.printStackTrace(); }

        // Reached for a non-"result" type or after any caught exception.
        return -1;
    }
}
