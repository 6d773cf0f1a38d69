/*
 * Reads and writes rows of the host_info table that SystemDB creates, turning each row into a
 * HostInfo and back. The constructor opens one writable database that every method shares, so
 * Close must come last and no method works after it. Each query selects the 43 columns from
 * BulidHostArray and copies them into HostInfo by position, so that array, the getString indexes
 * and the put calls in UpdateHost must change together. Except in QueryHostList, exceptions are
 * caught and logged, and callers see them only as false, null or nothing.
 */
package com.telrotor.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.telrotor.beans.HostInfo;

import java.util.ArrayList;
import java.util.List;

public class BSystemDB {
	/**
	 * helper owns the connection, and db is taken from it once in the constructor and reused by
	 * every call.
	 */
	SystemDB helper;
	SQLiteDatabase db;

	/**
	 * Holds the same text as SystemDB.D_HostInfo.TABLE_NAME. SetZone uses that constant while the
	 * other methods use this field, so both must name the same table.
	 */
	private String table_name = "host_info";
	private String TAG = "S3Alarm";

	/**
	 * getWritableDatabase runs SystemDB.onCreate when the database file does not exist yet, so the
	 * first instance on a device creates the table.
	 */
	public BSystemDB(Context context) {
		helper = new SystemDB(context);
		db = helper.getWritableDatabase();
	}

