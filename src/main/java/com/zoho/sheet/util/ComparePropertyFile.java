/*
 * Command-line tool that brings translated message property files in line with the master
 * MessageResources.properties in the directory given as the first argument. For each language
 * file, every master key that the file lacks is added with the master's value, and the file is
 * rewritten. Keys that are already present keep their translations. The pt_BR and zh_CN results
 * are also written out as pt and zh files.
 */
package com.zoho.sheet.util;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ComparePropertyFile {

	public static Properties dftProp;

	public static Logger logger = Logger.getLogger(ComparePropertyFile.class
			.getName());

	/**
	 * With collectNewMessages true, the file itself is not changed; only its missing keys are
	 * written, under the same filename, to a newMessages/ subfolder. If the master failed to load,
	 * dftProp is empty and each file is rewritten with nothing added. Properties.store does not
	 * keep the file's original comments or key order.
	 */
	private static void comparePropertyFile(String filename, String path,
			boolean collectNewMessages) {
		Properties prop;
		try {

			logger.info("Comparing property file:" + path.concat(filename));
			prop = new Properties();
			InputStream in = new FileInputStream(path.concat(filename));
			prop.load(in);
			in.close();
			Enumeration evalues = dftProp.propertyNames();
			Properties newMessages = null;
			if (collectNewMessages) {
				newMessages = new Properties();
			}
			while (evalues.hasMoreElements()) {
				String key = (String) evalues.nextElement();
				if (prop.getProperty(key) == null) {
					String value = dftProp.getProperty(key);
					if (!collectNewMessages) {
						prop.setProperty(key, value);
					} else {
						newMessages.setProperty(key, value);
					}
				}
			}
			OutputStream fos;
			if (collectNewMessages) {
				String newMessagesPath = path.concat("newMessages/");
				fos = new FileOutputStream(newMessagesPath.concat(filename));
				newMessages.store(fos, filename);
				fos.close();
			} else {
				fos = new FileOutputStream(path.concat(filename));
				prop.store(fos, filename);
				fos.close();
				if (filename.equals("MessageResources_pt_BR.properties")) {
					fos = new FileOutputStream(path
							.concat("MessageResources_pt.properties"));
					prop.store(fos, "MessageResources_pt.properties");
					fos.close();
				}
				if (filename.equals("MessageResources_zh_CN.properties")) {
					fos = new FileOutputStream(path
							.concat("MessageResources_zh.properties"));
					prop.store(fos, "MessageResources_zh.properties");
					fos.close();
				}
			}

		} catch (FileNotFoundException e) {
			logger.log(Level.WARNING, "File Not Found Exception :", e);
		} catch (IOException e) {
			logger.log(Level.WARNING, null, e);
		}

	}

	/**
	 * With only the path given, it processes all 25 built-in language codes. With more arguments,
	 * args[1] onward name the languages: for example, "dir fr de" updates MessageResources_fr and
	 * MessageResources_de.
	 */
	public static void main(String[] args) {
		/*
		 * Put the master property file to the args[0] path
		 */
		if (args.length != 0) {
			String langName[] = { "ru", "sv", "da", "de", "es", "fr", "it",
					"ja", "nl", "pt_BR", "pt_EU", "zh_CN","ca", "ro", "tr", "bg" , "cs" , "zh_TW" , "no" ,"eo" , "pl","sr" , "hu" , "uk","ta" };
			String path = args[0] + "/";
			dftProp = new Properties();
			logger.info("Start comparison");
			int arg, start;
			
			arg = args.length;
			if(arg > 1) {
				start = 1;
			}
			else {
				// The hard-coded 25 must equal the length of langName, or the loop overruns the
				// array or skips codes.
				arg = 25; start =0;
			}
			try {
				InputStream in = new FileInputStream(path
						.concat("MessageResources.properties"));
				dftProp.load(in);
				in.close();
			} catch (FileNotFoundException e) {
				logger.info("File Not Found....");
			} catch (IOException e) {
				logger.log(Level.WARNING, null, e);
			}
			for (int i = start; i < arg; i++) {
				String filename = args.length < 2 ? "MessageResources_"
						+ langName[i] + ".properties"
						: "MessageResources_" + args[i] + ".properties";
				ComparePropertyFile.comparePropertyFile(filename, path, false);
			}
		}else{
			logger.info("Give absolute path as argument...");
		}
	}
}
