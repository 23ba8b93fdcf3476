package com.evdadex.report;

import com.a.a.ah;
import com.a.a.b.ad;
import com.a.a.b.bj;
import com.a.a.b.dj;
import com.a.a.b.ej;
import com.a.a.j;
import com.a.a.o;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Stamps "Generated on:" plus the current date as yyyy/MM/dd, using the device's default locale
 * and time zone.
 */
class FooterEventHandler extends dj
{
	/**
	 * Created once per handler and reused on every call.
	 */
	o footerFont = new o(0, 9f, 2);

	final PdfReportGenerator	generator;
	
	
	FooterEventHandler(PdfReportGenerator generator)
	{
		this.generator = generator;
	}
	
	@Override
	public void a(ej writer, j document)
	{
		bj cb = writer.f();
		String format = "yyyy/MM/dd";
		DateFormat sdf = new SimpleDateFormat(format);

		Calendar c = Calendar.getInstance();

		String dateString = sdf.format(c.getTime());

		ah string = new ah("Generated on:" + dateString, footerFont);

		float centerX1 = (document.j() - document.i() + document.g());
		float y1 = document.l() - 10;

		ad.a(cb, 2, string, centerX1, y1, 0F);
	}
}
