package org.gartezo.language;

import java.util.Map;

public class LanguageFr extends Language{
	@Override
	public Map<String, String> getLanguage(){
		fr.put("cmd_tel","Numéros de téléphone:"); // phone
		fr.put("cmd_sms", "Numéros SMS:");     // sms
		fr.put("cmd_change_zones","Noms des zones:");  // zone names
		fr.put("cmd_change_rfidsms","Renommer les badges RFID:"); // tags
		fr.put("cmd_volumn","Volume de la sirène(0=muet,1=fort):");  // volume 0=mute, 1=loud
		fr.put("cmd_ringtime","Durée de la sirène(1-9min):"); 				// ringtime 1..9 min
		fr.put("cmd_deleytime","Délai d'entrée(0-300sec):"); 		// entry delay
		fr.put("cmd_exittime","Délai de sortie(0-300sec):"); 		// exit delay		
		fr.put("cmd_password","Code de désarmement(4 chiffres):");			// disarm password
		
		return fr;
	}
}
