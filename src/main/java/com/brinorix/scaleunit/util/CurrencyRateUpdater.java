/*
 * Refreshes the currency table of the SQLite database with exchange rates scraped from a public
 * rate page. updateRates reads the stored release date and time of one reference row and fetches
 * the page only when that stamp is at least an hour old and either Wi-Fi is connected or the time
 * is between 08:00 and 18:00. It then walks the page's table cells in order, eight per row (name,
 * five prices, date, time), and writes each row with an UPDATE. setDatabase must be called before
 * updateRates, which is synchronized so two updates cannot interleave.
 */
package com.brinorix.scaleunit.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/*用于更新数据库的中行牌价数据
 *
 */
public class CurrencyRateUpdater {
	public Context context = null;
	public SQLiteDatabase database = null;
	private DateTimeChecker dateTimeChecker = new DateTimeChecker();
	//get Context 
	public CurrencyRateUpdater(Context context) {
		this.context = context;
	}
	//get database
	public void setDatabase(SQLiteDatabase database) {
		this.database = database;
	}
	//更新汇率数据
	public synchronized void updateRates(){
		String chineseName = null;
		String cashBuyingString = null;
		String buyingString = null;
		String cashSalingString = null;
		String salingString = null;
		String BOCString = null;
		String releaseDate = null;
		String releaseTime = null;
		String dateString = null;
		StringBuffer stringBuffer = new StringBuffer();
		// Set when a row's date cell equals that currency's stored release date; reset at each
		// row's name cell.
		boolean dateIsNotIncreased = false;
		//以下5个量用于设定正确条件下才能开始命令行语句的执行
		boolean jsoupIsCorrect = false;//获取网页源代码，是否执行了jsoup.connect(url).get()语句和结果
		boolean dataIsCorrect = false;//网页数据是否正确
		boolean isRateNeedUpdate = false;//是否符合需要更新的条件
		boolean hasConnected = false;//是否可以连接网络
		boolean isBetweenConditionerTime = false;//当前时间是否位于当天8:00至18:00之间
		Document targetDocument = null;
		//****************************************更新汇率之前先检查是否小于一个小时记录****************************************
		stringBuffer .delete(0, stringBuffer.length());//清空缓存
		// The release stamp of the row named "澳大利亚元" stands for the whole table's last update
		// time.
		appendFormat(stringBuffer, "SELECT ReleaseDate,ReleaseTime FROM currency WHERE ChineseName='%s';","澳大利亚元");
		Cursor releaseCursor = database.rawQuery(String.valueOf(stringBuffer), null);
		// If that row is missing, both values stay null, the compared string becomes "null null",
		// parsing fails, isAtLeastOneHourApart returns false and no update runs.
		if (releaseCursor.moveToFirst()) {
			releaseDate = releaseCursor.getString(0);
			releaseTime = releaseCursor.getString(1);
		}
		releaseCursor.close();
		//期望更新的日期、时间
		String expectedDateTimeString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
		//判断当前时间是否位于当天的8:00a.m.-6:00p.m.之间
		String todayDate = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
		String dateTime8am = todayDate+" "+"08:00:00";
		String dateTime6pm = todayDate+" "+"18:00:00";
		//判断
		isRateNeedUpdate = dateTimeChecker.isAtLeastOneHourApart(expectedDateTimeString, releaseDate+" "+releaseTime);
		isBetweenConditionerTime = dateTimeChecker.isBetween(expectedDateTimeString, dateTime8am, dateTime6pm);
		// A non-short-circuit OR: the Wi-Fi check always runs, and being inside 08:00-18:00 alone
		// is enough to proceed without Wi-Fi.
		hasConnected = isNetworkConnected()|isBetweenConditionerTime;
		if (isRateNeedUpdate & hasConnected) {
			//****************************************更新汇率****************************************
			int columnIndex = 0;
			//遇到“美元”后置为108，每个单元格减1，只处理其后8个单元格
			int rowIndex = 1000;
			int currencyId = 1000;
			Elements elements;
			
			//尝试获取网页网页内容
			try {
				// Any IOException, including a timeout, leaves jsoupIsCorrect false and the method
				// ends without changes.
				targetDocument =  Jsoup.connect("http://www.boc.cn/sourcedb/whpj/").get();
				jsoupIsCorrect = true;
			} catch (IOException e) {
				//获取失败时不更新
			}			
			if (jsoupIsCorrect) {
				//通过Jsoup解析服务器下来的html
				elements = targetDocument.getElementsByTag("td");
				for (Element element : elements) {
					String cellText = element.text();
					//try to find rows
					if (cellText.equals("澳大利亚元")) {
						// Processing starts at the cell holding "澳大利亚元": it resets the column to 0
						// and enables handling, so every earlier cell is skipped.
						columnIndex = 0;
						dataIsCorrect = true;
					}else if (cellText.equals("美元")) {
						// rowIndex drops by one after every cell, so 108 here keeps it above 100
						// for this cell and the next seven (108 down to 101); later cells are
						// ignored.
						rowIndex = 108;
					}
					// & evaluates both sides; a cell is handled only after the start marker and
					// while rowIndex is above 100.
					if (rowIndex>100&dataIsCorrect) {
						switch (columnIndex) {
						case 0://to get chineseName,releaseDate and releaseTime
							// This currency's stored date and time replace releaseDate and
							// releaseTime, so cases 6 and 7 compare against its own stamp.
							Cursor rowCursor = database.rawQuery("SELECT id,ReleaseDate,ReleaseTime FROM currency WHERE ChineseName=?;", new String[]{cellText});
							if (rowCursor.moveToFirst()) {
								// If the name is not in the table, currencyId keeps its previous value
								// and the UPDATE matches no row.
								currencyId = rowCursor.getInt(0);
								releaseDate = rowCursor.getString(1);
								releaseTime = rowCursor.getString(2);
							}
							rowCursor.close();
							chineseName = cellText;
							dateIsNotIncreased = false;
							break;
						case 1://to get buyingString
							// Empty price cells are stored as "---".
							cellText = cellText.equals("")?"---":cellText;
							buyingString = cellText;
							break;
						case 2://to get cashBuyingString
							cellText = cellText.equals("")?"---":cellText;
							cashBuyingString = cellText;
							break;
						case 3://to get salingString
							cellText = cellText.equals("")?"---":cellText;
							salingString = cellText;
							break;
						case 4://to get cashSalingString
							cellText = cellText.equals("")?"---":cellText;
							cashSalingString = cellText;
							break;
						case 5://to get BOCString
							cellText = cellText.equals("")?"---":cellText;
							BOCString = cellText;	
							break;
						case 6://to get dateString
							if (cellText.equals(releaseDate)) {
								dateIsNotIncreased = true;
							}
							dateString = cellText;	
							break;
						case 7://to get timeString
							//发布日期和时间均未变化，则不再继续更新
							if (cellText.equals(releaseTime)&dateIsNotIncreased) {
								// Returns rather than breaks: the first row whose date and time
								// both match its stored stamp ends the whole update, leaving later
								// rows unchanged.
								return;
							}
							// Matching on both id and name means a currencyId left over from an
							// earlier row cannot overwrite another currency.
							database.execSQL("UPDATE currency SET BuyingPrice=?, CashBuyingPrice=?, SalingPrice=?, CashSalingPrice=?, BOCPrice=?, ReleaseDate =? ,ReleaseTime =? WHERE id=? AND ChineseName=?",
									new Object[]{buyingString, cashBuyingString, salingString, cashSalingString, BOCString, dateString ,cellText ,currencyId ,chineseName});
						default:
							break;
						}
						columnIndex++;
						// Wraps after the time cell so the next cell is read as a name; the ninth
						// handled cell gets column 0.
						if (columnIndex == 8){
							columnIndex = 0;
						}
					}
					rowIndex--;
				}
			}
		}
	}
	//释放database
	public void releaseDatabase() {
		// Only drops the reference; the database is not closed here.
		this.database=null;
	}
	//appendFormat
	public void appendFormat(StringBuffer sb,String s,Object... args) {
		sb.append(String.format(s,args));
	}
	//判断网络是否已连接
	public boolean isNetworkConnected() {
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Reports only the Wi-Fi network's state; mobile data does not count.
		return connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected();
	}
}
