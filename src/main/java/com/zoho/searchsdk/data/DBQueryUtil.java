/*
 * Reads the current user's locally stored portals, services, search history, saved searches and
 * per-service accounts, and turns each row into a filter or account model object. Most lookups go
 * through the application ContentResolver against a ZOSDBContract table, with the current user's
 * zuid bound as the first selection argument. The text-search variants instead run raw SQL on
 * ZOSDBHelper's readable database so they can use LIKE patterns or full-text MATCH. Each method
 * opens its own cursor, copies the columns it needs into new objects, and closes the cursor before
 * returning. The only shared state is a static map of enabled portals per service:
 * getAllEnabledPortalList fills it lazily, the portal helpers below read it, and
 * setServiceVsPortalList replaces it.
 */
package com.zoho.searchsdk.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;

import com.zoho.search.android.client.model.filter.ChildFilterObject;
import com.zoho.search.android.client.model.filter.ParentFilterObject;
import com.zoho.search.android.client.model.widgetdata.Evernote.EverNoteAccount;
import com.zoho.search.android.client.model.widgetdata.OneDrive.OneDriveAccount;
import com.zoho.search.android.client.model.widgetdata.box.BoxAccount;
import com.zoho.search.android.client.model.widgetdata.crm.CRMModule;
import com.zoho.search.android.client.model.widgetdata.dropbox.DropBoxAccount;
import com.zoho.search.android.client.model.widgetdata.gmail.GMailAccount;
import com.zoho.search.android.client.model.widgetdata.googledrive.GoogleDriveAccount;
import com.zoho.search.android.client.model.widgetdata.outlook.OutLookAccount;
import com.zoho.search.android.client.model.widgetdata.reports.ReportsWorkspace;
import com.zoho.search.android.client.model.widgetdata.zendesk.ZendeskAccount;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.data.model.DeskModule;
import com.zoho.searchsdk.data.model.SavedSearchObject;
import com.zoho.searchsdk.data.model.SearchHistoryObject;
import com.zoho.searchsdk.internal.Validate;
import com.zoho.searchsdk.util.FilterUtil;
import com.zoho.searchsdk.util.ZOSLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class DBQueryUtil {

	private static final String LOG_TAG = "DBQueryUtil";
	/**
	 * Cache of enabled portals keyed by service name, shared by all portal helpers in this class.
	 * It stays null until the first load or an explicit set; a null or empty map makes the next
	 * getAllEnabledPortalList call read the database again.
	 */
	private static Map<String, List<ParentFilterObject>> serviceVsPortalList;

	/**
	 * Returns the cached map when it holds at least one service; otherwise it queries the portals
	 * table, groups rows by service_name, stores the result as the new cache and returns it. An
	 * empty result is still stored, but because emptiness fails the cache check, every later call
	 * queries again until some portal exists. The returned map is the cached instance itself, so
	 * callers that change it also change what the other portal helpers see.
	 */
	public static Map<String, List<ParentFilterObject>> getAllEnabledPortalList() {
        if(serviceVsPortalList != null && !serviceVsPortalList.isEmpty()) {
            return serviceVsPortalList;
        }
		// This local map hides the static field of the same name; it is built in full and only
		// published through setServiceVsPortalList once the cursor is drained.
		Map<String, List<ParentFilterObject>> serviceVsPortalList = new HashMap<>();
		String[] projection = {
				"portal_id",
				"portal_name",
				"account_zuid",
				"is_default",
				"service_name",
		};
		// Only enabled portals of the current user are read, sorted by display_order, so each
		// service's list keeps that order as rows are appended.
		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.PortalsTable.CONTENT_URI, projection,
				"account_zuid = ? AND is_enabled =1 ",
				new String[]{ZohoOneSearchSDK.getCurrentUserZuid()},
				"display_order");

		if(null!= cursor){
			if (cursor.getCount() >= 1) {
				while (cursor.moveToNext()) {
					String serviceName = cursor.getString(cursor.getColumnIndexOrThrow("service_name"));
					List<ParentFilterObject> portalList;

					// The first row of a service finds no entry and starts a new list; later rows
					// of the same service append to that list. For example, rows (desk, A), (crm,
					// B), (desk, C) give desk → [A, C] and crm → [B].
					if(serviceVsPortalList.containsKey(serviceName)){
                        portalList = serviceVsPortalList.get(serviceName);
                    } else {
                        portalList = null;
                    }

					if(portalList == null) {
						portalList = new ArrayList<>();
					}

					ParentFilterObject zuser = new ParentFilterObject();
					zuser.setDisplayAndName((cursor.getString(cursor.getColumnIndexOrThrow("portal_name"))));
					zuser.setId(cursor.getLong(cursor.getColumnIndexOrThrow("portal_id")));
					zuser.setZuid(cursor.getString(cursor.getColumnIndexOrThrow("account_zuid")));
					// is_default is read as text and only the exact string "1" counts as default;
					// a null value in this column would make equals throw.
					zuser.setDefault((cursor.getString(cursor.getColumnIndexOrThrow("is_default")).equals("1")));
					portalList.add(zuser);

					// Re-putting the same list on every row is harmless; it only matters for the
					// first row of each service, when the list is new.
					serviceVsPortalList.put(serviceName, portalList);
				}
			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}

		// Publishing here makes the fresh map the cache that later calls and the getPortalsList
		// family read.
		setServiceVsPortalList(serviceVsPortalList);
		return serviceVsPortalList;
	}

	/**
	 * Replaces the shared portal cache outright. Passing null or an empty map forces the next
	 * getAllEnabledPortalList call to reload from the database; passing a filled map makes that
	 * map what every portal helper reads.
	 */
	public static void setServiceVsPortalList(Map<String, List<ParentFilterObject>> serviceVsPortalList) {
		DBQueryUtil.serviceVsPortalList = serviceVsPortalList;
	}

	/**
	 * Same as the two-argument form without the synthetic "all portals" entry.
	 */
	public static List<ParentFilterObject> getPortalsList(String serviceName){
        return getPortalsList(serviceName,false);
    }

	/**
	 * Looks up the service's enabled portals in the shared cache and returns a copy, optionally
	 * with an "all portals" entry from FilterUtil placed at index 0. A service with no enabled
	 * portals yields an immutable empty list, so this method never returns null.
	 */
	public static List<ParentFilterObject> getPortalsList(String serviceName, boolean includeAllOption) {

        Map<String, List<ParentFilterObject>> serviceVsPortalList = getAllEnabledPortalList();
        List<ParentFilterObject> portalList = null;
        if(serviceVsPortalList != null && serviceVsPortalList.containsKey(serviceName)){
            // Copying keeps the insert below from changing the cached list that other calls share.
            portalList = new ArrayList<>(serviceVsPortalList.get(serviceName));
        }
        // The "all" entry is added only when there is a real choice: with 3 portals and
        // includeAllOption true the result has 4 entries, the first being the "all" entry; with 1
        // portal it stays at 1.
        if(includeAllOption && portalList != null && portalList.size() > 1){
            portalList.add(0, FilterUtil.getAllPortalParentObject(serviceName));
        }
        if(portalList!= null) {
			return portalList;
		}
		// Collections.emptyList is immutable, so callers that want to add to the result must copy
		// it first.
		return Collections.emptyList();
	}

	/**
	 * Collects display names in cache order; String.valueOf turns a null display name into the
	 * text "null" rather than skipping it.
	 */
	public static ArrayList<String> getPortalNameList(String serviceName) {
		ArrayList<String> portalList = new ArrayList<>();
		Iterator<ParentFilterObject> itr = getPortalsList(serviceName).iterator();
		while (itr.hasNext()) {
			ParentFilterObject zuser = itr.next();
			portalList.add(String.valueOf(zuser.getDisplayName()));
		}
		return portalList;
	}

	/**
	 * Collects portal ids as decimal strings in cache order, for example id 42 becomes "42".
	 */
	public static List<String> getPortalIdList(String serviceName) {
		List<String> portalIdList = new ArrayList<>();
		Iterator<ParentFilterObject> itr = getPortalsList(serviceName).iterator();
		while (itr.hasNext()) {
			ParentFilterObject zuser = itr.next();
			portalIdList.add(String.valueOf(zuser.getId()));
		}
		return portalIdList;
	}

	/**
	 * True only when the service has two or more enabled portals; getPortalsList never returns
	 * null, so the null check never decides the result.
	 */
	public static boolean hasMultiPortal(String serviceName) {
		List<ParentFilterObject> list = getPortalsList(serviceName);
		return (list!= null && list.size() >1);
	}

	/**
	 * Finds a portal of a service by id, first in the cached enabled list and then, if not found
	 * there, directly in the portals table. The database fallback does not filter on is_enabled,
	 * so it can return a portal that is disabled. Only the fallback path sets the service portal
	 * id. It returns null when either argument is null and nothing in the cache matched, or when
	 * no row exists.
	 */
	public static ParentFilterObject getPortalObject(String serviceName, String portalId) {
		Iterator<ParentFilterObject> itr = getPortalsList(serviceName).iterator();
		while (itr.hasNext()) {
			ParentFilterObject user = itr.next();
			// The cached id is formatted and trimmed but portalId is compared as given: id 42
			// matches "42" but not " 42".
			if(String.valueOf(user.getId()).trim().equals(portalId)) {
				return user;
			}
		}
		// The null check comes after the cache scan; a null portalId simply matches nothing there,
		// and a null serviceName finds no cache entry.
		if(serviceName ==null || portalId ==null){
			return null;
		}
		ParentFilterObject zuser = null;
		String[] projection = {
				"portal_id",
				"portal_name",
				"account_zuid",
				"is_default",
				"service_name",
				"service_portal_id",
		};
		// Every portal column plus service_portal_id is read, and the row is matched on user,
		// portal and service together.
		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.PortalsTable.CONTENT_URI, projection,
				"account_zuid = ? AND portal_id = ? AND service_name = ? ",
				new String[]{ZohoOneSearchSDK.getCurrentUserZuid(),portalId,serviceName},
				null);

		if(null!= cursor){
			if (cursor.getCount() >= 1) {
				// If several rows match, each one replaces the previous object, so the last row
				// read is returned.
				while (cursor.moveToNext()) {

					zuser = new ParentFilterObject();
					zuser.setDisplayAndName((cursor.getString(cursor.getColumnIndexOrThrow("portal_name"))));
					zuser.setId(cursor.getLong(cursor.getColumnIndexOrThrow("portal_id")));
					zuser.setZuid(cursor.getString(cursor.getColumnIndexOrThrow("account_zuid")));
					zuser.setDefault((cursor.getString(cursor.getColumnIndexOrThrow("is_default")).equals("1")));
					zuser.setServicePortalID(cursor.getString(cursor.getColumnIndexOrThrow("service_portal_id")));
				}
			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}
		return zuser;
	}

	/**
	 * Reads the zoid of the current user from the user accounts table; returns 0 when the user has
	 * no row, and the last row's value when there are several.
	 */
	public static long getCurrentUserZOID() {
		long id = 0;
		String[] projection = {
				"zoid"
		};

		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.UserAccountsTable.CONTENT_URI, projection,
				"zuid = ? ",
				new String[]{ZohoOneSearchSDK.getCurrentUserZuid()},
				null);
		if(null!= cursor){
			if (cursor.getCount() >= 1) {
				while (cursor.moveToNext()) {
					id = cursor.getLong(cursor.getColumnIndexOrThrow("zoid"));
				}

			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}

		return id;
	}

	/**
	 * Returns the names of the current user's apps marked supported, regardless of whether they
	 * are enabled, in the provider's default order.
	 */
	public static List<String> getSupportedServiceList() {
		List<String> list = new ArrayList<>();
		String[] projection = {
				"service_name",
				"is_supported"
		};

		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.UserAppsTable.CONTENT_URI, projection,
				"account_zuid = ? AND is_supported =1",
				new String[]{ZohoOneSearchSDK.getCurrentUserZuid()},
				null);
		if (null != cursor) {
			if (cursor.getCount() >= 1) {
				while (cursor.moveToNext()) {
					list.add(cursor.getString(cursor.getColumnIndexOrThrow("service_name")));
				}

			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}
		return list;
	}

	/**
	 * Returns only apps that are both enabled and supported for the current user; an app that is
	 * enabled but unsupported is left out.
	 */
	public static List<String> getEnabledServiceList() {
		List<String> list = new ArrayList<>();
		String[] projection = {
				"service_name",
				"is_enabled",
				"is_supported"
		};

		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.UserAppsTable.CONTENT_URI, projection,
				"account_zuid = ? AND is_enabled =1 AND is_supported =1",
				new String[]{ZohoOneSearchSDK.getCurrentUserZuid()},
				null);
		if (null != cursor) {
			if (cursor.getCount() >= 1) {
				while (cursor.moveToNext()) {
					list.add(cursor.getString(cursor.getColumnIndexOrThrow("service_name")));
				}

			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}
		return list;
	}

	/**
	 * Selects the same rows as getSupportedServiceList, apps with is_supported = 1 for the current
	 * user, and returns their service names.
	 */
	public static List<String> getUserPermissionService() {
		List<String> list = new ArrayList<>();
		String[] projection = {
				"service_name",
				"is_supported"
		};

		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.UserAppsTable.CONTENT_URI, projection,
				"account_zuid = ? AND is_supported =1 ",
				new String[]{ZohoOneSearchSDK.getCurrentUserZuid()},
				null);
		if(null!= cursor){
			if (cursor.getCount() >= 1) {
				while (cursor.moveToNext()) {
					list.add(cursor.getString(cursor.getColumnIndexOrThrow("service_name")));
				}
			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}
		return list;
	}

	/**
	 * Looks up the stored display name of another user by zuid within the current user's cached
	 * cards; returns null when no row matches, and the last row's name if several do.
	 */
	public static String getUserName(String uzuid) {
		String name = null;
		String[] projection = {
				"user_zuid",
				"user_name"
		};

		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.CardsZuidTable.CONTENT_URI, projection,
				"account_zuid = ? AND user_zuid =?",
				new String[]{ZohoOneSearchSDK.getCurrentUserZuid(),uzuid},
				null);

		if (null != cursor) {
			if (cursor.getCount() >= 1) {
				while (cursor.moveToNext()) {
					name = ((cursor.getString(cursor.getColumnIndexOrThrow("user_name"))));
				}

			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}
		return name;
	}

	/**
	 * Maps the service's sort_by column to a sort keyword: "1" gives "sorttime", any other
	 * non-null value gives "sortrelv". A null sort_by leaves the result unchanged, so a service
	 * with no row or a null value returns null.
	 */
	public static String getSortValue(String service) {
		String sortValue = null;
		String[] projection = {
				"service_name",
				"sort_by"
		};

		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.UserAppsTable.CONTENT_URI, projection,
				"account_zuid = ? AND service_name = ? ",
				new String[]{ZohoOneSearchSDK.getCurrentUserZuid(), service},
				null);
		if (null != cursor) {
			if (cursor.getCount() >= 1) {
				while (cursor.moveToNext()) {
					String id = cursor.getString(cursor.getColumnIndexOrThrow("sort_by"));
					if(id!= null){
						// For example, sort_by "1" gives "sorttime" and sort_by "0" gives
						// "sortrelv"; with several rows the last non-null one decides.
						sortValue = id.equals("1")?"sorttime":"sortrelv";
					}

				}
			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}
		return sortValue;
	}

	/**
	 * Builds the current user's default mail account from the mail accounts table. It never
	 * returns null: when no default row exists the returned object is the blank one created below,
	 * with no name or id set.
	 */
	public static ParentFilterObject getDefaultMailAccount() {
		String[] projection = {
				"email_address",
				"account_id",
				"account_zuid",
				"is_default",
		};

		ParentFilterObject accountObject = new ParentFilterObject();
		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.MailAccountsTable.CONTENT_URI, projection,
				"account_zuid = ? AND is_default =1",
				new String[]{ZohoOneSearchSDK.getCurrentUserZuid()},
				null);

		if(null!= cursor){
			if (cursor.getCount() >= 1) {
				while (cursor.moveToNext()) {
					accountObject.setName((cursor.getString(cursor.getColumnIndexOrThrow("email_address"))));
					accountObject.setId(cursor.getLong(cursor.getColumnIndexOrThrow("account_id")));
					accountObject.setZuid(cursor.getString(cursor.getColumnIndexOrThrow("account_zuid")));
					// The row was selected by is_default = 1, so the flag is set to true without
					// reading the column.
					accountObject.setDefault(true);
				}

			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}
		return accountObject;
	}

	/**
	 * Lists People departments of the current user, sorted by name without regard to case. An
	 * empty or blank query lists all departments, up to limit when limit is above 0. Any other
	 * query matches names that contain the trimmed text. A null query is logged and returns an
	 * empty list.
	 */
	public static List<ParentFilterObject> getPeopleDept(String query, int limit) {
		List<ParentFilterObject> deptList = new ArrayList<>();

        if(query ==null){
            ZOSLogger.e(LOG_TAG,"Can't query DB for null query");
            return deptList;
        }
		// The quote-doubled copy only decides between the two branches; the LIKE branch binds the
		// raw trimmed text as a parameter, so the doubling never reaches SQL.
		String deptName = query.trim().replaceAll("'", "''").replaceAll("\"", "\"\"");
		Cursor cursor;

		if(deptName.isEmpty()){
			String[] projection = {
					"department_id",
					"department_name"
			};
			String order = "department_name COLLATE NOCASE ASC ";
			// A limit of 0 or less means no LIMIT clause here, so every department is returned.
			if(limit > 0) {
				order = order + "LIMIT " + limit;
			}

			cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
					ZOSDBContract.PeopleDepartmentsTable.CONTENT_URI, projection,
					"account_zuid=?",
					new String[]{ZohoOneSearchSDK.getCurrentUserZuid()},
					order);
		}else {

			// Here the limit is always appended: in SQLite LIMIT 0 returns no rows and a negative
			// LIMIT means no upper bound, unlike the branch above. For example, query "sal"
			// becomes the pattern "%sal%", which matches "Sales" and "Presales".
			String query1 = "SELECT department_name,department_id FROM people_departments WHERE account_zuid=? AND department_name"
                    + " LIKE ?" + " ORDER BY department_name COLLATE NOCASE ASC " +
					" LIMIT "+limit+" OFFSET 0;";
			// The LIKE search runs as raw SQL on the helper's readable database rather than
			// through the content provider, binding zuid and pattern in that order to the two
			// placeholders.
			cursor = ZOSDBHelper.getInstance(ZohoOneSearchSDK.getApplicationContext()).getReadableDatabase().rawQuery(query1,
					new String[]{ZohoOneSearchSDK.getCurrentUserZuid(), "%" + query.trim() + "%"});
		}
		if (null != cursor) {
			if (cursor.getCount() >= 1) {
				while (cursor.moveToNext()) {
					ParentFilterObject simpleFilterObject = new ParentFilterObject();
					// department_id is read as text and parsed, so a value that is not a decimal
					// number makes Long.parseLong throw and ends the method.
					simpleFilterObject.setId(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("department_id"))));
					simpleFilterObject.setDisplayAndName((cursor.getString(cursor.getColumnIndexOrThrow("department_name"))));

					deptList.add(simpleFilterObject);
				}
			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}

		return deptList;
	}

	/**
	 * Fetches one People department of the current user by id; returns null when the id has no
	 * row, and the last matching row if there are several.
	 */
	public static ParentFilterObject getPeopleDepartmentObject(long deptID) {

		String[] projection = {
				"department_name",
				"department_id",
				"account_zuid"
		};

		ParentFilterObject simpleFilterObject = null;

		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.PeopleDepartmentsTable.CONTENT_URI, projection,
				"account_zuid = ? AND department_id =?",
				new String[]{ZohoOneSearchSDK.getCurrentUserZuid(), String.valueOf(deptID)},
				null);
		if (null != cursor) {
			if (cursor.getCount() >= 1) {
				while (cursor.moveToNext()) {

					simpleFilterObject = new ParentFilterObject();
					simpleFilterObject.setDisplayAndName((cursor.getString(cursor.getColumnIndexOrThrow("department_name"))));
					simpleFilterObject.setId(cursor.getLong(cursor.getColumnIndexOrThrow("department_id")));
					simpleFilterObject.setZuid(cursor.getString(cursor.getColumnIndexOrThrow("account_zuid")));
				}
			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}

		return simpleFilterObject;
	}



	/**
	 * Methods related to Search History Suggestion
	 *
	 */

	public static List<SearchHistoryObject> getHistorySuggestionList(String query, int limit) {
		// Returns recent distinct history entries for the suggestion list, newest first, with at
		// most limit rows. An empty query lists the latest searches; any other query
		// prefix-matches search_query through the full-text table. Rows whose stored query is
		// shorter than the typed text are dropped. A null query is logged and returns an empty
		// list, and any exception during the read is logged and ends the read with whatever was
		// collected.
		final List<SearchHistoryObject> list = new ArrayList<>();
		Cursor cursor = null;
		try {
			if (query == null ){
				ZOSLogger.e(LOG_TAG, "Can't query DB for null query");
				Validate.notNull(query, "query");
				return list;
			}
			// The quote-doubled text is used only to pick the branch and for the length filter
			// below; the SQL gets the raw query as a bound parameter.
			final String querySafe = query.replaceAll("'", "''").replaceAll("\"", "\"\"");
			if(querySafe.isEmpty()) {
				// GROUP BY keeps one row per pair of query text and mentioned user mail, so
				// repeating the same search does not repeat the suggestion.
				String dbQuery = "SELECT search_query,mention_zuid,mention_user_mail_id,mention_user_img_url,mention_user_name FROM search_history" +
						" WHERE account_zuid=?" +
						" GROUP BY search_query,mention_user_mail_id" +
						" ORDER BY timestamp" +
						" DESC LIMIT " + limit + " OFFSET 0;";
				cursor= ZOSDBHelper.getInstance(ZohoOneSearchSDK.getApplicationContext()).getReadableDatabase().rawQuery(dbQuery,
						new String[]{ZohoOneSearchSDK.getCurrentUserZuid()});

			} else {

				// The inner SELECT finds search ids whose full-text row matches; the outer query
				// then restricts them to the current user, groups and orders them as in the empty
				// case.
				String dbQuery =
						"SELECT search_query,mention_zuid,mention_user_mail_id,mention_user_img_url,mention_user_name FROM search_history" +
								" WHERE search_id IN (SELECT search_id FROM history_search WHERE history_search MATCH ?)" +
								" AND account_zuid=?" +
								" GROUP BY search_query,mention_user_mail_id" +
								" ORDER BY timestamp" +
								" DESC LIMIT "+ limit + " OFFSET 0;";

				// The MATCH argument uses SQLite full-text syntax: a column filter plus a trailing
				// star for prefix search. For example, query "rep" becomes "search_query:rep*",
				// which matches "report" and "reply".
				cursor= ZOSDBHelper.getInstance(ZohoOneSearchSDK.getApplicationContext()).getReadableDatabase().rawQuery(dbQuery,
						new String[]{"search_query:" + query + "*", ZohoOneSearchSDK.getCurrentUserZuid()});

			}
			if (null != cursor) {
				if (cursor.getCount() >= 1) {
					while (cursor.moveToNext()) {
						String searchQuery = cursor.getString(cursor.getColumnIndexOrThrow("search_query"));
						// For example, with the query "budget" (6 characters) a stored query "bud"
						// (3) is skipped, while "budget 2023" (11) is kept.
						if(querySafe.length() <= searchQuery.length()) {
							SearchHistoryObject obj = new SearchHistoryObject();
							obj.setQuery(searchQuery);
							obj.setMentionedUserZUID(cursor.getString(cursor.getColumnIndexOrThrow("mention_zuid")));
							obj.setMentionedUserMailID(cursor.getString(cursor.getColumnIndexOrThrow("mention_user_mail_id")));
							obj.setMentionedImageURL(cursor.getString(cursor.getColumnIndexOrThrow("mention_user_img_url")));
							obj.setUserName(cursor.getString(cursor.getColumnIndexOrThrow("mention_user_name")));
							list.add(obj);
						}
					}
				}
				if (!cursor.isClosed()) {
					cursor.close();
				}
			}

		} catch (Exception e) {
			// Exceptions thrown by the query or by reading columns end up here; rows added before
			// the failure stay in the returned list.
			ZOSLogger.e(LOG_TAG, "Failed to read search history: " + e.getMessage());
		} finally {
			// Closes the cursor when an exception skipped the close inside the try block.
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}

		return list;
	}


    /**
     * Methods related to Search History Suggestion
     *
     */

    public static List<SearchHistoryObject> getHistorySuggestionListWithTimeStamp(String query, int limit) {
        // Same search as getHistorySuggestionList, but without grouping, so repeated searches each
        // appear. Each entry also carries its search_id and timestamp. Full-text errors such as a
        // malformed MATCH string are logged and give an empty list instead of an exception. A null
        // query is logged and returns an empty list.
        final List<SearchHistoryObject> list = new ArrayList<>();
		if (query == null ){
			ZOSLogger.e(LOG_TAG, "Can't query DB for null query");
			Validate.notNull(query, "query");
			return list;
		}
        // As in the other history methods, this copy only selects the branch and feeds the length
        // filter; it never reaches SQL.
        final String querySafe = query.replaceAll("'", "''").replaceAll("\"", "\"\"");
        Cursor cursor = null;
        // The empty-query branch goes through the content provider, so the LIMIT travels inside
        // the sort-order string; this relies on the provider placing that string at the end of its
        // ORDER BY clause.
        if(querySafe.isEmpty()) {
            String[] searchProjection = {
                    "search_query",
                    "search_id",
                    "mention_zuid",
                    "mention_user_name",
                    "mention_user_mail_id",
                    "mention_user_img_url",
                    "timestamp",
            };
            String order = "timestamp DESC LIMIT " + limit;

            cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
                    ZOSDBContract.SearchHistoryTable.CONTENT_URI, searchProjection,
                    "account_zuid = ? ",
                    new String[]{ZohoOneSearchSDK.getCurrentUserZuid()},
                    order);
        }
        else {

            // Unlike the suggestion query, this one has no GROUP BY and selects search_id and
            // timestamp so each entry can be identified and dated.
            String dbQuery =
                    "SELECT search_query,mention_zuid,mention_user_name,mention_user_mail_id,mention_user_img_url,search_id,timestamp FROM search_history" +
                            " WHERE search_id IN (SELECT search_id FROM history_search WHERE history_search MATCH ?)" +
                            " AND account_zuid=?" +
                            " ORDER BY timestamp" +
                            " DESC LIMIT "+ limit + " OFFSET 0;";

            // If the query or its first read fails, the cursor is closed and set to null, so the
            // code below sees no cursor and an empty list is returned.
            try {
                cursor= ZOSDBHelper.getInstance(ZohoOneSearchSDK.getApplicationContext()).getReadableDatabase().rawQuery(dbQuery,
                        new String[]{"search_query:" + query + "*", ZohoOneSearchSDK.getCurrentUserZuid()});
                // The MATCH runs at the cursor's first read, so a malformed one fails here.
                cursor.getCount();
            } catch (SQLiteException e) {
                ZOSLogger.e(LOG_TAG, "Failed to read search history: " + e.getMessage());
                if (cursor != null) {
                    cursor.close();
                }
                cursor = null;
            }



        }
        if (null != cursor) {
            if (cursor.getCount() >= 1) {
                while (cursor.moveToNext()) {
                    String searchQuery = cursor.getString(cursor.getColumnIndexOrThrow("search_query"));
                    // Same length rule as in getHistorySuggestionList: a stored query shorter than
                    // the typed text is skipped.
                    if(querySafe.length() <= searchQuery.length()) {
                        SearchHistoryObject obj = new SearchHistoryObject();
                        obj.setQuery(searchQuery);
                        // search_id and timestamp are copied only here; the other history
                        // suggestion methods leave them unset.
                        obj.setId(cursor.getLong(cursor.getColumnIndexOrThrow("search_id")));
                        obj.setMentionedUserZUID(cursor.getString(cursor.getColumnIndexOrThrow("mention_zuid")));
                        obj.setMentionedUserMailID(cursor.getString(cursor.getColumnIndexOrThrow("mention_user_mail_id")));
                        obj.setMentionedImageURL(cursor.getString(cursor.getColumnIndexOrThrow("mention_user_img_url")));
                        obj.setUserName(cursor.getString(cursor.getColumnIndexOrThrow("mention_user_name")));
                        obj.setTime(cursor.getLong(cursor.getColumnIndexOrThrow("timestamp")));

                        list.add(obj);
                    }
                }

            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }

        return list;
    }

	/**
	 * Returns history entries for the current user that either mention the given user or carry a
	 * sentinel in mention_zuid, newest first, grouped like the suggestion list. An empty query
	 * lists recent entries. Any other query prefix-matches search_query and intersects the result
	 * with a full-text match on mention_zuid. A null query is logged and returns an empty list,
	 * and exceptions are logged with whatever rows were collected returned.
	 */
	public static List<SearchHistoryObject> getHistoryListUsingZuidAndQuery(String query, String mentionedZuid, int limit) {
		final List<SearchHistoryObject> list = new ArrayList<>();

		Cursor cursor = null;
		try {
			if (query == null ){
				ZOSLogger.e(LOG_TAG, "Can't query DB for null query");
				Validate.notNull(query, "query");
				return list;
			}
			// Used only to pick the branch and for the length filter; the SQL binds the raw query.
			final String querySafe = query.replaceAll("'", "''").replaceAll("\"", "\"\""); //escape

			if(querySafe.isEmpty()) {
				// In the plain branch a mention_zuid of -1 is accepted next to the given user.
				String dbQuery = "SELECT search_query,mention_zuid,mention_user_mail_id,mention_user_img_url,mention_user_name FROM search_history" +
						" WHERE account_zuid=?" +
						" AND (mention_zuid=? OR mention_zuid=-1 )" +
						" GROUP BY search_query,mention_user_mail_id" +
						" ORDER BY timestamp" +
						" DESC LIMIT " + limit + " OFFSET 0;";
				cursor= ZOSDBHelper.getInstance(ZohoOneSearchSDK.getApplicationContext()).getReadableDatabase().rawQuery(dbQuery,
						new String[]{ZohoOneSearchSDK.getCurrentUserZuid(), String.valueOf(mentionedZuid)});
			}
			else {

				// INTERSECT keeps only search ids found by both full-text matches, so an entry
				// must match the query prefix and the mention condition at once.
				String dbQuery = "SELECT search_query,mention_zuid,mention_user_mail_id,mention_user_img_url,mention_user_name FROM search_history" +
						" WHERE search_id IN ( SELECT search_id FROM history_search WHERE search_query MATCH ?" +
						" INTERSECT  SELECT search_id FROM history_search WHERE mention_zuid MATCH ?)" +
						" AND account_zuid=?" +
						" GROUP BY search_query,mention_user_mail_id" +
						" ORDER BY timestamp" +
						" DESC LIMIT "+ limit + " OFFSET 0;";

				// The three parameters fill the placeholders in order. For example, query "rep"
				// and mentionedZuid "123" bind "rep*", "123 OR 0" and the current zuid; the
				// full-text OR accepts rows whose mention_zuid is 123 or 0. Unlike the plain
				// branch, this one accepts 0 rather than -1.
				cursor= ZOSDBHelper.getInstance(ZohoOneSearchSDK.getApplicationContext()).getReadableDatabase().rawQuery(dbQuery,
						new String[]{query + "*", String.valueOf(mentionedZuid) + " OR 0", ZohoOneSearchSDK.getCurrentUserZuid()});

			}
			if (null != cursor) {
				if (cursor.getCount() >= 1) {
					while (cursor.moveToNext()) {
						String searchQuery = cursor.getString(cursor.getColumnIndexOrThrow("search_query"));
						// Same length rule as the other history methods: entries shorter than the
						// typed text are skipped.
						if(querySafe.length() <= searchQuery.length()) {
							SearchHistoryObject obj = new SearchHistoryObject();
							obj.setQuery(searchQuery);
							obj.setMentionedUserZUID(cursor.getString(cursor.getColumnIndexOrThrow("mention_zuid")));
							obj.setMentionedImageURL(cursor.getString(cursor.getColumnIndexOrThrow("mention_user_img_url")));
							obj.setMentionedUserMailID(cursor.getString(cursor.getColumnIndexOrThrow("mention_user_mail_id")));
							obj.setUserName(cursor.getString(cursor.getColumnIndexOrThrow("mention_user_name")));
							list.add(obj);
						}
					}
				}
				// Returning here gives the same list as the final return; the early exit only
				// skips the rest of the method.
				if (!cursor.isClosed()){
					cursor.close();
					return list;
				}
			}
	} catch (Exception e){
		// Rows added before the exception are kept and returned.
		ZOSLogger.e(LOG_TAG, "Failed to read search history: " + e.getMessage());
	}

	return list;
}

	/**
	 * Returns one slice of the current user's history, newest first, with no grouping and no
	 * length filter. In SQLite "LIMIT a, b" means skip a rows and then return up to b rows, so
	 * page is a row offset, not a page number.
	 */
	public static List<SearchHistoryObject> getHistoryListWithTimestamp(int page, int noOfRecords) {
		List<SearchHistoryObject> list = new ArrayList<>();
		String[] projection = {
				"search_query",
				"mention_zuid",
				"mention_user_mail_id",
				"mention_user_img_url",
				"timestamp"
		};
		// For example, page 20 and noOfRecords 10 give "timestamp DESC LIMIT 20, 10", which
		// returns the 21st to 30th newest entries.
		String order = "timestamp DESC LIMIT "+page +", "+noOfRecords;

		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.SearchHistoryTable.CONTENT_URI, projection,
				"account_zuid = ? ",
				new String[]{ZohoOneSearchSDK.getCurrentUserZuid()},
				order);

		if(null!= cursor){
			if (cursor.getCount() >= 1) {
				while (cursor.moveToNext()) {
					SearchHistoryObject obj = new SearchHistoryObject();
					obj.setQuery(cursor.getString(cursor.getColumnIndexOrThrow("search_query")));
					obj.setMentionedUserZUID(cursor.getString(cursor.getColumnIndexOrThrow("mention_zuid")));
					obj.setMentionedUserMailID(cursor.getString(cursor.getColumnIndexOrThrow("mention_user_mail_id")));
					obj.setMentionedImageURL(cursor.getString(cursor.getColumnIndexOrThrow("mention_user_img_url")));
					obj.setTime(cursor.getLong(cursor.getColumnIndexOrThrow("timestamp")));
					obj.setTime(cursor.getLong(cursor.getColumnIndexOrThrow("timestamp")));

					list.add(obj);
				}

			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}
		return list;
	}


	/**
	 * Lists all saved searches of the current user, newest first, whatever their service, unlike
	 * getSavedSearchWithLimit, which drops services that are not enabled.
	 */
	public static List<SavedSearchObject> getSavedSearch() {
		List<SavedSearchObject> li = new ArrayList<>();
		String[] projection = {
				"saved_search_name",
				"service_name",
				"saved_search_description",
				"saved_search_id",
				"timestamp",
				"account_zuid",
				"query_json"
		};
		String order = "timestamp DESC";

		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.SavedCardsTable.CONTENT_URI, projection,
				"account_zuid = ? ",
				new String[]{ZohoOneSearchSDK.getCurrentUserZuid()},
				order);
		if(null != cursor){
			if (cursor.getCount() >= 1) {
				while (cursor.moveToNext()) {
					SavedSearchObject obj = new SavedSearchObject(cursor.getString(cursor.getColumnIndexOrThrow("saved_search_name")));
					obj.setTime(cursor.getLong(cursor.getColumnIndexOrThrow("timestamp")));
					obj.setService(cursor.getString(cursor.getColumnIndexOrThrow("service_name")));
					obj.setDescription(cursor.getString(cursor.getColumnIndexOrThrow("saved_search_description")));
					obj.setId(cursor.getString(cursor.getColumnIndexOrThrow("saved_search_id")));
					// A stored query_json that fails to parse is ignored, so the saved search is
					// still listed, just without a parsed query.
					try {
						obj.setQueryJson(cursor.getString(cursor.getColumnIndexOrThrow("query_json")));
					} catch (JSONException e) {
						//ignore
					}

					li.add(obj);
				}
			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}
		return li;
	}

	/**
	 * Lists the current user's saved searches whose service is in the SDK's enabled-service list,
	 * newest first. An empty or blank query lists the latest ones; any other query matches names
	 * that contain the trimmed text. The limit is applied in SQL before the service filter, so the
	 * result can be shorter than limit.
	 */
	public static List<SavedSearchObject> getSavedSearchWithLimit(String query, int limit) {
		// The enabled list comes from ZohoOneSearchSDK, not from this class's
		// getEnabledServiceList, and is fetched once before the rows are filtered.
		List<String> list = ZohoOneSearchSDK.getEnabledServiceList();
		if (query == null ){
			ZOSLogger.e(LOG_TAG, "Can't query DB for null query");
			Validate.notNull(query, "query");
		}
        // This quote-doubled copy only decides between listing and searching; the LIKE branch
        // binds the raw trimmed text.
        String sessionSafe = query.trim().replaceAll("'", "''").replaceAll("\"", "\"\""); //escape
		List<SavedSearchObject> li = new ArrayList<>();

        Cursor cursor = null;
        if(sessionSafe.isEmpty() ) {


            String[] projection = {
                    "saved_search_name",
                    "service_name",
                    "saved_search_description",
                    "saved_search_id",
                    "timestamp",
                    "account_zuid",
                    "query_json"
            };
            // As with the history provider query, LIMIT is carried inside the sort-order string.
            String order = "timestamp DESC LIMIT " + limit;

            cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
                    ZOSDBContract.SavedCardsTable.CONTENT_URI, projection,
                    "account_zuid = ? ",
                    new String[]{ZohoOneSearchSDK.getCurrentUserZuid()},
                    order);
        }else {

			// The statement is built up piece by piece; the name pattern and zuid are bound to its
			// two placeholders, and the limit is the only value concatenated into the text.
			String subQuery = "SELECT ";
			subQuery += "saved_search_name,";
			subQuery += "service_name,";
			subQuery += "saved_search_description,";
			subQuery += "saved_search_id,";
			subQuery += "timestamp,";
			subQuery += "account_zuid,";
			subQuery += "query_json FROM ";
			subQuery += "saved_cards WHERE ";

			subQuery += ("(saved_search_name" +
					" LIKE ?" + " AND account_zuid=?"
					+ ")") + " ORDER BY timestamp" +
					" DESC LIMIT " + limit +" OFFSET 0;";


			// For example, query " trip " is trimmed and bound as "%trip%", which matches "Trip
			// plans" and "Business trip".
			cursor= ZOSDBHelper.getInstance(ZohoOneSearchSDK.getApplicationContext()).getReadableDatabase().rawQuery(subQuery,
					new String[]{"%" + query.trim() + "%", ZohoOneSearchSDK.getCurrentUserZuid()});

		}
        if(null!= cursor){
            if (cursor.getCount() >= 1) {
                while (cursor.moveToNext()) {
                    String servicename = cursor.getString(cursor.getColumnIndexOrThrow("service_name"));
                    // The service filter runs after the SQL limit: with limit 5 and two of the
                    // five newest rows from services that are not enabled, only 3 objects are
                    // returned.
                    if (list.contains(servicename)) {
                        SavedSearchObject obj = new SavedSearchObject(cursor.getString(cursor.getColumnIndexOrThrow("saved_search_name")));
                        obj.setTime(cursor.getLong(cursor.getColumnIndexOrThrow("timestamp")));
                        obj.setDescription(cursor.getString(cursor.getColumnIndexOrThrow("saved_search_description")));
                        obj.setService(servicename);
                        obj.setId(cursor.getString(cursor.getColumnIndexOrThrow("saved_search_id")));
                        try {
                            obj.setQueryJson(cursor.getString(cursor.getColumnIndexOrThrow("query_json")));
                        } catch (JSONException e) {
                            //ignore
                        }
                        li.add(obj);
                    }
                }
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }

        return li;
	}

	/**
	 * Lists the Desk departments stored for one portal, each linked back to that portal. When the
	 * portal has more than one department, a synthetic "all departments" child from FilterUtil is
	 * placed first. No rows give an empty list.
	 */
	public static List<ChildFilterObject> getDeskDepartments(ParentFilterObject portalObject) {

		String[] projection = {
				"portal_id",
				"dept_id",
				"account_zuid",
				"dept_name"
		};

		List<ChildFilterObject> simpleFilterObjectList = new ArrayList<>();

		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.DeskDepartmentsTable.CONTENT_URI, projection,
				"account_zuid = ? AND portal_id = ? ",
				new String[]{ZohoOneSearchSDK.getCurrentUserZuid(), String.valueOf(portalObject.getId())},
				null);

		if(null != cursor){
			if (cursor.getCount() >= 1) {

				// For example, 3 departments give 4 entries with the "all" entry first; a single
				// department gives just that department.
				if(cursor.getCount() > 1){

					simpleFilterObjectList.add(FilterUtil.getAllPortalChildObject(ZohoOneSearchSDK.getApplicationContext().
							getString(R.string.searchsdk_all_department),portalObject));
				}
				while (cursor.moveToNext()) {
					ChildFilterObject simpleFilterObject = new ChildFilterObject();
					simpleFilterObject.setDisplayName2((cursor.getString(cursor.getColumnIndexOrThrow("dept_name"))));
					simpleFilterObject.setId(cursor.getLong(cursor.getColumnIndexOrThrow("dept_id")));
					simpleFilterObject.setParentFilterObject(portalObject);
					simpleFilterObject.setZuid(cursor.getString(cursor.getColumnIndexOrThrow("account_zuid")));

					simpleFilterObjectList.add(simpleFilterObject);
				}
			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}

		return simpleFilterObjectList;
	}

	/**
	 * Resolves a Desk department of the current user by id. Id 0 stands for all departments and
	 * returns a synthetic object without reading the database. Other ids return the last matching
	 * row, or null when none matches. The returned object has no parent portal set.
	 */
	public static ChildFilterObject getDeskDepartment(long deptID) {

		// The placeholder's name is a fixed English string, and it is given the current user's
		// zuid.
		if(deptID == 0){
			ChildFilterObject deptFilter = new ChildFilterObject();
			deptFilter.setName("All Departments");
			deptFilter.setId(0);
			deptFilter.setZuid(ZohoOneSearchSDK.getCurrentUserZuid());
			return deptFilter;
		}

		String[] projection = {
				"portal_id",
				"dept_id",
				"account_zuid",
				"dept_name"
		};

		ChildFilterObject cObject;
		cObject = null;

		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.DeskDepartmentsTable.CONTENT_URI, projection,
				"account_zuid = ? AND dept_id =? ",
				new String[]{ZohoOneSearchSDK.getCurrentUserZuid(), String.valueOf(deptID)},
				null);

		if(null!= cursor){
			if (cursor.getCount() >= 1) {
				while (cursor.moveToNext()) {
					ChildFilterObject deptFilter = new ChildFilterObject();
					deptFilter.setDisplayName2(cursor.getString(cursor.getColumnIndexOrThrow("dept_name")));
					deptFilter.setId(cursor.getLong(cursor.getColumnIndexOrThrow("dept_id")));

					deptFilter.setZuid(cursor.getString(cursor.getColumnIndexOrThrow("account_zuid")));
					cObject = deptFilter;

				}
			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}

		return cObject;
	}

	/**
	 * Resolves a Desk module of the current user by module id. Id 0 returns a synthetic "all
	 * modules" object named from the searchsdk_filter_crm_all_modules resource without a query.
	 * Other ids return the last matching row or null. Unlike getDeskModules, this lookup does not
	 * check the supported-module list.
	 */
	public static ChildFilterObject getDeskModule(long projectId) {
		if(projectId == 0){
			ChildFilterObject deptFilter = new ChildFilterObject();
			deptFilter.setName(ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_filter_crm_all_modules));
			deptFilter.setId(0);
			deptFilter.setZuid(ZohoOneSearchSDK.getCurrentUserZuid());
			return deptFilter;
		}

		String[] projection = {
				"portal_id",
				"module_id",
				"account_zuid",
				"module_name"
		};

		ChildFilterObject cObject;
		cObject = null;

		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.DeskModulesTable.CONTENT_URI, projection,
				"account_zuid = ? AND module_id =? ",
				new String[]{ZohoOneSearchSDK.getCurrentUserZuid(), String.valueOf(projectId)},
				null);

		if(null!= cursor){
			if (cursor.getCount() >= 1) {
				while (cursor.moveToNext()) {
					ChildFilterObject deptFilter = new ChildFilterObject();
					deptFilter.setDisplayName2(cursor.getString(cursor.getColumnIndexOrThrow("module_name")));
					deptFilter.setId(cursor.getLong(cursor.getColumnIndexOrThrow("module_id")));
					deptFilter.setZuid(cursor.getString(cursor.getColumnIndexOrThrow("account_zuid")));
					cObject = deptFilter;
				}
			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}

		return cObject;
	}

	/**
	 * Lists the Desk modules of one portal whose module id appears in the
	 * searchsdk_supported_desk_modules resource array, each linked to the portal. Rows with other
	 * ids are read and then dropped. No "all modules" entry is added.
	 */
	public static List<ChildFilterObject> getDeskModules(ParentFilterObject portalObject) {

		// The supported ids are loaded once per call, before the cursor loop, and compared against
		// each row's module id.
		int[] supportedModules = ZohoOneSearchSDK.getApplicationContext().getResources().getIntArray(R.array.searchsdk_supported_desk_modules);

		String[] projection = {
				"portal_id",
				"module_id",
				"account_zuid",
				"module_name"
		};

		List<ChildFilterObject> simpleFilterObjectList = new ArrayList<>();

		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.DeskModulesTable.CONTENT_URI, projection,
				"account_zuid = ? AND portal_id = ? ",
				new String[]{ZohoOneSearchSDK.getCurrentUserZuid(), String.valueOf(portalObject.getId())},
				null);

		if(null!= cursor){
			if (cursor.getCount() >= 1) {
				while (cursor.moveToNext()) {
					ChildFilterObject deptFilter = new ChildFilterObject();
					deptFilter.setDisplayName2(cursor.getString(cursor.getColumnIndexOrThrow("module_name")));
					deptFilter.setId(cursor.getLong(cursor.getColumnIndexOrThrow("module_id")));
					deptFilter.setParentFilterObject(portalObject);
					deptFilter.setZuid(cursor.getString(cursor.getColumnIndexOrThrow("account_zuid")));

					// A linear scan is enough for a short resource array; break stops after the
					// first match so a module is added at most once even if its id is listed
					// twice.
					for(int module : supportedModules) {
						if(module == deptFilter.getId()) {
							simpleFilterObjectList.add(deptFilter);
							break;
						}
					}
				}
			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}

		return simpleFilterObjectList;
	}


	/**
	 * Returns the current user's Desk modules of one portal as plain DeskModule values, keeping
	 * only ids listed in searchsdk_supported_desk_modules. Module ids are read as int here, while
	 * getDeskModules reads them as long.
	 */
	public static List<DeskModule> getDeskModulesForPortal(long mdpid) {

		int[] supportedModules = ZohoOneSearchSDK.getApplicationContext().getResources().getIntArray(R.array.searchsdk_supported_desk_modules);

		String[] projection = {
				"module_id",
				"module_name"
		};
		// mdpid + "" turns the long portal id into its decimal text for the selection argument,
		// for example 7 becomes "7".
		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.DeskModulesTable.CONTENT_URI, projection,
				"account_zuid = ? AND portal_id = ? ",
				new String[]{ZohoOneSearchSDK.getCurrentUserZuid(), mdpid+""},
				null);
		List<DeskModule> deskModuleList = new ArrayList<>();
		if(null!= cursor){
			if (cursor.getCount() >= 1) {
				while (cursor.moveToNext()) {
					DeskModule deskModule = new DeskModule();
					deskModule.setModuleName(cursor.getString(cursor.getColumnIndexOrThrow("module_name")));
					deskModule.setModuleID(cursor.getInt(cursor.getColumnIndexOrThrow("module_id")));
					for(int module : supportedModules) {
						if(module == deskModule.getModuleID()) {
							deskModuleList.add(deskModule);
							break;
						}
					}
				}
			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}

		return deskModuleList;
	}

	/**
	 * Fetches one Desk portal of the current user by id, whether enabled or not, copying its
	 * enabled and default flags. Returns null when no row matches, and the last row if several do.
	 * is_default is compared as the text "1", so that column must not be null.
	 */
	public static ParentFilterObject getDeskPortal(long portalId) {

		ParentFilterObject portalObject = null;
		String[] projection = {
				"portal_id",
				"portal_name",
				"account_zuid",
				"is_default",
				"is_enabled"
		};

		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.DeskPortalsTable.CONTENT_URI, projection,
				"account_zuid = ? AND portal_id =?",
				new String[]{ZohoOneSearchSDK.getCurrentUserZuid(), String.valueOf(portalId)},
				null);

		if(null!= cursor){
			if (cursor.getCount() >= 1) {
				while (cursor.moveToNext()) {
					portalObject = new ParentFilterObject();
					portalObject.setDisplayAndName((cursor.getString(cursor.getColumnIndexOrThrow("portal_name"))));
					portalObject.setId(cursor.getLong(cursor.getColumnIndexOrThrow("portal_id")));
					portalObject.setZuid(cursor.getString(cursor.getColumnIndexOrThrow("account_zuid")));
					portalObject.setEnabled(cursor.getInt(cursor.getColumnIndexOrThrow("is_enabled")) == 1);
					if (cursor.getString(cursor.getColumnIndexOrThrow("is_default")).equals("1")) {
						portalObject.setDefault(true);
					} else {
						portalObject.setDefault(false);
					}
				}
			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}

		return portalObject;
	}


	/**
	 * Lists the CRM modules stored for one org, in _id order, each linked to the given portal
	 * object. The object's name holds the module's query name and its display name holds
	 * module_display_name. No "all modules" entry is added here.
	 */
	public static List<ChildFilterObject> getCrmModules(ParentFilterObject portalObject) {
		String[] projection = {
				"org_id",
				"module_name",
				"module_display_name",
				"account_zuid",
				"profile",
				"module_query_name",
				"module_id"
		};
		List<ChildFilterObject> simpleFilterObjectList = new ArrayList<>();

		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.CRMNewModulesTable.CONTENT_URI, projection,
				"account_zuid = ? AND org_id = ? ",
				new String[]{ZohoOneSearchSDK.getCurrentUserZuid(), String.valueOf(portalObject.getId())},
				"_id");
		if(null!= cursor){
			if (cursor.getCount() >= 1) {
				while (cursor.moveToNext()) {
					ChildFilterObject simpleFilterObject = new ChildFilterObject();
					// The query name, not module_name, becomes the object's name; getCRMModule
					// later looks modules up by this same query name.
					simpleFilterObject.setName(cursor.getString(cursor.getColumnIndexOrThrow("module_query_name")));
					simpleFilterObject.setDisplayName((cursor.getString(cursor.getColumnIndexOrThrow("module_display_name"))));

					simpleFilterObject.setId(cursor.getLong(cursor.getColumnIndexOrThrow("module_id")));
					simpleFilterObject.setProfile(cursor.getString(cursor.getColumnIndexOrThrow("profile")));
					simpleFilterObject.setZuid(cursor.getString(cursor.getColumnIndexOrThrow("account_zuid")));
					simpleFilterObject.setParentFilterObject(portalObject);

					simpleFilterObjectList.add(simpleFilterObject);
				}
			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}

		return simpleFilterObjectList;
	}

	/**
	 * Resolves a CRM module by query name within an org for the current user. The key
	 * "all_crm_mod" returns a synthetic "all modules" object without a query. Other keys return
	 * the last matching row. This method never returns null: with no match the result is the
	 * starting object, which carries only the given key as its name. moduleKey must be non-null,
	 * because equals is called on it.
	 */
	public static ChildFilterObject getCRMModule(String moduleKey ,Long orgId) {


		// The starting object already has the key as its name, so a key with no row still comes
		// back with that name set.
		ChildFilterObject simpleFilterObject = new ChildFilterObject();
		simpleFilterObject.setName(moduleKey);

		if (moduleKey.equals("all_crm_mod")) {
			simpleFilterObject.setName(moduleKey);
			simpleFilterObject.setDisplayName(ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_filter_crm_all_modules));
			simpleFilterObject.setId(0);
			simpleFilterObject.setZuid(ZohoOneSearchSDK.getCurrentUserZuid());
			return simpleFilterObject;

		} else {

			String[] projection = {
					"module_id",
					"module_name",
					"module_display_name",
					"module_query_name",
					"profile",
					"account_zuid"
			};

			Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
					ZOSDBContract.CRMNewModulesTable.CONTENT_URI, projection,
					"account_zuid = ? AND module_query_name =? AND org_id =?",
					new String[]{ZohoOneSearchSDK.getCurrentUserZuid(), moduleKey,String.valueOf(orgId)},
					null);

			if (null != cursor) {
				if (cursor.getCount() >= 1) {
					while (cursor.moveToNext()) {

						// Each matching row replaces the starting object with a fresh one, so the
						// last row read wins.
						simpleFilterObject = new ChildFilterObject();
						simpleFilterObject.setDisplayName((cursor.getString(cursor.getColumnIndexOrThrow("module_display_name"))));
						simpleFilterObject.setName(cursor.getString(cursor.getColumnIndexOrThrow("module_query_name")));
						simpleFilterObject.setId(cursor.getLong(cursor.getColumnIndexOrThrow("module_id")));
						simpleFilterObject.setProfile(cursor.getString(cursor.getColumnIndexOrThrow("profile")));
						simpleFilterObject.setZuid(cursor.getString(cursor.getColumnIndexOrThrow("account_zuid")));

					}
				}
				if (!cursor.isClosed()) {
					cursor.close();
				}
			}


			return simpleFilterObject;
		}
	}

	/**
	 * Builds a CRMModule widget model for a module query name within an org. It returns an empty
	 * CRMModule, never null, both for "all_crm_mod" and when no row matches. Unlike getCRMModule,
	 * this one also copies module_name.
	 */
	public static CRMModule getCRMModuleObject(String moduleKey, Long orgId) {

		CRMModule crmModule = new CRMModule();

		if (!moduleKey.equals("all_crm_mod")) {

			String[] projection = {
					"module_id",
					"module_name",
					"module_display_name",
					"module_query_name",
					"profile"
			};

			Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
					ZOSDBContract.CRMNewModulesTable.CONTENT_URI, projection,
					"account_zuid = ? AND module_query_name =? AND org_id =?",
					new String[]{ZohoOneSearchSDK.getCurrentUserZuid(), moduleKey, String.valueOf(orgId)},
					null);

			if (null != cursor) {
				if (cursor.getCount() >= 1) {
					while (cursor.moveToNext()) {
						crmModule.setDisplayName(cursor.getString(cursor.getColumnIndexOrThrow("module_display_name")));
						crmModule.setQueryName(cursor.getString(cursor.getColumnIndexOrThrow("module_query_name")));
						crmModule.setId(cursor.getLong(cursor.getColumnIndexOrThrow("module_id")));
						crmModule.setProfile(cursor.getString(cursor.getColumnIndexOrThrow("profile")));
						crmModule.setModuleName(cursor.getString(cursor.getColumnIndexOrThrow("module_name")));
					}
				}
				if (!cursor.isClosed()) {
					cursor.close();
				}
			}
		}

		return crmModule;
	}

	/**
	 * Lists the Zendesk organisations stored under one account, matching account_id against the
	 * parent object's id, each linked back to that parent.
	 */
	public static List<ChildFilterObject> getZendeskOrgs(ParentFilterObject portalObject) {
		ChildFilterObject simpleFilterObject;
		String[] projection = {
				"org_id",
				"account_zuid",
				"account_id",
				"org_name"
		};
		List<ChildFilterObject> simpleFilterObjectList = new ArrayList<>();


		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.ZendeskOrganisationTable.CONTENT_URI, projection,
				"account_zuid = ? AND account_id = ? ",
				new String[]{ZohoOneSearchSDK.getCurrentUserZuid(),String.valueOf(portalObject.getId())},
				null);
		if(null!= cursor){
			if (cursor.getCount() >= 1) {
				while (cursor.moveToNext()) {
					simpleFilterObject = new ChildFilterObject();
					simpleFilterObject.setDisplayName2((cursor.getString(cursor.getColumnIndexOrThrow("org_name"))));
					simpleFilterObject.setId(cursor.getLong(cursor.getColumnIndexOrThrow("org_id")));
					simpleFilterObject.setParentFilterObject(portalObject);
					simpleFilterObject.setZuid(cursor.getString(cursor.getColumnIndexOrThrow("account_zuid")));

					simpleFilterObjectList.add(simpleFilterObject);
				}
			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}

		return simpleFilterObjectList;
	}

	/**
	 * Lists the modules of one project, matching project_id against the given child object's id.
	 * Unlike most list methods here, it does not link the results to a parent object.
	 */
	public static List<ChildFilterObject> getProjectModules(ChildFilterObject childFilterObject) {
		List<ChildFilterObject> simpleFilterObjectList = new ArrayList<>();
		String[] projection = {
				"project_id",
				"module_name",
				"module_id",
				"account_zuid"
		};

		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.ProjectModulesTable.CONTENT_URI, projection,
				"account_zuid = ? AND project_id = ? ",
				new String[]{ZohoOneSearchSDK.getCurrentUserZuid(), String.valueOf(childFilterObject.getId())},
				null);
		if(null!= cursor){
			if (cursor.getCount() >= 1) {
				while (cursor.moveToNext()) {
					ChildFilterObject simpleFilterObject = new ChildFilterObject();

					simpleFilterObject.setId(cursor.getInt(cursor.getColumnIndexOrThrow("module_id")));
					simpleFilterObject.setDisplayName2((cursor.getString(cursor.getColumnIndexOrThrow("module_name"))));
					simpleFilterObject.setZuid(cursor.getString(cursor.getColumnIndexOrThrow("account_zuid")));

					simpleFilterObjectList.add(simpleFilterObject);
				}
			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}

		return simpleFilterObjectList;
	}

	/**
	 * Resolves a project module by project and module id. Module id 0 returns a synthetic "all
	 * modules" object named from a string resource without a query. Other ids return the last
	 * matching row or null.
	 */
	public static ChildFilterObject getProjectModule(long projectId, long moduleId) {
		if(moduleId == 0){
			ChildFilterObject moduleFilter = new ChildFilterObject();
			moduleFilter.setName(ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_filter_crm_all_modules));
			moduleFilter.setId(0);
			moduleFilter.setZuid(ZohoOneSearchSDK.getCurrentUserZuid());
			return moduleFilter;
		}

		String[] projection = {
				"project_id",
				"module_id",
				"account_zuid",
				"module_name"
		};

		ChildFilterObject cObject = null;

		// This selection is not limited to the current user's zuid; any stored row with the same
		// project and module id matches.
		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.ProjectModulesTable.CONTENT_URI, projection,
				"project_id = ? AND module_id =? ",
				new String[]{String.valueOf(projectId), String.valueOf(moduleId)},
				null);

		if(null!= cursor){
			if (cursor.getCount() >= 1) {
				while (cursor.moveToNext()) {
					cObject = new ChildFilterObject();
					cObject.setDisplayName2(cursor.getString(cursor.getColumnIndexOrThrow("module_name")));
					cObject.setId(cursor.getLong(cursor.getColumnIndexOrThrow("module_id")));
					cObject.setZuid(cursor.getString(cursor.getColumnIndexOrThrow("account_zuid")));
				}
			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}

		return cObject;
	}

	/**
	 * Resolves a project of the current user by id. Id 0 returns a synthetic "All Projects" object
	 * with a fixed English name and no query. Other ids return the last matching row or null.
	 */
	public static ChildFilterObject getProjectObject(long projectId) {
		if(projectId == 0){
			ChildFilterObject projectFilter = new ChildFilterObject();
			projectFilter.setName("All Projects");
			projectFilter.setId(0);
			projectFilter.setZuid(ZohoOneSearchSDK.getCurrentUserZuid());
			return projectFilter;
		}

		String[] projection = {
				"portal_id",
				"project_id",
				"account_zuid",
				"project_name"
		};

		ChildFilterObject cObject = null;

		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.ProjectsTable.CONTENT_URI, projection,
				"account_zuid = ? AND project_id =? ",
				new String[]{ZohoOneSearchSDK.getCurrentUserZuid(), String.valueOf(projectId)},
				null);

		if(null!= cursor){
			if (cursor.getCount() >= 1) {
				while (cursor.moveToNext()) {
					cObject = new ChildFilterObject();
					cObject.setDisplayName2(cursor.getString(cursor.getColumnIndexOrThrow("project_name")));
					cObject.setId(cursor.getLong(cursor.getColumnIndexOrThrow("project_id")));
					cObject.setZuid(cursor.getString(cursor.getColumnIndexOrThrow("account_zuid")));
				}
			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}

		return cObject;
	}

	/**
	 * Lists the current user's projects within one portal, each linked to that portal, with an
	 * "all projects" child first when there is more than one.
	 */
	public static List<ChildFilterObject> getProjectObjects(ParentFilterObject portalObject) {

		String[] projection = {
				"portal_id",
				"project_id",
				"account_zuid",
				"project_name"
		};

		List<ChildFilterObject> simpleFilterObjectList = new ArrayList<>();

		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.ProjectsTable.CONTENT_URI, projection,
				"account_zuid = ? AND portal_id = ? ",
				new String[]{ZohoOneSearchSDK.getCurrentUserZuid(), String.valueOf(portalObject.getId())},
				null);

		if(null != cursor){
			if (cursor.getCount() >= 1) {
				if(cursor.getCount() > 1){
					simpleFilterObjectList.add(FilterUtil.getAllPortalChildObject(ZohoOneSearchSDK.getApplicationContext().
							getString(R.string.searchsdk_all_projects),portalObject));
				}
				while (cursor.moveToNext()) {
					ChildFilterObject simpleFilterObject = new ChildFilterObject();
					simpleFilterObject.setDisplayName2((cursor.getString(cursor.getColumnIndexOrThrow("project_name"))));
					simpleFilterObject.setId(cursor.getLong(cursor.getColumnIndexOrThrow("project_id")));
					simpleFilterObject.setParentFilterObject(portalObject);
					simpleFilterObject.setZuid(cursor.getString(cursor.getColumnIndexOrThrow("account_zuid")));

					simpleFilterObjectList.add(simpleFilterObject);
				}
			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}

		return simpleFilterObjectList;
	}

	/**
	 * Lists the current user's enabled mail accounts in display order, each flagged with its
	 * stored default status. When more than one account exists, an "all" parent for the "mails"
	 * service from FilterUtil is placed first.
	 */
	public static List<ParentFilterObject> getUserAccounts() {
		List<ParentFilterObject> accountList = new ArrayList<>();
		String[] projection = {
				"email_address",
				"account_id",
				"account_zuid",
				"is_default",
		};

		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.MailAccountsTable.CONTENT_URI, projection,
				"account_zuid = ? AND is_enabled =1 ",
				new String[]{ZohoOneSearchSDK.getCurrentUserZuid()},
				"display_order");

		if (null != cursor) {
			if (cursor.getCount() >= 1) {
				if (cursor.getCount() > 1) {
					// For example, 2 enabled accounts give 3 entries with the "all" entry first; 1
					// account gives just that account.
					accountList.add(FilterUtil.getAllPortalParentObject("mails"));
				}
				while (cursor.moveToNext()) {

					ParentFilterObject accountObject = new ParentFilterObject();
					accountObject.setDisplayAndName((cursor.getString(cursor.getColumnIndexOrThrow("email_address"))));
					accountObject.setId(cursor.getLong(cursor.getColumnIndexOrThrow("account_id")));
					accountObject.setZuid(cursor.getString(cursor.getColumnIndexOrThrow("account_zuid")));

					if (cursor.getString(cursor.getColumnIndexOrThrow("is_default")).equals("1")) {
						accountObject.setDefault(true);
					} else {
						accountObject.setDefault(false);
					}

					accountList.add(accountObject);
				}

			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}
		return accountList;
	}

	/**
	 * Lists the current user's wikis with wiki_type 0 in display order, without checking
	 * is_enabled and without an "all" entry; getSubscribedWikis reads wiki_type 1 the same way.
	 */
	public static List<ParentFilterObject> getMyWikis() {
		List<ParentFilterObject> accountList = new ArrayList<>();
		String[] projection = {
				"wiki_id",
				"wiki_name",
				"wiki_type",
				"is_default",
				"account_zuid",
		};

		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.UserWikisTable.CONTENT_URI, projection,
				"account_zuid = ? AND wiki_type = 0",
				new String[]{ZohoOneSearchSDK.getCurrentUserZuid()},
				"display_order");

		if(null!= cursor){
			if (cursor.getCount() >= 1) {
				while (cursor.moveToNext()) {

					ParentFilterObject accountObject = new ParentFilterObject();
					accountObject.setName((cursor.getString(cursor.getColumnIndexOrThrow("wiki_name"))));
					accountObject.setId(cursor.getLong(cursor.getColumnIndexOrThrow("wiki_id")));
					accountObject.setZuid(cursor.getString(cursor.getColumnIndexOrThrow("account_zuid")));
					accountObject.setType(cursor.getInt(cursor.getColumnIndexOrThrow("wiki_type")));
					if (cursor.getInt(cursor.getColumnIndexOrThrow("is_default"))==1) {
						accountObject.setDefault(true);
					} else {
						accountObject.setDefault(false);
					}

					accountList.add(accountObject);
				}

			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}
		return accountList;
	}

	/**
	 * Returns the current user's wiki marked default, or null when none is. If several rows are
	 * marked, the last one read wins.
	 */
	public static ParentFilterObject getDefaultWiki() {
		ParentFilterObject accountObject = null;
		String[] projection = {
				"wiki_id",
				"wiki_name",
				"wiki_type",
				"is_default",
				"account_zuid",
		};

		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.UserWikisTable.CONTENT_URI, projection,
				"account_zuid = ? AND is_default =1",
				new String[]{ZohoOneSearchSDK.getCurrentUserZuid()},

				null);

		if(null!= cursor){
			if (cursor.getCount() >= 1) {
				while (cursor.moveToNext()) {

					accountObject = new ParentFilterObject();
					accountObject.setName((cursor.getString(cursor.getColumnIndexOrThrow("wiki_name"))));
					accountObject.setId(cursor.getLong(cursor.getColumnIndexOrThrow("wiki_id")));
					accountObject.setZuid(cursor.getString(cursor.getColumnIndexOrThrow("account_zuid")));
					accountObject.setType(cursor.getInt(cursor.getColumnIndexOrThrow("wiki_type")));
					accountObject.setDefault(true);
				}

			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}
		return accountObject;
	}

	/**
	 * Lists the current user's enabled wikis of any type in display order, with an "all" parent
	 * for the "wiki" service first when there are two or more.
	 */
	public static List<ParentFilterObject> getWikiPortals(){
		List<ParentFilterObject> accountList = new ArrayList<>();
		String[] projection = {
				"wiki_id",
				"wiki_name",
				"wiki_type",
				"is_default",
				"account_zuid",
		};

		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.UserWikisTable.CONTENT_URI, projection,
				"account_zuid = ? AND is_enabled =1 ",
				new String[]{ZohoOneSearchSDK.getCurrentUserZuid()},
				"display_order");

		if(null!= cursor){
			if (cursor.getCount() >= 1) {
				if(cursor.getCount() > 1){
					accountList.add(FilterUtil.getAllPortalParentObject("wiki"));
				}
				while (cursor.moveToNext()) {

					ParentFilterObject accountObject = new ParentFilterObject();
					accountObject.setDisplayAndName((cursor.getString(cursor.getColumnIndexOrThrow("wiki_name"))));
					accountObject.setId(cursor.getLong(cursor.getColumnIndexOrThrow("wiki_id")));
					accountObject.setZuid(cursor.getString(cursor.getColumnIndexOrThrow("account_zuid")));
					accountObject.setType(cursor.getInt(cursor.getColumnIndexOrThrow("wiki_type")));

					if (cursor.getInt(cursor.getColumnIndexOrThrow("is_default"))==1) {
						accountObject.setDefault(true);
					} else {
						accountObject.setDefault(false);
					}

					accountList.add(accountObject);
				}

			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}
		return accountList;
	}

	/**
	 * Fetches one wiki of the current user by id, whether enabled or not, copying its enabled
	 * flag. The default flag is set to true for any match rather than read from is_default.
	 * Returns null when no row matches.
	 */
	public static ParentFilterObject getWikiPortalObject(String wikiId) {
		ParentFilterObject accountObject = null;
		String[] projection = {
				"wiki_id",
				"wiki_name",
				"wiki_type",
				"is_default",
				"account_zuid",
				"is_enabled"
		};

		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.UserWikisTable.CONTENT_URI, projection,
				"account_zuid = ? AND wiki_id = ?",
				new String[]{ZohoOneSearchSDK.getCurrentUserZuid(), wikiId},
				null);

		if(null!= cursor){
			if (cursor.getCount() >= 1) {
				while (cursor.moveToNext()) {
					accountObject = new ParentFilterObject();
					accountObject.setDisplayAndName((cursor.getString(cursor.getColumnIndexOrThrow("wiki_name"))));
					accountObject.setId(cursor.getLong(cursor.getColumnIndexOrThrow("wiki_id")));
					accountObject.setZuid(cursor.getString(cursor.getColumnIndexOrThrow("account_zuid")));
					accountObject.setType(cursor.getInt(cursor.getColumnIndexOrThrow("wiki_type")));
					accountObject.setEnabled(cursor.getInt(cursor.getColumnIndexOrThrow("is_enabled")) == 1);
					accountObject.setDefault(true);
				}
			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}
		return accountObject;
	}

	/**
	 * Lists the current user's enabled Reports workspaces in display order, with their type and
	 * stored default flag. An "all" parent for the "reports" service comes first when there are
	 * two or more.
	 */
	public static List<ParentFilterObject> getReportWorkspaces(){
		List<ParentFilterObject> accountList = new ArrayList<>();
		String[] projection = {
				"workspace_id",
				"workspace_name",
				"workspace_type",
				"is_default",
				"account_zuid",
		};

		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.ReportsWorkspacesTable.CONTENT_URI, projection,
				"account_zuid = ? AND is_enabled =1 ",
				new String[]{ZohoOneSearchSDK.getCurrentUserZuid()},
				"display_order");

		if(null!= cursor){
			if (cursor.getCount() >= 1) {
				if(cursor.getCount() > 1){
					accountList.add(FilterUtil.getAllPortalParentObject("reports"));
				}
				while (cursor.moveToNext()) {

					ParentFilterObject accountObject = new ParentFilterObject();
					accountObject.setDisplayAndName((cursor.getString(cursor.getColumnIndexOrThrow("workspace_name"))));
					accountObject.setId(cursor.getLong(cursor.getColumnIndexOrThrow("workspace_id")));
					accountObject.setZuid(cursor.getString(cursor.getColumnIndexOrThrow("account_zuid")));
					accountObject.setType(cursor.getInt(cursor.getColumnIndexOrThrow("workspace_type")));

					if (cursor.getInt(cursor.getColumnIndexOrThrow("is_default"))==1) {
						accountObject.setDefault(true);
					} else {
						accountObject.setDefault(false);
					}

					accountList.add(accountObject);
				}

			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}
		return accountList;
	}

	/**
	 * Fetches one Reports workspace of the current user by id, whether enabled or not, as a filter
	 * object with its enabled, type and default values. Returns null when no row matches.
	 * is_default is compared as the text "1", so it must not be null.
	 */
	public static ParentFilterObject getReportsWorkspaceObject(long workspaceId) {
		ParentFilterObject accountObject = null;
		String[] projection = {
				"workspace_name",
				"workspace_id",
				"account_zuid",
				"workspace_type",
				"is_default",
				"is_enabled"
		};

		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.ReportsWorkspacesTable.CONTENT_URI, projection,
				"account_zuid = ? AND workspace_id =?",
				new String[]{ZohoOneSearchSDK.getCurrentUserZuid(), String.valueOf(workspaceId)},
				null);

		if(null!= cursor){
			if (cursor.getCount() >= 1) {
				while (cursor.moveToNext()) {
					accountObject = new ParentFilterObject();
					accountObject.setDisplayAndName((cursor.getString(cursor.getColumnIndexOrThrow("workspace_name"))));
					accountObject.setId(cursor.getLong(cursor.getColumnIndexOrThrow("workspace_id")));
					accountObject.setZuid(cursor.getString(cursor.getColumnIndexOrThrow("account_zuid")));
					accountObject.setEnabled(cursor.getInt(cursor.getColumnIndexOrThrow("is_enabled")) == 1);
					accountObject.setType(cursor.getInt(cursor.getColumnIndexOrThrow("workspace_type")));
					if (cursor.getString(cursor.getColumnIndexOrThrow("is_default")).equals("1")) {
						accountObject.setDefault(true);
					} else {
						accountObject.setDefault(false);
					}
				}
			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}
		return accountObject;
	}

	/**
	 * Builds a ReportsWorkspace widget model for one workspace of the current user, including its
	 * org id. The workspace id is copied as text. Returns null when no row matches.
	 */
	public static ReportsWorkspace getReportsWorkspacewidget(long workspaceId) {
		ReportsWorkspace reportsWorkspace = null;
		String[] projection = {
				"workspace_name",
				"workspace_id",
				"account_zuid",
				"workspace_type",
				"is_default",
				"is_enabled",
				"org_id"
		};

		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.ReportsWorkspacesTable.CONTENT_URI, projection,
				"account_zuid = ? AND workspace_id =?",
				new String[]{ZohoOneSearchSDK.getCurrentUserZuid(), String.valueOf(workspaceId)},
				null);

		if(null!= cursor){
			if (cursor.getCount() >= 1) {
				while (cursor.moveToNext()) {
					reportsWorkspace = new ReportsWorkspace();
					reportsWorkspace.setName(cursor.getString(cursor.getColumnIndexOrThrow("workspace_name")));
					reportsWorkspace.setWorkspaceId(cursor.getString(cursor.getColumnIndexOrThrow("workspace_id")));
					reportsWorkspace.setEnabled(cursor.getInt(cursor.getColumnIndexOrThrow("is_enabled")) == 1);
					reportsWorkspace.setOrgId(cursor.getString(cursor.getColumnIndexOrThrow("org_id")));
					reportsWorkspace.setDefault(cursor.getString(cursor.getColumnIndexOrThrow("is_default")).equals("1"));
				}
			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}
		return reportsWorkspace;
	}

	/**
	 * Lists the current user's wikis with wiki_type 1 in display order, without an "all" entry and
	 * without checking is_enabled.
	 */
	public static List<ParentFilterObject> getSubscribedWikis() {
		List<ParentFilterObject> accountList = new ArrayList<>();
		String[] projection = {
				"wiki_id",
				"wiki_name",
				"wiki_type",
				"is_default",
				"account_zuid",
		};

		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.UserWikisTable.CONTENT_URI, projection,
				"account_zuid = ? AND wiki_type = 1",
				new String[]{ZohoOneSearchSDK.getCurrentUserZuid()},
				"display_order");

		if(null!= cursor){
			if (cursor.getCount() >= 1) {
				while (cursor.moveToNext()) {

					ParentFilterObject accountObject = new ParentFilterObject();
					accountObject.setName((cursor.getString(cursor.getColumnIndexOrThrow("wiki_name"))));
					accountObject.setId(cursor.getLong(cursor.getColumnIndexOrThrow("wiki_id")));
					accountObject.setZuid(cursor.getString(cursor.getColumnIndexOrThrow("account_zuid")));
					accountObject.setType(cursor.getInt(cursor.getColumnIndexOrThrow("wiki_type")));
					if (cursor.getInt(cursor.getColumnIndexOrThrow("is_default"))==1) {
						accountObject.setDefault(true);
					} else {
						accountObject.setDefault(false);
					}
					accountList.add(accountObject);
				}

			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}
		return accountList;
	}

	/**
	 * Fetches one mail account of the current user by account id, whether enabled or not. The
	 * default flag is set to true for any match, not read from the table. Returns null when
	 * nothing matches.
	 */
	public static ParentFilterObject getMailAccountObjectFromAccountId(String accountId) {

		String[] projection = {
				"account_id",
				"account_zuid",
				"email_address",
				"is_enabled"
		};
		ParentFilterObject accountObject;
		accountObject = null;

		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.MailAccountsTable.CONTENT_URI, projection,
				"account_zuid = ? AND account_id =?",
				new String[]{ZohoOneSearchSDK.getCurrentUserZuid(), accountId},
				null);

		if(null!= cursor){
			if (cursor.getCount() >= 1) {
				while (cursor.moveToNext()) {
					ParentFilterObject zmailAccount = new ParentFilterObject();
					zmailAccount.setDisplayAndName((cursor.getString(cursor.getColumnIndexOrThrow("email_address"))));
					zmailAccount.setId(cursor.getLong(cursor.getColumnIndexOrThrow("account_id")));
					zmailAccount.setZuid(cursor.getString(cursor.getColumnIndexOrThrow("account_zuid")));
					zmailAccount.setEnabled(cursor.getInt(cursor.getColumnIndexOrThrow("is_enabled")) == 1);
					zmailAccount.setDefault(true);
					accountObject = zmailAccount;
				}
			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}

		return accountObject;
	}

	/**
	 * Lists the folders stored for one mail account, each created with that account as its parent.
	 * The query filters only on account_id, not on the user's zuid. No "all folders" entry is
	 * added here.
	 */
	public static List<ChildFilterObject> getMailFolders(ParentFilterObject mailAccount) {
		String[] projection = {
				"folder_id",
				"account_id",
				"folder_name"
		};

		List<ChildFilterObject> simpleFilterObjectList = new ArrayList<>();
		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.MailAcntFoldersTable.CONTENT_URI, projection,
				"account_id = ? ",
				new String[]{String.valueOf(mailAccount.getId())},
				null);


		if(null != cursor){
			if (cursor.getCount() >= 1) {
				while (cursor.moveToNext()) {
					ChildFilterObject simpleFilterObject = new ChildFilterObject(mailAccount);
					simpleFilterObject.setId(cursor.getLong(cursor.getColumnIndexOrThrow("folder_id")));
					simpleFilterObject.setDisplayName2((cursor.getString(cursor.getColumnIndexOrThrow("folder_name"))));
					simpleFilterObjectList.add(simpleFilterObject);
				}
			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}
		return simpleFilterObjectList;
	}

	/**
	 * Resolves a mail folder by folder id within one mail account. Folder id -1 or 0 returns
	 * FilterUtil's "all folders" child without a query. Other ids return the last matching row or
	 * null, and the result has no parent account set.
	 */
	public static ChildFilterObject getMailFolderObject(long folderId,long mailAccountId ) {

		if(folderId == -1 || folderId ==0){
		    return FilterUtil.getAllPortalChildObject(ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_all_folders));
		}

		String[] projection = {
				"folder_id",
				"account_id",
				"folder_name"
		};

		ChildFilterObject simpleFilterObject =null;
		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.MailAcntFoldersTable.CONTENT_URI, projection,
				"folder_id =? AND account_id =?",
				new String[]{String.valueOf(folderId),String.valueOf(mailAccountId)},
				null);


		if(null != cursor){
			if (cursor.getCount() >= 1) {
				while (cursor.moveToNext()) {
					simpleFilterObject = new ChildFilterObject();
					simpleFilterObject.setId(cursor.getLong(cursor.getColumnIndexOrThrow("folder_id")));
					simpleFilterObject.setDisplayName2((cursor.getString(cursor.getColumnIndexOrThrow("folder_name"))));
				}
			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}
		return simpleFilterObject;
	}


	/**
	 * Resolves a mail folder by folder id alone, across all stored mail accounts. -1 or 0 gives
	 * the "all folders" child; if the same id exists under several accounts, the last row read
	 * wins.
	 */
	public static ChildFilterObject getMailFolderObject(long folderId ) {

		if(folderId == -1 ||  folderId ==0){
			return FilterUtil.getAllPortalChildObject(ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_all_folders));
		}

		String[] projection = {
				"folder_id",
				"account_id",
				"folder_name"
		};

		ChildFilterObject simpleFilterObject =null;
		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.MailAcntFoldersTable.CONTENT_URI, projection,
				"folder_id =? ",
				new String[]{String.valueOf(folderId)},
				null);


		if(null != cursor){
			if (cursor.getCount() >= 1) {
				while (cursor.moveToNext()) {
					simpleFilterObject = new ChildFilterObject();
					simpleFilterObject.setId(cursor.getLong(cursor.getColumnIndexOrThrow("folder_id")));
					simpleFilterObject.setDisplayName2((cursor.getString(cursor.getColumnIndexOrThrow("folder_name"))));
				}
			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}
		return simpleFilterObject;
	}

	/**
	 * Lists one mail account's tags after an "all tags" entry. Unlike the other list methods, the
	 * "all" entry is added even when the account has only one tag or none. Each tag is created
	 * with the account as its parent.
	 */
	public static List<ChildFilterObject> getMailTags(ParentFilterObject mailAccount) {
		String[] projection = {
				"tag_name",
				"account_id",
				"tag_id"
		};

		List<ChildFilterObject> simpleFilterObjectList = new ArrayList<>();
		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.MailAcntTagsTable.CONTENT_URI, projection,
				"account_id = ? ",
				new String[]{String.valueOf(mailAccount.getId())},
				null);

		if(null != cursor){
			// Added before the loop, as soon as the cursor exists, so an account with no tags
			// still gets a one-entry list.
			ChildFilterObject defaultSimpleFilterObject =  FilterUtil.getAllPortalChildObject(ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_all_tags),mailAccount);
			simpleFilterObjectList.add(defaultSimpleFilterObject);
			while (cursor.moveToNext()) {
				ChildFilterObject simpleFilterObject = new ChildFilterObject(mailAccount);
				simpleFilterObject.setId(cursor.getLong(cursor.getColumnIndexOrThrow("tag_id")));
				simpleFilterObject.setDisplayName2((cursor.getString(cursor.getColumnIndexOrThrow("tag_name"))));
				simpleFilterObjectList.add(simpleFilterObject);
			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}
		return simpleFilterObjectList;
	}



    /**
     * Resolves a mail tag by id across all accounts. Id 0 or -1 returns FilterUtil's "all tags"
     * child without a query. Other ids return the last matching row or null.
     */
    public static ChildFilterObject getMailTagObject(long tagId ) {

        if(tagId ==0 ||tagId ==-1){
            return FilterUtil.getAllPortalChildObject(ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_all_tags));
        }

        String[] projection = {
                "tag_name",
                "account_id",
                "tag_id"
        };

        ChildFilterObject simpleFilterObject =null;
        Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
                ZOSDBContract.MailAcntTagsTable.CONTENT_URI, projection,
                "tag_id =? ",
                new String[]{String.valueOf(tagId)},
                null);


        if(null != cursor){
            if (cursor.getCount() >= 1) {
                while (cursor.moveToNext()) {
                    simpleFilterObject = new ChildFilterObject();
                    simpleFilterObject.setId(cursor.getLong(cursor.getColumnIndexOrThrow("tag_id")));
                    simpleFilterObject.setDisplayName2((cursor.getString(cursor.getColumnIndexOrThrow("tag_name"))));
                }
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }
        return simpleFilterObject;
    }

	/**
	 * Routes by service key to the module list of the matching org table: "books", "invoice" or
	 * "inventory". Any other key returns an immutable empty list. serviceKey must be non-null.
	 */
	public static List<ChildFilterObject> getBooksModules(String serviceKey,ParentFilterObject parent) {

		if(serviceKey.equals("books")){
			return getBooksModules(parent);
		}
		else if(serviceKey.equals("invoice")){
			return getInvoiceModules(parent);
		} else if(serviceKey.equals("inventory")){
			return getInventoryModules(parent);
		} else {
			return Collections.emptyList();
		}

	}

    /**
     * Lists the Books modules stored for one org, identified by the parent object's id. Each
     * module is linked to the parent and gets a display name from
     * FilterUtil.booksModuleDisplayName.
     */
    public static List<ChildFilterObject> getBooksModules(ParentFilterObject parent) {
        ZohoOneSearchSDK.getApplicationContext().getResources().getIntArray(R.array.searchsdk_supported_books_modules);
        List<ChildFilterObject> list = new ArrayList<>();

        String[] projection = {
                "module_name",
                "org_id",
        };

        Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
                ZOSDBContract.BooksModulesTable.CONTENT_URI, projection,
                "org_id = ? ",
                new String[]{String.valueOf(parent.getId())},
                null);

        if(null != cursor){
            if (cursor.getCount() >= 1) {
                while (cursor.moveToNext()) {
                    ChildFilterObject childFilterObject = new ChildFilterObject();
                    String name = cursor.getString(cursor.getColumnIndexOrThrow("module_name"));
                    // Every module gets the same fixed id 11; entries are told apart by their
                    // name, which holds module_name.
                    childFilterObject.setId(11);
                    childFilterObject.setName(name);
                    childFilterObject.setDisplayName(FilterUtil.booksModuleDisplayName(name));
                    childFilterObject.setParentFilterObject(parent);
                    list.add(childFilterObject);

                }
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Fetches one Books org of the current user by id, whether enabled or not, with its enabled
     * and default flags. Returns null when no row matches, and the last row if several do.
     */
    public static ParentFilterObject getBooksOrgObject(long orgId) {

        ParentFilterObject books = null;
        String[] projection = {
                "org_name",
                "org_id",
                "account_zuid",
                "is_default",
                "is_enabled"
        };

        Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
                ZOSDBContract.BooksOrganisationTable.CONTENT_URI, projection,
                "account_zuid = ? AND org_id =?",
                new String[]{ZohoOneSearchSDK.getCurrentUserZuid(),String.valueOf(orgId)},
                null);
        if(null != cursor){
            if (cursor.getCount() >= 1) {
                while (cursor.moveToNext()) {
                    ParentFilterObject zuser = new ParentFilterObject();
                    zuser.setDisplayAndName((cursor.getString(cursor.getColumnIndexOrThrow("org_name"))));
                    zuser.setId(cursor.getLong(cursor.getColumnIndexOrThrow("org_id")));
                    zuser.setZuid(cursor.getString(cursor.getColumnIndexOrThrow("account_zuid")));
                    zuser.setEnabled((cursor.getInt(cursor.getColumnIndexOrThrow("is_enabled")) == 1));
                    zuser.setDefault((cursor.getString(cursor.getColumnIndexOrThrow("is_default")).equals("1")));
                    books = zuser;
                }
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }
        return books;
    }

    /**
     * Lists the current user's enabled Books orgs in display order, with their default flags read
     * as integers. An "all" parent for "books" comes first when there are two or more.
     */
    public static List<ParentFilterObject> getBooksOrgs() {

        String[] projection = {
                "org_id",
                "org_name",
                "is_default",
                "account_zuid",
        };

        List<ParentFilterObject> simpleFilterObjectList = new ArrayList<>();

        Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
                ZOSDBContract.BooksOrganisationTable.CONTENT_URI, projection,
                "account_zuid = ? AND is_enabled =1",
                new String[]{ZohoOneSearchSDK.getCurrentUserZuid()},
                "display_order");

        if(null != cursor){
            if (cursor.getCount() >= 1) {
                if(cursor.getCount() >1){
                    simpleFilterObjectList.add(FilterUtil.getAllPortalParentObject("books"));
                }
                while (cursor.moveToNext()) {
                    ParentFilterObject simpleFilterObject = new ParentFilterObject();
                    simpleFilterObject.setDisplayAndName((cursor.getString(cursor.getColumnIndexOrThrow("org_name"))));
                    simpleFilterObject.setId(cursor.getLong(cursor.getColumnIndexOrThrow("org_id")));
                    simpleFilterObject.setZuid(cursor.getString(cursor.getColumnIndexOrThrow("account_zuid")));
                    simpleFilterObject.setDefault((cursor.getInt(cursor.getColumnIndexOrThrow("is_default"))==1));
                    simpleFilterObjectList.add(simpleFilterObject);
                }

            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }

        return simpleFilterObjectList;
    }

    /**
     * Same mapping as getBooksModules, but read from the invoice modules table: each module gets
     * id 11, its module_name as name, and a display name from FilterUtil.
     */
    public static List<ChildFilterObject> getInvoiceModules(ParentFilterObject parent) {
        ZohoOneSearchSDK.getApplicationContext().getResources().getIntArray(R.array.searchsdk_supported_books_modules);
        List<ChildFilterObject> list = new ArrayList<>();

        String[] projection = {
                "module_name",
                "org_id",
        };

        Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
                ZOSDBContract.InvoiceModulesTable.CONTENT_URI, projection,
                "org_id = ? ",
                new String[]{String.valueOf(parent.getId())},
                null);

        if(null != cursor){
            if (cursor.getCount() >= 1) {
                while (cursor.moveToNext()) {
                    ChildFilterObject childFilterObject = new ChildFilterObject();
                    String name = cursor.getString(cursor.getColumnIndexOrThrow("module_name"));
                    childFilterObject.setId(11);
                    childFilterObject.setName(name);
                    childFilterObject.setDisplayName(FilterUtil.booksModuleDisplayName(name));
                    childFilterObject.setParentFilterObject(parent);
                    list.add(childFilterObject);

                }
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }
        return list;
    }

	/**
	 * Same mapping as getBooksModules, read from the inventory modules table, with the fixed id 11
	 * and names from module_name.
	 */
	public static List<ChildFilterObject> getInventoryModules(ParentFilterObject parent) {
		ZohoOneSearchSDK.getApplicationContext().getResources().getIntArray(R.array.searchsdk_supported_books_modules);
		List<ChildFilterObject> list = new ArrayList<>();

		String[] projection = {
				"module_name",
				"org_id",
		};

		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.InventoryModulesTable.CONTENT_URI, projection,
				"org_id = ? ",
				new String[]{String.valueOf(parent.getId())},
				null);

		if(null != cursor){
			if (cursor.getCount() >= 1) {
				while (cursor.moveToNext()) {
					ChildFilterObject childFilterObject = new ChildFilterObject();
					String name = cursor.getString(cursor.getColumnIndexOrThrow("module_name"));
					childFilterObject.setId(11);
					childFilterObject.setName(name);
					childFilterObject.setDisplayName(FilterUtil.booksModuleDisplayName(name));
					childFilterObject.setParentFilterObject(parent);
					list.add(childFilterObject);

				}
			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}
		return list;
	}

	/**
	 * Fetches one Inventory org of the current user by id, with its enabled and default flags;
	 * returns null when none matches.
	 */
	public static ParentFilterObject getInventoryOrgObject(long orgId) {


		ParentFilterObject books = null;
		String[] projection = {
				"org_name",
				"org_id",
				"account_zuid",
				"is_default",
				"is_enabled"
		};

		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.InventoryOrganisationTable.CONTENT_URI, projection,
				"account_zuid = ? AND org_id =?",
				new String[]{ZohoOneSearchSDK.getCurrentUserZuid(),String.valueOf(orgId)},
				null);
		if(null != cursor){
			if (cursor.getCount() >= 1) {
				while (cursor.moveToNext()) {
					ParentFilterObject zuser = new ParentFilterObject();
					zuser.setDisplayAndName((cursor.getString(cursor.getColumnIndexOrThrow("org_name"))));
					zuser.setId(cursor.getLong(cursor.getColumnIndexOrThrow("org_id")));
					zuser.setZuid(cursor.getString(cursor.getColumnIndexOrThrow("account_zuid")));
					zuser.setEnabled((cursor.getInt(cursor.getColumnIndexOrThrow("is_enabled")) == 1));
					zuser.setDefault((cursor.getString(cursor.getColumnIndexOrThrow("is_default")).equals("1")));
					books = zuser;
				}
			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}
		return books;
	}

	/**
	 * Fetches one Invoice org of the current user by id, with its enabled and default flags;
	 * returns null when none matches.
	 */
	public static ParentFilterObject getInvoiceOrgObject(long orgId) {


		ParentFilterObject books = null;
		String[] projection = {
				"org_name",
				"org_id",
				"account_zuid",
				"is_default",
				"is_enabled"
		};

		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.InvoiceOrganisationTable.CONTENT_URI, projection,
				"account_zuid = ? AND org_id =?",
				new String[]{ZohoOneSearchSDK.getCurrentUserZuid(),String.valueOf(orgId)},
				null);
		if(null != cursor){
			if (cursor.getCount() >= 1) {
				while (cursor.moveToNext()) {
					ParentFilterObject zuser = new ParentFilterObject();
					zuser.setDisplayAndName((cursor.getString(cursor.getColumnIndexOrThrow("org_name"))));
					zuser.setId(cursor.getLong(cursor.getColumnIndexOrThrow("org_id")));
					zuser.setZuid(cursor.getString(cursor.getColumnIndexOrThrow("account_zuid")));
					zuser.setEnabled((cursor.getInt(cursor.getColumnIndexOrThrow("is_enabled")) == 1));
					zuser.setDefault((cursor.getString(cursor.getColumnIndexOrThrow("is_default")).equals("1")));
					books = zuser;
				}
			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}
		return books;
	}


	/**
	 * Lists the current user's enabled Invoice orgs in display order, with an "all" parent for
	 * "invoice" first when there are two or more.
	 */
	public static List<ParentFilterObject> getInvoiceOrgs() {

		String[] projection = {
				"org_id",
				"org_name",
				"is_default",
				"account_zuid",
		};

		List<ParentFilterObject> simpleFilterObjectList = new ArrayList<>();

		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.InvoiceOrganisationTable.CONTENT_URI, projection,
				"account_zuid = ? AND is_enabled =1 ",
				new String[]{ZohoOneSearchSDK.getCurrentUserZuid()},
				"display_order");

		if(null != cursor){
			if (cursor.getCount() >= 1) {
				if(cursor.getCount() >1){
					simpleFilterObjectList.add(FilterUtil.getAllPortalParentObject("invoice"));
				}
				while (cursor.moveToNext()) {
					ParentFilterObject simpleFilterObject = new ParentFilterObject();
					simpleFilterObject.setDisplayAndName((cursor.getString(cursor.getColumnIndexOrThrow("org_name"))));
					simpleFilterObject.setId(cursor.getLong(cursor.getColumnIndexOrThrow("org_id")));
					simpleFilterObject.setZuid(cursor.getString(cursor.getColumnIndexOrThrow("account_zuid")));
					simpleFilterObject.setDefault((cursor.getInt(cursor.getColumnIndexOrThrow("is_default"))==1));
					simpleFilterObjectList.add(simpleFilterObject);
				}

			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}

		return simpleFilterObjectList;
	}

	/**
	 * Lists the current user's enabled Campaigns modules in display order as parent filter
	 * objects, with an "all" parent for "campaigns" first when there are two or more. No default
	 * flag is read.
	 */
	public static List<ParentFilterObject> getCampaignModules() {

		String[] projection = {
				"module_id",
				"module_name",
				"account_zuid"
		};

		List<ParentFilterObject> simpleFilterObjectList = new ArrayList<>();

		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.CampaignModulesTable.CONTENT_URI, projection,
				"account_zuid = ? AND is_enabled =1 ",
				new String[]{ZohoOneSearchSDK.getCurrentUserZuid()},
				"display_order");

		if(null != cursor){
			if (cursor.getCount() >= 1) {
				if(cursor.getCount() >1){
					simpleFilterObjectList.add(FilterUtil.getAllPortalParentObject("campaigns"));
				}
				while (cursor.moveToNext()) {
					ParentFilterObject simpleFilterObject = new ParentFilterObject();
					simpleFilterObject.setDisplayAndName((cursor.getString(cursor.getColumnIndexOrThrow("module_name"))));
					simpleFilterObject.setId(cursor.getLong(cursor.getColumnIndexOrThrow("module_id")));
					simpleFilterObject.setZuid(cursor.getString(cursor.getColumnIndexOrThrow("account_zuid")));
					simpleFilterObjectList.add(simpleFilterObject);
				}

			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}

		return simpleFilterObjectList;
	}

    /**
     * Fetches one Campaigns module of the current user by id, with its enabled flag; returns null
     * when none matches.
     */
    public static ParentFilterObject getCampaignModuleObject(long moduleId) {


        ParentFilterObject books = null;
        String[] projection = {
				"module_name",
				"module_id",
				"account_zuid",
				"is_enabled",
        };

        Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.CampaignModulesTable.CONTENT_URI, projection,
				"account_zuid = ? AND module_id =?",
                new String[]{ZohoOneSearchSDK.getCurrentUserZuid(),String.valueOf(moduleId)},
                null);
        if(null != cursor){
            if (cursor.getCount() >= 1) {
                while (cursor.moveToNext()) {
                    ParentFilterObject zuser = new ParentFilterObject();
                    zuser.setDisplayAndName((cursor.getString(cursor.getColumnIndexOrThrow("module_name"))));
					zuser.setId(cursor.getLong(cursor.getColumnIndexOrThrow("module_id")));
                    zuser.setZuid(cursor.getString(cursor.getColumnIndexOrThrow("account_zuid")));
					zuser.setEnabled((cursor.getInt(cursor.getColumnIndexOrThrow("is_enabled")) == 1));
                    books = zuser;
                }
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }
        return books;
    }

	/**
	 * Returns the current user's Connect portal marked default, with the default flag set to true,
	 * or null when none is. The last row wins if several are marked.
	 */
	public static ParentFilterObject getConnectDefaultPortal() {

		ParentFilterObject portalObject = null;
		String[] projection = {
				"portal_id",
				"portal_name",
				"account_zuid",
				"is_default"
		};

		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.ConnectPortalsTable.CONTENT_URI, projection,
				"account_zuid = ? AND is_default =1",
				new String[]{ZohoOneSearchSDK.getCurrentUserZuid()},
				null);

		if(null!= cursor){
			if (cursor.getCount() >= 1) {
				while (cursor.moveToNext()) {
					portalObject = new ParentFilterObject();
					portalObject.setName((cursor.getString(cursor.getColumnIndexOrThrow("portal_name"))));
					portalObject.setId(cursor.getLong(cursor.getColumnIndexOrThrow("portal_id")));
					portalObject.setZuid(cursor.getString(cursor.getColumnIndexOrThrow("account_zuid")));
					portalObject.setDefault(true);
				}
			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}

		return portalObject;
	}

	/**
	 * Fetches one Connect portal of the current user by id, whether enabled or not, with its
	 * enabled and stored default flags. Returns null when none matches.
	 */
	public static ParentFilterObject getConnectPortalObject(long portalId) {

		ParentFilterObject portalObject = null;
		String[] projection = {
				"portal_id",
				"portal_name",
				"account_zuid",
				"is_default",
				"is_enabled"
		};

		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.ConnectPortalsTable.CONTENT_URI, projection,
				"account_zuid = ? AND portal_id =?",
				new String[]{ZohoOneSearchSDK.getCurrentUserZuid(), String.valueOf(portalId)},
				null);

		if(null!= cursor){
			if (cursor.getCount() >= 1) {
				while (cursor.moveToNext()) {
					portalObject = new ParentFilterObject();
					portalObject.setDisplayAndName((cursor.getString(cursor.getColumnIndexOrThrow("portal_name"))));
					portalObject.setId(cursor.getLong(cursor.getColumnIndexOrThrow("portal_id")));
					portalObject.setZuid(cursor.getString(cursor.getColumnIndexOrThrow("account_zuid")));
					portalObject.setEnabled(cursor.getInt(cursor.getColumnIndexOrThrow("is_enabled")) == 1);
					if (cursor.getString(cursor.getColumnIndexOrThrow("is_default")).equals("1")) {
						portalObject.setDefault(true);
					} else {
						portalObject.setDefault(false);
					}
				}
			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}

		return portalObject;
	}

	/**
	 * Resolves a connector module by connector id. Id 0 returns a synthetic "all modules" object
	 * from a string resource without a query. Other ids return the last matching row or null. The
	 * lookup is not limited to the current user's zuid.
	 */
	public static ChildFilterObject getConnectorModule(long connectorId) {
		if(connectorId == 0){
			ChildFilterObject moduleFilter = new ChildFilterObject();
			moduleFilter.setName(ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_filter_connector_all_modules));
			moduleFilter.setId(0);
			moduleFilter.setZuid(ZohoOneSearchSDK.getCurrentUserZuid());
			return moduleFilter;
		}

		String[] projection = {
				"connector_id",
				"connector_name",
				"org_id"
		};

		ChildFilterObject cObject = null;

		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.ConnectorModulesTable.CONTENT_URI, projection,
				"connector_id = ? ",
				new String[]{String.valueOf(connectorId)},
				null);

		if(null!= cursor){
			if (cursor.getCount() >= 1) {
				while (cursor.moveToNext()) {
					cObject = new ChildFilterObject();
					cObject.setDisplayName(cursor.getString(cursor.getColumnIndexOrThrow("connector_name")));
					// As in getConnectorModules, every connector gets the fixed id 111 and is
					// identified by its name, which holds the connector id as text.
					cObject.setId(111);
					cObject.setName(cursor.getString(cursor.getColumnIndexOrThrow("connector_id")));
				}
			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}

		return cObject;
	}

	/**
	 * Lists the connectors stored for one org, identified by the parent's id, each linked to the
	 * parent. Each gets the fixed id 111, with connector_id as its name and connector_name as its
	 * display name.
	 */
	public static List<ChildFilterObject> getConnectorModules(ParentFilterObject parent) {
		List<ChildFilterObject> list = new ArrayList<>();

		String[] projection = {
				"org_id",
				"connector_name",
				"connector_id"
		};

		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.ConnectorModulesTable.CONTENT_URI, projection,
				"org_id = ? ",
				new String[]{String.valueOf(parent.getId())},
				null);

		if(null != cursor){
			if (cursor.getCount() >= 1) {
				while (cursor.moveToNext()) {
					ChildFilterObject childFilterObject = new ChildFilterObject();
					childFilterObject.setDisplayName(cursor.getString(cursor.getColumnIndexOrThrow("connector_name")));
					childFilterObject.setId(111);
					childFilterObject.setName(cursor.getString(cursor.getColumnIndexOrThrow("connector_id")));
					childFilterObject.setParentFilterObject(parent);
					list.add(childFilterObject);
				}
			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}
		return list;
	}

	/**
	 * Fetches one connector org of the current user by id, whether enabled or not, with its
	 * enabled flag; returns null when none matches.
	 */
	public static ParentFilterObject getConnectorOrg(long orgId) {

		ParentFilterObject orgObject = null;
		String[] projection = {
				"org_id",
				"org_name",
				"account_zuid",
				"is_enabled"
		};

		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.ConnectorOrganisationTable.CONTENT_URI, projection,
				"account_zuid = ? AND org_id =?",
				new String[]{ZohoOneSearchSDK.getCurrentUserZuid(), String.valueOf(orgId)},
				null);
		if(null != cursor){
			if (cursor.getCount() >= 1) {
				while (cursor.moveToNext()) {
					orgObject = new ParentFilterObject();
					orgObject.setDisplayAndName((cursor.getString(cursor.getColumnIndexOrThrow("org_name"))));
					orgObject.setId(cursor.getLong(cursor.getColumnIndexOrThrow("org_id")));
					orgObject.setZuid(cursor.getString(cursor.getColumnIndexOrThrow("account_zuid")));
					orgObject.setEnabled(cursor.getInt(cursor.getColumnIndexOrThrow("is_enabled")) == 1);
				}
			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}
		return orgObject;
	}

	/**
	 * Lists the current user's enabled connector orgs in display order, with an "all" parent for
	 * "connector" first when there are two or more.
	 */
	public static List<ParentFilterObject> getConnectorOrgs() {

		String[] projection = {
				"org_id",
				"org_name",
				"account_zuid"
		};

		List<ParentFilterObject> simpleFilterObjectList = new ArrayList<>();

		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.ConnectorOrganisationTable.CONTENT_URI, projection,
				"account_zuid = ? AND is_enabled =1 ",
				new String[]{ZohoOneSearchSDK.getCurrentUserZuid()},
				"display_order");

		if(null != cursor){
			if (cursor.getCount() >= 1) {
				if(cursor.getCount() >1){
					simpleFilterObjectList.add(FilterUtil.getAllPortalParentObject("connector"));
				}
				while (cursor.moveToNext()) {
					ParentFilterObject simpleFilterObject = new ParentFilterObject();
					simpleFilterObject.setDisplayAndName((cursor.getString(cursor.getColumnIndexOrThrow("org_name"))));
					simpleFilterObject.setId(cursor.getLong(cursor.getColumnIndexOrThrow("org_id")));
					simpleFilterObject.setZuid(cursor.getString(cursor.getColumnIndexOrThrow("account_zuid")));
					simpleFilterObjectList.add(simpleFilterObject);
				}

			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}

		return simpleFilterObjectList;
	}

	/**
	 * Lists all calendar services of the current user in display order, whatever their is_enabled
	 * value. module_id is read as text and parsed, so a value that is not a decimal number makes
	 * Long.parseLong throw.
	 */
	public static List<ParentFilterObject> getCalendarServices() {

		String[] projection = {
				"module_id",
				"account_zuid",
				"service_display_name",
				"is_enabled"
		};

		List<ParentFilterObject> simpleFilterObjectList = new ArrayList<>();

		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.CalendarServicesTable.CONTENT_URI, projection,
				"account_zuid = ? ",
				new String[]{ZohoOneSearchSDK.getCurrentUserZuid()},
				"display_order");

		if(null != cursor){
			if (cursor.getCount() >= 1) {
				while (cursor.moveToNext()) {
					ParentFilterObject simpleFilterObject = new ParentFilterObject();
					simpleFilterObject.setDisplayAndName((cursor.getString(cursor.getColumnIndexOrThrow("service_display_name"))));
					simpleFilterObject.setId(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("module_id"))));
					simpleFilterObject.setZuid(cursor.getString(cursor.getColumnIndexOrThrow("account_zuid")));
					simpleFilterObjectList.add(simpleFilterObject);
				}

			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}

		return simpleFilterObjectList;
	}

	/**
	 * Fetches one calendar service of the current user by module id given as text; returns null
	 * when no row matches. The stored module_id must parse as a long.
	 */
	public static ParentFilterObject getCalendarService(String moduleId) {


		ParentFilterObject calendarServicesObject = null;
		String[] projection = {
				"module_id",
				"account_zuid",
				"service_display_name",
				"is_enabled"
		};

		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.CalendarServicesTable.CONTENT_URI, projection,
				"account_zuid = ? AND module_id =?",
				new String[]{ZohoOneSearchSDK.getCurrentUserZuid(), moduleId},
				null);

		if(null!= cursor){
			if (cursor.getCount() >= 1) {
				while (cursor.moveToNext()) {
					ParentFilterObject zuser = new ParentFilterObject();
					zuser.setDisplayAndName((cursor.getString(cursor.getColumnIndexOrThrow("service_display_name"))));
					zuser.setId(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("module_id"))));
					zuser.setZuid(cursor.getString(cursor.getColumnIndexOrThrow("account_zuid")));
					calendarServicesObject = zuser;
				}
			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}

		return calendarServicesObject;
	}

	/**
	 * Lists the current user's help-page services as parent objects whose name is the service key
	 * and whose display name is the service name. No id, zuid or "all" entry is set.
	 */
	public static List<ParentFilterObject> getHelpPageServices() {

		List<ParentFilterObject> list = new ArrayList<>();

		String[] projection = {
				"service_name",
				"service_key" };

		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.HelpPageServicesTable.CONTENT_URI, projection,
				"account_zuid = ? ",
				new String[]{ZohoOneSearchSDK.getCurrentUserZuid()},
				null);

		if(null != cursor){
			if (cursor.getCount() >= 1) {
				while (cursor.moveToNext()) {
					ParentFilterObject simpleFilterObject = new ParentFilterObject();

					simpleFilterObject.setDisplayName((cursor.getString(cursor.getColumnIndexOrThrow("service_name"))));
					simpleFilterObject.setName(cursor.getString(cursor.getColumnIndexOrThrow("service_key")));

					list.add(simpleFilterObject);
				}
			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}

		return list;
	}

	/**
	 * Fetches one help-page service of the current user by service key; returns null when the key
	 * has no row.
	 */
	public static ParentFilterObject getWebsiteDepartmentObject(String serviceKey) {

		ParentFilterObject simpleFilterObject = null;

		String[] projection = {
				"service_name",
				"service_key",
				"account_zuid" };

		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.HelpPageServicesTable.CONTENT_URI, projection,
				"account_zuid = ? AND service_key =?",
				new String[]{ZohoOneSearchSDK.getCurrentUserZuid(), serviceKey},
				null);

		if(null != cursor){
			if (cursor.getCount() >= 1) {
				while (cursor.moveToNext()) {
					simpleFilterObject = new ParentFilterObject();

					simpleFilterObject.setName(cursor.getString(cursor.getColumnIndexOrThrow("service_key")));
					simpleFilterObject.setDisplayName((cursor.getString(cursor.getColumnIndexOrThrow("service_name"))));
					simpleFilterObject.setZuid(cursor.getString(cursor.getColumnIndexOrThrow("account_zuid")));
				}
			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}

		return simpleFilterObject;
	}

	/**
	 * Lists help-page services of the current user, sorted by service name. An empty or blank
	 * query lists all of them up to limit; any other query matches names containing the trimmed
	 * text. A null query is logged and returns an empty list.
	 */
	public static List<ParentFilterObject> getWebsiteDept(String query, int limit) {
		List<ParentFilterObject> deptList = new ArrayList<>();

		if(query ==null){
			ZOSLogger.e(LOG_TAG,"Can't query DB for null query");
			return deptList;
		}
		String deptName = query.trim().replaceAll("'", "''").replaceAll("\"", "\"\"");
		Cursor cursor;

		if(deptName.isEmpty()){
			String[] projection = {
					"service_name",
					"service_key"
			};
			// LIMIT rides in the sort-order string and is appended even when limit is 0 or
			// negative; in SQLite that means no rows and no upper bound respectively.
			String order = "service_name ASC LIMIT " + limit;

			cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
					ZOSDBContract.HelpPageServicesTable.CONTENT_URI, projection,
					"account_zuid=?",
					new String[]{ZohoOneSearchSDK.getCurrentUserZuid()},
					order);
		}else {

			// The LIKE branch binds zuid and the "%text%" pattern to its two placeholders; the
			// quote-doubled copy above is used only to choose this branch.
			String query1 = "SELECT service_name,service_key FROM help_page_services WHERE account_zuid=? AND service_name"
					+ " LIKE ?" + " ORDER BY service_name ASC " +
					" LIMIT "+limit+" OFFSET 0;";
			cursor = ZOSDBHelper.getInstance(ZohoOneSearchSDK.getApplicationContext()).getReadableDatabase().rawQuery(query1,
					new String[]{ZohoOneSearchSDK.getCurrentUserZuid(), "%" + query.trim() + "%"});
		}
		if (null != cursor) {
			if (cursor.getCount() >= 1) {
				// The "all" entry is added only when listing without a query and there are at
				// least two services, so search results never start with it.
				if(deptName.isEmpty() && cursor.getCount() > 1){
					deptList.add(FilterUtil.getAllPortalParentObject("website"));
				}
				while (cursor.moveToNext()) {
					ParentFilterObject simpleFilterObject = new ParentFilterObject();
					// Every entry gets id -1 and is identified by its name, which holds the
					// service key.
					simpleFilterObject.setId(-1);
					simpleFilterObject.setName(cursor.getString(cursor.getColumnIndexOrThrow("service_key")));
					simpleFilterObject.setDisplayName((cursor.getString(cursor.getColumnIndexOrThrow("service_name"))));

					deptList.add(simpleFilterObject);
				}
			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}

		return deptList;
	}

	/**
	 * Lists the current user's WorkDrive teams in display order. The object's name holds the team
	 * id, the display name holds the team name, and the default flag comes from is_default; no
	 * zuid is set.
	 */
	public static List<ParentFilterObject>  getWorkDriveTeams() {

		List<ParentFilterObject> list = new ArrayList<>();

		String[] projection = {
				"team_id",
				"team_name",
				"display_order",
				"is_default" };

		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.WorkDriveTeamsTable.CONTENT_URI, projection,
				"account_zuid = ? ",
				new String[]{ZohoOneSearchSDK.getCurrentUserZuid()},
				"display_order");

		if(null != cursor){
			if (cursor.getCount() >= 1) {
				while (cursor.moveToNext()) {
					ParentFilterObject simpleFilterObject = new ParentFilterObject();

					simpleFilterObject.setDisplayName((cursor.getString(cursor.getColumnIndexOrThrow("team_name"))));
					simpleFilterObject.setName(cursor.getString(cursor.getColumnIndexOrThrow("team_id")));
					simpleFilterObject.setDefault(cursor.getInt(cursor.getColumnIndexOrThrow("is_default"))==1);

					list.add(simpleFilterObject);

				}
			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}

		return list;
	}

	/**
	 * Fetches one WorkDrive team of the current user by team id; returns null when no row matches.
	 * Unlike getWorkDriveTeams, the zuid is set and the default flag is not.
	 */
	public static ParentFilterObject  getWorkDriveTeam(String teamId) {

		ParentFilterObject simpleFilterObject = null;

		String[] projection = {
				"team_name",
				"team_id",
				"account_zuid" };

		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.WorkDriveTeamsTable.CONTENT_URI, projection,
				"account_zuid = ? AND team_id =?",
				new String[]{ZohoOneSearchSDK.getCurrentUserZuid(),teamId},
				null);

		if(null != cursor){
			if (cursor.getCount() >= 1) {
				while (cursor.moveToNext()) {
					simpleFilterObject = new ParentFilterObject();

					simpleFilterObject.setDisplayName((cursor.getString(cursor.getColumnIndexOrThrow("team_name"))));
					simpleFilterObject.setName(cursor.getString(cursor.getColumnIndexOrThrow("team_id")));
					simpleFilterObject.setZuid(cursor.getString(cursor.getColumnIndexOrThrow("account_zuid")));

				}
			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}

		return simpleFilterObject;
	}


	/**
	 * Resolves a WorkDrive folder by team and folder id, with the folder id stored as the object's
	 * name. It returns null straight away when either argument is null, and when no row matches.
	 * The lookup is not limited to the current user's zuid.
	 */
	public static ChildFilterObject  getWorkDriveFolder(String teamID,String folderId) {


		if(teamID ==null || folderId ==null){
			return null;
		}

		ChildFilterObject simpleFilterObject = null;

		String[] projection = {
				"folder_name",
				"team_id",
				"folder_id" };

		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.WorkDriveFoldersTable.CONTENT_URI, projection,
				"team_id = ? AND folder_id =?",
				new String[]{teamID,folderId},
				null);

		if(null != cursor){
			if (cursor.getCount() >= 1) {
				while (cursor.moveToNext()) {
					simpleFilterObject = new ChildFilterObject();

					simpleFilterObject.setDisplayName((cursor.getString(cursor.getColumnIndexOrThrow("folder_name"))));
					simpleFilterObject.setName(cursor.getString(cursor.getColumnIndexOrThrow("folder_id")));

				}
			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}

		return simpleFilterObject;
	}

	/**
	 * Lists the folders stored for one team in display order, with the folder id as each object's
	 * name; the query filters only on team_id.
	 */
	public static List<ChildFilterObject>  getWorkDriveFolders(String teamId) {

		List<ChildFilterObject> list = new ArrayList<>();

		String[] projection = {
				"folder_name",
				"folder_id",
				"display_order"};

		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.WorkDriveFoldersTable.CONTENT_URI, projection,
				"team_id = ? ",
				new String[]{teamId},
				"display_order");

		if(null != cursor){
			if (cursor.getCount() >= 1) {
				while (cursor.moveToNext()) {
					ChildFilterObject simpleFilterObject = new ChildFilterObject();

					simpleFilterObject.setDisplayName((cursor.getString(cursor.getColumnIndexOrThrow("folder_name"))));
					simpleFilterObject.setName(cursor.getString(cursor.getColumnIndexOrThrow("folder_id")));

					list.add(simpleFilterObject);

				}
			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}

		return list;
	}

	/**
	 * Same as getWorkDriveFolders with the team id fixed to the string "3".
	 */
	public static List<ChildFilterObject>  getWorkDriveOrgFolders() {
		String teamId = "3";
		List<ChildFilterObject> list = new ArrayList<>();

		String[] projection = {
				"folder_name",
				"folder_id",
				"display_order"};

		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.WorkDriveFoldersTable.CONTENT_URI, projection,
				"team_id = ? ",
				new String[]{teamId},
				"display_order");

		if(null != cursor){
			if (cursor.getCount() >= 1) {
				while (cursor.moveToNext()) {
					ChildFilterObject simpleFilterObject = new ChildFilterObject();

					simpleFilterObject.setDisplayName((cursor.getString(cursor.getColumnIndexOrThrow("folder_name"))));
					simpleFilterObject.setName(cursor.getString(cursor.getColumnIndexOrThrow("folder_id")));

					list.add(simpleFilterObject);

				}
			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}

		return list;
	}

	/**
	 * Builds a Zendesk account model for the current user's account id, copying the mail, account
	 * id and app id; returns null when no row matches.
	 */
	public static ZendeskAccount getZendeskAccount(String accountId){
		ZendeskAccount zendeskAccount = null;



		String[] projection = {
				"account_id",
				"email_address",
				"account_zuid",
				"app_id"
		};

		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.ZendeskAccountsTable.CONTENT_URI, projection,
				"account_zuid = ? AND account_id =?",
				new String[]{ZohoOneSearchSDK.getCurrentUserZuid(), String.valueOf(accountId)},
				null);

		if(null!= cursor){
			if (cursor.getCount() >= 1) {
				while (cursor.moveToNext()) {
					zendeskAccount = new ZendeskAccount();
					zendeskAccount.setMailId((cursor.getString(cursor.getColumnIndexOrThrow("email_address"))));
					zendeskAccount.setAccountID(cursor.getString(cursor.getColumnIndexOrThrow("account_id")));
					zendeskAccount.setAppID(cursor.getString(cursor.getColumnIndexOrThrow("app_id")));
				}
			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}

		return zendeskAccount;
	}

	/**
	 * Builds a Box account model for the current user's account id, copying the mail, account id
	 * and app id; returns null when no row matches.
	 */
	public static BoxAccount getBoxAccount(String accountId){
		BoxAccount boxAccount = null;

		String[] projection = {
				"account_id",
				"account_zuid",
				"app_id",
				"email_address"
		};

		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.BoxAccountsTable.CONTENT_URI, projection,
				"account_zuid = ? AND account_id =?",
				new String[]{ZohoOneSearchSDK.getCurrentUserZuid(), accountId},
				null);

		if(null!= cursor){
			if (cursor.getCount() >= 1) {
				while (cursor.moveToNext()) {
					boxAccount = new BoxAccount();
					boxAccount.setMailId((cursor.getString(cursor.getColumnIndexOrThrow("email_address"))));
					boxAccount.setAccountID(cursor.getString(cursor.getColumnIndexOrThrow("account_id")));
					boxAccount.setAppID(cursor.getString(cursor.getColumnIndexOrThrow("app_id")));
				}
			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}

		return boxAccount;
	}

	/**
	 * Returns the Box account as a filter object, with the email as its display name and the
	 * default flag forced to true. Returns null when no row matches. account_id is read as a long
	 * here.
	 */
	public static ParentFilterObject getBoxAccountObject(String accountId){

		ParentFilterObject accountObject = null;
		String[] projection = {
				"account_id",
				"account_zuid",
				"email_address"
		};

		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.BoxAccountsTable.CONTENT_URI, projection,
				"account_zuid = ? AND account_id =?",
				new String[]{ZohoOneSearchSDK.getCurrentUserZuid(), accountId},
				null);

		if(null!= cursor){
			if (cursor.getCount() >= 1) {
				while (cursor.moveToNext()) {
					ParentFilterObject filterObject = new ParentFilterObject();
					filterObject.setDisplayAndName((cursor.getString(cursor.getColumnIndexOrThrow("email_address"))));
					filterObject.setId(cursor.getLong(cursor.getColumnIndexOrThrow("account_id")));
					filterObject.setZuid(cursor.getString(cursor.getColumnIndexOrThrow("account_zuid")));
					filterObject.setDefault(true);
					accountObject = filterObject;
				}
			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}

		return accountObject;
	}

	/**
	 * Lists the current user's enabled Box accounts in display order, with an "all" parent for
	 * "box" first when there are two or more.
	 */
	public static List<ParentFilterObject> getBoxAccounts() {
		String[] projection = {
				"email_address",
				"account_id",
				"account_zuid"
		};

		List<ParentFilterObject> simpleFilterObjectList = new ArrayList<>();

		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.BoxAccountsTable.CONTENT_URI, projection,
				"account_zuid = ? AND is_enabled =1 ",
				new String[]{ZohoOneSearchSDK.getCurrentUserZuid()},
				"display_order");

		if(null != cursor){
			if (cursor.getCount() >= 1) {
				if(cursor.getCount() >1){
					simpleFilterObjectList.add(FilterUtil.getAllPortalParentObject("box"));
				}
				while (cursor.moveToNext()) {
					ParentFilterObject simpleFilterObject = new ParentFilterObject();
					simpleFilterObject.setDisplayAndName((cursor.getString(cursor.getColumnIndexOrThrow("email_address"))));
					simpleFilterObject.setId(cursor.getLong(cursor.getColumnIndexOrThrow("account_id")));
					simpleFilterObject.setZuid(cursor.getString(cursor.getColumnIndexOrThrow("account_zuid")));
					simpleFilterObjectList.add(simpleFilterObject);
				}

			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}

		return simpleFilterObjectList;
	}

	/**
	 * Builds a Google Drive account model for the current user's account id, copying the mail,
	 * account id and app id; returns null when no row matches.
	 */
	public static GoogleDriveAccount getGDriveAccount(String accountId){

		GoogleDriveAccount googleDriveAccount = null;


		String[] projection = {
				"account_id",
				"account_zuid",
				"app_id",
				"email_address"

		};

		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.GDriveAccountsTable.CONTENT_URI, projection,
				"account_zuid = ? AND account_id =?",
				new String[]{ZohoOneSearchSDK.getCurrentUserZuid(), accountId},
				null);

		if(null!= cursor){
			if (cursor.getCount() >= 1) {
				while (cursor.moveToNext()) {
					googleDriveAccount = new GoogleDriveAccount();
					googleDriveAccount.setMailId((cursor.getString(cursor.getColumnIndexOrThrow("email_address"))));
					googleDriveAccount.setAccountID(cursor.getString(cursor.getColumnIndexOrThrow("account_id")));
					googleDriveAccount.setAppID(cursor.getString(cursor.getColumnIndexOrThrow("app_id")));
				}
			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}

		return googleDriveAccount;
	}

	/**
	 * Returns the Google Drive account as a filter object, with the email as its display name,
	 * account_id read as a long for the id, and the default flag forced to true. Returns null when
	 * no row matches.
	 */
	public static ParentFilterObject getGDriveAccountObject(String accountId){

		ParentFilterObject accountObject;
		accountObject = null;
		String[] projection = {
				"account_id",
				"account_zuid",
				"email_address"
		};

		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.GDriveAccountsTable.CONTENT_URI, projection,
				"account_zuid = ? AND account_id =?",
				new String[]{ZohoOneSearchSDK.getCurrentUserZuid(), accountId},
				null);

		if(null!= cursor){
			if (cursor.getCount() >= 1) {
				while (cursor.moveToNext()) {
					ParentFilterObject filterObject = new ParentFilterObject();
					filterObject.setDisplayAndName((cursor.getString(cursor.getColumnIndexOrThrow("email_address"))));
					filterObject.setId(cursor.getLong(cursor.getColumnIndexOrThrow("account_id")));
					filterObject.setZuid(cursor.getString(cursor.getColumnIndexOrThrow("account_zuid")));
					filterObject.setDefault(true);
					accountObject = filterObject;
				}
			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}

		return accountObject;
	}

	/**
	 * Lists the current user's enabled Google Drive accounts in display order, with an "all"
	 * parent for "gdrive" first when there are two or more. Each object's id is read from the
	 * app_id column as a long.
	 */
	public static List<ParentFilterObject> getGDriveAccounts() {
		String[] projection = {
				"email_address",
				"account_id",
				"app_id",
				"account_zuid"

		};

		List<ParentFilterObject> simpleFilterObjectList = new ArrayList<>();

		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.GDriveAccountsTable.CONTENT_URI, projection,
				"account_zuid = ? AND is_enabled =1 ",
				new String[]{ZohoOneSearchSDK.getCurrentUserZuid()},
				"display_order");

		if(null != cursor){
			if (cursor.getCount() >= 1) {
				if(cursor.getCount() >1){
					simpleFilterObjectList.add(FilterUtil.getAllPortalParentObject("gdrive"));
				}
				while (cursor.moveToNext()) {
					ParentFilterObject simpleFilterObject = new ParentFilterObject();
					simpleFilterObject.setDisplayAndName((cursor.getString(cursor.getColumnIndexOrThrow("email_address"))));
					simpleFilterObject.setId(cursor.getLong(cursor.getColumnIndexOrThrow("app_id")));
					simpleFilterObject.setZuid(cursor.getString(cursor.getColumnIndexOrThrow("account_zuid")));
					simpleFilterObjectList.add(simpleFilterObject);
				}

			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}

		return simpleFilterObjectList;
	}

	/**
	 * Builds a OneDrive account model for the current user's account id, copying the mail, account
	 * id and app id; returns null when no row matches.
	 */
	public static OneDriveAccount getOneDriveAccount(String accountId){
		OneDriveAccount oneDriveAccount =null;

		String[] projection = {
				"account_id",
				"account_zuid",
				"app_id",
				"email_address"

		};

		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.OneDriveAccountsTable.CONTENT_URI, projection,
				"account_zuid = ? AND account_id =?",
				new String[]{ZohoOneSearchSDK.getCurrentUserZuid(), accountId},
				null);

		if(null!= cursor){
			if (cursor.getCount() >= 1) {
				while (cursor.moveToNext()) {
					oneDriveAccount = new OneDriveAccount();
					oneDriveAccount.setMailId((cursor.getString(cursor.getColumnIndexOrThrow("email_address"))));
					oneDriveAccount.setAccountID(cursor.getString(cursor.getColumnIndexOrThrow("account_id")));
					oneDriveAccount.setAppID(cursor.getString(cursor.getColumnIndexOrThrow("app_id")));
				}
			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}

		return oneDriveAccount;
	}


	/**
	 * Returns the OneDrive account as a filter object, with the email as its display name and the
	 * default flag forced to true; returns null when no row matches.
	 */
	public static ParentFilterObject getOneDriveAccountObject(String accountId){
		ParentFilterObject accountObject;
		accountObject = null;
		String[] projection = {
				"account_id",
				"account_zuid",
				"email_address"
		};

		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.OneDriveAccountsTable.CONTENT_URI, projection,
				"account_zuid = ? AND account_id =?",
				new String[]{ZohoOneSearchSDK.getCurrentUserZuid(), accountId},
				null);

		if(null!= cursor){
			if (cursor.getCount() >= 1) {
				while (cursor.moveToNext()) {
					ParentFilterObject filterObject = new ParentFilterObject();
					filterObject.setDisplayAndName((cursor.getString(cursor.getColumnIndexOrThrow("email_address"))));
					filterObject.setId(cursor.getLong(cursor.getColumnIndexOrThrow("account_id")));
					filterObject.setZuid(cursor.getString(cursor.getColumnIndexOrThrow("account_zuid")));
					filterObject.setDefault(true);
					accountObject = filterObject;
				}
			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}

		return accountObject;
	}

	/**
	 * Builds a Dropbox account model for the current user's account id, copying the mail, account
	 * id and app id; returns null when no row matches.
	 */
	public static DropBoxAccount getDropBoxAccount(String accountId){
		DropBoxAccount dropBoxAccount = null;



		String[] projection = {
				"account_id",
				"account_zuid",
				"app_id",
				"email_address"

		};

		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.DropBoxAccountsTable.CONTENT_URI, projection,
				"account_zuid = ? AND account_id =?",
				new String[]{ZohoOneSearchSDK.getCurrentUserZuid(), accountId},
				null);

		if(null!= cursor){
			if (cursor.getCount() >= 1) {
				while (cursor.moveToNext()) {
					dropBoxAccount = new DropBoxAccount();
					dropBoxAccount.setMailId((cursor.getString(cursor.getColumnIndexOrThrow("email_address"))));
					dropBoxAccount.setAccountID((cursor.getString(cursor.getColumnIndexOrThrow("account_id"))));
					dropBoxAccount.setAppID(cursor.getString(cursor.getColumnIndexOrThrow("app_id")));
				}
			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}

		return dropBoxAccount;
	}

	/**
	 * Returns the Dropbox account as a filter object, with the email as its display name and the
	 * default flag forced to true; returns null when no row matches.
	 */
	public static ParentFilterObject getDropBoxAccountObject(String accountId){

		ParentFilterObject accountObject;
		accountObject = null;
		String[] projection = {
				"account_id",
				"account_zuid",
				"email_address"
		};

		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.DropBoxAccountsTable.CONTENT_URI, projection,
				"account_zuid = ? AND account_id =?",
				new String[]{ZohoOneSearchSDK.getCurrentUserZuid(), accountId},
				null);

		if(null!= cursor){
			if (cursor.getCount() >= 1) {
				while (cursor.moveToNext()) {
					ParentFilterObject filterObject = new ParentFilterObject();
					filterObject.setDisplayAndName((cursor.getString(cursor.getColumnIndexOrThrow("email_address"))));
					filterObject.setId(cursor.getLong(cursor.getColumnIndexOrThrow("account_id")));
					filterObject.setZuid(cursor.getString(cursor.getColumnIndexOrThrow("account_zuid")));
					filterObject.setDefault(true);
					accountObject = filterObject;
				}
			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}

		return accountObject;
	}

	/**
	 * Builds an Evernote account model for the current user's account id, copying the mail,
	 * account id and app id; returns null when no row matches.
	 */
	public static EverNoteAccount getEverNoteAccount(String accountId){
		EverNoteAccount everNoteAccount = null;

		String[] projection = {
				"account_id",
				"account_zuid",
				"app_id",
				"email_address"
		};

		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.EverNoteAccountsTable.CONTENT_URI, projection,
				"account_zuid = ? AND account_id =?",
				new String[]{ZohoOneSearchSDK.getCurrentUserZuid(), accountId},
				null);

		if(null!= cursor){
			if (cursor.getCount() >= 1) {
				while (cursor.moveToNext()) {
					everNoteAccount = new EverNoteAccount();
					everNoteAccount.setMailId((cursor.getString(cursor.getColumnIndexOrThrow("email_address"))));
					everNoteAccount.setAccountID((cursor.getString(cursor.getColumnIndexOrThrow("account_id"))));
					everNoteAccount.setAppID(cursor.getString(cursor.getColumnIndexOrThrow("app_id")));
				}
			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}

		return everNoteAccount;
	}

	/**
	 * Returns the Evernote account as a filter object with its enabled flag, and the default flag
	 * forced to true; returns null when no row matches.
	 */
	public static ParentFilterObject getEverNoteAccountObject(String accountId){

		ParentFilterObject accountObject = null;
		String[] projection = {
				"account_id",
				"account_zuid",
				"email_address",
				"is_enabled"
		};

		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.EverNoteAccountsTable.CONTENT_URI, projection,
				"account_zuid = ? AND account_id =?",
				new String[]{ZohoOneSearchSDK.getCurrentUserZuid(), accountId},
				null);

		if(null!= cursor){
			if (cursor.getCount() >= 1) {
				while (cursor.moveToNext()) {
					ParentFilterObject filterObject = new ParentFilterObject();
					filterObject.setDisplayAndName((cursor.getString(cursor.getColumnIndexOrThrow("email_address"))));
					filterObject.setId(cursor.getLong(cursor.getColumnIndexOrThrow("account_id")));
					filterObject.setZuid(cursor.getString(cursor.getColumnIndexOrThrow("account_zuid")));
					filterObject.setEnabled(cursor.getInt(cursor.getColumnIndexOrThrow("is_enabled")) == 1);
					filterObject.setDefault(true);
					accountObject = filterObject;
				}
			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}

		return accountObject;
	}

	/**
	 * Lists the notebooks stored for one Evernote account, each with the account as parent. The
	 * notebook id is kept as text through setTextID, and the query filters only on account_id.
	 */
	public static List<ChildFilterObject> getEverNoteNoteBook(ParentFilterObject account) {
		String[] projection = {
				"folder_id",
				"account_id",
				"folder_name"
		};

		List<ChildFilterObject> simpleFilterObjectList = new ArrayList<>();
		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.EverNoteNoteBookTable.CONTENT_URI, projection,
				"account_id = ? ",
				new String[]{String.valueOf(account.getId())},
				null);

		if(null != cursor){
			if (cursor.getCount() >= 1) {
				while (cursor.moveToNext()) {
					ChildFilterObject simpleFilterObject = new ChildFilterObject(account);
					simpleFilterObject.setTextID(cursor.getString(cursor.getColumnIndexOrThrow("folder_id")));
					simpleFilterObject.setDisplayName2((cursor.getString(cursor.getColumnIndexOrThrow("folder_name"))));
					simpleFilterObjectList.add(simpleFilterObject);
				}
			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}
		return simpleFilterObjectList;
	}

	/**
	 * Resolves a notebook by numeric id across all accounts. -1 or 0 returns FilterUtil's "all
	 * folders" child without a query. Other ids return the last matching row or null, with
	 * folder_id read as a long rather than as the text id the list method stores.
	 */
	public static ChildFilterObject getEverNoteNoteBookObject(long folderId) {

		if(folderId == -1 || folderId ==0){
			return FilterUtil.getAllPortalChildObject(ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_all_folders));
		}

		String[] projection = {
				"folder_id",
				"account_id",
				"folder_name"
		};

		ChildFilterObject simpleFilterObject =null;
		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.EverNoteNoteBookTable.CONTENT_URI, projection,
				"folder_id =? ",
				new String[]{String.valueOf(folderId)},
				null);

		if(null != cursor){
			if (cursor.getCount() >= 1) {
				while (cursor.moveToNext()) {
					simpleFilterObject = new ChildFilterObject();
					simpleFilterObject.setId(cursor.getLong(cursor.getColumnIndexOrThrow("folder_id")));
					simpleFilterObject.setDisplayName2((cursor.getString(cursor.getColumnIndexOrThrow("folder_name"))));
				}
			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}
		return simpleFilterObject;
	}

	/**
	 * Builds a Gmail account model for the current user's account id, copying the mail, account id
	 * and app id; returns null when no row matches.
	 */
	public static GMailAccount getGMailAccount(String accountId){
		GMailAccount gMailAccount = null;



		String[] projection = {
				"account_id",
				"account_zuid",
				"app_id",
				"email_address"

		};

		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.GMailAccountsTable.CONTENT_URI, projection,
				"account_zuid = ? AND account_id =?",
				new String[]{ZohoOneSearchSDK.getCurrentUserZuid(), accountId},
				null);

		if(null!= cursor){
			if (cursor.getCount() >= 1) {
				while (cursor.moveToNext()) {
					gMailAccount = new GMailAccount();
					gMailAccount.setMailId((cursor.getString(cursor.getColumnIndexOrThrow("email_address"))));
					gMailAccount.setAccountID((cursor.getString(cursor.getColumnIndexOrThrow("account_id"))));
					gMailAccount.setAppID(cursor.getString(cursor.getColumnIndexOrThrow("app_id")));
				}
			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}

		return gMailAccount;
	}

	/**
	 * Returns the Gmail account as a filter object with its enabled flag, and the default flag
	 * forced to true; returns null when no row matches.
	 */
	public static ParentFilterObject getGmailAccountObject(String accountId){

		ParentFilterObject accountObject;
		accountObject = null;
		String[] projection = {
				"account_id",
				"account_zuid",
				"email_address",
				"is_enabled"
		};

		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.GMailAccountsTable.CONTENT_URI, projection,
				"account_zuid = ? AND account_id =?",
				new String[]{ZohoOneSearchSDK.getCurrentUserZuid(), accountId},
				null);

		if(null!= cursor){
			if (cursor.getCount() >= 1) {
				while (cursor.moveToNext()) {
					ParentFilterObject filterObject = new ParentFilterObject();
					filterObject.setDisplayAndName((cursor.getString(cursor.getColumnIndexOrThrow("email_address"))));
					filterObject.setId(cursor.getLong(cursor.getColumnIndexOrThrow("account_id")));
					filterObject.setZuid(cursor.getString(cursor.getColumnIndexOrThrow("account_zuid")));
					filterObject.setEnabled(cursor.getInt(cursor.getColumnIndexOrThrow("is_enabled")) == 1);
					filterObject.setDefault(true);
					accountObject = filterObject;
				}
			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}

		return accountObject;
	}
	
	/**
	 * Builds an Outlook account model for the current user's account id, copying the mail, account
	 * id and app id; returns null when no row matches.
	 */
	public static OutLookAccount getOutLookAccount(String accountId){
		OutLookAccount outLookAccount = null;


		String[] projection = {
				"account_id",
				"account_zuid",
				"app_id",
				"email_address"
		};

		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.OutLookAccountsTable.CONTENT_URI, projection,
				"account_zuid = ? AND account_id =?",
				new String[]{ZohoOneSearchSDK.getCurrentUserZuid(), accountId},
				null);

		if(null!= cursor){
			if (cursor.getCount() >= 1) {
				while (cursor.moveToNext()) {
					outLookAccount = new OutLookAccount();
					outLookAccount.setMailId((cursor.getString(cursor.getColumnIndexOrThrow("email_address"))));
					outLookAccount.setAccountID((cursor.getString(cursor.getColumnIndexOrThrow("account_id"))));
					outLookAccount.setAppID(cursor.getString(cursor.getColumnIndexOrThrow("app_id")));
				}
			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}

		return outLookAccount;
	}

	/**
	 * Returns the Outlook account as a filter object with its enabled flag, and the default flag
	 * forced to true; returns null when no row matches.
	 */
	public static ParentFilterObject getOutLookAccountObject(String accountID){

		ParentFilterObject accountObject;
		accountObject = null;
		String[] projection = {
				"account_id",
				"account_zuid",
				"email_address",
				"is_enabled"
		};

		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.OutLookAccountsTable.CONTENT_URI, projection,
				"account_zuid = ? AND account_id =?",
				new String[]{ZohoOneSearchSDK.getCurrentUserZuid(), accountID},
				null);

		if(null!= cursor){
			if (cursor.getCount() >= 1) {
				while (cursor.moveToNext()) {
					ParentFilterObject filterObject = new ParentFilterObject();
					filterObject.setDisplayAndName((cursor.getString(cursor.getColumnIndexOrThrow("email_address"))));
					filterObject.setId(cursor.getLong(cursor.getColumnIndexOrThrow("account_id")));
					filterObject.setZuid(cursor.getString(cursor.getColumnIndexOrThrow("account_zuid")));
					filterObject.setEnabled(cursor.getInt(cursor.getColumnIndexOrThrow("is_enabled")) == 1);
					filterObject.setDefault(true);
					accountObject = filterObject;
				}
			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}

		return accountObject;
	}

	/**
	 * Lists the folders stored for one Outlook account, each with the account as parent and its id
	 * kept as text through setTextID. The query filters only on account_id.
	 */
	public static List<ChildFilterObject> getOutLookFolders(ParentFilterObject mailAccount) {
		String[] projection = {
				"folder_Id",
				"account_id",
				"folder_name"
		};

		List<ChildFilterObject> simpleFilterObjectList = new ArrayList<>();
		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.OutLookFoldersTable.CONTENT_URI, projection,
				"account_id = ? ",
				new String[]{String.valueOf(mailAccount.getId())},
				null);


		if(null != cursor){
			if (cursor.getCount() >= 1) {
				while (cursor.moveToNext()) {
					ChildFilterObject simpleFilterObject = new ChildFilterObject(mailAccount);
					simpleFilterObject.setTextID(cursor.getString(cursor.getColumnIndexOrThrow("folder_Id")));
					simpleFilterObject.setDisplayName2((cursor.getString(cursor.getColumnIndexOrThrow("folder_name"))));
					simpleFilterObjectList.add(simpleFilterObject);
				}
			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}
		return simpleFilterObjectList;
	}





	/**
	 * Resolves an Outlook folder by numeric id across all accounts. -1 or 0 returns FilterUtil's
	 * "all folders" child without a query. Other ids return the last matching row or null, with
	 * the id read as a long.
	 */
	public static ChildFilterObject getOutLookFolderObject(long folderId ) {

		if(folderId == -1 || folderId ==0){
		    return FilterUtil.getAllPortalChildObject(ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_all_folders));
		}

		String[] projection = {
				"folder_Id",
                "account_id",
				"folder_name"
		};

		ChildFilterObject simpleFilterObject =null;
		Cursor cursor = ZohoOneSearchSDK.getApplicationContext().getContentResolver().query(
				ZOSDBContract.OutLookFoldersTable.CONTENT_URI, projection,
                "folder_Id =? ",
				new String[]{String.valueOf(folderId)},
				null);


		if(null != cursor){
			if (cursor.getCount() >= 1) {
				while (cursor.moveToNext()) {
					simpleFilterObject = new ChildFilterObject();
					simpleFilterObject.setId(cursor.getLong(cursor.getColumnIndexOrThrow("folder_Id")));
					simpleFilterObject.setDisplayName2((cursor.getString(cursor.getColumnIndexOrThrow("folder_name"))));
				}
			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}
		return simpleFilterObject;
	}
}
