/*
 * Reads a named asset file into one Properties object kept for the loader's life, so later loads
 * add to earlier keys and overwrite any that repeat.
 */
package com.evdadex.report;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class PropertiesLoader
{
	private Properties properties;

	private Context context;

	public PropertiesLoader(Context context)
	{
		this.context = context;
		properties = new Properties();
	}

	public Properties loadProperties(String propertyName) throws IOException
	{
		AssetManager am = context.getAssets();
		InputStream is = am.open(propertyName);
		properties.load(is);
		return properties;
	}
}
