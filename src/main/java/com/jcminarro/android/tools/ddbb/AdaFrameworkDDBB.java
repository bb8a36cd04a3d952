/*
 * Stores and reads cinema listing data (provinces, cities, cines, films, days and schedules) in a
 * local Ada framework database behind the IDDBB interface. Each public method locks the single
 * DataContext and forwards to one of its typed ObjectSet subclasses, which build SQL selection
 * strings from the framework's table and field names and turn most failures into null, an empty
 * list or false. The addOrUpdate methods share one pattern: find the stored row by a natural key,
 * copy its internal ID onto the incoming entity, and save only when the incoming timestamp is
 * newer. Relations such as city to province are read by joining the framework's LINK_ tables.
 */
package com.jcminarro.android.tools.ddbb;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.jcminarro.android.tools.models.Cine;
import com.jcminarro.android.tools.models.City;
import com.jcminarro.android.tools.models.Day;
import com.jcminarro.android.tools.models.Film;
import com.jcminarro.android.tools.models.Province;
import com.jcminarro.android.tools.models.Schedule;
import com.mobandme.ada.Entity;
import com.mobandme.ada.ObjectContext;
import com.mobandme.ada.ObjectSet;
import com.mobandme.ada.exceptions.AdaFrameworkException;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Every IDDBB call goes through the one DataContext created in the constructor, so all instances
 * of this class hold separate contexts on the same database name.
 */
public class AdaFrameworkDDBB implements IDDBB
{
	private static final String TAG = AdaFrameworkDDBB.class.getSimpleName();

	@Override
	public Cine getCineByValue(int cineValue)
	{
		// Every public method locks the same DataContext, so calls on one instance run one at a
		// time and never touch the shared object sets concurrently.
		synchronized (dataContext)
		{
			return dataContext.getCinesSet().getCineByValue(cineValue);
		}
	}

	@Override
	public List<Cine> getFavouritesCines()
	{
		synchronized (dataContext)
		{
			// Returns at most 1000 cines, the row limit set in CineObjectSet.getFavoriteCines.
			return dataContext.getCinesSet().getFavoriteCines();
		}
	}

	@Override
	public boolean addOrUpdateCine(Cine cine)
	{
		synchronized (dataContext)
		{
			// True also covers the case where a stored copy exists and nothing is written because
			// the incoming timestamp is not newer.
			return dataContext.getCinesSet().addOrUpdate(cine);
		}
	}

	@Override
	public City getCityByValue(int cityValue)
	{
		synchronized (dataContext)
		{
			return dataContext.getCitiesSet().getCityByValue(cityValue);
		}
	}

	@Override
	public boolean addOrUpdateCity(City cityToAdd)
	{
		synchronized (dataContext)
		{
			return dataContext.getCitiesSet().addOrUpdate(cityToAdd);
		}
	}

	@Override
	public Province getProvinceByValue(int provinceValue)
	{
		synchronized (dataContext)
		{
			return dataContext.getProvincesSet().getProvinceByValue(provinceValue);
		}
	}

	@Override
	public boolean addOrUpdateProvince(Province province)
	{
		synchronized (dataContext)
		{
			return dataContext.getProvincesSet().addOrUpdate(province);
		}
	}

	@Override
	public boolean addOrUpdateFilm(Film filmToAdd)
	{
		synchronized (dataContext)
		{
			return dataContext.getFilmsSet().addOrUpdate(filmToAdd);
		}
	}

	@Override
	public Film getFilmByURL(String filmURL)
	{
		synchronized (dataContext)
		{
			return dataContext.getFilmsSet().getFilmByUrl(filmURL);
		}
	}

	@Override
	public boolean setFavoriteCine(Cine cine, boolean favoite)
	{
		synchronized (dataContext)
		{
			// Throws IllegalStateException out of this lock when the cine has no positive ID, that
			// is, when it was never stored.
			return dataContext.getCinesSet().setFavoriteCine(cine, favoite);
		}
	}

	@Override
	public List<Day> getLast7Days()
	{
		synchronized (dataContext)
		{
			return dataContext.getDaysSet().getLast7Days();
		}
	}

	@Override
	public boolean addOrUpdateDay(Day dayToAdd)
	{
		synchronized (dataContext)
		{
			return dataContext.getDaysSet().addOrUpdateDay(dayToAdd);
		}
	}

	@Override
	public Day getDayByValue(String dayValue)
	{
		synchronized (dataContext)
		{
			return dataContext.getDaysSet().getDayByValue(dayValue);
		}
	}

