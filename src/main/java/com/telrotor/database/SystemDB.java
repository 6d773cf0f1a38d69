/*
 * Opens the S3System.db SQLite file and, the first time the file is created, builds its one table,
 * host_info, which BSystemDB reads and writes. D_HostInfo names the table and its columns, and
 * onCreate assembles the CREATE TABLE statement from those names.
 */
package com.telrotor.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SystemDB extends SQLiteOpenHelper {

	private static final String DB_NAME = "S3System.db";
	/**
	 * SQLiteOpenHelper stores this number in the file and calls onCreate only for a file that does
	 * not exist yet. Editing onCreate alone therefore does not change a table already on a device.
	 */
	private static final int version = 1;

	public SystemDB(Context context) {
		// Passing null as the factory makes the helper use the default cursor factory.
		super(context, DB_NAME, null, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Produces one statement: id plus 43 TEXT columns. Each fragment ends in a comma except
		// the last one, which closes the parenthesis.
		StringBuffer sql = new StringBuffer();
		sql.append("CREATE TABLE "+D_HostInfo.TABLE_NAME+" (");
		// INTEGER PRIMARY KEY makes id the rowid, so AddHostInfo can omit it and SQLite assigns
		// the next value.
		sql.append("id INTEGER PRIMARY KEY,");
		sql.append(D_HostInfo.HOST_NAME+" TEXT,");
		sql.append(D_HostInfo.HOST_NUMBER+" TEXT,");
		sql.append(D_HostInfo.ARM+" TEXT,");
		sql.append(D_HostInfo.ATHOME+" TEXT,");
		sql.append(D_HostInfo.DISARM+" TEXT,");
		sql.append(D_HostInfo.ZONE1+" TEXT,");
		sql.append(D_HostInfo.ZONE2+" TEXT,");
		sql.append(D_HostInfo.ZONE3+" TEXT,");
		sql.append(D_HostInfo.ZONE4+" TEXT,");
		sql.append(D_HostInfo.ZONE5+" TEXT,");
		sql.append(D_HostInfo.ZONE6+" TEXT,");
		sql.append(D_HostInfo.ZONE7+" TEXT,");
		sql.append(D_HostInfo.ZONE8+" TEXT,");
		sql.append(D_HostInfo.ZONE9+" TEXT,");
		sql.append(D_HostInfo.ITEM1+" TEXT,");
		sql.append(D_HostInfo.ITEM2+" TEXT,");
		sql.append(D_HostInfo.ITEM3+" TEXT,");
		sql.append(D_HostInfo.ITEM4+" TEXT,");
		sql.append(D_HostInfo.DELAYTIME+" TEXT,");
		sql.append(D_HostInfo.RINGTIME+" TEXT,");
		sql.append(D_HostInfo.VOLUNM+" TEXT,");
		sql.append(D_HostInfo.PASSWORD+" TEXT,");
		sql.append(D_HostInfo.ALIONEDELY+" TEXT,");
		sql.append(D_HostInfo.LANGUAGE+" TEXT,");
		sql.append(D_HostInfo.NUMBER1+" TEXT,");
		sql.append(D_HostInfo.NUMBER2+" TEXT,");
		sql.append(D_HostInfo.NUMBER3+" TEXT,");
		sql.append(D_HostInfo.NUMBER4+" TEXT,");
		sql.append(D_HostInfo.NUMBER5+" TEXT,");
		
		sql.append(D_HostInfo.ISNUM1+" TEXT,");
		sql.append(D_HostInfo.ISNUM2+" TEXT,");
		sql.append(D_HostInfo.ISNUM3+" TEXT,");
		sql.append(D_HostInfo.ISNUM4+" TEXT,");
		sql.append(D_HostInfo.ISNUM5+" TEXT,");
		
		sql.append(D_HostInfo.ISMES1+" TEXT,");
		sql.append(D_HostInfo.ISMES2+" TEXT,");
		sql.append(D_HostInfo.ISMES3+" TEXT,");
		sql.append(D_HostInfo.ISMES4+" TEXT,");
		sql.append(D_HostInfo.ISMES5+" TEXT,");
		
		sql.append(D_HostInfo.RFID+" TEXT,");
		sql.append(D_HostInfo.ONECARD+" TEXT,");
		// username is written by AddHostInfo and matched by QueryHostList, but it is not in
		// BulidHostArray, so it is never copied into a HostInfo.
		sql.append(D_HostInfo.USERNAME+" TEXT,");
		// Only this last column drops the comma. Adding a column after it means moving the closing
		// parenthesis as well.
		sql.append(D_HostInfo.EXITTIME+" TEXT"+" )");
		db.execSQL(sql.toString());
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}

	/**
	 * Holds only constants, and its column names must equal the literals used in BSystemDB. There,
	 * for example, RFID is "rfidnum" and ALIONEDELY is "alonedely".
	 */
	class D_HostInfo {
		public static final String TABLE_NAME = "host_info";
		public static final String HOST_NAME = "host_name";
		public static final String HOST_NUMBER = "host_number";
		public static final String ARM = "ARM";
		public static final String ATHOME = "ATHOME";
		public static final String DISARM = "DISARM";
		public static final String ZONE1 = "zone1";
		public static final String ZONE2 = "zone2";
		public static final String ZONE3 = "zone3";
		public static final String ZONE4 = "zone4";
		public static final String ZONE5 = "zone5";
		public static final String ZONE6 = "zone6";
		public static final String ZONE7 = "zone7";
		public static final String ZONE8 = "zone8";
		public static final String ZONE9 = "zone9";
		public static final String ITEM1 = "ITEM1";
		public static final String ITEM2 = "ITEM2";
		public static final String ITEM3 = "ITEM3";
		public static final String ITEM4 = "ITEM4";
		public static final String DELAYTIME = "delaytime";
		public static final String RINGTIME = "ringtime";
		public static final String VOLUNM = "volunm";
		public static final String PASSWORD = "password";
		public static final String ALIONEDELY = "alonedely";
		public static final String LANGUAGE = "language";
		public static final String NUMBER1 = "number1";
		public static final String NUMBER2 = "number2";
		public static final String NUMBER3 = "number3";
		public static final String NUMBER4 = "number4";
		public static final String NUMBER5 = "number5";
		public static final String ISNUM1 = "ISNUM1";
		public static final String ISNUM2 = "ISNUM2";
		public static final String ISNUM3 = "ISNUM3";
		public static final String ISNUM4 = "ISNUM4";
		public static final String ISNUM5 = "ISNUM5";
		public static final String ISMES1 = "ISMES1";
		public static final String ISMES2 = "ISMES2";
		public static final String ISMES3 = "ISMES3";
		public static final String ISMES4 = "ISMES4";
		public static final String ISMES5 = "ISMES5";
		public static final String RFID = "rfidnum";
		public static final String ONECARD = "onecard";
		public static final String USERNAME = "username";
		public static final String EXITTIME="exittime";
	}
}
