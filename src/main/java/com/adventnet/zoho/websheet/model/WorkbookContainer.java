/*
 * Holds one open spreadsheet document: its metadata, the user profiles that have it open, sheet
 * rename mappings and the in-memory books keyed by book type. getBook creates books lazily on
 * first request, under the monitor of the synchronized books map. setWorkbook replaces a book
 * under the write lock and may first wait on an unmodified current book. Constructors chain: the
 * path-based ones build a WorkbookConfig, apply it over the defaults from the id constructor,
 * register the given profile and compute pathname for ZSStore.
 */
package com.adventnet.zoho.websheet.model;


import app.sheet.EngineConfig;
import com.adventnet.zoho.websheet.model.ext.NullKeySafeMap;
import com.adventnet.zoho.websheet.model.util.ZSStore;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;
import java.util.logging.Level;
import java.util.logging.Logger;

public class WorkbookContainer {
	public static Logger LOGGER = Logger.getLogger(WorkbookContainer.class.getName());

	private String path, name, id, lockedBy, fileName, modifiedBy, owner, creator, documentName, accessToken, thumbnail, versionTag, fileType, mimeType, shareUrl, editorUrl;
	private String lastModifiedBy;
	private transient boolean locked;
	private boolean editable;
	private boolean viewOnly;
	private int sheetCount=0;
	private int cacheVersion = -1;
	private String directory;
	private String extension;
	private String tempPath;
	/**
	 * Passed to each Workbook that getBook creates, as its widget map, so those workbooks share
	 * this one map.
	 */
	protected Map bookMap;
	private List profiles;
	private List changeLog;
	private Long createdTime;
	private Long modifiedTime;
	private Map aliasMap = new NullKeySafeMap();
	/**
	 * Its values are sheet names: renameMapping and removeMapping match entries by value, not by
	 * key.
	 */
	private Map renameMap = new NullKeySafeMap();
	private MacroInterface macro;
	private BlockingQueue queue;
	/**
	 * Held by writeBook for the whole replacement, including any wait on the current book.
	 */
	private final ReentrantLock writeLock;
	private final ReentrantLock readLock;
	private String ownerEmail;
	private String sharedKey;
	private boolean autoSave;
	private Hashtable attributes;
	private transient AtomicBoolean saving;
	private transient Long saveStartTime;
	private transient boolean readOnly;
	private transient boolean saveEnabled;
	private Set locks;
	private String macroName;
	private transient boolean importing;
	private int refCount;
	private transient List pendingActions;
	
	private boolean closed;
	private boolean invalidDataHighlighted;
	private long version;
	
	/**
	 * Keyed by Book.BookType. The wrapper synchronises each single call on the map itself, and
	 * getBook locks the same map for its check-then-create step.
	 */
	private Map books = Collections.synchronizedMap(new HashMap<>());
	private SoftReference bookRef = null;
	private String lastVersionNo = null;
	private SoftReference macroRef = new SoftReference(null);
	private String versionNo;
	
	protected String pathname;
	
	private String sourceId;
	private transient int openCount;
	private transient int lockCount;
	private WorkbookParserSelector parserSelector;
	
	private String createdBy;
	private String templateId;
	private String sourceUrl;
	private String sourceType;
	
