/*
 * Gives the cuttinglist folder under external storage, falling back to the data directory when the
 * external directory is null.
 */
package com.evdadex.report;

import android.os.Environment;

public class StoragePaths
{
	public static String getCuttingListDir()
	{
		return Environment.getExternalStorageDirectory() != null ? Environment.getExternalStorageDirectory().getAbsolutePath() + "/cuttinglist"
				: Environment.getDataDirectory().getAbsolutePath() + "/cuttinglist";
	}
}
