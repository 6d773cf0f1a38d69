package org.gartezo.language;

import java.util.Map;

public class LanguageIt extends Language{
	@Override
	public Map<String, String> getLanguage(){
		it.put("cmd_tel","TEL:"); // phone
		it.put("cmd_sms", "SMS:");     // sms
		it.put("cmd_change_zones","Nome zona:");  // zone names
		it.put("cmd_change_rfidsms","Rinomina tag RFID:"); // tags
		it.put("cmd_volumn","Volume sirena(0=muto,1=alto):");  // volume 0=mute, 1=loud
		it.put("cmd_ringtime","Durata sirena(1-9min):"); 				// ringtime 1..9 min
		it.put("cmd_deleytime","Ritardo di ingresso(0-300sec):"); 		// entry delay
		it.put("cmd_exittime","Ritardo di uscita(0-300sec):"); 		// exit delay		
		it.put("cmd_password","Password disarmo(4 cifre):");			// disarm password
		
		return it;
	}
}