	/**
	 * Resets the fields to defaults and assigns id last; the path-based constructors start here
	 * and then apply a WorkbookConfig over these defaults.
	 */
	public WorkbookContainer(String id) {
		this.bookMap = new HashMap();
		this.refCount = 0;
		this.id = null;
		this.path = null;
		this.name = null;
		this.lockedBy = null;
		this.fileName = null;
		this.modifiedBy = null;
		this.owner = null;
		this.creator = null;
		this.documentName = null;
		this.accessToken = null;
		this.thumbnail = null;
		this.versionTag = null;
		this.fileType = null;
		this.mimeType = null;
		this.shareUrl = null;
		this.editorUrl = null;
		this.lastModifiedBy = null;
		this.locked = false;
		this.editable = true;
		this.viewOnly = false;
		this.directory = "";
		this.extension = "";
		this.tempPath = null;
		this.profiles = new ArrayList();
		this.changeLog = null;
		this.createdTime = System.currentTimeMillis();
		this.modifiedTime = System.currentTimeMillis();
		this.aliasMap = new NullKeySafeMap();
		this.renameMap = new NullKeySafeMap();
		this.macro = null;
		// The capacity is read from EngineConfig.actionsQueueSize at construction, and an
		// ArrayBlockingQueue never resizes afterwards.
		this.queue = new ArrayBlockingQueue<>(EngineConfig.actionsQueueSize);
		this.writeLock = new ReentrantLock();
		this.readLock = new ReentrantLock();
		this.ownerEmail = null;
		this.sharedKey = null;
		this.autoSave = true;
		this.attributes = new Hashtable();
		this.saving = new AtomicBoolean();
		this.saveStartTime = null;
		this.readOnly = false;
		this.saveEnabled = true;
		this.locks = new LinkedHashSet();
		this.macroName = null;
		this.importing = false;
		this.pendingActions = null;
		this.closed = false;
		this.version = 0;
		this.versionNo = null;
		this.sourceId = null;
		this.openCount = 0;
		this.lockCount = 0;
		
		this.id = id;
	}
	/**
	 * Copies a config over the current fields, nulls included, so anything the config leaves unset
	 * is cleared. Watch the pairings: fileName takes config.owner, modifiedBy takes
	 * config.lastModifiedBy and locked takes config.readOnly.
	 */
	private void applyConfig(WorkbookConfig config) {
		this.id = config.id;
		this.path = config.path;
		this.name = config.name;
		this.fileName = config.owner;
		this.modifiedBy = config.lastModifiedBy;
		this.fileType = config.fileType;
		this.mimeType = config.mimeType;
		this.thumbnail = config.thumbnail;
		this.ownerEmail = config.ownerEmail;
		this.sharedKey = config.sharedKey;
		this.autoSave = config.autoSave;
		this.lockedBy = config.lockedBy;
		this.createdBy = config.createdBy;
		this.templateId = config.templateId;
		this.sourceUrl = config.sourceUrl;
		this.sourceType = config.sourceType;

		this.modifiedTime = config.lastModifiedTime;
		this.locked = config.readOnly;
		this.editable = config.editable;
		// A null flags value leaves readOnly and viewOnly as they were. The string "201" sets
		// readOnly and leaves viewOnly alone; any other value sets viewOnly to whether it equals
		// "103".
		if(config.flags != null) {
			if(String.valueOf(201).equals(config.flags)) {
				this.setReadOnly(true);
			}
			else {
				this.viewOnly = String.valueOf(103).equals(config.flags);
			}
		}
		// The version tag is reset to "-1" whatever the config holds.
		this.versionTag = String.valueOf(-1L);
	}
	
	/**
	 * Both arguments reach getBook as its tab and asReadOnly, where they don't change the result;
	 * the workbook is created if it is absent.
	 */
	public Workbook getWorkbookOf(String userId, boolean flushNeeded) {
		return (Workbook)this.getBook(Book.BookType.WORKBOOK, userId, flushNeeded);
	}
	/**
	 * Unlike getWorkbookOf, this never creates a book: it returns null until one is created or
	 * put.
	 */
	public Workbook getWorkbookOrNull() {
		return (Workbook)this.books.get(Book.BookType.WORKBOOK);
	}
	public void checkVersion() {
		try {
			// Acts only when no version number is known and the container is unlocked; any
			// exception is logged and swallowed.
			if(this.versionNo == null && this.getLastVersionNo() == null && !this.isLocked()) {
				this.hasSharedKey();
			}
		}
		catch (Exception ex) {
			LOGGER.log(Level.INFO, "Exception while initializing lastversionNO; RESOURCE_ID: " + getDisplayKey(), ex);
		}
	}
	
	public boolean isLocked() {
		return this.locked;
	}
	
