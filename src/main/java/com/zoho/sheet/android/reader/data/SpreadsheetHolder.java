/*
 * Holds process-wide rendering resources for the spreadsheet reader. A memory-bounded bitmap cache
 * is shared through static members. A single lazily created instance keeps a font table with
 * lowercase keys, the device density, an image file counter, and the icon-set and custom-font
 * holders. loadFonts fills the font table from bundled assets and then from the platform's system
 * font map, and getFont and containsFont read it with the same lowercasing. Fonts, density and
 * context stay empty or at their defaults until the matching load and set calls run, so those
 * calls must come before any lookup.
 */
package com.zoho.sheet.android.reader.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.util.LruCache;

import com.zoho.sheet.android.reader.model.IconSetStyleHolder;
import com.zoho.sheet.android.reader.model.fonts.CustomFontsHolder;
import com.zoho.sheet.android.viewer.R;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SpreadsheetHolder
{
    static int maxMemory;
    static int cacheMemorySize;
    private static SpreadsheetHolder holder;
    private static LruCache<String,Bitmap> cachedImages;

    /**
     * Runtime.maxMemory() is in bytes, so dividing by 1024 gives kilobytes, and the cache gets
     * one-eighth of that; for example, a 256 MB heap gives 262144 KB and a 32768 KB cache.
     */
    static
    {
        maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        cacheMemorySize = maxMemory / 8;
        cachedImages = new LruCache<String,Bitmap> (cacheMemorySize){
    	
            @Override
            protected int sizeOf(String key, Bitmap value) {
                // Sizes are counted in kilobytes to match the cache limit, so eviction starts once
                // the summed sizes pass cacheMemorySize; a 100x100 ARGB_8888 bitmap has 40000
                // bytes and counts as 39 after integer division.
                return value.getByteCount()/ 1024;
            }
    	};
    }

    Context applicationContext;
    public static float device_density_null = -1f;
    /**
     * Stays at -1, the value of device_density_null, until setDeviceDensity is called.
     */
    float deviceDensity = -1f;

    HashMap<String, Typeface> fonts = new HashMap<String, Typeface>();
    public int customFontSize = 0;
    
    CustomFontsHolder customFontsHolder;

    boolean isFontJsonLoaded = false;
    boolean viewMode;
    int imgFileCounter;

    IconSetStyleHolder iconSetStyleHolder;
    
    public static void clearImageCache(){
    	cachedImages.evictAll();
    }

    private SpreadsheetHolder()
    {
    	imgFileCounter = 0;
    	iconSetStyleHolder = new IconSetStyleHolder();
    	customFontsHolder = new CustomFontsHolder();
    }

    public static SpreadsheetHolder getInstance()
    {
        // Created on the first call and returned unchanged on every later call.
        if (holder == null) holder = new SpreadsheetHolder();
        return holder;
    }
    
    public void addCustomFont(String fontName, Typeface tf) {
    	fonts.put(fontName, tf);
    }

    public void addImageToCache(String key,Bitmap bitmap){
    	cachedImages.put(key, bitmap);
    }

    public Context getApplicationContext()
    {
        return applicationContext;
    }

    public LruCache<String,Bitmap> getCachedImages(){
    	return cachedImages;
    }

    public CustomFontsHolder getCustomFontsHolder() {
		return customFontsHolder;
	}

    public float getDeviceDensity()
	{
    	return deviceDensity;
    }

    /**
     * The name is lowercased because loadFonts stores every key in lower case. An unknown name
     * falls back to the "roboto" entry, which is null if neither the assets nor the system map
     * supplied one. A null fontName throws NullPointerException.
     */
    public Typeface getFont(String fontName)
	{
    	if(fonts.containsKey(fontName.toLowerCase())) {
    		return fonts.get(fontName.toLowerCase());
    	}
    	return fonts.get("Roboto".toLowerCase());
	}

    public IconSetStyleHolder getIconSetStyleHolder() {
		return iconSetStyleHolder;
	}

    public int getImgFileCounter(){
    	return imgFileCounter;
    }

    public void incrementFileCounter(){
    	imgFileCounter++;
    }

    public boolean isFontJsonLoaded(){
    	return isFontJsonLoaded;
    }

    public void loadFonts(Context context) {
       // Becomes true only after every asset font loads. One failing asset stops the rest of the
       // list, keeps the entries already put, and leaves this false so the system-map fallbacks
       // below may run.
       boolean isDefaultFontsLoaded = false;
       try {
           
            // Keys are lowercased to match getFont and containsFont, and putting the same key
            // again replaces the earlier typeface.
            fonts.put("Roboto-Medium".toLowerCase(), Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Medium.ttf"));
            fonts.put("Roboto".toLowerCase(), Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf"));
            fonts.put("Lato".toLowerCase(), Typeface.createFromAsset(context.getAssets(), "fonts/latoregular/font.ttf"));
            fonts.put("Archivo Black".toLowerCase(), Typeface.createFromAsset(context.getAssets(), "fonts/archivoblackregular/font.ttf"));
            fonts.put("Droid Sans".toLowerCase(), Typeface.createFromAsset(context.getAssets(), "fonts/droidsans/font.ttf"));
            fonts.put("Droid Serif".toLowerCase(), Typeface.createFromAsset(context.getAssets(), "fonts/droidserif/font.ttf"));
            fonts.put("Lato".toLowerCase(), Typeface.createFromAsset(context.getAssets(), "fonts/latoregular/font.ttf"));
            fonts.put("Open Sans".toLowerCase(), Typeface.createFromAsset(context.getAssets(), "fonts/opensans/font.ttf"));
            fonts.put("Patrick Hand".toLowerCase(), Typeface.createFromAsset(context.getAssets(), "fonts/patrickhandregular/font.ttf"));
            fonts.put("PT Serif".toLowerCase(), Typeface.createFromAsset(context.getAssets(), "fonts/ptserifregular/font.ttf"));
            fonts.put("Roboto".toLowerCase(), Typeface.createFromAsset(context.getAssets(), "fonts/robotoregular/font.ttf"));
            fonts.put("Roboto Mono".toLowerCase(), Typeface.createFromAsset(context.getAssets(), "fonts/robotomonoregular/font.ttf"));
            fonts.put("Roboto Slab".toLowerCase(), Typeface.createFromAsset(context.getAssets(), "fonts/robotoslabregular/font.ttf"));
            fonts.put("Source Sans Pro".toLowerCase(), Typeface.createFromAsset(context.getAssets(), "fonts/sourcesansproregular/font.ttf"));
            fonts.put("Ubuntu".toLowerCase(), Typeface.createFromAsset(context.getAssets(), "fonts/ubuntu/font.ttf"));
            fonts.put("Arimo".toLowerCase(), Typeface.createFromAsset(context.getAssets(), "fonts/arimo/font.ttf"));
            fonts.put("Zoho Puvi".toLowerCase(), Typeface.createFromAsset(context.getAssets(), "fonts/zohopuviregular/font.ttf"));

            isDefaultFontsLoaded = true;

        } catch (Exception e)
        {
            isDefaultFontsLoaded = false;
        }


        String[] fontStyles=context.getResources().getStringArray(R.array.font_style);
       
        try {
            Typeface typef=Typeface.create(Typeface.DEFAULT,Typeface.NORMAL);
            Field fontfield;
            // the system font map is private, so it is read through reflection
            fontfield = Typeface.class.getDeclaredField("sSystemFontMap");
            fontfield.setAccessible(true);
            Map<String,Typeface> fontmap=((Map<String,Typeface>)fontfield.get(typef));
            Iterator iterator = fontmap.keySet().iterator();

            // Each style name from the font_style resource maps to the first system font key that
            // contains it, ignoring case, in the map's iteration order. A match overwrites any
            // asset font stored under the same lowercased name.
            for(String fontFamily : fontStyles)
            {

                for(fontFamily=fontFamily.toLowerCase();iterator.hasNext();)
                {
                    String key=(String)iterator.next();
                    if(key.toLowerCase().contains(fontFamily))
                    {
                        fonts.put(fontFamily,fontmap.get(key));
                        break;
                    }
                }
                // The inner loop consumes part or all of the iterator, so each style needs a fresh
                // one; without it, later styles would see only the keys left after the previous
                // match.
                iterator = fontmap.keySet().iterator();
            }

            // These fallbacks apply only when asset loading failed and the name is still absent,
            // so a Roboto entry loaded before the failure is kept.
            if(!isDefaultFontsLoaded && fontmap.containsKey("sans-serif") && !fonts.containsKey("Roboto".toLowerCase()))
            {
                fonts.put("Roboto".toLowerCase(),fontmap.get("sans-serif"));
            }
            if(!isDefaultFontsLoaded && fontmap.containsKey("sans-serif-medium") && !fonts.containsKey("Roboto-Medium".toLowerCase()))
            {
                fonts.put("Roboto-Medium".toLowerCase(),fontmap.get("sans-serif-medium"));
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    public void loadLatoFont(Context context) {
        // Any failure is ignored, which leaves the previous "lato" entry, if there is one, in
        // place.
        try {
            fonts.put("Lato".toLowerCase(), Typeface.createFromAsset(context.getAssets(), "fonts/latoregular/font.ttf"));
        } catch (Exception e) {
        }
    }

    public void reset()
    {
        // Clears only viewMode; fonts, density, the counter and the bitmap cache keep their
        // values.
        viewMode = false;
    }

    public void setApplicationContext(Context applicationContext) {
		this.applicationContext = applicationContext;
	}

	public void setDeviceDensity(float deviceDensity)
	{
    	this.deviceDensity = deviceDensity;
    }

    public void setFontJsonLoaded(boolean value){
    	isFontJsonLoaded = value;
    }
    
    /**
     * Unlike getFont, this has no Roboto fallback, so it reports whether that exact name, ignoring
     * case, was loaded.
     */
    public boolean containsFont(String fontName) {
    	if(fonts.containsKey(fontName.toLowerCase())) {
    		return true;
    	}
    	return false;
    }

    public void decrementFileCounter() {
		// Decrements first and then clamps, so 0 becomes -1 and is raised back to 0, while 3
		// becomes 2.
		imgFileCounter = Math.max(--imgFileCounter, 0);
	}
}
