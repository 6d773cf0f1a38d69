package org.gartezo.language;

import java.util.HashMap;
import java.util.Map;

/**
 * Shared static maps, one per language; each subclass fills its own map when getLanguage is called
 * and returns that map.
 */
public abstract class Language {
	public static Map<String, String> fr = new HashMap<String,String>();
	public static Map<String, String> de = new HashMap<String,String>();
	public static Map<String, String> es = new HashMap<String,String>();
	public static Map<String, String> it = new HashMap<String,String>();
	public static Map<String, String> se = new HashMap<String,String>();	
	public static Map<String, String> us = new HashMap<String,String>();	
	public static Map<String, String> dk = new HashMap<String,String>();
	public static Map<String, String> no = new HashMap<String,String>();
	public static Map<String, String> ru = new HashMap<String,String>();
	public static Map<String, String> fi = new HashMap<String,String>();
	public static Map<String, String> nl = new HashMap<String,String>();
	public static Map<String, String> zh = new HashMap<String,String>();
	/**
	 * Returns the map for one language, keyed by the same cmd_ keys in every subclass.
	 */
	public abstract Map<String, String> getLanguage();
}
