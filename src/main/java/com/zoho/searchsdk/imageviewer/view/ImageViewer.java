/*
 * Shows a swipeable pager of images whose URLs arrive as one comma-separated intent extra, loading
 * each image in the background with an auth token. onCreate registers a download-complete
 * receiver, reads the extras into imgDetailList (one JSON object per URL), builds the toolbar and
 * pager, then jumps to the clicked page and sets the "n of m" header. For each page the adapter
 * calls showImage, which inflates the layout, records the URL on the entry, waits for a token from
 * the SDK, then starts a GetXMLTask. That task fetches through NetworkUtil and, when an entityID
 * is present, keeps a PNG copy in the app cache directory keyed by entityID and URL hash.
 * onDestroy cancels the most recent task and unregisters the receiver.
 */
package com.zoho.searchsdk.imageviewer.view;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zoho.searchsdk.imageviewer.ImageViewerSDK;
import com.zoho.searchsdk.imageviewer.R;
import com.zoho.searchsdk.imageviewer.auth.ImageSDKTokenFetchCallback;
import com.zoho.searchsdk.imageviewer.util.NetworkUtil;
import com.zoho.searchsdk.imageviewer.view.photoview.PhotoView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Applied to the whole class, so lint does not flag API-level checks on calls such as
 * requestPermissions and setStatusBarColor.
 */
@SuppressLint("NewApi")
public class ImageViewer extends AppCompatActivity {

	private static final String LOG_TAG = "ImageViewer";
	/**
	 * Shared page list: each entry is a JSONObject with fileId and contentType, and setFileURl
	 * later adds downloadUrl; it stays empty, giving zero pages, unless the intent carries a url
	 * extra.
	 */
	JSONArray imgDetailList = new JSONArray();
	RelativeLayout imageViewerMainLl;
	ViewPagerFixed viewPager;
	LinearLayout viewPagerRl;
	RelativeLayout toolBarRl;
	ImageView backBtn;
	TextView imageHeader;
	ImagePagerAdapter adapter;
	/**
	 * Raw clicked index from the intent; currentPos holds the start page actually used.
	 */
	int currentPosition;
	String fileURl;
	/**
	 * Matching rules: isImage looks for this substring anywhere, isGif needs an exact match
	 * ignoring case, isVideo looks for the video substring.
	 */
	String typeImage = "image/";
	String typeVideo = "video";
	String typeGif = "image/gif";
	boolean isPlayVideo;
	Toolbar toolbar;
	Context context;
	boolean isComment;
	Resources res;
	String imageName;
	/**
	 * Passed as the request code to requestPermissions.
	 */
	int saveImage = 0;
	/**
	 * When null, images are decoded straight from the network with no caching; otherwise it
	 * prefixes the cache file name.
	 */
	String entityID;
	DownloadManager downloadManager;
	private int currentPos = 0;
	/**
	 * Set only when the url extra is present, otherwise left null.
	 */
	Boolean showDownload;

