/*
 * Handles the submit click: it saves entries, has PdfReportGenerator write the cutting list from
 * the stored order info and the three MainActivity entry lists, then asks another app to show the
 * PDF. A missing PDF viewer and any other failure each get their own long toast.
 */
package com.evdadex.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.evdadex.order.OrderInfo;
import com.evdadex.report.PdfReportGenerator;
import com.evdadex.report.ReportGenerator;
import com.evdadex.report.StoragePaths;

import java.io.File;

class ReportButtonListener implements View.OnClickListener
{
	final TableEntryActivity activity;

	ReportButtonListener(TableEntryActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.saveEntries();

		ReportGenerator pdfGenerator = new PdfReportGenerator();

		OrderInfo orderInfo = null;
		try {

			orderInfo = (OrderInfo) MainApp.getStore().get("ORDER_INFO");

			pdfGenerator.generate(orderInfo, MainActivity.material1Entries, MainActivity.material2Entries,
					MainActivity.masoniteEntries,activity.getApplicationContext(),activity.loadLogo());

			// Same directory and file name that generate writes to, so this opens the file just
			// produced.
			File pdfFile = new File(StoragePaths.getCuttingListDir() + "/" + "cuttinglist.pdf");

			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.fromFile(pdfFile), "application/pdf");
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

			// Throws ActivityNotFoundException when no installed app handles ACTION_VIEW for
			// application/pdf; that case is caught before the general handler.
			activity.startActivity(intent);
		}
		catch (ActivityNotFoundException e) {

			Toast.makeText(activity.getApplicationContext(),
					"We are unable to display report. Please install a software to view PDF files.", Toast.LENGTH_LONG).show();
		}
		catch (Exception ex) {
			// getMessage stays empty unless generate caught a DocumentException or IOException, so
			// other failures show nothing after 'message:'.
			Toast.makeText(activity.getApplicationContext(),
					"We are unable to generate report. Please ensure SD card is installed properly. message: " + pdfGenerator.getMessage(), Toast.LENGTH_LONG).show();
		}

	}
}
