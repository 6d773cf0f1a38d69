package org.gartezo.language;

import java.util.Map;

public class LanguageDe extends Language{
	@Override	
	public Map<String, String> getLanguage(){
		de.put("cmd_tel","TEL:"); // phone
		de.put("cmd_sms", "SMS:");     // sms
		de.put("cmd_change_zones","Zonenname:");  // zone names
		de.put("cmd_change_rfidsms","RFID-Tags umbenennen:"); // tags
		de.put("cmd_volumn","Sirenenlautstärke(0=stumm,1=hoch):");  // volume 0=mute, 1=loud
		de.put("cmd_ringtime","Sirene Tondauer(1-9min):"); 				// ringtime 1..9 min
		de.put("cmd_deleytime","Eingang Verzögerungszeit(0-300s):"); 		// entry delay
		de.put("cmd_exittime","Ausgang Verzögerungszeit(0-300s):"); 		// exit delay		
		de.put("cmd_password","Deaktivierungspasswort(4 Ziffern):");			// disarm password
		
		return de;
	}
}
