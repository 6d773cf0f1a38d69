package com.gartezo.language.factory;

import com.telrotor.Const.Const;

import org.gartezo.language.Language;
import org.gartezo.language.LanguageDK;
import org.gartezo.language.LanguageDe;
import org.gartezo.language.LanguageEs;
import org.gartezo.language.LanguageFi;
import org.gartezo.language.LanguageFr;
import org.gartezo.language.LanguageIt;
import org.gartezo.language.LanguageNl;
import org.gartezo.language.LanguageNo;
import org.gartezo.language.LanguageRu;
import org.gartezo.language.LanguageSe;
import org.gartezo.language.LanguageUs;
import org.gartezo.language.LanguageZh;

public class LanguageFactory {
	/**
	 * Maps a Const language code to a new Language instance, so each call returns a fresh object.
	 * A code with no case, including PO_LANGUAGE and PU_LANGUAGE, reaches default and returns
	 * null; LanguageUtil.getLanguage then uses the English table.
	 */
	public static synchronized Language createLanguage(int language){
		Language mLanguage = null;
		switch (language) {
		case Const.US_LANGUAGE:
			mLanguage = new LanguageUs();
			break;

		case Const.FR_LANGUAGE:
			mLanguage = new LanguageFr();
			
			break;
		
		case Const.RU_LANGUAGE:
			mLanguage = new LanguageRu();
			
			break;
		
		case Const.DK_LANGUAGE:
		
			mLanguage = new LanguageDK();
			break;
	
		case Const.NL_LANGUAGE:
			
			mLanguage = new LanguageNl();
			
			break;
		
		case Const.IT_LANGUAGE:
			mLanguage = new LanguageIt();
			break;
		
		case Const.SE_LANGUAGE:
			
			mLanguage = new LanguageSe();
			
			break;
		
		case Const.DE_LANGUAGE:
		
			mLanguage = new LanguageDe();
			
			break;
		case Const.ES_LANGUAGE:
			
			mLanguage = new LanguageEs();
			
			break;
			
		case Const.FI_LANGUAGE:
			mLanguage = new LanguageFi();
			break;
		
		case Const.NO_LANGUAGE:
			mLanguage = new LanguageNo();
			break;
			
		case Const.ZH_LANGUAGE:
			mLanguage = new LanguageZh();
			break;
			
		// Unknown codes are not rejected here; the null result is the only signal.
		default:
			break;
		}
		return mLanguage;
	}
}
