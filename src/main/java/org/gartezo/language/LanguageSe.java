package org.gartezo.language;

import java.util.Map;

public class LanguageSe extends Language{
	@Override
	public Map<String, String> getLanguage(){
		se.put("cmd_tel","TEL:"); // phone
		se.put("cmd_sms", "SMS:");     // sms
		se.put("cmd_change_zones","Zonnamn:");  // zone names
		se.put("cmd_change_rfidsms","Döp om RFID-taggar:"); // tags
		se.put("cmd_volumn","Sirenens volym(0=Mute,1=Hög):");  // volume 0=mute, 1=loud
		se.put("cmd_ringtime","Sirenens ringtid(1-9min):"); 				// ringtime 1..9 min
		se.put("cmd_deleytime","Fördröjning,ingång(0-300sek):"); 		// entry delay
		se.put("cmd_exittime","Fördröjning,utgång(0-300sek):"); 		// exit delay		
		se.put("cmd_password","Inaktivera lösenord(4 siffror):");			// disarm password

		return se;
	}
}
