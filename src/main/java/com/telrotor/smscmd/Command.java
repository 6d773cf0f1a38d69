package com.telrotor.smscmd;

import android.annotation.SuppressLint;
import android.content.Context;

import com.gartezo.captor.activity.R;

import org.gartezo.language.LanguageUtil;

/**
 * Builds the text bodies of SMS commands; callers send the returned string as-is, so any change to
 * a prefix, separator or number changes what the receiver gets.
 */
@SuppressLint("NewApi")
public class Command
{
	private Context ct = null;

	public Command(Context context)
	{
		ct = context;
	}

	/**
	 * Each constant carries the code sent by SetLanguage; the codes are not in declaration order,
	 * China is "0016".
	 */
	public enum Language
	{
		China("0016"), // 中文
		English("0001"),// 英文
		Francais("0002"),// 法语
		Russian("0003"),// 俄罗斯
		Danish("0004"), // 丹麦语
		Nederlands("0005"),// 荷兰
		Italiano("0006"),// 意大利
		Swedish("0007"), // 瑞典
		German("0008"), // 德语
		Spanish("0009"), // 西班牙
		Finnish("0010"), // 芬兰
		Norwegian("0011"), // 挪威
		Arabic("0012"), // 阿拉伯
		Farsi("0013"), // 伊朗
		Portuguese("0014"), // 葡萄牙
		Polish("0015"); // 波兰

		private String cmd = null;

		Language(String name)
		{
			this.cmd = name;
		}

		/**
		 * Returns the command code rather than the constant name, so SetLanguage depends on this
		 * override.
		 */
		@Override
		public String toString()
		{
			return cmd;
		}
	}

	/**
	 * 查询基本设置
	 */
	public static String QuerySettings()
	{
		return "00";
	}

	/**
	 * 撤防
	 */
	public static String Disarming()
	{
		return "0";
	}

	/**
	 * 布防
	 */
	public static String Arming()
	{
		return "1";
	}

	/**
	 * 在家布防
	 */
	public static String Athome()
	{
		return "2";
	}

	/**
	 * 打开环境监听
	 */
	public static String Talk()
	{
		return "3";
	}

	/**
	 * 打开留言
	 */
	public static String LeaveMessage()
	{
		return "4";
	}

	/**
	 * 设置防区名称
	 */
	public String  CmdZone1(String name)
	{
		// The zone prefix comes from string resources, so it follows the app's current locale; the
		// name is appended with no separator.
		StringBuffer sb = new StringBuffer();
		sb.append(ct.getString(R.string.cmd_zone1));
		sb.append(name);
		return sb.toString();
	}

	public String  CmdZone2(String name)
	{
		StringBuffer sb = new StringBuffer();
		sb.append(ct.getString(R.string.cmd_zone2));
		sb.append(name);
		return sb.toString();
	}

	public String  CmdZone3(String name)
	{
		StringBuffer sb = new StringBuffer();
		sb.append(ct.getString(R.string.cmd_zone3));
		sb.append(name);
		return sb.toString();
	}

	public String  CmdZone4(String name)
	{
		StringBuffer sb = new StringBuffer();
		sb.append(ct.getString(R.string.cmd_zone4));
		sb.append(name);
		return sb.toString();
	}

	public String  CmdZone5(String name)
	{
		StringBuffer sb = new StringBuffer();
		sb.append(ct.getString(R.string.cmd_zone5));
		sb.append(name);
		return sb.toString();
	}

	public String  CmdZone6(String name)
	{
		StringBuffer sb = new StringBuffer();
		sb.append(ct.getString(R.string.cmd_zone6));
		sb.append(name);
		return sb.toString();
	}

	public String  CmdZone7(String name)
	{
		StringBuffer sb = new StringBuffer();
		sb.append(ct.getString(R.string.cmd_zone7));
		sb.append(name);
		return sb.toString();
	}

	public String  CmdZone8(String name)
	{
		StringBuffer sb = new StringBuffer();
		sb.append(ct.getString(R.string.cmd_zone8));
		sb.append(name);
		return sb.toString();
	}

	public String  CmdZone9(String name)
	{
		StringBuffer sb = new StringBuffer();
		sb.append(ct.getString(R.string.cmd_zone9));
		sb.append(name);
		return sb.toString();
	}


	/**
	 * Items are separated by CRLF and the last one has no line ending; each is numbered "1." to
	 * "4." in fixed order.
	 */
	public String CmdChangeRfidSMS(String ITEM1,String ITEM2,String ITEM3,String ITEM4)
	{
		StringBuffer sb = new StringBuffer();
		sb.append(ct.getString(R.string.cmd_change_rfidsms));
		sb.append("\r\n");
		sb.append("1."+ITEM1+"\r\n");
		sb.append("2."+ITEM2+"\r\n");
		sb.append("3."+ITEM3+"\r\n");
		sb.append("4."+ITEM4);
		return sb.toString();
	}

	/**
	 * 修改RIFD短信通知序号 法语版 只改一个
	 */
	public String CmdChangeRFIDSMS1_FR(String ITEM1)
	{
		StringBuffer sb = new StringBuffer();
		sb.append("1."+ITEM1+"\n");
		return sb.toString();
	}

	public String CmdChangeRFIDSMS2_FR(String ITEM1)
	{
		StringBuffer sb = new StringBuffer();
		sb.append("2."+ITEM1+"\n");
		return sb.toString();
	}