	public boolean hasSharedKey() {
		return this.sharedKey != null;
	}
	public boolean isEditable() {
		return this.editable;
	}
	/**
	 * Replaces the book directly, without the write lock and without writeBook's wait on an
	 * unmodified current book.
	 */
	public void putBook(Book.BookType bookType, Workbook book) {
		this.books.put(bookType, book);
	}

	/**
	 * Replaces the book of one type while holding writeLock, so writers run one at a time. A
	 * forced write, a missing current book or a modified one is replaced at once. Otherwise the
	 * caller waits on the current book's monitor for up to 12 seconds, or less if that book is
	 * notified, and then replaces it anyway. The lock stays held during that wait, so other
	 * writers can block for as long. An interrupt is logged and the replacement still happens.
	 */
	private void writeBook(Book.BookType bookType, Book book, boolean flushNeeded, boolean force) {
		LOGGER.log(Level.INFO, "writeLock : locking : book : {0} of booktype {1}", new Object[]{this.getDisplayKey(), bookType});
		this.writeLock.lock();
		try {
			final Book current = (Book)this.books.get(bookType);
			final boolean wait = !force && (current != null && !current.isModified());
			if (wait) {
				synchronized (current) {
					try {
						current.wait(12000L);
					}
					catch (InterruptedException ex) {
						LOGGER.log(Level.WARNING, "ERROR RESOURCE_ID: "+ getDisplayKey() +" Error in setBook() " + bookType + " method", ex);
					}
				}
			}
			// Profiles are refreshed before the new book is stored, still under the lock.
			if (flushNeeded) {
				this.refreshProfiles();
			}
			this.books.put(bookType, book);
		}
		finally {
			this.writeLock.unlock();
			LOGGER.log(Level.INFO, "writeLock : Unlocking : book :{0} of booktype {1}", new Object[]{this.getDisplayKey(), bookType});
		}
	}
	public void setWorkbook(Workbook book, boolean flushNeeded, boolean force) {
		this.writeBook(Book.BookType.WORKBOOK, book, flushNeeded, force);
	}
	public void renameMapping(String oldSheetName, String newSheetName) {
		// Each key that maps to oldSheetName is pointed at newSheetName, and the keys are left
		// untouched. Values must be non-null, since equals is called on each one.
		for (Map.Entry entry : (Set<Map.Entry>) this.renameMap.entrySet()) {
			if (((String)entry.getValue()).equals(oldSheetName)) {
				this.renameMap.replace(entry.getKey(), newSheetName);
			}
		}
	}
	
	public void addUserProfile(UserProfile userProfile) {
		// A profile with a null zuid, or with a zuid that is already present, is ignored, so zuids
		// added through here stay unique; a null profile throws.
		if (userProfile.getZuid() != null && this.findUserProfile(userProfile.getZuid()) == null) {
			this.profiles.add(userProfile);
		}
	}
	public void addLock(String lck) {
		// Lock names go into an insertion-ordered set, so a duplicate is dropped; lockCount, which
		// hasLocks reads, is not changed here.
		this.locks.add(lck);
	}
	
	public void clearState() {}
	
	public void refreshProfiles() {
		// Works on an array copy of the list; each profile's tab names are fetched but not kept.
		final UserProfile[] plst = (UserProfile[])this.profiles.toArray(new UserProfile[0]);
		final int size = plst.length;
		for (int i = 0; i < size; ++i) {
			final Object[] tabNames = plst[i].getTabNames();
		}
	}
	
	public void removeMapping(String sheetName) {
		// The entries are copied into a list first, so removing from renameMap inside the loop
		// doesn't disturb the iteration.
		for (Map.Entry entry : new ArrayList<Map.Entry>((Set<Map.Entry>) this.renameMap.entrySet())) {
			if (((String)entry.getValue()).equals(sheetName)) {
				this.renameMap.remove(entry.getKey());
			}
		}
	}
	
