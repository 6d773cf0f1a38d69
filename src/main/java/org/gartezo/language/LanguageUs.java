package org.gartezo.language;

import java.util.Map;

public class LanguageUs extends Language{
	@Override		
	public Map<String, String> getLanguage(){
		us.put("cmd_tel","Phone numbers:"); // phone
		us.put("cmd_sms", "SMS numbers:");     // sms
		us.put("cmd_change_zones","Zones names:");  // zone names
		us.put("cmd_change_rfidsms","Rename RFID tags:"); // tags
		us.put("cmd_volumn","Siren volume(0=Mute,1=High):");  // volume 0=mute, 1=loud
		us.put("cmd_ringtime","Siren ringing time(1-9min):"); 				// ringtime 1..9 min
		us.put("cmd_deleytime","Entry delay time(0-300sec):"); 		// entry delay
		us.put("cmd_exittime","Exit delay time(0-300sec):"); 		// exit delay		
		us.put("cmd_password","Disarm password(4 digits):");			// disarm password
		
		return us;
	}
}
