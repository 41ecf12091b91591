/*
 * Provides a writable SQLite database that is copied from the app's assets on first use.
 * getDatabase builds a path in the "databases" folder beside the files directory, then
 * ensureDatabase tries to open a file there and, if that fails, copies the asset of the same name
 * byte by byte; finally the file is opened read-write. The path field is set only inside
 * getDatabase, so the other methods depend on it having run first.
 */
package com.brinorix.scaleunit.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import android.widget.Toast;

import com.brinorix.scaleunit.application.MyApplication;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetDatabaseHelper {
	public String databaseName = null;
	/**
	 * Ends with "/databases/"; openDatabase, databaseExists and copyDatabaseFromAssets all append
	 * databaseName to it.
	 */
	public String databasePath;  
	private Context context;
	private SQLiteDatabase database;  
	//get Context 
	public AssetDatabaseHelper(Context context,String dbname) {
		this.context = context;
		databaseName = dbname;
	}
	//get database
	public SQLiteDatabase getDatabase() {
		//建構資料庫路徑
		databasePath = MyApplication.getContext().getFilesDir().getParentFile().getPath()+"/databases/";
		//確認是否存在數據庫
		ensureDatabase();
		//打開資料庫
		database = openDatabase();  
		
		return database;
	}
	//打開數據庫
	public SQLiteDatabase openDatabase() {
		// Opens read-write without a create flag, so a missing file throws SQLiteException; this
		// is why ensureDatabase runs before it.
		return  SQLiteDatabase.openDatabase(databasePath+databaseName, null, SQLiteDatabase.OPEN_READWRITE);
	}    
	//確認是否存在數據庫
	public void ensureDatabase() {
		boolean dbExist = databaseExists();
		if (dbExist) {
			//如果存在的話，不需要進行數據庫的拷貝
			Log.i("数据库","数据库已存在");
		} else {
			try {
				//通過複製，建立數據庫  
				copyDatabaseFromAssets();
			} catch (IOException e) {
				// The IOException is rethrown as an Error, which handlers catching only Exception
				// will not intercept.
				throw new Error("Error copying database");  
			}    
		}    
	}    
	//判斷數據庫是否存在
	public boolean databaseExists() {
		//Open database If success it is existed  
		SQLiteDatabase checkDB = null;  
		try {
			String databaseFileName = databasePath + databaseName;
			// Existence is tested by trying to open the file; any failed open leaves checkDB null
			// and is caught below, so such a file is treated as missing.
			checkDB = SQLiteDatabase.openDatabase(databaseFileName, null, SQLiteDatabase.OPEN_READWRITE);
			Log.i("检查是否有数据库","有database文件，checkDB--->"+checkDB);
		} catch (SQLiteException e) {
			Log.i("检查是否有数据库","还没有database文件，checkDB--->"+checkDB);  
		}
		Log.i("检查是否有数据库", "checkDB--->"+checkDB);
		if(checkDB != null){
			// The probe connection is closed at once; only whether the open succeeded matters.
			checkDB.close();  
		}
		//如果checkDB不為空，則返回true  
		return checkDB != null ;  
	}
	//建立數據庫
	public void copyDatabaseFromAssets() throws IOException {
		String databaseFilenames = databasePath+databaseName;
		File fileDir = new File(databasePath);  
		if(!fileDir.exists()){  
			//建立數據庫文件夾  
			fileDir.mkdirs();  
		}    
		//建立對象  
		File dbFile=new File(databaseFilenames);  
		// An existing file is kept here, but the FileOutputStream below opens without append and
		// truncates it.
		if (!dbFile.exists()){
			dbFile.createNewFile();  
		}    
		OutputStream myOutput = null;
		try{  
			myOutput = new BufferedOutputStream(new FileOutputStream(dbFile));  
		}catch (FileNotFoundException ex){    
			Toast.makeText(context, "没有找到输出流文件", Toast.LENGTH_SHORT).show();
		}
		//打開assets的輸入流  
		InputStream myInput = context.getResources().getAssets().open(databaseName);    
		System.out.println("os--->"+myOutput);  
		System.out.println("is---->"+myInput);  
		// Copies in 8 KB chunks; read returns -1 at end of stream, and the <= 0 test ends the loop
		// on that or on a zero-length read.
		byte[] buffer = new byte[8192];    
		try {  
			while (true) {  
				int length = myInput.read(buffer);
				if (length <= 0) {
					Log.d("写入数据库", "写入数据库正确");
					break;
				}
				myOutput.write(buffer, 0, length);  
				// Each chunk is pushed through the buffered stream as soon as it is written.
				myOutput.flush();  
			}    
		} catch (IOException ex) {  
			Toast.makeText(context, "写入数据库文件失败", Toast.LENGTH_SHORT).show();  
			// A failed write deletes the partial file, so a later ensureDatabase call finds no
			// file and copies again.
			dbFile.delete();
		}  
		try {
			//關閉流  
			myInput.close();  
			myOutput.close();
		} catch (IOException ex) {  
			Toast.makeText(context, "关闭输入输出流失败", Toast.LENGTH_SHORT).show();  
		}
	}    
}