	/**
	 * Reads the status and reason columns from the cursor's current row, so the caller must first
	 * move it onto a row; e.g. status 16 with reason ERROR_INSUFFICIENT_SPACE toasts "Image
	 * Download Status:\nSTATUS_FAILED\nERROR_INSUFFICIENT_SPACE".
	 */
	private void downloadStatus(Cursor c) {
		String columnValue;

		// column for download status
		int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
		int status = 0;
		status = c.getInt(columnIndex);
		int columnReasonCode = c
				.getInt(c
						.getColumnIndex(DownloadManager.COLUMN_REASON));
		String columnReason;
		// Translate the status number into a String
		switch (status) {
		case 1:
			columnValue = "STATUS_PENDING";
			columnReason = "";
			break;
		case 2:
			columnValue = "STATUS_RUNNING";
			columnReason = "";
			break;
		case 4:
			columnValue = "STATUS_PAUSED";
			switch (columnReasonCode) {
			case DownloadManager.PAUSED_QUEUED_FOR_WIFI:
				columnReason = "PAUSED_QUEUED_FOR_WIFI";
				break;
			case DownloadManager.PAUSED_UNKNOWN:
				columnReason = "PAUSED_UNKNOWN";
				break;
			case DownloadManager.PAUSED_WAITING_FOR_NETWORK:
				columnReason = "PAUSED_WAITING_FOR_NETWORK";
				break;
			case DownloadManager.PAUSED_WAITING_TO_RETRY:
				columnReason = "PAUSED_WAITING_TO_RETRY";
				break;
			default:
				columnReason = "";
			}
			break;
		case 8:
			columnValue = "STATUS_SUCCESSFUL";
			// The success case shows a fixed label with no file name appended.
			columnReason = "Filename:\n";
			break;
		case 16:
			columnValue = "STATUS_FAILED";
			columnReason = "";
			switch (columnReasonCode) {
			case DownloadManager.ERROR_CANNOT_RESUME:
				columnReason = "ERROR_CANNOT_RESUME";
				break;
			case DownloadManager.ERROR_DEVICE_NOT_FOUND:
				columnReason = "ERROR_DEVICE_NOT_FOUND";
				break;
			case DownloadManager.ERROR_FILE_ALREADY_EXISTS:
				columnReason = "ERROR_FILE_ALREADY_EXISTS";
				break;
			case DownloadManager.ERROR_FILE_ERROR:
				columnReason = "ERROR_FILE_ERROR";
				break;
			case DownloadManager.ERROR_HTTP_DATA_ERROR:
				columnReason = "ERROR_HTTP_DATA_ERROR";
				break;
			case DownloadManager.ERROR_INSUFFICIENT_SPACE:
				columnReason = "ERROR_INSUFFICIENT_SPACE";
				break;
			case DownloadManager.ERROR_TOO_MANY_REDIRECTS:
				columnReason = "ERROR_TOO_MANY_REDIRECTS";
				break;
			case DownloadManager.ERROR_UNHANDLED_HTTP_CODE:
				columnReason = "ERROR_UNHANDLED_HTTP_CODE";
				break;
			case DownloadManager.ERROR_UNKNOWN:
				columnReason = "ERROR_UNKNOWN";
				break;
			default:
				columnReason = "";
			}
			break;
		default:
			columnValue = "";
			columnReason = "";
			break;
		}

		Toast toast = Toast.makeText(ImageViewer.this,
				"Image Download Status:\n" + columnValue + "\n" + columnReason,
				Toast.LENGTH_LONG);
		toast.show();
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
			}
		}, 3000);
	}

	protected void onActivityResult(final int requestCode,
			final int resultCode, final Intent imageReturnedIntent) {
		super.onActivityResult(requestCode, resultCode, imageReturnedIntent);

	}

	/**
	 * A null contentType throws inside the try and returns false.
	 */
	private boolean isGif(String contentType) {
		try {
			return contentType.equalsIgnoreCase(typeGif);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * "image/png" gives true, "image/gif" false because of the GIF exclusion, and "video/mp4"
	 * false.
	 */
	private boolean isImage(String contentType) {
		try {
			return contentType.contains(typeImage) && !isGif(contentType);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	private boolean isVideo(String contentType) {
		try {
			return contentType.contains(typeVideo);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Only the first character is coloured white: "2 of 5" colours just the "2"; an empty string
	 * makes the 0..1 span out of range, which is caught and leaves the header unchanged.
	 */
	private void setImageHeaderText(String headerText) {
		try {
			String ordinalIndexOf = headerText;
			Spannable WordtoSpan = new SpannableString(ordinalIndexOf);
			WordtoSpan.setSpan(new ForegroundColorSpan(Color.WHITE), 0,
					1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			imageHeader.setText(WordtoSpan);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Page count follows imgDetailList, and each page's view is also its key object, which is why
	 * isViewFromObject compares identity.
	 */
	private class ImagePagerAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			try {
				if (imgDetailList != null) {
					return imgDetailList.length();
				}
				return 0;
			} catch (Exception e) {

				e.printStackTrace();
				return 0;
			}
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {

			return (view == object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			try {
				View imgLayout = null;

				JSONObject json = null;
				String contentType = null;

				// Entries built by getIntentDetails all carry image/jpg, so they reach showImage;
				// a null entry makes getString throw, and the page becomes null.
				json = getImgDetAtPos(position);
				contentType = json.getString("contentType");

				// Video entries get no view added, and null becomes the page key.
				if (isVideo(contentType)) {
					return null;
				} else if (isGif(contentType)) {
					imgLayout = playGif(json, position);
				} else {
					imgLayout = showImage(json, position);
				}
				container.addView(imgLayout);
				return imgLayout;
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		public int getItemPosition(Object object) {
			// Returning POSITION_NONE makes the pager destroy and rebuild every page on a data
			// change, so a replaced list is rendered from scratch.
			return POSITION_NONE;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			try {
				View myImageLayout = (View) object;
				container.removeView(myImageLayout);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Holds only the most recently started loader, which is the only one onDestroy cancels.
	 */
	GetXMLTask task = null;

	/**
	 * One task per page: it decodes off the main thread and sets the bitmap on the page's
	 * ImageView on the main thread. The constructor used decides which indicator is hidden
	 * afterward, the custom loading layout or the plain progress bar.
	 */
	private class GetXMLTask extends AsyncTask<String, Void, Bitmap> {

		ImageView imageView;
		LinearLayout progressBarLinear;
		ProgressBar mainProgressBar;
		String token;
		/**
		 * Assigned in downloadImage before checkAndCreateFile or loadfromcache run, both of which
		 * build the file path from it.
		 */
		String cacheKey;

		public GetXMLTask(ImageView imageView,LinearLayout progressBarLinear,String token) {
			this.imageView = imageView;
			this.progressBarLinear = progressBarLinear;
			this.token = token;
		}

		public GetXMLTask(ImageView imageView,ProgressBar mainProgressBar,String token) {
			this.imageView = imageView;
			this.mainProgressBar = mainProgressBar;
			this.token = token;
		}

		/**
		 * The cache file is named by entityID and the image URL inside the app cache directory. An
		 * empty file is created when none exists.
		 */
		private File checkAndCreateFile() throws IOException {
			File file = new File(getCacheDir().toString(), cacheKey);
			if (!file.exists()) {
				file.createNewFile();
			}
			return file;
		}

		/**
		 * Two paths: with no entityID the stream is decoded and returned; otherwise a cache miss
		 * downloads, decodes and writes a PNG, while a hit decodes the stored file.
		 */
		private Bitmap downloadImage(String fileUrl) {
			Bitmap imgBitmap = null;
			InputStream in = null;
			BitmapFactory.Options options = null;
			FileOutputStream fOut = null;
			options = new BitmapFactory.Options();
			// A sample size of 1 decodes at full resolution.
			options.inSampleSize = 1;

			if(entityID == null) {
				try {
					in = NetworkUtil.INSTANCE.getHttpConnection(fileUrl, token, context);
					imgBitmap = BitmapFactory.decodeStream(in, null, options);
					if (in != null) {
						in.close();
						in = null;
					}
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					if (in != null) {
						try {
							in.close();
						} catch (IOException e) {
						}
					}
				}
				return imgBitmap;
			}

			// For example entityID "e1" and a URL hashing to 255 give "e1_ff"; a negative hash
			// such as -1 gives "e1_ffffffff", and a null URL still hashes as the text "null".
			cacheKey = entityID + "_" + Integer.toHexString(String.valueOf(fileUrl).hashCode());
			// A hit is file existence alone; a stored file that fails to decode gives a null
			// bitmap.
			if (!loadfromcache()) {
				try {
					in = NetworkUtil.INSTANCE.getHttpConnection(fileUrl, token, context);
					imgBitmap = BitmapFactory.decodeStream(in, null, options);
					// The cache file is created only after a successful decode, so a failed
					// download leaves no entry behind.
					File fileEntity = imgBitmap != null ? checkAndCreateFile() : null;
					if (fileEntity != null && imgBitmap != null) {
						// writing the decoded bitmap to the cache file.
						fOut = new FileOutputStream(fileEntity);
						imgBitmap.compress(Bitmap.CompressFormat.PNG, 100,
								fOut);
						if (in != null) {
							in.close();
							in = null;
						}
					}
				} catch (FileNotFoundException e) {
				} catch (IOException e) {
				} finally {
					if (in != null) {
						try {
							in.close();
						} catch (IOException e) {
						}
					}
					if (fOut != null) {
						try {
							fOut.close();
						} catch (IOException e) {
						}
					}
				}
			} else {
				try {
					File fileEntity = checkAndCreateFile();
					if (fileEntity != null) {
						Bitmap bitmap = BitmapFactory.decodeFile(fileEntity
								.getPath());
						if (bitmap != null) {
							imgBitmap = Bitmap.createBitmap(bitmap);
						}
					}
				} catch (IOException e) {
				}
			}
			return imgBitmap;
		}

		/**
		 * Checks only that the file exists, not its size or content.
		 */
		private Boolean loadfromcache() {
			File file = new File(getCacheDir().toString(), cacheKey);
	        if(file.exists()){
	            return true;
	        }
	        return false;
	    }
		
		@Override
		protected Bitmap doInBackground(String... args) {
			Bitmap imgBitmap = null;
			String fileUrl = null;
			for (String url : args) {
				fileUrl = url;
				imgBitmap = downloadImage(fileUrl);
			}
			return imgBitmap;
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			int sizeOfBitmap = 0;
			if (result != null) {
				if (result != null) {
					sizeOfBitmap = result.getByteCount();
				}
				if (sizeOfBitmap < 104857600) {
					imageView.setImageBitmap(result);
					if (progressBarLinear != null) {
						progressBarLinear.setVisibility(View.GONE);
					} else {
						mainProgressBar.setVisibility(View.GONE);
					}
					return;
				} else {
					ImageViewerSDK.getInstance(getApplicationContext()).sendErrorMessage("No Preview Available");
				}
			} else {
				ImageViewerSDK.getInstance(getApplicationContext()).sendErrorMessage("Something Went Wrong");
			}
		}
	}

	/**
	 * Hides the toolbar container only when the slide-up animation ends, so the view does not
	 * vanish before the animation plays.
	 */
	final Animation.AnimationListener makeTopGone = new Animation.AnimationListener() {
		@Override
		public void onAnimationStart(Animation animation) {
		}

		@Override
		public void onAnimationRepeat(Animation animation) {

		}

		@Override
		public void onAnimationEnd(Animation animation) {
			try {
				toolBarRl.setVisibility(View.GONE);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	private Animation mSlideTopUpAnimation;

	View.OnClickListener backPressLis = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			try {
				onBackPressed();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * Position 2 in a list of 7 sets the header to "3 of 7".
	 */
	ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {

		@Override
		public void onPageSelected(int position) {

			setImageHeaderText((position + 1) + " of " + imgDetailList.length());
		}
	};

	/**
	 * For the extra "a,b,c" with positionclicked 1, three entries are built and currentPos becomes
	 * 1; positionclicked 5 leaves currentPos at 0. "a,b," yields two entries because split drops
	 * trailing empties; without a url extra the list is untouched.
	 */
	public void getIntentDetails() {
		try {
			Intent dataIntent = getIntent();

			currentPosition = dataIntent.getIntExtra("positionclicked", 0);
			isComment = dataIntent.getBooleanExtra("isComment", false);
			isPlayVideo = dataIntent.getBooleanExtra(
					"isPlayVideo", false);

			if (dataIntent.hasExtra("url")) {
				JSONArray list = new JSONArray();
				try {
					JSONObject json = null;
					showDownload = dataIntent.getBooleanExtra("showdownload",false);
					String urlString = dataIntent.getStringExtra("url");
					String[] url = urlString.split(",");
					for (int i = 0; i < url.length; i++) {
						// The clicked position is used only when it matches an existing part;
						// otherwise currentPos stays 0.
						if (i == currentPosition) {
							currentPos = i;
						}
					json = new JSONObject();
					json.put("fileId", url[i]);
					// Every entry is typed image/jpg whatever the URL, so each page goes through
					// showImage.
					json.put("contentType", "image/jpg");
					list.put(json);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Assigned even if a JSONException stopped the loop partway, keeping the entries
				// built so far.
				this.imgDetailList = list;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * initialise all the UI elements
	 */
	public void initViews() {
		// Needs setContentView to have run, since the views are looked up from the inflated
		// layout.
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setVisibility(View.VISIBLE);
		setSupportActionBar(toolbar);
		getSupportActionBar().setTitle(null);
		if(getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
		viewPagerRl = (LinearLayout) findViewById(R.id.view_pager_rl);
		viewPager = (ViewPagerFixed) findViewById(R.id.imageviewer);

		// Runs after viewPager is found, because initViewPager uses it directly.
		initViewPager();
		statusBarColor();
	}

	/**
	 * Inflates the page for a single image and starts loading the image
	 * once an auth token has been fetched.
	 */
	View showImage(JSONObject jsonObj1, int i) {
		try {

			LayoutInflater inflater = (LayoutInflater) getApplicationContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			View imgLayout = inflater.inflate(R.layout.image_preview_layout,
					null, false);
			final PhotoView mainImage = (PhotoView) imgLayout
					.findViewById(R.id.main_image);
			final ProgressBar mainProgressBar = (ProgressBar) imgLayout
					.findViewById(R.id.main_progress_bar_1);
			final LinearLayout progressBarLinear = (LinearLayout) imgLayout
					.findViewById(R.id.main_progress_bar);
			ImageView loadingImage = (ImageView) imgLayout
					.findViewById(R.id.Loading_image);

			// A nonzero loading icon id from the SDK selects the animated custom indicator;
			// otherwise the plain progress bar is shown.
			if (ImageViewerSDK.getInstance(context).getLoadingIconResourceId() != 0){
				progressBarLinear.setVisibility(View.VISIBLE);
				loadingImage.setImageResource(ImageViewerSDK.getInstance(context).getLoadingIconResourceId());
				loadingImage.startAnimation(AnimationUtils.loadAnimation(context,ImageViewerSDK.getInstance(context).getAnimationResourceIdForLoading()));
			} else {
				mainProgressBar.setVisibility(View.VISIBLE);
			}
			// Records the URL on the entry at index i as downloadUrl before loading starts.
			setFileURl(getLoadUrl(jsonObj1, false), i);
			// Loading waits for the token callback; on a token error nothing is started, and the
			// page keeps its indicator visible.
			ImageViewerSDK.getInstance(context).getTokenWithCallback(new ImageSDKTokenFetchCallback() {
				@Override
				public void onTokenFetched(final String token) {
					if (ImageViewerSDK.getInstance(context).getLoadingIconResourceId() != 0){
					// The icon id is read again here to pick the same indicator made visible
					// above.
					task = new GetXMLTask(mainImage, progressBarLinear, token);
					task.execute(getLoadUrl(jsonObj1, true));
					} else {
						task = new GetXMLTask(mainImage, mainProgressBar, token);
						task.execute(getLoadUrl(jsonObj1, true));
					}
				}

				@Override
				public void onTokenFetchError() {

				}
			});
			return imgLayout;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * The header is set only when there is more than one entry, so a single image shows no count;
	 * it uses currentPos, the same page setListeners selects.
	 */
	void showImageIndex() {
		try {
			if (imgDetailList != null && imgDetailList.length() > 1) {
				int pageIndex = currentPos + 1;
				String ordinalIndexOf = pageIndex + " of " + imgDetailList.length();
				setImageHeaderText(ordinalIndexOf);
			}

		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	View playGif(JSONObject url, int i) {
		return null;
	}

	/**
	 * Runs first in onCreate so context is set before pages and tasks use it.
	 */
	void initValues() {
		try {
			context = getApplicationContext();
			getIntentDetails();

		} catch (Exception e) {

			e.printStackTrace();
		}

	}

	/**
	 * On Android 11 and later this opens the all-files-access settings screen; earlier versions
	 * request WRITE_EXTERNAL_STORAGE with saveImage as the request code.
	 */
	void checkAndAskPermission(){
		int version = Build.VERSION.SDK_INT;
		try{
			if(version >= Build.VERSION_CODES.R){
				Intent intent = new Intent();
				intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
				startActivity(intent);
			} else {
				shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE");
				String[] strings = {"android.permission.WRITE_EXTERNAL_STORAGE"};
				requestPermissions(strings,saveImage);
			}

		}catch (Exception ex){

		}
	}

	public String getFileURl() {
		return fileURl;
	}

	/**
	 * Handles entries stored as plain strings: for ["u1","u2"], index 1 gives
	 * {"fileId":"u2","contentType":"image/jpg"}.
	 */
	public JSONObject getImageDetailsFromUrl(int index) {
		try {
			JSONObject oneImgDet = new JSONObject();
			oneImgDet.put("fileId", imgDetailList.getString(index));
			oneImgDet.put("contentType", "image/jpg");

			return oneImgDet;
		} catch (Exception e) {

			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Object entries are returned as they are; a non-object entry falls back to the string
	 * wrapper, and an index out of range also fails there and returns null.
	 */
	public JSONObject getImgDetAtPos(int pos) {
		try {
			return imgDetailList.getJSONObject(pos);
		} catch (JSONException e1) {

			return getImageDetailsFromUrl(pos);
		} catch (Exception e) {

			e.printStackTrace();
		}
		return null;
	}

	/**
	 * fileId takes precedence over url; when neither key exists, null is returned.
	 */
	public String getLoadUrl(JSONObject json, boolean clicked) {
		try {
			if (json.has("fileId")) {
				String fileId = json.getString("fileId");
				return fileId;
			} else if (json.has("url")) {
				String fileId = json.getString("url");
				return fileId;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * An offscreen limit equal to the page count keeps every page alive, so each page's loader
	 * runs once rather than on every swipe; ViewPager raises a limit below 1 to 1.
	 */
	void initViewPager() {
		try {

			adapter = new ImagePagerAdapter();
			viewPager.setAdapter(adapter);
			viewPager.setOffscreenPageLimit(adapter.getCount());

		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	/**
	 * Must follow initViews; setCurrentItem opens the pager on currentPos.
	 */
	void setListeners() {
		try {

			if (backBtn != null) {
				backBtn.setOnClickListener(backPressLis);
			}
			viewPager.addOnPageChangeListener(onPageChangeListener);
			viewPager.setCurrentItem(currentPos);

		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.imageviewer);
		final IntentFilter intentFilter = new IntentFilter(
				DownloadManager.ACTION_DOWNLOAD_COMPLETE);
		ContextCompat.registerReceiver(this, downloadReceiver,
				intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
		try {
			initValues();
			initViews();
			if (getIntent() != null) {
				// If the intent has no extras this throws, and the silent catch skips setListeners
				// and showImageIndex.
				entityID = getIntent().getExtras().getString("entityID");
			}
			setListeners();
			showImageIndex();
		} catch (Exception e) {
		}

	}

	// when download getting completed
	private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			Toast.makeText(ImageViewer.this,
					R.string.imagesdk_download_complete_msg, Toast.LENGTH_LONG).show();
		}
	};

	public void setImgDetailList(JSONArray imgDetList) {
		this.imgDetailList = imgDetList;
	}
	
	/**
	 * Malformed JSON text is caught and leaves the current list unchanged.
	 */
	public void setImgDetailList(String imgDetailList) {
		try {
			JSONArray list = new JSONArray(imgDetailList);
			setImgDetailList(list);
		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	/**
	 * Adds or overwrites downloadUrl on the entry at position; a non-object entry or an index out
	 * of range throws and is caught.
	 */
	public void setFileURl(String url, int position) {
		try {
			if (imgDetailList != null && imgDetailList.length() >0){

				JSONObject jsonDetails =imgDetailList.getJSONObject(position);
				jsonDetails.put("downloadUrl",url);
			}
		} catch (Exception e) {

			e.printStackTrace();
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(task != null){
			task.cancel(true);
		}
		// Pairs with the registration in onCreate.
		unregisterReceiver(downloadReceiver);

	}


	@Override
	public void onBackPressed() {
		try {
			super.onBackPressed();
			// No enter animation (0); the closing screen plays zoom_out.
			overridePendingTransition(0, R.anim.zoom_out);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The animation listener hides the toolbar once the slide-up finishes.
	 */
	public void toolbarAnimateHide() {
		try {
			mSlideTopUpAnimation = AnimationUtils.loadAnimation(ImageViewer.this,
					R.anim.slide_top_up);
			mSlideTopUpAnimation.setAnimationListener(makeTopGone);
			toolBarRl.startAnimation(mSlideTopUpAnimation);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void toolbarAnimateShow() {
		try {
			toolBarRl.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		try {

			switch (item.getItemId()) {
			// The home button finishes with push_right_out, and the item still goes on to the
			// superclass.
			case android.R.id.home:
				finish();
				overridePendingTransition(0, R.anim.push_right_out);
				break;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return super.onOptionsItemSelected(item);
	}

	public void statusBarColor(){

		try{
			Window window = this.getWindow();
			// Clearing the translucent flag and adding the draw-backgrounds flag lets
			// setStatusBarColor take effect.
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(getResources().getColor(R.color.black));
		}catch (Exception ex){
			ex.printStackTrace();
		}


	}

	/**
	 * Sends toolbar up navigation through onBackPressed, so it plays the same zoom-out transition.
	 */
	@Override
	public boolean onSupportNavigateUp() {
		onBackPressed();
		return true;
	}

}
