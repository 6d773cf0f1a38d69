package org.gartezo.language;

import java.util.Map;

public class LanguageRu extends Language{
	@Override
	public Map<String, String> getLanguage(){
		ru.put("cmd_tel","Телефоны:"); // phone
		ru.put("cmd_sms", "SMS-номера:");     // sms
		ru.put("cmd_change_zones","Наименование зоны:");  // zone names
		ru.put("cmd_change_rfidsms","Переименовать RFID-теги:"); // tags
		ru.put("cmd_volumn","Звуковой режим сирены(0=Бесшумный,1=Высокий):");  // volume 0=mute, 1=loud
		ru.put("cmd_ringtime","Продолжительность звукового сигнала(1-9min):"); 				// ringtime 1..9 min
		ru.put("cmd_deleytime","Время задержки на вход(0-300сек):"); 		// entry delay
		ru.put("cmd_exittime","Время задержки на выход(0-300сек):"); 		// exit delay		
		ru.put("cmd_password","Пароль для отключения сигнализации(4 знака):");			// disarm password
		
		return ru;
	}
}
