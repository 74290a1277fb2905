/*
 * Classifies UTF-16 chars and char pairs as emoji candidates, looks up a packed char pair in a
 * static alias table, and hands out shared static category lists. All state is static and
 * class-wide. The bitmap cache is read and written only through the two synchronized methods, so
 * cache access locks on the class.
 */
package com.tallavik.comms.controls;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.HashMap;

public final class EmojiHelper 
{
    private static HashMap<Integer, Integer> aliases = new EmojiDrawableMap();
	private static ArrayList<Integer> listMisc = new EmojiListMisc();
	private static ArrayList<Integer> listNature = new EmojiListNature();
	private static ArrayList<Integer> listAnimals = new ControlCodeTable();
	private static ArrayList<Integer> listFood = new SecondaryControlCodeTable();
	private static ArrayList<Integer> listTravel = new EmojiCodeList();
	
	private static android.support.v4.util.LruCache bitmapCache = new ControlsHelper();
    
    /**
     * Returns null when the key has no entry.
     */
    public static Integer lookupAlias(Integer codePoint) {
        return aliases.get(codePoint);
    }

    /**
     * Packs the pair as (h << 16) | l. For example, 0xD83D and 0xDE00 give 0xD83DDE00, so map keys
     * must use this packed form rather than a decoded code point.
     */
    public static Integer lookupAliasPair(char h, char l) {
        Integer codePoint = ((int) h) << 16 | l;
        return lookupAlias(codePoint);
    }

    /**
     * True for the two high surrogates checked in isSurrogateEmoji and for ASCII '0'..'9' and '#',
     * which are the chars that can begin a pair this class accepts.
     */
    public static boolean isEmojiStart(char ch) {
        return ch == 0xD83C || ch == 0xD83D || (ch >= 0x30 && ch <= 0x39) || ch == 0x23;
    }

    public static boolean isSurrogateEmoji(char high, char low) {
        boolean valid = false;

        // For keycaps, "high" is the digit or '#' itself and "low" must be U+20E3; for example,
        // '5' followed by 0x20E3 passes.
        if (high == 0xD83C) {
            valid = low >= 0xDC04 && (low <= 0xDFF0);
        } else if (high == 0xD83D ) {
            valid = low >= 0xDC00 && low <= 0xDEC5;
        } else if (((high >= 0x30 && high <= 0x39) || high == 0x23) && low == 0x20E3) {
            valid = true;
        }

        return valid;
    }

    public static boolean isBasicEmoji(char ch) {
        boolean valid = false;

        valid = (ch >= 0xE001 && ch <= 0xE05A) ||
                (ch >= 0xE101 && ch <= 0xE15A) ||
                (ch >= 0xE201 && ch <= 0xE253) ||
                (ch >= 0xE301 && ch <= 0xE34D) ||
                (ch >= 0xE401 && ch <= 0xE44C) ||
                (ch >= 0xE501 && ch <= 0xE537) ||
                (ch >= 0x203C && ch <= 0x3299) ||
                ch == 0x00A9 ||
                ch == 0x00AE;


        return valid;
    }

    public static boolean isRegionalIndicatorPair(char high, char low) {
        boolean valid = false;

        // Accepts high surrogate 0xD83C with a low surrogate in DDE6..DDFF, which is the UTF-16
        // form of the regional indicator letters.
        if (high == 0xD83C && (low >= 0xDDE6 && low <= 0xDDFF)) {
            valid = true;
        }

        return valid;
    }
	
	/**
	 * Returns the shared list itself, so changes made by one caller are seen by every other
	 * caller.
	 */
	public static ArrayList<Integer> getMiscList() 
	{
		return listMisc;
	}
	
	public static ArrayList<Integer> getNatureList() 
	{
		return listNature;
	}

	public static ArrayList<Integer> getAnimalsList() 
	{
		return listAnimals;
	}

	public static ArrayList<Integer> getFoodList() 
	{
		return listFood;
	}

	public static ArrayList<Integer> getTravelList() 
	{
		return listTravel;
	}
	
	public synchronized static Bitmap getBitmap(Integer codePoint)
	{
        // The cache is a raw type, so the entry is cast; the result is null when the key is absent
        // or has been evicted.
        return (Bitmap) bitmapCache.get(codePoint);
	}
	
	public synchronized static void putBitmap(Integer codePoint, Bitmap bitmap)
	{
        bitmapCache.put(codePoint, bitmap);
	}
}
