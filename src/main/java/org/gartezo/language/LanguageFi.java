package org.gartezo.language;

import java.util.Map;

public class LanguageFi extends Language{
	@Override		
	public Map<String, String> getLanguage(){
		fi.put("cmd_tel","PUH:"); // phone
		fi.put("cmd_sms", "SMS:");     // sms
		fi.put("cmd_change_zones","Alueen nimi:");  // zone names
		fi.put("cmd_change_rfidsms","Nimeä RFID-tagit uudelleen:"); // tags
		fi.put("cmd_volumn","Sireenin voimakk(0=Mykkä,1=Kork):");  // volume 0=mute, 1=loud
		fi.put("cmd_ringtime","Sireenin soittoaika(1-9min):"); 				// ringtime 1..9 min
		fi.put("cmd_deleytime","Saap.viiveaika(0-300sek):"); 		// entry delay
		fi.put("cmd_exittime","Poist.viiveaika(0-300sek):"); 		// exit delay		
		fi.put("cmd_password","Häl. poiston salasana(4 merkkiä):");			// disarm password
		
		return fi;
	}
}
