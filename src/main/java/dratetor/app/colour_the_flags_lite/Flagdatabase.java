/*
 * Keeps game progress in a private SQLite database named flag_db with two tables: Flag_status
 * (text key c_id, c_name, integer win_status) and Hint_status (integer key h_id, status). The
 * constructor opens or creates the database and creates each table only when isTableExit reports
 * it missing. Callers then insert rows, update win_status or hint status by key, or read through
 * the cursors returned by display and displayHintStatus, which they must close.
 */
package dratetor.app.colour_the_flags_lite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;

public class Flagdatabase {
	Context mycontext;
	SQLiteDatabase db;
	private final String db_name="flag_db";
	private final String table_name="Flag_status";
	private final String creat_table=
			"create table "+table_name+
			"(c_id text primary key,c_name text,win_status integer not null);";
	
	private final String table_name1="Hint_status";
	private final String creat_table1=
			"create table "+table_name1+
			"(h_id integer primary key,status integer not null);";
	
	public Flagdatabase(Context con)
	{
		mycontext=con;
		db=mycontext.openOrCreateDatabase(db_name,Context.MODE_PRIVATE ,null); 
        if(isTableExit(table_name)!=true){
		db.execSQL(creat_table);
        }
        
        if(isTableExit(table_name1)!=true){
    		db.execSQL(creat_table1);
            }
		
	}

	/**
	 * Detects a table by querying it: a missing table makes the query throw, which returns false,
	 * and any other exception also counts as missing.
	 */
	public boolean isTableExit(String tableName)
    {
        boolean tableExit=false;
        Cursor cur=null;
        try{
            cur=db.query(tableName,null,null,null,null,null,null);
            if(cur!=null)
            {
            	cur.close();
                tableExit=true;
            }
        }catch (Exception e) {
        	tableExit=false;
        }
        finally{
            if(cur!=null){
                cur.close();
            }
        }
        return tableExit;
    }
	
	public void insertRecord(String id, String name, int win) {
		ContentValues cv = new ContentValues();
		cv.put("c_id", id);
		cv.put("c_name", name);
		cv.put("win_status", win);
		// A duplicate c_id breaks the primary key; SQLiteDatabase.insert then returns -1 instead
		// of throwing, and that result is ignored here.
		db.insert(table_name, null, cv);
	}

	public void resetRecord(String id,int win) {
		try {
			ContentValues cv = new ContentValues();			
			cv.put("win_status", win);
			// Does the same update as updateStatus, but catches any exception, while updateStatus
			// catches only constraint errors.
			db.update(table_name, cv, "c_id=?", new String[]{String.valueOf(id)});
		} catch (Exception e) {
			System.out.println("<<<<<exception in update:" + e);
		}
	}

	
	public void insertHintStatus(int id, int status) {
		ContentValues cv = new ContentValues();
		cv.put("h_id", id);
		cv.put("status", status);
		db.insert(table_name1, null, cv);
	}
	
	
	public Cursor display() {
		// The column order puts win_status at index 2, which FlagShow.gettablevalue reads; with no
		// ORDER BY, rows come back in SQLite's own order.
		return db.query(table_name, new String[]{"c_id","c_name","win_status"},
				null, null, null, null, null);
	}
	
	public Cursor displayHintStatus() {
		return db.query(table_name1, new String[]{"h_id","status"},
				null, null, null, null, null);
	}
	
	public void updateStatus(String cntry_id, int w) {
		try {			
			ContentValues changlValues = new ContentValues();			
			changlValues.put("win_status", w);			
			db.update(table_name, changlValues, "c_id=?", new String[]{String.valueOf(cntry_id)});
		} catch (SQLiteConstraintException e) {
			System.out.println("exception comes in the update " + e);
		}
	}
	
	public void updateHintStatus(int id, int status) {
		try {			
			ContentValues changlValues = new ContentValues();			
			changlValues.put("status", status);			
			// Changes only an existing row; if insertHintStatus never created h_id, nothing is
			// written.
			db.update(table_name1, changlValues, "h_id='" + id + "'",null);
		} catch (SQLiteConstraintException e) {
			System.out.println("exception comes in the update " + e);
		}
	}
	
	public void del() {
		// Deletes every Flag_status row and leaves Hint_status untouched.
		db.delete(table_name, null, null);

	}
	
	public void dbClose(){
		if(db!=null)
			db.close();
	}
}