	@Override
	public boolean addOrUpdateSchedule(Schedule schedule)
	{
		synchronized (dataContext)
		{
			return dataContext.getScheduleSet().addOrUpdateSchedule(schedule);
		}
	}

	@Override
	public Schedule getScheduleByServerId(int scheduleServerId)
	{
		synchronized (dataContext)
		{
			return dataContext.getScheduleSet().getScheduleByServerId(scheduleServerId);
		}
	}

	@Override
	public List<Schedule> getSchedule(int cineValue, String day)
	{
		synchronized (dataContext)
		{
			return dataContext.getScheduleSet().getSchedule(cineValue, day);
		}
	}

	@Override
	public List<Province> getProvinces()
	{
		synchronized (dataContext)
		{
			return this.dataContext.getProvinces();
		}
	}

	@Override
	public List<City> getCities(int provinceValue)
	{
		synchronized (dataContext)
		{
			return this.dataContext.getCities(provinceValue);
		}
	}

	@Override
	public List<Cine> getCines(int cityValue)
	{
		synchronized (dataContext)
		{
			// Empty list when no city has this value, since DataContext.getCines only queries
			// after the city lookup succeeds.
			return this.dataContext.getCines(cityValue);
		}
	}

	@Override
	public List<Cine> getCinesOfProvince(int provinceValue)
	{
		synchronized (dataContext)
		{
			return this.dataContext.getCinesOfProvince(provinceValue);
		}
	}

	@Inject
	public AdaFrameworkDDBB(Context context)
	{
		// Keeping only the application context stops the database object from holding on to a
		// shorter-lived context such as an Activity.
		this.dataContext = new DataContext(context.getApplicationContext());
	}

	/**
	 * Assigned once in the constructor and also used as the lock object by every public method.
	 */
	private final DataContext dataContext;

	/**
	 * Owns the database connection settings and one ObjectSet per entity type; the sets also reach
	 * back through it to read each other's table names when building joins.
	 */
	private static class DataContext extends ObjectContext
	{
		private static final String LOG_TAG = DataContext.class.getSimpleName();

		/**
		 * For an external storage path of /storage/emulated/0 this expands to
		 * /storage/emulated/0/CarteleraApp/.
		 */
		static final String DATABASE_FOLDER = "%s/CarteleraApp/";
		private static final String NAME_DB = "db_carteleraapp";
		private static final int VERSION_DB = 1;

		/**
		 * These stay null until initializeObjectSets runs, and stay null if initialization throws
		 * before reaching them.
		 */
		private ProvinceObjectSet provincesSet;
		private CityObjectSet citiesSet;
		private CineObjectSet cinesSet;
		private FilmObjectSet filmsSet;
		private DaysObjectSet daysSet;
		private ScheduleObjectSet scheduleSet;

		/**
		 * Starts from an empty list so that an unknown city value gives an empty result rather
		 * than null.
		 */
		public List<Cine> getCines(int cityValue)
		{
			List<Cine> result = new ArrayList<Cine>();
			City city = this.citiesSet.getCityByValue(cityValue);
			if (city != null)
				result = this.cinesSet.getCines(city);
			return result;
		}

		/**
		 * The cines of every stored city of the province. Empty list, not null, when no province
		 * has that value.
		 */
		public List<Cine> getCinesOfProvince(int provinceValue)
		{
			List<Cine> result = new ArrayList<Cine>();
			for (City city : getCities(provinceValue))
				result.addAll(this.cinesSet.getCines(city));
			return result;
		}

		public List<City> getCities(int provinceValue)
		{
			List<City> result = new ArrayList<City>();

			// Resolves the province by its value first because the join in CityObjectSet.getCities
			// filters on the province's internal ID.
			Province province = this.provincesSet.getProvinceByValue(provinceValue);
			if (province != null)
				result = this.citiesSet.getCities(province);
			return result;
		}

		public List<Province> getProvinces()
		{
			return this.provincesSet.getProvinces();
		}

		public ProvinceObjectSet getProvincesSet()
		{
			return this.provincesSet;

		}

		public CityObjectSet getCitiesSet()
		{
			return this.citiesSet;
		}

		public CineObjectSet getCinesSet()
		{
			return this.cinesSet;
		}

		public FilmObjectSet getFilmsSet()
		{
			return this.filmsSet;
		}

		public DaysObjectSet getDaysSet()
		{
			return this.daysSet;
		}

