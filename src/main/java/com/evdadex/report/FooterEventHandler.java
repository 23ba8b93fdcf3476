/*
 * Page event handler that iText calls at the end of every page to stamp 'Generated on:' and the
 * current date as yyyy/MM/dd, right-aligned in 9-point italic Courier.
 */
package com.evdadex.report;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.ColumnText;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfWriter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

class FooterEventHandler extends PdfPageEventHelper
{
	Font footerFont = new Font(Font.COURIER, 9f, Font.ITALIC);

	final PdfReportGenerator	generator;
	
	
	FooterEventHandler(PdfReportGenerator generator)
	{
		this.generator = generator;
	}
	
	@Override
	public void onEndPage(PdfWriter writer, Document document)
	{
		PdfContentByte cb = writer.getDirectContent();
		String format = "yyyy/MM/dd";
		DateFormat sdf = new SimpleDateFormat(format);

		Calendar c = Calendar.getInstance();

		String dateString = sdf.format(c.getTime());

		Phrase footer = new Phrase("Generated on:" + dateString, footerFont);

		// With the default A4 document and 36-point margins, rightX is 559 - 36 + 36 = 559, the
		// right margin line, and y is 36 - 10 = 26, just below the bottom margin.
		float rightX = (document.right() - document.left() + document.leftMargin());
		float y = document.bottom() - 10;

		ColumnText.showTextAligned(cb, Element.ALIGN_RIGHT, footer, rightX, y, 0F);
	}
}
