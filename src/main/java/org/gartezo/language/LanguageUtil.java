/*
 * Keeps the active command-label table as static state shared across the app. getLanguage reads
 * the stored language code from preferences, or saves the current one if none is stored. It then
 * gets that language's table from LanguageFactory, falling back to English, and keeps it in lg.
 * The getCmd_ getters look up fixed keys in lg, so getLanguage or setLg must run first; until then
 * lg is null and every getter throws NullPointerException.
 */
package org.gartezo.language;

import android.annotation.SuppressLint;
import android.content.Context;

import com.gartezo.language.factory.LanguageFactory;
import com.telrotor.Const.Const;
import com.telrotor.data.TelroTorPreference;
import com.telrotor.utils.Log;

import java.util.HashMap;
import java.util.Map;

public class LanguageUtil {

	/**
	 * The default, French, is also what gets saved to preferences when no stored value exists yet.
	 */
	private static int language_type = Const.FR_LANGUAGE;

	/**
	 * The keys are the values of the fields below; a key missing from the table makes its getter
	 * return null.
	 */
	private static Map<String, String> lg; // 当前语言表

	private static String cmd_password= "cmd_password"; 
	private static String cmd_deleytime= "cmd_deleytime";
	private static String cmd_exittime= "cmd_exittime";
	private static String cmd_change_zones= "cmd_change_zones";
	private static String cmd_change_rfidsms= "cmd_change_rfidsms";
	private static String cmd_volumn= "cmd_volumn";
	private static String cmd_ringtime= "cmd_ringtime";
	private static String cmd_tel= "cmd_tel";
	private static String cmd_sms= "cmd_sms";
	
	public  static void getSize() {
		Log.i(lg.size()+"");
	}
	
	
	public static int getLanguage_type() {
		return language_type;
	}

	public static void setLanguage_type(int language_type) {
		LanguageUtil.language_type = language_type;
	}

	public static Map<String, String> getLg() {
		return lg;
	}

	public static void setLg(Map<String, String> lg) {
		LanguageUtil.lg = lg;
	}
	
	public static String getCmd_password() {
		return lg.get(cmd_password);
	}


	public static String getCmd_deleytime() {
		return lg.get(cmd_deleytime);
	}

	
	public static String getCmd_exittime() {
		return lg.get(cmd_exittime);
	}

	
	public static String getCmd_change_zones() {
		return lg.get(cmd_change_zones);
	}

	
	public static String getCmd_change_rfidsms() {
		return lg.get(cmd_change_rfidsms);
	}

	
	public static String getCmd_volumn() {
		return lg.get(cmd_volumn);
	}

	
	public static String getCmd_ringtime() {
		return lg.get(cmd_ringtime);
	}

	
	public static String getCmd_tel() {
		return lg.get(cmd_tel);
	}

	
	public static String getCmd_sms() {
		return lg.get(cmd_sms);
	}

	public static void getIntance(){
		if(lg==null)
			lg = new HashMap<String, String>();
	}
	
	@SuppressLint("NewApi")
	public static void getLanguage(Context mContext) {
		
		// The stored value is a decimal language code saved as text; a non-numeric value makes
		// Integer.valueOf throw NumberFormatException.
		String lg_type= TelroTorPreference.getStr(mContext, "Language_Lable", "languagetype");
		
		if(!lg_type.isEmpty()){
			getIntance();
			setLanguage_type(Integer.valueOf(lg_type));
		}else{
			// On first run the current type is saved, French unless setLanguage_type ran earlier,
			// so later runs read it back.
			TelroTorPreference.save(mContext, "Language_Lable", "languagetype", getLanguage_type()+"");
		}
		Language language = LanguageFactory.createLanguage(getLanguage_type());
		// Portuguese and Polish have no table of their own: like Russian, they send English.
		if (language == null) {
			language = LanguageFactory.createLanguage(Const.US_LANGUAGE);
		}
		// Replaces the whole map, so entries added to an earlier lg are dropped.
		lg= language.getLanguage();

	}
	
	/**
	 * Empties the current table in place, so lookups return null until getLanguage runs again.
	 */
	public static void clear(){
		lg.clear();
	}
}