		public ScheduleObjectSet getScheduleSet()
		{
			return this.scheduleSet;
		}

		public DataContext(Context context)
		{
			// Opens the database by name and version before the object sets exist, because each
			// set is built against this context.
			super(context, NAME_DB, VERSION_DB);
			initializeContext();
		}

		private void initializeContext()
		{
			try
			{
				// The framework options are set before any object set is created so the sets are
				// built under these settings.
				enableDebugMode(false);
				setUseTransactions(true);
				setUseTableIndexes(true);
				setEncryptionAlgorithm("AES");
				setMasterEncryptionKey("MASTER_KEY_PLACEHOLDER");
				initializeObjectSets();
			} catch (Exception e)
			{
				// Any failure is only logged; the constructor still completes, and sets not yet
				// assigned remain null for later calls.
				Log.e(LOG_TAG, "initializeContext()", e);
			}
		}

		private void initializeObjectSets() throws AdaFrameworkException
		{
			// Cine and schedule sets receive this DataContext directly because their queries read
			// other sets' table names through it.
			this.provincesSet = new ProvinceObjectSet(this);
			this.citiesSet = new CityObjectSet(this);
			this.cinesSet = new CineObjectSet(this);
			this.filmsSet = new FilmObjectSet(this);
			this.daysSet = new DaysObjectSet(this);
			this.scheduleSet = new ScheduleObjectSet(this);

			// Loads the stored provinces ordered by name and the stored days ordered by day into
			// their sets right after creation.
			this.provincesSet.fill("name ASC");
			this.daysSet.fill("day ASC");
		}

		private static String getDataBaseFolder()
		{
			String result = "";

			try
			{
				// The external storage path fills the %s in DATABASE_FOLDER; if this throws, the
				// empty starting value is returned.
				result = String.format(DATABASE_FOLDER, Environment.getExternalStorageDirectory().getAbsolutePath());

				File resultFolder = new File(result);
				if (!resultFolder.exists())
				{
					// The return value of mkdirs is not checked, so a folder that could not be
					// created still yields its path.
					resultFolder.mkdirs();
				}

			} catch (Exception ex)
			{
				Crashlytics.log(Log.ERROR, TAG, "[DataContext - getDataBaseFolder] - (line 223): ");
				Crashlytics.logException(ex);
			}

			return result;
		}
	}

	/**
	 * Queries and writes cines; favourites are kept as a numeric favorite column and city
	 * membership is read through the framework's link table.
	 */
	public static class CineObjectSet extends ObjectSet<Cine>
	{
		private static final String LOG_TAG = CineObjectSet.class.getSimpleName();

		private static final long serialVersionUID = -8958074614076520006L;

		/**
		 * Needed by getCines to name the city table and its ID field in the join.
		 */
		private DataContext dataContext;

		public List<Cine> getFavoriteCines()
		{
			List<Cine> result = new ArrayList<Cine>();

			try
			{
				// Any favorite value above zero counts as a favourite, so the stored flag is
				// compared numerically against 0.
				String wherePattern = String.format("%s > ?", getDataTableFieldName("favorite"));
				String[] whereValues = new String[]{"0"};

				// Offset 0 and limit 1000 cap the result at 1000 rows; a null result is replaced
				// by an empty list below.
				result = search(true, wherePattern, whereValues, null, null, null, 0, 1000);

				if (result == null)
					result = new ArrayList<Cine>();
			} catch (Exception ex)
			{
				Crashlytics.log(Log.ERROR, TAG, "[CineObjectSet - getFavoriteCines] - (line 204): ");
				Crashlytics.logException(ex);
			}

			return result;
		}

		public Cine getCineByValue(int cineValue)
		{
			Cine result = null;
			try
			{
				String wherePattern = String.format("%s = ?", getDataTableFieldName("value"));
				String[] whereValues = new String[]{Integer.toString(cineValue)};
				// Offset 0 and limit 1 keep only the first row whose value column matches, so
				// duplicate values resolve to one of them.
				List<Cine> list = search(true, wherePattern, whereValues, null, null, null, 0, 1);

				if (list != null && list.size() > 0)
				{
					result = list.get(0);
				}
			} catch (Exception ex)
			{
				Crashlytics.log(Log.ERROR, TAG, "[CineObjectSet - getCineByValue] - (line 231): ");
				Crashlytics.logException(ex);
			}

			return result;
		}

