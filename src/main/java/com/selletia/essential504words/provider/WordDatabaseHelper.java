package com.selletia.essential504words.provider;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class WordDatabaseHelper extends SQLiteOpenHelper {
	 
    //The folder of the application's databases, taken from the context.
    private static String DB_PATH = "/data/data/com.selletia.essential504words/databases/";

    private static String DB_NAME = "appf.data";
 
    private SQLiteDatabase database; 
 
    private final Context context;
 
    /**
     * Constructor
     * Takes and keeps a reference of the passed context in order to access to the application assets and resources.
     * @param context
     */
    public WordDatabaseHelper(Context context) {    	
        super(context, DB_NAME, null, 1);
        this.context = context;
        DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
    }	
    /**
     * Creates a empty database on the system and rewrites it with your own database.
     * */
	public void createDatabase() throws IOException {
    	//check db
    	boolean dbExist = isDatabaseExisting();

    	if(!dbExist){
        	//By calling this method and empty database will be created into the default system path
               //of your application so we are going to be able to overwrite that database with our database.
        	this.getReadableDatabase();

        	try {
    			copyDatabaseFromAssets();
    		} catch (IOException e) {
        		throw new Error("Error copying database");
        	}
    	}
    }
	/**
	 * Check if the database already exist to avoid re-copying the file each time you open the application.
	 * @return true if it exists, false if it doesn't
	 */
	private boolean isDatabaseExisting() {    		
		SQLiteDatabase checkDB = null;
    	try{
    		String myPath = DB_PATH + DB_NAME;
    		checkDB = SQLiteDatabase.openDatabase(myPath, null,
    				SQLiteDatabase.OPEN_READONLY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
    	}catch(SQLiteException e){
    		//database does't exist yet.
    	}
    	if(checkDB != null){
    		checkDB.close();
    	}
    	return checkDB != null;
	}
	/**
	 * Copy database from assets folder
	 * */
	private void copyDatabaseFromAssets() throws IOException{
    	InputStream myInput = context.getAssets().open(DB_NAME);
 
		// Path to the just created empty db
		String outFileName = DB_PATH + DB_NAME;
 
		//Open the empty db as the output stream
		OutputStream myOutput = new FileOutputStream(outFileName);
 
		//transfer bytes from the inputfile to the outputfile
		byte[] buffer = new byte[1024];
		int length;
		while ((length = myInput.read(buffer))>0){
			myOutput.write(buffer, 0, length);
		}
 
		//Close the streams
		myOutput.flush();
		myOutput.close();
		myInput.close();
 
    }
 
	@Override
	public synchronized void close() {
    	    if(database != null)
    		    database.close();
    	    super.close();
	}
	@Override
	public void onCreate(SQLiteDatabase db) {	 
	}	 
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
 
	}
 	/**
     * increase view count for lesson number and word number
     * @param lessonNo
     * @param wordNo
     */
    public void incrementViewCount(int lessonNo, int wordNo) {
    	SQLiteDatabase db = this.getWritableDatabase();
    	db.execSQL("UPDATE words SET viewd = viewd + 1 WHERE lesson = ?  AND id = ?", 
    			new String[]{ String.valueOf(lessonNo),  String.valueOf(wordNo)});
        db.close();
    }
    /**
     * Update starred field by lesson number and word number
     * @param lessonNo
     * @param wordNo
     */
    public void updateStarred(int lessonNo, int wordNo, int starredValue) {
    	SQLiteDatabase db = this.getWritableDatabase();
    	db.execSQL("UPDATE words SET stared = ? WHERE lesson = ?  AND id = ?", 
    			new String[]{ String.valueOf(starredValue), 
    							String.valueOf(lessonNo),  String.valueOf(wordNo)});
        db.close();
    }
    /**
     * Query stared words
     * @return List<WordEntry>
     */
    public List<WordEntry> getStarredWords() {
    	List<WordEntry> result = new  ArrayList<WordEntry>();
    	SQLiteDatabase db = this.getWritableDatabase();
    	Cursor cursor = db.rawQuery("SELECT word, viewd, stared FROM words "
    			+ "where stared = 1", 
    			null);
    	if (cursor.moveToFirst()) {
    		 do {
    			 WordEntry one = new WordEntry();
    			 one.word = cursor.getString(0);
    			 one.viewCount = cursor.getInt(1);
    			 one.starred = cursor.getInt(2);
    			 result.add(one);
    	    }
    		while (cursor.moveToNext());
    	}
    	cursor.close();
    	db.close();
    	return result;
    }
    /**
     * Query words of lesson
     * @param lesson
     * @return List<WordEntry>
     */
    public List<WordEntry> getWordsWithProgressByLesson(int lesson) {
    	List<WordEntry> result = new  ArrayList<WordEntry>();
		String selectQuery = "SELECT word, viewd, stared, lesson, id FROM words where lesson = " + lesson;
    	SQLiteDatabase db = this.getWritableDatabase();
    	Cursor cursor = db.rawQuery(selectQuery, 
    			null);
    	if (cursor.moveToFirst()) {
    		 do {
    			 WordEntry one = new WordEntry();
    			 one.word = cursor.getString(0);
    			 one.viewCount = cursor.getInt(1);
    			 one.starred = cursor.getInt(2);
    			 one.lesson =  cursor.getInt(3);
    			 one.id =  cursor.getInt(4);
    			 result.add(one);
    	    }
    		while (cursor.moveToNext());
    	}
    	cursor.close();
    	db.close();
    	return result;
    }
    /**
     * Dyanmic query word by search string
     * @param searchString
     * @return List<WordEntry>
     */
    public List<WordEntry> searchWordsLike(String searchString) {
    	List<WordEntry> result = new  ArrayList<WordEntry>();
		String selectQuery = "SELECT word, viewd, stared FROM words WHERE word like ?";
    	SQLiteDatabase db = this.getWritableDatabase();
    	Cursor cursor = db.rawQuery(selectQuery, 
    			new String[]{ "%" + searchString + "%" });
    	if (cursor.moveToFirst()) {
    		 do {
    			 WordEntry one = new WordEntry();
    			 one.word = cursor.getString(0);
    			 one.viewCount = cursor.getInt(1);
    			 one.starred = cursor.getInt(2);
    			 result.add(one);
    	    }
    		while (cursor.moveToNext());
    	}
    	cursor.close();
    	db.close();
    	return result;
    }
    /**
     * Query for one or more word by exact text
     * @param text
     * @return list<WordEntry>
     */
    public List<WordEntry> getWordsByText(String text) {
    	List<WordEntry> result = new  ArrayList<WordEntry>();
    	String selectQuery = "SELECT * FROM words where word = ?";
    	SQLiteDatabase db = this.getWritableDatabase();
    	Cursor cursor = db.rawQuery(selectQuery, 
    			new String[]{ String.valueOf(text) });
    	if (cursor.moveToFirst()) {
    		 do {
    			 WordEntry one = new WordEntry();
    			 one.id = cursor.getInt(0);
    			 one.word = cursor.getString(4);
    			 one.definition = cursor.getString(5);
    			 one.lesson = cursor.getInt(3);
    			 one.pronunciation = cursor.getString(1);
    			 one.starred = cursor.getInt(7);
    			 one.viewCount = cursor.getInt(8);
    			 one.example = cursor.getString(2);
    			 one.translation = cursor.getString(6);
    			 result.add(one);
    	    }
    		while (cursor.moveToNext());
    	}
    	cursor.close();
    	db.close();
    	return result;
    }
    /**
     * Query all words of one lesson
     * @param lesson
     * @return list<WordEntry>
     */
	public List<WordEntry> getWordsByLesson(int lesson) {
		List<WordEntry> result = new  ArrayList<WordEntry>();
		String selectQuery = "SELECT * FROM words where lesson = " + lesson;
    	SQLiteDatabase db = this.getWritableDatabase();
    	Cursor cursor = db.rawQuery(selectQuery, 
    			null);
    	if (cursor.moveToFirst()) {
    		 do {
    			 WordEntry one = new WordEntry();
    			 one.id = cursor.getInt(0);
    			 one.word = cursor.getString(4);
    			 one.definition = cursor.getString(5);
    			 one.lesson = cursor.getInt(3);
    			 one.pronunciation = cursor.getString(1);
    			 one.starred = cursor.getInt(7);
    			 one.viewCount = cursor.getInt(8);
    			 one.example = cursor.getString(2);
    			 one.translation = cursor.getString(6);
    			 result.add(one);
    	    }
    		while (cursor.moveToNext());
    	}
    	cursor.close();
    	db.close();
    	return result;
	}
}