	public String getLastVersionNo() {
		return this.lastVersionNo;
	}
	public String getOwner() {
		return this.owner;
	}
	public String getCreator() {
		return this.creator;
	}
	public String getId() {
		return this.id;
	}
	public int getSheetCount() {
		return this.sheetCount;
	}
	public String getName() {
		return this.name;
	}
	public boolean hasLocks() {
		// True only when lockCount is positive; the lock names in locks are not consulted.
		return this.lockCount > 0;
	}
	public String getFileName() {
		return this.fileName;
	}
	
	public MacroInterface getMacro() {
		return this.macro;
	}
	public String getDocumentName() {
		return this.documentName;
	}
	public String getLastModifiedBy() {
		return this.lastModifiedBy;
	}
	private void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}
	public Book getBook(Book.BookType bookType, String tab, boolean asReadOnly) {
		Book book = (Book) this.books.get(bookType);
		if(tab != null) {
			tab.isEmpty();
		}
		LOGGER.log(Level.INFO, "readLock : locking : getBook :{0} of booktype {1}", new Object[]{this.getDisplayKey(), bookType});
		try {
			// The check and the creation run under the books map's own monitor, the lock its
			// synchronized wrapper uses, so two callers can't both create a book of the same type.
			synchronized (this.books) {
			book = (Book) this.books.get(bookType);
			if(book == null) {
				switch (bookType) {
					case WORKBOOK:
						Workbook workbook = new Workbook();
						book = workbook;
						// Each new Workbook gets this container's bookMap as its widget map.
						workbook.setWidgetMap(this.getBookMap());
						this.books.put(bookType, book);
						break;
					case IMAGEBOOK:
						book = new ImageWorkbook();
						this.books.put(bookType, book);
						break;
					// Any other type yields null and nothing is stored, so the next call tries
					// again.
					default:
						LOGGER.log(Level.INFO, "Booktype {0} is not yet supported in getBook.", bookType);
						book = null;
						break;
				}
			}
			}
			return book;
		}
		catch (Exception ex) {
			LOGGER.log(Level.WARNING, "ERROR RESOURCE_ID: {0} >>> Error in creating book object of type {1}.", new Object[]{this.getDisplayKey(), bookType});
			LOGGER.log(Level.WARNING, "ERROR RESOURCE_ID: " + this.getDisplayKey() + " Error in creating book object : ", ex);
			// Logged and rethrown unchanged; the finally block logs on both paths.
			throw ex;
		}
		finally {
			LOGGER.log(Level.INFO, "readLock : Unlocking : getBook :{0} of booktype {1}", new Object[]{this.getDisplayKey(), bookType});
		}
	}
	public String getPath() {
		return this.path;
	}
	public String getDisplayKey() {
		// Identifies the container in log lines: the shared key when one is set, otherwise the
		// path, which may be null.
		if (this.hasSharedKey()) {
			return this.sharedKey;
		}
		return this.path;
	}
	public Map getBookMap() {
		return this.bookMap;
	}
	/**
	 * The id of the server-side document this container was opened from, which a server clip
	 * records as "xaidc". A container here is opened from a local file and belongs to none, so
	 * this is -1, the value WorkbookActionUtil reads for a clip without one.
	 */
	public int getDocId() {
		return -1;
	}
	/**
	 * The books of the document a clip was copied from (its "rid", "docId" and "xaidc"). This
	 * container holds only its own books: they are returned when rid names this container, and an
	 * empty map for any other document.
	 */
	public Map getBooks(String rid, String docId, int xaid) {
		return this.id != null && this.id.equals(rid) ? this.books : new HashMap();
	}
	public Map getMacroMap(String path, String tab, int mode) {
		// Throws ClassCastException when macroRef still holds a referent; otherwise returns null
		// whatever the arguments.
		if (this.macroRef.get() != null) throw new ClassCastException();
		return null;
	}
	public String getPathname() {
		return this.pathname;
	}
	public UserProfile findUserProfile(String zuid) {
		// Scans an array copy in order and returns the first profile whose zuid equals the
		// argument; a null argument matches nothing, because equals on a non-null zuid with null
		// is false.
		final UserProfile[] plst = (UserProfile[])this.profiles.toArray(new UserProfile[0]);
		UserProfile profile = null;
		for (int length = plst.length, i = 0; i < length; ++i) {
			profile = plst[i];
			if (profile != null && profile.getZuid() != null && profile.getZuid().equals(zuid)) {
				return profile;
			}
		}
		return null;
	}
	public List getUserProfiles() {
		// Returns the live list, so changes made through it bypass addUserProfile's zuid checks.
		return this.profiles;
	}

	// Whether cells that fail their validation rule are marked in the response.
	public boolean isInvalidDataHighlighted() {
		return this.invalidDataHighlighted;
	}

	// Loads the workbook when it is not in memory yet.
	public void ensureLoaded() {
		if (getWorkbookOrNull() == null) {
			// getWorkbook(null) reaches getBook, which creates the workbook while it is still
			// missing.
			getWorkbook(null);
		}
	}

	public Workbook getWorkbook(String tabName) {
		// tabName is passed on to getBook, where it selects nothing.
		return getWorkbookOf(tabName, false);
	}

	/**
	 * Builds on the four-argument constructor, then replaces pathname with directory, separator,
	 * fileName and extension. For example, dir "/data", fileName "book" and extension "ods" give
	 * "/data/book.ods" where the separator is '/'. ZSStore.setStore therefore runs twice: first
	 * with the earlier pathname, then with directory and lastModifiedBy. The fileName argument is
	 * used only in pathname; the fileName field keeps what applyConfig set.
	 */
	public WorkbookContainer(String path, String fileName, String id, String dir, String extension, UserProfile profile, String lastModifiedBy) {
		this(path, id, new WorkbookParserSelector(extension), profile);
		this.directory = dir;
		this.lastModifiedBy = lastModifiedBy;
		this.extension = extension;
		this.pathname = directory + File.separator + fileName + "." + extension;
		ZSStore.setStore(directory, lastModifiedBy);
	}

	@SuppressWarnings("LeakingThisInConstructor")
	public WorkbookContainer(String path, String id, WorkbookParserSelector parser, UserProfile profile) {
		this(id);
		WorkbookConfig config = new WorkbookConfig();
		config.path = path;
		// Only path and id are set on this fresh config, so modifiedTime becomes 0, autoSave false
		// and editable true.
		config.id = id;
		// applyConfig overwrites the defaults from this(id): fields not set on config become null,
		// and flags is null, so readOnly and viewOnly stay false.
		this.applyConfig(config);
		this.parserSelector = parser;
		// profile must be non-null, because addUserProfile calls getZuid on it.
		this.addUserProfile(profile);
		// pathname is path, a '/', then the lowercased text of ZSStore's DOCUMENT file name and
		// ODS extension joined by a dot.
		this.pathname = path + "/"+ ZSStore.FileName.DOCUMENT.toString().toLowerCase() + "." + ZSStore.FileExtn.ODS.toString().toLowerCase();
		ZSStore.setStore(pathname, null);
	}

	/**
	 * Plain holder read by applyConfig; editable starts true, the other booleans false and
	 * lastModifiedTime 0.
	 */
	public static class WorkbookConfig {
		public long lastModifiedTime;
		public String id;
		public String path;
		public String name;
		public String owner;
		public String fileType;
		public String flags;
		public String mimeType;
		public String thumbnail;
		public String ownerEmail;
		public String sharedKey;
		public String lockedBy;
		public String lastModifiedBy;
		public boolean autoSave;
		public String createdBy;
		public String templateId;
		public String sourceUrl;
		public String sourceType;
		public boolean readOnly;
		public boolean editable = true;


	}
	/**
	 * Each constant pairs its own name, returned as the country, with a language code; CH, for
	 * example, gives country "CH" and language "fr".
	 */
	public enum LocaleAdapter {
		NL("nl"),
		CZ("cs"),
		CH("fr"),
		;
		private final String language;

		private LocaleAdapter(String language) {
			this.language = language;
		}
		public String getCountry() {
			return name();
		}
		public String getLanguage() {
			return language;
		}
	}
}