		public List<Cine> getCines(City city)
		{
			List<Cine> result = new ArrayList<Cine>();

			try
			{
				// With cine table T, city table C and field names city and ID this reads T INNER
				// JOIN LINK_T_city_C ON (T.ID = LINK_T_city_C.T_ID), pairing each cine with its
				// link rows.
				String table = String.format("%s INNER JOIN LINK_%s_%s_%s ON (%s.%s = LINK_%s_%s_%s.%s_%s)", getDataBaseTableName(),
						getDataBaseTableName(), getDataTableFieldName("city"), dataContext.getCitiesSet().getDataBaseTableName(),
						getDataBaseTableName(), getDataTableFieldName("ID"), getDataBaseTableName(), getDataTableFieldName("city"),
						dataContext.getCitiesSet().getDataBaseTableName(), getDataBaseTableName(), getDataTableFieldName("ID"));

				// Same names give LINK_T_city_C.C_ID = ?, keeping only link rows that point at the
				// given city.
				String wherePattern = String.format("LINK_%s_%s_%s.%s_%s = ?", getDataBaseTableName(), getDataTableFieldName("city"),
						dataContext.getCitiesSet().getDataBaseTableName(), dataContext.getCitiesSet().getDataBaseTableName(),
						dataContext.getCitiesSet().getDataTableFieldName("ID"));

				// The city's internal ID, not its value, is the bound parameter, so the city must
				// already be stored.
				String[] whereValues = new String[]{String.format("%d", city.getID())};
				String[] fields = new String[getDataBaseTableFields().length];
				for (int i = 0; i < fields.length; i++)
					fields[i] = String.format("%s.%s", getDataBaseTableName(), getDataBaseTableFields()[i]);

				result = search(table, true, fields, wherePattern, whereValues, Cine.DEFAULT_SORT, null, null, null, null);
			} catch (Exception ex)
			{
				Crashlytics.log(Log.ERROR, TAG, "[CineObjectSet - getCines] - (line 260): ");
				Crashlytics.logException(ex);
			}

			return result;
		}

		public boolean addOrUpdate(Cine cine)
		{
			// Starts true so the branch where nothing is written also reports success.
			boolean result = true;

			try
			{
				// Local cine exists?
				Cine auxCine = getCineByValue(cine.getValue());
				// The lookup key is the cine's value; a match means the incoming object describes
				// an already stored row.
				if (auxCine != null)
				{
					// Copying the stored ID makes the later save update that row instead of
					// inserting a second one.
					cine.setInternalID(auxCine.getID());
					// The stored favourite flag wins over the incoming one, so a refreshed cine
					// keeps the user's choice.
					cine.setFavorite(auxCine.isFavorite());
					// Only a strictly newer timestamp writes: stored 100 and incoming 150 updates
					// the row, while incoming 100 or 90 leaves it untouched.
					if (cine.getTimestamp() > auxCine.getTimestamp())
					{
						Crashlytics.log(Log.DEBUG, TAG, "[CineObjectSet - addOrUpdate] - (line 270): Update");

						cine.setStatus(Entity.STATUS_UPDATED);
						add(cine);
						save();
					}
				} else
				{
					Crashlytics.log(Log.DEBUG, TAG, "[CineObjectSet - addOrUpdate] - (line 276): AddNew");

					// Add cine
					add(cine);
					save();
				}
			} catch (Exception ex)
			{
				result = false;

				Crashlytics.logException(ex);
			}

			return result;
		}

		public boolean setFavoriteCine(Cine cine, boolean favorite)
		{
			Log.d(TAG, "[CineObjectSet - setFavoriteCine] - (line 328): cine: " + cine);
			// An ID of zero or below means the cine was never saved, so it cannot be marked as
			// updated.
			if (cine.getID() <= 0)
				throw new IllegalStateException("Cine must be added");

			boolean result = true;
			try
			{
				cine.setFavorite(favorite);
				// Marking the entity as updated before add and save makes the framework write over
				// its existing row.
				cine.setStatus(Entity.STATUS_UPDATED);
				add(cine);

				save();
			} catch (AdaFrameworkException e)
			{
				Crashlytics.log(Log.ERROR, TAG, "[CineObjectSet - setFavoriteCine] - (line 336): ");
				Crashlytics.logException(e);
				result = false;
			}

			return result;

		}

		public CineObjectSet(DataContext context) throws AdaFrameworkException
		{
			super(Cine.class, context);
			// Kept typed as DataContext so getCines can ask it for the city set.
			this.dataContext = context;
		}
	}