	public String CmdChangeRFIDSMS3_FR(String ITEM1)
	{
		StringBuffer sb = new StringBuffer();
		sb.append("3."+ITEM1+"\n");
		return sb.toString();
	}

	public String CmdChangeRFIDSMS4_FR(String ITEM1)
	{
		StringBuffer sb = new StringBuffer();
		sb.append("4."+ITEM1+"\n");
		return sb.toString();
	}


	/**
	 * 设置延时时长
	 */
	public String CmdDelaytime(Context mContext , String delaytime)
	{
		// Called first so the getters below return the prefix for the current language; moving it
		// after them would use whatever language was set before.
		LanguageUtil.getLanguage(mContext);
		StringBuffer sb = new StringBuffer();
		sb.append(LanguageUtil.getCmd_deleytime());
		sb.append(delaytime);
		return sb.toString();
	}

	/**
	 * 设置退出时间（离开时间）
	 */
	public String CmdExittime(Context mContext , String delaytime)
	{
		LanguageUtil.getLanguage(mContext);
		StringBuffer sb = new StringBuffer();
		sb.append(LanguageUtil.getCmd_exittime());
		sb.append(delaytime);
		return sb.toString();
	}


	/**
	 * 设置音量和警铃时长
	 */
	public  String CmdVolumnAndRing(Context mContext , String volumn,String ringtime)
	{
		// Volume and ring time go out in one message: prefix, CRLF, value, CRLF, for each of the
		// two settings.
		LanguageUtil.getLanguage(mContext);
		StringBuffer sb = new StringBuffer();
		sb.append(LanguageUtil.getCmd_volumn());
		sb.append("\r\n");
		sb.append(volumn+"\r\n");
		sb.append(LanguageUtil.getCmd_ringtime());
		sb.append("\r\n");
		sb.append(ringtime);
		return sb.toString();
	}


	/**
	 * 设置音量  法语版本只能一个一个修改
	 */
	public  String CmdVolumn_FR(Context mContext , String volumn)
	{
		LanguageUtil.getLanguage(mContext);
		StringBuffer sb = new StringBuffer();
		sb.append(LanguageUtil.getCmd_volumn());
		sb.append(volumn);
		return sb.toString();
	}

	/**
	 * 设置警铃时长 法语版本只能一个一个修改
	 */
	public  String CmdRingtime_FR(Context mContext , String ringtime)
	{
		LanguageUtil.getLanguage(mContext);
		StringBuffer sb = new StringBuffer();
		sb.append(LanguageUtil.getCmd_ringtime());
		sb.append(ringtime);
		return sb.toString();
	}

	/**
	 * 修改密码
	 */
	public  String CmdPassword(Context mContext , String password)
	{
		LanguageUtil.getLanguage(mContext);
		StringBuffer sb = new StringBuffer();
		sb.append(LanguageUtil.getCmd_password());
		sb.append(password);
		return sb.toString();
	}


	/**
	 * 当只布防时单独设置某一路的延时时长
	 */
	public String CmdAlonetime(String delaytime)
	{
		StringBuffer sb = new StringBuffer();
		sb.append(ct.getString(R.string.cmd_alonedelay));
		sb.append(delaytime);
		return sb.toString();
	}


	/**
	 * 设置RIFD的短信通知
	 */
	public String CmdRFIDNotice(String noticce)
	{
		StringBuffer sb = new StringBuffer();
		sb.append(ct.getString(R.string.cmd_rfid_notice));
		sb.append(noticce);
		return sb.toString();
	}
	/**
	 * 设置一键电话
	 */
	public String CmdOneKeyPhone(String phoneNum)
	{
		StringBuffer sb = new StringBuffer();
		sb.append(ct.getString(R.string.cmd_onekeyphone));
		sb.append(phoneNum);
		return sb.toString();
	}



	/**
	 * 设置语言
	 */
	public static String SetLanguage(Language l)
	{
		return l.toString();
	}

	/**
	 * 存储电话号码
	 */
	public static String StoreTEL(Context mContext , String TEL1,String TEL2,String TEL3,String TEL4,String TEL5)
	{
		LanguageUtil.getLanguage(mContext);
		StringBuffer sb = new StringBuffer();
		sb.append(LanguageUtil.getCmd_tel()+"\n");
		sb.append("1."+TEL1+"\n");
		sb.append("2."+TEL2+"\n");
		sb.append("3."+TEL3+"\n");
		sb.append("4."+TEL4+"\n");
		sb.append("5."+TEL5);
		return sb.toString();
	}

	/**
	 * 存储短信号码
	 */
	public static String StoreSMS(Context mContext , String SMSNumber1,String SMSNumber2,String SMSNumber3,String SMSNumber4,String SMSNumber5)
	{
		LanguageUtil.getLanguage(mContext);
		StringBuffer sb = new StringBuffer();
		sb.append(LanguageUtil.getCmd_sms()+"\n");
		sb.append("1."+SMSNumber1+"\n");
		sb.append("2."+SMSNumber2+"\n");
		sb.append("3."+SMSNumber3+"\n");
		sb.append("4."+SMSNumber4+"\n");
		sb.append("5."+SMSNumber5);
		return sb.toString();
	}

	/**
	 * 删除RFID
	 */
	public static String DeleteRFID()
	{
		return "22";
	}
}
