package org.gartezo.language;

import java.util.Map;

public class LanguageDK extends Language{
	@Override
	public Map<String, String> getLanguage(){
		dk.put("cmd_tel","TLF:"); // phone
		dk.put("cmd_sms", "SMS:");     // sms
		dk.put("cmd_change_zones","Zonenavn:");  // zone names
		dk.put("cmd_change_rfidsms","Omdøb RFID-tags:"); // tags
		dk.put("cmd_volumn","Sirenens lydstyrke(0=stum,1=høj):");  // volume 0=mute, 1=loud
		dk.put("cmd_ringtime","Sirenens ringetid(1-9min):"); 				// ringtime 1..9 min
		dk.put("cmd_deleytime","Forsinkelsestid for indgang(0-300sek):"); 		// entry delay
		dk.put("cmd_exittime","Forsinkelsestid for udgang(0-300sek):"); 		// exit delay		
		dk.put("cmd_password","Deaktiver adgangskode(4 cifre):");			// disarm password

		return dk;
	}
}