	public static class CityObjectSet extends ObjectSet<City>
	{
		private static final long serialVersionUID = -8958074614076520006L;

		private DataContext dataContext;

		public boolean addOrUpdate(City city)
		{
			boolean result;

			try
			{
				// Local city exists?
				City auxCity = getCityByValue(city.getValue());
				if (auxCity != null)
				{
					city.setInternalID(auxCity.getID());
					// A stored city with an equal or newer timestamp is left as it is and the
					// method still returns true.
					if (city.getTimestamp() > auxCity.getTimestamp())
					{
						Crashlytics.log(Log.DEBUG, TAG, "[CityObjectSet - addOrUpdate] - (line 334): Update");
						city.setStatus(Entity.STATUS_UPDATED);
						add(city);
						save();
					}
				} else
				{
					Crashlytics.log(Log.DEBUG, TAG, "[CityObjectSet - addOrUpdate] - (line 340): AddNew");

					// Add city
					add(city);
					save();
				}
				// Reached after either branch, including the no-write case, so false only signals
				// an exception.
				result = true;
			} catch (Exception ex)
			{
				result = false;
				Crashlytics.log(Log.ERROR, TAG, "[CityObjectSet - addOrUpdate] - (line 349): ");
				Crashlytics.logException(ex);
			}

			return result;
		}

		public City getCityByValue(int cityValue)
		{
			City result = null;

			try
			{
				String wherePattern = String.format("%s = ?", getDataTableFieldName("value"));
				String[] whereValues = new String[]{Integer.toString(cityValue)};
				List<City> list = search(true, wherePattern, whereValues, null, null, null, 0, 1);

				if (list != null && list.size() > 0)
				{
					result = list.get(0);
				}
			} catch (Exception ex)
			{
				result = null;
				Crashlytics.log(Log.ERROR, TAG, "[CityObjectSet - getCityByValue] - (line 375): ");
				Crashlytics.logException(ex);
			}

			return result;
		}

		public List<City> getCities(Province province)
		{
			List<City> cities = new ArrayList<City>();

			try
			{
				// Same join shape as CineObjectSet.getCines: with city table T and province table
				// P it joins T to LINK_T_province_P on T.ID = LINK_T_province_P.T_ID.
				String table = String.format("%s INNER JOIN LINK_%s_%s_%s ON (%s.%s = LINK_%s_%s_%s.%s_%s)", getDataBaseTableName(),
						getDataBaseTableName(), getDataTableFieldName("province"), dataContext.getProvincesSet().getDataBaseTableName(),
						getDataBaseTableName(), getDataTableFieldName("ID"), getDataBaseTableName(), getDataTableFieldName("province"),
						dataContext.getProvincesSet().getDataBaseTableName(), getDataBaseTableName(), getDataTableFieldName("ID"));

				String wherePattern = String.format("LINK_%s_%s_%s.%s_%s = ?", getDataBaseTableName(), getDataTableFieldName("province"),
						dataContext.getProvincesSet().getDataBaseTableName(), dataContext.getProvincesSet().getDataBaseTableName(),
						dataContext.getProvincesSet().getDataTableFieldName("ID"));

				// Binds the province's internal ID, which DataContext.getCities obtains by looking
				// the province up by value first.
				String[] whereValues = new String[]{String.format("%d", province.getID())};
				String[] fields = new String[getDataBaseTableFields().length];
				for (int i = 0; i < fields.length; i++)
					fields[i] = String.format("%s.%s", getDataBaseTableName(), getDataBaseTableFields()[i]);

				// Cities come back sorted by name; a null result is turned into an empty list
				// below.
				cities = search(table, true, fields, wherePattern, whereValues, "name ASC", null, null, null, null);

				if (cities == null)
					cities = new ArrayList<City>();
			} catch (Exception ex)
			{
				Crashlytics.log(Log.ERROR, TAG, "[CityObjectSet - getCities] - (line 415): ");
				Crashlytics.logException(ex);
			}

			return cities;
		}

		public CityObjectSet(ObjectContext context) throws AdaFrameworkException
		{
			super(City.class, context);
			// Any other ObjectContext leaves dataContext null, in which case getCities fails
			// inside its try block and returns an empty list.
			if (context instanceof DataContext)
				this.dataContext = (DataContext) context;
		}
	}

	public static class ProvinceObjectSet extends ObjectSet<Province>
	{
		private static final long serialVersionUID = -8958074614076520006L;

