package org.gartezo.language;

import java.util.Map;

public class LanguageEs extends Language{
	@Override
	public Map<String, String> getLanguage(){
		es.put("cmd_tel","TEL:"); // phone
		es.put("cmd_sms", "SMS:");     // sms
		es.put("cmd_change_zones","Nombre zona:");  // zone names
		es.put("cmd_change_rfidsms","Renombrar disp RFID"); // tags
		es.put("cmd_volumn","Volum sirena(0=silencio,1=alto):");  // volume 0=mute, 1=loud
		es.put("cmd_ringtime","Duración sirena(1-9min):"); 				// ringtime 1..9 min
		es.put("cmd_deleytime","Introd retardo(0-300s):"); 		// entry delay
		es.put("cmd_exittime","Retardo de salida(0-300s):"); 		// exit delay		
		es.put("cmd_password","Desarmar contraseña(4 dígitos):");			// disarm password

		return es;
	}
}