	/**
	 * Inserts a row with only host_name, host_number and username set; every other column stays
	 * NULL until UpdateHost or SetZone writes it. id is left out so SQLite assigns it. insert
	 * returns -1 on failure, which gives false, and an exception also leaves false. Nothing here
	 * stops two rows from having the same host_number.
	 */
	public boolean AddHostInfo(String host_name, String host_number,
			String username) {
		boolean added = false;
		try {
			ContentValues values = new ContentValues();
			values.put("host_name", host_name);
			values.put("host_number", host_number);
			values.put("username", username);

			long result = db.insert(table_name, null, values);
			if (result == -1) {
				added = false;
			} else {
				added = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.i(TAG, "AddHostInfo");
		}
		return added;
	}

	public boolean ExistHost(String host_number) {
		return true;
	}

	/**
	 * Returns every row whose username equals the argument, or an empty list when none match. The
	 * cursor is walked from the first row until isAfterLast, and each row adds one new HostInfo.
	 * username is not among the selected columns, so it is not read back.
	 */
	public List<HostInfo> QueryHostList(String username) {
		List<HostInfo> lst = new ArrayList<HostInfo>();
		String[] columns = BulidHostArray();
		String selection = "username=?";
		String[] selectionArgs = new String[] { username };
		Cursor cur = db.query(table_name, columns, selection, selectionArgs,
				null, null, null);
		cur.moveToFirst();
		if (cur.moveToFirst()) {
			while (!cur.isAfterLast()) {
				HostInfo host = new HostInfo();
				// Indexes follow BulidHostArray: 0 is id, 1 is host_name, and so on up to 42,
				// which is exittime. getInt is used only for id.
				host.setId(cur.getInt(0));
				host.setHost_name(cur.getString(1));
				host.setHost_number(cur.getString(2));
				host.setArm(cur.getString(3));

				host.setAthome(cur.getString(4));
				host.setDisarm(cur.getString(5));
				host.setZone1(cur.getString(6));
				host.setZone2(cur.getString(7));

				host.setZone3(cur.getString(8));
				host.setZone4(cur.getString(9));
				host.setZone5(cur.getString(10));
				host.setZone6(cur.getString(11));
				host.setZone7(cur.getString(12));
				host.setZone8(cur.getString(13));
				host.setZone9(cur.getString(14));
				host.setItem1(cur.getString(15));
				host.setItem2(cur.getString(16));
				host.setItem3(cur.getString(17));
				host.setItem4(cur.getString(18));

				host.setDelaytime(cur.getString(19));
				host.setRingtime(cur.getString(20));
				host.setVolunm(cur.getString(21));
				host.setPassword(cur.getString(22));
				host.setAlonedely(cur.getString(23));
				host.setLanguage(cur.getString(24));

				host.setNumber1(cur.getString(25));
				host.setNumber2(cur.getString(26));
				host.setNumber3(cur.getString(27));
				host.setNumber4(cur.getString(28));
				host.setNumber5(cur.getString(29));
				host.setISNUM1(cur.getString(30));
				host.setISNUM2(cur.getString(31));
				host.setISNUM3(cur.getString(32));
				host.setISNUM4(cur.getString(33));
				host.setISNUM5(cur.getString(34));

				host.setISMES1(cur.getString(35));
				host.setISMES2(cur.getString(36));
				host.setISMES3(cur.getString(37));
				host.setISMES4(cur.getString(38));
				host.setISMES5(cur.getString(39));

				host.setRfid(cur.getString(40)); // For RFID Feature
				host.setOnecard(cur.getString(41));

				host.setExittime(cur.getString(42));
				lst.add(host);
				// A moveToNext from the last row makes isAfterLast true, which ends the loop.
				cur.moveToNext();
			}
		}
		if (cur != null) {
			cur.close();
		}

		return lst;
	}

	/**
	 * Returns the first row whose host_number matches, or null when none matches or the query
	 * throws. A new cursor sits before the first row, so a single moveToNext lands on row one, and
	 * any later rows with the same number are ignored.
	 */
	public HostInfo QueryHostByNumber(String host_number) {
		HostInfo host = null;
		try {
			String[] columns = BulidHostArray();
			String selection = "host_number=?";
			String[] selectionArgs = new String[] { host_number };
			Cursor cur = db.query(table_name, columns, selection, selectionArgs,
					null, null, null);

			if (cur.moveToNext()) {
				host = new HostInfo();
				host.setId(cur.getInt(0));
				host.setHost_name(cur.getString(1));
				host.setHost_number(cur.getString(2));
				host.setArm(cur.getString(3));
				host.setAthome(cur.getString(4));
				host.setDisarm(cur.getString(5));
				host.setZone1(cur.getString(6));
				host.setZone2(cur.getString(7));
				host.setZone3(cur.getString(8));

				host.setZone4(cur.getString(9));
				host.setZone5(cur.getString(10));
				host.setZone6(cur.getString(11));
				host.setZone7(cur.getString(12));
				host.setZone8(cur.getString(13));
				host.setZone9(cur.getString(14));
				host.setItem1(cur.getString(15));
				host.setItem2(cur.getString(16));
				host.setItem3(cur.getString(17));
				host.setItem4(cur.getString(18));

				host.setDelaytime(cur.getString(19));
				host.setRingtime(cur.getString(20));
				host.setVolunm(cur.getString(21));
				host.setPassword(cur.getString(22));
				host.setAlonedely(cur.getString(23));
				host.setLanguage(cur.getString(24));

				host.setNumber1(cur.getString(25));
				host.setNumber2(cur.getString(26));
				host.setNumber3(cur.getString(27));
				host.setNumber4(cur.getString(28));
				host.setNumber5(cur.getString(29));
				host.setISNUM1(cur.getString(30));
				host.setISNUM2(cur.getString(31));
				host.setISNUM3(cur.getString(32));
				host.setISNUM4(cur.getString(33));
				host.setISNUM5(cur.getString(34));

				host.setISMES1(cur.getString(35));
				host.setISMES2(cur.getString(36));
				host.setISMES3(cur.getString(37));
				host.setISMES4(cur.getString(38));
				host.setISMES5(cur.getString(39));

				host.setRfid(cur.getString(40)); // For RFID Feature
				host.setOnecard(cur.getString(41));
				host.setExittime(cur.getString(42));
			}
			if (cur != null) {
				cur.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.i(TAG, "QueryHostByNumber -" + e.getMessage());
		}
		return host;
	}

	/**
	 * Does the same lookup as QueryHostByNumber but on host_name. When names are duplicated, only
	 * the first row SQLite returns is used.
	 */
	public HostInfo QueryHostByName(String host_name) {
		HostInfo host = null;
		try {
			String[] columns = BulidHostArray();
			String selection = "host_name=?";
			String[] selectionArgs = new String[] { host_name };
			Cursor cur = db.query(table_name, columns, selection, selectionArgs,
					null, null, null);

			if (cur.moveToNext()) {
				host = new HostInfo();
				host.setId(cur.getInt(0));
				host.setHost_name(cur.getString(1));
				host.setHost_number(cur.getString(2));
				host.setArm(cur.getString(3));
				host.setAthome(cur.getString(4));
				host.setDisarm(cur.getString(5));
				host.setZone1(cur.getString(6));
				host.setZone2(cur.getString(7));
				host.setZone3(cur.getString(8));

				host.setZone4(cur.getString(9));
				host.setZone5(cur.getString(10));
				host.setZone6(cur.getString(11));
				host.setZone7(cur.getString(12));
				host.setZone8(cur.getString(13));
				host.setZone9(cur.getString(14));
				host.setItem1(cur.getString(15));
				host.setItem2(cur.getString(16));
				host.setItem3(cur.getString(17));
				host.setItem4(cur.getString(18));

				host.setDelaytime(cur.getString(19));
				host.setRingtime(cur.getString(20));
				host.setVolunm(cur.getString(21));
				host.setPassword(cur.getString(22));
				host.setAlonedely(cur.getString(23));
				host.setLanguage(cur.getString(24));

				host.setNumber1(cur.getString(25));
				host.setNumber2(cur.getString(26));
				host.setNumber3(cur.getString(27));
				host.setNumber4(cur.getString(28));
				host.setNumber5(cur.getString(29));
				host.setISNUM1(cur.getString(30));
				host.setISNUM2(cur.getString(31));
				host.setISNUM3(cur.getString(32));
				host.setISNUM4(cur.getString(33));
				host.setISNUM5(cur.getString(34));

				host.setISMES1(cur.getString(35));
				host.setISMES2(cur.getString(36));
				host.setISMES3(cur.getString(37));
				host.setISMES4(cur.getString(38));
				host.setISMES5(cur.getString(39));

				host.setRfid(cur.getString(40)); // For RFID Feature
				host.setOnecard(cur.getString(41));

				host.setExittime(cur.getString(42));
			}
			if (cur != null) {
				cur.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.i(TAG, "QueryHostByNumber -" + e.getMessage());
		}
		return host;
	}

	/**
	 * Looks up by primary key passed as a String. Because id has integer affinity, SQLite converts
	 * a digit string such as "3" and matches row 3. Returns null when nothing matches or an
	 * exception is thrown.
	 */
	public HostInfo QueryHostById(String hostId) { 
		HostInfo host = null;
		try {
			String[] columns = BulidHostArray();
			String selection = "id=?";
			String[] selectionArgs = new String[] { hostId };
			Cursor cur = db.query(table_name, columns, selection, selectionArgs,
					null, null, null);

			if (cur.moveToNext()) {
				host = new HostInfo();
				host.setId(cur.getInt(0));
				host.setHost_name(cur.getString(1));
				host.setHost_number(cur.getString(2));
				host.setArm(cur.getString(3));
				host.setAthome(cur.getString(4));
				host.setDisarm(cur.getString(5));
				host.setZone1(cur.getString(6));
				host.setZone2(cur.getString(7));
				host.setZone3(cur.getString(8));

				host.setZone4(cur.getString(9));
				host.setZone5(cur.getString(10));
				host.setZone6(cur.getString(11));
				host.setZone7(cur.getString(12));
				host.setZone8(cur.getString(13));
				host.setZone9(cur.getString(14));
				host.setItem1(cur.getString(15));
				host.setItem2(cur.getString(16));
				host.setItem3(cur.getString(17));
				host.setItem4(cur.getString(18));

				host.setDelaytime(cur.getString(19));
				host.setRingtime(cur.getString(20));
				host.setVolunm(cur.getString(21));
				host.setPassword(cur.getString(22));
				host.setAlonedely(cur.getString(23));
				host.setLanguage(cur.getString(24));

				host.setNumber1(cur.getString(25));
				host.setNumber2(cur.getString(26));
				host.setNumber3(cur.getString(27));
				host.setNumber4(cur.getString(28));
				host.setNumber5(cur.getString(29));
				host.setISNUM1(cur.getString(30));
				host.setISNUM2(cur.getString(31));
				host.setISNUM3(cur.getString(32));
				host.setISNUM4(cur.getString(33));
				host.setISNUM5(cur.getString(34));

				host.setISMES1(cur.getString(35));
				host.setISMES2(cur.getString(36));
				host.setISMES3(cur.getString(37));
				host.setISMES4(cur.getString(38));
				host.setISMES5(cur.getString(39));

				host.setRfid(cur.getString(40)); // For RFID Feature
				host.setOnecard(cur.getString(41));

				host.setExittime(cur.getString(42));
			}
			if (cur != null) {
				cur.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.i(TAG, "QueryHostById -" + e.getMessage());
		}
		return host;
	}

	/**
	 * Overwrites the nine zone columns of every row with this host_number and leaves all other
	 * columns alone. The count of changed rows is ignored and errors are only logged, so a caller
	 * cannot tell whether any row matched.
	 */
	public void SetZone(String host_number, String zone1, String zone2,
			String zone3, String zone4, String zone5, String zone6,
			String zone7, String zone8, String zone9) {
		try {
			ContentValues values = new ContentValues();
			values.put("zone1", zone1);
			values.put("zone2", zone2);
			values.put("zone3", zone3);
			values.put("zone4", zone4);
			values.put("zone5", zone5);
			values.put("zone6", zone6);
			values.put("zone7", zone7);
			values.put("zone8", zone8);
			values.put("zone9", zone9);
			String[] whereValues = new String[] { host_number };
			String whereStr = "host_number=?";

			db.update(SystemDB.D_HostInfo.TABLE_NAME, values, whereStr,
					whereValues);
		} catch (Exception e) {
			e.printStackTrace();
			Log.i(TAG, "SetZoneError");
		}
	}

	/**
	 * Writes every column of BulidHostArray except id into the row whose id equals host.getId(),
	 * and leaves username untouched. A null getter value stores NULL. The result starts true and
	 * becomes false only when an exception is thrown; an id that matches no row still returns
	 * true, because the row count from update is not checked.
	 */
	public boolean UpdateHost(HostInfo host) {
		boolean updated = true;
		try {
			ContentValues values = new ContentValues();
			values.put("host_name", host.getHost_name());
			// host_number is rewritten too, so this call can move a host to a new number, after
			// which SetZone and QueryHostByNumber find it only under that number.
			values.put("host_number", host.getHost_number());
			values.put("ARM", host.getArm());
			values.put("ATHOME", host.getAthome());
			values.put("DISARM", host.getDisarm());
			values.put("zone1", host.getZone1());

			values.put("zone2", host.getZone2());
			values.put("zone3", host.getZone3());
			values.put("zone4", host.getZone4());
			values.put("zone5", host.getZone5());
			values.put("zone6", host.getZone6());
			values.put("zone7", host.getZone7());
			values.put("zone8", host.getZone8());
			values.put("zone9", host.getZone9());
			values.put("ITEM1", host.getItem1());
			values.put("ITEM2", host.getItem2());
			values.put("ITEM3", host.getItem3());
			values.put("ITEM4", host.getItem4());

			values.put("delaytime", host.getDelaytime());
			values.put("ringtime", host.getRingtime());
			values.put("volunm", host.getVolunm());
			values.put("password", host.getPassword());

			values.put("alonedely", host.getAlonedely());
			values.put("language", host.getLanguage());

			values.put("number1", host.getNumber1());
			values.put("number2", host.getNumber2());
			values.put("number3", host.getNumber3());
			values.put("number4", host.getNumber4());
			values.put("number5", host.getNumber5());
			values.put("ISNUM1", host.getISNUM1());
			values.put("ISNUM2", host.getISNUM2());
			values.put("ISNUM3", host.getISNUM3());
			values.put("ISNUM4", host.getISNUM4());
			values.put("ISNUM5", host.getISNUM5());

			values.put("ISMES1", host.getISMES1());
			values.put("ISMES2", host.getISMES2());
			values.put("ISMES3", host.getISMES3());
			values.put("ISMES4", host.getISMES4());
			values.put("ISMES5", host.getISMES5());

			values.put("rfidnum", host.getRfid()); // for RFID feature
			values.put("onecard", host.getOnecard());
			values.put("exittime", host.getExittime());

			String[] whereValues = new String[] { String.valueOf(host.getId()) };
			String whereStr = "id=?";
			db.update(this.table_name, values, whereStr, whereValues);
		} catch (Exception e) {
			e.printStackTrace();
			Log.i(TAG, "更新主机信息出错");
			updated = false;
		}
		return updated;
	}

	/**
	 * Returns true only when exactly one row was deleted. A missing id deletes 0 rows and gives
	 * false, and since id is the primary key, a count above 1 cannot occur.
	 */
	public boolean DeleteHost(String hostId) {
		boolean deleted = false;
		try {
			String whereClause = "id=?";
			String[] whereArgs = { hostId };
			int result = db.delete(table_name, whereClause, whereArgs);
			if (result == 1) {
				deleted = true;
			} else {
				deleted = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.i(TAG, "删除出错-DeleteHost");
		}
		return deleted;
	}

	/**
	 * Builds a new 43-entry projection on each call. Its order fixes the cursor index that each
	 * query reads; for example, index 24 is language and 40 is rfidnum, so inserting a name shifts
	 * every later getString. username exists in the table but is left out. The trailing comma
	 * before the brace is legal Java and adds no entry.
	 */
	private String[] BulidHostArray() {
		String columns[] = new String[] { "id", "host_name", "host_number",
				"ARM", "ATHOME", "DISARM", "zone1", "zone2", "zone3", "zone4",
				"zone5", "zone6", "zone7", "zone8", "zone9", "ITEM1", "ITEM2",
				"ITEM3", "ITEM4", "delaytime", "ringtime", "volunm",
				"password", "alonedely", "language", "number1", "number2",
				"number3", "number4", "number5", "ISNUM1", "ISNUM2", "ISNUM3",
				"ISNUM4", "ISNUM5", "ISMES1", "ISMES2", "ISMES3", "ISMES4",
				"ISMES5", "rfidnum", "onecard", "exittime", };
		return columns;
	}

	/**
	 * Closes the helper and then the shared db. After this the object cannot run statements, and
	 * its catching methods return false or null.
	 */
	public void Close() {
		helper.close();
		db.close();
	}

}