		public boolean addOrUpdate(Province province)
		{
			boolean result = true;

			try
			{
				// Local province exists?
				Province auxProvince = getProvinceByValue(province.getValue());
				if (auxProvince != null)
				{
					province.setInternalID(auxProvince.getID());
					if (province.getTimestamp() > auxProvince.getTimestamp())
					{
						Crashlytics.log(Log.DEBUG, TAG, "[ProvinceObjectSet - addOrUpdate] - (line 303): Update");
						province.setStatus(Entity.STATUS_UPDATED);
						add(province);
						save();
					}
				} else
				{
					Crashlytics.log(Log.DEBUG, TAG, "[ProvinceObjectSet - addOrUpdate] - (line 309): AddNew");

					// Add province
					add(province);
					save();
				}
			} catch (Exception ex)
			{
				result = false;
				Crashlytics.logException(ex);
			}

			return result;
		}

		public Province getProvinceByValue(int provinceValue)
		{
			Province result = null;

			try
			{
				String wherePattern = String.format("%s = ?", getDataTableFieldName("value"));
				String[] whereValues = new String[]{Integer.toString(provinceValue)};
				List<Province> list = search(true, wherePattern, whereValues, null, null, null, 0, 1);

				if (list != null && list.size() > 0)
				{
					result = list.get(0);
				}
			} catch (Exception ex)
			{
				// Errors here are not logged; a failed lookup looks the same as a missing
				// province.
				result = null;
			}

			return result;
		}

		public List<Province> getProvinces()
		{
			List<Province> result;

			try
			{
				// No order is requested here, and offset 0 with a null limit returns every stored
				// province.
				List<Province> provinces = this.search(true, null, null, null, null, null, 0, null);
				// Copies into a fresh list so callers always receive a non-null list, empty when
				// nothing is stored or the query fails.
				result = new ArrayList<Province>();
				if (provinces != null)
				{
					for (Province province : provinces)
					{
						result.add(province);
					}
				}
			} catch (Exception ex)
			{
				result = new ArrayList<Province>();
			}

			return result;
		}

		public ProvinceObjectSet(ObjectContext context) throws AdaFrameworkException
		{
			super(Province.class, context);
		}
	}

	public static class FilmObjectSet extends ObjectSet<Film>
	{
		private static final long serialVersionUID = -8958074614076520006L;

		public FilmObjectSet(ObjectContext context) throws AdaFrameworkException
		{
			super(Film.class, context);
		}

		/**
		 * Null, blank and Film.URL_FAIL never reach the database and give null.
		 * addOrUpdate therefore stores a film with such a URL as a new row every time.
		 */
		public Film getFilmByUrl(String url)
		{
			Film result = null;

			if (url != null && !url.trim().equals("") && !url.equals(Film.URL_FAIL))
			{
				try
				{
					String wherePattern = String.format("%s = ?", getDataTableFieldName("URL"));
					String[] whereValues = new String[]{url};
					List<Film> list = search(true, wherePattern, whereValues, null, null, null, 0, 1);

					if (list != null && list.size() > 0)
					{
						result = list.get(0);
					}
				} catch (Exception ex)
				{
					result = null;
				}
			}

			return result;
		}

		public boolean addOrUpdate(Film film)
		{
			// Only AdaFrameworkException is caught below, so other runtime exceptions from the
			// lookup or save reach the caller.
			boolean result = true;

			try
			{
				// Local film exists?
				Film auxFilm = getFilmByUrl(film.getURL());
				if (auxFilm != null)
				{
					// A film is matched by URL; copying the stored ID lets save update that row.
					film.setInternalID(auxFilm.getID());
					// Equal timestamps count as not newer, so re-sending the same film changes
					// nothing.
					if (auxFilm.getTimestamp() < film.getTimestamp())
					{
						Crashlytics.log(Log.DEBUG, TAG, "[FilmObjectSet - addOrUpdate] - (line 482): Update");
						film.setStatus(Entity.STATUS_UPDATED);
						add(film);
						save();
					}
				} else
				{
					Crashlytics.log(Log.DEBUG, TAG, "[FilmObjectSet - addOrUpdate] - (line 488): AddNew");

					add(film);
					save();
				}
			} catch (AdaFrameworkException ex)
			{
				result = false;
				Crashlytics.log(Log.ERROR, TAG, "[FilmObjectSet - addOrUpdate] - (line 495): ");
				Crashlytics.logException(ex);
			}

			return result;
		}
	}

