package org.gartezo.language;

import java.util.Map;

public class LanguageNo extends Language{
	@Override
	public Map<String, String> getLanguage(){
		no.put("cmd_tel","TLF:"); // phone
		no.put("cmd_sms", "SMS:");     // sms
		no.put("cmd_change_zones","Navn på sone:");  // zone names
		no.put("cmd_change_rfidsms","Gi RFID-merker nytt navn:"); // tags
		no.put("cmd_volumn","Alarmvolum(0=Dempet,1=Høy):");  // volume 0=mute, 1=loud
		no.put("cmd_ringtime","Ringetid for alarm(1-9min.):"); 				// ringtime 1..9 min
		no.put("cmd_deleytime","Angitt forsinkelsestid(0-300sek):"); 		// entry delay
		no.put("cmd_exittime","Avsluttet forsinkelsestid(0-300sek):"); 		// exit delay		
		no.put("cmd_password","Passord for deaktivering(4 sifre):");			// disarm password
		
		return no;
	}
}
