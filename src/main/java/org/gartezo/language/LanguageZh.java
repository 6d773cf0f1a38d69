/*
 * Fills the zh map with Chinese labels for the nine command keys that LanguageUtil looks up, and
 * returns it; each call overwrites the same keys.
 */
package org.gartezo.language;

import java.util.Map;

public class LanguageZh extends Language {

	@Override
	public Map<String, String> getLanguage() {
		zh.put("cmd_tel", "储存报警电话号码:");
		zh.put("cmd_sms", "存储短信通知电话号码:");
		zh.put("cmd_change_zones", "防区命名:");
		zh.put("cmd_change_rfidsms", "RFID Tag 命名:");
		zh.put("cmd_volumn", "警铃(0=关,1=开):");
		zh.put("cmd_ringtime", "鸣响时间(1-9分钟):");
		zh.put("cmd_deleytime", "报警延时(0-300秒):");
		zh.put("cmd_exittime", "布防延时(0-300秒):");
		zh.put("cmd_password", "撤防密码(4位):");

		return zh;
	}
}