	public static class DaysObjectSet extends ObjectSet<Day>
	{
		private static final long serialVersionUID = -8958074614076520006L;

		/**
		 * Private, but reachable from AdaFrameworkDDBB because this is a nested class; null or
		 * blank day strings return null without a query.
		 */
		private Day getDayByValue(String dayValue)
		{
			Day result = null;

			if (dayValue != null && !dayValue.trim().equals(""))
			{
				try
				{
					String wherePattern = String.format("%s = ?", getDataTableFieldName("day"));
					String[] whereValues = new String[]{dayValue};
					List<Day> list = search(true, wherePattern, whereValues, null, null, null, 0, 1);

					if (list != null && list.size() > 0)
					{
						result = list.get(0);
					}
				} catch (Exception ex)
				{
					Crashlytics.log(Log.ERROR, TAG, "[DaysObjectSet - getDayByValue] - (line 599): ");
					Crashlytics.logException(ex);
					result = null;
				}
			}

			return result;
		}

		public boolean addOrUpdateDay(Day day)
		{
			boolean result = true;

			try
			{
				// Local day exists?
				Day auxDay = getDayByValue(day.getDay());
				if (auxDay != null)
				{
					// A stored day is never rewritten; the incoming object only receives the
					// stored ID so callers can link schedules to it.
					day.setInternalID(auxDay.getID());
				} else
				{
					// A null or blank day string always reaches this branch, since getDayByValue
					// returns null for it.
					add(day);
					save();
				}
			} catch (AdaFrameworkException ex)
			{
				result = false;
				Crashlytics.log(Log.ERROR, TAG, "[DaysObjectSet - addOrUpdateDay] - (line 618): ");
				Crashlytics.logException(ex);
			}

			return result;
		}

		/**
		 * The last seven days stored, in ascending day order, or fewer if fewer are stored. On error
		 * the list is empty.
		 */
		public List<Day> getLast7Days()
		{
			List<Day> result = new ArrayList<Day>();
			try
			{
				// Ordering by day descending with a limit of 7 picks the seven latest days; the
				// null offset leaves no rows skipped.
				List<Day> days = search(true, null, null, "day DESC", null, null, null, 7);

				if (days != null)
					result.addAll(days);
				// Reversing turns the descending result into ascending order, for example days 10
				// down to 4 become 4 up to 10.
				Collections.reverse(result);
			} catch (Exception ex)
			{
				Crashlytics.log(Log.ERROR, TAG, "[DaysObjectSet - getLast7days] - (line 586): ");
				Crashlytics.logException(ex);
			}

			return result;
		}

		public DaysObjectSet(ObjectContext context) throws AdaFrameworkException
		{
			super(Day.class, context);
		}
	}

	public static class ScheduleObjectSet extends ObjectSet<Schedule>
	{
		private static final long serialVersionUID = -8958074614076520006L;

		/**
		 * Gives getSchedule the table and field names of the film, day and cine sets.
		 */
		private final DataContext dataContext;

		public ScheduleObjectSet(DataContext context) throws AdaFrameworkException
		{
			super(Schedule.class, context);
			this.dataContext = context;
		}

		public boolean addOrUpdateSchedule(Schedule schedule)
		{
			boolean result = true;

			try
			{
				// Local schedule exists?
				Schedule auxSchedule = getScheduleByServerId(schedule.getServerId());
				if (auxSchedule != null)
				{
					schedule.setInternalID(auxSchedule.getID());
					// Only a strictly newer incoming timestamp leads to an update; otherwise the
					// call still returns true.
					if (auxSchedule.getTimestamp() < schedule.getTimestamp())
					{
						Crashlytics.log(Log.DEBUG, TAG, "[ScheduleObjectSet - addOrUpdateSchedule] - (line 680): Update");
						schedule.setStatus(Entity.STATUS_UPDATED);
						add(schedule);
						save();
					}

				} else
				{
					Crashlytics.log(Log.DEBUG, TAG, "[ScheduleObjectSet - addOrUpdateSchedule] - (line 686): AddNew");

					add(schedule);
					save();
				}
			} catch (AdaFrameworkException ex)
			{
				result = false;
				Crashlytics.log(Log.ERROR, TAG, "[ScheduleObjectSet - addOrUpdateSchedule] - (line 693): ");
				Crashlytics.logException(ex);
			}

			return result;
		}

