/*
 * Answers text, category and favourite queries against the SQLite file xolo.db; no tables are
 * created here, and copyDatabaseFromAssets writes the asset copy of that file over it. Every
 * method opens its connection through the overridden getWritableDatabase. When onUpgrade has
 * flagged a version change during that open, the override closes the connection, copies the asset
 * and reopens. Text and category queries read the static AppConfig.language at call time, and
 * several append a caller-supplied limit clause. The read methods close cursor and database when
 * done, while isFavourite, addFavourite and removeFavourite close only their cursors.
 */
package elderex.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import common.AppConfig;

import model.FavouriteItem;
import model.Quote;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class ElderexDatabaseHelper extends SQLiteOpenHelper
{

	/**
	 * Both statics get the context of the most recently built helper; copyDatabaseFromAssets reads
	 * appContext, so it throws NullPointerException if no helper has been constructed yet.
	 */
	public static Context appContext = null;
	public static Context context = null;

	public ElderexDatabaseHelper(Context context)
	{
		// Raising this version makes the upgrade overwrite the whole file with the asset copy, which
		// also replaces any stored favourites.
		super(context, "xolo.db", null, 6);
		appContext = ElderexDatabaseHelper.context = context;

	}

	/**
	 * Creates no tables; the queries below need myText and favourites to exist already in the
	 * opened file.
	 */
	@Override
	public void onCreate(SQLiteDatabase db)
	{

	}

	// Upgrading database  
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		Log.w(ElderexDatabaseHelper.class.getName(), "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
		// The file is open here, so getWritableDatabase copies the asset over it once this
		// connection is closed.
		upgraded = true;
	}

	/**
	 * Set inside super.getWritableDatabase when onUpgrade runs, then read and cleared right after
	 * that call returns in the override below.
	 */
	private boolean upgraded;

	@Override
	public SQLiteDatabase getWritableDatabase()
	{
		// The version check, and so any onUpgrade call, happens inside this open, which is why the
		// flag can only be tested afterwards.
		SQLiteDatabase database = super.getWritableDatabase();
		if (upgraded)
		{
			upgraded = false;
			// The connection is closed first so the file is not overwritten while this helper
			// still holds it open.
			close();
			try
			{
				copyDatabaseFromAssets();
			}
			catch (IOException e)
			{
				// A failed copy is only printed and the old file is reopened below; since the
				// upgrade already stored the new version, later opens do not try the copy again.
				e.printStackTrace();
			}
			Log.w(ElderexDatabaseHelper.class.getName(), "Data base is upgraded  ");
			database = super.getWritableDatabase();
		}
		return database;
	}

	// Picks texts whose categories fit the current hour for the selected language
	public ArrayList getTimeBasedTexts(String limit)
	{
		String query = "";

		ArrayList times = new ArrayList();
		// Pattern hhaa gives a two-digit 12-hour clock hour plus the AM/PM marker, so 07:45
		// becomes 07AM and 21:10 becomes 09PM; the checks below match only when the default locale
		// prints the markers as AM and PM.
		String fullZero = "hhaa";
		SimpleDateFormat sdf = new SimpleDateFormat(fullZero);
		String now = sdf.format(new Date());
		switch (AppConfig.language)
		{

			case "English":
			{
				// Hours 05AM to 09AM (5:00 to 9:59) take the morning branch, and 07PM to 11PM
				// (19:00 to 23:59) take the evening categories. Any other hour, say 02PM, gets the
				// whole language with no category filter.
				if (!"05AM".equals(now) && !"06AM".equals(now) && !"07AM".equals(now) && !"08AM".equals(now)
						&&
						!"09AM".equals(now))
				{
					if ("07PM".equals(now) || "08PM".equals(now) || "09PM".equals(now) || "10PM".equals(now)
							||
							"11PM".equals(now))
					{
						// The language is spliced into a LIKE pattern, so text_lang only has to
						// contain it, and categories match by substring as well.
						query = "SELECT * FROM myText WHERE text_lang LIKE '%" + AppConfig.language + "%' AND" +
								" (text_cate LIKE '%night%' OR text_cate LIKE '%alone%'" +
								" OR text_cate LIKE '%love%' OR" +
								" text_cate LIKE '%life%' OR text_cate LIKE '%breakup%' OR " +
								"text_cate LIKE '%broken%' OR " +
								"text_cate LIKE '%sad%') " +
								"ORDER BY RANDOM() ";
					}

					else
					{
						query = "SELECT * FROM myText WHERE text_lang LIKE '%" + AppConfig.language + "%' ORDER BY RANDOM() ";
					}

				}
				else
				{
					query = "SELECT * FROM myText WHERE text_lang LIKE '%" + AppConfig.language + "%' AND" +
							" (text_cate LIKE '%morning%'" +
							" OR text_cate LIKE '%happy%' OR text_cate LIKE '%hardwork%' OR " +
							"text_cate " +
							"LIKE '%time%' OR text_cate LIKE '%motivational%' OR text_cate LIKE " +
							"'%leadership%') " +
							"ORDER BY RANDOM() ";
				}

				// limit is appended verbatim after ORDER BY RANDOM(), so it must be a whole clause
				// such as a LIMIT, or an empty string.
				query += limit;
				break;
			}


			case "हिंदी":
			{
				// Same hour windows as English, with different category sets for the evening and
				// morning branches.
				if (!"05AM".equals(now) && !"06AM".equals(now) && !"07AM".equals(now) && !"08AM".equals(now)
						&&
						!"09AM".equals(now))
				{
					if ("07PM".equals(now) || "08PM".equals(now) || "09PM".equals(now) || "10PM".equals(now)
							||
							"11PM".equals(now))
					{
						query = "SELECT * FROM myText WHERE text_lang LIKE '%" + AppConfig.language + "%' AND " +
								"(text_cate LIKE '%night%' OR text_cate LIKE '%sad%' OR text_cate LIKE '%yaad%' " +
								"OR " +
								"text_cate LIKE '%funny%' OR text_cate LIKE '%broken%' OR text_cate LIKE '%bewafa%') " +
								"ORDER BY RANDOM() ";
					}
					else
					{

						query = "SELECT * FROM myText WHERE text_lang LIKE '%" + AppConfig.language + "%' ORDER BY RANDOM() ";
					}

				}
				else
				{
					query = "SELECT * FROM myText WHERE text_lang LIKE '%" + AppConfig.language + "%' AND" +
							" " +
							"(text_cate LIKE '%morning%'" +
							" OR text_cate LIKE '%god%' OR text_cate LIKE '%2 Lines%' OR text_cate " +
							"LIKE '%royal%' OR text_cate LIKE '%attitude%' OR text_cate LIKE '%all in " +
							"one%')" +
							" ORDER BY RANDOM() ";
				}

				query += limit;
				break;
			}


			case "عربى":

			{
				if (!"05AM".equals(now) && !"06AM".equals(now) && !"07AM".equals(now) && !"08AM".equals(now)
						&&
						!"09AM".equals(now))
				{
					if ("07PM".equals(now) || "08PM".equals(now) || "09PM".equals(now) || "10PM".equals(now)
							||
							"11PM".equals(now))
					{
						query = "SELECT * FROM myText WHERE text_lang LIKE '%" + AppConfig.language + "%'" +
								" AND " +
								"(text_cate LIKE '%مساء الخير%' " +
								"OR text_cate LIKE '%الحب%' OR text_cate LIKE '%حزين%' OR text_cate LIKE '%مكسور%') " +
								"ORDER BY RANDOM() ";
					}
					else
					{
						query = "SELECT * FROM myText WHERE text_lang LIKE '%" + AppConfig.language + "%' ORDER BY RANDOM() ";
					}

				}
				else if ("05AM".equals(now) || "06AM".equals(now) || "07AM".equals(now) || "08AM".equals(now)
						||
						"09AM".equals(now))
				{
					query = "SELECT * FROM myText WHERE text_lang LIKE '%" + AppConfig.language + "%'" +
							" AND (text_cate LIKE '%صباح الخير%' OR text_cate LIKE '%تحفيزية%' OR" +
							" text_cate LIKE '%حياة%') " +
							"ORDER BY RANDOM() ";
				}

				query += limit;
				break;
			}

			// Any other language, "All" included, takes every text, as getRandomTexts does.
			default:

				query = "SELECT * FROM myText ORDER BY RANDOM() " + limit;

		}

		SQLiteDatabase database = getWritableDatabase();
		Cursor cursor = database.rawQuery(query, null);
		try
		{
			// An empty result returns null rather than an empty list, unlike the other list
			// methods here, so callers must check for null.
			if (!cursor.moveToFirst())
			{
				return null;
			}
			do
			{

				Quote quote = new Quote();
				// Columns are read by position from SELECT *, so the first three columns of myText
				// must hold id, text and category in that order.
				quote.id = quote.quoteId = cursor.getInt(0);
				quote.text = cursor.getString(1);
				quote.category = cursor.getString(2);
				times.add(quote);
			}
			while (cursor.moveToNext());

		}
		finally
		{
			cursor.close();
			// The next call to getWritableDatabase opens a new connection after this close.
			database.close();

		}
		return times;

	}


	public ArrayList getTextsByCategory(String category)
	{
		String sql = "";
		ArrayList quotes = new ArrayList();
		// All drops the language filter; otherwise the language is concatenated into the SQL while
		// only the category is bound as a parameter.
		if (AppConfig.language.equals("All"))
		{
			sql = "SELECT * FROM myText where text_cate= ? ORDER BY  RANDOM() ";
		}
		else
		{
			sql = "SELECT * FROM myText where text_cate= ? AND " +
					"text_lang LIKE '%" + AppConfig.language + "%' ORDER BY  RANDOM()";
		}
		SQLiteDatabase database = getWritableDatabase();
		// String.valueOf turns a null category into the text null, so a null argument looks for
		// rows whose category equals that word; the category must match exactly, unlike the LIKE
		// filters elsewhere.
		Cursor cursor = database.rawQuery(sql, new String[]{String.valueOf(category)});
		try
		{
			if (cursor.moveToFirst())
			{
				do
				{
					Quote quote = new Quote();
					quote.id = quote.quoteId = cursor.getInt(0);
					quote.text = cursor.getString(1);
					quote.category = cursor.getString(2);
					quotes.add(quote);
				}
				while (cursor.moveToNext());
			}
		}
		finally
		{
			cursor.close();
			database.close();
		}
		return quotes;
	}

	public ArrayList getRandomTexts(String limit)
	{
		String query = "";
		// All returns texts of every language; in both cases only id and text are selected.
		if (AppConfig.language.equals("All"))
		{
			query = "SELECT text_id,text  FROM myText ORDER BY RANDOM() ";
		}
		else
		{
			query = "SELECT text_id,text FROM myText WHERE text_lang LIKE '%" + AppConfig.language + "%'" +
					" ORDER BY RANDOM() ";
		}
		query += limit;
		ArrayList newQuotes = new ArrayList();
		SQLiteDatabase database = getWritableDatabase();
		Cursor cursor = database.rawQuery(query, null);
		try
		{
			if (cursor.moveToFirst())
			{
				do
				{
					Quote quote = new Quote();
					quote.id = quote.quoteId = cursor.getInt(0);
					quote.text = cursor.getString(1);
					// Only two columns are selected, so the category is filled in with the fixed
					// value "Elderex".
					quote.category = "Elderex";
					newQuotes.add(quote);
				}
				while (cursor.moveToNext());
			}
		}
		finally
		{
			cursor.close();
			database.close();
		}
		return newQuotes;
	}

	public ArrayList getCategories()
	{
		String query = "";
		ArrayList newQuotes = new ArrayList();
		// With All, every distinct category comes back in random order with no row cap.
		if (AppConfig.language.equals("All"))
		{
			query = "SELECT DISTINCT text_cate FROM myText ORDER BY RANDOM()";
		}
		else
		{
			// The CASE ranks the listed category names 1 and all others 2, so listed ones come
			// first; order within a rank is left to SQLite, and at most 54 categories are
			// returned.
			query = "SELECT DISTINCT text_cate FROM myText WHERE text_lang LIKE '%" + AppConfig.language +
					"%' " +
					"ORDER BY CASE WHEN text_cate = 'Positive' OR text_cate = '2 Lines' OR text_cate " +
					"= 'Dil' OR text_cate = 'Sad' OR text_cate = 'Life' OR text_cate = 'Ada' OR " +
					"text_cate = 'Adhuri Mohabbat' OR text_cate = 'Success' OR text_cate = 'Good " +
					"Night' OR text_cate = 'New Year' OR text_cate = 'Bewafa' OR text_cate = 'Good " +
					"Morning' OR text_cate = 'Attitude' OR text_cate = 'Funny' OR text_cate = " +
					"'Yaad' OR text_cate = 'Romantic' OR text_cate = 'Birthday' OR text_cate = " +
					"'Motivation' OR text_cate = 'Cool' OR text_cate = 'Bad Boy' OR text_cate = " +
					"'Inspirational' OR text_cate = 'Business' OR text_cate = 'Royal' OR text_cate " +
					"= 'God' OR text_cate = 'Friend' THEN 1 " +
					" ELSE 2 END LIMIT 54";

		}

		SQLiteDatabase database = getWritableDatabase();
		Cursor cursor = database.rawQuery(query, null);
		try
		{
			if (cursor.moveToFirst())
			{
				do
				{
					Quote quote = new Quote();
					// Each category becomes a Quote holding only category and tag, both set to the
					// name.
					quote.category = quote.tag = cursor.getString(0);
					newQuotes.add(quote);
				}
				while (cursor.moveToNext());
			}
		}
		finally
		{
			cursor.close();
			database.close();
		}
		return newQuotes;

	}

	public ArrayList getFavourites(String limit)
	{
		// Rows come newest id first; DISTINCT * compares whole rows, id included.
		String query = "SELECT DISTINCT * FROM favourites ORDER BY id DESC ";
		query += limit;
		ArrayList newQuotes = new ArrayList();
		SQLiteDatabase database = getWritableDatabase();
		Cursor cursor = database.rawQuery(query, null);
		try
		{
			if (cursor.moveToFirst())
			{
				do
				{
					FavouriteItem favouriteItem = new FavouriteItem();
					// the id column is read but not kept
					cursor.getInt(0);
					// Columns 1 to 3 are read by position into itemId, source and type, so their
					// order in favourites must stay fixed.
					favouriteItem.itemId = cursor.getInt(1);
					favouriteItem.source = cursor.getString(2);
					favouriteItem.type = cursor.getInt(3);
					newQuotes.add(favouriteItem);
				}
				while (cursor.moveToNext());
			}
		}
		catch (Exception e)
		{
			// Any exception while reading rows returns null instead of a partial list; the finally
			// block still closes cursor and database.
			return null;
		}
		finally
		{
			cursor.close();
			database.close();
		}
		return newQuotes;
	}

	public boolean isFavourite(Integer type, Integer source_key)
	{
		// The Integers are concatenated into the SQL; a null argument becomes the word null, and
		// since = NULL matches no row the method then returns false.
		String query = "SELECT source_key,type FROM favourites WHERE source_key=" + source_key +
				" AND " +
				"type=" + type;
		// Only the cursor is closed; the connection stays open, as in addFavourite and
		// removeFavourite.
		SQLiteDatabase database = getWritableDatabase();
		Cursor cursor = database.rawQuery(query, null);
		int count = cursor.getCount();
		cursor.close();
		if (count > 0)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	public boolean addFavourite(Integer type, String source, Integer source_key)
	{
		// OR REPLACE replaces an existing row only when the insert breaks a unique or primary key
		// constraint of favourites; otherwise it simply adds a row.
		String query = "INSERT OR REPLACE INTO favourites (type,source,source_key) VALUES" +
				"(?,?,?)";
		SQLiteDatabase database = getWritableDatabase();
		database.execSQL(query, new Object[]{type, source, source_key});
		// The pair is queried back on the same connection, so true means at least one matching row
		// exists after the insert; a failed insert throws from execSQL rather than returning
		// false.
		query = "SELECT source_key,type FROM favourites WHERE source_key=" + source_key +
				" AND " +
				"type=" + type;
		Cursor cursor = database.rawQuery(query, null);
		int count = cursor.getCount();
		cursor.close();
		if (count > 0)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	public boolean removeFavourite(Integer type, Integer source_key)
	{
		SQLiteDatabase database = getWritableDatabase();
		// Deletes every row with this pair; the method returns true once none remain, so removing
		// a pair that was never stored also returns true.
		String sql = "DELETE FROM favourites WHERE source_key=" + source_key + " AND type=" + type;
		database.execSQL(sql);
		String query = "SELECT source_key,type FROM favourites WHERE source_key=" + source_key +
				" AND " +
				"type=" + type;
		Cursor cursor = database.rawQuery(query, null);
		int count = cursor.getCount();
		cursor.close();
		if (count > 0)
		{
			return false;
		}
		else
		{
			return true;
		}
	}

	public static void copyDatabaseFromAssets() throws IOException
	{
		InputStream input = appContext.getAssets().open("xolo.db");
		// The target is dataDir/databases/xolo.db, the file the helper opens under the name passed
		// to its constructor.
		String outputFileName = appContext.getApplicationInfo().dataDir + "/databases/" + "xolo.db";
		// if the path doesnt exist first, create it
		File f = new File(appContext.getApplicationInfo().dataDir + "/databases/");
		// mkdir creates only the databases directory and relies on dataDir being present.
		if (!f.exists())
			f.mkdir();
		//transfer bytes from the input file to the output file
		OutputStream output = new FileOutputStream(outputFileName);
		byte[] buffer = new byte[1024];

		int length;
		// read returns -1 at end of stream, ending the loop; each pass writes only the bytes just
		// read, at most 1024.
		while ((length = input.read(buffer)) > 0)
		{
			output.write(buffer, 0, length);
		}
		//Close the streams
		output.flush();
		output.close();
		input.close();
	}
}
