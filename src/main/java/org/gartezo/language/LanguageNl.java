package org.gartezo.language;

import java.util.Map;

public class LanguageNl extends Language{
	@Override		
	public Map<String, String> getLanguage(){
		nl.put("cmd_tel","TEL:"); // phone
		nl.put("cmd_sms", "SMS:");     // sms
		nl.put("cmd_change_zones","Zonenaam:");  // zone names
		nl.put("cmd_change_rfidsms","Naam van RFID tags wijzigen:"); // tags
		nl.put("cmd_volumn","Sirenevolume(0=Mute,1=Hoog):");  // volume 0=mute, 1=loud
		nl.put("cmd_ringtime","Sireneduur(1-9min):"); 				// ringtime 1..9 min
		nl.put("cmd_deleytime","Tijdvertraging aankomst(0-300sec):"); 		// entry delay
		nl.put("cmd_exittime","Tijdvertraging vertrek(0-300sec):"); 		// exit delay		
		nl.put("cmd_password","Uitschakelwachtwoord(4 tekens):");			// disarm password

		return nl;
	}
}