		public Schedule getScheduleByServerId(int scheduleServerId)
		{
			Schedule result = null;

			try
			{
				String wherePattern = String.format("%s = ?", getDataTableFieldName("serverId"));
				// The server ID is bound as its decimal string, for example 42 becomes "42".
				String[] whereValues = new String[]{String.format("%d", scheduleServerId)};
				List<Schedule> schedules = search(true, wherePattern, whereValues, null, null, null, 0, 1);

				if (schedules != null && schedules.size() > 0)
				{
					result = schedules.get(0);
				}
			} catch (Exception ex)
			{
				Crashlytics.log(Log.ERROR, TAG, "[ScheduleObjectSet - getScheduleByServerId] - (line 683): ");
				Crashlytics.logException(ex);
			}

			return result;
		}

		public List<Schedule> getSchedule(int cineValue, String day)
		{
			List<Schedule> result = new ArrayList<Schedule>();

			try
			{
				String tableSchedules = this.getDataBaseTableName();
				String tableFims = this.dataContext.getFilmsSet().getDataBaseTableName();
				String tableDays = this.dataContext.getDaysSet().getDataBaseTableName();
				String tableCines = this.dataContext.getCinesSet().getDataBaseTableName();
				// Link tables follow the LINK_<owner table>_<field>_<target table> pattern, for
				// example LINK_S_film_F for schedule table S and film table F.
				String tableLinkedFilms = String.format("LINK_%s_%s_%s", tableSchedules, this.getDataTableFieldName("film"), tableFims);
				String tableLinkedDays = String.format("LINK_%s_%s_%s", tableSchedules, this.getDataTableFieldName("day"), tableDays);
				String tableLinkedCines = String.format("LINK_%s_%s_%s", tableSchedules, this.getDataTableFieldName("cine"), tableCines);
				String ID = getDataTableFieldName("ID");
				String cineValueField = dataContext.getCinesSet().getDataTableFieldName("value");
				// The ID name from the schedule set is reused for every table in the join, so S.ID
				// and F.ID share one column name.
				String dayField = dataContext.getDaysSet().getDataTableFieldName("day");

				// Join schedules with their linked films, days and cines
				String table = String.format(
						"%s LEFT JOIN %s ON %s.%s = %s.%s_%s LEFT JOIN %s ON %s.%s_%s = %s.%s LEFT JOIN %s ON %s.%s = %s.%s_%s "
								+ "LEFT JOIN %s ON %s.%s_%s = %s.%s LEFT JOIN %s ON %s.%s = %s.%s_%s LEFT JOIN %s ON %s.%s_%s = %s.%s ",
						tableSchedules, tableLinkedFilms, tableSchedules, ID, tableLinkedFilms, tableSchedules, ID, tableFims,
						tableLinkedFilms, tableFims, ID, tableFims, ID, tableLinkedDays, tableSchedules, ID, tableLinkedDays, tableSchedules,
						ID, tableDays, tableLinkedDays, tableDays, ID, tableDays, ID, tableLinkedCines, tableSchedules, ID, tableLinkedCines,
						tableSchedules, ID, tableCines, tableLinkedCines, tableCines, ID, tableCines, ID);

				// Each pair of joins below reads S LEFT JOIN LINK_S_film_F ON S.ID =
				// LINK_S_film_F.S_ID LEFT JOIN F ON LINK_S_film_F.F_ID = F.ID, repeated for days
				// and cines.
				Log.d(TAG, "BORRAR[ScheduleObjectSet - getSchedule] - (line 778): " + table);

				// Although the joins are LEFT JOINs, these conditions drop any schedule that has
				// no linked cine with that value or no linked day with that day string.
				String wherePattern = String.format("%s.%s = ? AND %s.%s = ?", tableCines, cineValueField, tableDays, dayField);
				// The cine is matched by its value, not its internal ID, and the day by its stored
				// day string exactly as given.
				String[] whereValues = new String[]{String.format("%d", cineValue), day};
				String[] fields = new String[getDataBaseTableFields().length];
				for (int i = 0; i < fields.length; i++)
					fields[i] = String.format("%s.%s", getDataBaseTableName(), getDataBaseTableFields()[i]);

				result = search(table, true, fields, wherePattern, whereValues, Schedule.DEFAULT_SORT, null, null, null, null);
			} catch (Exception ex)
			{
				// Any failure gives an empty list rather than null.
				result = new ArrayList<Schedule>();
				Crashlytics.log(Log.ERROR, TAG, "[ScheduleObjectSet - getSchedule] - (line 797): ");
				Crashlytics.logException(ex);
			}

			return result;
		}
	}
}
