/*
 * Implements the database interface on top of an ORMLite SQLite open helper whose only table holds
 * films. The constructor builds a private helper, which names a database file at the root of
 * external storage and fetches a DAO for Film keyed by a String id. A lookup by URL goes from
 * getFilmByURL, under a lock on that helper, to the DAO's queryForId. ORMLite calls onCreate when
 * the file is first created and onUpgrade when the stored version differs from DATABASE_VERSION.
 */
package com.jcminarro.android.tools.ddbb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.jcminarro.android.tools.models.Cine;
import com.jcminarro.android.tools.models.City;
import com.jcminarro.android.tools.models.Day;
import com.jcminarro.android.tools.models.Film;
import com.jcminarro.android.tools.models.Province;
import com.jcminarro.android.tools.models.Schedule;

import java.io.File;
import java.sql.SQLException;
import java.util.List;

public class ORMLiteDDBB implements IDDBB {

	/**
	 * Owns the film DAO and the schema callbacks; only the outer constructor creates it.
	 */
	private static class ORMHelper extends OrmLiteSqliteOpenHelper {

		private static final String DATABASE_NAME = "CarteleraApp.db";
		/**
		 * Raising this makes onUpgrade run on the next open, and onUpgrade drops every stored
		 * film.
		 */
		private static final int DATABASE_VERSION = 1;
		private static final String TAG = ORMHelper.class.getSimpleName();

		/**
		 * The String id is the film URL, as getFilmByURL passes it straight to queryForId.
		 */
		private Dao<Film, String> filmsDao;

		private ORMHelper(Context context) {
			// getDatabaseName(true) gives the external storage root's absolute path, then a
			// separator, then CarteleraApp.db.
			super(context, getDatabaseName(true), null, DATABASE_VERSION);
			try {
				// If getDao fails, the exception is only printed and filmsDao stays null.
				filmsDao = getDao(Film.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * With true it returns the absolute path under external storage; with false it returns the
		 * bare file name.
		 */
		private static String getDatabaseName(boolean externalStorageDirectory) {
			final String instDatabaseName;
			if (externalStorageDirectory) {
				instDatabaseName = Environment.
						getExternalStorageDirectory().getAbsolutePath()
						+ File.separator + DATABASE_NAME;
			} else {
				instDatabaseName = DATABASE_NAME;
			}
			return instDatabaseName;
		}

		@Override
		public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
			try {
				Log.d(TAG, "onCreate");
				// Only the Film table is created; a SQLException is printed and not passed on to
				// the caller.
				TableUtils.createTable(connectionSource, Film.class);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
			try {
				// On a version change the films table is dropped and created again, empty
				Log.d(TAG, "onUpgrade");
				// The final true ignores errors such as a missing table, so onCreate still runs.
				TableUtils.dropTable(connectionSource, Film.class, true);
				onCreate(sqLiteDatabase, connectionSource);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}

		public Film getFilmByURL(String urlImage) {
			Film film = null;
			try {
				// queryForId returns null when no row has this id, and a SQLException also leads
				// to null, so callers can't tell the two apart.
				film = filmsDao.queryForId(urlImage);
			} catch (SQLException e) {
				e.printStackTrace();
			}
			return film;
		}
	}

	/**
	 * Also serves as the lock in getFilmByURL.
	 */
	private ORMHelper ormHelper;

	public ORMLiteDDBB(Context context) {
		// Each instance builds its own helper, so separate instances hold separate locks.
		ormHelper = new ORMHelper(context);
	}

	@Override
	public List<Cine> getFavouritesCines() {
		throw new UnsupportedOperationException("Method not implemented yet");
	}

	@Override
	public boolean addOrUpdateCine(Cine cine) {
		throw new UnsupportedOperationException("Method not implemented yet");
	}

	@Override
	public City getCityByValue(int cityValue) {
		throw new UnsupportedOperationException("Method not implemented yet");
	}

	@Override
	public boolean addOrUpdateCity(City city) {
		throw new UnsupportedOperationException("Method not implemented yet");
	}

	@Override
	public boolean addOrUpdateProvince(Province province) {
		throw new UnsupportedOperationException("Method not implemented yet");
	}

	@Override
	public Province getProvinceByValue(int provinceValue) {
		throw new UnsupportedOperationException("Method not implemented yet");
	}

	@Override
	public boolean addOrUpdateFilm(Film film) {
		throw new UnsupportedOperationException("Method not implemented yet");
	}

	@Override
	public Film getFilmByURL(String url) {
		// Lookups made through this instance run one at a time.
		synchronized (ormHelper) {
			return ormHelper.getFilmByURL(url);
		}
	}

	@Override
	public boolean setFavoriteCine(Cine cine, boolean favoite) {
		throw new UnsupportedOperationException("Method not implemented yet");
	}

	@Override
	public List<Day> getLast7Days() {
		throw new UnsupportedOperationException("Method not implemented yet");
	}

	@Override
	public boolean addOrUpdateDay(Day day) {
		throw new UnsupportedOperationException("Method not implemented yet");
	}

	@Override
	public Day getDayByValue(String dayValue) {
		throw new UnsupportedOperationException("Method not implemented yet");
	}

	@Override
	public boolean addOrUpdateSchedule(Schedule schedule) {
		throw new UnsupportedOperationException("Method not implemented yet");
	}

	@Override
	public Schedule getScheduleByServerId(int serverId) {
		throw new UnsupportedOperationException("Method not implemented yet");
	}

	@Override
	public List<Schedule> getSchedule(int cineId, String day) {
		throw new UnsupportedOperationException("Method not implemented yet");
	}

	@Override
	public List<Province> getProvinces() {
		throw new UnsupportedOperationException("Method not implemented yet!!");
	}

    @Override
    public List<City> getCities(int provinceId) {
        throw new UnsupportedOperationException("Method not implemented yet!!");
    }

    @Override
	public List<Cine> getCines(int cityCinemarkId) {
		throw new UnsupportedOperationException("Method not implemented yet!!");
	}

	@Override
	public List<Cine> getCinesOfProvince(int provinceId) {
		throw new UnsupportedOperationException("Method not implemented yet!!");
	}

	@Override
	public Cine getCineByValue(int cineValue) {
		throw new UnsupportedOperationException("Method not implemented yet");
	}

}
